package app.mapping

import app.mapper.Mapper
import app.util4.decodeBase64
import com.selvetia.casino.domain.entity.rules.RuleDialogUIEntity
import com.telbelia.dynamicsapi.data.response.rules.RuleData

class RuleDialogMapper (
    private val rootUrl: String,
) : Mapper<RuleData, RuleDialogUIEntity> {

    override fun map(response: RuleData) = toDialogEntity(response)

    /**
     * A present uiPopupTemplate takes precedence: the dialog is built from it and content is never
     * read. A null name gives a null type, and dontShowAgain counts only when explicitly true.
     */
    fun toDialogEntity(from: RuleData): RuleDialogUIEntity {
        return from.uiPopupTemplate?.let {
                    RuleDialogUIEntity(
                        type = from.name?.lowercase(),
                        width = from.width,
                        height = from.height,
                        dontShowAgainEnabled = from.dontShowAgain == true,
                        isUiPopupTemplate = it.showImage,
                        imageUrl = rootUrl + it.imageUrl,
                        title = it.titleText,
                        titleTextColor = it.titleTextColor,
                        message = it.paragraphText,
                        messageTextColor = it.paragraphTextColor,
                        actionButtonEnabled = it.actionButton == true,
                        actionButtonName = it.buttonName,
                        actionButtonUrl = it.targetUrl,
                    )
                } ?: kotlin.run {
                    // Reached only when uiPopupTemplate is null, so this dialog carries decoded
                    // content and no template fields.
                    RuleDialogUIEntity(
                        type = from.name?.lowercase(),
                        width = from.width,
                        height = from.height,
                        dontShowAgainEnabled = from.dontShowAgain == true,
                        // blank content is skipped; non-blank content is decoded untrimmed
                        content = from.content?.takeIf { it.trim().isNotEmpty() }?.decodeBase64(),
                    )
                }
            }
}
