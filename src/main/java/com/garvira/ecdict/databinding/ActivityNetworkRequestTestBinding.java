/*
 * Binds the activity_network_request_test layout. Its only required child is an EditText found by
 * id, and the root RelativeLayout itself serves as main. inflate creates the tree and calls bind,
 * which either returns the binding or throws naming the missing id.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;

public final class ActivityNetworkRequestTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText networkEditText;

  /**
   * Private; bind is the only way in, so neither view is null once an instance exists.
   */
  private ActivityNetworkRequestTestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull EditText networkEditText) {
    this.rootView = rootView;
    this.main = main;
    this.networkEditText = networkEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkRequestTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkRequestTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_network_request_test, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkRequestTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.networkEditText;
      EditText networkEditText = ViewBindings.findChildViewById(rootView, id);
      if (networkEditText == null) {
        break missingId;
      }

      return new ActivityNetworkRequestTestBinding((RelativeLayout) rootView, main, networkEditText);
    }
    // networkEditText is the only lookup that can break out, so id always equals
    // R.id.networkEditText when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
