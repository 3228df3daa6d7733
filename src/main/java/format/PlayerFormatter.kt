package format

/** Joins the player's profile fields into the single lines that forms show and send. */
object PlayerFormatter {
    /** First, middle and last name, the blank ones left out. */
    fun fullName(firstName: String?, lastName: String?, middleName: String?): String =
        listOf(firstName, middleName, lastName).filterNot { it.isNullOrBlank() }.joinToString(" ")

    /** The address parts that the profile holds, comma-separated; null when it holds none. */
    fun address(country: String?, city: String?, region: String?, address: String?, nationality: String?): String? =
        listOf(address, city, region, country, nationality).filterNot { it.isNullOrBlank() }
            .joinToString(", ").ifEmpty { null }
}
