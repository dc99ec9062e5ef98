/*
 * Wraps the settings fragment layout: a title, a back button, three text rows and a switch.
 * inflate hands the root to bind. bind looks up the six views in a fixed order, stopping at the
 * first that is absent and throwing with its resource name. Only a complete set reaches the
 * private constructor, so every public field is non-null once a binding exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Holds the views of the settings fragment: title, back button, the three rows and the switch.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The root, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button back;

  /**
   * The userAgreement, privacy and about rows are exposed as TextViews only. Any click handling on
   * them lives outside this class.
   */
  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView about;

  /**
   * An androidx SwitchCompat, so the layout must use that widget class or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat settingSwitch;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull Button back, @NonNull TextView userAgreement, @NonNull TextView privacy,
      @NonNull TextView about, @NonNull SwitchCompat settingSwitch) {
    this.rootView = rootView;
    this.title = title;
    this.back = back;
    this.userAgreement = userAgreement;
    this.privacy = privacy;
    this.about = about;
    this.settingSwitch = settingSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.fragmentSettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is title, back, userAgreement, privacy, about, settingSwitch. With back and
      // about both missing, the message names back.
      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.back;
      Button back = (Button) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.userAgreement;
      TextView userAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = ViewIds.privacy;
      TextView privacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = ViewIds.about;
      TextView about = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = ViewIds.settingSwitch;
      SwitchCompat settingSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order.
      return new FragmentSettingsBinding((LinearLayout) rootView, title, back, userAgreement,
          privacy, about, settingSwitch);
    }
    // Reached only by a break, so id is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
