/*
 * Wraps a platform InputConfiguration behind a small impl, so callers can pass it around as Object
 * and compare wrappers by the underlying configuration. wrap picks Api31InputConfig on SDK 31 and
 * above and BaseInputConfig otherwise; Api31InputConfig adds no overrides, so both behave alike.
 * equals, hashCode and toString all delegate through the impl to the platform object.
 */
package camera.compat;

import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;

import java.util.Objects;

public final class InputConfigurationCompat {
    private final InputConfigImpl impl;

    private interface InputConfigImpl {
        Object getConfiguration();
    }

    private static class BaseInputConfig implements InputConfigImpl {
        private final InputConfiguration configuration;

        BaseInputConfig(Object object) {
            // The cast throws ClassCastException if the argument is not an InputConfiguration, and
            // wrap passes its Object argument straight here.
            this.configuration = (InputConfiguration) object;
        }

        @Override
        public Object getConfiguration() {
            return this.configuration;
        }

        @Override
        public boolean equals(Object o) {
            // Accepts any InputConfigImpl and compares against its unwrapped configuration.
            if (!(o instanceof InputConfigImpl)) {
                return false;
            }
            return Objects.equals(this.configuration, ((InputConfigImpl) o).getConfiguration());
        }

        @Override
        public int hashCode() {
            return this.configuration.hashCode();
        }

        @Override
        public String toString() {
            return this.configuration.toString();
        }
    }

    private static final class Api31InputConfig extends BaseInputConfig {
        Api31InputConfig(Object configuration) {
            super(configuration);
        }
    }

    public static InputConfigurationCompat wrap(Object inputConfiguration) {
        // Null in gives null out, so callers must check the result.
        if (inputConfiguration == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            return new InputConfigurationCompat(new Api31InputConfig(inputConfiguration));
        }
        return new InputConfigurationCompat(new BaseInputConfig(inputConfiguration));
    }

    private InputConfigurationCompat(InputConfigImpl impl) {
        this.impl = impl;
    }

    public Object getConfiguration() {
        return this.impl.getConfiguration();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof InputConfigurationCompat)) {
            return false;
        }
        return this.impl.equals(((InputConfigurationCompat) other).impl);
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public String toString() {
        return this.impl.toString();
    }
}
