/*
 * Holds typed references to the views of the activity_cash_out_wx layout, so callers read fields
 * instead of repeating ID lookups. Instances come from inflate, which inflates the layout and
 * passes its root to bind, or from calling bind on a view that was inflated elsewhere. bind checks
 * every required child before building the object and throws as soon as one is absent. getRoot
 * returns the RelativeLayout at the top of the tree.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * generated from {@code activity_cash_out_wx.xml}.
 */
public final class ActivityCashOutWxBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearButton01;

  @NonNull
  public final ImageView clearButton02;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView goSubmit;

  @NonNull
  public final TextView l20;

  @NonNull
  public final TextView l21;

  @NonNull
  public final TextView l22;

  @NonNull
  public final TextView l30;

  @NonNull
  public final TextView l32;

  /**
   * This is the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout menu0;

  @NonNull
  public final MyHeader myheader;

  @NonNull
  public final View split2;

  @NonNull
  public final TextView weixinCashOut;

  @NonNull
  public final EditText wxaccount;

  @NonNull
  public final EditText wxrealname;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every argument is non-null; here the values are only stored.
   */
  private ActivityCashOutWxBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearButton01, @NonNull ImageView clearButton02, @NonNull EditText editText,
      @NonNull TextView goSubmit, @NonNull TextView l20, @NonNull TextView l21,
      @NonNull TextView l22, @NonNull TextView l30, @NonNull TextView l32,
      @NonNull RelativeLayout main, @NonNull RelativeLayout menu0, @NonNull MyHeader myheader,
      @NonNull View split2, @NonNull TextView weixinCashOut, @NonNull EditText wxaccount,
      @NonNull EditText wxrealname) {
    this.rootView = rootView;
    this.clearButton01 = clearButton01;
    this.clearButton02 = clearButton02;
    this.editText = editText;
    this.goSubmit = goSubmit;
    this.l20 = l20;
    this.l21 = l21;
    this.l22 = l22;
    this.l30 = l30;
    this.l32 = l32;
    this.main = main;
    this.menu0 = menu0;
    this.myheader = myheader;
    this.split2 = split2;
    this.weixinCashOut = weixinCashOut;
    this.wxaccount = wxaccount;
    this.wxrealname = wxrealname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashOutWxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the inflater returns the layout root rather than the
    // parent. A non-null parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_cash_out_wx, parent, false);
    // Attaching by hand keeps root pointing at the layout root for bind. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all fifteen IDs looked up below. The view itself must also
   * be a RelativeLayout, because of the casts.
   */
  @NonNull
  public static ActivityCashOutWxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id still holding the ID that was just searched for, so
    // control falls to the throw. Only reaching the return avoids it.
    missingId: {
      id = R.id.clear_button_01;
      // The result type is inferred from the variable. A view found under this ID but of another
      // class therefore fails here with a ClassCastException, not a null.
      ImageView clearButton01 = ViewBindings.findChildViewById(rootView, id);
      if (clearButton01 == null) {
        break missingId;
      }

      id = R.id.clear_button_02;
      ImageView clearButton02 = ViewBindings.findChildViewById(rootView, id);
      if (clearButton02 == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.goSubmit;
      TextView goSubmit = ViewBindings.findChildViewById(rootView, id);
      if (goSubmit == null) {
        break missingId;
      }

      id = R.id.l20;
      TextView l20 = ViewBindings.findChildViewById(rootView, id);
      if (l20 == null) {
        break missingId;
      }

      id = R.id.l21;
      TextView l21 = ViewBindings.findChildViewById(rootView, id);
      if (l21 == null) {
        break missingId;
      }

      id = R.id.l22;
      TextView l22 = ViewBindings.findChildViewById(rootView, id);
      if (l22 == null) {
        break missingId;
      }

      id = R.id.l30;
      TextView l30 = ViewBindings.findChildViewById(rootView, id);
      if (l30 == null) {
        break missingId;
      }

      id = R.id.l32;
      TextView l32 = ViewBindings.findChildViewById(rootView, id);
      if (l32 == null) {
        break missingId;
      }

      // There is no lookup and no id update, so the root can never be the view named in the error.
      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.menu0;
      RelativeLayout menu0 = ViewBindings.findChildViewById(rootView, id);
      if (menu0 == null) {
        break missingId;
      }

      id = R.id.myheader;
      MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
      if (myheader == null) {
        break missingId;
      }

      id = R.id.split2;
      View split2 = ViewBindings.findChildViewById(rootView, id);
      if (split2 == null) {
        break missingId;
      }

      id = R.id.weixinCashOut;
      TextView weixinCashOut = ViewBindings.findChildViewById(rootView, id);
      if (weixinCashOut == null) {
        break missingId;
      }

      id = R.id.wxaccount;
      EditText wxaccount = ViewBindings.findChildViewById(rootView, id);
      if (wxaccount == null) {
        break missingId;
      }

      id = R.id.wxrealname;
      EditText wxrealname = ViewBindings.findChildViewById(rootView, id);
      if (wxrealname == null) {
        break missingId;
      }

      return new ActivityCashOutWxBinding((RelativeLayout) rootView, clearButton01, clearButton02,
          editText, goSubmit, l20, l21, l22, l30, l32, main, menu0, myheader, split2, weixinCashOut,
          wxaccount, wxrealname);
    }
    // Lookups run in field order, so when several views are absent only the first is reported. For
    // example, if clear_button_02 and wxaccount are both missing, the message ends with a name of
    // the form package:id/clear_button_02.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
