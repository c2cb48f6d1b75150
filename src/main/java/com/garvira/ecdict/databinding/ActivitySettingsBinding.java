/*
 * Wraps the views of the activity_settings layout in typed, non-null fields, so an activity can
 * reach them without doing its own lookups. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind finds each required child by ID and throws a NullPointerException naming the first ID it
 * cannot find, so an instance exists only when every field holds a view. The root is a
 * LinearLayout, reachable both from getRoot and from the main field.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.garvira.ecdict.R;
import com.garvira.ecdict.fendelia.MyHeader;

/**
 * Each public field is final and assigned once in the private constructor, so a binding keeps
 * pointing at the same views for its whole lifetime.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The same object as main, held separately so getRoot can return it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final RelativeLayout clearCacheBtn;

  @NonNull
  public final RelativeLayout commentThis;

  @NonNull
  public final RelativeLayout currentVer;

  @NonNull
  public final TextView currentVerV;

  @NonNull
  public final RelativeLayout loginout;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MyHeader myheader;

  @NonNull
  public final SwitchButton myswitch1;

  @NonNull
  public final SwitchButton myswitch2;

  @NonNull
  public final SwitchButton myswitch3;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout regPhone;

  @NonNull
  public final TextView regPhoneV;

  @NonNull
  public final ImageView rightmark;

  @NonNull
  public final RelativeLayout serviceTerm;

  @NonNull
  public final RelativeLayout unregisterBtn;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument
   * before calling this.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout about,
      @NonNull TextView cacheSize, @NonNull RelativeLayout clearCacheBtn,
      @NonNull RelativeLayout commentThis, @NonNull RelativeLayout currentVer,
      @NonNull TextView currentVerV, @NonNull RelativeLayout loginout, @NonNull LinearLayout main,
      @NonNull MyHeader myheader, @NonNull SwitchButton myswitch1, @NonNull SwitchButton myswitch2,
      @NonNull SwitchButton myswitch3, @NonNull RelativeLayout privacy,
      @NonNull RelativeLayout regPhone, @NonNull TextView regPhoneV, @NonNull ImageView rightmark,
      @NonNull RelativeLayout serviceTerm, @NonNull RelativeLayout unregisterBtn) {
    this.rootView = rootView;
    this.about = about;
    this.cacheSize = cacheSize;
    this.clearCacheBtn = clearCacheBtn;
    this.commentThis = commentThis;
    this.currentVer = currentVer;
    this.currentVerV = currentVerV;
    this.loginout = loginout;
    this.main = main;
    this.myheader = myheader;
    this.myswitch1 = myswitch1;
    this.myswitch2 = myswitch2;
    this.myswitch3 = myswitch3;
    this.privacy = privacy;
    this.regPhone = regPhone;
    this.regPhoneV = regPhoneV;
    this.rightmark = rightmark;
    this.serviceTerm = serviceTerm;
    this.unregisterBtn = unregisterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so no parent builds layout params for the root, and the
    // caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so it can build layout
    // params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, so breaking out of this block leaves id holding the
    // ID that was not found. The checks run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.about;
      // findChildViewById searches below the root, not the root itself. Null means no descendant
      // carries this ID, and a view of another class fails the implicit cast with
      // ClassCastException.
      RelativeLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.cache_size;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clear_cache_btn;
      RelativeLayout clearCacheBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheBtn == null) {
        break missingId;
      }

      id = R.id.comment_this;
      RelativeLayout commentThis = ViewBindings.findChildViewById(rootView, id);
      if (commentThis == null) {
        break missingId;
      }

      id = R.id.current_ver;
      RelativeLayout currentVer = ViewBindings.findChildViewById(rootView, id);
      if (currentVer == null) {
        break missingId;
      }

      id = R.id.current_ver_v;
      TextView currentVerV = ViewBindings.findChildViewById(rootView, id);
      if (currentVerV == null) {
        break missingId;
      }

      id = R.id.loginout;
      RelativeLayout loginout = ViewBindings.findChildViewById(rootView, id);
      if (loginout == null) {
        break missingId;
      }

      // main is the root rather than a child, so it is cast instead of looked up and can never
      // take the missing-ID path. The cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.myheader;
      MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
      if (myheader == null) {
        break missingId;
      }

      id = R.id.myswitch1;
      SwitchButton myswitch1 = ViewBindings.findChildViewById(rootView, id);
      if (myswitch1 == null) {
        break missingId;
      }

      id = R.id.myswitch2;
      SwitchButton myswitch2 = ViewBindings.findChildViewById(rootView, id);
      if (myswitch2 == null) {
        break missingId;
      }

      id = R.id.myswitch3;
      SwitchButton myswitch3 = ViewBindings.findChildViewById(rootView, id);
      if (myswitch3 == null) {
        break missingId;
      }

      id = R.id.privacy;
      RelativeLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.reg_phone;
      RelativeLayout regPhone = ViewBindings.findChildViewById(rootView, id);
      if (regPhone == null) {
        break missingId;
      }

      id = R.id.reg_phone_v;
      TextView regPhoneV = ViewBindings.findChildViewById(rootView, id);
      if (regPhoneV == null) {
        break missingId;
      }

      id = R.id.rightmark;
      ImageView rightmark = ViewBindings.findChildViewById(rootView, id);
      if (rightmark == null) {
        break missingId;
      }

      id = R.id.service_term;
      RelativeLayout serviceTerm = ViewBindings.findChildViewById(rootView, id);
      if (serviceTerm == null) {
        break missingId;
      }

      id = R.id.unregister_btn;
      RelativeLayout unregisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (unregisterBtn == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, and rootView and main arrive as the same object.
      return new ActivitySettingsBinding((LinearLayout) rootView, about, cacheSize, clearCacheBtn,
          commentThis, currentVer, currentVerV, loginout, main, myheader, myswitch1, myswitch2,
          myswitch3, privacy, regPhone, regPhoneV, rightmark, serviceTerm, unregisterBtn);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so a missing
    // cache_size view yields a message ending in id/cache_size rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
