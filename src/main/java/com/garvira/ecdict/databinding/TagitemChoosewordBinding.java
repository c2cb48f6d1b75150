/*
 * Wraps the tagitem_chooseword layout: a RelativeLayout root, exposed as worditemRl, and one
 * TextView child, word. inflate builds the tree and bind checks only for word. bind then returns
 * the binding, or throws NullPointerException with the missing view's name.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class TagitemChoosewordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView word;

  /**
   * This is the root view itself, stored in both rootView and this field.
   */
  @NonNull
  public final RelativeLayout worditemRl;

  private TagitemChoosewordBinding(@NonNull RelativeLayout rootView, @NonNull TextView word,
      @NonNull RelativeLayout worditemRl) {
    this.rootView = rootView;
    this.word = word;
    this.worditemRl = worditemRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagitemChoosewordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagitemChoosewordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. When attachToParent is true, the addView step requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.tagitem_chooseword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagitemChoosewordBinding bind(@NonNull View rootView) {
    int id;
    // Only word is searched. A break here means that ID is absent, and id still names it.
    missingId: {
      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The root is taken by cast, since the child search does not match the root itself. A
      // non-RelativeLayout root throws ClassCastException after word is found.
      RelativeLayout worditemRl = (RelativeLayout) rootView;

      return new TagitemChoosewordBinding((RelativeLayout) rootView, word, worditemRl);
    }
    // getResourceName turns the ID into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
