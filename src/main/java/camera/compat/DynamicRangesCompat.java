/*
 * Presents a device's dynamic ranges through a DynamicRangesImpl chosen at creation.
 * fromCameraCharacteristics reads the platform profiles only on SDK 33 and above. Below that
 * level, or when the characteristic is absent, it returns the shared NoDynamicRangesImpl.INSTANCE,
 * so it never returns null. The public query methods simply delegate to the chosen impl.
 */
package camera.compat;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;

import b0.e0_2;

import java.util.Set;

import v.c0_2;

public final class DynamicRangesCompat {
    private final DynamicRangesImpl impl;

    interface DynamicRangesImpl {
        Set getAllRanges();

        Set getRangesFor(e0_2 range);

        DynamicRangeProfiles toProfiles();
    }

    DynamicRangesCompat(DynamicRangesImpl impl) {
        this.impl = impl;
    }

    public static DynamicRangesCompat fromProfiles(DynamicRangeProfiles dynamicRangeProfiles) {
        // A null profile set yields null here, and fromCameraCharacteristics turns that into the
        // no-ranges instance.
        if (dynamicRangeProfiles == null) {
            return null;
        }
        h6.i_2.j(Build.VERSION.SDK_INT >= 33, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.");
        return new DynamicRangesCompat(new Api33DynamicRangesImpl(dynamicRangeProfiles));
    }

    public static DynamicRangesCompat fromCameraCharacteristics(c0_2 cameraCharacteristics) {
        DynamicRangesCompat dynamicRangesCompat = null;
        if (Build.VERSION.SDK_INT >= 33) {
            dynamicRangesCompat = fromProfiles((DynamicRangeProfiles) cameraCharacteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES));
        }
        return dynamicRangesCompat == null ? NoDynamicRangesImpl.INSTANCE : dynamicRangesCompat;
    }

    public Set<e0_2> getRangesFor(e0_2 dynamicRange) {
        return this.impl.getRangesFor(dynamicRange);
    }

    public Set<e0_2> getAllRanges() {
        return this.impl.getAllRanges();
    }

    public DynamicRangeProfiles toDynamicRangeProfiles() {
        h6.i_2.j(Build.VERSION.SDK_INT >= 33, "DynamicRangesCompat can only be converted to DynamicRangeProfiles on API 33 or higher.");
        return this.impl.toProfiles();
    }
}
