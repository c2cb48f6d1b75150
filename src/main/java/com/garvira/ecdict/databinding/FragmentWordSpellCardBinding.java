/*
 * Binds the fragment_word_spell_card layout to typed fields for its required child views, with the
 * layout's RelativeLayout root kept privately. The inflate overloads create the tree, attach it to
 * a parent if asked, and always finish in bind. bind also accepts a tree that is already built,
 * and it searches for each child by id in turn. The private constructor runs only after the final
 * lookup succeeds, so a missing view stops binding with an exception that names the first id not
 * found.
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

public final class FragmentWordSpellCardBinding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, so the layout root must be a RelativeLayout or
   * bind fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields below hold views found under the root and are non-null for as long as the
   * object exists.
   */
  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView btnSpeakWord;

  /**
   * Typed as plain View, so whatever view class carries center_base in the layout binds without a
   * type mismatch.
   */
  @NonNull
  public final View centerBase;

  @NonNull
  public final RecyclerView chooseCollection;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final RelativeLayout nextBtnOne;

  @NonNull
  public final TextView phoneTic;

  @NonNull
  public final ImageView resultGif;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final RelativeLayout resultView;

  @NonNull
  public final ImageView rightAnswerIcons;

  @NonNull
  public final RelativeLayout rightAnswerLayout;

  @NonNull
  public final TextView rightAnswerValue;

  @NonNull
  public final TextView translation;

  @NonNull
  public final RelativeLayout translationUnit;

  @NonNull
  public final RecyclerView wordCollection;

  @NonNull
  public final RelativeLayout wordContainer;

  /**
   * Private, so instances come only from bind, after every required view has been found; the
   * arguments are stored as given.
   */
  private FragmentWordSpellCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnInfo, @NonNull ImageView btnSpeakWord, @NonNull View centerBase,
      @NonNull RecyclerView chooseCollection, @NonNull ImageView deleteBtn,
      @NonNull RelativeLayout nextBtnOne, @NonNull TextView phoneTic, @NonNull ImageView resultGif,
      @NonNull TextView resultTitle, @NonNull RelativeLayout resultView,
      @NonNull ImageView rightAnswerIcons, @NonNull RelativeLayout rightAnswerLayout,
      @NonNull TextView rightAnswerValue, @NonNull TextView translation,
      @NonNull RelativeLayout translationUnit, @NonNull RecyclerView wordCollection,
      @NonNull RelativeLayout wordContainer) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnSpeakWord = btnSpeakWord;
    this.centerBase = centerBase;
    this.chooseCollection = chooseCollection;
    this.deleteBtn = deleteBtn;
    this.nextBtnOne = nextBtnOne;
    this.phoneTic = phoneTic;
    this.resultGif = resultGif;
    this.resultTitle = resultTitle;
    this.resultView = resultView;
    this.rightAnswerIcons = rightAnswerIcons;
    this.rightAnswerLayout = rightAnswerLayout;
    this.rightAnswerValue = rightAnswerValue;
    this.translation = translation;
    this.translationUnit = translationUnit;
    this.wordCollection = wordCollection;
    this.wordContainer = wordContainer;
  }

  /**
   * Gives back the root held since construction, the same object each time.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the returned root is detached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static FragmentWordSpellCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordSpellCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout's own root; a non-null parent
    // is used only to build layout params for it.
    View root = inflater.inflate(R.layout.fragment_word_spell_card, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordSpellCardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups follow the order written, and id is updated before each one; for example, if
    // btn_info and btn_speak_word are found but center_base is missing, the break leaves id as
    // R.id.center_base and chooseCollection is never searched.
    missingId: {
      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_speak_word;
      ImageView btnSpeakWord = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeakWord == null) {
        break missingId;
      }

      id = R.id.center_base;
      // Because the target type is View, this lookup fails only when the id is absent. The typed
      // lookups around it can also throw ClassCastException when the found view has another class.
      View centerBase = ViewBindings.findChildViewById(rootView, id);
      if (centerBase == null) {
        break missingId;
      }

      id = R.id.chooseCollection;
      // The result type is inferred from the local variable, so a view with this id that is not a
      // RecyclerView throws ClassCastException here rather than breaking out.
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

      id = R.id.phoneTic;
      TextView phoneTic = ViewBindings.findChildViewById(rootView, id);
      if (phoneTic == null) {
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

      id = R.id.resultView;
      RelativeLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.rightAnswerIcons;
      ImageView rightAnswerIcons = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerIcons == null) {
        break missingId;
      }

      id = R.id.rightAnswerLayout;
      RelativeLayout rightAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerLayout == null) {
        break missingId;
      }

      id = R.id.rightAnswerValue;
      TextView rightAnswerValue = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerValue == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      id = R.id.translation_unit;
      RelativeLayout translationUnit = ViewBindings.findChildViewById(rootView, id);
      if (translationUnit == null) {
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

      // Reached only when all seventeen children were found; the root is cast again so it can be
      // stored as a RelativeLayout.
      return new FragmentWordSpellCardBinding((RelativeLayout) rootView, btnInfo, btnSpeakWord,
          centerBase, chooseCollection, deleteBtn, nextBtnOne, phoneTic, resultGif, resultTitle,
          resultView, rightAnswerIcons, rightAnswerLayout, rightAnswerValue, translation,
          translationUnit, wordCollection, wordContainer);
    }
    // Produces a name like package:id/center_base for the message; if the id has no resource name,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as a NullPointerException that carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
