package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * 会补创建对象
 */
public final class FactoryPools {
    /**
     * Shared no-op resetter; it keeps no state, so one instance can serve every pool via an
     * unchecked cast.
     */
    public static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };


    /**
     * Builds a pool of at most maxPoolSize idle objects; when it is empty, the factory makes a new
     * one instead of returning null.
     */
    public static <T extends Poolable> Pools.Pool<T> createPool(int maxPoolSize, Factory<T> factory) {
        // Safe at runtime because EMPTY_RESETTER never touches its argument, whatever T is.
        @SuppressWarnings("unchecked")
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) EMPTY_RESETTER;
        return new FactoryPool<>(new Pools.SynchronizedPool<T>(maxPoolSize), factory, resetter);
    }

    /**
     * An interface to allow creation of new instances of class {@link T}.
     *
     * @param <T> The type of object this factory can create.
     */
    public interface Factory<T> {
        /**
         * Return a new instance of the type this factory creates.
         */
        T create();
    }

    /**
     * An interface that allows resetting instances of class {@link T} before they are re-used.
     *
     * @param <T> The type of the object that will be reset.
     */
    public interface Resetter<T> {
        /**
         * Reset state on the given object.
         */
        void reset(T object);
    }

    /**
     * An interface that allows classes to manage their own reuse.
     */
    public interface Poolable {
        StateVerifier getPoolState();
    }

    /**
     * Wraps another pool and fills misses from the factory, so acquiring never yields null unless
     * the factory returns null.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // Try a recycled instance first; only a miss costs an allocation.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // The class name is logged only when verbose logging is on for this tag, which
                // avoids building the string otherwise.
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Clears the pooled flag on the state object so the instance is marked as in use.
            if (result instanceof FactoryPools.Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((FactoryPools.Poolable) result).getPoolState()).isReleased = false;
            }
            return result;
        }

        /**
         * Returns the result of the wrapped pool, so false can mean the instance was not kept.
         */
        @Override
        public boolean release(T instance) {
            // The flag is set before reset and release, so the object is already marked pooled
            // while it is being reset.
            if (instance instanceof FactoryPools.Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((FactoryPools.Poolable) instance).getPoolState()).isReleased = true;
            }
            // Reset runs before the object re-enters the pool, so a later acquire never sees stale
            // state.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    private static final String TAG = "FactoryPools";
}
