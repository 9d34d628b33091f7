/*
 * Holds typed references to the views of the list_images layout, so callers can reach them without
 * repeated lookups. Both inflate methods end in bind, and bind can also take a view that was
 * inflated elsewhere. bind looks up nine required child ids in a fixed order and builds the object
 * only when all of them are found. If any is absent, it throws and names the first missing id. The
 * root is kept private and returned through getRoot.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;

public final class ListImagesBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is set once and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view is assigned once in the constructor, and bind rejects null for every one, so
   * none of them is null.
   */
  @NonNull
  public final ImageView afterProcessImage;

  @NonNull
  public final TextView afterProcessStatus;

  @NonNull
  public final ImageView afterProcessStatusImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout listImageLayout;

  @NonNull
  public final ImageView preProcessImage;

  @NonNull
  public final TextView preProcessStatus;

  @NonNull
  public final ImageView preProcessStatusImage;

  @NonNull
  public final ImageView processTypeImage;

  private ListImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView afterProcessImage,
      @NonNull TextView afterProcessStatus, @NonNull ImageView afterProcessStatusImage,
      @NonNull ImageView deleteImage, @NonNull LinearLayout listImageLayout,
      @NonNull ImageView preProcessImage, @NonNull TextView preProcessStatus,
      @NonNull ImageView preProcessStatusImage, @NonNull ImageView processTypeImage) {
    this.rootView = rootView;
    this.afterProcessImage = afterProcessImage;
    this.afterProcessStatus = afterProcessStatus;
    this.afterProcessStatusImage = afterProcessStatusImage;
    this.deleteImage = deleteImage;
    this.listImageLayout = listImageLayout;
    this.preProcessImage = preProcessImage;
    this.preProcessStatus = preProcessStatus;
    this.preProcessStatusImage = preProcessStatusImage;
    this.processTypeImage = processTypeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_width and layout_height are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and adds the view here itself, so the parent only
    // supplies LayoutParams; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.list_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if delete_image and pre_process_image were
      // both absent, the message names delete_image.
      id = R.id.after_process_image;
      ImageView afterProcessImage = ViewBindings.findChildViewById(rootView, id);
      if (afterProcessImage == null) {
        break missingId;
      }

      id = R.id.after_process_status;
      TextView afterProcessStatus = ViewBindings.findChildViewById(rootView, id);
      if (afterProcessStatus == null) {
        break missingId;
      }

      id = R.id.after_process_status_image;
      ImageView afterProcessStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (afterProcessStatusImage == null) {
        break missingId;
      }

      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.list_image_layout;
      LinearLayout listImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (listImageLayout == null) {
        break missingId;
      }

      id = R.id.pre_process_image;
      ImageView preProcessImage = ViewBindings.findChildViewById(rootView, id);
      if (preProcessImage == null) {
        break missingId;
      }

      id = R.id.pre_process_status;
      TextView preProcessStatus = ViewBindings.findChildViewById(rootView, id);
      if (preProcessStatus == null) {
        break missingId;
      }

      id = R.id.pre_process_status_image;
      ImageView preProcessStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (preProcessStatusImage == null) {
        break missingId;
      }

      id = R.id.process_type_image;
      ImageView processTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (processTypeImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ListImagesBinding((ConstraintLayout) rootView, afterProcessImage,
          afterProcessStatus, afterProcessStatusImage, deleteImage, listImageLayout,
          preProcessImage, preProcessStatus, preProcessStatusImage, processTypeImage);
    }
    // Reached only through a break, so id still holds the first missing id; getResourceName turns
    // it into package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
