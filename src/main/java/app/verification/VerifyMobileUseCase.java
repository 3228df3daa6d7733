package app.verification;

public interface VerifyMobileUseCase {
    /**
     * Both strings are positional and untyped, so swapping them compiles without error.
     */
    kotlinx.coroutines.flow.Flow verify(String str, String str2);
}
