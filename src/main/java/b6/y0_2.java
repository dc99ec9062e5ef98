package b6;

public final class y0_2 implements kotlinx.coroutines.CoroutineScope {
    private y0_2() { }

    /**
     * Only instance, since the constructor is private.
     */
    public static final y0_2 e = new y0_2();

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }
}
