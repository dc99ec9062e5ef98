/*
 * Shows a title and a web page whose values come from intent extras, read under the keys that
 * Companion exposes, with a back button that finishes the activity. Callers fetch the keys through
 * Companion so that the intent they build matches what onCreate reads.
 */
package com.norrotia.babyphotoeditor.setting;

import android.os.Bundle;
import android.view.View;

import app.databinding.ActivityPolicyToolsBinding;
import app.ui.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyToolsActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    private static final String titleKey = "TITLE";
    private static final String contentKey = "CONTENT";

    private String title = "";
    private String content = "";

    /**
     * Throws if called before onCreate has inflated the binding.
     */
    public final ActivityPolicyToolsBinding getBinding() {
        ActivityPolicyToolsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityPolicyToolsBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        if (getIntent() != null) {
            // String.valueOf turns a missing extra into the text "null", so the title shows "null"
            // and loadUrl receives the string "null" rather than a null value.
            this.title = String.valueOf(getIntent().getStringExtra(titleKey));
            this.content = String.valueOf(getIntent().getStringExtra(contentKey));
        }
        getBinding().backButton.setOnClickListener(
                view -> PolicyToolsActivity.onBackClick(
                        PolicyToolsActivity.this,
                        view
                )
        );
        getBinding().titleText.setText(title);
        // The content extra holds the URL of the page to show
        getBinding().webView.loadUrl(this.content);
    }

    private ActivityPolicyToolsBinding binding;

    private static final void onBackClick(PolicyToolsActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Gives callers the extra keys; both getters forward to the static getters on the activity.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getContentKey() {
            return PolicyToolsActivity.getContentKey();
        }

        public final String getTitleKey() {
            return PolicyToolsActivity.getTitleKey();
        }
    }

    public static final String getContentKey() {
        return contentKey;
    }

    public static final String getTitleKey() {
        return titleKey;
    }

}
