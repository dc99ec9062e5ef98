package app.functions;

import app.core.FunctionBase;

/**
 * 1参数的函数接口
 * @param <P1> 第1个参数类型
 * @param <R> 函数的返回类型
 */
public interface UnaryFunction<P1, R> extends FunctionBase<R> {
    /**
     * Single-argument variant; R is also the type parameter passed to FunctionBase.
     */
    R apply(P1 p1);
}
