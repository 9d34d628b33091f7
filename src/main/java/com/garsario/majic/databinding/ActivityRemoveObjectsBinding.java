/*
 * Binds the activity_remove_objects layout, rooted in a FrameLayout, to typed fields for its
 * title, button and validation image. inflate creates the tree and passes it to bind. bind checks
 * each required id in order and returns a binding only when all are found. Otherwise it throws
 * with the missing resource name.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;
import com.garsario.majic.helper.ValidateImageView;

public final class ActivityRemoveObjectsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, taken by cast in bind, and identical to the object getRoot returns.
   */
  @NonNull
  public final FrameLayout removeObjectLayout;

  @NonNull
  public final TextView removeObjectTitle;

  @NonNull
  public final Button validateButton;

  /**
   * Declared as ValidateImageView, so the view under validation_image must be that class, or the
   * lookup's generic cast throws ClassCastException.
   */
  @NonNull
  public final ValidateImageView validationImage;

  private ActivityRemoveObjectsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout removeObjectLayout, @NonNull TextView removeObjectTitle,
      @NonNull Button validateButton, @NonNull ValidateImageView validationImage) {
    this.rootView = rootView;
    this.removeObjectLayout = removeObjectLayout;
    this.removeObjectTitle = removeObjectTitle;
    this.validateButton = validateButton;
    this.validationImage = validationImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The layout is inflated detached and added
   * afterwards, so bind receives the layout root rather than parent.
   */
  @NonNull
  public static ActivityRemoveObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remove_objects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout. The cast runs before any lookup, so a wrong root type throws
   * ClassCastException before any missing id is reported.
   */
  @NonNull
  public static ActivityRemoveObjectsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      FrameLayout removeObjectLayout = (FrameLayout) rootView;

      id = R.id.remove_object_title;
      TextView removeObjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (removeObjectTitle == null) {
        break missingId;
      }

      id = R.id.validate_button;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.validation_image;
      ValidateImageView validationImage = ViewBindings.findChildViewById(rootView, id);
      if (validationImage == null) {
        break missingId;
      }

      return new ActivityRemoveObjectsBinding((FrameLayout) rootView, removeObjectLayout,
          removeObjectTitle, validateButton, validationImage);
    }
    // id still holds the value of the failed lookup after the break. For example, with
    // validate_button absent, the message ends in com.garsario.majic:id/validate_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
