package app.jalvanor

import web.AppWebChromeClient

/**
 * Adds nothing to AppWebChromeClient and gives this screen its own client type.
 */
class NsepChromeClient() : AppWebChromeClient()
