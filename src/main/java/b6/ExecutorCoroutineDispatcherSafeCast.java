/*
 * Function handed to the Key of ExecutorCoroutineDispatcher to narrow a context element to that
 * type; the one shared INSTANCE serves every call.
 */
package b6;

final class ExecutorCoroutineDispatcherSafeCast extends kotlin.jvm.internal.Lambda<ExecutorCoroutineDispatcher> implements kotlin.jvm.functions.Function1<kotlin.coroutines.CoroutineContext.Element, ExecutorCoroutineDispatcher> {
    public static final ExecutorCoroutineDispatcherSafeCast INSTANCE = new ExecutorCoroutineDispatcherSafeCast();

    /**
     * The 1 is the lambda's arity, matching the single element argument of invoke.
     */
    ExecutorCoroutineDispatcherSafeCast() { super(1); }

    /**
     * Returns null for any element that is not an ExecutorCoroutineDispatcher.
     */
    @Override
    public final ExecutorCoroutineDispatcher invoke(kotlin.coroutines.CoroutineContext.Element element) {
        return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
    }
}
