package b6;

final class x0_2$a_2$a extends u5.i_2<x0_2> implements t5.l_2<l5.g_2.b_2, x0_2> {
    public static final x0_2$a_2$a f = new x0_2$a_2$a();

    x0_2$a_2$a() { super(1); }

    /**
     * Returns null for any element that is not an x0_2.
     */
    @Override
    public final x0_2 h(l5.g_2.b_2 element) {
        return element instanceof x0_2 ? (x0_2) element : null;
    }
}
