/*
 * Connects the buttons and texts of the dialog_two_button layout to typed fields. inflate creates
 * the tree, optionally adds it to a parent, and always hands the new root to bind. bind looks up
 * the four children in a fixed order and throws a NullPointerException naming the first missing
 * one. Otherwise it returns an immutable binding whose root is the tree's RelativeLayout.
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

public final class DialogTwoButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button twoButtonBtnNo;

  @NonNull
  public final Button twoButtonBtnYes;

  @NonNull
  public final TextView twoButtonTxtDia;

  @NonNull
  public final TextView twoButtonTxtMessage;

  private DialogTwoButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button twoButtonBtnNo, @NonNull Button twoButtonBtnYes,
      @NonNull TextView twoButtonTxtDia, @NonNull TextView twoButtonTxtMessage) {
    this.rootView = rootView;
    this.twoButtonBtnNo = twoButtonBtnNo;
    this.twoButtonBtnYes = twoButtonBtnYes;
    this.twoButtonTxtDia = twoButtonTxtDia;
    this.twoButtonTxtMessage = twoButtonTxtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
    if (attachToParent) {
      // Adding the root by hand keeps the returned binding rooted at the inflated view. A null
      // parent here causes a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id changes before every lookup, so when the block breaks, it always points at the view
      // that was not found.
      id = R.id.two_button_btn_no;
      Button twoButtonBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonBtnNo == null) {
        break missingId;
      }

      id = R.id.two_button_btn_yes;
      Button twoButtonBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonBtnYes == null) {
        break missingId;
      }

      id = R.id.two_button_txt_dia;
      TextView twoButtonTxtDia = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonTxtDia == null) {
        break missingId;
      }

      id = R.id.two_button_txt_message;
      TextView twoButtonTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonTxtMessage == null) {
        break missingId;
      }

      return new DialogTwoButtonBinding((RelativeLayout) rootView, twoButtonBtnNo, twoButtonBtnYes,
          twoButtonTxtDia, twoButtonTxtMessage);
    }
    // For example, if two_button_btn_no exists but two_button_btn_yes does not, the second check
    // breaks. The message then ends with "<package>:id/two_button_btn_yes", and the two text views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
