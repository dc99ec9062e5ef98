package app.core;

/**
 * Common supertype of the function interfaces in app.functions; R is the return type.
 */
public interface FunctionBase<R> {
}
