/*
 * Computes the last value an arithmetic progression actually reaches, for int and long bounds. It
 * uses floor-style modulo helpers, so negative operands still give non-negative remainders. When
 * the start is already at or past the end in the step's direction, the end itself is returned.
 */
package app.exception;

public abstract class ProgressionKt {
    /**
     * Reduces both operands modulo c before subtracting, so the difference stays inside (-c, c)
     * and cannot overflow. The outer floor mod then maps it into [0, c).
     */
    private static final int moduloDifferenceInt(int i, int i2, int i3) {
        return floorModInt(floorModInt(i, i3) - floorModInt(i2, i3), i3);
    }

    private static final long moduloDifferenceLong(long j, long j2, long j3) {
        return floorModLong(floorModLong(j, j3) - floorModLong(j2, j3), j3);
    }

    /**
     * Example: start 1, end 9, step 3 gives floorMod(0 - 1, 3) = 2, so the result is 9 - 2 = 7,
     * the last of 1, 4, 7. With start 10, end 1 and step -3, the difference is floorMod(1 - 1, 3)
     * = 0, so the result is 1.
     */
    public static final int getProgressionLastElement(int i, int i2, int i3) {
        if (i3 > 0) {
            if (i < i2) {
                return i2 - moduloDifferenceInt(i2, i, i3);
            }
        } else {
            if (i3 >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (i > i2) {
                return i2 + moduloDifferenceInt(i, i2, -i3);
            }
        }
        return i2;
    }

    /**
     * Same rule as the int version, applied to long values; a zero step throws here too.
     */
    public static final long getProgressionLastElementLong(long j, long j2, long j3) {
        if (j3 > 0) {
            if (j < j2) {
                return j2 - moduloDifferenceLong(j2, j, j3);
            }
        } else {
            if (j3 >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (j > j2) {
                return j2 + moduloDifferenceLong(j, j2, -j3);
            }
        }
        return j2;
    }

    private static final int floorModInt(int i, int i2) {
        // Java's % keeps the dividend's sign, so -7 % 3 is -1, and adding the divisor gives 2; for
        // a positive divisor the result is always in [0, divisor).
        int i3 = i % i2;
        return i3 >= 0 ? i3 : i3 + i2;
    }

    private static final long floorModLong(long j, long j2) {
        long j3 = j % j2;
        return j3 >= 0 ? j3 : j3 + j2;
    }
}
