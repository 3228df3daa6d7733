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
     * read. A null name stays null, and dontShowAgain counts only when explicitly true.
     */
    fun toDialogEntity(from: RuleData): RuleDialogUIEntity {
        return from.uiPopupTemplate?.let {
                    RuleDialogUIEntity(
                        name = from.name?.lowercase(),
                        width = from.width,
                        height = from.height,
                        doNotShowSwitchIsVisible = from.dontShowAgain == true,
                        showImage = it.showImage,
                        imageUrl = rootUrl + it.imageUrl,
                        titleText = it.titleText,
                        titleTextColor = it.titleTextColor,
                        paragraphText = it.paragraphText,
                        paragraphTextColor = it.paragraphTextColor,
                        showActionButton = it.actionButton == true,
                        actionButtonText = it.buttonName,
                        urlToNavigate = it.targetUrl,
                    )
                } ?: kotlin.run {
                    // Reached only when uiPopupTemplate is null, so this dialog carries decoded
                    // content and no template fields.
                    RuleDialogUIEntity(
                        name = from.name?.lowercase(),
                        width = from.width,
                        height = from.height,
                        doNotShowSwitchIsVisible = from.dontShowAgain == true,
                        // blank content is skipped; non-blank content is decoded untrimmed
                        htmlContent = from.content?.takeIf { it.trim().isNotEmpty() }?.decodeBase64(),
                    )
                }
            }
}
