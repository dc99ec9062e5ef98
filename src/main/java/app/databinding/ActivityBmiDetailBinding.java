/*
 * Wraps the inflated BMI result layout: an included toolbar and four text views. inflate passes
 * the root to bind. bind finds each view under a fixed id, builds the nested toolbar binding, and
 * constructs the binding only if nothing is missing. A missing view is reported by resource name
 * through a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Holds the views of the BMI result screen.
 */
public final class ActivityBmiDetailBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bmiText;

  @NonNull
  public final TextView bodyTypeText;

  @NonNull
  public final TextView idealWeightText;

  @NonNull
  public final TextView levelText;

  /**
   * Built by LayoutToolbarBinding.bind from the view with id toolbar, so it carries that layout's
   * backButton and titleText.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityBmiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView bmiText,
      @NonNull TextView bodyTypeText, @NonNull TextView levelText,
      @NonNull TextView idealWeightText) {
    this.rootView = rootView;
    this.bmiText = bmiText;
    this.bodyTypeText = bodyTypeText;
    this.idealWeightText = idealWeightText;
    this.levelText = levelText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activityBmiDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the break keeps the last id tried. If levelText and
    // idealWeightText are both absent, the error names levelText.
    missingId: {
      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = ViewIds.bmiText;
      TextView bmiText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bmiText == null) {
        break missingId;
      }

      id = ViewIds.bodyTypeText;
      TextView bodyTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeText == null) {
        break missingId;
      }

      id = ViewIds.levelText;
      TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = ViewIds.idealWeightText;
      TextView idealWeightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idealWeightText == null) {
        break missingId;
      }

      // The argument order is toolbar, bmiText, bodyTypeText, levelText, idealWeightText, which is
      // not the order the fields are declared in.
      return new ActivityBmiDetailBinding((LinearLayout) rootView, binding_toolbar, bmiText,
          bodyTypeText, levelText, idealWeightText);
    }
    // Only reached through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
