package appconfig

import com.selvetia.data.configs.BuildConfigApp

/**
 * Build switches of the login flow. Centrivo is the dynamics (CD) platform, so it follows
 * BuildConfigApp.IS_NEW_PLAT; the others are set at startup like BuildConfigApp's values.
 */
object AppBuildConfig {
    // Telvonex tracker parameters; empty when the tracker is not used.
    var TELVONEX_PARAMETERS: String = ""
    var IS_REFRESH_TOKEN_LOGIN: Boolean = false
    val IS_CENTRIVO: Boolean
        get() = BuildConfigApp.IS_NEW_PLAT
}
