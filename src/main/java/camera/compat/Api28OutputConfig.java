/*
 * Wraps a platform OutputConfiguration in a private holder that also carries a dynamic range
 * profile, so the profile is kept beside the configuration instead of being set on it.
 * getConfiguration unwraps the holder. Inherited operations such as addSurface and getSurface go
 * through it to reach the platform object, while the physical camera id is set directly on that
 * object. Equality and hashing come from the holder, so two wrappers match only when both the
 * configuration and the stored profile match.
 */
package camera.compat;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

class Api28OutputConfig extends DefaultOutputConfig {

    private static final class Api28Holder {
        /**
         * Stays at 1 until setDynamicRangeProfile overwrites it.
         */
        long dynamicRangeProfile = 1;
        final OutputConfiguration configuration;

        Api28Holder(OutputConfiguration configuration) {
            this.configuration = configuration;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Api28Holder)) {
                return false;
            }
            Api28Holder otherHolder = (Api28Holder) other;
            if (Objects.equals(this.configuration, otherHolder.configuration) && this.dynamicRangeProfile == otherHolder.dynamicRangeProfile) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = this.configuration.hashCode() ^ 31;
            // Example: a configuration hash of 0 gives 0^31 = 31. Times 31 (the shift-minus step)
            // gives 961, and XOR with Long.hashCode(1) = 1 gives 960.
            return Long.hashCode(this.dynamicRangeProfile) ^ ((result << 5) - result);
        }
    }

    Api28OutputConfig(int rotation, Surface surface) {
        this(new Api28Holder(new OutputConfiguration(rotation, surface)));
    }

    Api28OutputConfig(Object object) {
        super(object);
    }

    @Override
    public void setPhysicalCameraId(String physicalCameraId) {
        ((OutputConfiguration) getConfiguration()).setPhysicalCameraId(physicalCameraId);
    }

    @Override
    public String getPhysicalCameraId() {
        return null;
    }

    @Override
    public void setDynamicRangeProfile(long profile) {
        ((Api28Holder) this.configuration).dynamicRangeProfile = profile;
    }

    static Api28OutputConfig wrapApi28(OutputConfiguration configuration) {
        return new Api28OutputConfig(new Api28Holder(configuration));
    }

    @Override
    public Object getConfiguration() {
        androidx.core.util.Preconditions.checkArgument(this.configuration instanceof Api28Holder);
        return ((Api28Holder) this.configuration).configuration;
    }
}
