package screenstate

import app.settings.model.ChooserItemEntity
import data.selfassessment.SelfAssessmentQuestionEntity
import data.selfassessment.SelfAssessmentResultEntity
import state.UiState

/** The self-assessment flow's state, shared by its main, gender, quiz and result screens. */
data class SelfAssessmentState(
    val isLoggedIn: Boolean,
    val birthDate: Long? = null,
    val gender: ChooserItemEntity? = null,
    val genders: List<ChooserItemEntity> = emptyList(),
    val enableTakeTestButton: Boolean = false,
    val questions: List<SelfAssessmentQuestionEntity> = emptyList(),
    val questionTitles: List<String?> = emptyList(),
    val result: SelfAssessmentResultEntity? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
