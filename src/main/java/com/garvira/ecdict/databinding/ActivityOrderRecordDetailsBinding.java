/*
 * Binds the activity_order_record_details layout, whose root is a LinearLayout, so getRoot, main
 * and the casts in bind all use that type. Callers use one of the two inflate overloads, or bind
 * an existing tree. bind checks each required id in turn and throws at the first gap; otherwise it
 * passes every view to the private constructor. All fields are final and public, so callers reach
 * the views directly.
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
import com.garvira.ecdict.fendelia.MyHeader;

public final class ActivityOrderRecordDetailsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the layout root; the same object is exposed as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout amountLeft;

  @NonNull
  public final TextView bz01;

  @NonNull
  public final TextView l0;

  @NonNull
  public final TextView l1;

  @NonNull
  public final TextView l2;

  @NonNull
  public final TextView l3;

  @NonNull
  public final TextView l4;

  @NonNull
  public final TextView l5;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout memo;

  @NonNull
  public final MyHeader myheader;

  @NonNull
  public final View split1;

  @NonNull
  public final View split2;

  @NonNull
  public final View split3;

  /**
   * Parameter order must match the call in bind exactly. Many adjacent parameters share the
   * TextView or View type, so a swapped pair would still compile and bind the wrong view.
   */
  private ActivityOrderRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout amountLeft, @NonNull TextView bz01, @NonNull TextView l0,
      @NonNull TextView l1, @NonNull TextView l2, @NonNull TextView l3, @NonNull TextView l4,
      @NonNull TextView l5, @NonNull LinearLayout main, @NonNull RelativeLayout memo,
      @NonNull MyHeader myheader, @NonNull View split1, @NonNull View split2,
      @NonNull View split3) {
    this.rootView = rootView;
    this.amountLeft = amountLeft;
    this.bz01 = bz01;
    this.l0 = l0;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.l5 = l5;
    this.main = main;
    this.memo = memo;
    this.myheader = myheader;
    this.split1 = split1;
    this.split2 = split2;
    this.split3 = split3;
  }

  /**
   * Returns LinearLayout, narrowing ViewBinding's View return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; attaching, if requested, follows as a separate
    // step.
    View root = inflater.inflate(R.layout.activity_order_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRecordDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null. Views after a missing one are never searched, and only
      // that one is reported.
      id = R.id.amountLeft;
      RelativeLayout amountLeft = ViewBindings.findChildViewById(rootView, id);
      if (amountLeft == null) {
        break missingId;
      }

      id = R.id.bz01;
      TextView bz01 = ViewBindings.findChildViewById(rootView, id);
      if (bz01 == null) {
        break missingId;
      }

      id = R.id.l0;
      TextView l0 = ViewBindings.findChildViewById(rootView, id);
      if (l0 == null) {
        break missingId;
      }

      id = R.id.l1;
      TextView l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      TextView l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      TextView l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l4;
      TextView l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.l5;
      TextView l5 = ViewBindings.findChildViewById(rootView, id);
      if (l5 == null) {
        break missingId;
      }

      // This cast runs only after the eight lookups above succeed. A tree whose root is not a
      // LinearLayout then throws ClassCastException here instead of a missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.memo;
      RelativeLayout memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.myheader;
      MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
      if (myheader == null) {
        break missingId;
      }

      // The split views are typed as plain View, so any view type with this id is accepted and no
      // cast can fail.
      id = R.id.split1;
      View split1 = ViewBindings.findChildViewById(rootView, id);
      if (split1 == null) {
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

      // Every argument has passed its null check by this point; the root is cast again so rootView
      // and main are one object.
      return new ActivityOrderRecordDetailsBinding((LinearLayout) rootView, amountLeft, bz01, l0,
          l1, l2, l3, l4, l5, main, memo, myheader, split1, split2, split3);
    }
    // The message carries the full resource name, e.g. "com.garvira.ecdict:id/split3".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if l3 is absent, the lookups for amountLeft through l2 succeed, id becomes R.id.l3,
    // the null check breaks out, and the message names l3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
