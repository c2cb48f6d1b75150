/*
 * Holds typed references to the views of the activity_edit_text_test layout, whose root is a
 * RelativeLayout. inflate creates the tree and passes its root to bind. bind finds ten descendants
 * by id in a fixed order and fails on the first one that is missing, so a binding only exists when
 * every field is filled. main and getRoot() refer to the same root view.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class ActivityEditTextTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText edittextTestEt1;

  @NonNull
  public final EditText edittextTestEt2;

  @NonNull
  public final EditText edittextTestEt3;

  @NonNull
  public final RelativeLayout edittextTestRv1;

  @NonNull
  public final TextView edittextTestTv1;

  @NonNull
  public final TextView edittextTestTv2;

  @NonNull
  public final TextView edittextTestTv3;

  @NonNull
  public final Button focusBtn;

  @NonNull
  public final Button focusClear;

  @NonNull
  public final RelativeLayout main;

  private ActivityEditTextTestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearButton, @NonNull EditText edittextTestEt1,
      @NonNull EditText edittextTestEt2, @NonNull EditText edittextTestEt3,
      @NonNull RelativeLayout edittextTestRv1, @NonNull TextView edittextTestTv1,
      @NonNull TextView edittextTestTv2, @NonNull TextView edittextTestTv3,
      @NonNull Button focusBtn, @NonNull Button focusClear, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.edittextTestEt1 = edittextTestEt1;
    this.edittextTestEt2 = edittextTestEt2;
    this.edittextTestEt3 = edittextTestEt3;
    this.edittextTestRv1 = edittextTestRv1;
    this.edittextTestTv1 = edittextTestTv1;
    this.edittextTestTv2 = edittextTestTv2;
    this.edittextTestTv3 = edittextTestTv3;
    this.focusBtn = focusBtn;
    this.focusClear = focusClear;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTextTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTextTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here because the parent only informs the layout params,
    // and the view is added below when requested. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_text_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTextTestBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out on null, so after the block id names the
    // first missing view; if both focus_btn and focus_clear were absent, only focus_btn would be
    // reported.
    missingId: {
      id = R.id.clear_button;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id, which is the only failure this block handles.
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.edittext_test_et1;
      EditText edittextTestEt1 = ViewBindings.findChildViewById(rootView, id);
      if (edittextTestEt1 == null) {
        break missingId;
      }

      id = R.id.edittext_test_et2;
      EditText edittextTestEt2 = ViewBindings.findChildViewById(rootView, id);
      if (edittextTestEt2 == null) {
        break missingId;
      }

      id = R.id.edittext_test_et3;
      EditText edittextTestEt3 = ViewBindings.findChildViewById(rootView, id);
      if (edittextTestEt3 == null) {
        break missingId;
      }

      id = R.id.edittext_test_rv1;
      RelativeLayout edittextTestRv1 = ViewBindings.findChildViewById(rootView, id);
      if (edittextTestRv1 == null) {
        break missingId;
      }

      id = R.id.edittext_test_tv1;
      TextView edittextTestTv1 = ViewBindings.findChildViewById(rootView, id);
      if (edittextTestTv1 == null) {
        break missingId;
      }

      id = R.id.edittext_test_tv2;
      TextView edittextTestTv2 = ViewBindings.findChildViewById(rootView, id);
      if (edittextTestTv2 == null) {
        break missingId;
      }

      id = R.id.edittext_test_tv3;
      TextView edittextTestTv3 = ViewBindings.findChildViewById(rootView, id);
      if (edittextTestTv3 == null) {
        break missingId;
      }

      id = R.id.focus_btn;
      Button focusBtn = ViewBindings.findChildViewById(rootView, id);
      if (focusBtn == null) {
        break missingId;
      }

      id = R.id.focus_clear;
      Button focusClear = ViewBindings.findChildViewById(rootView, id);
      if (focusClear == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type throws ClassCastException
      // here rather than the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityEditTextTestBinding((RelativeLayout) rootView, clearButton, edittextTestEt1,
          edittextTestEt2, edittextTestEt3, edittextTestRv1, edittextTestTv1, edittextTestTv2,
          edittextTestTv3, focusBtn, focusClear, main);
    }
    // getResourceName yields the full name for the message, e.g. "com.garvira.ecdict:id/focus_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
