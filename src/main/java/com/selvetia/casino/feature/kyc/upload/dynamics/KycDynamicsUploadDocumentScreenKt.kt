/*
 * Shows the KYC upload screen for one dynamic document type, where the user attaches a file to
 * each side, picture or page and sends them. The public composable gets a view model built from
 * the menu entry, collects its UI state and passes plain values and callbacks to a private
 * stateless layout. That layout hands the per-side placeholders to AttachedFilesSection. Tapping a
 * slot stores its index in currentFileIndex and opens either the media chooser or the camera, and
 * the chosen file is then attached to the model under that index. Effects call submit once per
 * model, close the screen after a successful upload and show errors.
 */
package com.selvetia.casino.feature.kyc.upload.dynamics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import com.selvetia.casino.domain.enums.kyc.KycDocumentOption.Selfie
import androidx.hilt.navigation.compose.hiltViewModel
import camera.CameraCapture
import com.selvetia.casino.domain.entity.kyc.KycDynamicsTypeMenuEntity
import com.selvetia.casino.domain.enums.kyc.KycDocumentOption
import com.selvetia.casino.domain.enums.kyc.KycStatus
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.data.enums.KycDocumentType
import app.consent2.AppDialogManager
import dimens.itemSpacing as buttonPadding
import dimens.screenPadding
import dimens.sectionSpacing as sectionPadding
import app.util4.htmlToAnnotated
import java.io.File
import document.upload.AttachFileButton
import document.upload.FileUploadPlaceHolder
import document.upload.SendButton
import document.upload.documentUploadRequirements
import app.ui.loading.LoadingLayout
import chooser.MediaChooserBottomSheet
import app.resources.StringIds
import spacer.ColumnSpacer as WeightedSpacer
import ui.chips.SubDescriptionText as AnnotatedInfoText
import ui.chips.DescriptionText

@Composable
fun KycDynamicsUploadDocumentScreen(
    type: KycDynamicsTypeMenuEntity,
    modifier: Modifier = Modifier,
    model: UploadDynamicsDocumentViewModel =
        hiltViewModel<UploadDynamicsDocumentViewModel, UploadDynamicsDocumentViewModel.Factory> { factory ->
            factory.create(type)
        },
    onBack: () -> Unit = {},
) {
    // Resolved during composition because stringResource can't be called inside the LaunchedEffect
    // coroutine below, which only uses the ready string.
    val successMessage = stringResource(StringIds.message_files_sent)
    var isPickerVisible by remember { mutableStateOf(false) }
    var isCameraPickerVisible by remember { mutableStateOf(false) }
    // Slot index of the last attach tap, -1 until one happens. Both picker callbacks read it, so
    // onAttachNewClick sets it before raising a picker flag.
    var currentFileIndex by remember { mutableIntStateOf(-1) }
    // Until the state flow emits, the screen renders from model.initialState.
    val uploadState by model.uiState.collectAsState(initial = model.initialState)
    // Recomputed only when currentDocument changes. With no current document it is null, which
    // leaves the form enabled further down.
    val selectedKycStatus by remember(uploadState.currentDocument) {
        derivedStateOf { uploadState.currentDocument?.let { KycStatus.findById(it.status) } }
    }

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = uploadState.showLoading
    ) {
        // The layout's texts and labels come from the option resolved by optionId.
        val documentOption = KycDocumentOption.findById(type.optionId)

        // Remove buttons are shown only while the model reports that the attached files don't yet
        // cover the required ones.
        KycDynamicsUploadDocumentScreen(
            option = documentOption,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            attachedFiles = uploadState.attachedFiles,
            enableButton = uploadState.enableButton,
            fileUrls = uploadState.currentDocumentItems?.map { it.toString() },
            documentPageCount = type.documentPageCount,
            documentType = type.documentType,
            kycStatus = selectedKycStatus,
            isSidePickerVisible = !model.hasRequiredFiles(uploadState.attachedFiles),
            onRemoveClick = { model.removeAttachedFile(it) },
            onAttachNewClick = { index ->
                currentFileIndex = index
                if (type.documentOption == Selfie) {
                    // Selfie documents are captured with the camera; every other option opens the
                    // media chooser.
                    isCameraPickerVisible = true
                } else {
                    isPickerVisible = true
                }
            },
            onUploadClick = {
                isPickerVisible = false
                model.uploadAttachedFiles()
            },
        )
    }

    // Picking a file attaches it at the stored slot index and closes the sheet. Dismissing only
    // closes it and attaches nothing.
    if (isPickerVisible) {
        MediaChooserBottomSheet(
            onFileSelected = {
                model.attachFile(currentFileIndex, it.file)
                isPickerVisible = false
            },
            onDismissRequest = { isPickerVisible = false },
        )
    }

    if (isCameraPickerVisible) {
        // The first lambda attaches the captured file at the stored slot index and closes the
        // camera. The second lambda only closes it.
        CameraCapture(
            3,
            true,
            {
                model.attachFile(currentFileIndex, it.file)
                isCameraPickerVisible = false
            },
            { isCameraPickerVisible = false },
        )
    }

    // Keyed on the model, so submit runs once when the model first composes and is not repeated on
    // recomposition.
    LaunchedEffect(key1 = model) {
        model.submit()
    }

    // Relaunches on every change of uploadSuccess but acts only when it is true: it shows the
    // message, then navigates back.
    LaunchedEffect(key1 = uploadState.uploadSuccess) {
        if (uploadState.uploadSuccess) {
            AppDialogManager.showSnackBar(successMessage)
            onBack()
        }
    }

    // Runs on first composition with the initial error value and again each time the error
    // changes.
    LaunchedEffect(key1 = uploadState.error) {
        AppDialogManager.showError(uploadState.error)
    }
}

