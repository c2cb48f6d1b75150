/*
 * Holds typed references to the views of the goodsitem_layout layout: a LinearLayout root, a
 * RoundImageView and a TextView. The inflate overloads build the view tree and pass its root to
 * bind. bind looks each child up by id and casts it, then either returns a new instance or throws
 * naming the first missing id. The private constructor is reached only through bind.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;
import com.william.widget.RoundImageView;

public final class GoodsitemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView goodsImg;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final LinearLayout ll1;

  private GoodsitemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView goodsImg,
      @NonNull TextView goodsTitle, @NonNull LinearLayout ll1) {
    this.rootView = rootView;
    this.goodsImg = goodsImg;
    this.goodsTitle = goodsTitle;
    this.ll1 = ll1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view; attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.goodsitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsitemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goods_img;
      RoundImageView goodsImg = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goods_title;
      TextView goodsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      // ll1 is the root cast again rather than a looked-up child, so ll1 and getRoot() return the
      // same LinearLayout object.
      LinearLayout ll1 = (LinearLayout) rootView;

      return new GoodsitemLayoutBinding((LinearLayout) rootView, goodsImg, goodsTitle, ll1);
    }
    // id still holds the id of the lookup that failed, so with goods_title missing the message
    // names that entry, ending in id/goods_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
