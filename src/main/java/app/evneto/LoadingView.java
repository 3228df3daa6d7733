package app.evneto;

import ag0.g_2;

/**
 * View contract for a load cycle: loading, error, content and clearing, plus a retry source.
 */
public interface LoadingView {
    void showLoading();

    void showError(String message);

    void showContent();

    void clearContent();

    void hideLoading();

    g_2 getRetrySignal();
}
