/*
 * Connects the three buttons and two texts of the dialog_voting_app layout to typed fields.
 * inflate produces the view tree and passes its root to bind. bind looks up each child in turn,
 * stores them in the private constructor, and casts the root to RelativeLayout. Any absent child
 * ends the lookup right away with a NullPointerException that carries that child's resource name.
 * No binding is ever returned with a null field.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;

public final class DialogVotingAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogVotingAppNo;

  @NonNull
  public final Button dialogVotingAppOk;

  @NonNull
  public final TextView dialogVotingAppTitle;

  /**
   * Held as a Button like the other two, and bind requires it just as strictly. A layout without
   * dialog_voting_app_tmp cannot be bound.
   */
  @NonNull
  public final Button dialogVotingAppTmp;

  @NonNull
  public final TextView dialogVotingAppTxt;

  private DialogVotingAppBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogVotingAppNo, @NonNull Button dialogVotingAppOk,
      @NonNull TextView dialogVotingAppTitle, @NonNull Button dialogVotingAppTmp,
      @NonNull TextView dialogVotingAppTxt) {
    this.rootView = rootView;
    this.dialogVotingAppNo = dialogVotingAppNo;
    this.dialogVotingAppOk = dialogVotingAppOk;
    this.dialogVotingAppTitle = dialogVotingAppTitle;
    this.dialogVotingAppTmp = dialogVotingAppTmp;
    this.dialogVotingAppTxt = dialogVotingAppTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVotingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVotingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build root layout params suited to it, while false
    // keeps the return value as the new root.
    View root = inflater.inflate(R.layout.dialog_voting_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVotingAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // dialog_voting_app_no is checked first. Its absence is reported even if later views are
      // also missing.
      id = R.id.dialog_voting_app_no;
      Button dialogVotingAppNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogVotingAppNo == null) {
        break missingId;
      }

      id = R.id.dialog_voting_app_ok;
      Button dialogVotingAppOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogVotingAppOk == null) {
        break missingId;
      }

      id = R.id.dialog_voting_app_title;
      TextView dialogVotingAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogVotingAppTitle == null) {
        break missingId;
      }

      id = R.id.dialog_voting_app_tmp;
      Button dialogVotingAppTmp = ViewBindings.findChildViewById(rootView, id);
      if (dialogVotingAppTmp == null) {
        break missingId;
      }

      id = R.id.dialog_voting_app_txt;
      TextView dialogVotingAppTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogVotingAppTxt == null) {
        break missingId;
      }

      // All five lookups succeeded here. Only the cast of the root can still fail, with
      // ClassCastException.
      return new DialogVotingAppBinding((RelativeLayout) rootView, dialogVotingAppNo,
          dialogVotingAppOk, dialogVotingAppTitle, dialogVotingAppTmp, dialogVotingAppTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
