/*
 * Builds a time-unit converter screen with twelve text fields, from nanoseconds up to centuries,
 * and keeps them in step as the user types. onCreateView inflates the layout, looks up each field
 * and attaches one TextWatcher to each. After an edit to its own field, a watcher parses the text
 * and writes the value, multiplied by a fixed factor, into each of the other eleven fields. It
 * clears them instead when the text is blank or cannot be parsed. Those writes fire the other
 * fields' watchers too, so each watcher acts only while its own field has focus, and isNumeric is
 * the parse test all twelve share before converting.
 */
package app.unitconverter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Declares no fields, so all working state lives in the inflated views and in the countBefore
 * counter of each watcher. Each call to onCreateView therefore builds a complete, independent set
 * of wiring for the views it returns.
 */
public class UnitConverterFragment extends Fragment {

    /**
     * Returns true exactly when Double.parseDouble accepts the text. Besides plain decimals such
     * as "12.5" or "-3", that includes exponent forms such as "1e5" and "2.5E-4", and the words
     * "NaN" and "Infinity". Callers pass text that has already been trimmed.
     */
    private boolean isNumeric(String string) {
        try {
            // The parsed value is discarded, because only whether parsing throws matters here;
            // each caller parses the text again when it converts.
            Double.parseDouble(string);
            return true;
        } catch(NumberFormatException e) {
            // Reached for text parseDouble rejects, such as "", ".", "-", "abc" or "1.0E". The
            // last can appear while the user edits a value another field wrote in scientific form.
            return false;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment itself adds the returned view to container.
        // container is still passed so the root's layout parameters are resolved against it.
        View rootView = inflater.inflate(LayoutIds.fragmentTimeConverter, container, false);

        // Each lookup must find an EditText in the inflated layout. If an id is absent,
        // findViewById returns null and the addTextChangedListener call on that field below throws
        // a NullPointerException.
        EditText nanoseconds = rootView.findViewById(ViewIds.nanosecondsInput);
        EditText microseconds = rootView.findViewById(ViewIds.microsecondsInput);
        EditText milliseconds = rootView.findViewById(ViewIds.millisecondsInput);
        EditText seconds = rootView.findViewById(ViewIds.secondsInput);
        EditText minutes = rootView.findViewById(ViewIds.minutesInput);
        EditText hours = rootView.findViewById(ViewIds.hoursInput);
        EditText days = rootView.findViewById(ViewIds.daysInput);
        EditText weeks = rootView.findViewById(ViewIds.weeksInput);
        EditText months = rootView.findViewById(ViewIds.monthsInput);
        EditText years = rootView.findViewById(ViewIds.yearsInput);
        EditText decades = rootView.findViewById(ViewIds.decadesInput);
        // The watchers below capture these local variables, so every watcher reads and writes the
        // views of this inflation only.
        EditText centuries = rootView.findViewById(ViewIds.centuriesInput);

        // Nanosecond watcher. Its factors are powers of ten for the sub-second units and rounded
        // reciprocals of how many nanoseconds each larger unit holds. For example, one minute is
        // 6e10 ns, so minutes = ns × 1.6667e-11.
        nanoseconds.addTextChangedListener(
                new TextWatcher() {
                    // Counter owned by this watcher alone. beforeTextChanged writes it and
                    // afterTextChanged reads it, so it holds the value for the edit just applied
                    // when the check runs.
                    int countBefore = 0;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // i1 is the number of characters, starting at position i, that the edit
                        // replaces. It is positive for deletions and replacements and 0 for plain
                        // insertions.
                        countBefore = i1;
                    }

                    // Left empty because TextWatcher requires all three callbacks, and the
                    // conversion waits until afterTextChanged, when the Editable holds its final
                    // text.
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Only the focused field propagates its value. When this watcher calls
                        // setText or clear on the other fields, their watchers also run, but each
                        // finds its own field unfocused and returns. That stops the chain of
                        // rewrites and any loop back into this field.
                        if (nanoseconds.isFocused()) {
                            // Three tests: the text is not blank, its last non-space character is
                            // not '.', and it parses. The trailing-dot test lets the user type
                            // "12." on the way to "12.5" without disturbing the results. "12."
                            // fails this branch and also the else-if below, so the other fields
                            // keep the values computed from "12".
                            if (!editable.toString().trim().isEmpty() &&
                                    (countBefore > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') &&
                                    isNumeric(editable.toString().trim())) {
                                // Each line parses the untrimmed text again; Double.parseDouble
                                // skips leading and trailing whitespace itself, so " 5 " converts
                                // as 5. Example: "1000" ns gives about 1 µs here and about 0.001
                                // ms on the next line. String.valueOf switches to E notation below
                                // 1e-3 and from 1e7 up, so the seconds field shows a value near
                                // "1.0E-6".
                                microseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.001));
                                milliseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.000001));
                                seconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.000000001));
                                // From minutes on, the factors are rounded to about five
                                // significant figures, so results are close approximations. For
                                // instance, 1.6667e-11 stands for 1/6e10.
                                minutes.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.6667e-11));
                                hours.setText(String.valueOf(Double.parseDouble(editable.toString()) * 2.7778e-13));
                                days.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.1574e-14));
                                weeks.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.6534e-15));
                                // The month factor 3.8052e-16 is roughly 1/2.628e15, which is a
                                // month of 730 hours (about 30.4167 days).
                                months.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.8052e-16));
                                // The year factor 3.171e-17 is roughly 1/3.1536e16, a 365-day
                                // year. Decades and centuries use the same digits, one and two
                                // powers of ten smaller.
                                years.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.171e-17));
                                decades.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.171e-18));
                                centuries.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.171e-19));
                            } else if (editable.toString().trim().isEmpty() ||
                                    editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                                // Reached when the text is blank or is neither parseable nor
                                // ending in '.', such as "-" or "abc". Emptying all eleven other
                                // fields leaves no result beside an unusable input. clear() on
                                // each Editable fires that field's watcher, which ignores it
                                // because that field is not focused.
                                microseconds.getText().clear();
                                milliseconds.getText().clear();
                                seconds.getText().clear();
                                minutes.getText().clear();
                                hours.getText().clear();
                                days.getText().clear();
                                weeks.getText().clear();
                                months.getText().clear();
                                years.getText().clear();
                                decades.getText().clear();
                                centuries.getText().clear();
                            }
                        }
                    }
                });


        // Microsecond watcher. Every factor is the matching nanosecond factor times 1e3; for
        // example, minutes use 1.6667e-8 = 1.6667e-11 × 1e3.
        microseconds.addTextChangedListener(
                new TextWatcher() {
                    // A separate counter per watcher, so an edit in one field never changes
                    // another field's state.
                    int countBefore = 0;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        countBefore = i1;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // A setText from the nanosecond watcher arrives here while this field is
                        // unfocused, so it converts nothing and the value the user typed elsewhere
                        // is not overwritten.
                        if (microseconds.isFocused()) {
                            // Text another field wrote in E notation, such as "2.5E-4", passes
                            // this test after the user focuses it. Its last character is a digit,
                            // and parseDouble reads the exponent.
                            if (!editable.toString().trim().isEmpty() &&
                                    (countBefore > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') &&
                                    isNumeric(editable.toString().trim())) {
                                // Example: "2.5" µs gives 2500 ns here and about 0.0025 ms on the
                                // next line, shown in plain form because 0.0025 is not below 1e-3.
                                nanoseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1e3));
                                milliseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1e-3));
                                seconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1e-6));
                                minutes.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.6667e-8));
                                hours.setText(String.valueOf(Double.parseDouble(editable.toString()) * 2.7778e-10));
                                days.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.1574e-11));
                                weeks.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.6534e-12));
                                months.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.8052e-13));
                                years.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.171e-14));
                                decades.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.171e-15));
                                centuries.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.171e-16));
                            } else if (editable.toString().trim().isEmpty() ||
                                    editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                                // Same clearing rule as the nanosecond watcher: blank or
                                // unparseable input without a trailing '.' empties every other
                                // field.
                                nanoseconds.getText().clear();
                                milliseconds.getText().clear();
                                seconds.getText().clear();
                                minutes.getText().clear();
                                hours.getText().clear();
                                days.getText().clear();
                                weeks.getText().clear();
                                months.getText().clear();
                                years.getText().clear();
                                decades.getText().clear();
                                centuries.getText().clear();
                            }
                        }
                    }
                });


        // Millisecond watcher. Its factors are the microsecond ones times 1e3, so one millisecond
        // gives 1e6 ns, 1e3 µs and 1e-3 s.
        milliseconds.addTextChangedListener(
                new TextWatcher() {
                    int countBefore = 0;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        countBefore = i1;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Guard against reacting to the writes the other eleven watchers make into
                        // this field.
                        if (milliseconds.isFocused()) {
                            if (!editable.toString().trim().isEmpty() &&
                                    (countBefore > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') &&
                                    isNumeric(editable.toString().trim())) {
                                // Example: "1500" ms gives 1.5e9 ns (shown as "1.5E9"), 1.5e6 µs
                                // and about 1.5 s.
                                nanoseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1e6));
                                microseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1e3));
                                seconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1e-3));
                                // 1.6667e-5 is roughly 1/60000, since a minute holds 60000 ms; the
                                // hour factor 2.7778e-7 is roughly 1/3.6e6.
                                minutes.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.6667e-5));
                                hours.setText(String.valueOf(Double.parseDouble(editable.toString()) * 2.7778e-7));
                                days.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.1574e-8));
                                weeks.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.6534e-9));
                                months.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.8052e-10));
                                years.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.171e-11));
                                decades.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.171e-12));
                                centuries.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.171e-13));
                            } else if (editable.toString().trim().isEmpty() ||
                                    editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                                // Clears every field except this one, in the same order as the
                                // setText calls above.
                                nanoseconds.getText().clear();
                                microseconds.getText().clear();
                                seconds.getText().clear();
                                minutes.getText().clear();
                                hours.getText().clear();
                                days.getText().clear();
                                weeks.getText().clear();
                                months.getText().clear();
                                years.getText().clear();
                                decades.getText().clear();
                                centuries.getText().clear();
                            }
                        }
                    }
                });

        // Seconds watcher. This is the base point of the scale: sub-second factors are exact
        // powers of ten, and the rest are rounded reciprocals of each unit's length in seconds.
        seconds.addTextChangedListener(
                new TextWatcher() {
                    int countBefore = 0;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        countBefore = i1;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Same focus guard; writes from other watchers into this field are
                        // ignored.
                        if (seconds.isFocused()) {
                            if (!editable.toString().trim().isEmpty() &&
                                    (countBefore > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') &&
                                    isNumeric(editable.toString().trim())) {
                                // Example: "90" s gives 9e10 ns, shown as "9.0E10" because it is
                                // at least 1e7.
                                nanoseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1e9));
                                microseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1e6));
                                milliseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1e3));
                                // 0.0166667 is roughly 1/60, so "90" gives about 1.500003 minutes
                                // rather than exactly 1.5. The rounding shows in the sixth
                                // significant digit.
                                minutes.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.0166667));
                                // 0.000277778 is roughly 1/3600, so "90" s gives about 0.025
                                // hours.
                                hours.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.000277778));
                                days.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.1574e-5));
                                weeks.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.6534e-6));
                                months.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.8052e-7));
                                years.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.171e-8));
                                decades.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.171e-9));
                                centuries.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.171e-10));
                            } else if (editable.toString().trim().isEmpty() ||
                                    editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                                // Blank or unparseable text empties the other eleven fields; text
                                // ending in '.' leaves them as they were.
                                nanoseconds.getText().clear();
                                microseconds.getText().clear();
                                milliseconds.getText().clear();
                                minutes.getText().clear();
                                hours.getText().clear();
                                days.getText().clear();
                                weeks.getText().clear();
                                months.getText().clear();
                                years.getText().clear();
                                decades.getText().clear();
                                centuries.getText().clear();
                            }
                        }
                    }
                });


        // Minutes watcher. Sub-minute factors are exact multiples of 60 (60, 60000, 6e7, 6e10),
        // while the larger units use rounded reciprocals.
        minutes.addTextChangedListener(
                new TextWatcher() {
                    int countBefore = 0;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        countBefore = i1;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Ignores edits to this field that come from other watchers' setText
                        // calls.
                        if (minutes.isFocused()) {
                            if (!editable.toString().trim().isEmpty() &&
                                    (countBefore > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') &&
                                    isNumeric(editable.toString().trim())) {
                                // Example: "60" minutes gives 3600 s and 3.6e12 ns in E notation.
                                // Multiplying by the exact factors keeps these values precise.
                                nanoseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 6e10));
                                microseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 6e7));
                                milliseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 60000));
                                seconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 60));
                                // The rounded 0.0166667 means "60" minutes gives about 1.000002
                                // hours, not exactly 1.
                                hours.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.0166667));
                                // 0.000694444 is roughly 1/1440. weeks 9.9206e-5 ≈ 1/10080, months
                                // 2.2831e-5 ≈ 1/43800 and years 1.9026e-6 ≈ 1/525600.
                                days.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.000694444));
                                weeks.setText(String.valueOf(Double.parseDouble(editable.toString()) * 9.9206e-5));
                                months.setText(String.valueOf(Double.parseDouble(editable.toString()) * 2.2831e-5));
                                years.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.9026e-6));
                                decades.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.9026e-7));
                                centuries.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.9026e-8));
                            } else if (editable.toString().trim().isEmpty() ||
                                    editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                                // Same emptying rule. Which field is skipped differs per watcher:
                                // it is always the watcher's own field.
                                nanoseconds.getText().clear();
                                microseconds.getText().clear();
                                milliseconds.getText().clear();
                                seconds.getText().clear();
                                hours.getText().clear();
                                days.getText().clear();
                                weeks.getText().clear();
                                months.getText().clear();
                                years.getText().clear();
                                decades.getText().clear();
                                centuries.getText().clear();
                            }
                        }
                    }
                });


        // Hours watcher. Smaller units use exact multiples of 3600 or 60, and larger ones use
        // reciprocals of 24, 168, 730 and 8760 hours.
        hours.addTextChangedListener(
                new TextWatcher() {
                    int countBefore = 0;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        countBefore = i1;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Focus guard, as in every watcher, so only the field being typed in
                        // drives the others.
                        if (hours.isFocused()) {
                            if (!editable.toString().trim().isEmpty() &&
                                    (countBefore > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') &&
                                    isNumeric(editable.toString().trim())) {
                                // Example: "2" hours gives 7200 s, 120 minutes and 7.2e12 ns.
                                nanoseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.6e12));
                                microseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.6e9));
                                milliseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.6e6));
                                seconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3600));
                                minutes.setText(String.valueOf(Double.parseDouble(editable.toString()) * 60));
                                // 4.16667e-2 ≈ 1/24, 5.95238e-3 ≈ 1/168, 1.36986e-3 ≈ 1/730 and
                                // 1.14155e-4 ≈ 1/8760. Decades and centuries carry only five
                                // significant digits (1.1416).
                                days.setText(String.valueOf(Double.parseDouble(editable.toString()) * 4.16667e-2));
                                weeks.setText(String.valueOf(Double.parseDouble(editable.toString()) * 5.95238e-3));
                                months.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.36986e-3));
                                years.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.14155e-4));
                                decades.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.1416e-5));
                                centuries.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.1416e-6));
                            } else if (editable.toString().trim().isEmpty() ||
                                    editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                                // Emptying the other fields here also fires each one's watcher,
                                // which does nothing because its field is not focused.
                                nanoseconds.getText().clear();
                                microseconds.getText().clear();
                                milliseconds.getText().clear();
                                seconds.getText().clear();
                                minutes.getText().clear();
                                days.getText().clear();
                                weeks.getText().clear();
                                months.getText().clear();
                                years.getText().clear();
                                decades.getText().clear();
                                centuries.getText().clear();
                            }
                        }
                    }
                });


        // Days watcher. It works from 86400 s, 1440 minutes and 24 hours per day, and from 7,
        // 365/12 and 365 days per week, month and year.
        days.addTextChangedListener(
                new TextWatcher() {
                    int countBefore = 0;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        countBefore = i1;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Ignores programmatic writes from other watchers into the days field.
                        if (days.isFocused()) {
                            if (!editable.toString().trim().isEmpty() &&
                                    (countBefore > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') &&
                                    isNumeric(editable.toString().trim())) {
                                // Example: "365" days gives 3.1536e7 s in E notation and 8760
                                // hours.
                                nanoseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 8.64e13));
                                microseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 8.64e10));
                                milliseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 8.64e7));
                                seconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 86400));
                                minutes.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1440));
                                hours.setText(String.valueOf(Double.parseDouble(editable.toString()) * 24));
                                // 0.142857 ≈ 1/7, so "365" days gives about 52.1428 weeks.
                                // 0.0328767 ≈ 12/365 gives about 12 months.
                                weeks.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.142857));
                                months.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.0328767));
                                // 0.00273973 ≈ 1/365, so "365" days gives about 1.0000015 years.
                                // Decades and centuries are the same digits shifted by one and two
                                // powers of ten.
                                years.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.00273973));
                                decades.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.000273973));
                                centuries.setText(String.valueOf(Double.parseDouble(editable.toString()) * 2.7397e-5));
                            } else if (editable.toString().trim().isEmpty() ||
                                    editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                                // Blank or unparseable input empties every field but days.
                                nanoseconds.getText().clear();
                                microseconds.getText().clear();
                                milliseconds.getText().clear();
                                seconds.getText().clear();
                                minutes.getText().clear();
                                hours.getText().clear();
                                weeks.getText().clear();
                                months.getText().clear();
                                years.getText().clear();
                                decades.getText().clear();
                                centuries.getText().clear();
                            }
                        }
                    }
                });


        // Weeks watcher. The smaller units are exact multiples of seven days (7, 168 hours, 10080
        // minutes, 604800 s); the larger ones are 7/30.4167 and 7/365.
        weeks.addTextChangedListener(
                new TextWatcher() {
                    int countBefore = 0;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        countBefore = i1;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Focus guard; only edits made while the weeks field has focus are
                        // converted.
                        if (weeks.isFocused()) {
                            if (!editable.toString().trim().isEmpty() &&
                                    (countBefore > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') &&
                                    isNumeric(editable.toString().trim())) {
                                // Example: "2" weeks gives 1.2096e6 s, 336 hours and 14 days.
                                nanoseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 6.048e14));
                                microseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 6.048e11));
                                milliseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 6.048e8));
                                seconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 604800));
                                minutes.setText(String.valueOf(Double.parseDouble(editable.toString()) * 10080));
                                hours.setText(String.valueOf(Double.parseDouble(editable.toString()) * 168));
                                days.setText(String.valueOf(Double.parseDouble(editable.toString()) * 7));
                                // 0.230137 ≈ 7/30.4167 months per week. With 0.0191781 ≈ 7/365,
                                // "52" weeks gives about 0.99726 years, because 52 weeks is one
                                // day short of the 365-day year used here.
                                months.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.230137));
                                years.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.0191781));
                                decades.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.00191781));
                                centuries.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.000191781));
                            } else if (editable.toString().trim().isEmpty() ||
                                    editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                                // Same emptying rule, leaving the weeks field itself untouched.
                                nanoseconds.getText().clear();
                                microseconds.getText().clear();
                                milliseconds.getText().clear();
                                seconds.getText().clear();
                                minutes.getText().clear();
                                hours.getText().clear();
                                days.getText().clear();
                                months.getText().clear();
                                years.getText().clear();
                                decades.getText().clear();
                                centuries.getText().clear();
                            }
                        }
                    }
                });


        // Months watcher. A month here is 2.628e6 s = 730 hours, about 30.4167 days, which is
        // 365/12 days, matching the 12 months per year the years watcher uses.
        months.addTextChangedListener(
                new TextWatcher() {
                    int countBefore = 0;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        countBefore = i1;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Ignores writes made by other watchers into the months field.
                        if (months.isFocused()) {
                            if (!editable.toString().trim().isEmpty() &&
                                    (countBefore > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') &&
                                    isNumeric(editable.toString().trim())) {
                                // Example: "1" month gives 2.628e6 s in E notation, 43800 minutes
                                // and 730.001 hours.
                                nanoseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 2.628e15));
                                microseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 2.628e12));
                                milliseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 2.628e9));
                                seconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 2.628e6));
                                minutes.setText(String.valueOf(Double.parseDouble(editable.toString()) * 43800));
                                hours.setText(String.valueOf(Double.parseDouble(editable.toString()) * 730.001));
                                // Example: "12" months gives about 365.0004 days here, and about
                                // 1.0000008 years from the factor 0.0833334 ≈ 1/12.
                                days.setText(String.valueOf(Double.parseDouble(editable.toString()) * 30.4167));
                                weeks.setText(String.valueOf(Double.parseDouble(editable.toString()) * 4.34524));
                                years.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.0833334));
                                decades.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.00833334));
                                centuries.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.000833334));
                            } else if (editable.toString().trim().isEmpty() ||
                                    editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                                // Blank or unparseable input empties every field but months.
                                nanoseconds.getText().clear();
                                microseconds.getText().clear();
                                milliseconds.getText().clear();
                                seconds.getText().clear();
                                minutes.getText().clear();
                                hours.getText().clear();
                                days.getText().clear();
                                weeks.getText().clear();
                                years.getText().clear();
                                decades.getText().clear();
                                centuries.getText().clear();
                            }
                        }
                    }
                });

        // Years watcher. It uses a 365-day year: 8760 hours, 525600 minutes and about 3.154e7 s.
        // Weeks are 365/7 ≈ 52.1429, months are exactly 12, and decades and centuries are exact
        // tenths and hundredths.
        years.addTextChangedListener(
                new TextWatcher() {
                    int countBefore = 0;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        countBefore = i1;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Focus guard; the years field only drives the others while the user is
                        // typing in it.
                        if (years.isFocused()) {
                            if (!editable.toString().trim().isEmpty() &&
                                    (countBefore > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') &&
                                    isNumeric(editable.toString().trim())) {
                                // Example: "2" years gives 6.308e7 s, shown as "6.308E7", and 730
                                // days.
                                nanoseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.154e16));
                                microseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.154e13));
                                milliseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.154e10));
                                // 3.154e7 is 365 × 86400 = 31536000 rounded to four digits. Every
                                // sub-second factor is this value scaled by a power of ten.
                                seconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.154e7));
                                minutes.setText(String.valueOf(Double.parseDouble(editable.toString()) * 525600));
                                hours.setText(String.valueOf(Double.parseDouble(editable.toString()) * 8760));
                                days.setText(String.valueOf(Double.parseDouble(editable.toString()) * 365));
                                weeks.setText(String.valueOf(Double.parseDouble(editable.toString()) * 52.1429));
                                months.setText(String.valueOf(Double.parseDouble(editable.toString()) * 12));
                                decades.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.1));
                                centuries.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.01));
                            } else if (editable.toString().trim().isEmpty() ||
                                    editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                                // Same clearing rule, skipping the years field itself.
                                nanoseconds.getText().clear();
                                microseconds.getText().clear();
                                milliseconds.getText().clear();
                                seconds.getText().clear();
                                minutes.getText().clear();
                                hours.getText().clear();
                                days.getText().clear();
                                weeks.getText().clear();
                                months.getText().clear();
                                decades.getText().clear();
                                centuries.getText().clear();
                            }
                        }
                    }
                });


        // Decades watcher. Every factor is the matching years factor times 10, for example 5.256e6
        // minutes = 525600 × 10 and 521.429 weeks = 52.1429 × 10.
        decades.addTextChangedListener(
                new TextWatcher() {
                    int countBefore = 0;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        countBefore = i1;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        // Ignores programmatic edits from the other watchers.
                        if (decades.isFocused()) {
                            if (!editable.toString().trim().isEmpty() &&
                                    (countBefore > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') &&
                                    isNumeric(editable.toString().trim())) {
                                // Example: "0.5" decades gives 5 years and about 0.05 centuries,
                                // 1825 days and 1.577e8 s in E notation.
                                nanoseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.154e17));
                                microseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.154e14));
                                milliseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.154e11));
                                seconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.154e8));
                                minutes.setText(String.valueOf(Double.parseDouble(editable.toString()) * 5.256e6));
                                hours.setText(String.valueOf(Double.parseDouble(editable.toString()) * 87600));
                                days.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3650));
                                weeks.setText(String.valueOf(Double.parseDouble(editable.toString()) * 521.429));
                                months.setText(String.valueOf(Double.parseDouble(editable.toString()) * 120));
                                years.setText(String.valueOf(Double.parseDouble(editable.toString()) * 10));
                                centuries.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.1));
                            } else if (editable.toString().trim().isEmpty() ||
                                    editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                                // Blank or unparseable text empties every field but decades.
                                nanoseconds.getText().clear();
                                microseconds.getText().clear();
                                milliseconds.getText().clear();
                                seconds.getText().clear();
                                minutes.getText().clear();
                                hours.getText().clear();
                                days.getText().clear();
                                weeks.getText().clear();
                                months.getText().clear();
                                years.getText().clear();
                                centuries.getText().clear();
                            }
                        }
                    }
                });


        // Centuries watcher. Each factor is the years factor times 100, so one century gives 36500
        // days, 1200 months, 100 years and 10 decades.
        centuries.addTextChangedListener(
                new TextWatcher() {
                    int countBefore = 0;

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        countBefore = i1;
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        // Focus guard, as in the other eleven watchers, so setText calls made by
                        // them into this field trigger no conversion.
                        if (centuries.isFocused()) {
                            if (!editable.toString().trim().isEmpty() &&
                                    (countBefore > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') &&
                                    isNumeric(editable.toString().trim())) {
                                // Example: "1" century gives 3.154e18 ns, the largest factor in
                                // the screen, far below the double range. Values this large
                                // display in E notation.
                                nanoseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.154e18));
                                microseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.154e15));
                                milliseconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.154e12));
                                seconds.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.154e9));
                                minutes.setText(String.valueOf(Double.parseDouble(editable.toString()) * 5.256e7));
                                hours.setText(String.valueOf(Double.parseDouble(editable.toString()) * 876000));
                                days.setText(String.valueOf(Double.parseDouble(editable.toString()) * 36500));
                                // 5214.29 is 52.1429 × 100 weeks. Like the other week factors, it
                                // derives from a 365-day year.
                                weeks.setText(String.valueOf(Double.parseDouble(editable.toString()) * 5214.29));
                                months.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1200));
                                years.setText(String.valueOf(Double.parseDouble(editable.toString()) * 100));
                                decades.setText(String.valueOf(Double.parseDouble(editable.toString()) * 10));
                            } else if (editable.toString().trim().isEmpty() ||
                                    editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                                // Blank or unparseable input empties every field but centuries.
                                // Text ending in '.' leaves all of them as they were.
                                nanoseconds.getText().clear();
                                microseconds.getText().clear();
                                milliseconds.getText().clear();
                                seconds.getText().clear();
                                minutes.getText().clear();
                                hours.getText().clear();
                                days.getText().clear();
                                weeks.getText().clear();
                                months.getText().clear();
                                years.getText().clear();
                                decades.getText().clear();
                            }
                        }
                    }
                });

        // The returned tree carries all twelve watchers, and the Fragment places it in container.
        return rootView;
    }
}
