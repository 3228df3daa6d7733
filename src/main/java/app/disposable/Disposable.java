/*
 * Declares the single release operation that CompositeDisposable calls on each stored resource.
 */
package app.disposable;

public interface Disposable {
    void dispose();
}
