/*
 * Binds the pop_dialog_2btn layout: a RelativeLayout root containing a LinearLayout, two action
 * TextViews, a message and a title. inflate builds the tree and bind resolves the five children in
 * order, returning a binding with every field non-null or throwing at the first absent id. The
 * private constructor is called only from bind, after every lookup succeeds.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class PopDialog2btnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id as a child of the root, not the root itself, so its absence triggers the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView popMainBtn1;

  @NonNull
  public final TextView popMainBtn2;

  @NonNull
  public final TextView popupText;

  @NonNull
  public final TextView popupTitle;

  private PopDialog2btnBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll1,
      @NonNull TextView popMainBtn1, @NonNull TextView popMainBtn2, @NonNull TextView popupText,
      @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.popMainBtn1 = popMainBtn1;
    this.popMainBtn2 = popMainBtn2;
    this.popupText = popupText;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialog2btnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialog2btnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_dialog_2btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialog2btnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll1 is checked first, so its absence is reported even if later views are also missing; a
      // matching id on a view that is not a LinearLayout throws ClassCastException here.
      id = R.id.ll1;
      LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.pop_main_btn1;
      TextView popMainBtn1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popMainBtn1 == null) {
        break missingId;
      }

      id = R.id.pop_main_btn2;
      TextView popMainBtn2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popMainBtn2 == null) {
        break missingId;
      }

      id = R.id.popup_text;
      TextView popupText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is the last step; getRoot returns this same object.
      return new PopDialog2btnBinding((RelativeLayout) rootView, ll1, popMainBtn1, popMainBtn2,
          popupText, popupTitle);
    }
    // With popup_text absent, for example, id is R.id.popup_text here and the exception message
    // ends in that entry's id/popup_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
