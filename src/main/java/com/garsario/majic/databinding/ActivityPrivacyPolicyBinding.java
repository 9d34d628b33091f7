/*
 * Binds the activity_privacy_policy layout, a ConstraintLayout root holding a button and two text
 * views, to a typed object. The inflate methods create the tree and hand it to bind. bind looks
 * the children up by id and either returns the binding or throws, naming the first id it did not
 * find.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind assigns it by cast, not by searching.
   */
  @NonNull
  public final ConstraintLayout loginForm;

  @NonNull
  public final Button privacyBtn;

  @NonNull
  public final TextView privacyTitle;

  @NonNull
  public final TextView privacyTxt;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loginForm, @NonNull Button privacyBtn,
      @NonNull TextView privacyTitle, @NonNull TextView privacyTxt) {
    this.rootView = rootView;
    this.loginForm = loginForm;
    this.privacyBtn = privacyBtn;
    this.privacyTitle = privacyTitle;
    this.privacyTxt = privacyTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * privacy_btn, privacy_title and privacy_txt are checked in that order, and the first absent one
   * is the one reported.
   */
  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout loginForm = (ConstraintLayout) rootView;

      id = R.id.privacy_btn;
      Button privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.privacy_title;
      TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      id = R.id.privacy_txt;
      TextView privacyTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyTxt == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as loginForm.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, loginForm, privacyBtn,
          privacyTitle, privacyTxt);
    }
    // The message carries the full resource name, such as
    // "com.garsario.majic:id/privacy_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as fatal, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
