/*
 * Builds a support sheet with a title, a horizontal row of contact buttons loaded by an
 * InfoViewModel, and an optional live chat row. Render collects phone numbers, emails and Telegram
 * links, and keeps three remembered flags that control chooser dialogs. It also builds the click
 * handler that SupportBottomSheetContent hands to every contact button. A tap either launches the
 * matching app or intent right away, or sets a flag so the next recomposition shows a list dialog.
 * The live chat row picks a chat type from runtime config, falling back to build config, and
 * starts the matching chat screen.
 */
package ui.supportcontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flavor2.ZendeskChatInitializer
import app.icons5.IconIds
import app.info.InfoEntity
import app.promo.AppColors
import app.resources.StringIds
import app.util4.callPhoneNumber
import app.util4.openFacebook
import app.util4.openInstagram
import app.util4.openMessenger
import app.util4.openTelegram
import app.util4.openTwitter
import app.util4.openUrl
import app.util4.openViber
import app.util4.openWhatsApp
import app.util4.openYoutube
import app.util4.sendEmail
import app.util4.showToast
import com.selvetia.casino.domain.enums.InfoType
import com.selvetia.casino.feature.info.InfoViewModel
import com.selvetia.casino.feature.livechat.FreshChatLauncher
import com.selvetia.casino.feature.livechat.LiveChatActivity
import com.selvetia.casino.feature.livechat.TalkMeChatActivity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.enums.LiveChatType
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.ui.res.painterResource
import ui.datepicker.AlertDialog
import ui.dividers.AppDivider
import ui.sheets.SheetContainer

/**
 * Support content for the casino's default template.
 */
class DefaultSupportContent : SupportContent {

    /**
     * Built on first access and then shared by the title and live chat rows. The two arguments are
     * the horizontal and vertical padding.
     */
    private val contentPadding by lazy {
        PaddingValues(AppColors.horizontalSpacing(), AppColors.innerPadding())
    }

