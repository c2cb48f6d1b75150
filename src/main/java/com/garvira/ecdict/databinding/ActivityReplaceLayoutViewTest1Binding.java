/*
 * Inflates or wraps the activity_replace_layout_view_test1 layout and exposes its RelativeLayout
 * root along with two Buttons, a FrameLayout and a TextView, all of them required. Both inflate
 * overloads hand the root to bind, the only builder of instances. bind finds the children in a
 * fixed order and throws on the first missing id.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class ActivityReplaceLayoutViewTest1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn10;

  @NonNull
  public final Button btn11;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tv1;

  /**
   * btn10 and btn11 share a type and are matched by position, so bind must keep passing them in
   * the same order.
   */
  private ActivityReplaceLayoutViewTest1Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btn10, @NonNull Button btn11, @NonNull FrameLayout frameLayout1,
      @NonNull RelativeLayout main, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btn10 = btn10;
    this.btn11 = btn11;
    this.frameLayout1 = frameLayout1;
    this.main = main;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaceLayoutViewTest1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceLayoutViewTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and attaching is done by hand afterwards. attachToParent set
    // to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_replace_layout_view_test1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceLayoutViewTest1Binding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress. A break leaves the block with it unchanged, ready for the
    // message.
    missingId: {
      id = R.id.btn10;
      Button btn10 = ViewBindings.findChildViewById(rootView, id);
      if (btn10 == null) {
        break missingId;
      }

      id = R.id.btn11;
      Button btn11 = ViewBindings.findChildViewById(rootView, id);
      if (btn11 == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      // The cast happens after the btn10, btn11 and frameLayout1 lookups. A missing one of those
      // is reported by id even when the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      // tv1 is the last lookup, so it is named in the message only when all earlier views were
      // found.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new ActivityReplaceLayoutViewTest1Binding((RelativeLayout) rootView, btn10, btn11,
          frameLayout1, main, tv1);
    }
    // For example, with btn11 and tv1 both missing, this resolves R.id.btn11, because the search
    // stopped there first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
