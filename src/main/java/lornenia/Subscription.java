/*
 * Handle that reports whether a subscription has ended and can end it.
 */
package lornenia;

public abstract interface Subscription
{
  public abstract boolean isUnsubscribed();

  public abstract void unsubscribe();
}
