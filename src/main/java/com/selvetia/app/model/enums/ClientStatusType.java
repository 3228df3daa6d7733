/*
 * Int codes for client status, valued 1 to 4; SUCCESS is 3, which equals the bitwise OR of the
 * first two codes.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ClientStatusType {

    int CLIENT_DETAILS_CHECKING = 0x1;
    int OPEN_DOCUMENTS_PAGE = 0x2;
    int RESTRICTED = 0x4;
    int SUCCESS = 0x3;
}
