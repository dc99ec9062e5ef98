/*
 * Settings screen fragment. onCreateView inflates the view binding and onViewCreated then wires it
 * up. The header gets a title and a back button. Two rows open PolicyToolsActivity with a title
 * and one of the two policy URLs. Another row opens the about screen, and a switch is kept in
 * AppPreferences under the key "isSetting". The Companion instance gives other classes, such as
 * the agreement dialog, a way to create the fragment and read both URLs. setupViews relies on the
 * binding, so it is only valid after onCreateView has run.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrotia.babyphotoeditor.AppPreferences;
import com.norrotia.babyphotoeditor.setting.AboutToolActivity;
import com.norrotia.babyphotoeditor.setting.PolicyToolsActivity;

import app.databinding.FragmentSettingsBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsFragment extends BaseFragment {
    /**
     * Shared companion instance. The marker argument is ignored, so passing null only delegates to
     * the private constructor.
     */
    public static final Companion factory = new Companion(null);

    /**
     * Set once in the static block. The click handlers and the public getters below read these
     * values.
     */
    private final static String PRIVACY_URL;
    private final static String USER_URL;

    static {
        PRIVACY_URL = "https://policy.example/agreement/privacy.html";
        USER_URL = "https://policy.example/agreement/user.html";
    }

    public static final class Companion {
        private Companion() { }
        public Companion(DefaultConstructorMarker marker) { this(); }
        public SettingsFragment create() { return new SettingsFragment(); }
        public final String privacyUrl() { return SettingsFragment.getPrivacyUrl(); }
        public final String userUrl() { return SettingsFragment.getUserUrl(); }

    }
    /**
     * Assigned in onCreateView and null before that, so getBinding may only be called once the
     * view has been created.
     */
    private FragmentSettingsBinding binding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The framework calls onCreateView before onViewCreated, so the binding already exists
        // when setupViews runs here.
        setupViews(view);
    }

    @NonNull
    private FragmentSettingsBinding getBinding() { return binding; }

    public void setupViews(@NonNull View view) {
        getBinding().title.setText("设置");
        getBinding().back.setOnClickListener(v -> onBackClick(SettingsFragment.this, v));

        getBinding().userAgreement.setOnClickListener(v -> onUserAgreementClick(SettingsFragment.this, v));
        getBinding().privacy.setOnClickListener(v -> onPrivacyClick(SettingsFragment.this, v));
        getBinding().about.setOnClickListener(v -> onAboutClick(SettingsFragment.this, v));

        // Restores the stored switch state, which defaults to false when the key is absent. The
        // listener is attached only after setChecked, so restoring the state does not write it
        // again or show the toast.
        boolean isSetting = AppPreferences.Companion.getInstance().getBoolean("isSetting", false);
        getBinding().settingSwitch.setChecked(isSetting);
        getBinding().settingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSettingChanged(SettingsFragment.this, buttonView, isChecked));
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is not attached to the container here because the fragment manager adds the
        // returned root view itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    private static void onBackClick(SettingsFragment fragment, View view) {
        // Back closes the whole host activity rather than popping a fragment.
        fragment.requireActivity().finish();
    }

    private static void onSettingChanged(SettingsFragment fragment, CompoundButton buttonView, boolean isChecked) {
        // Each toggle is saved immediately and confirmed with a short toast.
        AppPreferences.Companion.getInstance().putBoolean("isSetting", isChecked);
        Toast.makeText(fragment.getContext(), "修改成功", Toast.LENGTH_SHORT).show();
    }

    private static void onAboutClick(SettingsFragment fragment, View view) {
        Intent intent = new Intent(fragment.requireActivity(), AboutToolActivity.class);
        fragment.requireActivity().startActivity(intent);
    }

    private static void onPrivacyClick(SettingsFragment fragment, View view) {
        Intent intent = new Intent(fragment.requireActivity(), PolicyToolsActivity.class);
        // The title and the URL go under keys that PolicyToolsActivity defines, so the receiving
        // screen reads the same names.
        intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "隐私政策");
        intent.putExtra(PolicyToolsActivity.Companion.getContentKey(), PRIVACY_URL);
        fragment.requireActivity().startActivity(intent);
    }

    private static void onUserAgreementClick(SettingsFragment fragment, View view) {
        Intent intent = new Intent(fragment.requireActivity(), PolicyToolsActivity.class);
        intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "用户协议");
        intent.putExtra(PolicyToolsActivity.Companion.getContentKey(), USER_URL);
        fragment.requireActivity().startActivity(intent);
    }

    /**
     * Static accessors that the Companion's privacyUrl and userUrl forward to.
     */
    public static final String getPrivacyUrl() {
        return PRIVACY_URL;
    }

    public static final String getUserUrl() {
        return USER_URL;
    }
}
