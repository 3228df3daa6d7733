package sync;

/**
 * Joins DefaultProvider's two-int construction with the Waiter interface, adding no members.
 */
final class SemaphoreWaiter extends DefaultProvider implements Waiter {
    public SemaphoreWaiter(int i, int i2) {
        super(i, i2);
    }
}
