package usecase

import com.selvetia.casino.domain.enums.FormInputType
import kotlinx.coroutines.flow.Flow

/** The personal-info form, built from the account control tree. */
interface PersonalInfoFormUseCase {
    operator fun invoke(): Flow<List<FormInputType>>
}
