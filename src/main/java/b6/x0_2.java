package b6;

import java.io.Closeable;

/**
 * Closeable subtype whose shared a_2 instance is exposed as f.
 */
public abstract class x0_2 extends kotlinx.coroutines.CoroutineDispatcher implements Closeable {

    public static final class a_2 extends kotlin.coroutines.AbstractCoroutineContextKey<kotlinx.coroutines.CoroutineDispatcher, x0_2> {

        private a_2() { super(kotlinx.coroutines.CoroutineDispatcher.Key, x0_2$a_2$a.f); }

        public a_2(kotlin.jvm.internal.DefaultConstructorMarker marker) { this(); }
    }

    /**
     * Shared instance built through the marker constructor, which ignores its argument.
     */
    public static final a_2 f = new a_2(null);
}
