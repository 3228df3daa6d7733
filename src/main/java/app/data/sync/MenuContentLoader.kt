/*
 * Fetches the menu content for the stored language code and turns it into a list of MenuGroup
 * values through MenuBuilder, passing along the showUnauthorised flag.
 */
package app.data.sync

import app.data.configuration.ControlRepository
import app.mapping.MenuBuilder
import app.menu2.MenuGroup
import com.selvetia.data.prefs.SharedPrefs

class MenuContentLoader(
    private val uiFormRepository: ControlRepository,
    private val sharedPrefs: SharedPrefs
) : SuspendSync<List<MenuGroup>> {

    override suspend fun sync(showUnauthorised: Boolean): List<MenuGroup> {
        uiFormRepository.getMenuContent(sharedPrefs.languageCode).menuContent?.let {
            return MenuBuilder(showUnauthorised).buildMenu(it).toList()
        }

        // A missing menuContent gives an empty menu.
        return emptyList()
    }
}
