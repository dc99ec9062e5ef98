/*
 * Keeps five area fields in step. Each field gets a text watcher that acts only while that field
 * has focus: it parses the field's text and writes the value times the matching FACTORS entry into
 * every other field. FIELD_IDS and FACTORS share one index order, so field i reads row i of
 * FACTORS and field j takes column j.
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
 * Area converter, the shape tab, with five linked fields: square metre, square kilometre, hectare,
 * acre and square foot. Whichever field the user is typing in rewrites the other four by a fixed
 * factor.
 */
public class ShapeTabFragment extends Fragment {

    /**
     * This index order is also the row and column order of FACTORS; reordering one without the
     * other pairs fields with the wrong factors.
     */
    private static final int[] FIELD_IDS = {ViewIds.squareMeterInput, ViewIds.squareKilometerInput,
            ViewIds.hectareInput, ViewIds.acreInput, ViewIds.squareFootInput};

    /** FACTORS[from][to] turns a value of field from into one of field to, each direction rounded on its own. */
    private static final double[][] FACTORS = {
            {1, 0.000001, 0.0001, 0.000247105, 10.7639},
            {1000000, 1, 100, 247.105, 10763910.4},
            {10000, 0.01, 1, 2.47105, 107639.104},
            {4046.8564224, 0.0040468564224, 0.40468564224, 1, 43560},
            {0.09290304, 0.00000009290304, 0.000009290304, 0.0000229568, 1},
    };

    /**
     * True for any text Double.parseDouble accepts, which includes exponent forms such as "1e3".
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
        View content = inflater.inflate(LayoutIds.shapeFragment, container, false);

        final EditText[] fields = new EditText[FIELD_IDS.length];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = (EditText) content.findViewById(FIELD_IDS[i]);
        }

        // Only the focused field drives the others; while the input ends in '.', the other fields are left as they are.
        for (int i = 0; i < fields.length; i++) {
            final int from = i;
            fields[from].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Without this check, each setText below would re-enter the watcher of the
                    // field it writes to, and values would be fed back and forth; those watchers
                    // return here because their fields are not focused.
                    if (!fields[from].isFocused()) {
                        return;
                    }
                    String input = editable.toString().trim();
                    for (int to = 0; to < fields.length; to++) {
                        if (to == from) {
                            continue;
                        }
                        if (!input.isEmpty() && input.charAt(input.length() - 1) != '.' && isNumeric(input)) {
                            // Example: "2" typed in the hectare field (index 2) writes 2 × 10000 =
                            // 20000.0 into square metre and 2 × 0.01 = 0.02 into square kilometre,
                            // as String.valueOf renders them.
                            fields[to].setText(String.valueOf(Double.parseDouble(editable.toString()) * FACTORS[from][to]));
                        } else if (input.isEmpty() || input.charAt(input.length() - 1) != '.') {
                            // Reached for empty text or text that does not parse, such as "-" or
                            // "abc"; "3." and "." skip both branches.
                            fields[to].getText().clear();
                        }
                    }
                }
            });
        }

        return content;
    }
}
