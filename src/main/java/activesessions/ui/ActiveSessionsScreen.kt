/*
 * Shows the user's signed-in sessions and lets them end one session or all of them, each after a
 * confirmation dialog. The top composable collects the view model's UI state and wraps a
 * LazyColumn in a loading overlay. It builds the rows from the current session and the session
 * list. The private composables below only draw cards, labels and buttons, and report taps upward
 * as a nullable session id. Only a dialog's positive button calls into the view model, so removals
 * show up when uiState emits again rather than being applied here.
 */
package activesessions.ui

import android.content.DialogInterface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.BaseCard
import com.selvetia.casino.feature.security.activesessions.ActiveSessionsViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import app.format.formatIsoDateTime
import ui.datepicker.showDialog
import app.ui.loading.LoadingLayout
import casino.ui.texts.MenuGroupTitle
import painters.drawablePainter
import resources.R
import security.ActiveSessionsEntity
import dimens.itemPadding
import dimens.itemSpacing
import ui.theme.listItemShape
import dimens.screenPadding

/*
 * Active sessions screen
 */

@Composable
internal fun ActiveSessionsScreen(
    modifier: Modifier = Modifier,
    model: ActiveSessionsViewModel = hiltViewModel(),
) {

    // The initial state lets the first frame draw before the flow emits. Each later emission
    // recomposes the list, which also recomputes lastIndex below.
    val state by model.uiState.collectAsState(initial = model.initialState)

    val context = LocalContext.current
    // Used to shape the first and last session cards of the list
    val lastIndex = state.sessions.sessionsList.lastIndex
    LoadingLayout(
        modifier = modifier.fillMaxSize(),
        isLoading = state.showLoading,
    ) {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(all = screenPadding),
        ) {
            item {
                SecurityText(
                    textResId = R.string.history,
                    modifier = Modifier
                )
            }
            // textResId is 0, so SecurityText uses the text argument: titleHistory is substituted
            // into the translated include pattern by String.format.
            item {
                SecurityText(
                    text = String.format(
                        TranslationsPrefService.general.include,
                        TranslationsPrefService.account.titleHistory
                    ),
                    textResId = 0,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // The current session gets its own card with isCurrent set to false. In
            // ActiveSessionItem that hides the close icon, so this card offers no way to end the
            // session.
            state.sessions.currentSession.let {current ->
                if (current != null){
                    item {
                        ActiveSessionItem(
                            entity = current,
                            shape = MaterialTheme.shapes.medium,
                            isCurrent = false,
                        )
                    }
                }
            }

            // The header row appears as soon as the list has one entry, but its end-all controls
            // only appear from two entries. With exactly one, only the title shows, and that
            // session is ended from its own row.
            if (state.sessions.sessionsList.isNotEmpty()){
                item {
                    // The lambda ignores the value it receives. The icon and the text button in
                    // EndAllSessions both pass null and open the same dialog.
                    EndAllSessions(
                        modifier = modifier,
                        isVisible = state.sessions.sessionsList.size > 1,
                        onClick = {
                            val title = TranslationsPrefService.account.confirmQuitSessionAll
                            context.showDialog(
                                title = TranslationsPrefService.account.quitAllSessions,
                                message = title,
                                positiveText = TranslationsPrefService.account.quitButton,
                                negativeText = TranslationsPrefService.general.cancelButton,
                                cancelable = true,
                                positiveButtonAction = { dialog: DialogInterface ->
                                    dialog.dismiss()
                                    model.removeAllSessions()
                                },
                                negativeButtonAction = { dialog: DialogInterface ->
                                    dialog.dismiss()
                                },
                            )
                        }
                    )
                }
            }
            // Every row gets isCurrent = true, which shows its close icon. The same lastIndex is
            // passed to listItemShape for every row, so only the index varies between calls.
            items(
                count = state.sessions.sessionsList.size,
                itemContent = { index ->
                    ActiveSessionItem(
                        entity = state.sessions.sessionsList[index],
                        shape = listItemShape(index, lastIndex),
                        isCurrent = true,
                        onClick = {
                            it?.let {
                                // The `it?.let` above skips the dialog when the tapped session has
                                // a null id. Otherwise the id is captured and, on confirm, sent to
                                // removeSessions as a one-element array.
                                val title = TranslationsPrefService.account.confirmQuitSession
                                context.showDialog(
                                    title = TranslationsPrefService.account.quitSession,
                                    message = title,
                                    positiveText = TranslationsPrefService.account.quitButton,
                                    negativeText = TranslationsPrefService.general.cancelButton,
                                    cancelable = true,
                                    positiveButtonAction = { dialog: DialogInterface ->
                                        dialog.dismiss()
                                        model.removeSessions(arrayOf(it))
                                    },
                                    negativeButtonAction = { dialog: DialogInterface ->
                                        dialog.dismiss()
                                    },
                                )
                            }
                        }
                    )
                }
            )
        }
    }
}

/**
 * Secondary 12 sp label in the outline colour, aligned to the end of its width.
 */
@Composable
private fun DateTextLabel(
    text: String,
    modifier: Modifier = Modifier,
){
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.outline,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * As a RowScope extension it can take weight(1f), so it fills the space between the phone icon and
 * the close icon and pushes the close icon to the row's end.
 */
@Composable
private fun RowScope.DeviceInfoItem(
    entity: ActiveSessionsEntity,
    modifier: Modifier = Modifier,
){
    Column(
        modifier = modifier
            .padding(horizontal = itemPadding)
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(itemSpacing)
    ) {
        // A null device name becomes an empty string, so the column keeps its layout.
        DeviceName(
            text = entity.deviceName ?: ""
        )
        // lastLoginDate is passed straight to formatIsoDateTime, and the resulting text is aligned
        // to the end.
        DateTextLabel(
            text = formatIsoDateTime(entity.lastLoginDate)
        )
    }
}

/**
 * One session card holds the device-type icon, the name and date column, and a close icon only
 * when isCurrent is true. The 1 dp bottom padding keeps stacked cards slightly apart, and the
 * close icon hands entity.id to onClick.
 */
@Composable
private fun ActiveSessionItem(
    entity: ActiveSessionsEntity,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(0.dp),
    isCurrent: Boolean = true,
    onClick: ((String?) -> Unit)? = null,
){
    BaseCard(
        modifier = modifier
            .padding(bottom = 1.dp)
            .fillMaxWidth(),
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        shape = shape,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = itemPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PhoneIcon(
                    icon = entity.deviceType.icon,
                    modifier = modifier.align(Alignment.CenterVertically)
                )
                DeviceInfoItem(
                    entity = entity,
                )
                if(isCurrent){
                    IconCloseSession(
                        tint = MaterialTheme.colorScheme.error,
                        modifier = modifier.align(Alignment.CenterVertically),
                        sessionId = entity.id,
                        onClick =  onClick,
                    )
                }
            }
        }
    )
}

