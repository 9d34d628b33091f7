/*
 * Connects the views of the dialog_free_coin layout to typed fields, so callers can reach them
 * without looking up ids themselves. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id and hands all of them, with the root cast to
 * RelativeLayout, to the private constructor. If a child is missing, bind stops at the first one
 * in its lookup order and throws a NullPointerException that names that resource. Instances are
 * immutable once built.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;

/**
 * Each public field holds the child found by bind and is never reassigned, so a binding stays tied
 * to a single inflated tree.
 */
public final class DialogFreeCoinBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns. bind casts it to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView freeCoinImg1;

  @NonNull
  public final ImageView freeCoinImg3;

  @NonNull
  public final TextView freeCoinTitle1;

  @NonNull
  public final TextView freeCoinTitle3;

  @NonNull
  public final TextView freeCoinTitle4;

  @NonNull
  public final ScrollView scrollFreeCoin;

  @NonNull
  public final TextView takingPointClock;

  @NonNull
  public final LinearLayout takingPointFree;

  @NonNull
  public final TextView takingPointInviteCode;

  @NonNull
  public final TextView takingPointOneThousand;

  @NonNull
  public final LinearLayout takingPointShare;

  @NonNull
  public final TextView takingPointTwentyFive;

  @NonNull
  public final TextView titleRolesDialog;

  /**
   * Private, so bind is the only way to create an instance, and no instance exists unless every
   * child was found.
   */
  private DialogFreeCoinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView freeCoinImg1,
      @NonNull ImageView freeCoinImg3, @NonNull TextView freeCoinTitle1,
      @NonNull TextView freeCoinTitle3, @NonNull TextView freeCoinTitle4,
      @NonNull ScrollView scrollFreeCoin, @NonNull TextView takingPointClock,
      @NonNull LinearLayout takingPointFree, @NonNull TextView takingPointInviteCode,
      @NonNull TextView takingPointOneThousand, @NonNull LinearLayout takingPointShare,
      @NonNull TextView takingPointTwentyFive, @NonNull TextView titleRolesDialog) {
    this.rootView = rootView;
    this.freeCoinImg1 = freeCoinImg1;
    this.freeCoinImg3 = freeCoinImg3;
    this.freeCoinTitle1 = freeCoinTitle1;
    this.freeCoinTitle3 = freeCoinTitle3;
    this.freeCoinTitle4 = freeCoinTitle4;
    this.scrollFreeCoin = scrollFreeCoin;
    this.takingPointClock = takingPointClock;
    this.takingPointFree = takingPointFree;
    this.takingPointInviteCode = takingPointInviteCode;
    this.takingPointOneThousand = takingPointOneThousand;
    this.takingPointShare = takingPointShare;
    this.takingPointTwentyFive = takingPointTwentyFive;
    this.titleRolesDialog = titleRolesDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot resolve the root's layout_ attributes against any
    // parent, so the caller must size the root when it places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the new root rather than the parent.
    // bind needs that root, because it searches below whatever view it is given.
    View root = inflater.inflate(R.layout.dialog_free_coin, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeCoinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Falling out of this block through any break skips the return and lands on the throw below.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. Java's
      // definite-assignment rule also needs it set on every path that reaches the throw.
      id = R.id.free_coin_img1;
      ImageView freeCoinImg1 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinImg1 == null) {
        break missingId;
      }

      id = R.id.free_coin_img3;
      ImageView freeCoinImg3 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinImg3 == null) {
        break missingId;
      }

      id = R.id.free_coin_title1;
      TextView freeCoinTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinTitle1 == null) {
        break missingId;
      }

      id = R.id.free_coin_title3;
      TextView freeCoinTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinTitle3 == null) {
        break missingId;
      }

      id = R.id.free_coin_title4;
      TextView freeCoinTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinTitle4 == null) {
        break missingId;
      }

      id = R.id.scroll_free_coin;
      ScrollView scrollFreeCoin = ViewBindings.findChildViewById(rootView, id);
      if (scrollFreeCoin == null) {
        break missingId;
      }

      id = R.id.taking_point_clock;
      TextView takingPointClock = ViewBindings.findChildViewById(rootView, id);
      if (takingPointClock == null) {
        break missingId;
      }

      id = R.id.taking_point_free;
      LinearLayout takingPointFree = ViewBindings.findChildViewById(rootView, id);
      if (takingPointFree == null) {
        break missingId;
      }

      id = R.id.taking_point_invite_code;
      TextView takingPointInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (takingPointInviteCode == null) {
        break missingId;
      }

      id = R.id.taking_point_one_thousand;
      TextView takingPointOneThousand = ViewBindings.findChildViewById(rootView, id);
      if (takingPointOneThousand == null) {
        break missingId;
      }

      id = R.id.taking_point_share;
      LinearLayout takingPointShare = ViewBindings.findChildViewById(rootView, id);
      if (takingPointShare == null) {
        break missingId;
      }

      id = R.id.taking_point_twenty_five;
      TextView takingPointTwentyFive = ViewBindings.findChildViewById(rootView, id);
      if (takingPointTwentyFive == null) {
        break missingId;
      }

      id = R.id.title_roles_dialog;
      TextView titleRolesDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleRolesDialog == null) {
        break missingId;
      }

      // The cast is not checked, so a root that is not a RelativeLayout throws ClassCastException
      // instead of the missing-view error.
      return new DialogFreeCoinBinding((RelativeLayout) rootView, freeCoinImg1, freeCoinImg3,
          freeCoinTitle1, freeCoinTitle3, freeCoinTitle4, scrollFreeCoin, takingPointClock,
          takingPointFree, takingPointInviteCode, takingPointOneThousand, takingPointShare,
          takingPointTwentyFive, titleRolesDialog);
    }
    // For example, if free_coin_title3 is absent, id holds R.id.free_coin_title3 and the message
    // ends with "<package>:id/free_coin_title3". A missing img1 would be reported instead, because
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
