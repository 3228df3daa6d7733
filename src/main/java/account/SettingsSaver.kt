/*
 * Passes the enabled flag straight to the profile menu source's saveSetting.
 */
package account

import profile.ProfileMenuSource

class SettingsSaver(
    private val repository: ProfileMenuSource
) : BooleanSuspendSource {
    override suspend fun saveSetting(enabled: Boolean) {
        repository.saveSetting(enabled)
    }
}
