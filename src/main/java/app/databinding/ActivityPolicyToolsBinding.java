/*
 * Wraps the policy page layout, exposing a back button, a title text and a WebView. Unlike the
 * other screens, bind does not build a LayoutToolbarBinding. It looks up backButton and titleText
 * directly among the root's descendants, then the WebView. The binding is built only when all
 * three are found, and otherwise a NullPointerException names the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Holds the views of the policy page: the included toolbar's back button and title, and the web view.
 */
public final class ActivityPolicyToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id anywhere below the root, so it resolves to the toolbar's button when the layout
   * includes the toolbar.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView titleText;

  /**
   * Exposed only as a view here; this class does not configure or load it.
   */
  @NonNull
  public final WebView webView;

  private ActivityPolicyToolsBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(LayoutIds.activityPolicyTools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first view checked, so when several views are missing the error names backButton's id.
      id = ViewIds.backButton;
      Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPolicyToolsBinding((LinearLayout) rootView, backButton, titleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
