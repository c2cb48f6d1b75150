/*
 * Gathers the views of the activity_login layout, rooted at a RelativeLayout, into one object with
 * final fields. inflate builds the tree from the resource and passes the root to bind. bind looks
 * up nine descendants by id in a fixed order and throws on the first absent one, so a binding
 * never holds a null field. The root is kept twice, in the private rootView returned by getRoot
 * and in the public main.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;
import com.garvira.ecdict.fendelia.MyHeader;
import com.william.widget.RoundImageView;

import libs.checkbox.SmoothCheckBox;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edittext1;

  @NonNull
  public final LinearLayout etView;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SmoothCheckBox mycheckbox;

  @NonNull
  public final MyHeader myheader;

  @NonNull
  public final RoundImageView newsitemImg;

  @NonNull
  public final TextView tips00;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText edittext1,
      @NonNull LinearLayout etView, @NonNull TextView getCode, @NonNull RelativeLayout main,
      @NonNull SmoothCheckBox mycheckbox, @NonNull MyHeader myheader,
      @NonNull RoundImageView newsitemImg, @NonNull TextView tips00, @NonNull TextView tips1,
      @NonNull TextView tips2) {
    this.rootView = rootView;
    this.edittext1 = edittext1;
    this.etView = etView;
    this.getCode = getCode;
    this.main = main;
    this.mycheckbox = mycheckbox;
    this.myheader = myheader;
    this.newsitemImg = newsitemImg;
    this.tips00 = tips00;
    this.tips1 = tips1;
    this.tips2 = tips2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so the parent only informs the layout params; addView
    // below attaches the view when asked, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching and breaks on null, so the throw below reports
    // the first missing view in this order; with et_view and tips1 both absent, the message names
    // et_view.
    missingId: {
      id = R.id.edittext_1;
      // findChildViewById returns null when no descendant of rootView has the id.
      EditText edittext1 = ViewBindings.findChildViewById(rootView, id);
      if (edittext1 == null) {
        break missingId;
      }

      id = R.id.et_view;
      LinearLayout etView = ViewBindings.findChildViewById(rootView, id);
      if (etView == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a RelativeLayout
      // throws ClassCastException here even if later views are missing.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mycheckbox;
      SmoothCheckBox mycheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mycheckbox == null) {
        break missingId;
      }

      id = R.id.myheader;
      MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
      if (myheader == null) {
        break missingId;
      }

      id = R.id.newsitem_img;
      RoundImageView newsitemImg = ViewBindings.findChildViewById(rootView, id);
      if (newsitemImg == null) {
        break missingId;
      }

      id = R.id.tips00;
      TextView tips00 = ViewBindings.findChildViewById(rootView, id);
      if (tips00 == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, edittext1, etView, getCode, main,
          mycheckbox, myheader, newsitemImg, tips00, tips1, tips2);
    }
    // getResourceName gives the full name appended to the message, e.g.
    // "com.garvira.ecdict:id/tips2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
