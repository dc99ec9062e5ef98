/*
 * Checks the evaluator through its formatted output: operator precedence first, then which inputs
 * raise IllegalArgumentException for bad syntax and which raise ArithmeticException for results
 * that are not finite.
 */
package app.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ExpressionEvaluatorTest {

    private static String value(String text) {
        return ExpressionEvaluator.format(ExpressionEvaluator.evaluate(text));
    }

    @Test
    public void precedenceAndParentheses() {
        assertEquals("20", value("(2+3)×4"));
        assertEquals("3", value("10−4−3"));
        assertEquals("2", value("8÷2÷2"));
        // 512 = 2^9 shows that powers group from the right; left grouping would give 64.
        assertEquals("512", value("2^3^2"));
        // The square binds before the minus: −(2²) = −4.
        assertEquals("−4", value("−2²"));
        assertEquals("0.3", value("0.1+0.2"));
        assertEquals("2", value("50%×4"));
        // 4 + 1 + 2 = 7, with log taken in base 10.
        assertEquals("7", value("√16+ln(e)+log100"));
        assertEquals("0.5", value("cos60"));
        assertEquals("3.14159265359", value("π"));
    }

    @Test
    public void malformedTextOrNoFiniteValueThrows() {
        for (String text : new String[] {"", "2+", "(2+3", "2)", "1.2.3", "×2", "sin"}) {
            assertThrows(text, IllegalArgumentException.class, () -> ExpressionEvaluator.evaluate(text));
        }
        for (String text : new String[] {"7÷0", "0÷0", "√(−1)", "ln0"}) {
            assertThrows(text, ArithmeticException.class, () -> ExpressionEvaluator.evaluate(text));
        }
    }
}
