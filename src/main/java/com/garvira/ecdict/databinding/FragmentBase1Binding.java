/*
 * Wraps an inflated fragment_base1 layout as typed final fields: a FrameLayout root holding a text
 * view, a RecyclerView, and a SmartRefreshLayout with classic header and footer. Both inflate
 * overloads end in bind, and bind can also take a root inflated elsewhere. bind resolves the five
 * child ids in a fixed order and returns an instance only when all are found; otherwise it throws
 * for the first absent id.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBase1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ambT1;

  @NonNull
  public final ClassicsFooter classFooter;

  @NonNull
  public final ClassicsHeader classHeader;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentBase1Binding(@NonNull FrameLayout rootView, @NonNull TextView ambT1,
      @NonNull ClassicsFooter classFooter, @NonNull ClassicsHeader classHeader,
      @NonNull RecyclerView recyclerView1, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ambT1 = ambT1;
    this.classFooter = classFooter;
    this.classHeader = classHeader;
    this.recyclerView1 = recyclerView1;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBase1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes give no parent layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root rather than the
    // parent. A true attachToParent needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_base1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBase1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.amb_t1;
      TextView ambT1 = ViewBindings.findChildViewById(rootView, id);
      if (ambT1 == null) {
        break missingId;
      }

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

      // Reached only after all five lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentBase1Binding((FrameLayout) rootView, ambT1, classFooter, classHeader,
          recyclerView1, refreshLayout);
    }
    // Reached only through a break, so id is the first id whose lookup gave null. If classFooter
    // is absent, the message names classFooter, and recyclerView1 and refreshLayout are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
