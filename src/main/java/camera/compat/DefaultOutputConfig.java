/*
 * Wraps a platform OutputConfiguration in a holder that also keeps a dynamic range profile and a
 * physical camera id; neither is written to the platform object. Surface operations unwrap through
 * getConfiguration and act on the platform object. Subclasses override getConfiguration for their
 * own storage, so these inherited paths still reach the right object. Equality and hashing use the
 * holder, which covers the configuration, the profile and the camera id.
 */
package camera.compat;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

class DefaultOutputConfig extends SurfaceOutputConfigBase {

    private static final class DefaultHolder {
        /**
         * Defaults to 1 until setDynamicRangeProfile replaces it.
         */
        long dynamicRangeProfile = 1;
        final OutputConfiguration configuration;
        /**
         * Null until set; equals and hashCode handle null through the Objects helpers.
         */
        String physicalCameraId;

        DefaultHolder(OutputConfiguration configuration) {
            this.configuration = configuration;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof DefaultHolder)) {
                return false;
            }
            DefaultHolder otherHolder = (DefaultHolder) other;
            if (Objects.equals(this.configuration, otherHolder.configuration) && this.dynamicRangeProfile == otherHolder.dynamicRangeProfile && Objects.equals(this.physicalCameraId, otherHolder.physicalCameraId)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int result = this.configuration.hashCode() ^ 31;
            result = Objects.hashCode(this.physicalCameraId) ^ ((result << 5) - result);
            result = (result << 5) - result;
            // Example: with configuration hash 0, a null camera id and profile 1, 0^31 = 31, then
            // 0 ^ 31*31 = 961, then 961*31 = 29791, and XOR 1 gives 29790.
            return Long.hashCode(this.dynamicRangeProfile) ^ result;
        }
    }

    static DefaultOutputConfig wrap(OutputConfiguration configuration) {
        return new DefaultOutputConfig(new DefaultHolder(configuration));
    }

    DefaultOutputConfig(int rotation, Surface surface) {
        this(new DefaultHolder(new OutputConfiguration(rotation, surface)));
    }

    DefaultOutputConfig(Object object) {
        super(object);
    }

    @Override
    public void setPhysicalCameraId(String physicalCameraId) {
        ((DefaultHolder) this.configuration).physicalCameraId = physicalCameraId;
    }

    @Override
    public String getPhysicalCameraId() {
        return ((DefaultHolder) this.configuration).physicalCameraId;
    }

    @Override
    public void addSurface(Surface surface) {
        ((OutputConfiguration) getConfiguration()).addSurface(surface);
    }

    @Override
    public void enableSurfaceSharing() {
        ((OutputConfiguration) getConfiguration()).enableSurfaceSharing();
    }

    @Override
    public void setDynamicRangeProfile(long profile) {
        ((DefaultHolder) this.configuration).dynamicRangeProfile = profile;
    }

    @Override
    public Object getConfiguration() {
        // Throws IllegalArgumentException unless the stored object is a DefaultHolder.
        androidx.core.util.Preconditions.checkArgument(this.configuration instanceof DefaultHolder);
        return ((DefaultHolder) this.configuration).configuration;
    }
}
