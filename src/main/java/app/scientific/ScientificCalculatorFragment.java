/*
 * Reuses the standard calculator with the scientific layout, rewriting the two power keys' labels
 * as the operators that ExpressionEvaluator parses.
 */
package app.scientific;

import app.res.LayoutIds;
import app.standard.StandardCalculatorFragment;

/**
 * The standard calculator with the scientific keys as well; x² and xʸ type ² and ^.
 */
public class ScientificCalculatorFragment extends StandardCalculatorFragment {
  public ScientificCalculatorFragment() {
    super(LayoutIds.fragmentScientificCalculator);
  }

  @Override
  protected void onKey(String key) {
    super.onKey(key.equals("x²") ? "²" : key.equals("xʸ") ? "^" : key);
  }
}
