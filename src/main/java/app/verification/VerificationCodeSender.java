package app.verification;

import com.selvetia.data.enums.VerificationType;

public interface VerificationCodeSender {
    /**
     * Both strings are positional and untyped, so swapping them compiles without error.
     */
    kotlinx.coroutines.flow.Flow send(String str, String str2, VerificationType verificationType, int i11);
}
