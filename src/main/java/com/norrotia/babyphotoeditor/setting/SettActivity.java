/*
 * Settings screen: inflates its layout through view binding and places a SettingsFragment from
 * SettingsFragment.factory into settings_container.
 */
package com.norrotia.babyphotoeditor.setting;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.ActivitySettBinding;
import app.res.ViewIds;
import app.ui.BaseActivity;
import app.ui.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettActivity extends BaseActivity {

    /**
     * Throws if read before onCreate assigns the binding.
     */
    public final ActivitySettBinding getBinding() {
        ActivitySettBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivitySettBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        // A transaction is begun on every creation but committed only on the first one, so the
        // fragment is never added twice.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        // After recreation the fragment manager restores the settings fragment, so one is added
        // only on the first creation.
        if (savedInstanceState == null) {
            transaction.add(ViewIds.settings_container, SettingsFragment.factory.create());
            transaction.commit();
        }
    }

    private ActivitySettBinding binding;
}
