package b6;

/**
 * @param <T> Throwable 派生类型
 */
public interface CopyableThrowable<T extends Throwable & CopyableThrowable<T>> {
    /**
     * Returns a value of the same self-bounded type T.
     */
    T createCopy();
}
