/*
 * Holds typed references to the views of the activity_user_info layout. inflate builds the view
 * tree and hands its root to bind. bind looks up each required descendant by ID and either returns
 * a fully populated binding or throws a NullPointerException naming the first absent ID. The root
 * is a RelativeLayout, exposed through getRoot and also through main.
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
import com.garvira.ecdict.fendelia.MyHeader;
import com.william.widget.RoundImageView;

/**
 * All fields are final and non-null once construction succeeds, and none of them are reassigned.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MyHeader myheader;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RelativeLayout nicknameLayout;

  @NonNull
  public final ImageView rightmark0;

  @NonNull
  public final ImageView rightmark1;

  @NonNull
  public final ImageView rightmark2;

  @NonNull
  public final RelativeLayout selfintroductionLayout;

  @NonNull
  public final TextView selfintroductionLayoutTitle;

  /**
   * Only bind calls this, after each argument has been found. The parameter order matches the
   * order in which bind obtains the views.
   */
  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avatarLayout, @NonNull RoundImageView img,
      @NonNull TextView introduction, @NonNull RelativeLayout main, @NonNull MyHeader myheader,
      @NonNull TextView nickname, @NonNull RelativeLayout nicknameLayout,
      @NonNull ImageView rightmark0, @NonNull ImageView rightmark1, @NonNull ImageView rightmark2,
      @NonNull RelativeLayout selfintroductionLayout,
      @NonNull TextView selfintroductionLayoutTitle) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.img = img;
    this.introduction = introduction;
    this.main = main;
    this.myheader = myheader;
    this.nickname = nickname;
    this.nicknameLayout = nicknameLayout;
    this.rightmark0 = rightmark0;
    this.rightmark1 = rightmark1;
    this.rightmark2 = rightmark2;
    this.selfintroductionLayout = selfintroductionLayout;
    this.selfintroductionLayoutTitle = selfintroductionLayoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the explicit addView below does that instead. The
    // parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // parent must not be null in this branch, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the lookup in progress, so after a break it identifies the missing view. For
    // example, if nickname is absent, the avatarLayout, img, introduction and myheader checks have
    // passed, and id equals R.id.nickname.
    missingId: {
      id = R.id.avatar_layout;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      // main is the root view itself, and findChildViewById never matches the root, so it is taken
      // by cast. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.myheader;
      MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
      if (myheader == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      RelativeLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      // rightmark0, rightmark1 and rightmark2 are separate required views, and missing any one of
      // them aborts the whole bind.
      id = R.id.rightmark0;
      ImageView rightmark0 = ViewBindings.findChildViewById(rootView, id);
      if (rightmark0 == null) {
        break missingId;
      }

      id = R.id.rightmark1;
      ImageView rightmark1 = ViewBindings.findChildViewById(rootView, id);
      if (rightmark1 == null) {
        break missingId;
      }

      id = R.id.rightmark2;
      ImageView rightmark2 = ViewBindings.findChildViewById(rootView, id);
      if (rightmark2 == null) {
        break missingId;
      }

      id = R.id.selfintroduction_layout;
      RelativeLayout selfintroductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfintroductionLayout == null) {
        break missingId;
      }

      id = R.id.selfintroduction_layout_title;
      TextView selfintroductionLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfintroductionLayoutTitle == null) {
        break missingId;
      }

      // The same RelativeLayout is passed twice, once as the root and once as main.
      return new ActivityUserInfoBinding((RelativeLayout) rootView, avatarLayout, img, introduction,
          main, myheader, nickname, nicknameLayout, rightmark0, rightmark1, rightmark2,
          selfintroductionLayout, selfintroductionLayoutTitle);
    }
    // Resolves the failing ID to its package:type/entry name for the message. The thrown
    // NullPointerException means no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
