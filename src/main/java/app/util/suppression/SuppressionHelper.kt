package app.util.suppression

import app.exception.ThrowableUtils

/**
 * Adds suppressed exceptions directly when the Android SDK level is unknown or at least 19;
 * otherwise defers to the base implementation.
 */
open class SuppressionHelper : ThrowableUtils() {

    private fun isSdkAtLeast(level: Int): Boolean {
        val sdk = SdkIntHolder.sdkInt
        // Null counts as new enough.
        return sdk == null || sdk >= level
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    /**
     * Reads Build.VERSION.SDK_INT by reflection once; any failure, or a value of zero or less,
     * leaves it null.
     */
    private object SdkIntHolder {
        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
