/*
 * Callback contract for a stream that receives values, then a completion or an error.
 */
package lornenia;

public interface Observer {
    void onCompleted();

    void onNext(Object value);

    void onError(Throwable t);
}
