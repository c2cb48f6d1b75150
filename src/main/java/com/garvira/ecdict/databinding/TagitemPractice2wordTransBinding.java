/*
 * Holds typed references to the word text, worditem_flag image and worditem_rl container of one
 * inflated tagitem_practice_2word_trans row. Both inflate overloads end in bind, which finds each
 * child by id before constructing, so an existing instance never has a null field; a missing child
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

public final class TagitemPractice2wordTransBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView word;

  @NonNull
  public final ImageView worditemFlag;

  @NonNull
  public final RelativeLayout worditemRl;

  private TagitemPractice2wordTransBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView word, @NonNull ImageView worditemFlag, @NonNull RelativeLayout worditemRl) {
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
  public static TagitemPractice2wordTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagitemPractice2wordTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it, and attaching
    // happens on the next step. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.tagitem_practice_2word_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagitemPractice2wordTransBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are tried in the order word, worditem_flag, worditem_rl, with id set before each
    // lookup. If word is found but worditem_flag is not, the break leaves id at R.id.worditem_flag
    // and the message below names that resource.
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

      // This cast fails if the layout's root is not a RelativeLayout.
      return new TagitemPractice2wordTransBinding((RelativeLayout) rootView, word, worditemFlag,
          worditemRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
