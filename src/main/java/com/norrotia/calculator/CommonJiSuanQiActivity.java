/*
 * Hosts one calculator fragment at a time, standard or scientific, chosen by the "KEY" intent
 * extra. switchFragment hides every fragment it has added before. It then shows the requested one
 * if it is already in the fragments list, or adds it to the container and records it. onCreate
 * sets the toolbar title and passes the chosen fragment to switchFragment.
 */
package com.norrotia.calculator;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.ActivityCommonCalculatorBinding;
import app.res.ViewIds;
import app.scientific.ScientificCalculatorFragment;
import app.standard.StandardCalculatorFragment;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommonJiSuanQiActivity extends AppCompatActivity {
  private ActivityCommonCalculatorBinding binding;
  /**
   * Holds every fragment switchFragment has added, in order; it decides between show and add.
   */
  private final ArrayList<Fragment> fragments = new ArrayList<>();

  private final void hideAllFragments() {
    ArrayList<Fragment> arrayList = this.fragments;
    if (arrayList != null) {
      for (Fragment fragment : arrayList) {
        // Each fragment gets its own hide transaction. Commits run in order, so all hides are
        // applied before the show or add that switchFragment commits next.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        Intrinsics.checkNotNull(fragment);
        transaction.hide(fragment);
        transaction.commit();
      }
    }
  }

  private static final void onBackClick(CommonJiSuanQiActivity commonJiSuanQiActivity, View view) {
    Intrinsics.checkNotNullParameter(commonJiSuanQiActivity, "this$0");
    commonJiSuanQiActivity.finish();
  }

  public final ActivityCommonCalculatorBinding getBinding() {
    ActivityCommonCalculatorBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    return binding;
  }

  public final void switchFragment(Fragment fragment) {
    hideAllFragments();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
    // Membership uses equals, so passing the same instance again shows it instead of adding a
    // duplicate.
    if (CollectionsKt.contains(this.fragments, fragment)) {
      Intrinsics.checkNotNull(fragment);
      transaction.show(fragment);
    } else {
      Intrinsics.checkNotNull(fragment);
      transaction.add(ViewIds.container, fragment);
      this.fragments.add(fragment);
    }
    transaction.commit();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    Fragment fragment;
    super.onCreate(bundle);
    this.binding = ActivityCommonCalculatorBinding.inflate(getLayoutInflater());
    setContentView(getBinding().getRoot());
    getBinding().toolbar.backButton.setOnClickListener(view -> onBackClick(this, view));
    String key = getIntent().getStringExtra("KEY");
    if (Intrinsics.areEqual(key, "普通")) {
      getBinding().toolbar.titleText.setText("普通计算器");
      fragment = new StandardCalculatorFragment();
    } else if (Intrinsics.areEqual(key, "科学")) {
      getBinding().toolbar.titleText.setText("科学计算器");
      fragment = new ScientificCalculatorFragment();
    } else {
      // An unrecognised or missing KEY leaves the title unset and the container empty.
      return;
    }
    // After recreation the fragment manager restores the calculator shown before, so a new one is
    // passed only on the first creation.
    if (bundle == null) {
      switchFragment(fragment);
    }
  }
}
