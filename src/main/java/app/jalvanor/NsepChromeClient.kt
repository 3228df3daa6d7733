/*
 * A chrome client that adds nothing to the Accompanist default behavior.
 */
package app.jalvanor

import com.google.accompanist.web.AccompanistWebChromeClient as AppWebChromeClient

class NsepChromeClient() : AppWebChromeClient()
