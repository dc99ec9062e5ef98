/*
 * Holds typed references to the six required children of the panel layout, whose root is a
 * LinearLayout: a title, two buttons and three nested containers. Either inflate overload creates
 * the layout and passes its root to bind. bind looks each child up once and builds the binding
 * through the private constructor, so a binding only exists when every child was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class PanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final TextView titleView;

  private PanelBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull Button actionButton, @NonNull LinearLayout firstContainer,
      @NonNull LinearLayout secondContainer, @NonNull Button secondButton,
      @NonNull LinearLayout thirdContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.secondButton = secondButton;
    this.thirdContainer = thirdContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached panel that the caller adds to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the panel root instead of the parent, which bind
    // needs; attaching afterwards through addView gives the same end result.
    View root = inflater.inflate(LayoutIds.panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. When a lookup fails, breaking out of the labelled block leaves
    // id set to that missing child's ID, which the error message then names.
    int id;
    missingId: {
      // Children are checked in this fixed order, so when several are missing only the first is
      // reported, such as the title before the action button.
      id = ViewIds.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.firstContainer;
      LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ViewIds.secondContainer;
      LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.thirdContainer;
      LinearLayout thirdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      return new PanelBinding((LinearLayout) rootView, titleView, actionButton, firstContainer,
          secondContainer, secondButton, thirdContainer);
    }
    // Turns the numeric ID into its resource name so the exception says which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
