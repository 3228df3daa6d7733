/*
 * Int codes for response statuses, kept as source-only constants.
 */
package com.selvetia.app.model.rest.data.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResponseStatusCode {
    /**
     * There are two success/error pairs: 0 and -1 under the PLATFORM names, 1 and 2 otherwise. 28
     * and 148 mark specific errors.
     */
    int OK_PLATFORM = 0;
    int ERROR_PLATFORM = -1;
    int OK = 1;
    int ERROR = 2;
    int MESSAGE = 3;
    int TOKEN_ERROR = 28;
    int ERROR_HAVE_ACTIVE_BONUS = 148;
}
