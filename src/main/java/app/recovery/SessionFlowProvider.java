package app.recovery;

import ag0.g_2;

/**
 * Has the same signature as SessionFlowSource, but Java will not accept one type where the other
 * is expected.
 */
public interface SessionFlowProvider {
    g_2 createFlow(String first, String second);
}
