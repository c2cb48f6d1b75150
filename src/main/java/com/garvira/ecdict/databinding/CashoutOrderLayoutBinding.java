/*
 * Gives typed access to the views of the cashout_order_layout layout, one binding per inflated
 * copy. inflate creates the tree and calls bind. bind takes the root as dictitemRll and looks up
 * six required descendants by ID, throwing a NullPointerException with the resource name of the
 * first one missing. The root is a RelativeLayout returned by getRoot.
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

public final class CashoutOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dictitemRll;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final TextView l1;

  @NonNull
  public final TextView l2;

  @NonNull
  public final TextView l3;

  @NonNull
  public final TextView l4;

  @NonNull
  public final View split2;

  private CashoutOrderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dictitemRll, @NonNull ImageView dot1, @NonNull TextView l1,
      @NonNull TextView l2, @NonNull TextView l3, @NonNull TextView l4, @NonNull View split2) {
    this.rootView = rootView;
    this.dictitemRll = dictitemRll;
    this.dot1 = dot1;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.split2 = split2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashoutOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attachment, if requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cashout_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashoutOrderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast comes first and needs no id. id is set only before the child lookups, so when
    // the block is left by break it always names a lookup that ran.
    missingId: {
      RelativeLayout dictitemRll = (RelativeLayout) rootView;

      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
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

      id = R.id.split2;
      // split2 is typed as plain View, so a view of any class with this ID satisfies the lookup,
      // and only its presence is checked.
      View split2 = ViewBindings.findChildViewById(rootView, id);
      if (split2 == null) {
        break missingId;
      }

      // rootView and dictitemRll refer to the same RelativeLayout.
      return new CashoutOrderLayoutBinding((RelativeLayout) rootView, dictitemRll, dot1, l1, l2, l3,
          l4, split2);
    }
    // Only reached via break, when id holds the first child ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
