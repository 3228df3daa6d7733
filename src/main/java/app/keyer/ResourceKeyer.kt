package app.keyer

import coil3.Uri as ResourceUri
import coil3.key.Keyer
import coil3.request.Options
import util.LocaleUtils

class ResourceKeyer : Keyer<ResourceUri> {

    /**
     * Non-"android.resource" URIs return null; resource keys carry the locale tag so locales never
     * share a key.
     */
    override fun key(data: ResourceUri, options: Options): String? {
        return when (val uri = data) {
            // Android resources depend on the configuration, so it is appended to the key.
            else -> if (uri.scheme == "android.resource") {
                "${uri}:${LocaleUtils.localeTag(options.context.resources.configuration)}"
            } else {
                null
            }
        }
    }
}
