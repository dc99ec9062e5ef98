package b6;

final class x0_2$a_2$a extends kotlin.jvm.internal.Lambda<x0_2> implements kotlin.jvm.functions.Function1<kotlin.coroutines.CoroutineContext.Element, x0_2> {
    public static final x0_2$a_2$a f = new x0_2$a_2$a();

    x0_2$a_2$a() { super(1); }

    /**
     * Returns null for any element that is not an x0_2.
     */
    @Override
    public final x0_2 invoke(kotlin.coroutines.CoroutineContext.Element element) {
        return element instanceof x0_2 ? (x0_2) element : null;
    }
}
