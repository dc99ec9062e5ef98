/*
 * Builds a volume conversion screen of fifteen linked text fields: US gallons, quarts, pints,
 * cups, fluid ounces, tablespoons and teaspoons; liters and milliliters; and imperial gallons,
 * quarts, pints, fluid ounces, tablespoons and teaspoons. onCreateView inflates the layout, looks
 * up each field, and attaches one TextWatcher to each. When the user edits the focused field, its
 * watcher parses the text and writes the converted amount into the other fourteen fields. When the
 * text is empty or not a number, it clears those fields instead. Each watcher acts only while its
 * own field has focus, so the setText and clear calls it makes on other fields never start a chain
 * of conversions. isNumeric is the parse check all fifteen watchers share.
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
 * Declares no fields. All state lives in onCreateView's local variables, which the anonymous
 * watchers capture, so each view this fragment creates gets its own watchers bound to its own
 * fields.
 */
public class UnitConverterFragment2 extends Fragment {

    /**
     * Returns true exactly when Double.parseDouble accepts the string, by trying the parse and
     * catching NumberFormatException. Accepted forms include "2", "-0.5", "1e3", "NaN" and
     * "Infinity". Rejected forms include "", "-" and "1e". Callers always pass
     * s.toString().trim(), so they never pass null.
     */
    private boolean isNumeric(String str) {
        try {
            // Attempt to parse the string as a double
            Double.parseDouble(str);
            return true; // Parsing successful, valid numeric string
        } catch (NumberFormatException e) {
            return false; // Parsing failed, invalid numeric string
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.volumeConverter, container, false);

        // EditTexts
        EditText gallon_field = view.findViewById(ViewIds.usGallonInput);
        EditText quart_field = view.findViewById(ViewIds.usQuartInput);
        EditText pint_field = view.findViewById(ViewIds.usPintInput);
        EditText cup_field = view.findViewById(ViewIds.usCupInput);
        EditText floz_field = view.findViewById(ViewIds.usFluidOunceInput);
        EditText tbsp_field = view.findViewById(ViewIds.usTablespoonInput);
        EditText tsp_field = view.findViewById(ViewIds.usTeaspoonInput);
        // Metric pair. Every watcher that involves both uses a factor of exactly 1000 between
        // them.
        EditText liter_field = view.findViewById(ViewIds.literInput);
        EditText milliliter_field = view.findViewById(ViewIds.milliliterInput);
        // Imperial group. Within it, one gallon is treated as 4 quarts, 8 pints, 160 fluid ounces,
        // 256 tablespoons and 768 teaspoons, the multipliers seen in the imperial-gallon watcher.
        EditText imp_gal_field = view.findViewById(ViewIds.imperialGallonInput);
        EditText imp_qt_field = view.findViewById(ViewIds.imperialQuartInput);
        EditText imp_pt_field = view.findViewById(ViewIds.imperialPintInput);
        EditText imp_floz_field = view.findViewById(ViewIds.imperialFluidOunceInput);
        EditText imp_tbsp_field = view.findViewById(ViewIds.imperialTablespoonInput);
        EditText imp_tsp_field = view.findViewById(ViewIds.imperialTeaspoonInput);

        // US gallon watcher. Every factor is a multiplier giving that unit's amount per one US
        // gallon: 4 quarts, 8 pints, 16 cups, 128 fluid ounces, 256 tablespoons, 768 teaspoons and
        // 3.785411784 liters. The other thirteen watchers repeat this shape with factors taken
        // relative to their own unit.
        gallon_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            // Left empty because TextWatcher requires all three callbacks. The conversion runs in
            // afterTextChanged, where s already holds the finished edit.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Only the field the user is typing in converts. Writing into quart_field, for
                // example, fires quart_field's own watcher, but that watcher fails its isFocused
                // check and returns. Without these guards, every setText would trigger fourteen
                // more and the fields would overwrite each other.
                if (gallon_field.isFocused()) {
                    // While the input ends with a decimal point, the other fields are left as they are
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: typing "2" passes the checks, so quarts get 2 × 4 = 8.0, shown
                        // as "8.0", and milliliters get 7570.823568. String.valueOf keeps at least
                        // one decimal digit and switches to E notation below 0.001 or from 10^7
                        // up. The untrimmed s.toString() is parsed here; that is harmless because
                        // parseDouble itself skips surrounding whitespace.
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 4.0));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 8.0));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 16.0));
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 128.0));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 256.0));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 768.0));
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 3.785411784));
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 3785.411784));
                        // The imperial factors equal the liter value of a US gallon divided by
                        // that of an imperial gallon: 3.785411784 / 4.546091879 ≈
                        // 0.8326738404663907. The rest scale that ratio by the imperial counts.
                        // For example, × 4 gives 3.330695361865563 quarts and × 160 gives
                        // 133.22781447462253 fluid ounces.
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.8326738404663907));
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 3.330695361865563));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 6.661390723731126));
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 133.22781447462253));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 213.16450315939602));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 639.4935094781881));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // Reached when the trimmed text is empty, or when it does not end in '.'
                        // and is still not a number, such as "-" or "1e". The || short-circuits on
                        // empty text, so charAt never runs on an empty string. The gallon field
                        // itself is not in this list, so what the user typed stays for them to
                        // correct.
                        quart_field.getText().clear();
                        pint_field.getText().clear();
                        cup_field.getText().clear();
                        floz_field.getText().clear();
                        tbsp_field.getText().clear();
                        tsp_field.getText().clear();
                        liter_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // US quart watcher. Factors are per one quart: gallons are divided by 4, and pints, cups,
        // fluid ounces, tablespoons and teaspoons are multiplied by 2, 4, 32, 64 and 192. Its
        // liter factor 0.946352946 is the gallon's 3.785411784 divided by 4.
        quart_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (quart_field.isFocused()) {
                    // Conversion needs three things. The trimmed text must be non-empty, must not
                    // end in '.', and must parse as a double. The && order means charAt is only
                    // evaluated after emptiness is ruled out. Input with spaces, such as " 1.5 ",
                    // passes on its trimmed form.
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "3" quarts gives 0.75 gallons, 6.0 pints, 12.0 cups and 96.0
                        // fluid ounces. It also gives about 2.839 liters; the exact last digits
                        // depend on double rounding, because String.valueOf prints the raw product
                        // without rounding.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 4.0));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 2.0));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 4.0));
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 32.0));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 64.0));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 192.0));
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.946352946));
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 946.352946));
                        // Both systems have 4 quarts per gallon, so US quart to imperial quart
                        // uses the same 0.8326738404663907 ratio as gallon to gallon. Imperial
                        // gallons are a quarter of that, 0.20816846011659768.
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.20816846011659768));
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.8326738404663907));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 1.6653476809327814));
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 33.306953618655626));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 53.291125789849005));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 159.87337736954703));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // This clears the same fields the conversion branch would fill. The
                        // focused quart field is the one omitted, so the clearing never erases the
                        // user's own input.
                        gallon_field.getText().clear();
                        pint_field.getText().clear();
                        cup_field.getText().clear();
                        floz_field.getText().clear();
                        tbsp_field.getText().clear();
                        tsp_field.getText().clear();
                        liter_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // US pint watcher. Factors are per one pint: one eighth of a gallon, half a quart, 2 cups,
        // 16 fluid ounces, 32 tablespoons and 96 teaspoons, with 0.473176473 liters, half the
        // quart value.
        pint_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (pint_field.isFocused()) {
                    // The same acceptance test as every watcher. Text ending in '.', such as "4.",
                    // matches neither this branch nor the clearing one, so the other fields keep
                    // the values computed for "4".
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "4" pints gives 0.5 gallons, 2.0 quarts, 8.0 cups and 128.0
                        // tablespoons. It gives about 1.8927 liters, or 4 × 0.473176473.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 8.0));
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 2.0));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 2.0));
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 16.0));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 32.0));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 96.0));
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.473176473));
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 473.176473));
                        // Both systems put 8 pints in a gallon, so pint to imperial pint is again
                        // 0.8326738404663907. An imperial pint holds 20 imperial fluid ounces,
                        // hence 16.653476809327813, which is 20 × 0.8326738404663907.
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.10408423005829884));
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.41633692023319535));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.8326738404663907));
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 16.653476809327813));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 26.645562894924502));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 79.9366886847735));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // This runs after an empty or non-numeric edit, and it also fires once the
                        // user deletes the last digit. Because every cleared field's watcher
                        // checks focus first, the fourteen clear calls cause no further clearing.
                        gallon_field.getText().clear();
                        quart_field.getText().clear();
                        cup_field.getText().clear();
                        floz_field.getText().clear();
                        tbsp_field.getText().clear();
                        tsp_field.getText().clear();
                        liter_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // US cup watcher. The cup has no imperial counterpart among the fields. Its factors follow
        // from 16 cups per US gallon: 4 per quart, 2 per pint, 8 fluid ounces, 16 tablespoons and
        // 48 teaspoons per cup.
        cup_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (cup_field.isFocused()) {
                    // isNumeric accepts "NaN" and "Infinity" as well as plain numbers. With such
                    // input, every other field shows "NaN", or "Infinity" for both the
                    // multiplications and the divisions, because doubles carry these values
                    // through arithmetic without throwing.
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "1" cup gives 0.0625 gallons, 0.25 quarts, 0.5 pints, 8.0 fluid
                        // ounces, 16.0 tablespoons, 48.0 teaspoons and 236.5882365 milliliters.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 16.0));
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 4.0));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 2.0));
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 8.0));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 16.0));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 48.0));
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.2365882365));
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 236.5882365));
                        // The imperial fluid ounce factor 8.326738404663907 is 8 US fluid ounces
                        // times 1.0408423005829883, the US-to-imperial fluid ounce ratio used in
                        // the fluid ounce watcher.
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.05204211502914942));
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.20816846011659768));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.41633692023319535));
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 8.326738404663907));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 13.322781447462251));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 39.96834434238675));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // The cup field is the one left out, for the same reason as in the other
                        // watchers: the focused field is never cleared by its own watcher.
                        gallon_field.getText().clear();
                        quart_field.getText().clear();
                        pint_field.getText().clear();
                        floz_field.getText().clear();
                        tbsp_field.getText().clear();
                        tsp_field.getText().clear();
                        liter_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // US fluid ounce watcher. Factors follow from 128 fluid ounces per gallon: 32 per quart,
        // 16 per pint and 8 per cup, with 2 tablespoons and 6 teaspoons per fluid ounce.
        floz_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (floz_field.isFocused()) {
                    // There is no range check. A negative entry such as "-2" is accepted and
                    // produces negative amounts in every other field, and zero produces 0.0
                    // everywhere.
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "16" fluid ounces gives 0.125 gallons, 0.5 quarts, 1.0 pint,
                        // 2.0 cups, 32.0 tablespoons, 96.0 teaspoons and 473.176473 milliliters.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 128.0));
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 32.0));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 16.0));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 8.0));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 2.0));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 6.0));
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.0295735295625));
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 29.5735295625));
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.006505264378643677));
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.02602105751457471));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.05204211502914942));
                        // The US-to-imperial fluid ounce factor is 0.8326738404663907 × 160 / 128
                        // ≈ 1.0408423005829883. The imperial gallon holds 160 fluid ounces against
                        // the US gallon's 128, so the fluid ounce ratio differs from the gallon
                        // one.
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 1.0408423005829883));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 1.6653476809327814));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 4.996043042798344));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // It clears every field except floz_field. Because those fields are
                        // unfocused, their watchers skip both branches when cleared.
                        gallon_field.getText().clear();
                        quart_field.getText().clear();
                        pint_field.getText().clear();
                        cup_field.getText().clear();
                        tbsp_field.getText().clear();
                        tsp_field.getText().clear();
                        liter_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // US tablespoon watcher. Factors follow from 256 tablespoons per gallon: 64 per quart, 32
        // per pint, 16 per cup and 2 per fluid ounce, with 3 teaspoons per tablespoon.
        tbsp_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (tbsp_field.isFocused()) {
                    // Exponent input passes too. "1e2" is treated as 100 tablespoons, so the
                    // fields fill exactly as if "100" had been typed.
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "3" tablespoons gives 9.0 teaspoons, 1.5 fluid ounces, 3 / 256
                        // = 0.01171875 gallons and about 44.36 milliliters, from 3 ×
                        // 14.78676478125.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 256.0));
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 64.0));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 32.0));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 16.0));
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 2.0));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 3.0));
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.01478676478125));
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 14.78676478125));
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.0032526321893218387));
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.013010528757287355));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.02602105751457471));
                        // Both gallons hold 256 tablespoons, so tablespoon to imperial tablespoon
                        // reuses 0.8326738404663907. Imperial fluid ounces use 0.5204211502914942,
                        // half of the fluid ounce ratio, because one US tablespoon is half a US
                        // fluid ounce.
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.5204211502914942));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.8326738404663907));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 2.498021521399172));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // The tablespoon field is kept; the other fourteen fields are emptied.
                        gallon_field.getText().clear();
                        quart_field.getText().clear();
                        pint_field.getText().clear();
                        cup_field.getText().clear();
                        floz_field.getText().clear();
                        tsp_field.getText().clear();
                        liter_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // US teaspoon watcher, the smallest US unit. Every other US unit is reached by dividing:
        // 768 per gallon, 192 per quart, 96 per pint, 48 per cup, 6 per fluid ounce and 3 per
        // tablespoon.
        tsp_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (tsp_field.isFocused()) {
                    // The same acceptance test as every watcher. A lone "." is non-empty but ends
                    // in '.', so it neither converts nor clears.
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "1" teaspoon gives 1 / 768 = 0.0013020833333333333 gallons and
                        // 0.3333333333333333 tablespoons. Values under 0.001, such as the quart
                        // result for a fraction of a teaspoon, appear in E notation because
                        // String.valueOf is used without formatting.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 768.0));
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 192.0));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 96.0));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 48.0));
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 6.0));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 3.0));
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.00492892159375));
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 4.928921593749999));
                        // Both gallons hold 768 teaspoons, so teaspoon to imperial teaspoon is
                        // again 0.8326738404663907. The other imperial factors are that ratio
                        // divided by the imperial counts, e.g. ÷ 768 gives 0.001084210729773946
                        // imperial gallons.
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.001084210729773946));
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.004336842919095784));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.008673685838191569));
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.1734737167638314));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.27755794682213025));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.8326738404663907));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // The teaspoon field itself stays as typed.
                        gallon_field.getText().clear();
                        quart_field.getText().clear();
                        pint_field.getText().clear();
                        cup_field.getText().clear();
                        floz_field.getText().clear();
                        tbsp_field.getText().clear();
                        liter_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // Liter watcher. Instead of its own multipliers, it divides by the liters-per-unit values
        // the other watchers multiply by. Gallons are liters ÷ 3.785411784, for example, so
        // converting one way and back returns the input up to double rounding.
        liter_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (liter_field.isFocused()) {
                    // The same acceptance test as every watcher. Surrounding spaces are allowed
                    // because both the check and parseDouble ignore them.
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "1" liter gives about 0.26417 gallons and 1000.0 milliliters,
                        // and about 0.21997 imperial gallons, from 1 / 4.546091879.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 3.785411784));
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.946352946));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.473176473));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.2365882365));
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.0295735295625));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.01478676478125));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.00492892159375));
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 1000.0));
                        // The imperial divisors are 4.546091879 liters per imperial gallon, split
                        // by the imperial counts: ÷ 4 gives 1.13652296975 for a quart, ÷ 8 gives
                        // 0.568261484875 for a pint, ÷ 160 for a fluid ounce, ÷ 256 for a
                        // tablespoon and ÷ 768 for a teaspoon.
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 4.546091879));
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 1.13652296975));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.568261484875));
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.028413074243749996));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.01775817140234375));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.005919390467447916));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // The liter field is the one skipped, so a user who types a non-number
                        // into it still sees that text while the rest go blank.
                        gallon_field.getText().clear();
                        quart_field.getText().clear();
                        pint_field.getText().clear();
                        cup_field.getText().clear();
                        floz_field.getText().clear();
                        tbsp_field.getText().clear();
                        tsp_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // Milliliter watcher. Its divisors are the liter watcher's values times 1000, e.g.
        // 3785.411784 milliliters per gallon. Some carry the rounding of that product, such as
        // 568.2614848749998 for the imperial pint.
        milliliter_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (milliliter_field.isFocused()) {
                    // The same acceptance test as every watcher. Leading zeros such as "007" parse
                    // as 7.0 and convert normally.
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "1" milliliter gives 0.001 liters and about 2.6417E-4 gallons.
                        // That last value is printed in E notation because it is below 0.001.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 3785.411784));
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 946.352946));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 473.176473));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 236.5882365));
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 29.5735295625));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 14.78676478125));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 4.928921593749999));
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 1000.0));
                        // These imperial divisors are the liter watcher's divisors scaled by 1000:
                        // 4546.091879, 1136.52296975 and so on down to 5.919390467447916 for the
                        // imperial teaspoon.
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 4546.091879));
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 1136.52296975));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 568.2614848749998));
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 28.413074243749996));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 17.75817140234375));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 5.919390467447916));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // It clears everything except milliliter_field, whose text is what
                        // triggered this branch.
                        gallon_field.getText().clear();
                        quart_field.getText().clear();
                        pint_field.getText().clear();
                        cup_field.getText().clear();
                        floz_field.getText().clear();
                        tbsp_field.getText().clear();
                        tsp_field.getText().clear();
                        liter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // Imperial gallon watcher. US units are reached by dividing by the US-per-imperial factors
        // used in the US watchers; liters use 4.546091879; imperial units are multiplied by their
        // counts per imperial gallon.
        imp_gal_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (imp_gal_field.isFocused()) {
                    // The same acceptance test as every watcher. Because the check runs on each
                    // keystroke, typing "12" converts after "1" and again after "12".
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "1" imperial gallon gives 1 / 0.8326738404663907 ≈ 1.20095 US
                        // gallons and 4.546091879 liters, and exactly 4.0 imperial quarts, 8.0
                        // pints, 160.0 fluid ounces, 256.0 tablespoons and 768.0 teaspoons.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.8326738404663907));
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.20816846011659768));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.10408423005829884));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.05204211502914942));
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.006505264378643677));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.0032526321893218387));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.001084210729773946));
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 4.546091879));
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 4546.091879));
                        // These five multipliers define the imperial sub-units for the whole
                        // screen. The other imperial watchers use the same ratios, so changing one
                        // here means matching it in each imperial watcher.
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 4.0));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 8.0));
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 160.0));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 256.0));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 768.0));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // The imperial gallon field is excluded; the other fourteen are cleared.
                        gallon_field.getText().clear();
                        quart_field.getText().clear();
                        pint_field.getText().clear();
                        cup_field.getText().clear();
                        floz_field.getText().clear();
                        tbsp_field.getText().clear();
                        tsp_field.getText().clear();
                        liter_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // Imperial quart watcher. It divides US units by factors a quarter of the imperial
        // gallon's, e.g. 3.330695361865563 for the US gallon, and holds 4 quarts per imperial
        // gallon, 2 pints, 40 fluid ounces, 64 tablespoons and 192 teaspoons.
        imp_qt_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (imp_qt_field.isFocused()) {
                    // The same acceptance test as every watcher. Input such as "1,5" fails
                    // isNumeric and clears the others, because parseDouble expects '.' as the
                    // decimal separator.
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "2" imperial quarts gives 0.5 imperial gallons, 4.0 imperial
                        // pints, 80.0 imperial fluid ounces and about 2.273 liters, from 2 ×
                        // 1.13652296975.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 3.330695361865563));
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.8326738404663907));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.41633692023319535));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.20816846011659768));
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.02602105751457471));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.013010528757287355));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.004336842919095784));
                        // The liter factor is the imperial gallon's 4.546091879 divided by 4, and
                        // the milliliter factor is that times 1000.
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 1.13652296975));
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 1136.52296975));
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 4.0));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 2.0));
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 40.0));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 64.0));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 192.0));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // Only imp_qt_field is spared, so the user's text remains while every
                        // derived value disappears.
                        gallon_field.getText().clear();
                        quart_field.getText().clear();
                        pint_field.getText().clear();
                        cup_field.getText().clear();
                        floz_field.getText().clear();
                        tbsp_field.getText().clear();
                        tsp_field.getText().clear();
                        liter_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // Imperial pint watcher. Factors follow from 8 pints per imperial gallon and 20 fluid
        // ounces, 32 tablespoons and 96 teaspoons per imperial pint.
        imp_pt_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (imp_pt_field.isFocused()) {
                    // The same acceptance test as every watcher. Whitespace-only text trims to
                    // empty and takes the clearing path.
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "1" imperial pint gives 0.125 imperial gallons, 0.5 imperial
                        // quarts, 20.0 fluid ounces, 32.0 tablespoons and 96.0 teaspoons, and
                        // about 1.20095 US pints, from 1 / 0.8326738404663907.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 6.661390723731126));
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 1.6653476809327814));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.8326738404663907));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.41633692023319535));
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.05204211502914942));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.02602105751457471));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.008673685838191569));
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.568261484875));
                        // This milliliter factor is printed from 568.2614848749998 exactly. A
                        // one-pint entry therefore shows that value rather than a rounded figure.
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 568.2614848749998));
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 8.0));
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 2.0));
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 20.0));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 32.0));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 96.0));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // It clears all fields other than imp_pt_field, with no cascade because
                        // none of them is focused.
                        gallon_field.getText().clear();
                        quart_field.getText().clear();
                        pint_field.getText().clear();
                        cup_field.getText().clear();
                        floz_field.getText().clear();
                        tbsp_field.getText().clear();
                        tsp_field.getText().clear();
                        liter_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // Imperial fluid ounce watcher. Factors follow from 160 per imperial gallon, 40 per quart
        // and 20 per pint, with 1.6 tablespoons and 4.8 teaspoons per imperial fluid ounce.
        imp_floz_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (imp_floz_field.isFocused()) {
                    // The same acceptance test as every watcher. Very large input such as "1e400"
                    // parses as Infinity, so every field shows "Infinity".
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "10" imperial fluid ounces gives 0.5 imperial pints, 16.0
                        // imperial tablespoons and 48.0 imperial teaspoons, about 9.6076 US fluid
                        // ounces, and about 284.13 milliliters.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 133.22781447462253));
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 33.306953618655626));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 16.653476809327813));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 8.326738404663907));
                        // Dividing by 1.0408423005829883 undoes the fluid ounce watcher's
                        // US-to-imperial step. The imperial fluid ounce is the one unit whose US
                        // counterpart ratio differs from 0.8326738404663907.
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 1.0408423005829883));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.5204211502914942));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.1734737167638314));
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.028413074243749996));
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 28.413074243749996));
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 160.0));
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 40.0));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 20.0));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 1.6));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 4.8));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // The imperial fluid ounce field is skipped; the rest are emptied.
                        gallon_field.getText().clear();
                        quart_field.getText().clear();
                        pint_field.getText().clear();
                        cup_field.getText().clear();
                        floz_field.getText().clear();
                        tbsp_field.getText().clear();
                        tsp_field.getText().clear();
                        liter_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // Imperial tablespoon watcher. Factors follow from 256 per imperial gallon, 64 per quart,
        // 32 per pint and 1.6 per fluid ounce, with 3 imperial teaspoons per tablespoon.
        imp_tbsp_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (imp_tbsp_field.isFocused()) {
                    // The same acceptance test as every watcher. A trailing "e" or sign, as in
                    // "2e" or "2-", is not a number and clears the others.
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "8" imperial tablespoons gives 8 / 1.6 = 5.0 imperial fluid
                        // ounces, 24.0 imperial teaspoons, 0.03125 imperial gallons, and about
                        // 9.6076 US tablespoons, from 8 / 0.8326738404663907.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 213.16450315939602));
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 53.291125789849005));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 26.645562894924502));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 13.322781447462251));
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 1.6653476809327814));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.8326738404663907));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.27755794682213025));
                        // The liter factor is 4.546091879 / 256, and the milliliter factor is that
                        // times 1000, so the metric pair stays 1000 apart.
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.01775817140234375));
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 17.75817140234375));
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 256.0));
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 64.0));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 32.0));
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 1.6));
                        imp_tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 3.0));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // It clears every field except imp_tbsp_field, the one holding the user's
                        // text.
                        gallon_field.getText().clear();
                        quart_field.getText().clear();
                        pint_field.getText().clear();
                        cup_field.getText().clear();
                        floz_field.getText().clear();
                        tbsp_field.getText().clear();
                        tsp_field.getText().clear();
                        liter_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tsp_field.getText().clear();
                    }
                }
            }
        });

        // Imperial teaspoon watcher, the smallest imperial unit. Every other imperial unit is
        // reached by dividing: 768 per gallon, 192 per quart, 96 per pint, 4.8 per fluid ounce and
        // 3 per tablespoon.
        imp_tsp_field.addTextChangedListener(new TextWatcher() {
            int lastCount = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastCount = count;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (imp_tsp_field.isFocused()) {
                    // The same acceptance test as every watcher. An edit that leaves the text
                    // unchanged in value, such as adding a trailing zero to "2.5", still rewrites
                    // all fourteen fields.
                    if (!s.toString().trim().isEmpty() && lastCount > -1 && s.toString().trim().charAt(s.toString().trim().length() - 1) != '.' && isNumeric(s.toString().trim())) {
                        // Example: "24" imperial teaspoons gives 8.0 imperial tablespoons, 5.0
                        // imperial fluid ounces, 0.25 imperial pints, 0.03125 imperial gallons,
                        // and about 28.82 US teaspoons, from 24 / 0.8326738404663907.
                        gallon_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 639.4935094781881));
                        quart_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 159.87337736954703));
                        pint_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 79.9366886847735));
                        cup_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 39.96834434238675));
                        floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 4.996043042798344));
                        tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 2.498021521399172));
                        tsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 0.8326738404663907));
                        // The liter factor is the imperial gallon's 4.546091879 split into 768
                        // teaspoons, and the milliliter factor is that times 1000.
                        liter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 0.005919390467447916));
                        milliliter_field.setText(String.valueOf(Double.parseDouble(s.toString()) * 5.919390467447916));
                        imp_gal_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 768.0));
                        imp_qt_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 192.0));
                        imp_pt_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 96.0));
                        imp_floz_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 4.8));
                        imp_tbsp_field.setText(String.valueOf(Double.parseDouble(s.toString()) / 3.0));
                    } else if (s.toString().trim().isEmpty() || s.toString().trim().charAt(s.toString().trim().length() - 1) != '.') {
                        // The teaspoon field that triggered this branch is the one left untouched.
                        gallon_field.getText().clear();
                        quart_field.getText().clear();
                        pint_field.getText().clear();
                        cup_field.getText().clear();
                        floz_field.getText().clear();
                        tbsp_field.getText().clear();
                        tsp_field.getText().clear();
                        liter_field.getText().clear();
                        milliliter_field.getText().clear();
                        imp_gal_field.getText().clear();
                        imp_qt_field.getText().clear();
                        imp_pt_field.getText().clear();
                        imp_floz_field.getText().clear();
                        imp_tbsp_field.getText().clear();
                    }
                }
            }
        });

        // Each watcher holds references to fields inside this view, so the watchers stay in use as
        // long as the view does. A later onCreateView call inflates a new view and attaches a new
        // set.
        return view;
    }
}
