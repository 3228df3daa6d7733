package usecase

import app.settings.model.ChooserItemEntity
import data.selfassessment.SelfAssessmentResultEntity
import kotlinx.coroutines.flow.Flow

/** Sends the player's gender, birth date and answer values, and gives the quiz result. */
interface SubmitSelfAssessmentQuizAnswersUseCase {
    operator fun invoke(gender: ChooserItemEntity, id: Long, answersValue: List<Int>): Flow<SelfAssessmentResultEntity>
}
