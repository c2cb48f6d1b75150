/*
 * Holds typed references to the views of one inflated tagitem_regroup item: the split view, the
 * word text, the word cursor image and spellworditemRl. Both inflate overloads end in bind, which
 * finds each child by id before constructing, so an existing instance never has a null field; a
 * missing child throws instead.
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

public final class TagitemRegroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout spellworditemRl;

  @NonNull
  public final View splitView;

  @NonNull
  public final TextView word;

  @NonNull
  public final ImageView wordCursor;

  private TagitemRegroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout spellworditemRl, @NonNull View splitView, @NonNull TextView word,
      @NonNull ImageView wordCursor) {
    this.rootView = rootView;
    this.spellworditemRl = spellworditemRl;
    this.splitView = splitView;
    this.word = word;
    this.wordCursor = wordCursor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagitemRegroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagitemRegroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params resolve against it, while attaching is done
    // below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.tagitem_regroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagitemRegroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // spellworditemRl is the root view itself, not a looked-up child, so it and getRoot() return
      // the same object and it can never be the reported missing id.
      RelativeLayout spellworditemRl = (RelativeLayout) rootView;

      // Lookups run split_view, then word, then word_cursor. The first that returns null breaks
      // out with id still set to it, so only that one is reported and later ids are never tried.
      id = R.id.split_view;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.word_cursor;
      ImageView wordCursor = ViewBindings.findChildViewById(rootView, id);
      if (wordCursor == null) {
        break missingId;
      }

      return new TagitemRegroupBinding((RelativeLayout) rootView, spellworditemRl, splitView, word,
          wordCursor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
