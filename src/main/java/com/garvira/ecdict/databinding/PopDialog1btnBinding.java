/*
 * Binds the pop_dialog_1btn layout: a RelativeLayout root with a single action control, a message
 * and a title, all typed as TextView. inflate builds the tree and hands the root to bind. bind
 * finds the three children by id and returns the binding, or throws naming the first id it could
 * not find.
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

public final class PopDialog1btnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so a Button with this id also passes the cast, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView popMainBtn1;

  @NonNull
  public final TextView popupText;

  @NonNull
  public final TextView popupTitle;

  private PopDialog1btnBinding(@NonNull RelativeLayout rootView, @NonNull TextView popMainBtn1,
      @NonNull TextView popupText, @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.popMainBtn1 = popMainBtn1;
    this.popupText = popupText;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialog1btnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; otherwise the parent is used only for layout
   * parameters during inflation.
   */
  @NonNull
  public static PopDialog1btnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_dialog_1btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialog1btnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_main_btn1;
      TextView popMainBtn1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popMainBtn1 == null) {
        break missingId;
      }

      id = R.id.popup_text;
      TextView popupText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      // Title is looked up last, so it is reported only when the button and the message were both
      // found.
      id = R.id.popup_title;
      TextView popupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      return new PopDialog1btnBinding((RelativeLayout) rootView, popMainBtn1, popupText, popupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
