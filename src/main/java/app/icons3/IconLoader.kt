package app.icons3

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import app.icons2.getDefaultIcon
import app.util4.capitalize

/**
 * Attempts to load a story icon dynamically by its name.
 */
fun loadStoryIcon(name: String?): ImageVector? {
    // A null or empty name returns the default icon, while a failed lookup below returns null.
    if (name.isNullOrEmpty()) {
        return Icons.Filled.getDefaultIcon
    }

    // Underscores and hyphens are removed before capitalizing, so "top-games_new" becomes
    // "topgamesnew" first.
    val fileName = name
        .replace("_", "")
        .replace("-", "")
        .capitalize()

    return try {
        // Kotlin top-level functions live in a class named after the file plus "Kt".
        val clazz = Class.forName("com.selvetia.casino.ui.icons.story.${fileName}Kt")
        // Taken as the icon's getter, with no name check on the method.
        val method = clazz.declaredMethods.first()
        // Static call, so the receiver is null and Icons.Filled is the only argument.
        method.invoke(null, Icons.Filled) as ImageVector
    } catch (e: Throwable) {
        null
    }
}
