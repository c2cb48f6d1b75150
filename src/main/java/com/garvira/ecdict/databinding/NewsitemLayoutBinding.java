/*
 * Binds the newsitem_layout layout, exposing a RelativeLayout root, a RoundImageView and three
 * TextViews for title, subtitle and time. inflate creates the tree and delegates to bind, which
 * looks up the four children by id and casts each to its declared type. It builds the binding only
 * when none is missing; otherwise it throws, naming the absent id.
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

public final class NewsitemLayoutBinding implements ViewBinding {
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

  /**
   * Private, so an instance exists only after bind has found every view; all fields are final and
   * non-null from then on.
   */
  private NewsitemLayoutBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static NewsitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent, which bind needs in order to find its children.
    View root = inflater.inflate(R.layout.newsitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsitemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newsitem_img;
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

      // Title is checked last, so if both title and image are absent the message names
      // newsitem_img.
      id = R.id.newsitem_title;
      TextView newsitemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsitemTitle == null) {
        break missingId;
      }

      return new NewsitemLayoutBinding((RelativeLayout) rootView, newsitemImg, newsitemSubtitle,
          newsitemTime, newsitemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
