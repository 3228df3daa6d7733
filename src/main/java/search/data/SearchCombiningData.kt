/*
 * Holds two star-projected lists together as one value, with generated equals and copy.
 */
package search.data

data class SearchCombiningData(
    val valraRo: List<*>,
    val topMatchOfTheDay: List<*>,
)
