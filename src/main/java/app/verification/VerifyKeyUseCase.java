package app.verification;

public interface VerifyKeyUseCase {
    /**
     * Takes one string and returns kotlinx.coroutines.flow.Flow directly, with no continuation.
     */
    kotlinx.coroutines.flow.Flow verify(String str);
}