/**
 * Stateless layout driven only by its arguments. The public overload passes no errorMessages, so
 * it stays null here.
 */
@Composable
private fun KycDynamicsUploadDocumentScreen(
    option: KycDocumentOption,
    documentType: KycDocumentType,
    modifier: Modifier = Modifier,
    fileUrls: List<String>? = null,
    attachedFiles: Map<Int, File?>? = null,
    kycStatus: KycStatus? = null,
    errorMessages: Map<Int, String>? = null,
    enableButton: Boolean = false,
    isSidePickerVisible: Boolean = true,
    documentPageCount: Int = 1,
    onRemoveClick: (Int) -> Unit = {},
    onAttachNewClick: (Int) -> Unit = {},
    onUploadClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val description = option.descriptionText
        // Editing is disabled while the status is pending or active; a null status keeps it
        // enabled.
        val isFormEnabled = kycStatus?.isPending != true && kycStatus?.isActive != true

        // One more slot is offered when the last attached side already fills the current count
        val sidesCount by remember(fileUrls, attachedFiles) {
            // Example: two remote URLs and attached keys {0, 1} give maxSideId 2 and lastKey 1, so
            // there are 2 slots. Keys {0, 2} give lastKey 2, which equals maxSideId, so a third
            // slot is added. With nothing attached and no URLs the result is 1 slot.
            val maxSideId = maxOf(fileUrls?.size ?: 0, attachedFiles?.size ?: 0)
            val lastKey = attachedFiles?.keys?.lastOrNull() ?: 0
            if (lastKey == maxSideId) mutableIntStateOf(maxSideId + 1) else mutableIntStateOf(maxSideId)
        }

        // Keyed only on the file inputs. The button appears for Other documents below the page
        // limit once something exists. Example: 2 slots with documentPageCount 3 shows it.
        val showAttachNew by remember(fileUrls, attachedFiles) {
            mutableStateOf(
                documentType == KycDocumentType.Other && sidesCount < documentPageCount &&
                    (!attachedFiles.isNullOrEmpty() || !fileUrls.isNullOrEmpty())
            )
        }

        DescriptionText(
            text = description,
            modifier = Modifier.padding(vertical = screenPadding)
        )

        Column {
            AttachedFilesSection(
                documentType = documentType,
                fileUrls = fileUrls,
                attachedFiles = attachedFiles,
                errorMessages = errorMessages,
                option = option,
                isFormEnabled = isFormEnabled,
                isSidePickerVisible = isSidePickerVisible,
                maxSidesCount = sidesCount,
                documentPageCount = documentPageCount,
                onAttachNewClick = { onAttachNewClick(it) },
                onRemoveClick = { onRemoveClick(it) }
            )
        }

        // The click passes sidesCount, which is the index just past the last slot, so the new file
        // opens a new side.
        if (showAttachNew) {
            AttachFileButton(
                modifier = Modifier.padding(vertical = buttonPadding),
                kycDocumentOption = option,
                onClick = { onAttachNewClick(sidesCount) }
            )
        }

        // The HTML requirements text is converted to annotated text before display.
        AnnotatedInfoText(
            htmlToAnnotated(documentUploadRequirements),
            Modifier
                .padding(vertical = sectionPadding)
                .fillMaxWidth(),
        )

        WeightedSpacer()

        // Enablement comes from the model's enableButton, not from isFormEnabled.
        SendButton(
            enabled = enableButton,
            onClick = onUploadClick
        )
    }

}

