package app.verification;

public interface EmailCodeSender {
    /**
     * Takes one string and returns kotlinx.coroutines.flow.Flow directly, with no continuation.
     */
    kotlinx.coroutines.flow.Flow send(String str);
}
