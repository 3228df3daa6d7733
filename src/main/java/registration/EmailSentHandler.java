/*
 * Maps a SendEmailResponse to a Flow that callers collect.
 */
package registration;

import com.telbelia.dynamicsapi.data.response.player.register.SendEmailResponse;

import kotlinx.coroutines.flow.Flow;

public interface EmailSentHandler {
    Flow onEmailSent(SendEmailResponse sendEmailResponse);
}
