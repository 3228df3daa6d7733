package app.ui.layout;

import units.DpConverter;

public abstract class DefaultSizes {
    /**
     * Converted once when the class loads; every later call returns this stored value.
     */
    private static final float defaultSize = DpConverter.toDp(44);

    public static final float getDefaultSize() {
        return defaultSize;
    }
}
