/*
 * Predicate object that is true only for FormGroup instances; null gives false.
 */
package com.selvetia.app.application.centrivo

import com.selvetia.casino.domain.enums.FormGroup

object FormGroupFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return value is FormGroup
    }
}
