/*
 * Connects the views of the dialog_win_coin layout to typed fields. The inflate overloads create
 * the tree and send its root to bind. bind finds four children in a set order, throws a
 * NullPointerException naming the first one missing, and otherwise builds an immutable binding
 * around a RelativeLayout root.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;

public final class DialogWinCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView winCoinImage;

  @NonNull
  public final TextView winCoinNumCoin;

  @NonNull
  public final Button winCoinOk;

  /**
   * Held as an ImageView, so it shows a drawable. Setting text on it requires changing both the
   * layout and this type.
   */
  @NonNull
  public final ImageView winCoinTitle;

  private DialogWinCoinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView winCoinImage,
      @NonNull TextView winCoinNumCoin, @NonNull Button winCoinOk,
      @NonNull ImageView winCoinTitle) {
    this.rootView = rootView;
    this.winCoinImage = winCoinImage;
    this.winCoinNumCoin = winCoinNumCoin;
    this.winCoinOk = winCoinOk;
    this.winCoinTitle = winCoinTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_win_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinCoinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The image is looked up first, then the coin count text, the button and the title. The
      // error names whichever of these is missing first.
      id = R.id.win_coin_image;
      ImageView winCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (winCoinImage == null) {
        break missingId;
      }

      id = R.id.win_coin_num_coin;
      TextView winCoinNumCoin = ViewBindings.findChildViewById(rootView, id);
      if (winCoinNumCoin == null) {
        break missingId;
      }

      id = R.id.win_coin_ok;
      Button winCoinOk = ViewBindings.findChildViewById(rootView, id);
      if (winCoinOk == null) {
        break missingId;
      }

      id = R.id.win_coin_title;
      ImageView winCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (winCoinTitle == null) {
        break missingId;
      }

      return new DialogWinCoinBinding((RelativeLayout) rootView, winCoinImage, winCoinNumCoin,
          winCoinOk, winCoinTitle);
    }
    // The resource name is resolved only on failure, so a successful bind does no name lookup at
    // all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
