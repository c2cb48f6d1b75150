/*
 * Wraps the pop_dialog_policy layout in typed fields for a title, a text body, two TextViews used
 * in button slots and their LinearLayout. inflate creates the views and defers to bind, which
 * looks up all five children. bind throws NullPointerException naming the first one that cannot be
 * found. No field aliases the root, so the root is reached only through getRoot.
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

public final class PopDialogPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Typed as TextView, not a button class, so callers get TextView methods only.
   */
  @NonNull
  public final TextView popMainBtn1;

  @NonNull
  public final TextView popMainBtn2;

  @NonNull
  public final TextView popupText;

  @NonNull
  public final TextView popupTitle;

  private PopDialogPolicyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll1,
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
  public static PopDialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root element produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches itself. Attaching happens only when attachToParent is true, and
    // then a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.pop_dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogPolicyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any missing child into a jump to the throw below, with id still
    // holding the ID that failed. Lookups run in field order, so if both pop_main_btn2 and
    // popup_text are missing, only pop_main_btn2 is reported.
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.pop_main_btn1;
      TextView popMainBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (popMainBtn1 == null) {
        break missingId;
      }

      id = R.id.pop_main_btn2;
      TextView popMainBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (popMainBtn2 == null) {
        break missingId;
      }

      id = R.id.popup_text;
      TextView popupText = ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all five children are found. A root of another type
      // therefore raises ClassCastException only when every child exists.
      return new PopDialogPolicyBinding((RelativeLayout) rootView, ll1, popMainBtn1, popMainBtn2,
          popupText, popupTitle);
    }
    // The resource name, such as package:id/name, makes the message readable where the raw integer
    // would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
