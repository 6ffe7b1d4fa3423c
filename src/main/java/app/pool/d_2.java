package app.pool;

/**
 * The pool state of a {@link FactoryPools.Poolable} object.
 */
public abstract class d_2 {

    /**
     * A state whose flag {@code a} is true while the object sits in its pool.
     */
    public static class b_2 extends d_2 {
        public volatile boolean a;
    }
}
