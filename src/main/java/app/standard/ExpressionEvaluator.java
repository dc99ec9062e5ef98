/*
 * Parses and computes calculator text in one pass. Each precedence level calls the next tighter
 * one and shares the read position pos. eat matches an operator from that level's map and moves
 * past it. evaluate runs the top level and rejects leftover text or a non-finite result. format
 * turns a result back into text that this parser can read again.
 */
package app.standard;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.Map;

import app.functions.BinaryFunction;
import app.functions.UnaryFunction;

/**
 * Recursive-descent evaluator of what the calculator keys type, with the usual precedence:
 * sums (+ −), products (× ÷), prefixes (− √ sin cos tan ln log, angles in degrees), powers (^,
 * right-associative), postfixes (² %), then numbers, π, e and parentheses. A function name may be
 * followed by its argument with or without parentheses: sin30 and sin(30) are the same.
 */
public final class ExpressionEvaluator {
  private static final Map<String, BinaryFunction<Double, Double, Double>> SUMS = new HashMap<>();
  private static final Map<String, BinaryFunction<Double, Double, Double>> PRODUCTS = new HashMap<>();
  private static final Map<String, BinaryFunction<Double, Double, Double>> POWERS = new HashMap<>();
  private static final Map<String, UnaryFunction<Double, Double>> PREFIXES = new HashMap<>();
  private static final Map<String, UnaryFunction<Double, Double>> POSTFIXES = new HashMap<>();

  static {
    SUMS.put("+", (a, b) -> a + b);
    SUMS.put("−", (a, b) -> a - b);
    PRODUCTS.put("×", (a, b) -> a * b);
    PRODUCTS.put("÷", (a, b) -> a / b);
    POWERS.put("^", Math::pow);
    PREFIXES.put("−", a -> -a);
    PREFIXES.put("√", Math::sqrt);
    PREFIXES.put("sin", a -> Math.sin(Math.toRadians(a)));
    PREFIXES.put("cos", a -> Math.cos(Math.toRadians(a)));
    PREFIXES.put("tan", a -> Math.tan(Math.toRadians(a)));
    PREFIXES.put("ln", Math::log);
    PREFIXES.put("log", Math::log10);
    POSTFIXES.put("²", a -> a * a);
    POSTFIXES.put("%", a -> a / 100);
  }

  private final String text;
  /**
   * Holds the index of the next unread character. Each parsing method starts reading there and
   * leaves pos just after what it consumed.
   */
  private int pos;

  private ExpressionEvaluator(String text) {
    this.text = text;
  }

  /**
   * Value of text. Throws IllegalArgumentException where text is malformed, ArithmeticException
   * where the value is not a finite number (division by zero, √ or ln of a negative).
   */
  public static double evaluate(String text) {
    ExpressionEvaluator evaluator = new ExpressionEvaluator(text);
    double value = evaluator.sum();
    // Leftover text means no rule could continue. For example, 2π parses 2, and then nothing
    // accepts π, so the result is "Unexpected π", because there is no implicit multiplication.
    if (evaluator.pos < text.length()) {
      throw new IllegalArgumentException("Unexpected " + text.substring(evaluator.pos));
    }
    // Double arithmetic does not throw on 1÷0, which gives Infinity, or on √ of −1, which gives
    // NaN, so non-finite results are turned into ArithmeticException here.
    if (Double.isNaN(value) || Double.isInfinite(value)) {
      throw new ArithmeticException("No finite value: " + text);
    }
    return value;
  }

  /** value to 12 significant digits, without trailing zeros, and with the minus key's sign. */
  public static String format(double value) {
    // new BigDecimal(double) holds the exact binary value, which is then rounded. For example,
    // 0.1+0.2 is 0.30000000000000004 and becomes 0.3. toPlainString avoids exponent notation with
    // an E, which primary could not read back. The minus becomes −, which prefix reads as
    // negation.
    return new BigDecimal(value).round(new MathContext(12)).stripTrailingZeros().toPlainString()
        .replace('-', '−');
  }

  /** The symbol of symbols that text has at pos, stepping over it; null if none. */
  private String eat(Map<String, ?> symbols) {
    for (String symbol : symbols.keySet()) {
      if (this.text.startsWith(symbol, this.pos)) {
        this.pos += symbol.length();
        return symbol;
      }
    }
    return null;
  }

  private double sum() {
    double value = product();
    // The loop makes + and − left-associative. 8−3−2 is (8−3)−2 = 3.
    for (String op; (op = eat(SUMS)) != null; ) {
      value = SUMS.get(op).apply(value, product());
    }
    return value;
  }

  private double product() {
    double value = prefix();
    for (String op; (op = eat(PRODUCTS)) != null; ) {
      value = PRODUCTS.get(op).apply(value, prefix());
    }
    return value;
  }

  private double prefix() {
    String op = eat(PREFIXES);
    // A prefix applies to a whole prefix or power expression, so it binds more loosely than ^.
    // −2^2 is −(2^2) = −4, and sin30² is sin(900).
    return op != null ? PREFIXES.get(op).apply(prefix()) : power();
  }

  private double power() {
    double value = postfix();
    String op = eat(POWERS);
    // The exponent is parsed through prefix, so each ^ recurses to the right and a signed exponent
    // works. 2^3^2 = 2^9 = 512, and 2^−1 = 0.5.
    return op != null ? POWERS.get(op).apply(value, prefix()) : value;
  }

  private double postfix() {
    double value = primary();
    // Postfixes chain left to right: 5²% is 25% = 0.25.
    for (String op; (op = eat(POSTFIXES)) != null; ) {
      value = POSTFIXES.get(op).apply(value);
    }
    return value;
  }

  private double primary() {
    if (this.text.startsWith("(", this.pos)) {
      this.pos++;
      double value = sum();
      // The post-increment steps past ')' in the same step that checks for it. An unclosed group,
      // such as (2+3 at the end of the text, throws here.
      if (!this.text.startsWith(")", this.pos++)) {
        throw new IllegalArgumentException("Missing ) in " + this.text);
      }
      return value;
    }
    // π and e are each one character and are read without needing an operator beside them.
    if (this.text.startsWith("π", this.pos) || this.text.startsWith("e", this.pos)) {
      return this.text.charAt(this.pos++) == 'π' ? Math.PI : Math.E;
    }
    int start = this.pos;
    while (this.pos < this.text.length() && "0123456789.".indexOf(this.text.charAt(this.pos)) >= 0) {
      this.pos++;
    }
    // An empty or doubly dotted number throws NumberFormatException, an IllegalArgumentException.
    return Double.parseDouble(this.text.substring(start, this.pos));
  }
}
