/*
 * isToggled takes no input and returns true on every call.
 */
package feature.toggles;

public abstract class ToggleStub {
    public static boolean isToggled() {
        return true;
    }
}
