/*
 * Shows the credentials produced by a one-click registration and offers ways to keep them.
 * FastRegisterSuccessScreen lays out a success banner, login and password rows, a copy-all row,
 * and two buttons inside a Scaffold with an app bar and snackbar host. The login comes from the
 * optional data argument, while the password is read from the view model each time it is shown or
 * copied. A local flag opens SendEmailBottomSheet, whose submitted address is handed to
 * viewModel.sendEmail. CopyText writes both values to the system clipboard and confirms with a
 * toast.
 */
package app.register

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvetia.app.application.centrivo.OneClickRegistrationViewModel
import com.selvetia.data.auth.UserCredentialData
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.ui.info.InfoMenuItem
import components2.userInfo
import app.snackbar.SnackBarHost
import app.ui.appbar.SimpleAppBar
import app.consent2.AppDialogManager
import spacer.ColumnSpacer
import themeconfig.ThemeConfig
import app.util4.showToast
import app.promo.AppColors
import app.promo.getPrimaryColor
import app.promo.paddingForEdges
import app.promo.defaultPadding
import androidx.compose.ui.res.painterResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FastRegisterSuccessScreen(
    viewModel: OneClickRegistrationViewModel,
    modifier: Modifier = Modifier,
    data: UserCredentialData? = null,
    onBack: () -> Unit = {},
) {
    // Snackbar data is read through a property delegate on AppDialogManager.stateHolderFlow and
    // passed unchanged to SnackBarHost below.
    val snackBar by AppDialogManager.stateHolderFlow

    // Plain remember keeps the flag across recompositions but not across configuration changes, so
    // the sheet starts closed again after one.
    var showBottomSheet by remember { mutableStateOf(false) }

    // The sheet is composed only while the flag is true. Both dismiss and submit clear it, which
    // removes the sheet and discards its typed email. On submit the address reaches
    // viewModel.sendEmail before the sheet closes.
    if (showBottomSheet) {
        SendEmailBottomSheet(
            onDismiss = { showBottomSheet = false },
            onSubmit = {
                viewModel.sendEmail(it)
                showBottomSheet = false
            },
        )
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            SimpleAppBar(
                title = TranslationsPrefService.registration.oneClickButton,
                onBack = onBack,
            )
        },
        snackbarHost = { SnackBarHost(data = snackBar) },
        content = { paddings ->
            Column(
                modifier =
                    Modifier
                        .padding(paddings)
                        .fillMaxSize()
                        .padding(horizontal = defaultPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // The banner sits above the credential rows and adds its own vertical content
                // spacing.
                UserWarning()

                // The username row gets paddingForEdges(top = true) as its shape, and the password
                // row gets the bottom flag. The 2.dp bottom padding separates the two rows.
                InfoMenuItem(
                    title = TranslationsPrefService.general.userName,
                    info = "${data?.login}",
                    modifier = Modifier
                        .padding(bottom = 2.dp),
                    shape = paddingForEdges(
                        top = true,
                    ),
                )

                // The password is fetched from the view model on every recomposition rather than
                // taken from data, so only data supplies the login.
                InfoMenuItem(
                    title = TranslationsPrefService.general.password,
                    info =
                        viewModel
                            .getPassword()
                            .toString(),
                    shape =
                        paddingForEdges(
                            bottom = true,
                        ),
                )

                // The copy row receives the same data and view model, so copied text matches the
                // rows above.
                CopyText(data = data, model = viewModel)

                ColumnSpacer()

                // The click handler only calls viewModel.refreshUser(). Any further effect of this
                // button comes from the view model.
                ThemeConfig.current().buttons().PrimaryButton(
                    text = TranslationsPrefService.registration.savePDF,
                    modifier =
                        Modifier
                            .padding(vertical = AppColors.buttonSpacing())
                            .fillMaxWidth(),
                    true,
                    null,
                    onClick = {
                        viewModel.refreshUser()
                    },
                )

                // This button only raises the flag that composes SendEmailBottomSheet above.
                ThemeConfig.current().buttons().SecondaryButton(
                    text = TranslationsPrefService.account.send,
                    modifier =
                        Modifier
                            .padding(vertical = AppColors.buttonSpacing())
                            .fillMaxWidth(),
                    true,
                    null,
                    onClick = { showBottomSheet = true },
                )
            }
        },
    )
}

/**
 * Success banner built from the check icon, the translated success label and the congratulations
 * text, drawn on the primary color.
 */
@Composable
private fun UserWarning() {
    userInfo(
        icon = R.drawable.ic_check,
        label = TranslationsPrefService.account.success,
        text = buildAnnotatedString {
            // A plain string is wrapped in an annotated string because userInfo takes its text in
            // that form.
            append(TranslationsPrefService.registration.congratulationsOnRegistration)
        },
        modifier = Modifier.padding(vertical = AppColors.contentSpacing()),
        backgroundColor = getPrimaryColor(),
    )
}

/**
 * Clickable row that copies the login and password to the clipboard in one step and confirms with
 * a toast.
 */
@Composable
private fun CopyText(
    modifier: Modifier = Modifier,
    data: UserCredentialData?,
    model: OneClickRegistrationViewModel,
) {
    val context = LocalContext.current
    // The clipboard is looked up through the platform service on each composition. The cast
    // assumes the service returns a ClipboardManager.
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    Row(
        modifier =
            modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .clickable {
                    // Values are read when the row is tapped, not when it is composed. For a login
                    // abc and password 123 the clip text is "userName: abc password: 123". The
                    // "label" string is the clip's description label, not copied content.
                    val clip = ClipData.newPlainText("label", "userName: ${data?.login} password: ${model.getPassword()}")
                    // The toast follows setPrimaryClip, so it appears only after the clip has been
                    // set without throwing.
                    clipboardManager.setPrimaryClip(clip)
                    context.showToast(TranslationsPrefService.registration.copied, 1)
                },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and the text both use the secondary color, so the whole row reads as one
        // action.
        Icon(
            painter = painterResource(R.drawable.ic_copy_icon),
            contentDescription = "Copy",
            modifier = Modifier.size(40.dp),
            tint = MaterialTheme.colorScheme.secondary,
        )
        // The text stays on one line and is cut with an ellipsis when the translated copyAll
        // string is longer than the row.
        Text(
            text = TranslationsPrefService.registration.copyAll,
            modifier = Modifier.padding(top = AppColors.textPadding()),
            color = MaterialTheme.colorScheme.secondary,
            fontWeight = FontWeight.W100,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
