/*
 * Builds a schedule list from a typed registration date. The schedule button clears the bean list,
 * parses the date strictly in UTC, adds one bean per entry of YEARS dated that many years on, then
 * tells the adapter to redraw. The adapter holds the same list object, so the changes show after
 * notifyDataSetChanged.
 */
package com.norrotia.calculator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.LayoutToolbarBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the inspections due for a private passenger car from its registration date (yyyy-MM-dd):
 * the exemption sticker at 2, 4 and 8 years, on-site inspection at 6 and 10 years and then yearly
 * up to 15 years.
 */
public final class CheJianActivity extends AppCompatActivity {
  /** Years after registration at which something is due, in date order. */
  private static final int[] YEARS = {2, 4, 6, 8, 10, 11, 12, 13, 14, 15};

  /**
   * Owned by the activity and shared by reference with the adapter; only the schedule click
   * changes it.
   */
  private final ArrayList<CheJianBean> beans = new ArrayList<>();
  private CheJianAdapter adapter;
  private EditText dateInput;

  private static final void onBackClick(CheJianActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.finish();
  }

  /**
   * Rebuilds the list from the entered date; a date that does not parse strictly leaves it empty.
   */
  private static final void onScheduleClick(CheJianActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Cleared before parsing, so a failed parse does not leave the previous schedule showing.
    activity.beans.clear();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    // Non-lenient parsing rejects a month of 13, or a day past the month's end, instead of rolling
    // it into the next month.
    format.setLenient(false);
    // UTC has no day whose midnight is skipped by a clock change.
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    try {
      Date date = format.parse(activity.dateInput.getText().toString());
      Calendar calendar = Calendar.getInstance(format.getTimeZone());
      for (int year : YEARS) {
        // Reset to the registration date on each pass, so every entry counts from that date rather
        // than from the entry before it.
        calendar.setTime(date);
        // When the day does not exist in the target year, add moves it to the last day of that
        // month.
        calendar.add(Calendar.YEAR, year);
        activity.beans.add(new CheJianBean(format.format(calendar.getTime()),
            year == 2 || year == 4 || year == 8 ? "免检领标" : "上线检测"));
      }
    } catch (ParseException e) {
      Toast.makeText(activity, "日期格式错误", Toast.LENGTH_SHORT).show();
    }
    // Runs on both paths, so the cleared list also shows after a failed parse.
    activity.adapter.notifyDataSetChanged();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(LayoutIds.activityCheJian);
    LayoutToolbarBinding toolbar = LayoutToolbarBinding.bind(findViewById(ViewIds.toolbar));
    toolbar.titleText.setText("车检");
    toolbar.backButton.setOnClickListener(view -> onBackClick(this, view));
    this.dateInput = findViewById(ViewIds.registerDateInput);
    this.adapter = new CheJianAdapter(this, this.beans);
    ((ListView) findViewById(ViewIds.scheduleList)).setAdapter(this.adapter);
    findViewById(ViewIds.scheduleButton).setOnClickListener(view -> onScheduleClick(this, view));
  }

  /** Shows each bean's date over its message in the platform's two-line row. */
  private static final class CheJianAdapter extends ArrayAdapter<CheJianBean> {
    CheJianAdapter(Context context, List<CheJianBean> beans) {
      // text1 is the view the base class fills with toString; getView then overwrites it with the
      // date and fills text2 with the message.
      super(context, android.R.layout.simple_list_item_2, android.R.id.text1, beans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View row = super.getView(position, convertView, parent);
      ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getDate());
      ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getMsg());
      return row;
    }
  }
}
