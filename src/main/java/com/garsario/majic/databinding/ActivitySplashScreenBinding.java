/*
 * Binds the activity_splash_screen layout to typed fields under a ConstraintLayout root: a
 * register button, a FrameLayout container, an icon and two texts. Instances come only from bind,
 * which callers reach directly or through inflate. inflate first inflates the resource detached
 * and optionally attaches it to a parent. bind searches for each child id in order and throws on
 * the first absent one, so any returned binding has every field set.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button enterRegisterBtn;

  /**
   * Looked up as a FrameLayout. A different view type under fragment_login fails the generic cast
   * in bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout fragmentLogin;

  @NonNull
  public final ImageView majicIcon;

  @NonNull
  public final TextView majicSplashText;

  @NonNull
  public final TextView majicSplashText2;

  /**
   * The root itself, not a child: bind fills it by cast, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout splashMainLayout;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button enterRegisterBtn, @NonNull FrameLayout fragmentLogin,
      @NonNull ImageView majicIcon, @NonNull TextView majicSplashText,
      @NonNull TextView majicSplashText2, @NonNull ConstraintLayout splashMainLayout) {
    this.rootView = rootView;
    this.enterRegisterBtn = enterRegisterBtn;
    this.fragmentLogin = fragmentLogin;
    this.majicIcon = majicIcon;
    this.majicSplashText = majicSplashText;
    this.majicSplashText2 = majicSplashText2;
    this.splashMainLayout = splashMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView is called on
   * null.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root, which is what bind expects. A non-null parent
    // still supplies layout params matching that parent's type.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast comes after all five child lookups, so a missing
   * child is reported before a wrong root type is detected.
   */
  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Check order decides the report. If majic_icon and majic_splash_text2 are both missing, the
      // search stops at majic_icon.
      id = R.id.enter_register_btn;
      Button enterRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterRegisterBtn == null) {
        break missingId;
      }

      id = R.id.fragment_login;
      FrameLayout fragmentLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogin == null) {
        break missingId;
      }

      id = R.id.majic_icon;
      ImageView majicIcon = ViewBindings.findChildViewById(rootView, id);
      if (majicIcon == null) {
        break missingId;
      }

      id = R.id.majic_splash_text;
      TextView majicSplashText = ViewBindings.findChildViewById(rootView, id);
      if (majicSplashText == null) {
        break missingId;
      }

      id = R.id.majic_splash_text2;
      TextView majicSplashText2 = ViewBindings.findChildViewById(rootView, id);
      if (majicSplashText2 == null) {
        break missingId;
      }

      ConstraintLayout splashMainLayout = (ConstraintLayout) rootView;

      // rootView and splashMainLayout receive the same cast object.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, enterRegisterBtn,
          fragmentLogin, majicIcon, majicSplashText, majicSplashText2, splashMainLayout);
    }
    // For example, an absent fragment_login yields "Missing required view with ID:
    // com.garsario.majic:id/fragment_login".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never see a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
