package b6;

/**
 * @param <T> Throwable 派生类型
 */
public interface z_2<T extends Throwable & z_2<T>> {
    /**
     * Returns a value of the same self-bounded type T.
     */
    T a();
}
