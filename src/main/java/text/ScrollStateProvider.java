/*
 * Supplies a ScrollStateHolder, given the factory to build it with.
 */
package text;

public interface ScrollStateProvider {
    ScrollStateHolder provide(ScrollStateFactory scrollStateFactory);
}
