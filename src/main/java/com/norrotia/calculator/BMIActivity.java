/*
 * Collects height, weight and gender, sends them as query parameters to a web calculator through
 * HttpClient, and opens BMIDetailActivity with the parsed result. onGenderChanged tracks gender.
 * onCalculateClick builds the request, and its callback parses the JSON into a BMI and then starts
 * the detail screen on the UI thread.
 */
package com.norrotia.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import app.databinding.ActivityBmiBinding;
import app.http.HttpClient;
import app.net.JsonCallback;
import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class BMIActivity extends AppCompatActivity {

  private static final void onBackClick(BMIActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.finish();
  }

  /**
   * Maps the man radio to 1 and the woman radio to 2; any other checked id leaves gender
   * unchanged.
   */
  private static final void onGenderChanged(BMIActivity activity, RadioGroup radioGroup, int checkedId) {
    int sex;

    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(radioGroup, "$noName_0");
    if (checkedId != ViewIds.man) {
      if (checkedId != ViewIds.woman) {
        return;
      }
      sex = 2;
    } else {
      sex = 1;
    }

    activity.gender = sex;
  }

  private static final void onCalculateClick(BMIActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Editable height = activity.getBinding().heightInput.getText();
    Editable weight = activity.getBinding().weightInput.getText();
    StringBuilder stringBuilder = new StringBuilder("http://apis.juhe.cn/fapig/calculator/weight");
    // Height and weight are appended as typed, with no check, so an empty field sends an empty
    // value. For example, gender 1, height 170 and weight 60 give
    // sex=1&role=1&height=170&weight=60.
    stringBuilder.append("?key=YOUR_API_KEY&sex=").append(activity.gender).append("&role=1&height=");
    stringBuilder.append(height);
    stringBuilder.append("&weight=");
    stringBuilder.append(weight);
    HttpClient.INSTANCE.get(stringBuilder.toString(), new JsonCallback() {
      @Override
      public void onError(int statusCode, Throwable error) {
      }

      // Passes the floats as strings under idealWeight, levelMsg and bmi, the keys
      // BMIDetailActivity reads.
      private void showResult(BMIActivity activity, final BMI bmi) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, BMIDetailActivity.class);
        intent.putExtra("idealWeight", String.valueOf(bmi.getIdealWeight()));
        intent.putExtra("levelMsg", bmi.getLevelMsg());
        intent.putExtra("bmi", String.valueOf(bmi.getBmi()));
        activity.startActivity(intent);
      }

      @Override
      public void onResponse(JSONObject json) throws JSONException {
        Log.d("xxxxxxx", Intrinsics.stringPlus("json>>", json));
        // Only the "result" object is handed to Gson, which fills the BMI fields by matching key
        // names.
        final BMI bmi = new Gson().fromJson(String.valueOf(json == null ? null : json.getJSONObject("result")), BMI.class);
        // The activity is started on the UI thread, whichever thread HttpClient delivers the
        // response on.
        activity.runOnUiThread(() -> showResult(activity, bmi));
      }
    });
  }

  public final ActivityBmiBinding getBinding() {
    ActivityBmiBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    return binding;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.binding = ActivityBmiBinding.inflate(getLayoutInflater());
    setContentView(getBinding().getRoot());
    getBinding().toolbar.titleText.setText("标准身高体重计算");
    getBinding().toolbar.backButton.setOnClickListener(view -> onBackClick(this, view));
    getBinding().defaultGenderRadio.setChecked(true);
    getBinding().genderGroup.setOnCheckedChangeListener((group, checkedId) -> onGenderChanged(this, group, checkedId));
    getBinding().calculateButton.setOnClickListener(view -> onCalculateClick(this, view));
  }

  private ActivityBmiBinding binding;
  /**
   * Starts at 2, the woman value, until the radio group reports a change.
   */
  private int gender = 2;
}
