/*
 * Function of two untyped values returning an untyped result.
 */
package app.listener;

public interface BinaryTransform {
    Object apply(Object value1, Object value2);
}
