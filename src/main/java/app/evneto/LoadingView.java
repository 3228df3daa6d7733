/*
 * Contract for a screen that shows loading, error or content states and exposes a flow of retry
 * signals.
 */
package app.evneto;

import app.notification3.Notification;
import kotlinx.coroutines.flow.Flow;

public interface LoadingView {
    void showLoading();

    void showError(String message);

    void showContent();

    void clearContent();

    void hideLoading();

    Flow<Notification> getRetrySignal();
}
