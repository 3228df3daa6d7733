/*
 * Int codes 1 through 9 for a document's review state; the annotation is dropped after compiling,
 * leaving only the inlined constants.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DocumentStatus {

    int APPROVED = 0x1;
    int REJECTED = 0x2;
    int UPLOADED = 0x3;
    int EXPIRED = 0x4;
    int INACTIVE = 0x5;
    int IN_REVIEW = 0x6;
    int FOLLOW_UP = 0x7;
    int IN_PROCESS = 0x8;
    int CS_REVIEW = 0x9;
}
