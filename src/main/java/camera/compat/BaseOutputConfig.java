/*
 * Holds the wrapped configuration object and bases equals and hashCode on it. setStreamUseCase and
 * setMirrorMode do nothing unless a subclass overrides them.
 */
package camera.compat;

import java.util.Objects;

abstract class BaseOutputConfig implements OutputConfigurationCompat.OutputConfigurationImpl {
    final Object configuration;

    BaseOutputConfig(Object object) {
        this.configuration = object;
    }

    @Override
    public void setStreamUseCase(long useCase) {
    }

    @Override
    public void setMirrorMode(int mirrorMode) {
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BaseOutputConfig)) {
            return false;
        }
        return Objects.equals(this.configuration, ((BaseOutputConfig) other).configuration);
    }

    @Override
    public int hashCode() {
        // Requires a non-null configuration; a null one makes this throw NullPointerException.
        return this.configuration.hashCode();
    }
}
