/*
 * Builds the contact and support entries shown in an info popup, choosing VIP or regular contacts
 * from the player's sport status. loadInfo is the entry point: without a login token it builds the
 * list at once with an Unknown status. Otherwise it collects the player-data flow, building from
 * the token's status when collection starts and again if the flow ends empty, then rebuilding for
 * each emitted value. buildInfoList orders the entries by a resource int array, drops blank
 * values, and writes them into the state together with the unique id and the current user.
 */
package com.selvetia.casino.feature.info

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.enums.InfoType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.Config
import com.selvetia.data.enums.SportStatusId
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import account.GetPlayerDataFlowUseCase
import app.resources.MenuResources
import app.resources.StringIds
import app.info.InfoEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import info.InfoPopupState

class InfoViewModel(
    private val getPlayerData: GetPlayerDataFlowUseCase,
    private val userTokenLiveData: LiveData<LoginResponse?>,
    private val prefs: SharedPrefs,
    private val userSharedObservable: StateFlow<UserShared?>,
) : BaseMviViewModel<InfoPopupState>() {

    override val initialState: InfoPopupState = InfoPopupState()

    /**
     * Builds from the status stored in the login token; if there is no token, it returns and
     * leaves the state unchanged.
     */
    private fun applyLoginStatus(context: Context) {
        with(userTokenLiveData.value) {
            val sportStatusId = SportStatusId.getByValue(this?.sportStatusId)
            if (this == null) return
            buildInfoList(
                context = context,
                statusId = sportStatusId,
            )
        }
    }

    private fun buildInfoList(
        context: Context,
        statusId: SportStatusId,
    ) {
        val email = context.getString(StringIds.info_email)
        val emailVip = context.getString(StringIds.info_email_vip)
        // The configured number overrides the resource number only for non-VIP users; VIP users
        // always get the resource value.
        val callCenterNumber = Config.supportCallNumber ?: context.getString(StringIds.call_center_number)
        val callCenterNumberVip = context.getString(StringIds.call_center_number_vip)
        val whatsApp = context.getString(StringIds.whats_app)
        val whatsAppVip = context.getString(StringIds.whats_app_vip)
        val webSite = context.getString(StringIds.website)
        val telegram = context.getString(StringIds.telegram_url)
        val telegramVip = context.getString(StringIds.telegram_url_vip)
        val instagram = context.getString(StringIds.instagram_url)
        val twitter = context.getString(StringIds.twitter_url)
        val facebook = context.getString(StringIds.facebook_url)
        val youtube = context.getString(StringIds.youtube_url)
        val viber = context.getString(StringIds.viber_url)
        val viberVip = context.getString(StringIds.viber_url_vip)
        val manager = context.getString(StringIds.manager_url)
        val messenger = context.getString(StringIds.messenger_url)
        val isVipUser = statusId.isVipUser

        // Each int is an index into InfoType.entries, so the array controls both which types
        // appear and their order. For example, [2, 0] gives entries[2] and then entries[0]. A
        // repeated int repeats an entry, and an out-of-range int throws IndexOutOfBoundsException.
        val infoTyps = context.resources.getIntArray(MenuResources.infos_order).map {
            InfoType.entries[it]
        }

        // Manager maps to null for non-VIP users, so it is listed only for VIP users.
        val info = mapOf(
            InfoType.Phone to if (isVipUser) callCenterNumberVip else callCenterNumber,
            InfoType.WhatsApp to if (isVipUser) whatsAppVip else whatsApp,
            InfoType.WebSite to webSite,
            InfoType.Twitter to twitter,
            InfoType.Facebook to facebook,
            InfoType.Telegram to if (isVipUser) telegramVip else telegram,
            InfoType.Instagram to instagram,
            InfoType.YouTube to youtube,
            InfoType.Viber to if (isVipUser) viberVip else viber,
            InfoType.Email to if (isVipUser) emailVip else email,
            InfoType.Manager to if (isVipUser) manager else null,
            InfoType.Messenger to messenger,
        )

        updateState(
            infos = infoTyps.mapNotNull { infoType ->
                val infoValue = info[infoType]
                // This drops types missing from the map, the null Manager value and any empty
                // resource string.
                if (infoValue.isNullOrEmpty()) {
                    null
                } else {
                    InfoEntity(
                        type = infoType,
                        data = infoValue,
                    )
                }
            },
            uniqueId = prefs.uniqueId,
            userShared = getUserShared(),
            showLoading = false,
            error = null,
        )
    }

    /**
     * Writes all five fields in one atomic update; copy keeps every other state field.
     */
    private fun updateState(
        infos: List<InfoEntity>?,
        uniqueId: String?,
        userShared: UserShared?,
        showLoading: Boolean,
        error: String?,
    ) {
        mutableState.update {
            it.copy(
                infos = infos,
                uniqueId = uniqueId,
                userShare = userShared,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    /**
     * Returns the flow's current value as a snapshot, not a live subscription.
     */
    fun getUserShared(): UserShared? = userSharedObservable.value

    fun getUniqueId() = prefs.uniqueId

    fun loadInfo(context: Context) {
        // With no token the player data is not fetched, so only the non-VIP contacts can appear.
        if (userTokenLiveData.value == null) {
            buildInfoList(context, SportStatusId.Unknown)
            return
        }
        // Exceptions from the flow are printed instead of crashing; the state keeps whatever was
        // last built.
        val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        viewModelScope.launch(handler) {
            getPlayerData()
                .onStart { applyLoginStatus(context) }
                .onEmpty { applyLoginStatus(context) }
                .collect {
                    val sportStatusId = it.sportStatusId
                    // An emission without a status falls back to the token's status, which builds
                    // nothing if the token has since become null.
                    if (sportStatusId == null) {
                        applyLoginStatus(context)
                    } else {
                        buildInfoList(context, sportStatusId)
                    }
                }
        }
    }

    fun getLanguageCode() = prefs.languageCode
}
