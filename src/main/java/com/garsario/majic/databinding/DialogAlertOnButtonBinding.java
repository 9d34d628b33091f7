/*
 * Attaches typed fields to the dialog_alert_on_button layout: a RelativeLayout root with one
 * Button and two TextViews. Both inflate overloads inflate that layout and hand its root to bind.
 * bind checks each required child in turn and then either calls the private constructor or throws
 * naming the missing id. The binding only keeps references, and nothing here sets text or
 * listeners.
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

public final class DialogAlertOnButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogAlertOk;

  @NonNull
  public final TextView dialogAlertText;

  @NonNull
  public final TextView dialogAlertTitle;

  private DialogAlertOnButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogAlertOk, @NonNull TextView dialogAlertText,
      @NonNull TextView dialogAlertTitle) {
    this.rootView = rootView;
    this.dialogAlertOk = dialogAlertOk;
    this.dialogAlertText = dialogAlertText;
    this.dialogAlertTitle = dialogAlertTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertOnButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertOnButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot false lets the inflater build layout params
    // from it without adding the view; addView then attaches the root only when asked.
    View root = inflater.inflate(R.layout.dialog_alert_on_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertOnButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If dialog_alert_ok is found but dialog_alert_text is not, the break leaves id at
    // dialog_alert_text, the message names that id, and dialog_alert_title is never searched for.
    missingId: {
      id = R.id.dialog_alert_ok;
      Button dialogAlertOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertOk == null) {
        break missingId;
      }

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

      // The root is cast only after all three lookups pass, so a ViewGroup root of another type
      // fails here with ClassCastException.
      return new DialogAlertOnButtonBinding((RelativeLayout) rootView, dialogAlertOk,
          dialogAlertText, dialogAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
