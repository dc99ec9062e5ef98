package b6;

import java.io.Closeable;

/**
 * Closeable subtype whose shared a_2 instance is exposed as f.
 */
public abstract class x0_2 extends b0_2 implements Closeable {

    public static final class a_2 extends l5.b_2<b0_2, x0_2> {

        private a_2() { super(b0_2.e, x0_2$a_2$a.f); }

        public a_2(u5.f_2 marker) { this(); }
    }

    /**
     * Shared instance built through the marker constructor, which ignores its argument.
     */
    public static final a_2 f = new a_2(null);
}
