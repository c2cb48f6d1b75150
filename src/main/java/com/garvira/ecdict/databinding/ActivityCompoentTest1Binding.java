/*
 * Binds the activity_compoent_test1 layout, whose root is a LinearLayout holding buttons, a
 * ScrollView, a TextView, an image and two widgets from outside libraries. inflate inflates the
 * layout and passes its root to bind. bind resolves all eleven required children by ID in a fixed
 * order and throws on the first one absent. Every field name is its ID with underscores removed
 * and the next letter capitalised, so compoent_test1_btn10 becomes compoentTest1Btn10 and
 * componentTest1_btn1 becomes componentTest1Btn1.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.garvira.ecdict.R;

import libs.checkbox.SmoothCheckBox;

/**
 * A view binding class for the ViewBinding specification
 * generated from {@code activity_compoent_test1.xml}.
 */
public final class ActivityCompoentTest1Binding implements ViewBinding {
  /**
   * Unlike the other layouts, this root is a LinearLayout, so getRoot and main are typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button compoentTest1Btn10;

  @NonNull
  public final Button compoentTest1Btn11;

  @NonNull
  public final ScrollView compoentTest1Sv1;

  @NonNull
  public final TextView compoentTest1Tv1;

  @NonNull
  public final Button componentTest1Btn1;

  @NonNull
  public final Button componentTest1Btn2;

  @NonNull
  public final Button componentTest1Btn3;

  @NonNull
  public final Button componentTest1Btn4;

  @NonNull
  public final ImageView img1;

  /**
   * Points to the same LinearLayout as rootView; bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SmoothCheckBox mycheckbox;

  @NonNull
  public final SwitchButton myswitch;

  /**
   * The constructor is private, and the arguments arrive only from bind, in the same order as the
   * constructor call there.
   */
  private ActivityCompoentTest1Binding(@NonNull LinearLayout rootView,
      @NonNull Button compoentTest1Btn10, @NonNull Button compoentTest1Btn11,
      @NonNull ScrollView compoentTest1Sv1, @NonNull TextView compoentTest1Tv1,
      @NonNull Button componentTest1Btn1, @NonNull Button componentTest1Btn2,
      @NonNull Button componentTest1Btn3, @NonNull Button componentTest1Btn4, @NonNull ImageView img1,
      @NonNull LinearLayout main, @NonNull SmoothCheckBox mycheckbox,
      @NonNull SwitchButton myswitch) {
    this.rootView = rootView;
    this.compoentTest1Btn10 = compoentTest1Btn10;
    this.compoentTest1Btn11 = compoentTest1Btn11;
    this.compoentTest1Sv1 = compoentTest1Sv1;
    this.compoentTest1Tv1 = compoentTest1Tv1;
    this.componentTest1Btn1 = componentTest1Btn1;
    this.componentTest1Btn2 = componentTest1Btn2;
    this.componentTest1Btn3 = componentTest1Btn3;
    this.componentTest1Btn4 = componentTest1Btn4;
    this.img1 = img1;
    this.main = main;
    this.mycheckbox = mycheckbox;
    this.myswitch = myswitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompoentTest1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompoentTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the LinearLayout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_compoent_test1, parent, false);
    // When the flag is true, the root is added to the parent here, so the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a LinearLayout, and its tree must contain all eleven IDs looked up
   * below; otherwise no binding object is created.
   */
  @NonNull
  public static ActivityCompoentTest1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw, with id naming that lookup.
    missingId: {
      id = R.id.compoent_test1_btn10;
      Button compoentTest1Btn10 = ViewBindings.findChildViewById(rootView, id);
      if (compoentTest1Btn10 == null) {
        break missingId;
      }

      id = R.id.compoent_test1_btn11;
      Button compoentTest1Btn11 = ViewBindings.findChildViewById(rootView, id);
      if (compoentTest1Btn11 == null) {
        break missingId;
      }

      id = R.id.compoent_test1_sv1;
      // The ScrollView is looked up by its own ID like any other child. Its type is enforced
      // through the inferred result, so another class here gives ClassCastException.
      ScrollView compoentTest1Sv1 = ViewBindings.findChildViewById(rootView, id);
      if (compoentTest1Sv1 == null) {
        break missingId;
      }

      id = R.id.compoent_test1_tv1;
      TextView compoentTest1Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (compoentTest1Tv1 == null) {
        break missingId;
      }

      id = R.id.componentTest1_btn1;
      Button componentTest1Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (componentTest1Btn1 == null) {
        break missingId;
      }

      id = R.id.componentTest1_btn2;
      Button componentTest1Btn2 = ViewBindings.findChildViewById(rootView, id);
      if (componentTest1Btn2 == null) {
        break missingId;
      }

      id = R.id.componentTest1_btn3;
      Button componentTest1Btn3 = ViewBindings.findChildViewById(rootView, id);
      if (componentTest1Btn3 == null) {
        break missingId;
      }

      id = R.id.componentTest1_btn4;
      Button componentTest1Btn4 = ViewBindings.findChildViewById(rootView, id);
      if (componentTest1Btn4 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      // The root cast does not touch id, so a non-LinearLayout root throws ClassCastException
      // rather than the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mycheckbox;
      // The library checkbox and the switch below are found the same way as the platform widgets.
      // Only their ID and class must match the layout.
      SmoothCheckBox mycheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mycheckbox == null) {
        break missingId;
      }

      id = R.id.myswitch;
      SwitchButton myswitch = ViewBindings.findChildViewById(rootView, id);
      if (myswitch == null) {
        break missingId;
      }

      // The root is cast once more for the typed rootView field, so rootView and main hold the
      // same object.
      return new ActivityCompoentTest1Binding((LinearLayout) rootView, compoentTest1Btn10,
          compoentTest1Btn11, compoentTest1Sv1, compoentTest1Tv1, componentTest1Btn1,
          componentTest1Btn2, componentTest1Btn3, componentTest1Btn4, img1, main, mycheckbox,
          myswitch);
    }
    // With several views absent, the first in lookup order is named. If both compoent_test1_sv1
    // and img1 are missing, the message ends with a name of the form
    // package:id/compoent_test1_sv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
