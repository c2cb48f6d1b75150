/*
 * Binds the order_record layout, whose RelativeLayout root also serves as dictitemRll, plus an
 * ImageView, four TextViews and a divider view. inflate produces the tree and bind fills the
 * fields, checking the six child lookups in order and throwing for the first absent id. The
 * constructor is private, so bind is the only way to obtain an instance.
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

public final class OrderRecordBinding implements ViewBinding {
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

  /**
   * Typed as a plain View, so any widget with the split2 id satisfies the binding.
   */
  @NonNull
  public final View split2;

  private OrderRecordBinding(@NonNull RelativeLayout rootView,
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
  public static OrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dictitemRll needs no lookup or null check because it is the root itself; it is the same
      // object returned by getRoot.
      RelativeLayout dictitemRll = (RelativeLayout) rootView;

      // From here id records the lookup in progress; if l3 is absent, for instance, id equals
      // R.id.l3 when the block is left, and the error names it.
      id = R.id.dot1;
      ImageView dot1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.l1;
      TextView l1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      TextView l2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      TextView l3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l4;
      TextView l4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.split2;
      // No cast is applied to this result, unlike the other lookups, so only absence can make it
      // fail.
      View split2 = ViewBindings.findChildViewById(rootView, id);
      if (split2 == null) {
        break missingId;
      }

      return new OrderRecordBinding((RelativeLayout) rootView, dictitemRll, dot1, l1, l2, l3, l4,
          split2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
