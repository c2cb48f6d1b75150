/*
 * Inflates or wraps the activity_report layout and exposes its RelativeLayout root plus fifteen
 * required children, among them an EditText, several TextViews and RelativeLayouts, a
 * RecyclerView, a MyHeader and a plain View. Both inflate overloads end in bind, the only way to
 * build an instance. bind finds each child under the root in a fixed order, casts the root to get
 * main partway through, and throws as soon as any lookup comes back null. Every field of a
 * returned binding is therefore set, and main is the same object as getRoot.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;
import com.garvira.ecdict.fendelia.MyHeader;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editAward;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView goSubmit;

  @NonNull
  public final RelativeLayout header50;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MyHeader myheader;

  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * Typed as a plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View split1;

  @NonNull
  public final RelativeLayout split50;

  @NonNull
  public final RelativeLayout split50m;

  @NonNull
  public final RelativeLayout tips;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tips50;

  @NonNull
  public final TextView tips52;

  @NonNull
  public final RelativeLayout wpzp;

  /**
   * Most parameters share the types TextView or RelativeLayout and are matched only by position.
   * Reordering the arguments in bind, for example swapping tips1 and tips2, still compiles but
   * binds the wrong views.
   */
  private ActivityReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView editAward,
      @NonNull EditText editText, @NonNull TextView goSubmit, @NonNull RelativeLayout header50,
      @NonNull RelativeLayout main, @NonNull MyHeader myheader,
      @NonNull RecyclerView recyclerView1, @NonNull View split1, @NonNull RelativeLayout split50,
      @NonNull RelativeLayout split50m, @NonNull RelativeLayout tips, @NonNull TextView tips1,
      @NonNull TextView tips2, @NonNull TextView tips50, @NonNull TextView tips52,
      @NonNull RelativeLayout wpzp) {
    this.rootView = rootView;
    this.editAward = editAward;
    this.editText = editText;
    this.goSubmit = goSubmit;
    this.header50 = header50;
    this.main = main;
    this.myheader = myheader;
    this.recyclerView1 = recyclerView1;
    this.split1 = split1;
    this.split50 = split50;
    this.split50m = split50m;
    this.tips = tips;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips50 = tips50;
    this.tips52 = tips52;
    this.wpzp = wpzp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the root is added by hand below.
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break out of this block leaves it naming the
    // first view that was not found.
    missingId: {
      // Lookups run in declaration order, from editAward through wpzp. The first null ends the
      // search, and later views are never checked.
      id = R.id.editAward;
      TextView editAward = ViewBindings.findChildViewById(rootView, id);
      if (editAward == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.goSubmit;
      TextView goSubmit = ViewBindings.findChildViewById(rootView, id);
      if (goSubmit == null) {
        break missingId;
      }

      id = R.id.header50;
      RelativeLayout header50 = ViewBindings.findChildViewById(rootView, id);
      if (header50 == null) {
        break missingId;
      }

      // The cast comes after four lookups. A root that is not a RelativeLayout but lacks
      // editAward, editText, goSubmit or header50 reports that missing id rather than a
      // ClassCastException.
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

      id = R.id.split1;
      // Any view type with this id is accepted, because the target is View.
      View split1 = ViewBindings.findChildViewById(rootView, id);
      if (split1 == null) {
        break missingId;
      }

      id = R.id.split50;
      RelativeLayout split50 = ViewBindings.findChildViewById(rootView, id);
      if (split50 == null) {
        break missingId;
      }

      id = R.id.split50m;
      RelativeLayout split50m = ViewBindings.findChildViewById(rootView, id);
      if (split50m == null) {
        break missingId;
      }

      id = R.id.tips;
      RelativeLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips50;
      TextView tips50 = ViewBindings.findChildViewById(rootView, id);
      if (tips50 == null) {
        break missingId;
      }

      id = R.id.tips52;
      TextView tips52 = ViewBindings.findChildViewById(rootView, id);
      if (tips52 == null) {
        break missingId;
      }

      id = R.id.wpzp;
      RelativeLayout wpzp = ViewBindings.findChildViewById(rootView, id);
      if (wpzp == null) {
        break missingId;
      }

      return new ActivityReportBinding((RelativeLayout) rootView, editAward, editText, goSubmit,
          header50, main, myheader, recyclerView1, split1, split50, split50m, tips, tips1, tips2,
          tips50, tips52, wpzp);
    }
    // Only the break reaches this point. For example, if tips1 and wpzp are both absent, id is
    // R.id.tips1 when the block exits, so the message names tips1 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
