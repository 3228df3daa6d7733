package com.selvetia.casino.domain.enums.declaration

enum class DeclarationSource(val type: Int) {
    Funds(1), // Source of funds
    Wealth(2), // Source of wealth
    Occupation(3); // Source of occupation

    companion object {
        /**
         * Map is built once; a null or unknown type yields null.
         */
        private val typeMap = entries.associateBy { it.type }

        fun safeValueOf(type: Int?): DeclarationSource? {
            return type?.let(typeMap::get)
        }
    }
}
