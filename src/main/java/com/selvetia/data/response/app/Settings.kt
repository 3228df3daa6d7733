package com.selvetia.data.response.app

/**
 * The app's one copy of the brand settings, filled by the brand settings repository; null until
 * they are loaded.
 */
object Settings {
    var brandSettings: BrandSettings? = null
}
