/*
 * Untyped single-argument function turning one Object into another.
 */
package app.util.functional;

/** Value transformer */
public interface Mapper {
    Object apply(Object input);
}
