/*
 * Wraps an inflated fragment_practice_1word_card layout as eleven typed final fields: a
 * RelativeLayout root with two RecyclerViews, text views, image views and nested relative layouts.
 * The inflate overloads create the root and pass it to bind, which can also take a root inflated
 * elsewhere. bind resolves the ids in a fixed order and returns an instance only when all eleven
 * are found; otherwise it throws naming the first absent id.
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

public final class FragmentPractice1wordCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chooseCollection;

  @NonNull
  public final RelativeLayout nextBtnOne;

  @NonNull
  public final ImageView resultGif;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView resultTranslationCn;

  @NonNull
  public final RelativeLayout resultView;

  @NonNull
  public final ImageView tipsImg;

  @NonNull
  public final ImageView tipsQuestion;

  @NonNull
  public final TextView translationCn;

  @NonNull
  public final RecyclerView wordCollection;

  @NonNull
  public final RelativeLayout wordContainer;

  /**
   * Private and called only from bind. Several parameters share types, so the argument order in
   * bind's call must follow this list exactly, or a swap compiles unnoticed.
   */
  private FragmentPractice1wordCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chooseCollection, @NonNull RelativeLayout nextBtnOne,
      @NonNull ImageView resultGif, @NonNull TextView resultTitle,
      @NonNull TextView resultTranslationCn, @NonNull RelativeLayout resultView,
      @NonNull ImageView tipsImg, @NonNull ImageView tipsQuestion, @NonNull TextView translationCn,
      @NonNull RecyclerView wordCollection, @NonNull RelativeLayout wordContainer) {
    this.rootView = rootView;
    this.chooseCollection = chooseCollection;
    this.nextBtnOne = nextBtnOne;
    this.resultGif = resultGif;
    this.resultTitle = resultTitle;
    this.resultTranslationCn = resultTranslationCn;
    this.resultView = resultView;
    this.tipsImg = tipsImg;
    this.tipsQuestion = tipsQuestion;
    this.translationCn = translationCn;
    this.wordCollection = wordCollection;
    this.wordContainer = wordContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPractice1wordCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPractice1wordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root rather than the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_practice_1word_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPractice1wordCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups stop at the first null, so if chooseCollection is absent, no other id is checked
      // and the error names chooseCollection.
      id = R.id.chooseCollection;
      RecyclerView chooseCollection = ViewBindings.findChildViewById(rootView, id);
      if (chooseCollection == null) {
        break missingId;
      }

      // Underscore ids such as next_btn_one map to camelCase fields such as nextBtnOne. An error
      // message shows the resource id name, not the field name.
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

      id = R.id.result_translation_cn;
      TextView resultTranslationCn = ViewBindings.findChildViewById(rootView, id);
      if (resultTranslationCn == null) {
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

      // tipsQuestion is the one field here with no counterpart in
      // FragmentPractice2wordCardBinding, so a layout lacking tips_question fails only this
      // binding's bind.
      id = R.id.tips_question;
      ImageView tipsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tipsQuestion == null) {
        break missingId;
      }

      id = R.id.translation_cn;
      TextView translationCn = ViewBindings.findChildViewById(rootView, id);
      if (translationCn == null) {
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

      // Reached only after all eleven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentPractice1wordCardBinding((RelativeLayout) rootView, chooseCollection,
          nextBtnOne, resultGif, resultTitle, resultTranslationCn, resultView, tipsImg, tipsQuestion,
          translationCn, wordCollection, wordContainer);
    }
    // Only a break leads here, so id is the id of the failed lookup, which getResourceName expands
    // to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
