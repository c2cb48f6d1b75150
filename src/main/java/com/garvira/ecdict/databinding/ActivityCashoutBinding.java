/*
 * Wraps the activity_cashout layout, checking and storing a typed reference to each view the
 * layout must contain, so screen code works with fields rather than IDs. inflate builds the view
 * tree from the layout resource and always ends in bind, which does the checking. A caller holding
 * an already inflated tree can call bind directly. Once bind returns, every field is non-null and
 * fixed for the life of the object, and getRoot hands back the RelativeLayout the whole tree hangs
 * from.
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
import com.garvira.ecdict.fendelia.MyHeader;

/**
 * A view binding class for the ViewBinding specification
 * generated from {@code activity_cashout.xml}.
 */
public final class ActivityCashoutBinding implements ViewBinding {
  /**
   * This is the top of the tree that bind received. It is stored privately and returned by getRoot
   * with its concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout amountDiv;

  @NonNull
  public final TextView l00;

  @NonNull
  public final TextView l01;

  @NonNull
  public final TextView l02;

  @NonNull
  public final TextView l10;

  @NonNull
  public final TextView l11;

  @NonNull
  public final TextView l12;

  @NonNull
  public final TextView l20;

  @NonNull
  public final TextView l21;

  @NonNull
  public final TextView l22;

  /**
   * This refers to the same RelativeLayout as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout menu0;

  @NonNull
  public final TextView menu0Tips;

  @NonNull
  public final MyHeader myheader;

  @NonNull
  public final View split2;

  @NonNull
  public final View split3;

  @NonNull
  public final RelativeLayout submitBtn;

  @NonNull
  public final TextView submitBtnText;

  @NonNull
  public final TextView weixinCashOut;

  /**
   * The constructor is private, so the only way in is bind, which passes only views it has found.
   * Argument order must match the call at the end of bind.
   */
  private ActivityCashoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amountDiv, @NonNull TextView l00, @NonNull TextView l01,
      @NonNull TextView l02, @NonNull TextView l10, @NonNull TextView l11, @NonNull TextView l12,
      @NonNull TextView l20, @NonNull TextView l21, @NonNull TextView l22,
      @NonNull RelativeLayout main, @NonNull RelativeLayout menu0, @NonNull TextView menu0Tips,
      @NonNull MyHeader myheader, @NonNull View split2, @NonNull View split3,
      @NonNull RelativeLayout submitBtn, @NonNull TextView submitBtnText,
      @NonNull TextView weixinCashOut) {
    this.rootView = rootView;
    this.amountDiv = amountDiv;
    this.l00 = l00;
    this.l01 = l01;
    this.l02 = l02;
    this.l10 = l10;
    this.l11 = l11;
    this.l12 = l12;
    this.l20 = l20;
    this.l21 = l21;
    this.l22 = l22;
    this.main = main;
    this.menu0 = menu0;
    this.menu0Tips = menu0Tips;
    this.myheader = myheader;
    this.split2 = split2;
    this.split3 = split3;
    this.submitBtn = submitBtn;
    this.submitBtnText = submitBtnText;
    this.weixinCashOut = weixinCashOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating with no parent and no attachment; the caller decides later
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root and bind
    // searches the right tree. The parent, if any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_cashout, parent, false);
    // Attachment happens only after inflation and before binding. A true flag with a null parent
    // fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree that contains all eighteen looked-up IDs, with a RelativeLayout at its root. If
   * any are missing, it throws instead of returning a partial object.
   */
  @NonNull
  public static ActivityCashoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block is the single failure path. After the block, id names
    // whichever lookup came back empty.
    missingId: {
      id = R.id.amountDiv;
      // The view's class is checked through the inferred generic type. A view with this ID that is
      // not a RelativeLayout raises ClassCastException at this assignment.
      RelativeLayout amountDiv = ViewBindings.findChildViewById(rootView, id);
      if (amountDiv == null) {
        break missingId;
      }

      id = R.id.l00;
      TextView l00 = ViewBindings.findChildViewById(rootView, id);
      if (l00 == null) {
        break missingId;
      }

      id = R.id.l01;
      TextView l01 = ViewBindings.findChildViewById(rootView, id);
      if (l01 == null) {
        break missingId;
      }

      id = R.id.l02;
      TextView l02 = ViewBindings.findChildViewById(rootView, id);
      if (l02 == null) {
        break missingId;
      }

      id = R.id.l10;
      TextView l10 = ViewBindings.findChildViewById(rootView, id);
      if (l10 == null) {
        break missingId;
      }

      id = R.id.l11;
      TextView l11 = ViewBindings.findChildViewById(rootView, id);
      if (l11 == null) {
        break missingId;
      }

      id = R.id.l12;
      TextView l12 = ViewBindings.findChildViewById(rootView, id);
      if (l12 == null) {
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

      // The root is cast rather than searched for, and id is not changed. A wrong root type
      // surfaces as ClassCastException, never as the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.menu0;
      RelativeLayout menu0 = ViewBindings.findChildViewById(rootView, id);
      if (menu0 == null) {
        break missingId;
      }

      id = R.id.menu0Tips;
      TextView menu0Tips = ViewBindings.findChildViewById(rootView, id);
      if (menu0Tips == null) {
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

      id = R.id.split3;
      View split3 = ViewBindings.findChildViewById(rootView, id);
      if (split3 == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      RelativeLayout submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submitBtnText;
      TextView submitBtnText = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnText == null) {
        break missingId;
      }

      id = R.id.weixinCashOut;
      TextView weixinCashOut = ViewBindings.findChildViewById(rootView, id);
      if (weixinCashOut == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so no field is ever null.
      return new ActivityCashoutBinding((RelativeLayout) rootView, amountDiv, l00, l01, l02, l10,
          l11, l12, l20, l21, l22, main, menu0, menu0Tips, myheader, split2, split3, submitBtn,
          submitBtnText, weixinCashOut);
    }
    // Only the first absent view in lookup order is named. If amountDiv and submitBtn are both
    // missing, the message cites amountDiv, in the form package:id/amountDiv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
