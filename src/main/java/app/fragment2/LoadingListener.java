/*
 * A three-method callback: show, hide, and setBusy, which takes a boolean flag.
 */
package app.fragment2;

public interface LoadingListener {
    void hide();

    void setBusy(boolean busy);

    void show();
}
