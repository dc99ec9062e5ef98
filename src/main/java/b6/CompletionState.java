/*
 * Converts between the results that resume a continuation and the state objects that hold them.
 * Failures travel as CompletedExceptionally one way and as Result failures the other, while
 * successes pass through, optionally paired with a cancellation handler. Stack trace recovery runs
 * only when RECOVER_STACK_TRACES holds and the continuation is a CoroutineStackFrame.
 */
package b6;

public final class CompletionState {

    /**
     * A CompletedExceptionally result has its cause handed to ResultKt.createFailure. When
     * RECOVER_STACK_TRACES holds and the continuation is a CoroutineStackFrame, that cause goes
     * through recoverStackTrace beforehand. Any other value is returned unchanged.
     */
    public static final <T> Object recoverResult(Object result, kotlin.coroutines.Continuation<? super T> continuation) {
        return (
                result instanceof kotlinx.coroutines.CompletedExceptionally ?
                        kotlin.ResultKt.createFailure(
                                kotlinx.coroutines.DebugKt.getRECOVER_STACK_TRACES() && continuation instanceof kotlin.coroutines.jvm.internal.CoroutineStackFrame ?
                                        kotlinx.coroutines.internal.StackTraceRecoveryKt.recoverStackTrace(((kotlinx.coroutines.CompletedExceptionally) result).cause, continuation) :
                                        ((kotlinx.coroutines.CompletedExceptionally) result).cause
                        ) :
                        result
        );
    }

    public static final <T> Object toState(Object result, kotlinx.coroutines.CancellableContinuation<?> continuation) {
        // Only a Result.Failure supplies a throwable; any other object, null included, counts as a
        // success.
        Throwable t = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        // With no throwable the result is returned as is. Otherwise it is wrapped in a new CompletedExceptionally.
        return t == null ?
                result :
                new kotlinx.coroutines.CompletedExceptionally(
                        kotlinx.coroutines.DebugKt.getRECOVER_STACK_TRACES() && continuation instanceof kotlin.coroutines.jvm.internal.CoroutineStackFrame ?
                                kotlinx.coroutines.internal.StackTraceRecoveryKt.recoverStackTrace(t, continuation) :
                                t,
                        false
                );
    }

    /**
     * A success with a non-null handler is wrapped in CompletedWithCancellation together with that
     * handler. A failure drops the handler and, unlike the continuation overload, never goes
     * through stack trace recovery.
     */
    public static final <T> Object toState(Object result, kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> handler) {
        Throwable throwable = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        return throwable == null ?
                handler == null ? result : new kotlinx.coroutines.CompletedWithCancellation(result, handler) :
                new kotlinx.coroutines.CompletedExceptionally(throwable, false);
    }

    /**
     * Bit 0 of mask drops the handler, so toState returns a success result unwrapped; marker is ignored.
     */
    public static Object toStateDefault(Object result, kotlin.jvm.functions.Function1 handler, int mask, Object marker) {
        // Example: mask 3 gives 3 & 1 = 1, so null is passed on; mask 2 gives 0, and the handler
        // is kept.
        return toState(result, (mask & 1) != 0 ? null : handler);
    }
}
