/*
 * Wraps the settings activity layout. Its root is a FrameLayout with no child views looked up, so
 * bind only casts the root and never throws the missing-view error.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

/**
 * Holds the root of the settings screen, which is itself the settings_container.
 */
public final class ActivitySettBinding implements ViewBinding {
  /**
   * The only view held; getRoot returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  private ActivitySettBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activitySett, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettBinding bind(@NonNull View rootView) {
    // No id lookups here. A root that is not a FrameLayout fails with ClassCastException rather
    // than a missing-view message.
    return new ActivitySettBinding((FrameLayout) rootView);
  }
}
