/*
 * Ties the activity_dispatch_event_test layout to one object with final fields. inflate creates
 * the view tree and passes its root to bind, which looks for childButton, customViewGroup and
 * outsideButton below a LinearLayout root. If any of them is absent, bind throws a
 * NullPointerException naming it instead of returning a binding. The root is stored as both
 * rootView and main.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class ActivityDispatchEventTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button childButton;

  @NonNull
  public final LinearLayout customViewGroup;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Button outsideButton;

  private ActivityDispatchEventTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button childButton, @NonNull LinearLayout customViewGroup,
      @NonNull LinearLayout main, @NonNull Button outsideButton) {
    this.rootView = rootView;
    this.childButton = childButton;
    this.customViewGroup = customViewGroup;
    this.main = main;
    this.outsideButton = outsideButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispatchEventTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispatchEventTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the parent only shapes the layout params, and addView attaches the
    // view below when asked; with attachToParent true, a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_dispatch_event_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispatchEventTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.childButton;
      Button childButton = ViewBindings.findChildViewById(rootView, id);
      if (childButton == null) {
        break missingId;
      }

      id = R.id.customViewGroup;
      LinearLayout customViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (customViewGroup == null) {
        break missingId;
      }

      // main is cast between lookups, in field order, so a root that is not a LinearLayout throws
      // ClassCastException once the first two views have been found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.outsideButton;
      Button outsideButton = ViewBindings.findChildViewById(rootView, id);
      if (outsideButton == null) {
        break missingId;
      }

      return new ActivityDispatchEventTestBinding((LinearLayout) rootView, childButton,
          customViewGroup, main, outsideButton);
    }
    // id still holds the lookup that failed; if customViewGroup and outsideButton were both
    // missing, only customViewGroup is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
