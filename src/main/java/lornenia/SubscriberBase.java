package lornenia;

/**
 * Each instance owns its own container. add, isUnsubscribed and unsubscribe all delegate to that
 * container.
 */
public abstract class SubscriberBase
  implements Subscription
{
  private final kh0.c_2 subscriptions = new kh0.c_2();

    public abstract void onError(Throwable t);

    public abstract void onNext(Object value);

    public final void add(Subscription s) {
        subscriptions.a(s);
    }

  @Override
  public final boolean isUnsubscribed()
  {
    return this.subscriptions.c();
  }

  @Override
  public final void unsubscribe()
  {
    this.subscriptions.d();
  }
}
