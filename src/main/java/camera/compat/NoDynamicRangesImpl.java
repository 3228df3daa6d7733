/*
 * A fallback that reports only e0_2.d: getAllRanges and getRangesFor both return that one-element
 * set, and toProfiles returns null. INSTANCE is a single shared DynamicRangesCompat built over it.
 */
package camera.compat;

import android.hardware.camera2.params.DynamicRangeProfiles;

import b0.e0_2;

import java.util.Collections;
import java.util.Set;

class NoDynamicRangesImpl implements DynamicRangesCompat.DynamicRangesImpl {
    static final DynamicRangesCompat INSTANCE = new DynamicRangesCompat(new NoDynamicRangesImpl());
    private static final Set<e0_2> SUPPORTED = Collections.singleton(e0_2.d);

    NoDynamicRangesImpl() {
    }

    @Override
    public Set<e0_2> getRangesFor(e0_2 range) {
        // The message is built on every call, even when the range is e0_2.d.
        boolean equals = e0_2.d.equals(range);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DynamicRange is not supported: ");
        stringBuilder.append(range);
        h6.i_2.b(equals, stringBuilder.toString());
        return SUPPORTED;
    }

    @Override
    public Set<e0_2> getAllRanges() {
        return SUPPORTED;
    }

    @Override
    public DynamicRangeProfiles toProfiles() {
        return null;
    }
}
