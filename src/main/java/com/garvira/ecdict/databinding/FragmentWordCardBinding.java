/*
 * Gives typed access to the views of the fragment_word_card layout, holding the root and each
 * required child in final fields. inflate creates the tree from that layout, optionally adds it to
 * a parent, and then hands it to bind. A tree built elsewhere can go straight to bind. bind finds
 * each child by id in a fixed sequence and builds the object only when none is missing; otherwise
 * it throws and names the first id that was not found.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class FragmentWordCardBinding implements ViewBinding {
  /**
   * Taken from the view given to bind by a cast, so the layout's top element has to be a
   * RelativeLayout for binding to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once the object exists, because construction happens only
   * after all lookups succeed.
   */
  @NonNull
  public final ImageView btnSpeakSentence;

  /**
   * Unlike the other speak and translate controls, which are ImageViews, this one is typed as
   * Button, so the view with that id in the layout must be a Button or a subclass.
   */
  @NonNull
  public final Button btnSpeakWord;

  @NonNull
  public final ImageView btnTransSentence;

  @NonNull
  public final LinearLayout cbtnContainer;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout nextBtnOne;

  @NonNull
  public final TextView phoneTic;

  @NonNull
  public final TextView sentenceCn;

  @NonNull
  public final TextView sentenceEn;

  @NonNull
  public final TextView translation;

  @NonNull
  public final RelativeLayout unit0;

  @NonNull
  public final RelativeLayout unit1;

  @NonNull
  public final RelativeLayout unit2;

  @NonNull
  public final TextView unit2Tips;

  @NonNull
  public final TextView word;

  @NonNull
  public final RelativeLayout wordContainer;

  /**
   * The only constructor is private and is called only from bind, so callers cannot create an
   * instance that has empty fields.
   */
  private FragmentWordCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSpeakSentence, @NonNull Button btnSpeakWord,
      @NonNull ImageView btnTransSentence, @NonNull LinearLayout cbtnContainer,
      @NonNull TextView exchange, @NonNull ImageView iv, @NonNull RelativeLayout nextBtnOne,
      @NonNull TextView phoneTic, @NonNull TextView sentenceCn, @NonNull TextView sentenceEn,
      @NonNull TextView translation, @NonNull RelativeLayout unit0, @NonNull RelativeLayout unit1,
      @NonNull RelativeLayout unit2, @NonNull TextView unit2Tips, @NonNull TextView word,
      @NonNull RelativeLayout wordContainer) {
    this.rootView = rootView;
    this.btnSpeakSentence = btnSpeakSentence;
    this.btnSpeakWord = btnSpeakWord;
    this.btnTransSentence = btnTransSentence;
    this.cbtnContainer = cbtnContainer;
    this.exchange = exchange;
    this.iv = iv;
    this.nextBtnOne = nextBtnOne;
    this.phoneTic = phoneTic;
    this.sentenceCn = sentenceCn;
    this.sentenceEn = sentenceEn;
    this.translation = translation;
    this.unit0 = unit0;
    this.unit1 = unit1;
    this.unit2 = unit2;
    this.unit2Tips = unit2Tips;
    this.word = word;
    this.wordContainer = wordContainer;
  }

  /**
   * Returns the root held since construction, the same object on each call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root has no layout params from a parent until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself; the parent,
    // when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_word_card, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // must pass a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordCardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that failed; for example, if
    // every view up to sentenceEn is found and translation is not, id is R.id.translation and
    // unit0 onward are never looked up.
    missingId: {
      id = R.id.btn_speak_sentence;
      // findChildViewById searches the views under rootView, and the target type comes from the
      // local variable, so a view with this id but another class raises ClassCastException instead
      // of breaking out.
      ImageView btnSpeakSentence = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeakSentence == null) {
        break missingId;
      }

      id = R.id.btn_speak_word;
      Button btnSpeakWord = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeakWord == null) {
        break missingId;
      }

      id = R.id.btn_trans_sentence;
      ImageView btnTransSentence = ViewBindings.findChildViewById(rootView, id);
      if (btnTransSentence == null) {
        break missingId;
      }

      id = R.id.cbtn_container;
      LinearLayout cbtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbtnContainer == null) {
        break missingId;
      }

      id = R.id.exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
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

      id = R.id.sentenceCn;
      TextView sentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceCn == null) {
        break missingId;
      }

      id = R.id.sentenceEn;
      TextView sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      id = R.id.unit0;
      RelativeLayout unit0 = ViewBindings.findChildViewById(rootView, id);
      if (unit0 == null) {
        break missingId;
      }

      id = R.id.unit1;
      RelativeLayout unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.unit2;
      RelativeLayout unit2 = ViewBindings.findChildViewById(rootView, id);
      if (unit2 == null) {
        break missingId;
      }

      id = R.id.unit2_tips;
      TextView unit2Tips = ViewBindings.findChildViewById(rootView, id);
      if (unit2Tips == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.wordContainer;
      RelativeLayout wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      // All seventeen child lookups have succeeded at this point, and the cast requires the root
      // to be a RelativeLayout.
      return new FragmentWordCardBinding((RelativeLayout) rootView, btnSpeakSentence, btnSpeakWord,
          btnTransSentence, cbtnContainer, exchange, iv, nextBtnOne, phoneTic, sentenceCn,
          sentenceEn, translation, unit0, unit1, unit2, unit2Tips, word, wordContainer);
    }
    // Converts the failing id into a resource name such as package:id/translation for the message;
    // an id with no name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
