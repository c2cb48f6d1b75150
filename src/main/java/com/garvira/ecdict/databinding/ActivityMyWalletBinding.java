/*
 * Binds the activity_my_wallet layout to typed, final fields, so callers reach its child views
 * without their own findViewById calls. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required id in a fixed order and throws at the first one that
 * is absent. Otherwise it hands every view to the private constructor. The root must be a
 * RelativeLayout, and it is stored twice: as rootView, returned by getRoot, and as main.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;
import com.garvira.ecdict.fendelia.MyHeader;

public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot to meet the ViewBinding contract; it holds the same
   * object as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout amountDiv;

  @NonNull
  public final ImageView dot1t;

  @NonNull
  public final ImageView dot2t;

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

  /**
   * Never looked up by id. bind assigns the root itself here, so main and getRoot() are the same
   * object in every instance.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout menu0;

  @NonNull
  public final RelativeLayout menu1;

  @NonNull
  public final TextView menu1t;

  @NonNull
  public final RelativeLayout menu2;

  @NonNull
  public final TextView menu2t;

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

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself checks nothing.
   */
  private ActivityMyWalletBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout amountDiv,
      @NonNull ImageView dot1t, @NonNull ImageView dot2t, @NonNull TextView l00,
      @NonNull TextView l01, @NonNull TextView l02, @NonNull TextView l10, @NonNull TextView l11,
      @NonNull TextView l12, @NonNull RelativeLayout main, @NonNull RelativeLayout menu0,
      @NonNull RelativeLayout menu1, @NonNull TextView menu1t, @NonNull RelativeLayout menu2,
      @NonNull TextView menu2t, @NonNull MyHeader myheader, @NonNull View split2,
      @NonNull View split3, @NonNull RelativeLayout submitBtn, @NonNull TextView submitBtnText) {
    this.rootView = rootView;
    this.amountDiv = amountDiv;
    this.dot1t = dot1t;
    this.dot2t = dot2t;
    this.l00 = l00;
    this.l01 = l01;
    this.l02 = l02;
    this.l10 = l10;
    this.l11 = l11;
    this.l12 = l12;
    this.main = main;
    this.menu0 = menu0;
    this.menu1 = menu1;
    this.menu1t = menu1t;
    this.menu2 = menu2;
    this.menu2t = menu2t;
    this.myheader = myheader;
    this.split2 = split2;
    this.split3 = split3;
    this.submitBtn = submitBtn;
    this.submitBtnText = submitBtnText;
  }

  /**
   * Returns RelativeLayout instead of View, so callers can use RelativeLayout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent nothing is attached, and the caller must add
   * getRoot() to a window or container itself.
   */
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned View the layout root rather than the parent; parent,
    // when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException;
    // @Nullable only holds when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout. It throws NullPointerException for a missing
   * id, or ClassCastException if the root or a found view has another type.
   */
  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.amountDiv;
      // findChildViewById searches the root's descendants at any depth but never matches the root
      // itself. A view found under this id that is not a RelativeLayout fails here with
      // ClassCastException, not as missing.
      RelativeLayout amountDiv = ViewBindings.findChildViewById(rootView, id);
      if (amountDiv == null) {
        break missingId;
      }

      id = R.id.dot1t;
      ImageView dot1t = ViewBindings.findChildViewById(rootView, id);
      if (dot1t == null) {
        break missingId;
      }

      id = R.id.dot2t;
      ImageView dot2t = ViewBindings.findChildViewById(rootView, id);
      if (dot2t == null) {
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

      // The root is taken by cast, not looked up, because findChildViewById skips the root view;
      // this line can only fail with ClassCastException, never break out.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.menu0;
      RelativeLayout menu0 = ViewBindings.findChildViewById(rootView, id);
      if (menu0 == null) {
        break missingId;
      }

      id = R.id.menu1;
      RelativeLayout menu1 = ViewBindings.findChildViewById(rootView, id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu1t;
      TextView menu1t = ViewBindings.findChildViewById(rootView, id);
      if (menu1t == null) {
        break missingId;
      }

      id = R.id.menu2;
      RelativeLayout menu2 = ViewBindings.findChildViewById(rootView, id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu2t;
      TextView menu2t = ViewBindings.findChildViewById(rootView, id);
      if (menu2t == null) {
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

      // Reached only when every lookup returned non-null. The root is cast a second time for
      // rootView, so rootView and main hold one object.
      return new ActivityMyWalletBinding((RelativeLayout) rootView, amountDiv, dot1t, dot2t, l00,
          l01, l02, l10, l11, l12, main, menu0, menu1, menu1t, menu2, menu2t, myheader, split2,
          split3, submitBtn, submitBtnText);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.garvira.ecdict:id/menu1t", so the message names the exact id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the id of the lookup that failed, because each step sets id before searching;
    // for example, a missing menu1t leaves id at R.id.menu1t.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
