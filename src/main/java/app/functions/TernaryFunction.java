/*
 * Three-parameter function type that adds no members beyond FunctionBase.
 */
package app.functions;

import app.core.FunctionBase;

public interface TernaryFunction<P1, P2, P3, R> extends FunctionBase<R> {
}
