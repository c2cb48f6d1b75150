/*
 * Wraps the reportlist_layout layout: three TextViews l0, l1 and l2, an award TextView, an
 * ImageView and two plain divider Views. inflate creates the tree and bind looks up seven children
 * by ID. The root itself is exposed as dictitemRll. bind returns a complete binding or throws
 * naming the first missing child, so every public field is non-null on an instance.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class ReportlistLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView awardFlag;

  /**
   * This is the root view, the same object as rootView, and is not a separate child.
   */
  @NonNull
  public final RelativeLayout dictitemRll;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final TextView l0;

  @NonNull
  public final TextView l1;

  @NonNull
  public final TextView l2;

  /**
   * Declared as a plain View, so any view class under split1 is accepted without a cast.
   */
  @NonNull
  public final View split1;

  @NonNull
  public final View split2;

  private ReportlistLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView awardFlag,
      @NonNull RelativeLayout dictitemRll, @NonNull ImageView dot1, @NonNull TextView l0,
      @NonNull TextView l1, @NonNull TextView l2, @NonNull View split1, @NonNull View split2) {
    this.rootView = rootView;
    this.awardFlag = awardFlag;
    this.dictitemRll = dictitemRll;
    this.dot1 = dot1;
    this.l0 = l0;
    this.l1 = l1;
    this.l2 = l2;
    this.split1 = split1;
    this.split2 = split2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied as layout parameters,
    // and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes layout parameters. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reportlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportlistLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every search first writes its ID to id, so a break carries the missing ID to the throw.
    // Checks follow field order, so a missing awardFlag is reported before anything else is tried.
    missingId: {
      id = R.id.awardFlag;
      TextView awardFlag = ViewBindings.findChildViewById(rootView, id);
      if (awardFlag == null) {
        break missingId;
      }

      // The root is cast between lookups and id is left unchanged. A non-RelativeLayout root
      // throws ClassCastException only after awardFlag is found and before dot1 is searched.
      RelativeLayout dictitemRll = (RelativeLayout) rootView;

      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.l0;
      TextView l0 = ViewBindings.findChildViewById(rootView, id);
      if (l0 == null) {
        break missingId;
      }

      id = R.id.l1;
      TextView l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      TextView l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      // split1 and split2 are the last checks, so they are reported only when all five earlier
      // views exist.
      id = R.id.split1;
      View split1 = ViewBindings.findChildViewById(rootView, id);
      if (split1 == null) {
        break missingId;
      }

      id = R.id.split2;
      View split2 = ViewBindings.findChildViewById(rootView, id);
      if (split2 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as dictitemRll.
      return new ReportlistLayoutBinding((RelativeLayout) rootView, awardFlag, dictitemRll, dot1, l0,
          l1, l2, split1, split2);
    }
    // The name comes from the ID held in id at the break, turned into readable text by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
