/*
 * Two-argument function type whose apply returns the FunctionBase result type.
 */
package app.functions;

import app.core.FunctionBase;

public interface BinaryFunction<P1, P2, R> extends FunctionBase<R> {
    R apply(P1 p1, P2 p2);
}
