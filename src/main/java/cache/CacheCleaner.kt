package cache

import com.selvetia.app.managers.AppDataManager

/**
 * Drops what the app keeps in memory for the signed-in player, at logout.
 */
object CacheCleaner {
    @JvmStatic
    fun clear() {
        AppDataManager.getInstance().getUserDataLiveData().postValue(null)
    }
}
