/*
 * Toggle check whose isToggled returns true on every call, without state.
 */
package feature.flags;

public abstract class FlagStub {
    public static boolean isToggled() {
        return true;
    }
}
