package lornenia;

public abstract class RxHooks
{
    /**
     * Marker interface that adds nothing to what it extends.
     */
    static public interface Hook extends hh0.b_2 {
    }
}
