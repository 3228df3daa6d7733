package app.verification;

public interface EmailCodeSender {
    /**
     * Takes one string and returns ag0.g_2 directly, with no continuation.
     */
    ag0.g_2 send(String str);
}
