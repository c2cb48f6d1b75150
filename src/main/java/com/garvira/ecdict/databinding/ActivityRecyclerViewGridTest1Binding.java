/*
 * Inflates or wraps the activity_recycler_view_grid_test1 layout and returns typed references to
 * its RelativeLayout root and to four required children: a ClassicsFooter, a ClassicsHeader, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which is the only
 * path to an instance, so every binding has all of its fields set. bind finds the children one at
 * a time in a fixed order and throws on the first one that is absent.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRecyclerViewGridTest1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassicsFooter classFooter;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityRecyclerViewGridTest1Binding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsFooter classFooter, @NonNull ClassicsHeader classHeader,
      @NonNull RelativeLayout main, @NonNull RecyclerView recyclerView1,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classFooter = classFooter;
    this.classHeader = classHeader;
    this.main = main;
    this.recyclerView1 = recyclerView1;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerViewGridTest1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives the root no parent layout params and leaves it detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerViewGridTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attaching
    // is done by hand below. A true attachToParent with a null parent therefore fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_recycler_view_grid_test1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerViewGridTest1Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found. If the footer and the header are both absent, the message names classFooter,
    // because it is checked first.
    missingId: {
      id = R.id.classFooter;
      ClassicsFooter classFooter = ViewBindings.findChildViewById(rootView, id);
      if (classFooter == null) {
        break missingId;
      }

      id = R.id.classHeader;
      ClassicsHeader classHeader = ViewBindings.findChildViewById(rootView, id);
      if (classHeader == null) {
        break missingId;
      }

      // The cast comes after the footer and header lookups. A root that is not a RelativeLayout
      // and also lacks the footer reports the missing id rather than a ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityRecyclerViewGridTest1Binding((RelativeLayout) rootView, classFooter,
          classHeader, main, recyclerView1, refreshLayout);
    }
    // This is reached only by a break, and it turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
