/*
 * Function from one untyped value to an untyped result.
 */
package app.listener;

public interface Transform {
    Object apply(Object value);
}
