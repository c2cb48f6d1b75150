/*
 * Binds the goodsimgs_layout view tree, whose root is a ConstraintLayout, to typed fields for
 * three required children and the root. inflate builds the tree and passes it to bind, and bind
 * also works on an existing tree. Each child is found by id in turn, and the first one missing
 * ends binding with an exception naming it. The root fills both the private rootView field and the
 * public goodsMain field.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;
import com.william.widget.RoundImageView;

public final class GoodsimgsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsFlagAdd;

  @NonNull
  public final ConstraintLayout goodsFlagRemove;

  /**
   * Typed as the custom RoundImageView, so the goods_img view in the layout must be of that class
   * or binding throws ClassCastException.
   */
  @NonNull
  public final RoundImageView goodsImg;

  @NonNull
  public final ConstraintLayout goodsMain;

  private GoodsimgsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsFlagAdd, @NonNull ConstraintLayout goodsFlagRemove,
      @NonNull RoundImageView goodsImg, @NonNull ConstraintLayout goodsMain) {
    this.rootView = rootView;
    this.goodsFlagAdd = goodsFlagAdd;
    this.goodsFlagRemove = goodsFlagRemove;
    this.goodsImg = goodsImg;
    this.goodsMain = goodsMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsimgsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsimgsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout root; when attachToParent is true, parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.goodsimgs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsimgsLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.goods_flag_add;
      TextView goodsFlagAdd = ViewBindings.findChildViewById(rootView, id);
      if (goodsFlagAdd == null) {
        break missingId;
      }

      id = R.id.goods_flag_remove;
      ConstraintLayout goodsFlagRemove = ViewBindings.findChildViewById(rootView, id);
      if (goodsFlagRemove == null) {
        break missingId;
      }

      id = R.id.goods_img;
      RoundImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      // The root itself serves as goodsMain, so no lookup or missing-id check is done for it, and
      // goodsMain and getRoot() are the same object.
      ConstraintLayout goodsMain = (ConstraintLayout) rootView;

      return new GoodsimgsLayoutBinding((ConstraintLayout) rootView, goodsFlagAdd,
          goodsFlagRemove, goodsImg, goodsMain);
    }
    // id names the first of the three children that was not found, as a name like
    // package:id/goods_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
