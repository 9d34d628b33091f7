/*
 * Wraps the activity_main layout so callers reach each of its widgets through a typed final field
 * instead of repeated lookups. Callers either inflate the layout through one of the inflate
 * methods, which hand the new tree to bind, or pass an already inflated tree to bind directly.
 * bind looks every required child up by id in a fixed order and builds the object only once all
 * are found. The first absent id ends the search with an exception that names it. After
 * construction the binding holds no mutable state, and its fields point at views inside the tree
 * that getRoot returns.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.majic.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind passes the same cast object for this field and for
   * mainActivityLayout, so the two are identical.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomFrameGuidline;

  @NonNull
  public final Guideline bottomFrameGuidline2;

  @NonNull
  public final ImageView coinMain;

  @NonNull
  public final ImageView guidMainPage;

  @NonNull
  public final ListView imageList;

  @NonNull
  public final Guideline leftFrameGuidline;

  /**
   * Never looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainActivityLayout;

  @NonNull
  public final ImageView mainAddImage;

  @NonNull
  public final LinearLayout mainBottomBar;

  @NonNull
  public final ImageView mainGiftImage;

  @NonNull
  public final ImageView mainGuidImage;

  @NonNull
  public final ImageView mainPlusCoin;

  @NonNull
  public final ImageView mainPlusTypeUser;

  @NonNull
  public final ImageView mainShoppingCoin;

  @NonNull
  public final TextView mainTypeUserDate;

  @NonNull
  public final ImageView mainTypeUserImg;

  @NonNull
  public final TextView mainUserPoint;

  @NonNull
  public final Guideline rightFrameGuidline;

  @NonNull
  public final TextView serverMessage;

  @NonNull
  public final Guideline topFrameGuidline;

  @NonNull
  public final LinearLayout userCoinLayout;

  @NonNull
  public final LinearLayout userInformationLayout;

  @NonNull
  public final LinearLayout userTypeLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomFrameGuidline, @NonNull Guideline bottomFrameGuidline2,
      @NonNull ImageView coinMain, @NonNull ImageView guidMainPage, @NonNull ListView imageList,
      @NonNull Guideline leftFrameGuidline, @NonNull ConstraintLayout mainActivityLayout,
      @NonNull ImageView mainAddImage, @NonNull LinearLayout mainBottomBar,
      @NonNull ImageView mainGiftImage, @NonNull ImageView mainGuidImage,
      @NonNull ImageView mainPlusCoin, @NonNull ImageView mainPlusTypeUser,
      @NonNull ImageView mainShoppingCoin, @NonNull TextView mainTypeUserDate,
      @NonNull ImageView mainTypeUserImg, @NonNull TextView mainUserPoint,
      @NonNull Guideline rightFrameGuidline, @NonNull TextView serverMessage,
      @NonNull Guideline topFrameGuidline, @NonNull LinearLayout userCoinLayout,
      @NonNull LinearLayout userInformationLayout, @NonNull LinearLayout userTypeLayout) {
    this.rootView = rootView;
    this.bottomFrameGuidline = bottomFrameGuidline;
    this.bottomFrameGuidline2 = bottomFrameGuidline2;
    this.coinMain = coinMain;
    this.guidMainPage = guidMainPage;
    this.imageList = imageList;
    this.leftFrameGuidline = leftFrameGuidline;
    this.mainActivityLayout = mainActivityLayout;
    this.mainAddImage = mainAddImage;
    this.mainBottomBar = mainBottomBar;
    this.mainGiftImage = mainGiftImage;
    this.mainGuidImage = mainGuidImage;
    this.mainPlusCoin = mainPlusCoin;
    this.mainPlusTypeUser = mainPlusTypeUser;
    this.mainShoppingCoin = mainShoppingCoin;
    this.mainTypeUserDate = mainTypeUserDate;
    this.mainTypeUserImg = mainTypeUserImg;
    this.mainUserPoint = mainUserPoint;
    this.rightFrameGuidline = rightFrameGuidline;
    this.serverMessage = serverMessage;
    this.topFrameGuidline = topFrameGuidline;
    this.userCoinLayout = userCoinLayout;
    this.userInformationLayout = userInformationLayout;
    this.userTypeLayout = userTypeLayout;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers get the layout
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent. The root therefore gets no layout params derived from a
   * parent, and attaching it is left to the caller.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than parent. A non-null parent still lets the inflater give that root layout
    // params suited to the parent's type.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching here, after inflation, keeps root as the view handed to bind. Attaching during
    // inflation would return parent instead, and bind would then cast and search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout makes bind throw, so both inflate overloads can end
    // in a NullPointerException.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. Its root must be a ConstraintLayout, or the casts throw
   * ClassCastException once the earlier lookups have passed. If the root is not a ViewGroup at
   * all, every child search returns null and bottom_frame_guidline is reported.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which id is reported. For example, with
      // both coin_main and image_list absent, the block breaks at coin_main and image_list is
      // never searched.
      id = R.id.bottom_frame_guidline;
      Guideline bottomFrameGuidline = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameGuidline == null) {
        break missingId;
      }

      id = R.id.bottom_frame_guidline2;
      Guideline bottomFrameGuidline2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameGuidline2 == null) {
        break missingId;
      }

      id = R.id.coin_main;
      ImageView coinMain = ViewBindings.findChildViewById(rootView, id);
      if (coinMain == null) {
        break missingId;
      }

      id = R.id.guid_main_page;
      ImageView guidMainPage = ViewBindings.findChildViewById(rootView, id);
      if (guidMainPage == null) {
        break missingId;
      }

      id = R.id.image_list;
      // The lookup's generic result is cast to the assigned type. A view with this id that is not
      // a ListView therefore fails with ClassCastException here rather than being reported as
      // missing.
      ListView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.left_frame_guidline;
      Guideline leftFrameGuidline = ViewBindings.findChildViewById(rootView, id);
      if (leftFrameGuidline == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup matches views beneath
      // rootView, not rootView itself.
      ConstraintLayout mainActivityLayout = (ConstraintLayout) rootView;

      id = R.id.main_add_image;
      ImageView mainAddImage = ViewBindings.findChildViewById(rootView, id);
      if (mainAddImage == null) {
        break missingId;
      }

      id = R.id.main_bottom_bar;
      LinearLayout mainBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomBar == null) {
        break missingId;
      }

      id = R.id.main_gift_image;
      ImageView mainGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (mainGiftImage == null) {
        break missingId;
      }

      id = R.id.main_guid_image;
      ImageView mainGuidImage = ViewBindings.findChildViewById(rootView, id);
      if (mainGuidImage == null) {
        break missingId;
      }

      id = R.id.main_plus_coin;
      ImageView mainPlusCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainPlusCoin == null) {
        break missingId;
      }

      id = R.id.main_plus_type_user;
      ImageView mainPlusTypeUser = ViewBindings.findChildViewById(rootView, id);
      if (mainPlusTypeUser == null) {
        break missingId;
      }

      id = R.id.main_shopping_coin;
      ImageView mainShoppingCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainShoppingCoin == null) {
        break missingId;
      }

      id = R.id.main_type_user_date;
      TextView mainTypeUserDate = ViewBindings.findChildViewById(rootView, id);
      if (mainTypeUserDate == null) {
        break missingId;
      }

      id = R.id.main_type_user_img;
      ImageView mainTypeUserImg = ViewBindings.findChildViewById(rootView, id);
      if (mainTypeUserImg == null) {
        break missingId;
      }

      id = R.id.main_user_point;
      TextView mainUserPoint = ViewBindings.findChildViewById(rootView, id);
      if (mainUserPoint == null) {
        break missingId;
      }

      id = R.id.right_frame_guidline;
      Guideline rightFrameGuidline = ViewBindings.findChildViewById(rootView, id);
      if (rightFrameGuidline == null) {
        break missingId;
      }

      id = R.id.server_message;
      TextView serverMessage = ViewBindings.findChildViewById(rootView, id);
      if (serverMessage == null) {
        break missingId;
      }

      id = R.id.top_frame_guidline;
      Guideline topFrameGuidline = ViewBindings.findChildViewById(rootView, id);
      if (topFrameGuidline == null) {
        break missingId;
      }

      id = R.id.user_coin_layout;
      LinearLayout userCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCoinLayout == null) {
        break missingId;
      }

      id = R.id.user_information_layout;
      LinearLayout userInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInformationLayout == null) {
        break missingId;
      }

      id = R.id.user_type_layout;
      LinearLayout userTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTypeLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every field is non-null as annotated. rootView
      // and mainActivityLayout receive the same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomFrameGuidline,
          bottomFrameGuidline2, coinMain, guidMainPage, imageList, leftFrameGuidline,
          mainActivityLayout, mainAddImage, mainBottomBar, mainGiftImage, mainGuidImage,
          mainPlusCoin, mainPlusTypeUser, mainShoppingCoin, mainTypeUserDate, mainTypeUserImg,
          mainUserPoint, rightFrameGuidline, serverMessage, topFrameGuidline, userCoinLayout,
          userInformationLayout, userTypeLayout);
    }
    // getResourceName gives the full name. For example, an absent coin_main is reported as
    // "com.garsario.majic:id/coin_main".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
