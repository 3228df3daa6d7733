/*
 * Shows a KYC upload screen where the user picks up to three files for a document type, sends them
 * and can act on documents already in the history. The public composable passes the type to the
 * view model and collects its UI state. That state drives a loading wrapper, a media chooser sheet
 * and effects for loading history, reporting success and showing errors. A private composable
 * draws placeholders, an add button and the history list from the files and counts it receives,
 * and reports each click back by slot index. `attachmentIndex` links an attach click to the file
 * later chosen in the sheet.
 */
package kyc.upload.universal

import android.net.Uri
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
import androidx.hilt.navigation.compose.hiltViewModel
import buttonkit.TextOutlinedButton
import com.selvetia.casino.feature.kyc.upload.universal.UploadUniversalDocumentViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.horizontalContentPadding as screenHorizontalPadding
import kyc.entity.KycDocumentHistoryItemEntity
import kyc.entity.KycDocumentTypeGroupEntity
import app.util4.orZero
import kyc.documents.KycDocumentHistory
import java.io.File
import app.ui.loading.LoadingLayout
import chooser.MediaChooserBottomSheet
import resources.R
import app.consent2.AppDialogManager as SnackBarManager
import document.upload.FileUploadPlaceHolder
import document.upload.SendButton

/**
 * Shared limit for pending uploads and newly picked files together.
 */
private const val MAX_ATTACHMENTS = 3

@Composable
fun KycUniversalUploadDocumentScreen(
    type: KycDocumentTypeGroupEntity,
    modifier: Modifier = Modifier,
    model: UploadUniversalDocumentViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
) {
    // Assigned on every recomposition, so the model holds the current type before it loads history
    // or uploads.
    model.documentType = type
    val messageFilesSent = stringResource(R.string.message_files_sent)
    var dialogVisible by remember { mutableStateOf(false) }
    // Set on an attach click and read when the chooser returns a file. For example, with two files
    // picked, the add button passes 2, so the chosen file goes into slot 2.
    var attachmentIndex by remember { mutableIntStateOf(0) }
    val uiStateValue by model.uiState.collectAsState(model.initialState)

    // Keyed on the history list from the state, so it is rebuilt whenever that list changes.
    val documentHistory by remember(uiStateValue.documentHistory) {
        mutableStateOf(uiStateValue.documentHistory)
    }

    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = uiStateValue.showLoading,
        content = {
            KycDynamicsUploadDocumentScreen(
                modifier = Modifier.fillMaxSize(),
                files = model.files,
                documentHistory = documentHistory,
                uploadedCount = uiStateValue.pendingDocumentsCount,
                onHistoryItemClick = { model.deleteDocument(it) },
                onAttachClick = {
                    attachmentIndex = it
                    dialogVisible = true
                },
                onRemoveFile = model::removeFile,
                onSend = {
                    dialogVisible = false
                    model.uploadDocuments()
                }
            )
        }
    )
    // The sheet closes when a file is chosen or it is dismissed, and `onSend` also hides it.
    if (dialogVisible) {
        MediaChooserBottomSheet(
            onFileSelected = {
                model.setFile(attachmentIndex, it.file)
                dialogVisible = false
            },
            onDismissRequest = { dialogVisible = false }
        )
    }

    LaunchedEffect(model) {
        model.loadDocumentHistory()
    }
    // Keyed on the flag, so the snackbar and the back navigation run when the flag changes and act
    // only once it is true.
    LaunchedEffect(uiStateValue.uploadSuccess) {
        if (uiStateValue.uploadSuccess) {
            SnackBarManager.showSuccessSnackBar(messageFilesSent)
            onBack()
        }
    }
    // This also runs on the first composition with the initial `error` value, and again on every
    // later change.
    LaunchedEffect(uiStateValue.error) {
        SnackBarManager.showSnackBar(uiStateValue.error)
    }
}

@Composable
private fun KycDynamicsUploadDocumentScreen(
    modifier: Modifier = Modifier,
    files: List<File?>? = null,
    documentHistory: List<KycDocumentHistoryItemEntity>? = null,
    uploadedCount: Int = 0,
    onHistoryItemClick: (KycDocumentHistoryItemEntity) -> Unit = {},
    onAttachClick: (Int) -> Unit = {},
    onRemoveFile: (Int) -> Unit = {},
    onSend: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = screenHorizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Counts null slots too, because `size` includes them.
        val count by remember(files) { derivedStateOf { files?.size.orZero() } }
        // Already uploaded documents alone fill the limit
        val isLimitReached by remember(uploadedCount) { derivedStateOf { uploadedCount == MAX_ATTACHMENTS } }
        // True only when at least one slot holds a file, so a list of null slots alone keeps Send
        // disabled.
        val hasFiles by remember(files) { derivedStateOf { !files?.filterNotNull().isNullOrEmpty() } }

        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Checked first, so once the limit is reached only a disabled placeholder shows and
            // picked files are not listed.
            if (isLimitReached) {
                FileUploadPlaceHolder(enabled = false)
            } else if (files.isNullOrEmpty()) {
                FileUploadPlaceHolder(
                    onClick = {
                        onAttachClick(0)
                    },
                )
            } else {
                // Every slot, including a null one, gets a placeholder whose remove callback
                // carries its own index.
                files.forEachIndexed { index, file ->
                    FileUploadPlaceHolder(
                        fileUri = file?.let { Uri.fromFile(it) },
                        onRemove = {
                            onRemoveFile(index)
                        },
                    )
                }

                // For example, one pending upload and one picked file give 2 < 3, so the button
                // shows and attaches at slot 1. With two picked files the total is 3 and the
                // button is hidden.
                if (count + uploadedCount < MAX_ATTACHMENTS) {
                    AddAttachmentButton(
                        onClick = {
                            onAttachClick(count)
                        },
                    )
                }
            }
            if (!documentHistory.isNullOrEmpty()) {
                KycDocumentHistory(
                    historyData = documentHistory,
                    modifier = Modifier.fillMaxWidth(),
                    onDocumentClick = onHistoryItemClick,
                )
            }
        }
        // Needs at least one real file and stays disabled once the limit is reached, even if files
        // are picked.
        SendButton(
            enabled = hasFiles && !isLimitReached,
            onClick = onSend,
        )
    }
}

@Composable
private fun AddAttachmentButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The label comes from the translations service, not from string resources.
    TextOutlinedButton(
        text = TranslationsPrefService.account.addDocument,
        modifier = modifier,
        onClick = onClick,
    )
}
