/*
 * Collects the views of the activity_imui layout into one object with final fields, whose root is
 * a RelativeLayout. Callers either inflate the layout, which creates the view tree and passes it
 * to bind, or call bind on a tree they already hold. bind looks up sixteen descendants by id, one
 * after another, and stops at the first absent one by throwing a NullPointerException that names
 * it, so a returned binding has every field set. No field named main holds the root; it is reached
 * only through getRoot.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;
import com.garvira.ecdict.fendelia.MyHeader;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.william.widget.RoundImageView;

public final class ActivityImuiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the RecyclerView found under chat_list; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ClassicsHeader classHeader;

  /**
   * Typed as plain View, so bind accepts any view with the divider1 id, whatever its class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final RelativeLayout goodsDetailsBtnContainer;

  @NonNull
  public final RoundImageView goodsImg;

  @NonNull
  public final TextView goodsOrOrderDetails;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsPriceFlag;

  @NonNull
  public final RelativeLayout goodsPriceFlagContainer;

  @NonNull
  public final RelativeLayout itemImgRl;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout itemNameRl;

  @NonNull
  public final MyHeader myheader;

  @NonNull
  public final RelativeLayout orderDetails;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Also a plain View: any view class carrying reply_layout satisfies bind.
   */
  @NonNull
  public final View replyLayout;

  private ActivityImuiBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView chatList,
      @NonNull ClassicsHeader classHeader, @NonNull View divider1,
      @NonNull RelativeLayout goodsDetailsBtnContainer, @NonNull RoundImageView goodsImg,
      @NonNull TextView goodsOrOrderDetails, @NonNull TextView goodsPrice,
      @NonNull TextView goodsPriceFlag, @NonNull RelativeLayout goodsPriceFlagContainer,
      @NonNull RelativeLayout itemImgRl, @NonNull TextView itemName,
      @NonNull RelativeLayout itemNameRl, @NonNull MyHeader myheader,
      @NonNull RelativeLayout orderDetails, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View replyLayout) {
    // The fields are final and set only here, so a binding keeps pointing at the views found by
    // bind for its whole life.
    this.rootView = rootView;
    this.chatList = chatList;
    this.classHeader = classHeader;
    this.divider1 = divider1;
    this.goodsDetailsBtnContainer = goodsDetailsBtnContainer;
    this.goodsImg = goodsImg;
    this.goodsOrOrderDetails = goodsOrOrderDetails;
    this.goodsPrice = goodsPrice;
    this.goodsPriceFlag = goodsPriceFlag;
    this.goodsPriceFlagContainer = goodsPriceFlagContainer;
    this.itemImgRl = itemImgRl;
    this.itemName = itemName;
    this.itemNameRl = itemNameRl;
    this.myheader = myheader;
    this.orderDetails = orderDetails;
    this.refreshLayout = refreshLayout;
    this.replyLayout = replyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityImuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater shape the layout params from it while
    // leaving the view detached, and attaching is done just below. attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_imui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImuiBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out to the throw below, skipping the constructor, and id
    // still holds the id of that lookup.
    missingId: {
      id = R.id.chat_list;
      // findChildViewById returns null when no descendant of rootView carries the id; only that
      // null case leads to the error.
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.classHeader;
      ClassicsHeader classHeader = ViewBindings.findChildViewById(rootView, id);
      if (classHeader == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.goods_details_btn_container;
      RelativeLayout goodsDetailsBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsBtnContainer == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if goods_img and item_name are both absent, the error
      // names goods_img and item_name is never checked.
      id = R.id.goods_img;
      RoundImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goodsOrOrderDetails;
      TextView goodsOrOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (goodsOrOrderDetails == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_price_flag;
      TextView goodsPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceFlag == null) {
        break missingId;
      }

      id = R.id.goods_price_flag_container;
      RelativeLayout goodsPriceFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceFlagContainer == null) {
        break missingId;
      }

      id = R.id.item_img_rl;
      RelativeLayout itemImgRl = ViewBindings.findChildViewById(rootView, id);
      if (itemImgRl == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_name_rl;
      RelativeLayout itemNameRl = ViewBindings.findChildViewById(rootView, id);
      if (itemNameRl == null) {
        break missingId;
      }

      id = R.id.myheader;
      MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
      if (myheader == null) {
        break missingId;
      }

      id = R.id.orderDetails;
      RelativeLayout orderDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      View replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after every lookup has succeeded.
      return new ActivityImuiBinding((RelativeLayout) rootView, chatList, classHeader, divider1,
          goodsDetailsBtnContainer, goodsImg, goodsOrOrderDetails, goodsPrice, goodsPriceFlag,
          goodsPriceFlagContainer, itemImgRl, itemName, itemNameRl, myheader, orderDetails,
          refreshLayout, replyLayout);
    }
    // For example, this gives "com.garvira.ecdict:id/reply_layout" when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
