/*
 * Groups int codes for app kinds; the annotation itself is kept only in source.
 */
package com.selvetia.app.model.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppsType {

    int BELOTE = 0;
    int PWAPP = 1;
}
