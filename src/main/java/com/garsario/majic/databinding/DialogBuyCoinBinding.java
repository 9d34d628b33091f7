/*
 * Binds the dialog_buy_coin layout, a RelativeLayout root with thirty-seven required descendant
 * views, to typed public fields. Both inflate overloads inflate the layout and pass the root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind looks the views up
 * one by one in a fixed order and stops at the first one that is absent, throwing an exception
 * that names its id. Otherwise it passes all of them positionally to the private constructor. No
 * state is shared between calls: each binding holds only the references it was built with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;

/**
 * getRoot returns the same view object that bind received, typed as RelativeLayout.
 */
public final class DialogBuyCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six buyCoinLayout fields (1, 2, 5, 6, Off1, Off2) are RelativeLayout containers; the
   * numbering skips 3 and 4, and bind requires exactly these six ids.
   */
  @NonNull
  public final RelativeLayout buyCoinLayout1;

  @NonNull
  public final RelativeLayout buyCoinLayout2;

  @NonNull
  public final RelativeLayout buyCoinLayout5;

  @NonNull
  public final RelativeLayout buyCoinLayout6;

  @NonNull
  public final RelativeLayout buyCoinLayoutOff1;

  @NonNull
  public final RelativeLayout buyCoinLayoutOff2;

  /**
   * Six title TextViews with the suffixes Blue, Golden, Green, Off1, Off2 and Silver. The Button
   * and strongBox fields use Blue, Cip, Green, Off1, Off2 and Vip instead, so a pairing between
   * titles and buttons cannot be read from the field names.
   */
  @NonNull
  public final TextView buyCoinTitleBlue;

  @NonNull
  public final TextView buyCoinTitleGolden;

  @NonNull
  public final TextView buyCoinTitleGreen;

  @NonNull
  public final TextView buyCoinTitleOff1;

  @NonNull
  public final TextView buyCoinTitleOff2;

  @NonNull
  public final TextView buyCoinTitleSilver;

  /**
   * buyDialogMain is held like any other child; nothing here places, resizes or fills it.
   */
  @NonNull
  public final ConstraintLayout buyDialogMain;

  @NonNull
  public final ImageView buySupportImage;

  /**
   * Guideline is a View subclass from ConstraintLayout, so the four guideline fields are looked up
   * and required exactly like visible widgets; removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline centerFrameGuidline;

  @NonNull
  public final Guideline centerHFrameGuidline;

  /**
   * Six Buttons; bind only finds them and sets no listeners on them.
   */
  @NonNull
  public final Button coinBlueBuy;

  @NonNull
  public final Button coinCipBuy;

  @NonNull
  public final Button coinGreenBuy;

  @NonNull
  public final Button coinOff1Buy;

  @NonNull
  public final Button coinOff2Buy;

  @NonNull
  public final Button coinVipBuy;

  /**
   * Six ImageViews whose numbering (1, 2, 5, 6, Off1, Off2) matches the buyCoinLayout fields.
   */
  @NonNull
  public final ImageView column1UnderBox;

  @NonNull
  public final ImageView column2UnderBox;

  @NonNull
  public final ImageView column5UnderBox;

  @NonNull
  public final ImageView column6UnderBox;

  @NonNull
  public final ImageView columnOff1UnderBox;

  @NonNull
  public final ImageView columnOff2UnderBox;

  @NonNull
  public final TextView storeTitle;

  /**
   * Six more ImageViews whose suffixes match the Buttons rather than the layouts.
   */
  @NonNull
  public final ImageView strongBoxBlue;

  @NonNull
  public final ImageView strongBoxCip;

  @NonNull
  public final ImageView strongBoxGreen;

  @NonNull
  public final ImageView strongBoxOff1;

  @NonNull
  public final ImageView strongBoxOff2;

  @NonNull
  public final ImageView strongBoxVip;

  @NonNull
  public final Guideline top1FrameGuidline;

  @NonNull
  public final Guideline topFrameGuidline;

  /**
   * Takes the root plus thirty-seven views positionally. Many neighbouring parameters share a type
   * (six Buttons in a row, for instance), so swapping two of them in the call from bind still
   * compiles but binds the wrong view to a field. The parameter order and the argument order in
   * bind must be kept in step.
   */
  private DialogBuyCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buyCoinLayout1, @NonNull RelativeLayout buyCoinLayout2,
      @NonNull RelativeLayout buyCoinLayout5, @NonNull RelativeLayout buyCoinLayout6,
      @NonNull RelativeLayout buyCoinLayoutOff1, @NonNull RelativeLayout buyCoinLayoutOff2,
      @NonNull TextView buyCoinTitleBlue, @NonNull TextView buyCoinTitleGolden,
      @NonNull TextView buyCoinTitleGreen, @NonNull TextView buyCoinTitleOff1,
      @NonNull TextView buyCoinTitleOff2, @NonNull TextView buyCoinTitleSilver,
      @NonNull ConstraintLayout buyDialogMain, @NonNull ImageView buySupportImage,
      @NonNull Guideline centerFrameGuidline, @NonNull Guideline centerHFrameGuidline,
      @NonNull Button coinBlueBuy, @NonNull Button coinCipBuy, @NonNull Button coinGreenBuy,
      @NonNull Button coinOff1Buy, @NonNull Button coinOff2Buy, @NonNull Button coinVipBuy,
      @NonNull ImageView column1UnderBox, @NonNull ImageView column2UnderBox,
      @NonNull ImageView column5UnderBox, @NonNull ImageView column6UnderBox,
      @NonNull ImageView columnOff1UnderBox, @NonNull ImageView columnOff2UnderBox,
      @NonNull TextView storeTitle, @NonNull ImageView strongBoxBlue,
      @NonNull ImageView strongBoxCip, @NonNull ImageView strongBoxGreen,
      @NonNull ImageView strongBoxOff1, @NonNull ImageView strongBoxOff2,
      @NonNull ImageView strongBoxVip, @NonNull Guideline top1FrameGuidline,
      @NonNull Guideline topFrameGuidline) {
    // Every field is final and set once here, so a binding never switches to views from another
    // inflation; binding a new root means calling bind again.
    this.rootView = rootView;
    this.buyCoinLayout1 = buyCoinLayout1;
    this.buyCoinLayout2 = buyCoinLayout2;
    this.buyCoinLayout5 = buyCoinLayout5;
    this.buyCoinLayout6 = buyCoinLayout6;
    this.buyCoinLayoutOff1 = buyCoinLayoutOff1;
    this.buyCoinLayoutOff2 = buyCoinLayoutOff2;
    this.buyCoinTitleBlue = buyCoinTitleBlue;
    this.buyCoinTitleGolden = buyCoinTitleGolden;
    this.buyCoinTitleGreen = buyCoinTitleGreen;
    this.buyCoinTitleOff1 = buyCoinTitleOff1;
    this.buyCoinTitleOff2 = buyCoinTitleOff2;
    this.buyCoinTitleSilver = buyCoinTitleSilver;
    this.buyDialogMain = buyDialogMain;
    this.buySupportImage = buySupportImage;
    this.centerFrameGuidline = centerFrameGuidline;
    this.centerHFrameGuidline = centerHFrameGuidline;
    this.coinBlueBuy = coinBlueBuy;
    this.coinCipBuy = coinCipBuy;
    this.coinGreenBuy = coinGreenBuy;
    this.coinOff1Buy = coinOff1Buy;
    this.coinOff2Buy = coinOff2Buy;
    this.coinVipBuy = coinVipBuy;
    this.column1UnderBox = column1UnderBox;
    this.column2UnderBox = column2UnderBox;
    this.column5UnderBox = column5UnderBox;
    this.column6UnderBox = column6UnderBox;
    this.columnOff1UnderBox = columnOff1UnderBox;
    this.columnOff2UnderBox = columnOff2UnderBox;
    this.storeTitle = storeTitle;
    this.strongBoxBlue = strongBoxBlue;
    this.strongBoxCip = strongBoxCip;
    this.strongBoxGreen = strongBoxGreen;
    this.strongBoxOff1 = strongBoxOff1;
    this.strongBoxOff2 = strongBoxOff2;
    this.strongBoxVip = strongBoxVip;
    this.top1FrameGuidline = top1FrameGuidline;
    this.topFrameGuidline = topFrameGuidline;
  }

  /**
   * Returns the root exactly as stored, with no lookup or copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it is used only to build layout params for the root. Attachment
    // happens through addView after inflation, so attachToParent true with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_buy_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyCoinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step assigns id before searching, so on a break id names exactly the view that was
    // missing. For example, if the first five layouts exist but buy_coin_layout_off2 does not, the
    // block exits at the sixth lookup and the remaining thirty-one are skipped.
    missingId: {
      id = R.id.buy_coin_layout1;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // An id placed on the root RelativeLayout therefore satisfies none of these lookups, and a
      // root that is not a ViewGroup makes this first lookup return null.
      RelativeLayout buyCoinLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout1 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout2;
      // Children of the root are searched in child order, so if two descendants share an id, the
      // one under the earlier child is the one returned.
      RelativeLayout buyCoinLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout2 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout5;
      RelativeLayout buyCoinLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout5 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout6;
      RelativeLayout buyCoinLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout6 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout_off1;
      RelativeLayout buyCoinLayoutOff1 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayoutOff1 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout_off2;
      RelativeLayout buyCoinLayoutOff2 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayoutOff2 == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_blue;
      TextView buyCoinTitleBlue = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleBlue == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_golden;
      TextView buyCoinTitleGolden = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleGolden == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_green;
      TextView buyCoinTitleGreen = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleGreen == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_off1;
      TextView buyCoinTitleOff1 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleOff1 == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_off2;
      TextView buyCoinTitleOff2 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleOff2 == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_silver;
      TextView buyCoinTitleSilver = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleSilver == null) {
        break missingId;
      }

      // buyDialogMain is searched from the root like every other id, so views under it and views
      // beside it are found the same way. Moving a view between containers in the layout does not
      // affect bind as long as its id stays.
      id = R.id.buy_dialog_main;
      ConstraintLayout buyDialogMain = ViewBindings.findChildViewById(rootView, id);
      if (buyDialogMain == null) {
        break missingId;
      }

      id = R.id.buy_support_image;
      ImageView buySupportImage = ViewBindings.findChildViewById(rootView, id);
      if (buySupportImage == null) {
        break missingId;
      }

      id = R.id.center_frame_guidline;
      Guideline centerFrameGuidline = ViewBindings.findChildViewById(rootView, id);
      if (centerFrameGuidline == null) {
        break missingId;
      }

      id = R.id.center_h_frame_guidline;
      Guideline centerHFrameGuidline = ViewBindings.findChildViewById(rootView, id);
      if (centerHFrameGuidline == null) {
        break missingId;
      }

      // This run of ids ends in _Buy with a capital B, unlike the rest; the lookup uses the
      // resource name exactly as it appears in R.id, while the field drops the underscores.
      id = R.id.coin_blue_Buy;
      Button coinBlueBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinBlueBuy == null) {
        break missingId;
      }

      id = R.id.coin_cip_Buy;
      Button coinCipBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinCipBuy == null) {
        break missingId;
      }

      id = R.id.coin_green_Buy;
      Button coinGreenBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinGreenBuy == null) {
        break missingId;
      }

      id = R.id.coin_off1_Buy;
      Button coinOff1Buy = ViewBindings.findChildViewById(rootView, id);
      if (coinOff1Buy == null) {
        break missingId;
      }

      id = R.id.coin_off2_Buy;
      Button coinOff2Buy = ViewBindings.findChildViewById(rootView, id);
      if (coinOff2Buy == null) {
        break missingId;
      }

      id = R.id.coin_vip_Buy;
      Button coinVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinVipBuy == null) {
        break missingId;
      }

      id = R.id.column1_under_box;
      ImageView column1UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (column1UnderBox == null) {
        break missingId;
      }

      id = R.id.column2_under_box;
      ImageView column2UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (column2UnderBox == null) {
        break missingId;
      }

      id = R.id.column5_under_box;
      ImageView column5UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (column5UnderBox == null) {
        break missingId;
      }

      id = R.id.column6_under_box;
      ImageView column6UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (column6UnderBox == null) {
        break missingId;
      }

      id = R.id.column_off1_under_box;
      ImageView columnOff1UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (columnOff1UnderBox == null) {
        break missingId;
      }

      id = R.id.column_off2_under_box;
      ImageView columnOff2UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (columnOff2UnderBox == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.strong_box_blue;
      ImageView strongBoxBlue = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxBlue == null) {
        break missingId;
      }

      id = R.id.strong_box_cip;
      ImageView strongBoxCip = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxCip == null) {
        break missingId;
      }

      id = R.id.strong_box_green;
      ImageView strongBoxGreen = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxGreen == null) {
        break missingId;
      }

      id = R.id.strong_box_off1;
      ImageView strongBoxOff1 = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxOff1 == null) {
        break missingId;
      }

      id = R.id.strong_box_off2;
      ImageView strongBoxOff2 = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxOff2 == null) {
        break missingId;
      }

      id = R.id.strong_box_vip;
      ImageView strongBoxVip = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxVip == null) {
        break missingId;
      }

      id = R.id.top1_frame_guidline;
      Guideline top1FrameGuidline = ViewBindings.findChildViewById(rootView, id);
      if (top1FrameGuidline == null) {
        break missingId;
      }

      id = R.id.top_frame_guidline;
      Guideline topFrameGuidline = ViewBindings.findChildViewById(rootView, id);
      if (topFrameGuidline == null) {
        break missingId;
      }

      // The root is cast only after all thirty-seven lookups pass, so a root that is a ViewGroup
      // but not a RelativeLayout gets through every lookup and fails here with ClassCastException.
      return new DialogBuyCoinBinding((RelativeLayout) rootView, buyCoinLayout1, buyCoinLayout2,
          buyCoinLayout5, buyCoinLayout6, buyCoinLayoutOff1, buyCoinLayoutOff2, buyCoinTitleBlue,
          buyCoinTitleGolden, buyCoinTitleGreen, buyCoinTitleOff1, buyCoinTitleOff2,
          buyCoinTitleSilver, buyDialogMain, buySupportImage, centerFrameGuidline,
          centerHFrameGuidline, coinBlueBuy, coinCipBuy, coinGreenBuy, coinOff1Buy, coinOff2Buy,
          coinVipBuy, column1UnderBox, column2UnderBox, column5UnderBox, column6UnderBox,
          columnOff1UnderBox, columnOff2UnderBox, storeTitle, strongBoxBlue, strongBoxCip,
          strongBoxGreen, strongBoxOff1, strongBoxOff2, strongBoxVip, top1FrameGuidline,
          topFrameGuidline);
    }
    // getResourceName turns the saved numeric id into its full package:type/entry name, so the
    // exception message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
