/*
 * Orders registration steps by ascending index; steps with equal index compare as equal.
 */
package com.selvetia.app.application.centrivo

import com.selvetia.data.enums.RegistrationStep

class StepComparator : Comparator<RegistrationStep> {
    override fun compare(left: RegistrationStep, right: RegistrationStep): Int {
        return compareValues(left.index, right.index)
    }
}
