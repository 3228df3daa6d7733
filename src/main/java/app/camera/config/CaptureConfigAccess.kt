package app.camera.config

import android.support.v4.media.session.b_2
import androidx.camera.core.impl.Config
import app.camera.ConfigProvider

/**
 * Typed key under which the capture request configurator is stored in the provider's config.
 */
private val captureRequestConfiguratorKey = Config.Option.create(
    "camerax.core.appConfig.captureRequestConfigurator",
    CaptureRequestConfigurator::class.java,
)

// Reads the stored option and hands it to b_2.a, but always returns null.
public fun ConfigProvider.captureRequestConfigurator(): CaptureRequestConfigurator? {
    val config = getConfig()
    val configurator = config.g(captureRequestConfiguratorKey, null)
    // The looked-up value, possibly null, is passed on here but not returned.
    b_2.a(configurator)
    return null
}
