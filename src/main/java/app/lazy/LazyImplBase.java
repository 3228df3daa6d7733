/*
 * Abstract subclass of LazyState that adds no members.
 */
package app.lazy;

public abstract class LazyImplBase extends LazyState {
}