@Composable
private fun AttachedFilesSection(
    documentType: KycDocumentType,
    fileUrls: List<String>?,
    attachedFiles: Map<Int, File?>?,
    errorMessages: Map<Int, String>?,
    option: KycDocumentOption,
    isFormEnabled: Boolean,
    isSidePickerVisible: Boolean,
    maxSidesCount: Int,
    documentPageCount: Int,
    onAttachNewClick: (Int) -> Unit,
    onRemoveClick: (Int) -> Unit,
) {
    // The label is chosen once per option: the selfie text for Selfie, otherwise the attach-file
    // text, both uppercased.
    val attachFileButtonText by remember(option) {
        mutableStateOf(
            if (option == KycDocumentOption.Selfie) {
                TranslationsPrefService.account.takeSelfie.uppercase()
            } else {
                TranslationsPrefService.general.attachFileButton.uppercase()
            }
        )
    }

    when {
        // When the Other type has no files yet, a single placeholder at index 0 is shown without a
        // file, image key or enabled flag.
        documentType == KycDocumentType.Other -> {
            if (!fileUrls.isNullOrEmpty() || !attachedFiles.isNullOrEmpty()) {
                // Slot sideId shows the local file stored under that key, or the remote URL at
                // that position when one exists.
                repeat(maxSidesCount) { sideId ->
                    FileUploadPlaceHolder(
                        fileName = null,
                        attachTitle = attachFileButtonText,
                        fileUri = attachedFiles?.get(sideId)?.toUri(),
                        enabled = isFormEnabled,
                        showRemoveButton = isSidePickerVisible,
                        imageKey = fileUrls?.getOrNull(sideId),
                        onRemove = { onRemoveClick(sideId) },
                        onClick = { onAttachNewClick(sideId) },
                    )
                }
            } else {
                FileUploadPlaceHolder(
                    fileName = null,
                    attachTitle = attachFileButtonText,
                    showRemoveButton = isSidePickerVisible,
                    onRemove = { onRemoveClick(0) },
                    onClick = { onAttachNewClick(0) },
                )
            }
        }

        else -> {
            // Fixed page count: the first two labels come from translations and later ones are
            // 1-based, so sideId 2 gives "side 3". A count of 0 renders nothing.
            repeat(documentPageCount) { sideId ->
                FileUploadPlaceHolder(
                    fileName = when (sideId) {
                        0 -> TranslationsPrefService.account.uploadText1
                        1 -> TranslationsPrefService.account.uploadText2
                        else -> "side ${sideId + 1}"
                    },
                    attachTitle = attachFileButtonText,
                    fileUri = attachedFiles?.get(sideId)?.toUri(),
                    enabled = isFormEnabled,
                    showRemoveButton = isSidePickerVisible,
                    imageKey = fileUrls?.getOrNull(sideId),
                    onRemove = { onRemoveClick(sideId) },
                    onClick = { onAttachNewClick(sideId) },
                )
            }
        }
    }
}
