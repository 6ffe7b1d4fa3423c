/*
 * Checks a pool of capacity one built by FactoryPools.createPool with a factory. Acquiring from an
 * empty pool makes a new item each time. Releasing into the free slot succeeds and sets the item's
 * isReleased flag, while releasing when full returns false. Acquiring then hands back the released
 * item with the flag cleared.
 */
package app.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    static class Item implements FactoryPools.Poolable {
        final StateVerifier.DefaultStateVerifier state = new StateVerifier.DefaultStateVerifier();

        @Override
        public StateVerifier getPoolState() {
            return state;
        }
    }

    @Test
    public void makesNewOnMissReusesReleasedAndFlagsPooledState() {
        Pools.Pool<Item> pool = FactoryPools.createPool(1, Item::new);
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertNotSame(first, second);

        assertTrue(pool.release(first));
        assertTrue(first.state.isReleased);
        // The one slot is already taken by first, so second is refused.
        assertFalse(pool.release(second));

        assertSame(first, pool.acquire());
        assertFalse(first.state.isReleased);
    }
}
