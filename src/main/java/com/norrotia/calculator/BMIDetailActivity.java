/*
 * Shows the result passed by BMIActivity. It reads the idealWeight, levelMsg and bmi string extras
 * and writes them into the text views, under a recoloured toolbar whose back button finishes the
 * activity.
 */
package com.norrotia.calculator;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ActivityBmiDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BMIDetailActivity extends AppCompatActivity {

    private static final void onBackClick(BMIDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public final ActivityBmiDetailBinding getBinding() {
        ActivityBmiDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityBmiDetailBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().toolbar.toolbarLayout.setBackgroundColor(Color.parseColor("#6A66FF"));
        getBinding().toolbar.titleText.setText("计算结果");
        getBinding().toolbar.backButton.setOnClickListener(view -> onBackClick(this, view));
        String idealWeight = getIntent().getStringExtra("idealWeight");
        String levelMsg = getIntent().getStringExtra("levelMsg");
        String bmi = getIntent().getStringExtra("bmi");
        getBinding().bmiText.setText(bmi);
        // levelMsg appears twice: with a prefix in bodyTypeText and on its own in levelText.
        // stringPlus turns a null levelMsg into the text "null".
        getBinding().bodyTypeText.setText(Intrinsics.stringPlus("体型:", levelMsg));
        getBinding().levelText.setText(levelMsg);
        getBinding().idealWeightText.setText(idealWeight);
    }

    private ActivityBmiDetailBinding binding;
}
