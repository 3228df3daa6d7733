/*
 * Subscription backed by a list of its own. add, unsubscribe and isUnsubscribed all use that list,
 * while onNext and onError are left to subclasses.
 */
package lornenia;

public abstract class SubscriberBase
  implements Subscription
{
  private final SubscriptionList subscriptions = new SubscriptionList();

    public abstract void onError(Throwable t);

    public abstract void onNext(Object value);

    public final void add(Subscription s) {
        subscriptions.add(s);
    }

  @Override
  public final boolean isUnsubscribed()
  {
    return this.subscriptions.isUnsubscribed();
  }

  @Override
  public final void unsubscribe()
  {
    this.subscriptions.unsubscribe();
  }
}
