/*
 * Maps the views of the fragment_regroup_card layout onto typed fields, so callers reach them
 * without their own id lookups. Both inflate overloads build the view tree from that layout and
 * pass it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up each
 * required child by id in a fixed order and calls the private constructor only after every lookup
 * succeeds. An instance therefore exists only with all fields set, and its fields never change
 * after that.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class FragmentRegroupCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it comes from casting the view given to bind, so the
   * layout's top element must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null for the life of the object, because bind returns only
   * after every lookup found a view.
   */
  @NonNull
  public final RecyclerView chooseCollection;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final RelativeLayout nextBtnOne;

  @NonNull
  public final ImageView resultGif;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final ImageView resultTransImg;

  @NonNull
  public final TextView resultTranslationCn;

  @NonNull
  public final TextView resultTranslationEn;

  @NonNull
  public final RelativeLayout resultView;

  @NonNull
  public final ImageView tipsImg;

  @NonNull
  public final ImageView transImg;

  @NonNull
  public final TextView translationCn;

  @NonNull
  public final TextView translationEn;

  @NonNull
  public final RecyclerView wordCollection;

  @NonNull
  public final RelativeLayout wordContainer;

  /**
   * Private so that bind is the only way to create an instance, which keeps the all-views-found
   * rule; it stores the references as given, without checks of its own.
   */
  private FragmentRegroupCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chooseCollection, @NonNull ImageView deleteBtn,
      @NonNull RelativeLayout nextBtnOne, @NonNull ImageView resultGif,
      @NonNull TextView resultTitle, @NonNull ImageView resultTransImg,
      @NonNull TextView resultTranslationCn, @NonNull TextView resultTranslationEn,
      @NonNull RelativeLayout resultView, @NonNull ImageView tipsImg, @NonNull ImageView transImg,
      @NonNull TextView translationCn, @NonNull TextView translationEn,
      @NonNull RecyclerView wordCollection, @NonNull RelativeLayout wordContainer) {
    this.rootView = rootView;
    this.chooseCollection = chooseCollection;
    this.deleteBtn = deleteBtn;
    this.nextBtnOne = nextBtnOne;
    this.resultGif = resultGif;
    this.resultTitle = resultTitle;
    this.resultTransImg = resultTransImg;
    this.resultTranslationCn = resultTranslationCn;
    this.resultTranslationEn = resultTranslationEn;
    this.resultView = resultView;
    this.tipsImg = tipsImg;
    this.transImg = transImg;
    this.translationCn = translationCn;
    this.translationEn = translationEn;
    this.wordCollection = wordCollection;
    this.wordContainer = wordContainer;
  }

  /**
   * Returns the same root object on every call, the one held since construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is left
   * detached for the caller to add.
   */
  @NonNull
  public static FragmentRegroupCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegroupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_regroup_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegroupCardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The lookups run in the order written, with id set just before each one; for example, if
    // chooseCollection is found but deleteBtn is not, id holds R.id.deleteBtn at the break and no
    // later lookup runs.
    missingId: {
      id = R.id.chooseCollection;
      // The result type is inferred from the local variable, so a view that has this id but a
      // different class throws ClassCastException here rather than breaking out.
      RecyclerView chooseCollection = ViewBindings.findChildViewById(rootView, id);
      if (chooseCollection == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.next_btn_one;
      RelativeLayout nextBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnOne == null) {
        break missingId;
      }

      id = R.id.resultGif;
      ImageView resultGif = ViewBindings.findChildViewById(rootView, id);
      if (resultGif == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.result_trans_img;
      ImageView resultTransImg = ViewBindings.findChildViewById(rootView, id);
      if (resultTransImg == null) {
        break missingId;
      }

      id = R.id.result_translation_cn;
      TextView resultTranslationCn = ViewBindings.findChildViewById(rootView, id);
      if (resultTranslationCn == null) {
        break missingId;
      }

      id = R.id.result_translation_en;
      TextView resultTranslationEn = ViewBindings.findChildViewById(rootView, id);
      if (resultTranslationEn == null) {
        break missingId;
      }

      id = R.id.resultView;
      RelativeLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.tips_img;
      ImageView tipsImg = ViewBindings.findChildViewById(rootView, id);
      if (tipsImg == null) {
        break missingId;
      }

      id = R.id.trans_img;
      ImageView transImg = ViewBindings.findChildViewById(rootView, id);
      if (transImg == null) {
        break missingId;
      }

      id = R.id.translation_cn;
      TextView translationCn = ViewBindings.findChildViewById(rootView, id);
      if (translationCn == null) {
        break missingId;
      }

      id = R.id.translation_en;
      TextView translationEn = ViewBindings.findChildViewById(rootView, id);
      if (translationEn == null) {
        break missingId;
      }

      id = R.id.wordCollection;
      RecyclerView wordCollection = ViewBindings.findChildViewById(rootView, id);
      if (wordCollection == null) {
        break missingId;
      }

      id = R.id.wordContainer;
      RelativeLayout wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; rootView itself becomes the root
      // field.
      return new FragmentRegroupCardBinding((RelativeLayout) rootView, chooseCollection, deleteBtn,
          nextBtnOne, resultGif, resultTitle, resultTransImg, resultTranslationCn,
          resultTranslationEn, resultView, tipsImg, transImg, translationCn, translationEn,
          wordCollection, wordContainer);
    }
    // getResourceName turns the numeric id into a name of the form package:id/deleteBtn, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
