/*
 * Provides typed references to the views of the dictitem_layout layout, either by inflating it or
 * by binding an existing root. bind takes the root as dictitemRll and finds seven required
 * descendants by ID in field order. The first one that is absent stops the search and is named in
 * a NullPointerException, so an instance never holds a null field. getRoot returns the
 * RelativeLayout root.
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

import com.garvira.ecdict.R;
import com.william.widget.RoundImageView;

/**
 * Fields are public and final, so callers read them directly and can change view state but not the
 * references.
 */
public final class DictitemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView dictitemImg;

  @NonNull
  public final TextView dictitemName;

  @NonNull
  public final RelativeLayout dictitemRll;

  @NonNull
  public final TextView dictitemSubtv1;

  @NonNull
  public final TextView dictitemSubtv2;

  @NonNull
  public final TextView dictitemSubtv3;

  @NonNull
  public final TextView finishedFlag;

  @NonNull
  public final RelativeLayout finishedFlagContainer;

  private DictitemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView dictitemImg, @NonNull TextView dictitemName,
      @NonNull RelativeLayout dictitemRll, @NonNull TextView dictitemSubtv1,
      @NonNull TextView dictitemSubtv2, @NonNull TextView dictitemSubtv3,
      @NonNull TextView finishedFlag, @NonNull RelativeLayout finishedFlagContainer) {
    this.rootView = rootView;
    this.dictitemImg = dictitemImg;
    this.dictitemName = dictitemName;
    this.dictitemRll = dictitemRll;
    this.dictitemSubtv1 = dictitemSubtv1;
    this.dictitemSubtv2 = dictitemSubtv2;
    this.dictitemSubtv3 = dictitemSubtv3;
    this.finishedFlag = finishedFlag;
    this.finishedFlagContainer = finishedFlagContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DictitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params, so adding it to a container is
    // up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only supplies layout params, and
    // addView below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dictitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictitemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup currently running, so breaking out leaves it on the missing ID. For
    // example, if dictitem_subtv2 is absent, dictitem_img, dictitem_name and dictitem_subtv1 were
    // found, and the message names dictitem_subtv2.
    missingId: {
      id = R.id.dictitem_img;
      RoundImageView dictitemImg = ViewBindings.findChildViewById(rootView, id);
      if (dictitemImg == null) {
        break missingId;
      }

      id = R.id.dictitem_name;
      TextView dictitemName = ViewBindings.findChildViewById(rootView, id);
      if (dictitemName == null) {
        break missingId;
      }

      // dictitemRll is the root itself, so it is cast rather than searched for. findChildViewById
      // only looks below the root and would not match it.
      RelativeLayout dictitemRll = (RelativeLayout) rootView;

      id = R.id.dictitem_subtv1;
      TextView dictitemSubtv1 = ViewBindings.findChildViewById(rootView, id);
      if (dictitemSubtv1 == null) {
        break missingId;
      }

      id = R.id.dictitem_subtv2;
      TextView dictitemSubtv2 = ViewBindings.findChildViewById(rootView, id);
      if (dictitemSubtv2 == null) {
        break missingId;
      }

      id = R.id.dictitem_subtv3;
      TextView dictitemSubtv3 = ViewBindings.findChildViewById(rootView, id);
      if (dictitemSubtv3 == null) {
        break missingId;
      }

      id = R.id.finished_flag;
      TextView finishedFlag = ViewBindings.findChildViewById(rootView, id);
      if (finishedFlag == null) {
        break missingId;
      }

      // finishedFlagContainer and finishedFlag are both searched from the root, so neither lookup
      // depends on whether one view is nested in the other.
      id = R.id.finished_flag_container;
      RelativeLayout finishedFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (finishedFlagContainer == null) {
        break missingId;
      }

      return new DictitemLayoutBinding((RelativeLayout) rootView, dictitemImg, dictitemName,
          dictitemRll, dictitemSubtv1, dictitemSubtv2, dictitemSubtv3, finishedFlag,
          finishedFlagContainer);
    }
    // Converts the numeric id into its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
