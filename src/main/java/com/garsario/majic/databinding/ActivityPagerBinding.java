/*
 * Binds the activity_pager layout to an object whose public final fields give typed access to its
 * widgets. The inflate methods build the tree from the layout resource and pass it to bind. bind
 * is the only path to the constructor: it searches for each required id in turn and throws on the
 * first one it cannot find. The ConstraintLayout root is stored privately for getRoot and publicly
 * as mainContent.
 */
package com.garsario.majic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garsario.majic.R;

public final class ActivityPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptRules;

  @NonNull
  public final CheckBox conditionsCheckBox;

  /**
   * Typed as the androidx ViewPager. bind's generic lookup casts to this type, so a different
   * widget under the container id fails with ClassCastException.
   */
  @NonNull
  public final ViewPager container;

  @NonNull
  public final FrameLayout fragmentPager;

  @NonNull
  public final Button introBtn;

  /**
   * Each of the four indicator images is a separate required field with its own id, so a layout
   * with fewer indicators cannot be bound.
   */
  @NonNull
  public final ImageView introIndicator0;

  @NonNull
  public final ImageView introIndicator1;

  @NonNull
  public final ImageView introIndicator2;

  @NonNull
  public final ImageView introIndicator3;

  @NonNull
  public final EditText inviteCode;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final TextView termsConditions;

  /**
   * Called only from bind, after every lookup has passed.
   */
  private ActivityPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acceptRules,
      @NonNull CheckBox conditionsCheckBox, @NonNull ViewPager container,
      @NonNull FrameLayout fragmentPager, @NonNull Button introBtn,
      @NonNull ImageView introIndicator0, @NonNull ImageView introIndicator1,
      @NonNull ImageView introIndicator2, @NonNull ImageView introIndicator3,
      @NonNull EditText inviteCode, @NonNull ConstraintLayout mainContent,
      @NonNull LinearLayout privacyPolicyLayout, @NonNull TextView termsConditions) {
    this.rootView = rootView;
    this.acceptRules = acceptRules;
    this.conditionsCheckBox = conditionsCheckBox;
    this.container = container;
    this.fragmentPager = fragmentPager;
    this.introBtn = introBtn;
    this.introIndicator0 = introIndicator0;
    this.introIndicator1 = introIndicator1;
    this.introIndicator2 = introIndicator2;
    this.introIndicator3 = introIndicator3;
    this.inviteCode = inviteCode;
    this.mainContent = mainContent;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.termsConditions = termsConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root has no layout
   * params derived from a parent.
   */
  @NonNull
  public static ActivityPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. With it true, parent would
    // come back and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere, whose root must be a ConstraintLayout. If the root is not
   * a ViewGroup, every child search returns null and accept_rules is reported first.
   */
  @NonNull
  public static ActivityPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order. For a layout lacking both intro_btn and invite_code, the
      // block breaks at intro_btn, and that is the id reported.
      id = R.id.accept_rules;
      TextView acceptRules = ViewBindings.findChildViewById(rootView, id);
      if (acceptRules == null) {
        break missingId;
      }

      id = R.id.conditions_check_box;
      CheckBox conditionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (conditionsCheckBox == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragment_pager;
      FrameLayout fragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPager == null) {
        break missingId;
      }

      id = R.id.intro_btn;
      Button introBtn = ViewBindings.findChildViewById(rootView, id);
      if (introBtn == null) {
        break missingId;
      }

      id = R.id.intro_indicator_0;
      ImageView introIndicator0 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator0 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_1;
      ImageView introIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator1 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_2;
      ImageView introIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator2 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_3;
      ImageView introIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator3 == null) {
        break missingId;
      }

      id = R.id.invite_code;
      EditText inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      // Taken by cast because the child search only matches views below rootView. A root that is
      // not a ConstraintLayout fails here with ClassCastException, after the ten earlier ids were
      // found.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.privacy_policy_layout;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.terms_conditions;
      TextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      // All references are non-null here, and rootView and mainContent receive the same object.
      return new ActivityPagerBinding((ConstraintLayout) rootView, acceptRules, conditionsCheckBox,
          container, fragmentPager, introBtn, introIndicator0, introIndicator1, introIndicator2,
          introIndicator3, inviteCode, mainContent, privacyPolicyLayout, termsConditions);
    }
    // For example, a layout without invite_code yields "Missing required view with ID:
    // com.garsario.majic:id/invite_code".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps a partially bound object from reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
