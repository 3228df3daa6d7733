/*
 * Maps an Android API level to a release label or version string from a fixed table of OSVersion
 * entries. getNameByApi and getVersionByApi both go through findVersion, which indexes the table
 * directly and falls back to a search, then each supplies its own default when nothing is found.
 * The table is built once, on the first lookup.
 */
package com.selvetia.data.system

object SystemVersion {

    /**
     * Built on first access and reused afterwards; Kotlin's default lazy mode initializes it once
     * even across threads.
     */
    private val versions by lazy {
        // Order matters: the entry at position n-1 must have apiLevel n, covering 1 to 35 with no
        // gaps, because findVersion reads by index without checking apiLevel; inserting or
        // skipping a level would return the wrong release.
        listOf(
            OSVersion("1.0", 1),
            OSVersion("1.1", 2),
            OSVersion(
                "1.5",
                3,
                CodeName.CUPCAKE
            ),
            OSVersion(
                "1.6",
                4,
                CodeName.DONUT
            ),
            OSVersion(
                "2.0",
                5,
                CodeName.ECLAIR
            ),
            OSVersion(
                "2.0.1",
                6,
                CodeName.ECLAIR
            ),
            OSVersion(
                "2.1",
                7,
                CodeName.ECLAIR
            ),
            OSVersion(
                "2.2",
                8,
                CodeName.FROYO
            ),
            OSVersion(
                "2.3",
                9,
                CodeName.GINGERBREAD
            ),
            OSVersion(
                "2.3.1",
                10,
                CodeName.GINGERBREAD
            ),
            OSVersion(
                "3.0",
                11,
                CodeName.HONEYCOMB
            ),
            OSVersion(
                "3.1",
                12,
                CodeName.HONEYCOMB
            ),
            OSVersion(
                "3.2",
                13,
                CodeName.HONEYCOMB
            ),
            OSVersion(
                "4.0.1",
                14,
                CodeName.ICE_CREAM_SANDWICH
            ),
            OSVersion(
                "4.0.3",
                15,
                CodeName.ICE_CREAM_SANDWICH
            ),
            OSVersion(
                "4.1",
                16,
                CodeName.JELLY_BEAN
            ),
            OSVersion(
                "4.2",
                17,
                CodeName.JELLY_BEAN
            ),
            OSVersion(
                "4.3",
                18,
                CodeName.JELLY_BEAN
            ),
            OSVersion(
                "4.4",
                19,
                CodeName.KITKAT
            ),
            OSVersion(
                "4.4.4",
                20,
                CodeName.KITKAT
            ),
            OSVersion(
                "5.0",
                21,
                CodeName.LOLLIPOP
            ),
            OSVersion(
                "5.1",
                22,
                CodeName.LOLLIPOP
            ),
            OSVersion(
                "6.0",
                23,
                CodeName.MARSHMALLOW
            ),
            OSVersion(
                "7.0",
                24,
                CodeName.NOUGAT
            ),
            OSVersion(
                "7.1",
                25,
                CodeName.NOUGAT
            ),
            OSVersion(
                "8.0.0",
                26,
                CodeName.OREO
            ),
            OSVersion(
                "8.1.0",
                27,
                CodeName.OREO
            ),
            OSVersion(
                "9",
                28,
                CodeName.PIE
            ),
            OSVersion(
                "10",
                29,
                CodeName.ANDROID_10
            ),
            OSVersion(
                "11",
                30,
                CodeName.ANDROID_11
            ),
            OSVersion(
                "12",
                31,
                CodeName.ANDROID_12
            ),
            OSVersion(
                "12",
                32,
                CodeName.ANDROID_12_L
            ),
            OSVersion(
                "13",
                33,
                CodeName.TIRAMISU
            ),
            OSVersion(
                "14",
                34,
                CodeName.UPSIDE_DOWN_CAKE
            ),
            OSVersion(
                "15",
                35,
                CodeName.VANILLA_ICE_CREAM
            )
        )
    }

    // The list is ordered by API level starting at 1, so try the direct index first
    private fun findVersion(apiLevel: Int): OSVersion? = versions.run {
        // Both bounds keep the index inside the list; Int.MIN_VALUE minus 1 wraps to
        // Int.MAX_VALUE, which still fails the size check.
        if (apiLevel - 1 >= 0 && apiLevel - 1 < versions.size) {
            // For example, API 28 reads index 27, the Pie entry with version "9".
            this[apiLevel - 1]
        } else {
            // Levels outside the indexed range, such as 0 or 40, scan for a matching apiLevel and
            // give null when none matches.
            this.firstOrNull { apiLevel == it.apiLevel }
        }
    }

    /**
     * Yields "Pie (9)" for 28 or "no codename (1.0)" for 1; an unknown level such as 40 comes back
     * as just "40".
     */
    fun getNameByApi(apiLevel: Int) = findVersion(apiLevel)?.asString() ?: apiLevel.toString()

    /**
     * Unknown levels give "0.0"; levels 31 and 32 both give "12", so only the name tells them
     * apart.
     */
    fun getVersionByApi(apiLevel: Int) = findVersion(apiLevel)?.version ?: "0.0"
}
