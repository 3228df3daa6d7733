package data.login

import com.selvetia.casino.domain.enums.FormInputType
import kotlinx.coroutines.flow.Flow

/**
 * The login form's controls, as the sign-in screen lays them out.
 */
interface LoginControlsSource {
    suspend fun fetchLoginControls(): Flow<List<FormInputType>>
}
