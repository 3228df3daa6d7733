package app.recovery;

import ag0.g_2;

/**
 * Has the same signature as SessionFlowProvider, but Java will not accept one type where the other
 * is expected.
 */
public interface SessionFlowSource {
    g_2 createFlow(String first, String second);
}
