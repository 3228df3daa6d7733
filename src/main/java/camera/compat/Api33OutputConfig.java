/*
 * Stores the platform OutputConfiguration directly, with no holder, and forwards stream use case,
 * dynamic range profile and mirror mode to it. The parent constructors only save the object, so
 * getConfiguration is overridden to return it as is. Inherited methods such as
 * setPhysicalCameraId, addSurface and getSurface then act on that same object.
 */
package camera.compat;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public class Api33OutputConfig extends Api28OutputConfig {
    Api33OutputConfig(int rotation, Surface surface) {
        this(new OutputConfiguration(rotation, surface));
    }

    Api33OutputConfig(Object object) {
        super(object);
    }

    @Override
    public void setStreamUseCase(long streamUseCase) {
        // A use case of -1 leaves the configuration untouched.
        if (streamUseCase == -1) {
            return;
        }
        ((OutputConfiguration) getConfiguration()).setStreamUseCase(streamUseCase);
    }

    @Override
    public void setDynamicRangeProfile(long profile) {
        ((OutputConfiguration) getConfiguration()).setDynamicRangeProfile(profile);
    }

    @Override
    public void setMirrorMode(int mirrorMode) {
        ((OutputConfiguration) getConfiguration()).setMirrorMode(mirrorMode);
    }

    @Override
    public Object getConfiguration() {
        androidx.core.util.Preconditions.checkArgument(this.configuration instanceof OutputConfiguration);
        return (OutputConfiguration) this.configuration;
    }

    static Api33OutputConfig wrapApi33(OutputConfiguration configuration) {
        return new Api33OutputConfig(configuration);
    }
}
