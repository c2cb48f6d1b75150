/*
 * Gives typed, non-null references to the views of the activity_cash_out_order_details layout: a
 * MyHeader view, seven TextViews (bz01 and l0 to l5), the memo RelativeLayout and three plain
 * Views, split1 to split3. The inflate overloads create the layout and defer to bind. bind
 * resolves each id under the root in field order and throws a NullPointerException naming the
 * first one missing. The root LinearLayout is returned by getRoot and also held as main.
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

public final class ActivityCashOutOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Typed as plain View, so any view class under this id passes the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View split1;

  @NonNull
  public final View split2;

  @NonNull
  public final View split3;

  /**
   * Thirteen public fields plus the root; the argument order must match the order in which bind
   * passes them.
   */
  private ActivityCashOutOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bz01, @NonNull TextView l0, @NonNull TextView l1, @NonNull TextView l2,
      @NonNull TextView l3, @NonNull TextView l4, @NonNull TextView l5,
      @NonNull LinearLayout main, @NonNull RelativeLayout memo, @NonNull MyHeader myheader,
      @NonNull View split1, @NonNull View split2, @NonNull View split3) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashOutOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root rather than parent, which bind
    // relies on to find the children.
    View root = inflater.inflate(R.layout.activity_cash_out_order_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutOrderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bz01;
      // The text rows are checked first. If l3 is absent, bz01 through l2 are found, the block
      // exits at l3, and the views after it are never looked up.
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

      // The root is exposed as main; the cast fails with ClassCastException if bind is given a
      // root other than a LinearLayout.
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

      id = R.id.split1;
      // findChildViewById only searches below the root, never the root itself, so every id looked
      // up here must belong to a descendant.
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

      return new ActivityCashOutOrderDetailsBinding((LinearLayout) rootView, bz01, l0, l1, l2, l3,
          l4, l5, main, memo, myheader, split1, split2, split3);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; for example, it ends in id/memo when memo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
