/*
 * Holds typed references to the three views of the list_process layout, the linear layout, image
 * and text. The two inflate methods inflate the layout and pass the result to bind, and bind can
 * also be called directly on an inflated view. bind looks up each required id in turn and throws,
 * naming the first one missing, before any object is built.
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

public final class ListProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout processListBack;

  @NonNull
  public final ImageView processListImage;

  @NonNull
  public final TextView processListName;

  private ListProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout processListBack, @NonNull ImageView processListImage,
      @NonNull TextView processListName) {
    this.rootView = rootView;
    this.processListBack = processListBack;
    this.processListImage = processListImage;
    this.processListName = processListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_width and layout_height attributes are not turned
   * into LayoutParams.
   */
  @NonNull
  public static ListProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added below only when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProcessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The first absent id in this order is the one reported, so a missing process_list_back
      // hides any later gaps.
      id = R.id.process_list_back;
      LinearLayout processListBack = ViewBindings.findChildViewById(rootView, id);
      if (processListBack == null) {
        break missingId;
      }

      id = R.id.process_list_image;
      ImageView processListImage = ViewBindings.findChildViewById(rootView, id);
      if (processListImage == null) {
        break missingId;
      }

      id = R.id.process_list_name;
      TextView processListName = ViewBindings.findChildViewById(rootView, id);
      if (processListName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ListProcessBinding((ConstraintLayout) rootView, processListBack, processListImage,
          processListName);
    }
    // Runs only after a break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
