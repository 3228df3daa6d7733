/*
 * A chrome client subclass that adds nothing to the Accompanist base.
 */
package app.zalvovik.identify

import com.google.accompanist.web.AccompanistWebChromeClient

class WebChromeClientImpl : AccompanistWebChromeClient()
