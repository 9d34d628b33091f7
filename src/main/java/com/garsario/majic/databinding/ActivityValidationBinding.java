/*
 * Attaches typed fields to the views of the activity_validation layout, a FrameLayout root holding
 * one Button and one ImageView. Both inflate overloads inflate the layout and pass the root to
 * bind, which can also take a root inflated elsewhere. bind finds each required child or throws
 * naming the first absent id, and the private constructor leaves bind as the only way to create an
 * instance.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;

public final class ActivityValidationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button validateButton;

  @NonNull
  public final ImageView validationImage;

  private ActivityValidationBinding(@NonNull FrameLayout rootView,
      @NonNull Button validateButton, @NonNull ImageView validationImage) {
    this.rootView = rootView;
    this.validateButton = validateButton;
    this.validationImage = validationImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // for the root; attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.validate_button;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.validation_image;
      ImageView validationImage = ViewBindings.findChildViewById(rootView, id);
      if (validationImage == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that holds both ids but is not a FrameLayout
      // fails with ClassCastException, not with the missing-id message.
      return new ActivityValidationBinding((FrameLayout) rootView, validateButton, validationImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
