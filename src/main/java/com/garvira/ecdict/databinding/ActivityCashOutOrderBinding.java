/*
 * Gives typed, non-null references to the views of the activity_cash_out_order layout: a
 * SmartRefreshLayout with its classic header and footer, a RecyclerView and a MyHeader view. Both
 * inflate overloads end in bind. bind resolves each id under the root in field order and throws a
 * NullPointerException naming the first one missing. The root RelativeLayout is returned by
 * getRoot and also kept as main.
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

public final class ActivityCashOutOrderBinding implements ViewBinding {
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

  private ActivityCashOutOrderBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCashOutOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the return value is the layout root; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_cash_out_order, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives every failed lookup one exit. id is declared outside it so the error
    // path knows which lookup failed.
    missingId: {
      id = R.id.classFooter;
      // findChildViewById searches the whole subtree under the root, so the header and footer need
      // not be direct children of it.
      ClassicsFooter classFooter = ViewBindings.findChildViewById(rootView, id);
      if (classFooter == null) {
        break missingId;
      }

      id = R.id.classHeader;
      ClassicsHeader classHeader = ViewBindings.findChildViewById(rootView, id);
      if (classHeader == null) {
        break missingId;
      }

      // The root is main, so it is cast rather than looked up; bind on a root of another type
      // throws ClassCastException.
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
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityCashOutOrderBinding((RelativeLayout) rootView, classFooter, classHeader,
          main, myheader, recyclerView1, refreshLayout);
    }
    // Only the first missing id is reported, since lookups stop at the first null. For example,
    // with myheader and refreshLayout both absent, the message names only myheader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
