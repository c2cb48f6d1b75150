/*
 * Binds the newsitem_layout_right layout, which has the same four child ids and types as the
 * newsitem_layout binding but is inflated from its own resource. inflate creates the tree, and
 * bind resolves image, subtitle, time and title in that order. It stops at the first absent id and
 * throws with that id's resource name; otherwise it wraps the RelativeLayout root and the four
 * views in one holder with final fields.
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

public final class NewsitemLayoutRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView newsitemImg;

  @NonNull
  public final TextView newsitemSubtitle;

  @NonNull
  public final TextView newsitemTime;

  @NonNull
  public final TextView newsitemTitle;

  private NewsitemLayoutRightBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView newsitemImg, @NonNull TextView newsitemSubtitle,
      @NonNull TextView newsitemTime, @NonNull TextView newsitemTitle) {
    this.rootView = rootView;
    this.newsitemImg = newsitemImg;
    this.newsitemSubtitle = newsitemSubtitle;
    this.newsitemTime = newsitemTime;
    this.newsitemTitle = newsitemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root with no parent; the caller must add it to a container.
   */
  @NonNull
  public static NewsitemLayoutRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsitemLayoutRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters matching that
    // parent, while the method still returns the inflated root itself.
    View root = inflater.inflate(R.layout.newsitem_layout_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsitemLayoutRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newsitem_img;
      // The lookup result is cast before the null check, so a view with this id that is not a
      // RoundImageView fails with ClassCastException rather than the missing-view message.
      RoundImageView newsitemImg = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (newsitemImg == null) {
        break missingId;
      }

      id = R.id.newsitem_subtitle;
      TextView newsitemSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsitemSubtitle == null) {
        break missingId;
      }

      id = R.id.newsitem_time;
      TextView newsitemTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsitemTime == null) {
        break missingId;
      }

      id = R.id.newsitem_title;
      TextView newsitemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsitemTitle == null) {
        break missingId;
      }

      return new NewsitemLayoutRightBinding((RelativeLayout) rootView, newsitemImg, newsitemSubtitle,
          newsitemTime, newsitemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
