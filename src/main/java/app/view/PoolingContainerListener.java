/*
 * Callback interface with a single release hook, onRelease.
 */
package app.view;

public interface PoolingContainerListener {
    void onRelease();
}
