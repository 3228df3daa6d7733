/*
 * Source that delivers up to n items when asked.
 */
package lornenia;

public abstract interface Producer
{
  public abstract void request(long n);
}
