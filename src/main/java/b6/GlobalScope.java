/*
 * Scope with no context of its own: getCoroutineContext always returns the empty context, through
 * one shared instance.
 */
package b6;

public final class GlobalScope implements kotlinx.coroutines.CoroutineScope {
    private GlobalScope() { }

    /**
     * Only instance, since the constructor is private.
     */
    public static final GlobalScope INSTANCE = new GlobalScope();

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }
}
