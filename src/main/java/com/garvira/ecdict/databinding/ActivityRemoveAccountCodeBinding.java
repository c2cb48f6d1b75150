/*
 * Inflates or wraps the activity_remove_account_code layout and exposes its RelativeLayout root
 * along with six required children: a countdown TextView, an et_view RelativeLayout, a MyHeader, a
 * SplitEditText and two tip TextViews. Both inflate overloads pass the new root to bind, the sole
 * route to an instance. bind looks up each child under the root in a fixed order and throws a
 * NullPointerException that names the first id it cannot find.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.splitedittext.SplitEditText;
import com.garvira.ecdict.R;
import com.garvira.ecdict.fendelia.MyHeader;

public final class ActivityRemoveAccountCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names here are camel-case forms of snake-case ids, for example countdownTv for
   * R.id.countdown_tv and etView for R.id.et_view.
   */
  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final RelativeLayout etView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MyHeader myheader;

  @NonNull
  public final SplitEditText splitEditText;

  @NonNull
  public final TextView tips0;

  @NonNull
  public final TextView tips1;

  private ActivityRemoveAccountCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countdownTv, @NonNull RelativeLayout etView, @NonNull RelativeLayout main,
      @NonNull MyHeader myheader, @NonNull SplitEditText splitEditText, @NonNull TextView tips0,
      @NonNull TextView tips1) {
    this.rootView = rootView;
    this.countdownTv = countdownTv;
    this.etView = etView;
    this.main = main;
    this.myheader = myheader;
    this.splitEditText = splitEditText;
    this.tips0 = tips0;
    this.tips1 = tips1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveAccountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAccountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params. A true attachToParent with a null
    // parent fails at the addView below.
    View root = inflater.inflate(R.layout.activity_remove_account_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAccountCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the failing id out of this block.
    missingId: {
      id = R.id.countdown_tv;
      TextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.et_view;
      RelativeLayout etView = ViewBindings.findChildViewById(rootView, id);
      if (etView == null) {
        break missingId;
      }

      // The cast runs after the countdown_tv and et_view lookups. If the root is not a
      // RelativeLayout and one of those two is missing, a NullPointerException is thrown instead
      // of a ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.myheader;
      // The lookup returns whatever view carries R.id.myheader, assigned as MyHeader, so a view of
      // a different class with that id would fail with a ClassCastException rather than take the
      // missing-view path.
      MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
      if (myheader == null) {
        break missingId;
      }

      id = R.id.splitEditText;
      SplitEditText splitEditText = ViewBindings.findChildViewById(rootView, id);
      if (splitEditText == null) {
        break missingId;
      }

      id = R.id.tips0;
      TextView tips0 = ViewBindings.findChildViewById(rootView, id);
      if (tips0 == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      return new ActivityRemoveAccountCodeBinding((RelativeLayout) rootView, countdownTv, etView,
          main, myheader, splitEditText, tips0, tips1);
    }
    // Only a break reaches this point. If tips0 and tips1 are both missing, the message names
    // tips0, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
