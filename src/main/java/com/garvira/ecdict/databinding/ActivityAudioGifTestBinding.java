/*
 * Gives typed, non-null references to the views of the activity_audio_gif_test layout. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up each required
 * child by id, in field order, and either constructs the holder or throws a NullPointerException
 * naming the first id it could not find. The root LinearLayout is also exposed as main.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class ActivityAudioGifTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Button pause;

  @NonNull
  public final Button playLocal;

  @NonNull
  public final Button playNetwork;

  @NonNull
  public final Button stop;

  private ActivityAudioGifTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout main, @NonNull Button pause, @NonNull Button playLocal,
      @NonNull Button playNetwork, @NonNull Button stop) {
    this.rootView = rootView;
    this.iv = iv;
    this.main = main;
    this.pause = pause;
    this.playLocal = playLocal;
    this.playNetwork = playNetwork;
    this.stop = stop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioGifTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioGifTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs; with true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_audio_gif_test, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioGifTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out to the shared error path below, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // main names the root itself, which findChildViewById does not search, so the root is cast
      // instead; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pause;
      Button pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.playLocal;
      Button playLocal = ViewBindings.findChildViewById(rootView, id);
      if (playLocal == null) {
        break missingId;
      }

      id = R.id.playNetwork;
      Button playNetwork = ViewBindings.findChildViewById(rootView, id);
      if (playNetwork == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      return new ActivityAudioGifTestBinding((LinearLayout) rootView, iv, main, pause, playLocal,
          playNetwork, stop);
    }
    // Example: with the pause button absent, id is R.id.pause and the message ends with its full
    // resource name, in the package:type/entry form ending id/pause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
