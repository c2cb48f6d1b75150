/*
 * Holds typed references to the split view, word text and word cursor image of one inflated
 * tagitem_spellword item, with spellworditemRl bound to the root. Both inflate overloads end in
 * bind, which finds each child by id before constructing, so an existing instance never has a null
 * field; a missing child throws instead.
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

public final class TagitemSpellwordBinding implements ViewBinding {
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

  private TagitemSpellwordBinding(@NonNull RelativeLayout rootView,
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
  public static TagitemSpellwordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagitemSpellwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tagitem_spellword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagitemSpellwordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as spellworditemRl, so it needs no lookup, and this cast throws if the
      // layout's root is not a RelativeLayout.
      RelativeLayout spellworditemRl = (RelativeLayout) rootView;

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

      return new TagitemSpellwordBinding((RelativeLayout) rootView, spellworditemRl, splitView, word,
          wordCursor);
    }
    // The id left by the break is turned into its resource name, for example one ending in
    // id/word_cursor when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
