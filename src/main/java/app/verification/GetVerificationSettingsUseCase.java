package app.verification;

import com.selvetia.casino.domain.enums.otp.VerificationActionType;

public interface GetVerificationSettingsUseCase {
    /**
     * The result is a plain Object, so callers must cast it themselves.
     */
    Object getSettings(VerificationActionType verificationActionType, kotlin.coroutines.Continuation continuation);
}
