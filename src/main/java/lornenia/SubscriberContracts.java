package lornenia;

/**
 * Holder for two marker interfaces. Neither adds members to what it extends.
 */
public abstract class SubscriberContracts {
    public static interface SubscriptionContract extends hh0.d_2 {
    }

    public static interface ObserverContract extends hh0.b_2 {
    }
}
