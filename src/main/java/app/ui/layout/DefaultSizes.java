package app.ui.layout;

public abstract class DefaultSizes {
    /**
     * 44 dp, held as the raw float value of a compose Dp.
     */
    private static final float defaultSize = 44f;

    public static final float getDefaultSize() {
        return defaultSize;
    }
}
