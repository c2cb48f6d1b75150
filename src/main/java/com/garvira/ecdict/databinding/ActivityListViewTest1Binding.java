/*
 * Binds the activity_list_view_test1 layout: inflate creates the tree from that resource, and bind
 * checks that its RelativeLayout root holds a ListView with id list_view_test_1. A successful bind
 * yields the list view plus the root, which is stored as both rootView and main; otherwise bind
 * throws with the missing id's name.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class ActivityListViewTest1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listViewTest1;

  @NonNull
  public final RelativeLayout main;

  private ActivityListViewTest1Binding(@NonNull RelativeLayout rootView,
      @NonNull ListView listViewTest1, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.listViewTest1 = listViewTest1;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListViewTest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListViewTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the layout params only; the view is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_view_test1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListViewTest1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the message names this view if it is absent, e.g.
      // "com.garvira.ecdict:id/list_view_test_1".
      id = R.id.list_view_test_1;
      ListView listViewTest1 = ViewBindings.findChildViewById(rootView, id);
      if (listViewTest1 == null) {
        break missingId;
      }

      // Casts the root; a different root class throws ClassCastException rather than the
      // missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityListViewTest1Binding((RelativeLayout) rootView, listViewTest1, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
