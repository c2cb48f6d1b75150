/*
 * Wraps the pop_dialog_2btn_h layout in typed fields. inflate builds the view tree and passes it
 * to bind. bind finds each required child by ID, then returns an instance holding the root and
 * those children. If any child is absent, bind throws instead. All fields are final and set once
 * in the private constructor, so a binding always points at the views it was built from.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class PopDialog2btnHBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout btn2h;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final AppCompatButton popMainBtn1;

  @NonNull
  public final AppCompatButton popMainBtn2;

  @NonNull
  public final TextView popupTitle;

  private PopDialog2btnHBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btn2h,
      @NonNull LinearLayout ll1, @NonNull AppCompatButton popMainBtn1,
      @NonNull AppCompatButton popMainBtn2, @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.btn2h = btn2h;
    this.ll1 = ll1;
    this.popMainBtn1 = popMainBtn1;
    this.popMainBtn2 = popMainBtn2;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialog2btnHBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the layout_* attributes on the layout's root are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialog2btnHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters for the root, and
    // attaching is done by hand below. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_dialog_2btn_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialog2btnHBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the first
    // missing view, in field order. For example, if only popup_title is absent, the first three
    // lookups pass and the exception names popup_title.
    missingId: {
      // The root serves as btn2h through a cast, because the child lookup searches only
      // descendants. A root that is not a RelativeLayout throws ClassCastException here, before
      // any lookup.
      RelativeLayout btn2h = (RelativeLayout) rootView;

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.pop_main_btn1;
      AppCompatButton popMainBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (popMainBtn1 == null) {
        break missingId;
      }

      id = R.id.pop_main_btn2;
      AppCompatButton popMainBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (popMainBtn2 == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      return new PopDialog2btnHBinding((RelativeLayout) rootView, btn2h, ll1, popMainBtn1,
          popMainBtn2, popupTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
