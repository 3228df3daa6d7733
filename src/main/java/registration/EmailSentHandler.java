package registration;

import com.telbelia.dynamicsapi.data.response.player.register.SendEmailResponse;

import ag0.g_2;

public interface EmailSentHandler {
    /**
     * Single-method interface, so a lambda taking the send response can implement it.
     */
    g_2 onEmailSent(SendEmailResponse sendEmailResponse);
}
