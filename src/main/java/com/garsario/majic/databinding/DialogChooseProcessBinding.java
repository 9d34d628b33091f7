/*
 * Attaches typed fields to the dialog_choose_process layout: a RelativeLayout root holding a title
 * TextView and a RecyclerView. Either inflate overload leads to bind, which requires both children
 * and throws naming whichever id is missing first. The RecyclerView is returned as found, with no
 * adapter or layout manager set here.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;

public final class DialogChooseProcessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseProcessTitle;

  @NonNull
  public final RecyclerView dialogProcessList;

  private DialogChooseProcessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseProcessTitle, @NonNull RecyclerView dialogProcessList) {
    this.rootView = rootView;
    this.chooseProcessTitle = chooseProcessTitle;
    this.dialogProcessList = dialogProcessList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; when attachToParent is
    // true it must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_choose_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseProcessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.choose_process_title;
      // findChildViewById searches only beneath the root. A root that is not a ViewGroup therefore
      // makes this first lookup return null, and the message then names choose_process_title.
      TextView chooseProcessTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseProcessTitle == null) {
        break missingId;
      }

      id = R.id.dialog_process_list;
      RecyclerView dialogProcessList = ViewBindings.findChildViewById(rootView, id);
      if (dialogProcessList == null) {
        break missingId;
      }

      // Casting after both lookups means a ViewGroup root of another type fails here with
      // ClassCastException.
      return new DialogChooseProcessBinding((RelativeLayout) rootView, chooseProcessTitle,
          dialogProcessList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
