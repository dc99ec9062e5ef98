/*
 * Abstract main-thread dispatcher base whose only public constructor takes a marker, so subclasses
 * must go through it.
 */
package c6;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher {
    private HandlerDispatcher() { }
    /**
     * The marker argument is ignored and only delegates to the private constructor.
     */
    public HandlerDispatcher(DefaultConstructorMarker marker) { this(); }
}
