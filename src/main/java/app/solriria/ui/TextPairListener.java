/*
 * Callback that receives two strings in one call.
 */
package app.solriria.ui;

public interface TextPairListener {
    void onTextPair(String str, String str2);
}
