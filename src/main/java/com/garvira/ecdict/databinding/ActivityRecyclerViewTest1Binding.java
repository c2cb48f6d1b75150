/*
 * Inflates or wraps the activity_recycler_view_test1 layout and exposes its RelativeLayout root,
 * as both getRoot and main, plus one required RecyclerView. Both inflate overloads feed bind,
 * which is the only builder of instances and throws when the RecyclerView is missing.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class ActivityRecyclerViewTest1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView1;

  private ActivityRecyclerViewTest1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull RecyclerView recyclerView1) {
    this.rootView = rootView;
    this.main = main;
    this.recyclerView1 = recyclerView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerViewTest1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root has no parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerViewTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards by hand, so a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_recycler_view_test1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerViewTest1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a root of another type fails with a
      // ClassCastException first.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      return new ActivityRecyclerViewTest1Binding((RelativeLayout) rootView, main, recyclerView1);
    }
    // This is reached only through the break, when id is still R.id.recyclerView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
