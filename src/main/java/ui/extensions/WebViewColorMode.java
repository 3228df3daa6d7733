/*
 * Writes a colorMode entry into a WebView page's localStorage through JavaScript, using the theme
 * code for dark or light when z12 is set and null otherwise, for both mode and defaultValue.
 */
package ui.extensions;

import android.webkit.WebView;

import com.selvetia.theme.wrapper.ThemeMode;

public abstract class WebViewColorMode {
    public static final void applyColorMode(WebView webView, boolean z11, boolean z12) {
        Object valueOf;
        if (z12) {
            valueOf = Integer.valueOf((z11 ? ThemeMode.DARK : ThemeMode.LIGHT).getCode());
        } else {
            // Inserted unquoted, so the stored JSON reads {"mode":null,"defaultValue":null}; a
            // null WebView skips the script entirely.
            valueOf = "null";
        }
        String str = "window.localStorage.setItem('colorMode', '{\"mode\":" + valueOf + ",\"defaultValue\":" + valueOf + "}');";
        if (webView != null) {
            webView.evaluateJavascript(str, null);
        }
    }
}
