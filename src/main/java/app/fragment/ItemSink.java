/*
 * Callback receiving two strings, a long id and a type string.
 */
package app.fragment;

public interface ItemSink {
    void onItem(String reviewShortName, String reviewId, long id, String type);
}
