/*
 * Maps footer section labels to section kinds, with numeric codes attached and lookup tables built
 * once in the companion.
 */
package footer2

internal enum class FooterSectionType(val code: Int, val label: String) {
    MENU(201, "FooterMenu"),
    SOCIAL(202, "SocialMedia"),
    ABOUT(204, "AboutCompany"),
    AGE_RESTRICTION(205, "AgeRestriction"),
    LICENSE(208, "Licenses"),
    PAYMENTS(209, "Payments"),
    PROVIDERS(210, "Providers"),
    IMAGES(211, "ImageBlock"),
    COPYRIGHT(212, "CopyRightInfo"),
    CUSTOM_TEXT(315, "CustomText"),
    CUSTOMER_SUPPORT(0, "CustomerSupport"),

    IMAGES_WRAPPER(-1, "LicenseImages"),
    IMAGES_WRAPPER_SMALL(-2, "LicensesSmall");

    companion object {
        /**
         * associateBy keeps the last entry for each key, so duplicate codes, or labels that differ
         * only in case, would hide earlier entries.
         */
        private val byCode = entries.associateBy(FooterSectionType::code)
        private val byLowerName: Map<String, FooterSectionType> = entries.associateBy { it.label.lowercase() }

        /**
         * Finds the type by its label, ignoring case.
         */
        internal fun fromName(s: String?): FooterSectionType? {
            // A null or unknown label yields null; for example, "licenses" and "LICENSES" both
            // return LICENSE.
            return byLowerName[s?.lowercase()]
        }
    }
}
