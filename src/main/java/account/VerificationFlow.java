package account;

import com.selvetia.data.enums.VerificationType;

import kotlinx.coroutines.flow.Flow;

/** Lambda type: starts a verification flow. */
public interface VerificationFlow { Flow startVerification(VerificationType verificationType, String sessionId); }
