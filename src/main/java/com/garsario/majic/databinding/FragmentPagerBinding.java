/*
 * Connects the views of the fragment_pager layout to typed fields. inflate creates the tree and
 * bind pulls out the parts. bind treats the root itself as the constraintLayout field, then finds
 * three children by id, throwing a NullPointerException naming the first missing one. The private
 * constructor stores the root twice, as rootView and as constraintLayout.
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

public final class FragmentPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than found among its children.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView guidDescription;

  @NonNull
  public final TextView guidTitle;

  @NonNull
  public final ImageView sectionLabel;

  private FragmentPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView guidDescription,
      @NonNull TextView guidTitle, @NonNull ImageView sectionLabel) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guidDescription = guidDescription;
    this.guidTitle = guidTitle;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is checked. The root is cast rather than
      // searched for because findChildViewById looks only below the given view.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.guid_description;
      TextView guidDescription = ViewBindings.findChildViewById(rootView, id);
      if (guidDescription == null) {
        break missingId;
      }

      id = R.id.guid_title;
      TextView guidTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidTitle == null) {
        break missingId;
      }

      id = R.id.section_label;
      ImageView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      // Every child was found by this point, so each field of the returned binding is non-null.
      return new FragmentPagerBinding((ConstraintLayout) rootView, constraintLayout,
          guidDescription, guidTitle, sectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
