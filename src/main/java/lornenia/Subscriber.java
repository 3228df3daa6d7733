/*
 * Base subscriber that owns or shares a subscription list and routes a producer either to its
 * parent or to itself along with a request.
 */
package lornenia;

public abstract class Subscriber
  implements Observer, Subscription
{
  private final SubscriptionList subscriptions;
  private final Subscriber parent;
  private Producer producer;
  /**
   * Long.MIN_VALUE marks that no request amount has been recorded; the shown code never changes
   * this value.
   */
  private long requested = Long.MIN_VALUE;

  protected Subscriber()
  {
    // Has no parent, so it gets a list of its own.
    this(null, false);
  }

  protected Subscriber(Subscriber parent)
  {
    this(parent, true);
  }

  protected Subscriber(Subscriber parent, boolean shareSubscriptions)
  {
    this.parent = parent;
    // When the list is shared, unsubscribing this subscriber also unsubscribes the parent and
    // every subscription added to either one.
    this.subscriptions = ((shareSubscriptions) && (parent != null) ? parent.subscriptions : new SubscriptionList());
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

  public final void add(Subscription subscription)
  {
    this.subscriptions.add(subscription);
  }

  public void onStart() {}

  // Without a request of its own, the producer is handed to the parent.
  public void setProducer(Producer producer)
  {
    long req;
    boolean passToParent;
    synchronized (this)
    {
      req = this.requested;
      this.producer = producer;
      passToParent = (this.parent != null) && (req == -9223372036854775808L);
    }
    if (passToParent) {
      // Called outside the lock, so the parent's locking never nests inside this subscriber's
      // lock.
      this.parent.setProducer(producer);
    } else {
      if (req == -9223372036854775808L) {
        // With no recorded request and no parent, asks for Long.MAX_VALUE, which is treated as
        // unbounded.
        producer.request(9223372036854775807L);
      } else {
        producer.request(req);
      }
    }
  }
}
