/*
 * Wraps the pop_word_float_card layout: a title, a subtitle, a text body and a loading area with a
 * ProgressBar and a failure TextView. inflate builds the tree and bind resolves each child by ID,
 * with the root itself exposed as bgBtn. Either all seven views are bound, or a
 * NullPointerException names the first child that is missing. Fields are final and the constructor
 * is private, so bind is the only way to build an instance.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class PopWordFloatCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout bgBtn;

  @NonNull
  public final ProgressBar loadingAnimation;

  @NonNull
  public final TextView loadingFailedText;

  /**
   * A child RelativeLayout that, in this layout, holds loadingAnimation and loadingFailedText.
   * bind does not check that nesting; it only finds each view somewhere below the root.
   */
  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView popupSubTitle;

  @NonNull
  public final TextView popupText;

  @NonNull
  public final TextView popupTitle;

  private PopWordFloatCardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgBtn,
      @NonNull ProgressBar loadingAnimation, @NonNull TextView loadingFailedText,
      @NonNull RelativeLayout loadingLayout, @NonNull TextView popupSubTitle,
      @NonNull TextView popupText, @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.bgBtn = bgBtn;
    this.loadingAnimation = loadingAnimation;
    this.loadingFailedText = loadingFailedText;
    this.loadingLayout = loadingLayout;
    this.popupSubTitle = popupSubTitle;
    this.popupText = popupText;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWordFloatCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout parameters until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWordFloatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds by hand when asked. attachToParent true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.pop_word_float_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWordFloatCardBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and reaches the throw. id keeps the last ID
    // tried, which is the missing one.
    missingId: {
      // Taken by cast, with no null check, because the lookup helper searches only descendants and
      // cannot return the root. A root that is not a RelativeLayout throws ClassCastException
      // before any child is searched.
      RelativeLayout bgBtn = (RelativeLayout) rootView;

      // Children are checked in this order, loading views first. If both loading_animation and
      // popup_title are missing, only loading_animation appears in the message.
      id = R.id.loading_animation;
      ProgressBar loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loading_failed_text;
      TextView loadingFailedText = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailedText == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.popup_sub_title;
      TextView popupSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupSubTitle == null) {
        break missingId;
      }

      id = R.id.popup_text;
      TextView popupText = ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      // rootView and bgBtn receive the same object, so getRoot and bgBtn refer to one view.
      return new PopWordFloatCardBinding((RelativeLayout) rootView, bgBtn, loadingAnimation,
          loadingFailedText, loadingLayout, popupSubTitle, popupText, popupTitle);
    }
    // getResourceName maps the numeric ID to package:type/name, giving the exception a readable
    // view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
