package app.sdk;

import kotlin.random.Random;

import kotlin.random.jdk8.PlatformThreadLocalRandom;

import org.jetbrains.annotations.NotNull;

import app.util.suppression.SuppressionHelper;

/**
 * Uses PlatformThreadLocalRandom on SDK 34 and newer, and also when the SDK version cannot be read.
 */
public class SdkAwareRandom extends SuppressionHelper {
    @Override
    public Random newRandom() {
        if (isSdkAtLeast(34)) {
            return new PlatformThreadLocalRandom();
        }
        return super.newRandom();
    }

    private final boolean isSdkAtLeast(int version) {
        Integer value = SdkVersionHolder.sdkInt;
        // An unknown SDK counts as new enough. For example, 33 gives super.newRandom(), while 34
        // or null gives PlatformThreadLocalRandom.
        return value == null || value >= version;
    }

    private static final class SdkVersionHolder {
        @NotNull
        public static final SdkVersionHolder instance = new SdkVersionHolder();
        public static final Integer sdkInt;

        static {
            Integer value = null;
            try {
                // Reading the field by reflection means any failure is caught and leaves value
                // null.
                Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                value = field instanceof Integer ? (Integer) field : null;
            } catch (Throwable ignored) {
            }
            // Zero or negative values are treated as unknown.
            sdkInt = value != null && value > 0 ? value : null;
        }
    }
}
