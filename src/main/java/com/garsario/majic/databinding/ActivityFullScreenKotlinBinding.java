/*
 * Finds the views of the full-screen layout once, so callers can use typed fields instead of
 * findViewById. inflate builds the view tree and hands it to bind, which looks up each required
 * child by id and throws if any is missing. The private constructor therefore only ever receives
 * views that have already been found. The root itself is cast to ConstraintLayout, so bind expects
 * a root of that type.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;

/**
 * Holds typed references to the views of R.layout.activity_full_screen_kotlin.
 * fullScreenMainLayout is the root itself, so it and getRoot() return the same object.
 */
public final class ActivityFullScreenKotlinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afterProcessText;

  @NonNull
  public final ImageView fullScreenImage;

  @NonNull
  public final ImageView fullScreenImageProceed;

  @NonNull
  public final ConstraintLayout fullScreenMainLayout;

  @NonNull
  public final ImageView fullScreenRefresh;

  @NonNull
  public final TextView preProcessText;

  /**
   * Private, so bind is the only way to get an instance, and only once every view has been found.
   */
  private ActivityFullScreenKotlinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afterProcessText, @NonNull ImageView fullScreenImage,
      @NonNull ImageView fullScreenImageProceed, @NonNull ConstraintLayout fullScreenMainLayout,
      @NonNull ImageView fullScreenRefresh, @NonNull TextView preProcessText) {
    this.rootView = rootView;
    this.afterProcessText = afterProcessText;
    this.fullScreenImage = fullScreenImage;
    this.fullScreenImageProceed = fullScreenImageProceed;
    this.fullScreenMainLayout = fullScreenMainLayout;
    this.fullScreenRefresh = fullScreenRefresh;
    this.preProcessText = preProcessText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand below, so the returned root is the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_full_screen_kotlin, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenKotlinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each missing view breaks out of this labelled block, which skips the return and falls
    // through to the throw with id still naming that view.
    missingId: {
      id = R.id.after_process_text;
      TextView afterProcessText = ViewBindings.findChildViewById(rootView, id);
      if (afterProcessText == null) {
        break missingId;
      }

      id = R.id.full_screen_image;
      ImageView fullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImage == null) {
        break missingId;
      }

      id = R.id.full_screen_image_proceed;
      ImageView fullScreenImageProceed = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageProceed == null) {
        break missingId;
      }

      // No lookup is needed here and id is not updated; a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      ConstraintLayout fullScreenMainLayout = (ConstraintLayout) rootView;

      id = R.id.full_screen_refresh;
      ImageView fullScreenRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenRefresh == null) {
        break missingId;
      }

      id = R.id.pre_process_text;
      TextView preProcessText = ViewBindings.findChildViewById(rootView, id);
      if (preProcessText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root is cast a second time for the rootView
      // field.
      return new ActivityFullScreenKotlinBinding((ConstraintLayout) rootView, afterProcessText,
          fullScreenImage, fullScreenImageProceed, fullScreenMainLayout, fullScreenRefresh,
          preProcessText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
