/*
 * Supplies getSurface by unwrapping through getConfiguration, which stays abstract so that each
 * subclass returns its platform OutputConfiguration.
 */
package camera.compat;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

abstract class SurfaceOutputConfigBase extends BaseOutputConfig {
    @Override
    public abstract Object getConfiguration();

    SurfaceOutputConfigBase(Object object) {
        super(object);
    }

    @Override
    public Surface getSurface() {
        return ((OutputConfiguration) getConfiguration()).getSurface();
    }
}
