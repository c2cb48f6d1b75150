/*
 * Wraps the tagitem_practice_1word_choose layout: a word TextView, two ImageViews and an inner
 * RelativeLayout, all below a RelativeLayout root. inflate builds the tree and bind resolves the
 * four children by ID in field order. bind returns a complete binding, or throws naming the first
 * child that is missing. Unlike the root-aliasing bindings, worditemRl here is a real child found
 * by lookup, so it is a different object from the root.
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

public final class TagitemPractice1wordChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView word;

  @NonNull
  public final ImageView worditemFlag;

  /**
   * Found by ID below the root, so it is distinct from rootView.
   */
  @NonNull
  public final RelativeLayout worditemRl;

  @NonNull
  public final ImageView worditemTrans;

  private TagitemPractice1wordChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView word, @NonNull ImageView worditemFlag,
      @NonNull RelativeLayout worditemRl, @NonNull ImageView worditemTrans) {
    this.rootView = rootView;
    this.word = word;
    this.worditemFlag = worditemFlag;
    this.worditemRl = worditemRl;
    this.worditemTrans = worditemTrans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagitemPractice1wordChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the root, and no layout parameters come from its
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagitemPractice1wordChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.tagitem_practice_1word_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagitemPractice1wordChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the first missing view. For example, if
    // worditem_flag is absent, id is R.id.worditem_flag and worditem_rl and worditem_trans are
    // never searched.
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

      // A lookup, not a cast of the root, so a layout without a worditem_rl child fails here even
      // though the root is a RelativeLayout.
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

      // The root is cast only after all four children are found. A root of another type throws
      // ClassCastException at this point.
      return new TagitemPractice1wordChooseBinding((RelativeLayout) rootView, word, worditemFlag,
          worditemRl, worditemTrans);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
