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
 * Area converter, the shape tab, with five linked fields: square metre, square kilometre, hectare,
 * acre and square foot. Whichever field the user is typing in rewrites the other four by a fixed
 * factor.
 */
public class ShapeTabFragment extends Fragment {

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
        View content = inflater.inflate(LayoutIds.shapeFragment, container, false);

        final EditText squareMeterField = (EditText) content.findViewById(ViewIds.squareMeterInput);
        final EditText squareKilometerField = (EditText) content.findViewById(ViewIds.squareKilometerInput);
        final EditText hectareField = (EditText) content.findViewById(ViewIds.hectareInput);
        final EditText acreField = (EditText) content.findViewById(ViewIds.acreInput);
        final EditText squareFootField = (EditText) content.findViewById(ViewIds.squareFootInput);

        // Only the focused field drives the others; while the input ends in '.', the other fields are left as they are.
        squareMeterField.addTextChangedListener(new TextWatcher() {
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
                if(squareMeterField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        squareKilometerField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.000001));
                        hectareField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.0001));
                        acreField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.000247105));
                        squareFootField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 10.7639));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.length() - 1) != '.') {
                        squareKilometerField.getText().clear();
                        hectareField.getText().clear();
                        acreField.getText().clear();
                        squareFootField.getText().clear();
                    }
                }
            }
        });

        squareKilometerField.addTextChangedListener(new TextWatcher() {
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
                if(squareKilometerField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        squareMeterField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 1000000));
                        hectareField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 100));
                        acreField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 247.105));
                        squareFootField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 10763910.4));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.length() - 1) != '.') {
                        squareMeterField.getText().clear();
                        hectareField.getText().clear();
                        acreField.getText().clear();
                        squareFootField.getText().clear();
                    }
                }
            }
        });

        hectareField.addTextChangedListener(new TextWatcher() {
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
                if(hectareField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        squareMeterField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 10000));
                        squareKilometerField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.01));
                        acreField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 2.47105));
                        squareFootField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 107639.104));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.length() - 1) != '.') {
                        squareMeterField.getText().clear();
                        squareKilometerField.getText().clear();
                        acreField.getText().clear();
                        squareFootField.getText().clear();
                    }
                }
            }
        });

        acreField.addTextChangedListener(new TextWatcher() {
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
                if(acreField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        squareMeterField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 4046.8564224));
                        squareKilometerField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.0040468564224));
                        hectareField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.40468564224));
                        squareFootField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 43560));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.length() - 1) != '.') {
                        squareMeterField.getText().clear();
                        squareKilometerField.getText().clear();
                        hectareField.getText().clear();
                        squareFootField.getText().clear();
                    }
                }
            }
        });

        squareFootField.addTextChangedListener(new TextWatcher() {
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
                if(squareFootField.isFocused()) {
                    if (!editable.toString().trim().isEmpty() && count > -1 && editable.toString().trim().charAt(editable.length() - 1) != '.' && isNumeric(editable.toString().trim())) {
                        squareMeterField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.09290304));
                        squareKilometerField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.00000009290304));
                        hectareField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.000009290304));
                        acreField.setText(String.valueOf(Double.parseDouble(editable.toString()) * 0.0000229568));
                    } else if (editable.toString().trim().isEmpty() || editable.toString().trim().charAt(editable.length() - 1) != '.') {
                        squareMeterField.getText().clear();
                        squareKilometerField.getText().clear();
                        hectareField.getText().clear();
                        acreField.getText().clear();
                    }
                }
            }
        });

        return content;
    }
}
