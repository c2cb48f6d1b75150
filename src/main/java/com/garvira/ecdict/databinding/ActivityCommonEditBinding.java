/*
 * Binds the activity_common_edit layout, made of a header, an EditText and a RelativeLayout of two
 * tip texts under a RelativeLayout root. inflate inflates the layout and calls bind. bind finds
 * each required child and stops at the first one that is absent.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;
import com.garvira.ecdict.fendelia.MyHeader;

/**
 * A view binding class for the ViewBinding specification
 * generated from {@code activity_common_edit.xml}.
 */
public final class ActivityCommonEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * This refers to the same object as rootView, because bind uses the root itself for it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MyHeader myheader;

  @NonNull
  public final RelativeLayout tips;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  /**
   * The constructor is private, so every instance has passed the null checks in bind.
   */
  private ActivityCommonEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull RelativeLayout main, @NonNull MyHeader myheader, @NonNull RelativeLayout tips,
      @NonNull TextView tips1, @NonNull TextView tips2) {
    this.rootView = rootView;
    this.editText = editText;
    this.main = main;
    this.myheader = myheader;
    this.tips = tips;
    this.tips1 = tips1;
    this.tips2 = tips2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result. A parent only supplies layout parameters,
    // and attachment follows, needing a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires editText, myheader, tips, tips1 and tips2 somewhere under the given view, and the
   * view itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivityCommonEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // No lookup happens here, so the root cannot be reported as missing; a wrong root type
      // throws ClassCastException instead.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.myheader;
      MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
      if (myheader == null) {
        break missingId;
      }

      // Here the tips ID must name a RelativeLayout, while tips1 and tips2 must be TextViews. A
      // view of the wrong class fails with ClassCastException at assignment.
      id = R.id.tips;
      RelativeLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      return new ActivityCommonEditBinding((RelativeLayout) rootView, editText, main, myheader,
          tips, tips1, tips2);
    }
    // Reached only through a break, with id set to the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
