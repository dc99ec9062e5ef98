/*
 * Converts a speed typed into any of five fields (mph, ft/s, m/s, km/h and knots) into the other
 * four by multiplying by a fixed factor for each unit pair. onCreateView finds the five EditText
 * views in the inflated layout and gives each its own TextWatcher. Each watcher keeps its own
 * count field and relies on isNumeric to decide whether to write results or clear the others. A
 * watcher does nothing unless its own field has focus, which keeps its writes into the other
 * fields from triggering further conversions.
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

public class SpeedFragment extends Fragment {

    /**
     * True exactly when Double.parseDouble succeeds. That includes exponent forms like "2e1",
     * suffixed forms like "5d" and "NaN", so such text converts the other fields rather than
     * clearing them.
     */
    private boolean isNumeric(String input) {
        try {
            Double.parseDouble(input);
            return true;
        }
        catch(NumberFormatException e) {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The five ids looked up below must exist in this layout as EditText views; a missing one
        // yields null and the listener registration on it throws.
        View content = inflater.inflate(LayoutIds.speedFragment, container, false);

        final EditText mphField = (EditText) content.findViewById(ViewIds.mphInput);
        final EditText ftPerSecField = (EditText) content.findViewById(ViewIds.ftPerSecInput);
        final EditText metersPerSecField = (EditText) content.findViewById(ViewIds.metersPerSecInput);
        final EditText kmPerHourField = (EditText) content.findViewById(ViewIds.kmPerHourInput);
        final EditText knotsField = (EditText) content.findViewById(ViewIds.knotsInput);

        // Only the focused field drives the others; while the input ends in '.', the other fields are left as they are.
        mphField.addTextChangedListener(new TextWatcher() {
            // A per-watcher record of how many characters the pending edit replaces, written in
            // beforeTextChanged before each afterTextChanged runs. The count > -1 test passes for
            // any such count of zero or more.
            int count = 0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                count = i1;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The focus gate means that when this watcher writes into ftPerSecField and the
                // others, their watchers run but see no focus and leave everything alone, so
                // updates never bounce between fields.
                if(mphField.isFocused()) {
                    // Example: "1.5" passes every test, "1." stops at the trailing-dot test and
                    // changes nothing, and "abc" fails isNumeric and falls through to the clearing
                    // branch.
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        // 60 mph gives about 88.0002 ft/s, 26.8224 m/s, 96.5604 km/h and 52.1386
                        // knots.
                        ftPerSecField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.46667));
                        metersPerSecField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.44704));
                        kmPerHourField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.60934));
                        knotsField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.868976));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                        ftPerSecField.getText().clear();
                        metersPerSecField.getText().clear();
                        kmPerHourField.getText().clear();
                        knotsField.getText().clear();
                    }
                }
            }
        });

        ftPerSecField.addTextChangedListener(new TextWatcher() {
            int count = 0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                count = i1;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(ftPerSecField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        // 88 ft/s gives about 59.999984 mph (88 × 0.681818), 26.8224 m/s, 96.5606
                        // km/h and 52.1386 knots.
                        mphField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.681818));
                        metersPerSecField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.3048));
                        kmPerHourField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.09728));
                        knotsField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.592484));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                        mphField.getText().clear();
                        metersPerSecField.getText().clear();
                        kmPerHourField.getText().clear();
                        knotsField.getText().clear();
                    }
                }
            }
        });

        metersPerSecField.addTextChangedListener(new TextWatcher() {
            int count = 0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                count = i1;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(metersPerSecField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        // 10 m/s gives about 22.3694 mph, 32.8084 ft/s, 36 km/h and 19.4384 knots.
                        mphField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 2.23694));
                        ftPerSecField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.28084));
                        kmPerHourField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 3.6));
                        knotsField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.94384));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                        // An emptied or unparseable entry wipes the other four fields so no stale
                        // results remain beside it. Each wipe re-enters that field's watcher,
                        // which exits at its focus check.
                        mphField.getText().clear();
                        ftPerSecField.getText().clear();
                        kmPerHourField.getText().clear();
                        knotsField.getText().clear();
                    }
                }
            }
        });

        kmPerHourField.addTextChangedListener(new TextWatcher() {
            int count = 0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                count = i1;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(kmPerHourField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        // Rounded factors make round trips drift slightly: 100 km/h gives 62.1371
                        // mph, and 62.1371 mph gives about 99.99972 km/h.
                        mphField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.621371));
                        ftPerSecField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.911344));
                        metersPerSecField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.277778));
                        // 100 km/h gives about 53.9957 knots. Typing 1.852 km/h, the knots factor
                        // below, gives about 1.0000004 knots because both factors are rounded.
                        knotsField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.539957));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                        mphField.getText().clear();
                        ftPerSecField.getText().clear();
                        metersPerSecField.getText().clear();
                        knotsField.getText().clear();
                    }
                }
            }
        });

        knotsField.addTextChangedListener(new TextWatcher() {
            int count = 0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                count = i1;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(knotsField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        // Multiplying 1 knot by each factor gives back the factor itself: 1.15078
                        // mph, 1.68781 ft/s, 0.514444 m/s and 1.852 km/h.
                        mphField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.15078));
                        ftPerSecField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.68781));
                        metersPerSecField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.514444));
                        kmPerHourField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.852));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                        // Clearing runs the other four watchers too; each returns early because
                        // only this field has focus.
                        mphField.getText().clear();
                        ftPerSecField.getText().clear();
                        metersPerSecField.getText().clear();
                        kmPerHourField.getText().clear();
                    }
                }
            }
        });

        return content;
    }
}
