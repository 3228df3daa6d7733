/*
 * Groups two marker interfaces over rx function types.
 */
package lornenia;

public abstract class SubscriberContracts {
    public static interface SubscriptionContract extends rx.functions.Func1 {
    }

    public static interface ObserverContract extends rx.functions.Action1 {
    }
}
