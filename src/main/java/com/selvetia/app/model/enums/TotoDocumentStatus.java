/*
 * Int codes for document status that start at 0, unlike DocumentStatus, where approved is 1.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TotoDocumentStatus {

    int APPROVED = 0;
    int PENDING = 1;
    int REJECTED = 2;
}
