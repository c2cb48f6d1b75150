/*
 * Holds typed references to the word text, worditem_rl container and worditem_trans image of one
 * inflated tagitem_regroupchoose item. Both inflate overloads end in bind, which finds each child
 * by id before constructing, so an existing instance never has a null field; a missing child
 * throws instead.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class TagitemRegroupchooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView word;

  @NonNull
  public final RelativeLayout worditemRl;

  @NonNull
  public final ImageView worditemTrans;

  private TagitemRegroupchooseBinding(@NonNull RelativeLayout rootView, @NonNull TextView word,
      @NonNull RelativeLayout worditemRl, @NonNull ImageView worditemTrans) {
    this.rootView = rootView;
    this.word = word;
    this.worditemRl = worditemRl;
    this.worditemTrans = worditemTrans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagitemRegroupchooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagitemRegroupchooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding to it happens below, so a true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.tagitem_regroupchoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagitemRegroupchooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. When only worditem_trans is absent, the break leaves id
    // at R.id.worditem_trans and the exception names it, while an earlier miss stops the search
    // before later ids are tried.
    missingId: {
      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.worditem_rl;
      RelativeLayout worditemRl = ViewBindings.findChildViewById(rootView, id);
      if (worditemRl == null) {
        break missingId;
      }

      id = R.id.worditem_trans;
      ImageView worditemTrans = ViewBindings.findChildViewById(rootView, id);
      if (worditemTrans == null) {
        break missingId;
      }

      return new TagitemRegroupchooseBinding((RelativeLayout) rootView, word, worditemRl,
          worditemTrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
