/*
 * Keeps at most capacity released objects in a deque guarded by one lock. Release pushes at the
 * front and acquire takes from the back, so the oldest held object comes out first. When the pool
 * is full, release first removes that oldest object and hands it to the optional listener once the
 * lock is no longer held.
 */
package app.camera.pool;

import java.util.ArrayDeque;

public class BoundedPool implements Pool {

    private final Object lock = new Object();

    private final int capacity;

    private final ArrayDeque items;

    final EvictListener onEvict;


    public BoundedPool(int capacity) {
        this(capacity, null);
    }

    public BoundedPool(int capacity, EvictListener onEvict) {
        this.capacity = capacity;
        this.items = new ArrayDeque<>(capacity);
        this.onEvict = onEvict;
    }

    /**
     * Sequentially acquire object from pool.
     */
    @Override
    public Object acquire() {
        synchronized (lock) {
            // On an empty pool removeLast throws NoSuchElementException.
            return items.removeLast();
        }
    }

    /**
     * Sequentially Release object to this {@link Pool}
     */
    public void release(Object object) {
        Object lastCachedItem = null;

        synchronized (lock) {
            if (items.size() >= capacity) {
                // The nested acquire re-enters the same lock. Example with capacity 2: releasing A
                // then B gives [B, A], and releasing C evicts A, leaving [C, B].
                lastCachedItem = acquire();
            }
            items.addFirst(object);
        }

        if (onEvict != null && lastCachedItem != null) {
            onEvict.onEvict(lastCachedItem);
        }
    }

    /**
     * Check if pool is empty.
     */
    @Override
    public boolean isEmpty() {
        synchronized (lock) {
            return items.isEmpty();
        }
    }
}
