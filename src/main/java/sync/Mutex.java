/*
 * Declares a lock that can carry an optional owner object. lock takes a Continuation and returns
 * an Object, while tryLock returns at once with a boolean, and unlock releases. MutexDefaults
 * supplies the default-argument forms of all three calls.
 */
package sync;

import kotlin.coroutines.Continuation;

public interface Mutex {
    boolean isLocked();

    Object lock(Object obj, Continuation continuation2);

    boolean tryLock(Object obj);

    void unlock(Object obj);

    public static abstract class MutexDefaults {
        /**
         * obj2 must be null, because any other value causes UnsupportedOperationException. When
         * bit 0 of the mask is set, the owner becomes null whatever was passed; for example, mask
         * 1 locks with a null owner and mask 0 keeps obj.
         */
        public static Object lock$default(Mutex mutex, Object obj, Continuation continuation2, int i, Object obj2) {
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lock");
            }
            if ((i & 1) != 0) {
                obj = null;
            }
            return mutex.lock(obj, continuation2);
        }

        /**
         * Same mask rule as lock$default: bit 0 set replaces the owner with null before tryLock
         * runs.
         */
        public static boolean tryLock$default(Mutex mutex, Object obj, int i, Object obj2) {
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryLock");
            }
            if ((i & 1) != 0) {
                obj = null;
            }
            return mutex.tryLock(obj);
        }

        /**
         * Same mask rule: with bit 0 set, unlock is called with a null owner.
         */
        public static void unlock$default(Mutex mutex, Object obj, int i, Object obj2) {
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            }
            if ((i & 1) != 0) {
                obj = null;
            }
            mutex.unlock(obj);
        }
    }
}
