/*
 * Int codes for document types, passport 1 and ID card 3, with no constant for 2.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UserDocumentType {

    int PASSPORT = 0x1;
    int ID_CARD = 0x3;
}
