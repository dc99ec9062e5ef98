/*
 * Wraps the inflated BMI input layout and gives typed access to its views. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required view by id and binds
 * the included toolbar through LayoutToolbarBinding.bind. Only when every view is found does it
 * build the instance, so a binding never holds a null view. A missing view throws instead, naming
 * the id of the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Holds the views of the BMI input screen; defaultGenderRadio is the woman radio of genderGroup.
 */
public final class ActivityBmiBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so a layout with another root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button calculateButton;

  /**
   * Looked up under the id woman rather than a name of its own, so the layout must keep that id on
   * this radio.
   */
  @NonNull
  public final RadioButton defaultGenderRadio;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final EditText weightInput;

  private ActivityBmiBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarBinding toolbar,
      @NonNull RadioGroup genderGroup, @NonNull RadioButton defaultGenderRadio,
      @NonNull EditText heightInput, @NonNull EditText weightInput, @NonNull Button calculateButton) {
    this.rootView = rootView;
    this.calculateButton = calculateButton;
    this.defaultGenderRadio = defaultGenderRadio;
    this.genderGroup = genderGroup;
    this.heightInput = heightInput;
    this.toolbar = toolbar;
    this.weightInput = weightInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout's own root rather than the
    // parent, then attaches by hand; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activityBmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view in
    // this order; if heightInput and weightInput are both missing, the message names heightInput's
    // id.
    missingId: {
      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = ViewIds.genderGroup;
      RadioGroup genderGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = ViewIds.woman;
      RadioButton defaultGenderRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (defaultGenderRadio == null) {
        break missingId;
      }

      id = ViewIds.heightInput;
      EditText heightInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = ViewIds.weightInput;
      EditText weightInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      id = ViewIds.calculateButton;
      Button calculateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      return new ActivityBmiBinding((LinearLayout) rootView, binding_toolbar, genderGroup,
          defaultGenderRadio, heightInput, weightInput, calculateButton);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
