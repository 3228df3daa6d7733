/*
 * Immutable value object for one rotary scroll reading: vertical and horizontal pixel amounts, an
 * uptime value and a device id. Equality, hashing and text are all built from these four fields.
 */
package app.input;

public final class RotaryScrollEvent {
    private final float verticalScrollPixels;
    private final float horizontalScrollPixels;
    private final long uptimeMillis;
    private final int deviceId;

    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, long uptimeMillis, int deviceId) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object other) {
        // Also returns false for null, since instanceof rejects null.
        if (!(other instanceof RotaryScrollEvent)) {
            return false;
        } else {
            RotaryScrollEvent event = (RotaryScrollEvent) other;
            // Fields are compared in the same order hashCode mixes them, stopping at the first
            // difference, and the floats use primitive ==.
            if (!(this.verticalScrollPixels == event.verticalScrollPixels)) {
                return false;
            } else if (!(this.horizontalScrollPixels == event.horizontalScrollPixels)) {
                return false;
            } else if (this.uptimeMillis != event.uptimeMillis) {
                return false;
            } else {
                return this.deviceId == event.deviceId;
            }
        }
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the four fields in declaration order. With every field zero,
        // each partial hash is 0, so the result is 0.
        int result = Float.hashCode(this.verticalScrollPixels);
        result = result * 31 + Float.hashCode(this.horizontalScrollPixels);
        result = result * 31 + Long.hashCode(this.uptimeMillis);
        return result * 31 + Integer.hashCode(this.deviceId);
    }

    @Override
    public String toString() {
        return "RotaryScrollEvent(verticalScrollPixels=" + this.verticalScrollPixels + ",horizontalScrollPixels=" + this.horizontalScrollPixels + ",uptimeMillis=" + this.uptimeMillis + ",deviceId=" + this.deviceId + ")";
    }
}
