package briravex

import webview.AppWebChromeClient

/**
 * Adds nothing to AppWebChromeClient; it only gives this screen its own client type.
 */
class ThunderBiteChromeClient : AppWebChromeClient()
