package app.verification;

public interface VerifyEmailUseCase {
    /**
     * Both strings are positional and untyped, so swapping them compiles without error.
     */
    ag0.g_2 verify(String str, String str2);
}
