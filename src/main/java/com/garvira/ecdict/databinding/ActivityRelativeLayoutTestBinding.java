/*
 * Inflates or wraps the activity_relative_layout_test layout and exposes its RelativeLayout root
 * along with six required TextViews, numbered 1 to 6. bind is reached from both inflate overloads.
 * It casts the root first and then finds the TextViews in order from 1 to 6, stopping at the first
 * one missing. The private constructor only stores what bind found, so every field of a built
 * instance is set.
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

public final class ActivityRelativeLayoutTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, since both come from the single cast in bind.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView relativeLayoutTestTv1;

  @NonNull
  public final TextView relativeLayoutTestTv2;

  @NonNull
  public final TextView relativeLayoutTestTv3;

  @NonNull
  public final TextView relativeLayoutTestTv4;

  @NonNull
  public final TextView relativeLayoutTestTv5;

  @NonNull
  public final TextView relativeLayoutTestTv6;

  /**
   * All six TextView parameters share one type, so they are matched only by position. If bind
   * passed two of them in swapped order, the code would still compile but the fields would point
   * at the wrong views.
   */
  private ActivityRelativeLayoutTestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull TextView relativeLayoutTestTv1,
      @NonNull TextView relativeLayoutTestTv2, @NonNull TextView relativeLayoutTestTv3,
      @NonNull TextView relativeLayoutTestTv4, @NonNull TextView relativeLayoutTestTv5,
      @NonNull TextView relativeLayoutTestTv6) {
    this.rootView = rootView;
    this.main = main;
    this.relativeLayoutTestTv1 = relativeLayoutTestTv1;
    this.relativeLayoutTestTv2 = relativeLayoutTestTv2;
    this.relativeLayoutTestTv3 = relativeLayoutTestTv3;
    this.relativeLayoutTestTv4 = relativeLayoutTestTv4;
    this.relativeLayoutTestTv5 = relativeLayoutTestTv5;
    this.relativeLayoutTestTv6 = relativeLayoutTestTv6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelativeLayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelativeLayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added by hand, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_relative_layout_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelativeLayoutTestBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and a break leaves this block with that id still set, so the
    // exception below can name it.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException ahead of any missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      // Lookups go in order from tv1 to tv6. With tv3 and tv5 both absent, the loop breaks at tv3,
      // and only that id appears in the message.
      id = R.id.relative_layout_test_tv1;
      TextView relativeLayoutTestTv1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTestTv1 == null) {
        break missingId;
      }

      id = R.id.relative_layout_test_tv2;
      TextView relativeLayoutTestTv2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTestTv2 == null) {
        break missingId;
      }

      id = R.id.relative_layout_test_tv3;
      TextView relativeLayoutTestTv3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTestTv3 == null) {
        break missingId;
      }

      id = R.id.relative_layout_test_tv4;
      TextView relativeLayoutTestTv4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTestTv4 == null) {
        break missingId;
      }

      id = R.id.relative_layout_test_tv5;
      TextView relativeLayoutTestTv5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTestTv5 == null) {
        break missingId;
      }

      id = R.id.relative_layout_test_tv6;
      TextView relativeLayoutTestTv6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTestTv6 == null) {
        break missingId;
      }

      return new ActivityRelativeLayoutTestBinding((RelativeLayout) rootView, main,
          relativeLayoutTestTv1, relativeLayoutTestTv2, relativeLayoutTestTv3,
          relativeLayoutTestTv4, relativeLayoutTestTv5, relativeLayoutTestTv6);
    }
    // Converts the last id tried into its resource name, for example ending in
    // relative_layout_test_tv3 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
