/*
 * Turns every Button in the fragment's layout into a key and keeps the typed text in expression,
 * which the display shows. onKey handles each press: = evaluates through ExpressionEvaluator, C
 * clears, ⌫ removes one entry, and any other label is appended. onKey is protected, so subclasses
 * can rewrite a label before it is handled.
 */
package app.standard;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Standard calculator: every button of the layout types its own text into the expression on the
 * display, except C (clear), ⌫ (delete the last key) and = (show the value, or 错误).
 */
public class StandardCalculatorFragment extends Fragment {
  /**
   * Holds the text typed since the last clear. After = it holds the formatted result, and after an
   * error it is empty.
   */
  private String expression = "";
  private TextView display;

  public StandardCalculatorFragment() {
    this(LayoutIds.fragmentStandardCalculator);
  }

  protected StandardCalculatorFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.display = view.findViewById(ViewIds.calculatorDisplay);
    // Listeners are attached once the view exists, and they go to the whole inflated layout.
    listen(view);
  }

  /**
   * Walks the view tree depth first, so every Button at any depth becomes a key that sends its
   * current label text to onKey.
   */
  private void listen(View view) {
    if (view instanceof Button) {
      // The label is read at click time, and the call goes to the overridable onKey, so a
      // subclass's rewrite applies.
      view.setOnClickListener(button -> onKey(((Button) button).getText().toString()));
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        listen(((ViewGroup) view).getChildAt(i));
      }
    }
  }

  /** Handles one key by its text; a value after = can be typed on, 错误 is cleared. */
  protected void onKey(String key) {
    if (key.equals("=")) {
      try {
        // The result replaces the expression, so later keys continue from it. For example, 2+3
        // then = gives 5, and then ×2 gives 5×2.
        this.expression = ExpressionEvaluator.format(ExpressionEvaluator.evaluate(this.expression));
        this.display.setText(this.expression);
      } catch (IllegalArgumentException | ArithmeticException e) {
        // The expression is cleared so that the next key starts a new expression instead of
        // appending to text that failed.
        this.expression = "";
        this.display.setText("错误");
      }
      return;
    }
    if (key.equals("C")) {
      this.expression = "";
    } else if (key.equals("⌫")) {
      // A trailing function name is removed whole, and otherwise one character is removed. 2+sin
      // becomes 2+, and 12 becomes 1. On empty text nothing matches and the text stays empty.
      this.expression = this.expression.replaceFirst("(sin|cos|tan|ln|log|.)$", "");
    } else {
      this.expression += key;
    }
    this.display.setText(this.expression);
  }
}