    /**
     * Reads the contact lists on every composition and shows a dialog for each flag that is set.
     * It wraps each contact tap in socialClickAction, so the caller's onItemClick runs only when
     * the tap did not open a chooser.
     */
    @Composable
    override fun Render(
        modifier: Modifier,
        languageCode: String,
        onItemClick: () -> Unit,
    ) {
        val context = LocalContext.current
        // Missing config values become empty strings and stay in the list, so this list always has
        // two entries.
        val phoneNumbers = listOf(
            Config.supportCallNumber.orEmpty(),
            Config.secondarySupportCallNumber.orEmpty()
        )
        // Blank resource strings are dropped, so the size decides between sending directly and
        // asking: two non-blank addresses open the email chooser, one or none sends to the tapped
        // item's data.
        val emails = listOf(
            stringResource(StringIds.info_email),
            stringResource(StringIds.info_email_2),
        ).filter { it.isNotBlank() }
        // Empty links are dropped, unlike the messenger labels below. The dialog pairs labels and
        // links by position, so index 1 in messengers selects index 1 here.
        val telegrams = listOf(
            stringResource(StringIds.telegram_url),
            stringResource(StringIds.telegram_url_exp),
        ).filter { it.isNotEmpty() }
        // Labels shown in the Telegram chooser, one per link in telegrams, in the same order.
        val messengers = listOf(
            stringResource(StringIds.toto_casino),
            stringResource(StringIds.toto_expert)
        )

        // The three flags are remembered across recompositions and cleared by each dialog's
        // onDismiss. Setting one from the click handler makes the matching dialog appear on the
        // next recomposition.
        var isTelegramDialogVisible by remember { mutableStateOf(false) }
        var isCallDialogVisible by remember { mutableStateOf(false) }
        var isEmailDialogVisible by remember { mutableStateOf(false) }

        if (isTelegramDialogVisible) {
            ShowTelegramDialog(
                telegrams = telegrams,
                messengers = messengers,
                onDismiss = { isTelegramDialogVisible = false },
            )
        }

        if (isCallDialogVisible) {
            ShowCallUsDialog(
                phoneNumbers = phoneNumbers,
                onDismiss = { isCallDialogVisible = false },
            )
        }
        if (isEmailDialogVisible) {
            ShowEmailDialog(
                emails = emails,
                onDismiss = { isEmailDialogVisible = false },
            )
        }
        // A null entity skips the type dispatch but still reaches the onItemClick check below.
        // Live chat rows pass null after launching their own screen.
        val socialClickAction: (InfoEntity?) -> Unit = { infoVO ->
            infoVO?.let {
                when (it.type) {
                    InfoType.Email -> {
                        // Any count other than two or more sends directly. For example, with one
                        // non-blank address the email goes to it.data, the value carried by the
                        // tapped entity, not to emails[0].
                        if (emails.size > 1) {
                            isEmailDialogVisible = true
                        } else {
                            val chooserTitle = context.getString(StringIds.title_choose_email)
                            context.sendEmail(chooserTitle, it.data)
                        }
                    }
                    InfoType.Phone -> {
                        if (phoneNumbers.isNotEmpty()) {
                            // A single number is dialled straight from the entity's data. With
                            // more than one, the call chooser lists the configured numbers
                            // instead.
                            if (phoneNumbers.size == 1) {
                                context.callPhoneNumber(it.data)
                            } else {
                                isCallDialogVisible = true
                            }
                        }
                    }
                    InfoType.Telegram -> {
                        // Only exactly one link opens Telegram directly. Zero or two links both
                        // set the flag and show the chooser.
                        if (telegrams.size == 1) {
                            context.openTelegram(it.data)
                        } else {
                            isTelegramDialogVisible = true
                        }
                    }
                    InfoType.WhatsApp -> context.openWhatsApp(it.data)
                    InfoType.WebSite -> openUrl(context, it.data)
                    // Shows a fixed placeholder toast rather than opening anything.
                    InfoType.Manager -> context.showToast("To be done")
                    InfoType.Viber -> context.openViber(it.data)
                    InfoType.Instagram -> context.openInstagram(it.data)
                    InfoType.Twitter -> context.openTwitter(it.data)
                    InfoType.Facebook -> context.openFacebook(it.data)
                    InfoType.YouTube -> context.openYoutube(it.data)
                    InfoType.Messenger -> context.openMessenger(it.data)
                }
            }
            // Only finish when no chooser dialog was opened
            if (!isCallDialogVisible && !isTelegramDialogVisible && !isEmailDialogVisible) {
                // The flags are snapshot state, so a write made earlier in this same lambda is
                // already visible here. For example, an email tap with two addresses sets
                // isEmailDialogVisible, this check fails, and onItemClick is not called until
                // later.
                onItemClick()
            }
        }

        SupportBottomSheetContent(
            modifier = modifier,
            onItemClick = socialClickAction,
        )
    }

