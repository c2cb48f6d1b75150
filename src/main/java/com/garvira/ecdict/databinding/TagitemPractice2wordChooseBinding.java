/*
 * Wraps the tagitem_practice_2word_choose layout: a word TextView, a flag ImageView and an inner
 * RelativeLayout below a RelativeLayout root. inflate builds the tree and bind looks up the three
 * children in field order. bind returns a binding holding them, or throws NullPointerException
 * naming the first one missing. worditemRl is a child found by ID, separate from the root.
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

public final class TagitemPractice2wordChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView word;

  @NonNull
  public final ImageView worditemFlag;

  /**
   * Found by lookup below the root, so it is not the same object as rootView.
   */
  @NonNull
  public final RelativeLayout worditemRl;

  private TagitemPractice2wordChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView word, @NonNull ImageView worditemFlag,
      @NonNull RelativeLayout worditemRl) {
    this.rootView = rootView;
    this.word = word;
    this.worditemFlag = worditemFlag;
    this.worditemRl = worditemRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagitemPractice2wordChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left unattached and its layout attributes yield no layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagitemPractice2wordChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with parent used only for layout parameters. The manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tagitem_practice_2word_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagitemPractice2wordChooseBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID that failed. If word and worditem_rl are both missing, only
    // word is reported, because it is searched first.
    missingId: {
      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.worditem_flag;
      ImageView worditemFlag = ViewBindings.findChildViewById(rootView, id);
      if (worditemFlag == null) {
        break missingId;
      }

      id = R.id.worditem_rl;
      RelativeLayout worditemRl = ViewBindings.findChildViewById(rootView, id);
      if (worditemRl == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after all three children are found, and a
      // wrong root type throws ClassCastException here.
      return new TagitemPractice2wordChooseBinding((RelativeLayout) rootView, word, worditemFlag,
          worditemRl);
    }
    // getResourceName gives the failing ID's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
