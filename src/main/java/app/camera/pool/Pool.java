package app.camera.pool;

/**
 * Object pool contract. Only acquire and isEmpty are required; release is left to implementations.
 */
public interface Pool {

    Object acquire();

    boolean isEmpty();

    /**
     * Listener invoked when an object is evicted from the pool.
     *
     * <p>If the pool has reached its maximum capacity when releasing an object, it may evict the
     * oldest object to make room for a new one. This listener is notified when such an eviction occurs,
     * allowing for any necessary cleanup or processing of the evicted object.
     */
    interface EvictListener {
        void onEvict(Object object);
    }
}
