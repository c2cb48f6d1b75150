/*
 * Binds the mycomponent_header layout: a RelativeLayout root holding two icons, a progress bar, a
 * title text and two RelativeLayout containers, each exposed as a final field. inflate builds the
 * tree from R.layout.mycomponent_header and hands its root to bind. bind resolves the six children
 * in a fixed order and constructs the binding only when every one is present. Callers use either
 * inflate, or bind on a view they already hold; getRoot returns the same root that bind received.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class MycomponentHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView componentMyheaderLeftbtnIcon;

  @NonNull
  public final ProgressBar componentMyheaderProgress;

  @NonNull
  public final ImageView componentMyheaderRightbtnIcon;

  @NonNull
  public final TextView componentMyheaderTitle;

  @NonNull
  public final RelativeLayout leftRl;

  @NonNull
  public final RelativeLayout rightRl;

  private MycomponentHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView componentMyheaderLeftbtnIcon,
      @NonNull ProgressBar componentMyheaderProgress,
      @NonNull ImageView componentMyheaderRightbtnIcon, @NonNull TextView componentMyheaderTitle,
      @NonNull RelativeLayout leftRl, @NonNull RelativeLayout rightRl) {
    this.rootView = rootView;
    this.componentMyheaderLeftbtnIcon = componentMyheaderLeftbtnIcon;
    this.componentMyheaderProgress = componentMyheaderProgress;
    this.componentMyheaderRightbtnIcon = componentMyheaderRightbtnIcon;
    this.componentMyheaderTitle = componentMyheaderTitle;
    this.leftRl = leftRl;
    this.rightRl = rightRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MycomponentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflated root gets no layout parameters from
    // a container and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycomponentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mycomponent_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycomponentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id set to
    // that view's id. The six checks run in field order, so when several views are missing only
    // the first is reported, the left button icon before the progress bar and so on.
    missingId: {
      id = R.id.component_myheader_leftbtnIcon;
      ImageView componentMyheaderLeftbtnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (componentMyheaderLeftbtnIcon == null) {
        break missingId;
      }

      id = R.id.component_myheader_progress;
      ProgressBar componentMyheaderProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (componentMyheaderProgress == null) {
        break missingId;
      }

      id = R.id.component_myheader_rightbtnIcon;
      ImageView componentMyheaderRightbtnIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (componentMyheaderRightbtnIcon == null) {
        break missingId;
      }

      id = R.id.component_myheader_title;
      TextView componentMyheaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (componentMyheaderTitle == null) {
        break missingId;
      }

      id = R.id.left_rl;
      RelativeLayout leftRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftRl == null) {
        break missingId;
      }

      id = R.id.right_rl;
      RelativeLayout rightRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightRl == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups; a root of another type
      // throws ClassCastException instead of the missing-view exception.
      return new MycomponentHeaderBinding((RelativeLayout) rootView, componentMyheaderLeftbtnIcon,
          componentMyheaderProgress, componentMyheaderRightbtnIcon, componentMyheaderTitle, leftRl,
          rightRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never get a half-filled
    // binding; getResourceName gives the full package:id/name form of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
