/*
 * Inflates or wraps the activity_recycler_view_horizontal_tag_test layout and exposes its
 * RelativeLayout root, under both getRoot and main, together with one required RecyclerView. Both
 * inflate overloads end in bind, the only way to get an instance, which throws if the RecyclerView
 * cannot be found under the root.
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

public final class ActivityRecyclerViewHorizontalTagTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView1;

  private ActivityRecyclerViewHorizontalTagTestBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityRecyclerViewHorizontalTagTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerViewHorizontalTagTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. A true attachToParent needs a non-null parent,
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_recycler_view_horizontal_tag_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerViewHorizontalTagTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a RelativeLayout throws a ClassCastException
      // before any child lookup.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      return new ActivityRecyclerViewHorizontalTagTestBinding((RelativeLayout) rootView, main,
          recyclerView1);
    }
    // Only the break leads here, and at that point id still holds R.id.recyclerView1, so the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
