/*
 * Holds one immutable snapshot of the complaints UI: picker lists and their choices, form fields,
 * attachment, captcha and send-button flag, plus the loading and error fields UiState requires.
 */
package complaints.ui

import android.graphics.Bitmap
import app.settings.model.ChooserItemEntity
import state.UiState
import java.io.File

data class ComplaintsState(
    val isLoggedIn: Boolean = false,
    val complaintCategory: List<ChooserItemEntity>,
    val currentChosenComplaintCategory: ChooserItemEntity? = null,
    val fullName: String? = null,
    val birthDate: Long? = null,
    val socialCardNumber: String? = null,
    val fullResidenceAddress: String? = null,
    val emailAddress: String? = null,
    val replyMethod: List<ChooserItemEntity> = emptyList(),
    val currentChosenReplyMethod: ChooserItemEntity? = null,
    val description: String? = null,
    val attachedFile: File? = null,
    val successMessage: String? = null,
    val captchaKey: String? = null,
    val captchaImage: Bitmap? = null,
    val enableSendButton: Boolean = false,
    val customTitle: String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