    /**
     * Renders the title, the contact row once info has loaded, and the live chat row. The live
     * chat row appears only when visible is true and some chat source exists. By default visible
     * is the inverse of BuildConfigApp.isProjectX, and the model comes from the nearest ViewModel
     * owner.
     */
    @Composable
    private fun SupportBottomSheetContent(
        modifier: Modifier = Modifier,
        visible: Boolean = !BuildConfigApp.isProjectX,
        model: InfoViewModel = viewModel(),
        onItemClick: (InfoEntity?) -> Unit = { },
    ) {
        val context = LocalContext.current
        // Until the view model emits, initialState is shown, so the contact row can be absent on
        // first frames.
        val uiState by model.uiState.collectAsState(model.initialState)

        SheetContainer(
            modifier = modifier
                .fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppColors.horizontalSpacing()),
                verticalArrangement = Arrangement.spacedBy(AppColors.horizontalSpacing()),
            ) {
                TitleText()
                // A null or empty infos list hides the whole button row instead of drawing an
                // empty LazyRow.
                if (!uiState.infos.isNullOrEmpty()) {
                    SocialButtons(
                        items = uiState.infos.orEmpty(),
                        onItemClick = onItemClick,
                    )
                }
                // The runtime config takes precedence, and the build-time list is the fallback.
                // The row is hidden when both are absent or empty.
                val liveChat = Config.liveChat
                val liveChatTypes = BuildConfigApp.LIVE_CHAT
                if (visible && (liveChat != null || liveChatTypes.isNotEmpty())) {
                    AppDivider(
                        modifier = Modifier.padding(horizontal = AppColors.horizontalSpacing()),
                    )
                    LiveChatView(
                        onClick = {
                            // The configured live chat wins; otherwise the first build-time chat type is used
                            val chatType = liveChat?.type ?: liveChatTypes.firstOrNull()?.toInt()
                            if (chatType != null) {
                                // The chat type is used as an ordinal into LiveChatType.entries,
                                // so its value must lie in 0 until entries.size, or this lookup
                                // throws. The order of the enum therefore fixes what each stored
                                // number means.
                                when (LiveChatType.entries[chatType]) {
                                    LiveChatType.TALK_ME -> {
                                        // When shared user details exist, they are passed to the
                                        // chat screen. Otherwise only the state's uniqueId
                                        // identifies the visitor.
                                        val user = uiState.userShare
                                        if (user != null) {
                                            TalkMeChatActivity.start(
                                                context,
                                                user.mobileNumber,
                                                user.email,
                                                user.name,
                                                userName = user.userName,
                                            )
                                        } else {
                                            TalkMeChatActivity.start(
                                                context,
                                                uniqueId = uiState.uniqueId,
                                            )
                                        }
                                        // Each branch reports null to the shared handler. Since no
                                        // dialog flag is set by these branches, the caller's
                                        // onItemClick always runs after a live chat launch.
                                        onItemClick(null)
                                    }
                                    // The chat URL comes from the runtime config and may be null
                                    // when the type came from the build-time fallback. The support
                                    // title text is passed along with it.
                                    LiveChatType.CUSTOM_BETERA -> {
                                        LiveChatActivity.start(
                                            context,
                                            liveChat?.chatUrl,
                                            TranslationsPrefService.general.supportKey,
                                            BuildConfigApp.IS_THIRD_PARTNER,
                                        )
                                        onItemClick(null)
                                    }
                                    LiveChatType.LIVE_CHAT -> {
                                        LiveChatActivity.start(context)
                                        onItemClick(null)
                                    }
                                    // COMM_100, JIVO_CHAT and VM_PROVIDE launch nothing here and
                                    // only report the click.
                                    LiveChatType.COMM_100 -> {
                                        onItemClick(null)
                                    }
                                    LiveChatType.ZENDESK -> {
                                        // User data and language are read from the view model at
                                        // tap time, not from the collected uiState.
                                        ZendeskChatInitializer.initialize(context, model.getUserShared(), model.getLanguageCode())
                                        onItemClick(null)
                                    }
                                    LiveChatType.JIVO_CHAT -> {
                                        onItemClick(null)
                                    }
                                    LiveChatType.VM_PROVIDE -> {
                                        onItemClick(null)
                                    }
                                    LiveChatType.FRESH_CHAT -> {
                                        // Every account field is taken from the runtime config
                                        // with safe calls, so each is null when that config is
                                        // absent.
                                        FreshChatLauncher.open(
                                            context,
                                            liveChat?.accountKey,
                                            liveChat?.appId,
                                            liveChat?.chatUrl,
                                            liveChat?.tag,
                                            model.getUserShared(),
                                        )
                                        onItemClick(null)
                                    }
                                }
                            }
                        },
                    )
                }
            }
        }

        // Keyed on the model, so loading runs once per view model instance after the first
        // composition, and runs again only if a different model is supplied.
        LaunchedEffect(model) {
            model.loadInfo(context)
        }
    }

    /**
     * The title text comes from stored translations, not from Android string resources, so it
     * follows whatever TranslationsPrefService holds.
     */
    @Composable
    private fun TitleText(modifier: Modifier = Modifier) {
        Text(
            modifier = modifier
                .padding(contentPadding),
            text = TranslationsPrefService.general.supportKey,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 18.sp,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * The whole row is the click target, including its padding, because clickable is applied
     * before padding.
     */
    @Composable
    private fun LiveChatView(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
        Row(
            modifier = modifier
                .clickable { onClick() }
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(IconIds.ic_communications_outlined),
                contentDescription = "Live chat",
                modifier = Modifier.padding(AppColors.textPadding()),
                tint = MaterialTheme.colorScheme.onSurface,
            )
            Text(
                modifier = Modifier.padding(AppColors.textPadding()),
                text = TranslationsPrefService.general.openLiveChat,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }

    /**
     * Each entity is wrapped in its own lambda, so the callback receives the tapped entity and can
     * dispatch on its type.
     */
    @Composable
    private fun SocialButtons(
        modifier: Modifier = Modifier,
        items: List<InfoEntity>,
        onItemClick: (InfoEntity) -> Unit,
    ) {
        LazyRow(
            modifier = modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(
                horizontal = AppColors.horizontalSpacing(),
            ),
            horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                items(items) { content ->
                    SocialButton(
                        info = content,
                        onClick = { onItemClick(content) },
                    )
                }
            },
        )
    }

    /**
     * Forwards only the entity's type. The icon, colour and label all come from InfoType, not from
     * the entity's data.
     */
    @Composable
    private fun SocialButton(
        modifier: Modifier = Modifier,
        info: InfoEntity,
        onClick: () -> Unit = { },
    ) {
        SocialButton(
            modifier = modifier,
            onClick = onClick,
            type = info.type,
        )
    }

    /**
     * The modifier given by the caller is applied to the image, not the surrounding column, so
     * only the 60dp circle responds to taps. The text label under it is not part of the click
     * target.
     */
    @Composable
    private fun SocialButton(
        modifier: Modifier = Modifier,
        type: InfoType,
        onClick: () -> Unit = { },
    ) {
        val name = type.text
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The background is drawn as a circle before padding, so the icon sits inset inside
            // the coloured disc.
            Image(
                type.icon,
                contentDescription = name,
                modifier = modifier
                    .clickable(role = Role.Button, onClick = onClick)
                    .size(60.dp)
                    .background(type.color, CircleShape)
                    .clip(CircleShape)
                    .padding(AppColors.innerPadding()),
            )
            Text(
                modifier = Modifier
                    .padding(
                        vertical = AppColors.textPadding(),
                    ),
                text = name,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }

    /**
     * Tapping a number dials it and closes the dialog. The OK button, Cancel and outside taps all
     * just close it, through the same onDismiss that clears the caller's flag.
     */
    @Composable
    private fun ShowCallUsDialog(
        phoneNumbers: List<String>,
        onDismiss: () -> Unit,
    ) {
        val context = LocalContext.current
        val negative = TranslationsPrefService.general.cancelButton
        val positive = TranslationsPrefService.general.okButton
        AlertDialog(
            items = phoneNumbers,
            positive = positive,
            negative = negative,
            cancelable = true,
            onDismiss = { onDismiss() },
            onConfirm = { onDismiss() },
            onItemClick = { _, item ->
                context.callPhoneNumber(item)
                onDismiss()
            },
            onDismissRequest = onDismiss,
        )
    }

    /**
     * Tapping an address opens the email chooser for that item and then clears the caller's flag.
     * The buttons only dismiss.
     */
    @Composable
    private fun ShowEmailDialog(
        emails: List<String>,
        onDismiss: () -> Unit,
    ) {
        val context = LocalContext.current
        val negative = TranslationsPrefService.general.cancelButton
        val positive = TranslationsPrefService.general.okButton
        AlertDialog(
            items = emails,
            positive = positive,
            negative = negative,
            cancelable = true,
            onDismiss = { onDismiss() },
            onConfirm = { onDismiss() },
            onItemClick = { _, item ->
                val message = context.getString(StringIds.title_choose_email)
                context.sendEmail(message, item)
                onDismiss()
            },
            onDismissRequest = onDismiss,
        )
    }

    /**
     * Labels come from messengers, but the tapped index selects the link from telegrams. The two
     * lists must therefore line up by position.
     */
    @Composable
    private fun ShowTelegramDialog(
        telegrams: List<String>,
        messengers: List<String>,
        onDismiss: () -> Unit,
    ) {
        val context = LocalContext.current
        val negative = TranslationsPrefService.general.cancelButton
        val positive = TranslationsPrefService.general.okButton
        // Only the index of the tapped label is used, while the label text itself is ignored.
        AlertDialog(
            items = messengers,
            positive = positive,
            negative = negative,
            cancelable = true,
            onDismiss = { onDismiss() },
            onConfirm = { onDismiss() },
            onItemClick = { index, _ ->
                context.openTelegram(telegrams[index])
                onDismiss()
            },
            onDismissRequest = onDismiss,
        )
    }
}
