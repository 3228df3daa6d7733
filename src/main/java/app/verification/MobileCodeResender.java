package app.verification;

public interface MobileCodeResender {
    /**
     * Takes one string and returns kotlinx.coroutines.flow.Flow directly, with no continuation.
     */
    kotlinx.coroutines.flow.Flow resend(String str);
}
