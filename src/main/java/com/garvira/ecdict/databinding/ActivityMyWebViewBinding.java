/*
 * Binds the activity_my_web_view layout, giving typed access to its header, progress bar and
 * WebView under a RelativeLayout root. inflate builds the tree and defers to bind. bind treats the
 * root as main, requires the other three views by id, and throws on the first one absent.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;
import com.garvira.ecdict.fendelia.MyHeader;

public final class ActivityMyWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MyHeader myheader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is ever null.
   */
  private ActivityMyWebViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull MyHeader myheader, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.main = main;
    this.myheader = myheader;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the layout root, not the parent, comes back; attaching is
    // done below, and only when asked.
    View root = inflater.inflate(R.layout.activity_my_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.myheader;
      MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
      if (myheader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityMyWebViewBinding((RelativeLayout) rootView, main, myheader, progressBar,
          webView);
    }
    // The reported name has the form "com.garvira.ecdict:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run myheader, progressBar, webView, so id names the earliest of those three that was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
