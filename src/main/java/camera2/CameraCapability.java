package camera2;

public enum CameraCapability {
    DYNAMIC_RANGE,
    FPS_RANGE,
    VIDEO_STABILIZATION,
    IMAGE_FORMAT;

    /**
     * Built once from values() at class load, in declaration order, and shared by every getEntries
     * call.
     */
    private static final ff0.a_2 $ENTRIES = ff0.b_2.a(values());

    public static ff0.a_2 getEntries() {
        return $ENTRIES;
    }
}
