/*
 * Binds the pop_dialog1 layout: a RelativeLayout root with two Buttons and a message TextView.
 * inflate creates the tree and bind fetches the three children in order. It builds the binding if
 * all are present and otherwise throws with the resource name of the first missing one.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class PopDialog1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both buttons are typed as Button, so a plain TextView with these ids would fail the cast in
   * bind.
   */
  @NonNull
  public final Button popMainBtn1;

  @NonNull
  public final Button popMainBtn2;

  @NonNull
  public final TextView popupText;

  private PopDialog1Binding(@NonNull RelativeLayout rootView, @NonNull Button popMainBtn1,
      @NonNull Button popMainBtn2, @NonNull TextView popupText) {
    this.rootView = rootView;
    this.popMainBtn1 = popMainBtn1;
    this.popMainBtn2 = popMainBtn2;
    this.popupText = popupText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, leaving the root without container layout parameters.
   */
  @NonNull
  public static PopDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_dialog1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialog1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn1, btn2, then popup_text; with only btn2 missing, for example, id is
    // R.id.pop_main_btn2 at the break and that name appears in the message.
    missingId: {
      id = R.id.pop_main_btn1;
      Button popMainBtn1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (popMainBtn1 == null) {
        break missingId;
      }

      id = R.id.pop_main_btn2;
      Button popMainBtn2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (popMainBtn2 == null) {
        break missingId;
      }

      id = R.id.popup_text;
      TextView popupText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      return new PopDialog1Binding((RelativeLayout) rootView, popMainBtn1, popMainBtn2, popupText);
    }
    // getResourceName turns the int id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
