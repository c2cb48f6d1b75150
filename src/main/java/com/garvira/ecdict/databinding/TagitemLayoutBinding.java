/*
 * Wraps the tagitem_layout layout, a LinearLayout root holding one TextView, tvTag. inflate
 * creates the views and bind finds tvTag below the root. bind then returns a binding, or throws
 * NullPointerException naming tvTag if it is absent.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class TagitemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTag;

  private TagitemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from its layout attributes here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters. Attaching is manual and fails at addView
    // when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.tagitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagitemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one child, a break can only mean tvTag was not found among the root's descendants.
    missingId: {
      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The LinearLayout cast runs after tvTag is found, so a root of another type throws
      // ClassCastException here.
      return new TagitemLayoutBinding((LinearLayout) rootView, tvTag);
    }
    // The exception names the missing ID by resource name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
