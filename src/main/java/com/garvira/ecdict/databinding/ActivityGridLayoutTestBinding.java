/*
 * Binds the activity_grid_layout_test layout, whose root is a GridLayout, to an object with one
 * required child, gridtest_tv1. inflate creates the tree and calls bind, which either returns a
 * binding with both fields set or throws naming the missing id.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class ActivityGridLayoutTestBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView gridtestTv1;

  @NonNull
  public final GridLayout main;

  private ActivityGridLayoutTestBinding(@NonNull GridLayout rootView,
      @NonNull TextView gridtestTv1, @NonNull GridLayout main) {
    this.rootView = rootView;
    this.gridtestTv1 = gridtestTv1;
    this.main = main;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridLayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridLayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout params can come from parent; addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_grid_layout_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridLayoutTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridtest_tv1;
      TextView gridtestTv1 = ViewBindings.findChildViewById(rootView, id);
      if (gridtestTv1 == null) {
        break missingId;
      }

      // main is the root cast to GridLayout, so main and getRoot() return one object.
      GridLayout main = (GridLayout) rootView;

      return new ActivityGridLayoutTestBinding((GridLayout) rootView, gridtestTv1, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through the break above, so id is always gridtest_tv1 here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
