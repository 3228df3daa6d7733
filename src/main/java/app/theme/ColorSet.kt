package app.theme

/**
 * Optional per-brand overrides of the derived sport tones; a null entry keeps the tone that
 * ColorTheme derives from its palette.
 */
data class ColorSet(
    val eventMain: Int?,
    val eventMain10: Int?,
    val eventMain3: Int?,
    val eventMain15: Int?,
    val oddMain: Int?,
    val oddMain3: Int?,
    val activeOddMain: Int?,
    val headerMain: Int?,
    val headerMain10: Int?,
    val tabSliderMain: Int?,
    val body3: Int?,
    val body10: Int?,
    val body15: Int?,
    val body18: Int?,
    val tabBackground: Int?,
    val activeTabNeutral: Int?,
    val menuLevel1: Int?,
    val menuLevel2: Int?,
    val filtersMain: Int?,
    val filters10: Int?,
    val inputMain: Int?,
    val inputMain3: Int?,
    val secondaryButtonMain: Int?,
    val popUpMain: Int?,
    val confirmButtonColor: Int?,
)
