/*
 * Binds the activity_code layout, whose root is a RelativeLayout holding a countdown TextView, a
 * SplitEditText and tip texts. inflate creates the tree and forwards it to bind. bind fetches the
 * six required children by ID and either returns a complete object or throws, naming the first one
 * it could not find.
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

/**
 * A view binding class for the ViewBinding specification
 * generated from {@code activity_code.xml}.
 */
public final class ActivityCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object the main field points to.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * This is only reached from bind once all six lookups have succeeded.
   */
  private ActivityCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView countdownTv,
      @NonNull RelativeLayout etView, @NonNull RelativeLayout main, @NonNull MyHeader myheader,
      @NonNull SplitEditText splitEditText, @NonNull TextView tips0, @NonNull TextView tips1) {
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
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the layout root comes back and can be attached by hand. That
    // order keeps bind working on the root even when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree passed in must contain countdown_tv, et_view, myheader, splitEditText, tips0 and
   * tips1, and its top view must be a RelativeLayout.
   */
  @NonNull
  public static ActivityCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the throw below, carrying the last ID tried in id.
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

      // The root is not looked up. It is cast directly and shared with rootView.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.myheader;
      MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
      if (myheader == null) {
        break missingId;
      }

      id = R.id.splitEditText;
      // This library widget is found like any other view. The inferred type makes a different
      // class under this ID fail with ClassCastException.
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

      return new ActivityCodeBinding((RelativeLayout) rootView, countdownTv, etView, main, myheader,
          splitEditText, tips0, tips1);
    }
    // The resource ID is turned into its full name for the message, for example package:id/tips1
    // when only tips1 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
