/*
 * Binds the activity_order_record layout under a RelativeLayout root. It holds a
 * SmartRefreshLayout with its ClassicsHeader and ClassicsFooter, a RecyclerView and a header view.
 * The inflate methods produce the tree and delegate to bind. bind checks the ids and throws on the
 * first one missing; otherwise the constructor stores all references, which stay fixed for the
 * binding's lifetime.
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
import com.garvira.ecdict.fendelia.MyHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOrderRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassicsFooter classFooter;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MyHeader myheader;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private and unchecked; bind guarantees each argument is non-null before calling it.
   */
  private ActivityOrderRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsFooter classFooter, @NonNull ClassicsHeader classHeader,
      @NonNull RelativeLayout main, @NonNull MyHeader myheader,
      @NonNull RecyclerView recyclerView1, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.classFooter = classFooter;
    this.classHeader = classHeader;
    this.main = main;
    this.myheader = myheader;
    this.recyclerView1 = recyclerView1;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; the optional attach happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, so classFooter and classHeader are tried before the
      // root cast. A missing classFooter is reported even when the root has the wrong type.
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

      // The root is cast rather than searched, since findChildViewById only looks below the root.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.myheader;
      MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
      if (myheader == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById finds the view at any depth below the root, not only among its direct
      // children.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; rootView and main receive the same cast root.
      return new ActivityOrderRecordBinding((RelativeLayout) rootView, classFooter, classHeader,
          main, myheader, recyclerView1, refreshLayout);
    }
    // The message carries the full resource name, e.g. "com.garvira.ecdict:id/refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
