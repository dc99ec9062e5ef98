package c6;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class b_2 extends MainCoroutineDispatcher {
    private b_2() { }
    /**
     * The marker argument is ignored and only delegates to the private constructor.
     */
    public b_2(DefaultConstructorMarker marker) { this(); }
}
