/*
 * Declares a single-method flow builder and a static helper that fills in the code argument when a
 * caller omits it.
 */
package account;

import com.selvetia.data.enums.VerificationType;

import kotlinx.coroutines.flow.Flow;

/** Lambda type: creates a [Flow] for verification code. */
public interface VerificationCodeFlow {
    Flow createFlow(String source, VerificationType type, String actions, int code);

    abstract class DefaultImpls {
        /**
         * Applies default arguments. Bit 8 of mask marks code as omitted. Example: mask 8 with
         * code 3 calls createFlow with code 8, while mask 0 keeps 3.
         */
        public static Flow createFlow$default(
            VerificationCodeFlow this_,
            String source,
            VerificationType type,
            String actions,
            int code,
            int mask,
            Object bitmask
        ) {
            // A non-null bitmask is rejected with UnsupportedOperationException.
            if (bitmask != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            } else {
                if ((mask & 8) != 0) code = 8;
                return this_.createFlow(source, type, actions, code);
            }
        }
    }
}
