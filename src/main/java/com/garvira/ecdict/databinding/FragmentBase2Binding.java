/*
 * Wraps an inflated fragment_base2 layout as 23 typed final view fields under a FrameLayout root:
 * image views, relative layouts, text views, one RoundImageView from an external widget library
 * and one app-defined MyHeader. The inflate overloads produce the root and delegate to bind, which
 * can also take a root inflated elsewhere. bind looks up each id in a fixed order, stops at the
 * first that is absent and throws with its resource name. Only a full set of matches reaches the
 * private constructor, so every instance holds all 23 views.
 */
package com.garvira.ecdict.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvira.ecdict.R;
import com.garvira.ecdict.fendelia.MyHeader;
import com.william.widget.RoundImageView;

public final class FragmentBase2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dot0;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  /**
   * The lookup result is cast to RoundImageView on assignment in bind. A view of another type at
   * the img id therefore fails there with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final RoundImageView img;

  @NonNull
  public final RelativeLayout loginRl;

  @NonNull
  public final RelativeLayout menu0;

  @NonNull
  public final RelativeLayout menu1;

  @NonNull
  public final RelativeLayout menu2;

  @NonNull
  public final RelativeLayout menu3;

  @NonNull
  public final RelativeLayout menu4;

  @NonNull
  public final TextView menutext0;

  @NonNull
  public final TextView menutext1;

  @NonNull
  public final TextView menutext2;

  @NonNull
  public final TextView menutext3;

  @NonNull
  public final TextView menutext4;

  /**
   * Typed as the app's MyHeader, so the view at the myheader id must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final MyHeader myheader;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Called only from bind after every lookup has returned a non-null view. Argument order must
   * match this list, since many parameters share a type and a swap would still compile.
   */
  private FragmentBase2Binding(@NonNull FrameLayout rootView, @NonNull ImageView dot0,
      @NonNull ImageView dot1, @NonNull ImageView dot2, @NonNull ImageView image0,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull RoundImageView img, @NonNull RelativeLayout loginRl,
      @NonNull RelativeLayout menu0, @NonNull RelativeLayout menu1, @NonNull RelativeLayout menu2,
      @NonNull RelativeLayout menu3, @NonNull RelativeLayout menu4, @NonNull TextView menutext0,
      @NonNull TextView menutext1, @NonNull TextView menutext2, @NonNull TextView menutext3,
      @NonNull TextView menutext4, @NonNull MyHeader myheader, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.img = img;
    this.loginRl = loginRl;
    this.menu0 = menu0;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.menu3 = menu3;
    this.menu4 = menu4;
    this.menutext0 = menutext0;
    this.menutext1 = menutext1;
    this.menutext2 = menutext2;
    this.menutext3 = menutext3;
    this.menutext4 = menutext4;
    this.myheader = myheader;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBase2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes give no parent layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent; a given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_base2, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBase2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so with both menu2 and tv1 absent
      // the error names menu2 only.
      id = R.id.dot0;
      ImageView dot0 = ViewBindings.findChildViewById(rootView, id);
      if (dot0 == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.image0;
      ImageView image0 = ViewBindings.findChildViewById(rootView, id);
      if (image0 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.loginRl;
      RelativeLayout loginRl = ViewBindings.findChildViewById(rootView, id);
      if (loginRl == null) {
        break missingId;
      }

      id = R.id.menu0;
      RelativeLayout menu0 = ViewBindings.findChildViewById(rootView, id);
      if (menu0 == null) {
        break missingId;
      }

      id = R.id.menu1;
      RelativeLayout menu1 = ViewBindings.findChildViewById(rootView, id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu2;
      RelativeLayout menu2 = ViewBindings.findChildViewById(rootView, id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu3;
      RelativeLayout menu3 = ViewBindings.findChildViewById(rootView, id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.menu4;
      RelativeLayout menu4 = ViewBindings.findChildViewById(rootView, id);
      if (menu4 == null) {
        break missingId;
      }

      id = R.id.menutext0;
      TextView menutext0 = ViewBindings.findChildViewById(rootView, id);
      if (menutext0 == null) {
        break missingId;
      }

      id = R.id.menutext1;
      TextView menutext1 = ViewBindings.findChildViewById(rootView, id);
      if (menutext1 == null) {
        break missingId;
      }

      id = R.id.menutext2;
      TextView menutext2 = ViewBindings.findChildViewById(rootView, id);
      if (menutext2 == null) {
        break missingId;
      }

      id = R.id.menutext3;
      TextView menutext3 = ViewBindings.findChildViewById(rootView, id);
      if (menutext3 == null) {
        break missingId;
      }

      id = R.id.menutext4;
      TextView menutext4 = ViewBindings.findChildViewById(rootView, id);
      if (menutext4 == null) {
        break missingId;
      }

      id = R.id.myheader;
      MyHeader myheader = ViewBindings.findChildViewById(rootView, id);
      if (myheader == null) {
        break missingId;
      }

      // tv1 and tv2 are the last lookups, so they are checked only after all the menu, image and
      // header views have been found.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentBase2Binding((FrameLayout) rootView, dot0, dot1, dot2, image0, image1,
          image2, image3, image4, img, loginRl, menu0, menu1, menu2, menu3, menu4, menutext0,
          menutext1, menutext2, menutext3, menutext4, myheader, tv1, tv2);
    }
    // Reached only through a break, so id still holds the failing lookup's id. getResourceName
    // turns it into the full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
