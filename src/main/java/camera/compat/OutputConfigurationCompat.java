/*
 * A version-independent wrapper around a camera OutputConfiguration that picks one of three impls
 * by SDK level and forwards every call to it. On SDK 33 and above, Api33OutputConfig keeps the
 * platform object directly. On 28 to 32 Api28OutputConfig, and below 28 DefaultOutputConfig, wrap
 * it in holders that keep some settings locally instead of on the platform object.
 * getConfiguration returns the unwrapped platform object in every case. equals and hashCode come
 * from the impl, so two wrappers match when their stored objects match.
 */
package camera.compat;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

public final class OutputConfigurationCompat {
    private final OutputConfigurationImpl impl;

    interface OutputConfigurationImpl {
        void addSurface(Surface surface);

        void enableSurfaceSharing();

        String getPhysicalCameraId();

        Surface getSurface();

        void setDynamicRangeProfile(long profile);

        void setMirrorMode(int mirrorMode);

        void setPhysicalCameraId(String physicalCameraId);

        void setStreamUseCase(long streamUseCase);

        Object getConfiguration();
    }

    public OutputConfigurationCompat(int rotation, Surface surface) {
        if (Build.VERSION.SDK_INT >= 33) {
            this.impl = new Api33OutputConfig(rotation, surface);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new Api28OutputConfig(rotation, surface);
        } else {
            this.impl = new DefaultOutputConfig(rotation, surface);
        }
    }

    public OutputConfigurationCompat(OutputConfiguration outputConfiguration) {
        // Uses the Api33 wrapper, which stores the given object unchanged.
        this.impl = Api33OutputConfig.wrapApi33(outputConfiguration);
    }

    private OutputConfigurationCompat(OutputConfigurationImpl impl) {
        this.impl = impl;
    }

    public static OutputConfigurationCompat wrap(Object outputConfiguration) {
        OutputConfigurationCompat outputConfigurationCompat = null;
        if (outputConfiguration == null) {
            return null;
        }
        // Example: on SDK 30 this takes the middle branch and produces an Api28OutputConfig whose
        // holder starts with profile 1.
        OutputConfigurationImpl impl = Build.VERSION.SDK_INT >= 33 ? Api33OutputConfig.wrapApi33((OutputConfiguration) outputConfiguration) : Build.VERSION.SDK_INT >= 28 ? Api28OutputConfig.wrapApi28((OutputConfiguration) outputConfiguration) : DefaultOutputConfig.wrap((OutputConfiguration) outputConfiguration);
        if (impl != null) {
            outputConfigurationCompat = new OutputConfigurationCompat(impl);
        }
        return outputConfigurationCompat;
    }

    public void enableSurfaceSharing() {
        this.impl.enableSurfaceSharing();
    }

    public void setPhysicalCameraId(String physicalCameraId) {
        this.impl.setPhysicalCameraId(physicalCameraId);
    }

    public String getPhysicalCameraId() {
        return this.impl.getPhysicalCameraId();
    }

    public void addSurface(Surface surface) {
        this.impl.addSurface(surface);
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public boolean equals(Object to) {
        if (!(to instanceof OutputConfigurationCompat)) {
            return false;
        }
        return this.impl.equals(((OutputConfigurationCompat) to).impl);
    }

    public Surface getSurface() {
        return this.impl.getSurface();
    }

    public void setStreamUseCase(long streamUseCase) {
        // Below SDK 33 the base no-op applies, so the value is dropped.
        this.impl.setStreamUseCase(streamUseCase);
    }

    public void setDynamicRangeProfile(long dynamicRangeProfile) {
        // Below SDK 33 the value is only recorded in the wrapper's holder and is not applied to
        // the platform configuration.
        this.impl.setDynamicRangeProfile(dynamicRangeProfile);
    }

    public void setMirrorMode(int mirrorMode) {
        // Only the SDK 33 impl applies mirror mode; the other impls ignore it.
        this.impl.setMirrorMode(mirrorMode);
    }

    public Object getConfiguration() {
        return this.impl.getConfiguration();
    }
}
