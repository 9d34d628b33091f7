/*
 * Connects the text views of the dialog_one_button_long layout to typed fields. inflate builds the
 * tree and bind checks that both children exist before the private constructor stores them. If
 * either is missing, a NullPointerException naming it is thrown. The root must be a
 * RelativeLayout.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;

public final class DialogOneButtonLongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogAlertText;

  @NonNull
  public final TextView dialogAlertTitle;

  private DialogOneButtonLongBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogAlertText, @NonNull TextView dialogAlertTitle) {
    this.rootView = rootView;
    this.dialogAlertText = dialogAlertText;
    this.dialogAlertTitle = dialogAlertTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneButtonLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneButtonLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is inflated without being attached, so bind searches below it, not below the
    // parent.
    View root = inflater.inflate(R.layout.dialog_one_button_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneButtonLongBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The text is looked up before the title, so if both are missing, the error names
      // dialog_alert_text.
      id = R.id.dialog_alert_text;
      TextView dialogAlertText = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertText == null) {
        break missingId;
      }

      id = R.id.dialog_alert_title;
      TextView dialogAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertTitle == null) {
        break missingId;
      }

      return new DialogOneButtonLongBinding((RelativeLayout) rootView, dialogAlertText,
          dialogAlertTitle);
    }
    // getResourceName gives "package:type/entry", so the message shows the readable id name, not
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
