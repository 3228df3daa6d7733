package model

/** A tab of AppScrollableTabRow: its title and an optional drawable resource id for its icon. */
data class TabModel(
    val title: String,
    val icon: Int? = null,
)
