package b6;

public final class y_2 {

    /**
     * A u_2 result has its throwable handed to i5.m_2.a first. When j0_2.d() holds and the
     * continuation is an n5.e_2, that throwable goes through t_2.a beforehand. Any other value
     * reaches i5.l_2.a unchanged.
     */
    public static final <T> Object a(Object result, l5.d_2<? super T> continuation) {
        return i5.l_2.a(
                result instanceof u_2 ?
                        i5.m_2.a(
                                j0_2.d() && continuation instanceof n5.e_2 ?
                                        kotlinx.coroutines.internal.t_2.a(((u_2) result).a, (n5.e_2) continuation) :
                                        ((u_2) result).a
                        ) :
                        result
        );
    }

    public static final <T> Object b(Object result, j_2<?> continuation) {
        Throwable t = i5.l_2.b(result);
        // With no throwable the result is returned as is. Otherwise it is wrapped in a new u_2.
        return t == null ?
                result :
                new u_2(
                        j0_2.d() && continuation instanceof n5.e_2 ?
                                kotlinx.coroutines.internal.t_2.a(t, (n5.e_2) continuation) :
                                t,
                        false,
                        2,
                        null
                );
    }

    public static final <T> Object c(Object result, t5.l_2<? super Throwable, i5.s_2> handler) {
        Throwable throwable = i5.l_2.b(result);
        return throwable == null ?
                handler == null ? result : new v_2(result, handler) :
                new u_2(throwable, false, 2, null);
    }

    /**
     * Bit 0 of mask drops the handler, so c returns a success result unwrapped; marker is ignored.
     */
    public static Object d(Object result, t5.l_2 handler, int mask, Object marker) {
        return c(result, (mask & 1) != 0 ? null : handler);
    }
}
