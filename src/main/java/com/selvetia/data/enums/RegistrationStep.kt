/*
 * Models registration flow steps as singleton objects tagged as registration or verification
 * pages. Their order comes from the shared companion list values, which starts empty and is filled
 * by addPage, so navigation only sees pages added beforehand.
 */
package com.selvetia.data.enums

sealed class RegistrationStep {

    interface RegistrationPage

    interface VerificationPage

    data object First : RegistrationStep(), RegistrationPage

    data object Second : RegistrationStep(), RegistrationPage

    data object Third : RegistrationStep(), RegistrationPage

    data object VerificationTypeChoose : RegistrationStep(), VerificationPage

    data object MobileVerification : RegistrationStep(), VerificationPage

    data object EmailVerification : RegistrationStep(), VerificationPage

    data object ForceMobileVerification : RegistrationStep(), VerificationPage

    val next
        get() = getNext(1)

    val previous
        get() = getPrevious(1)

    val index get() = values.indexOf(this)

    operator fun dec() = values[(index - 1).coerceAtLeast(0)]

    operator fun inc() = values[(index + 1).coerceAtMost(values.lastIndex)]

    /**
     * Moves pageCount places forward, clamped at the last entry: with First, Second, Third,
     * Third.getNext(2) gives index 4, coerced to 2.
     */
    fun getNext(pageCount: Int): RegistrationStep {
        return values[(index + pageCount).coerceAtMost(values.lastIndex)]
    }

    fun getPrevious(pageCount: Int): RegistrationStep {
        return values[(index - pageCount).coerceAtLeast(0)]
    }

    companion object {
        /**
         * By default inserts at position 1, pushing the page there and every later page one place
         * back.
         */
        fun addForceMobileRegStep(index: Int = TOTO_RO_MOBILE_REGISTRATION_STEP) {
            addPage(index, ForceMobileVerification)
        }

        /**
         * Fixed lookup that does not depend on values; other indexes give null.
         */
        fun getRegistrationPageByIndex(index: Int): RegistrationStep? =
            when (index) {
                0 -> First
                1 -> Second
                2 -> Third
                else -> null
            }

        val values: MutableList<RegistrationStep> by lazy { mutableListOf() }

        private const val TOTO_RO_MOBILE_REGISTRATION_STEP = 1

        fun addPage(index: Int, page: RegistrationStep) {
            values.add(index = index, element = page)
        }
    }
}
