package app.data.sync

import app.data.configuration.ControlRepository
import app.mapping.MenuBuilder
import app.menu2.MenuGroup
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.response.control.MenuContentControlResponse

class MenuContentLoader(
    private val uiFormRepository: ControlRepository,
    private val sharedPrefs: SharedPrefs
) : SuspendSync<List<MenuGroup>> {

    override suspend fun sync(showUnauthorised: Boolean): List<MenuGroup> {
        // A non-null response of another type throws ClassCastException here; a null response
        // passes the cast.
        val result = uiFormRepository.getMenuContentControl(
            languageCode = sharedPrefs.languageCode
        ) as MenuContentControlResponse?

        result?.menuContent?.let {
            return MenuBuilder(showUnauthorised).buildMenu(it).toList()
        }

        // A null response or missing menuContent gives an empty menu.
        return emptyList()
    }
}
