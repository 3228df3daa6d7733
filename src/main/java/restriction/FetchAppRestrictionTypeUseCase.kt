package restriction

import app.api2.ClientApi
import app.restriction.AccessRestriction
import com.selvetia.data.configs.BuildConfigApp

/**
 * What the partner blocks for the player's location. Only the universal (CU) back end reports it;
 * the dynamics (CD) back end blocks nothing here.
 */
class FetchAppRestrictionTypeUseCase(private val clientApi: ClientApi) {

    /**
     * A blocked brand blocks everything; an unsuccessful answer counts as no restriction.
     */
    suspend fun load(): AccessRestriction {
        if (BuildConfigApp.IS_NEW_PLAT) return AccessRestriction.None
        val response = clientApi.checkPartnerRestriction()
        val restriction = response.data?.takeIf { response.isSuccess() } ?: return AccessRestriction.None
        val login = restriction.isLoginBlocked == true
        val registration = restriction.isRegisterBlocked == true
        return when {
            restriction.isBrandBlocked == true -> AccessRestriction.FullBlock
            login && registration -> AccessRestriction.LoginAndRegistration
            login -> AccessRestriction.Login
            registration -> AccessRestriction.Registration
            else -> AccessRestriction.None
        }
    }
}
