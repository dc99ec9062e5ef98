package b6;

public final class y_2 {

    /**
     * A u_2 result has its throwable handed to i5.m_2.a first. When j0_2.d() holds and the
     * continuation is an n5.e_2, that throwable goes through t_2.a beforehand. Any other value
     * reaches i5.l_2.a unchanged.
     */
    public static final <T> Object a(Object result, kotlin.coroutines.Continuation<? super T> continuation) {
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

    public static final <T> Object b(Object result, kotlinx.coroutines.CancellableContinuation<?> continuation) {
        Throwable t = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        // With no throwable the result is returned as is. Otherwise it is wrapped in a new u_2.
        return t == null ?
                result :
                new kotlinx.coroutines.CompletedExceptionally(
                        kotlinx.coroutines.DebugKt.getRECOVER_STACK_TRACES() && continuation instanceof kotlin.coroutines.jvm.internal.CoroutineStackFrame ?
                                kotlinx.coroutines.internal.StackTraceRecoveryKt.recoverStackTrace(t, continuation) :
                                t,
                        false
                );
    }

    public static final <T> Object c(Object result, kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> handler) {
        Throwable throwable = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        return throwable == null ?
                handler == null ? result : new kotlinx.coroutines.CompletedWithCancellation(result, handler) :
                new kotlinx.coroutines.CompletedExceptionally(throwable, false);
    }

    /**
     * Bit 0 of mask drops the handler, so c returns a success result unwrapped; marker is ignored.
     */
    public static Object d(Object result, kotlin.jvm.functions.Function1 handler, int mask, Object marker) {
        return c(result, (mask & 1) != 0 ? null : handler);
    }
}
