/*
 * Connects the views of the dialog_text_to_image layout to typed fields. The inflate overloads
 * create the view tree and pass its root to bind. bind finds four required children in a fixed
 * order and throws a NullPointerException naming the first absent one. On success, the private
 * constructor keeps them along with the root, cast to RelativeLayout.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;

public final class DialogTextToImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertInputText;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView inputText;

  /**
   * Held as an EditText, so callers can read the typed input from it. bind requires the view to be
   * an EditText or a subclass.
   */
  @NonNull
  public final EditText inputTextToImage;

  private DialogTextToImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertInputText, @NonNull Button btnOk, @NonNull TextView inputText,
      @NonNull EditText inputTextToImage) {
    this.rootView = rootView;
    this.alertInputText = alertInputText;
    this.btnOk = btnOk;
    this.inputText = inputText;
    this.inputTextToImage = inputTextToImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextToImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_to_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextToImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run from alert_input_text to input_text_to_image. When several views are missing,
      // only the earliest one is named in the error.
      id = R.id.alert_input_text;
      TextView alertInputText = ViewBindings.findChildViewById(rootView, id);
      if (alertInputText == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.input_text;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.input_text_to_image;
      EditText inputTextToImage = ViewBindings.findChildViewById(rootView, id);
      if (inputTextToImage == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, the cast throws ClassCastException even though all
      // four children were found.
      return new DialogTextToImageBinding((RelativeLayout) rootView, alertInputText, btnOk,
          inputText, inputTextToImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
