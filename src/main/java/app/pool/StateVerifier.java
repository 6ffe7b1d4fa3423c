package app.pool;

/**
 * The pool state of a {@link FactoryPools.Poolable} object.
 */
public abstract class StateVerifier {

    /**
     * A state whose flag {@code isReleased} is true while the object sits in its pool.
     */
    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * Volatile, so a flag written on one thread is seen on another.
         */
        public volatile boolean isReleased;
    }
}
