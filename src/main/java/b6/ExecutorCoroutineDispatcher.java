/*
 * Base for dispatchers that can be closed. Its context key narrows any element found under the
 * CoroutineDispatcher key to this type.
 */
package b6;

import java.io.Closeable;

/**
 * Closeable dispatcher whose shared key instance is exposed as Key.
 */
public abstract class ExecutorCoroutineDispatcher extends kotlinx.coroutines.CoroutineDispatcher implements Closeable {

    public static final class Key extends kotlin.coroutines.AbstractCoroutineContextKey<kotlinx.coroutines.CoroutineDispatcher, ExecutorCoroutineDispatcher> {

        /**
         * ExecutorCoroutineDispatcherSafeCast does the narrowing and yields null for other
         * dispatchers.
         */
        private Key() { super(kotlinx.coroutines.CoroutineDispatcher.Key, ExecutorCoroutineDispatcherSafeCast.INSTANCE); }

        public Key(kotlin.jvm.internal.DefaultConstructorMarker marker) { this(); }
    }

    /**
     * Shared instance built through the marker constructor, which ignores its argument.
     */
    public static final Key Key = new Key(null);
}
