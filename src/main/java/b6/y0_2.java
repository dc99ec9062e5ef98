package b6;

public final class y0_2 implements g0_2 {
    private y0_2() { }

    /**
     * Only instance, since the constructor is private.
     */
    public static final y0_2 e = new y0_2();

    @Override
    public l5.g_2 e() {
        return l5.h_2.e;
    }
}
