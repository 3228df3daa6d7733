package changepassword

import com.selvetia.casino.domain.enums.FormInputType
import kotlinx.coroutines.flow.Flow

/** The change-password form; [isMigrated] asks for the migrated-account variant. */
interface GetChangePassControlsUseCase {
    operator fun invoke(isMigrated: Boolean): Flow<List<FormInputType>>
}
