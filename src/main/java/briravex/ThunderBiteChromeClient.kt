/*
 * Supplies the web chrome client with the library's default behaviour unchanged.
 */
package briravex

import com.google.accompanist.web.AccompanistWebChromeClient as AppWebChromeClient

class ThunderBiteChromeClient : AppWebChromeClient()
