/*
 * Builds the editor dialog in its constructor and shows it from newInstance. The text field
 * previews the current colour and font, which setColor and setFont keep in fields. Confirm reads
 * the field, wraps the text, colour, Typeface and font name in a TextStyleInfo, and passes it to
 * the listener before closing. Cancel only closes.
 */
package app.sticker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.photoedit.TextStyleInfo;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Edits a text: a text field, a row of colours and a row of fonts, confirm and cancel. Confirm
 * passes the text, colour and font to the OnTextEditListener, unless the text is empty.
 */
public class TextEditorDialog extends Dialog {
    /**
     * The swatch colours, in the order they appear in the colour row.
     */
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFFF06292};
    /** System font families, under the names that a TextSticker keeps. */
    private static final String[] FONTS = {"sans-serif", "serif", "monospace"};
    private final EditText textInput;
    /**
     * Holds the current colour and font name. The setters update them, and confirm reads them.
     */
    private int color;
    private String fontName;
    /**
     * The listener may stay null. In that case confirm passes nothing and only closes the dialog.
     */
    private OnTextEditListener onTextEditListener;

    public interface OnTextEditListener {
        void onTextEdit(TextStyleInfo styleInfo);
    }

    /**
     * Shows the dialog with a text, its colour and font. textSize is the size in sp of the typed
     * text and of the font buttons; maxLength is how many characters the text may have; sample is
     * the word that each font button shows in its font, and the hint while the text is empty.
     */
    public static TextEditorDialog newInstance(Activity activity, String text, int color, String fontName, int textSize, int maxLength, String sample) {
        // The dialog is already showing when the caller gets it, so the caller sets the listener
        // while the dialog is on screen.
        TextEditorDialog dialog = new TextEditorDialog(activity, text, color, fontName, textSize, maxLength, sample);
        dialog.show();
        return dialog;
    }

    /** Shows the dialog for a new text, in the given colour and the first font. */
    public static TextEditorDialog newEmptyInstance(Activity activity, int color, int textSize, int maxLength, String sample) {
        // With empty text, the field shows the sample word as its hint.
        return newInstance(activity, "", color, FONTS[0], textSize, maxLength, sample);
    }

    private TextEditorDialog(Activity activity, String text, int color, String fontName, int textSize, int maxLength, String sample) {
        super(activity);
        // The layout must be set before any findViewById, and textInput must be assigned before
        // setColor and setFont, because they write to it.
        setContentView(LayoutIds.textEditorDialog);
        textInput = findViewById(ViewIds.text_input);
        textInput.setText(text);
        textInput.setHint(sample);
        textInput.setTextSize(textSize);
        // The filter is set after setText, so the starting text is not cut to maxLength; only
        // later edits are limited.
        textInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setColor(color);
        setFont(fontName);
        LinearLayout colorRow = findViewById(ViewIds.color_row);
        for (int rowColor : COLORS) {
            View swatch = new View(activity);
            swatch.setBackgroundColor(rowColor);
            // Each lambda captures its own rowColor, so each swatch selects its own colour.
            swatch.setOnClickListener(v -> setColor(rowColor));
            // A width of 0 with weight 1 shares the row evenly: 8 swatches get one eighth each.
            colorRow.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        LinearLayout fontRow = findViewById(ViewIds.font_row);
        for (String rowFont : FONTS) {
            TextView fontButton = new TextView(activity);
            fontButton.setText(sample);
            fontButton.setTextSize(textSize);
            fontButton.setGravity(Gravity.CENTER);
            // Each button previews its font by showing the sample word in that font.
            fontButton.setTypeface(Typeface.create(rowFont, Typeface.NORMAL));
            fontButton.setOnClickListener(v -> setFont(rowFont));
            fontRow.addView(fontButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        findViewById(ViewIds.text_cancel).setOnClickListener(v -> dismiss());
        findViewById(ViewIds.text_confirm).setOnClickListener(v -> {
            String typed = textInput.getText().toString();
            // Empty text passes nothing to the listener, but the dialog still closes.
            if (!typed.isEmpty() && onTextEditListener != null) {
                // The font name goes along with the Typeface so that the receiver can keep the
                // name.
                onTextEditListener.onTextEdit(new TextStyleInfo(typed, this.color, Typeface.create(this.fontName, Typeface.NORMAL), this.fontName));
            }
            dismiss();
        });
    }

    /** The text field shows the chosen colour. */
    private void setColor(int color) {
        this.color = color;
        textInput.setTextColor(color);
    }

    /** The text field shows the chosen font. */
    private void setFont(String fontName) {
        this.fontName = fontName;
        textInput.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
    }

    public void setOnTextEditListener(OnTextEditListener listener) {
        onTextEditListener = listener;
    }
}
