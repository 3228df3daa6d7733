package app.util.internal;

public abstract class ResizableBuffer {

    public abstract int getCapacity();

    public abstract Object getContent();

    // Bit 0 of the mask means the capacity argument was omitted and defaults to the current capacity + 1.
    public static void ensureCapacity(ResizableBuffer r, int capacity, int mask, Object marker) {
        // Any non-null marker always throws, so callers must pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        } else {
            int res = capacity;
            // Example: current capacity 8 and mask 1 give setCapacity(9), whatever capacity was
            // passed.
            if ((mask & 1) != 0) {
                res = r.getCapacity() + 1;
            }
            r.setCapacity(res);
        }
    }

    public abstract void setCapacity(int capacity);
}
