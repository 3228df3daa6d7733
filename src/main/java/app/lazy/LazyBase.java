/*
 * Abstract subclass of LazyFactory that adds no members.
 */
package app.lazy;

public abstract class LazyBase extends LazyFactory {
}
