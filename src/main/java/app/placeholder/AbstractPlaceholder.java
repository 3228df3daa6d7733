/*
 * Empty abstract base type with no fields or methods of its own.
 */
package app.placeholder;

public abstract class AbstractPlaceholder {
}
