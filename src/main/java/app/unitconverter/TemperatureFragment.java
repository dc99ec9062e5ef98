/*
 * Links Celsius, Fahrenheit and Kelvin fields so that typing a temperature into one fills in the
 * other two. Unlike pure unit scaling, these conversions add offsets as well as multiplying. Each
 * of the three watchers computes both of its targets directly from the typed value, and empty or
 * unparseable text clears them.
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

public class TemperatureFragment extends Fragment {

    /**
     * Succeeds for anything Double.parseDouble reads, including signed input such as "-40". A bare
     * "-" fails, so typing a leading minus first clears the other two fields.
     */
    private boolean isNumeric(String input) {
        try {
            Double.parseDouble(input);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(LayoutIds.temperatureFragment, container, false);

        final EditText celsiusField = (EditText) content.findViewById(ViewIds.celsiusInput);
        final EditText fahrenheitField = (EditText) content.findViewById(ViewIds.fahrenheitInput);
        final EditText kelvinField = (EditText) content.findViewById(ViewIds.kelvinInput);

        // Only the focused field drives the others; while the input ends in '.', the other fields are left as they are.
        celsiusField.addTextChangedListener(new TextWatcher() {
            // Records the replaced-character count from beforeTextChanged, which runs before
            // afterTextChanged for the same edit; any count of zero or more passes the count > -1
            // test.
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
                // Without this focus check, the setText calls below would re-enter the Fahrenheit
                // and Kelvin watchers and convert back into this field.
                if(celsiusField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        // F = C × 1.8 + 32 and K = C + 273.15: 100 °C gives about 212 °F and
                        // 373.15 K, and -40 °C gives -40 °F.
                        fahrenheitField.setText(String.valueOf((Double.parseDouble(editable.toString()) * 1.8 + 32)));
                        kelvinField.setText(String.valueOf((Double.parseDouble(editable.toString()) + 273.15)));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                        fahrenheitField.getText().clear();
                        kelvinField.getText().clear();
                    }
                }
            }
        });

        fahrenheitField.addTextChangedListener(new TextWatcher() {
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
                if(fahrenheitField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        // (F − 32) × 5 / 9 evaluates left to right in double, so no integer
                        // division occurs; the Kelvin line's 5.0 / 9 gives the same ratio. 212 °F
                        // gives 100 °C and about 373.15 K.
                        celsiusField.setText(String.valueOf((Double.parseDouble(editable.toString()) - 32) * 5 / 9));
                        kelvinField.setText(String.valueOf((Double.parseDouble(editable.toString()) - 32) * (5.0 / 9) + 273.15));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                        celsiusField.getText().clear();
                        kelvinField.getText().clear();
                    }
                }
            }
        });

        kelvinField.addTextChangedListener(new TextWatcher() {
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
                if(kelvinField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        // C = K − 273.15 and F = K × 9 / 5 − 459.67: 0 K gives -273.15 °C and
                        // -459.67 °F, and 273.15 K gives about 32 °F.
                        celsiusField.setText(String.valueOf((Double.parseDouble(editable.toString()) - 273.15)));
                        fahrenheitField.setText(String.valueOf((Double.parseDouble(editable.toString()) * 9 / 5 - 459.67)));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.toString().trim().length() - 1) != '.') {
                        // Clearing fires the Celsius and Fahrenheit watchers, which return early
                        // because this field holds focus.
                        celsiusField.getText().clear();
                        fahrenheitField.getText().clear();
                    }
                }
            }
        });

        return content;
    }
}
