/*
 * Keeps five pressure fields (atm, bar, pascal, psi and mmHg) in step: typing a number into any
 * one rewrites the other four as that number times a fixed factor for each unit pair. onCreateView
 * inflates the layout, looks up the five EditText views and attaches a separate TextWatcher to
 * each, and every watcher calls isNumeric to decide whether to convert. Each watcher acts only
 * while its own field has focus. Because of that, the setText and clear calls it makes on the
 * other fields run their watchers without starting further conversions. Every result is computed
 * from the typed value, never from another computed field.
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

public class PressureFragment extends Fragment {

    /**
     * Returns true exactly when Double.parseDouble accepts the string, so forms like "1e3", "-2",
     * "NaN" or "Infinity" count as numeric and "-" or "1e" do not. A null argument would throw
     * instead of returning false, but every caller here passes a trimmed, non-null string.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself. The layout must contain all five ids below as EditText views, or the casts or
        // the listener registrations fail.
        View content = inflater.inflate(LayoutIds.pressureFragment, container, false);

        final EditText atmField = (EditText) content.findViewById(ViewIds.atmInput);
        final EditText barField = (EditText) content.findViewById(ViewIds.barInput);
        final EditText pascalField = (EditText) content.findViewById(ViewIds.pascalInput);
        final EditText psiField = (EditText) content.findViewById(ViewIds.psiInput);
        final EditText mmHgField = (EditText) content.findViewById(ViewIds.mmHgInput);

        // Only the focused field drives the others; while the input ends in '.', the other fields are left as they are.
        atmField.addTextChangedListener(new TextWatcher() {
            // Holds how many characters the current edit replaces, as recorded in
            // beforeTextChanged. Android calls that before afterTextChanged for the same edit, so
            // typing one digit at the end records 0 and overwriting a three-digit selection
            // records 3.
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
                // This focus check is what stops feedback. The setText calls below fire the other
                // fields' watchers, but those fields are not focused, so their watchers return at
                // once.
                if(atmField.isFocused()) {
                    // The trimmed text must be non-empty, which also keeps the charAt at length
                    // minus one in range. It must also not end in '.' and must parse as a double.
                    // Parsing the untrimmed text below gives the same value, since
                    // Double.parseDouble ignores leading and trailing whitespace.
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        // Example: 2 atm gives about 2.0265 bar, 202650.0 Pa, about 29.3918 psi
                        // and 1520.0 mmHg. Double's string form switches to exponent notation from
                        // ten million up, so 100 atm shows as 1.01325E7 Pa.
                        barField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1.01325));
                        pascalField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 101325));
                        psiField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 14.6959));
                        mmHgField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 760));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                        barField.getText().clear();
                        pascalField.getText().clear();
                        psiField.getText().clear();
                        mmHgField.getText().clear();
                    }
                }
            }
        });

        barField.addTextChangedListener(new TextWatcher() {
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
                if(barField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        // Each factor is one bar expressed in the target unit, so typing 1 shows
                        // 0.986923 atm, 100000.0 Pa, 14.5038 psi and 750.062 mmHg.
                        atmField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.986923));
                        pascalField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 100000));
                        psiField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 14.5038));
                        mmHgField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 750.062));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                        // Clearing through getText().clear() also fires the cleared fields'
                        // watchers, which skip their work because those fields lack focus.
                        atmField.getText().clear();
                        pascalField.getText().clear();
                        psiField.getText().clear();
                        mmHgField.getText().clear();
                    }
                }
            }
        });

        pascalField.addTextChangedListener(new TextWatcher() {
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
                if(pascalField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        // Factors this small print in exponent form: 1 Pa gives 9.86923E-6 atm,
                        // 1.0E-5 bar and 1.45038E-4 psi, because Double's string form uses
                        // exponent notation below 0.001. The mmHg result, 0.00750062, stays in
                        // plain decimals.
                        atmField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.00000986923));
                        barField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.00001));
                        psiField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.000145038));
                        mmHgField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.00750062));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                        atmField.getText().clear();
                        barField.getText().clear();
                        psiField.getText().clear();
                        mmHgField.getText().clear();
                    }
                }
            }
        });

        psiField.addTextChangedListener(new TextWatcher() {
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
                if(psiField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        // The factors are rounded, so converting back can drift slightly: 1 atm
                        // becomes 14.6959 psi, and 14.6959 psi converts back to about 0.999997
                        // atm.
                        atmField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.068046));
                        barField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.0689476));
                        pascalField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 6894.76));
                        mmHgField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 51.7149));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                        atmField.getText().clear();
                        barField.getText().clear();
                        pascalField.getText().clear();
                        mmHgField.getText().clear();
                    }
                }
            }
        });

        mmHgField.addTextChangedListener(new TextWatcher() {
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
                if(mmHgField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        // 1 mmHg gives 0.00131579 atm, 0.00133322 bar, 133.322 Pa and 0.0193368
                        // psi; 760 mmHg converts to about 1.0000004 atm.
                        atmField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.00131579));
                        barField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.00133322));
                        pascalField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 133.322));
                        psiField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.0193368));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                        atmField.getText().clear();
                        barField.getText().clear();
                        pascalField.getText().clear();
                        psiField.getText().clear();
                    }
                }
            }
        });

        return content;
    }
}
