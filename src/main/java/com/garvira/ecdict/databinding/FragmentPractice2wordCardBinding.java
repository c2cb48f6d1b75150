/*
 * Wraps an inflated fragment_practice_2word_card layout, with a RelativeLayout root, as twelve
 * typed final view fields. Compared with FragmentPractice1wordCardBinding, it adds resultTransImg
 * and the transCollection RecyclerView and drops tipsQuestion; the other ten fields match by name
 * and type. The inflate overloads build the root and delegate to bind. bind checks each id in a
 * fixed order and either returns a full instance or throws naming the first absent id.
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

public final class FragmentPractice2wordCardBinding implements ViewBinding {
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
  public final ImageView resultTransImg;

  @NonNull
  public final TextView resultTranslationCn;

  @NonNull
  public final RelativeLayout resultView;

  @NonNull
  public final ImageView tipsImg;

  @NonNull
  public final RecyclerView transCollection;

  @NonNull
  public final TextView translationCn;

  @NonNull
  public final RecyclerView wordCollection;

  @NonNull
  public final RelativeLayout wordContainer;

  /**
   * Private and called only from bind. Three RecyclerView and three RelativeLayout parameters mean
   * an argument swap in bind's call would still compile, so the order must follow this list.
   */
  private FragmentPractice2wordCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chooseCollection, @NonNull RelativeLayout nextBtnOne,
      @NonNull ImageView resultGif, @NonNull TextView resultTitle, @NonNull ImageView resultTransImg,
      @NonNull TextView resultTranslationCn, @NonNull RelativeLayout resultView,
      @NonNull ImageView tipsImg, @NonNull RecyclerView transCollection,
      @NonNull TextView translationCn, @NonNull RecyclerView wordCollection,
      @NonNull RelativeLayout wordContainer) {
    this.rootView = rootView;
    this.chooseCollection = chooseCollection;
    this.nextBtnOne = nextBtnOne;
    this.resultGif = resultGif;
    this.resultTitle = resultTitle;
    this.resultTransImg = resultTransImg;
    this.resultTranslationCn = resultTranslationCn;
    this.resultView = resultView;
    this.tipsImg = tipsImg;
    this.transCollection = transCollection;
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
  public static FragmentPractice2wordCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPractice2wordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root, not the parent. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_practice_2word_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPractice2wordCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Each lookup leaves the block on null, so later ids go unchecked. For example, with
      // chooseCollection present but result_trans_img absent, the error names result_trans_img.
      id = R.id.chooseCollection;
      RecyclerView chooseCollection = ViewBindings.findChildViewById(rootView, id);
      if (chooseCollection == null) {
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

      // result_trans_img is stored as resultTransImg; the error message uses the resource name,
      // not the field name.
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

      id = R.id.transCollection;
      RecyclerView transCollection = ViewBindings.findChildViewById(rootView, id);
      if (transCollection == null) {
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

      // wordContainer is the last id checked, so a missing wordContainer is reported only when
      // every other view is present.
      id = R.id.wordContainer;
      RelativeLayout wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentPractice2wordCardBinding((RelativeLayout) rootView, chooseCollection,
          nextBtnOne, resultGif, resultTitle, resultTransImg, resultTranslationCn, resultView,
          tipsImg, transCollection, translationCn, wordCollection, wordContainer);
    }
    // Only a break leads here, so id is the failed lookup's id, which getResourceName expands to
    // the full package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
