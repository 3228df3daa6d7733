/*
 * Abstract subclass of ComponentBase that declares nothing of its own.
 */
package app.base;

public abstract class DefaultComponent extends ComponentBase {
}
