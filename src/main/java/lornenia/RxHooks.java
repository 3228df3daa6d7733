/*
 * Holds a hook type that is a one-argument action.
 */
package lornenia;

public abstract class RxHooks
{
    static public interface Hook extends rx.functions.Action1 {
    }
}