// The session id is handed back to onClick when the icon is pressed
@Composable
private fun IconCloseSession(
    tint: Color,
    modifier: Modifier = Modifier,
    sessionId: String? = null,
    onClick: ((String?) -> Unit)? = null,
){
    // With a null onClick the button still takes taps but does nothing. In EndAllSessions
    // sessionId keeps its null default, so a tap there reports null.
    IconButton(onClick = { onClick?.invoke(sessionId) }) {
        Icon(
            painter = drawablePainter(R.drawable.ic_logout_outlined),
            contentDescription = null,
            modifier = modifier.size(24.dp),
            tint = tint
        )
    }
}

/**
 * Fills the column width in 14 sp and ends with an ellipsis when the name overflows.
 */
@Composable
private fun DeviceName(
    text: String,
    modifier: Modifier = Modifier,
){
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Header above the session list: a title, followed on the right by the end-all icon and button
 * when isVisible is true. Both controls share the one onClick.
 */
@Composable
private fun EndAllSessions(
    modifier: Modifier,
    onClick: ((String?) -> Unit)? = { _ -> },
    isVisible: Boolean,
){
    Row (
        modifier = modifier.padding(all = itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ){
        // The weight pushes the optional controls to the right edge of the row.
        MenuGroupTitle(
            TranslationsPrefService.account.activeSessions,
            Modifier.weight(1f)
        )
        if(isVisible){
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconCloseSession(
                    tint = MaterialTheme.colorScheme.error,
                    onClick =  onClick,
                )
                TerminateAllButton(
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
private fun TerminateAllButton(
    onClick: ((String?) -> Unit)? = null,
){
    // This button always reports null, because it acts on all sessions rather than one. The
    // transparent container and zero padding leave only its text visible next to the icon.
    Button(
        onClick = { onClick?.invoke(null) },
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = TranslationsPrefService.account.quitAllSessions
        )
    }
}

/**
 * icon is a drawable resource id taken from the entity's device type, drawn at 24 dp in the
 * outline colour.
 */
@Composable
private fun PhoneIcon(
    icon: Int,
    modifier: Modifier = Modifier,
){
    Icon(
        painter = drawablePainter(icon),
        contentDescription = null,
        modifier = modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.outline
    )
}

@Composable
private fun SecurityText(
    modifier: Modifier = Modifier,
    text: String? = null,
    textResId: Int = 0,
){
    Text(
        modifier = modifier,
        text = if (textResId != 0) stringResource(textResId) else text.orEmpty(),
        color = MaterialTheme.colorScheme.onBackground
    )
}
