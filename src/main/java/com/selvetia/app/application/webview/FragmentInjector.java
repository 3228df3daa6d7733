/*
 * Contract the fragment's component is cast to for filling a WebViewBottomSheetDialog.
 */
package com.selvetia.app.application.webview;

public interface FragmentInjector {
    void inject(WebViewBottomSheetDialog fragment);
}
