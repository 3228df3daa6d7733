/*
 * Lowercases a game name and removes cached names that appear as hyphenated suffixes.
 */
package lobby

import app.lobby3.LobbyCache

object GameNameNormalizer {

    fun normalizeGameName(name: String): String {
       return stripPlatformSuffixes(name)
    }

    private fun stripPlatformSuffixes(name: String): String {
        var cleanedName = name.lowercase()
        // Suffixes are removed one pass in cache order, so with names [b, a] the name "x-b-a"
        // loses only "-a".
        LobbyCache.getUniqueUrlNames().forEach { uniqueName ->
            cleanedName = cleanedName.removeSuffix("-" + uniqueName.lowercase())
        }
        return cleanedName
    }
}
