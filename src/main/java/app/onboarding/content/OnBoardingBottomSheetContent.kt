/*
 * Renders an onboarding bottom sheet that pages through a list of notifications, with one card per
 * page and buttons below it. OnBoardingBottomSheetContent collects the view model's state and
 * hands it to SupportBottomSheetContent, which owns the pager and a requested page index. The
 * buttons only raise that index, and an effect animates the pager to it. Each time the shown item
 * changes, it is reported back to the view model as seen. Buttons picks a one- or two-button
 * layout from the notification's flags, and each card shows a looping Lottie animation, an icon
 * title and a centred message.
 */
package app.onboarding.content

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selvetia.app.application.onboarding.bottomsheet.viewmodel.OnBoardingBottomSheetDialogViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import components.BottomSheetHandle
import app.promo.AppColors
import icons.iconPainter
import app.notifications.models.AppNotification
import app.onboarding2.OnboardingBottomSheetDialogState
import casino.ui.buttons.buttonHeight
import app.theme.ThemeWrapper
import app.theme.toComposeColor

/**
 * Non-restartable, so on recomposition it re-runs as part of its caller; it only bridges the view
 * model's state and markItemSeen into the stateless content below.
 */
@Composable
@NonRestartableComposable
fun OnBoardingBottomSheetContent(
    viewModel: OnBoardingBottomSheetDialogViewModel,
    onTryItClick: (AppNotification) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes this function on each new state emission, so the item list passed
    // down always reflects the latest one.
    val bottomSheetState by viewModel.bottomSheetState.collectAsState()

    SupportBottomSheetContent(
        modifier = modifier,
        onItemSeen = { notification ->
            viewModel.markItemSeen(notification)
        },
        state = bottomSheetState,
        onTryItClick = onTryItClick,
        onContinueClick = onContinueClick,
    )
}

/**
 * The pager follows the requested index through the effect below, and the index itself is
 * re-created from the pager whenever the pager settles on a new current page.
 */
@Composable
private fun SupportBottomSheetContent(
    modifier: Modifier = Modifier,
    onItemSeen: (AppNotification) -> Unit,
    state: OnboardingBottomSheetDialogState,
    onTryItClick: (AppNotification) -> Unit,
    onContinueClick: () -> Unit,
) {
    // pageCount is a lambda, so the pager reads the list size on each use rather than only the
    // size at first composition.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { state.bottomSheetOnboardingItems.size })
    // Page requested by the buttons; reset whenever the pager settles on another page.
    val selectedPage = remember(pagerState.currentPage) { mutableIntStateOf(pagerState.currentPage) }
    // Keyed on the item at the requested index, so it is recomputed only when that item changes;
    // an empty list or an index past the end gives null.
    val currentItem = remember(state.bottomSheetOnboardingItems.getOrNull(selectedPage.intValue)) {
        state.bottomSheetOnboardingItems.getOrNull(selectedPage.intValue)
    }

    // Runs once per distinct current item, including the first, so every item the user reaches is
    // marked seen; a null item is skipped.
    LaunchedEffect(currentItem) {
        currentItem?.let(onItemSeen)
    }
    // Advances the requested page by one but stops at the last index: with three items, index 2
    // stays 2, so the target never exceeds the page count.
    val onNextPage = {
        if (selectedPage.intValue < state.bottomSheetOnboardingItems.size - 1) {
            selectedPage.intValue = selectedPage.intValue + 1
        }
    }
    // Restarts on every change of the requested index, cancelling any scroll animation still
    // running and scrolling to the newest target.
    LaunchedEffect(selectedPage.intValue) {
        pagerState.animateScrollToPage(selectedPage.intValue)
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetHandle(Modifier.padding(vertical = AppColors.handleVerticalPadding()))
        // Paging is driven only by the buttons.
        HorizontalPager(
            state = pagerState,
            modifier = modifier
                .wrapContentHeight()
                .padding(top = AppColors.itemSpacing, bottom = AppColors.contentPadding),
            contentPadding = PaddingValues(horizontal = AppColors.contentPadding),
            userScrollEnabled = false,
        ) { page ->
            OnboardingItem(notification = state.bottomSheetOnboardingItems[page])
        }
        // No buttons are shown while the list is empty, because currentItem is then null.
        if (currentItem != null) {
            // The onNext lambda ignores its notification argument and only advances the requested
            // page; the caller's modifier went to the pager rather than this column.
            Buttons(
                notification = currentItem,
                onNext = { onNextPage() },
                onContinue = onContinueClick,
                onTryIt = onTryItClick,
            )
        }
    }
}

@Composable
@NonRestartableComposable
private fun Buttons(
    notification: AppNotification,
    modifier: Modifier = Modifier,
    onNext: (AppNotification) -> Unit,
    onContinue: () -> Unit,
    onTryIt: (AppNotification) -> Unit,
) {
    // Dismissible notifications get a Next/Continue button beside a Try it button; all others get
    // a single button.
    if (notification.dismissible) {
        TwoButtons(
            notification = notification,
            modifier = modifier,
            onTryIt = onTryIt,
            onContinue = onContinue,
            onNext = onNext,
        )
    } else {
        OneButton(
            notification = notification,
            modifier = modifier,
            onContinue = onContinue,
            onNext = onNext,
        )
    }
}

@Composable
@NonRestartableComposable
private fun OneButton(
    notification: AppNotification,
    modifier: Modifier = Modifier,
    onContinue: () -> Unit,
    onNext: (AppNotification) -> Unit,
) {

    // The label follows the pinned flag, and the click action at the end branches on the same
    // flag.
    val text = if (notification.pinned)
        TranslationsPrefService.general.onBrdContinue
    else
        TranslationsPrefService.general.onBrdTryIt

    // The outer padding lies outside the fixed height, while the trailing start padding is applied
    // inside it, shifting the label area right by buttonSpacing.
    SecondaryButton(
        text,
        modifier
            .padding(AppColors.contentPadding)
            .fillMaxWidth()
            .height(buttonHeight)
            .padding(start = AppColors.buttonSpacing()),
        true,
        MaterialTheme.colorScheme.background,
        MaterialTheme.colorScheme.surfaceVariant,
    ) {
        // Pinned items call onContinue; unpinned ones call onNext, which in
        // SupportBottomSheetContent advances the page.
        if (notification.pinned) onContinue() else onNext(notification)
    }
}

@Composable
private fun TwoButtons(
    notification: AppNotification,
    modifier: Modifier = Modifier,
    onTryIt: (AppNotification) -> Unit,
    onContinue: () -> Unit,
    onNext: (AppNotification) -> Unit,
) {
    // Both buttons take weight 1f and split the row equally; their facing end and start paddings
    // of buttonSpacing leave a gap of twice that between them.
    Row(modifier = modifier.padding(AppColors.contentPadding)) {
        // A read notification shows Next and an unread one shows Continue; onNextOrContinueClick
        // branches on the same read flag, so label and action match.
        val text = if (notification.read)
            TranslationsPrefService.general.onBrdNext
        else
            TranslationsPrefService.general.onBrdContinue
        val onClick = { onNextOrContinueClick(notification, onNext, onContinue) }

        PrimaryButton(
            Modifier
                .height(buttonHeight)
                .weight(1f)
                .padding(end = AppColors.buttonSpacing()),
            text,
            true,
            onClick,
        )

        SecondaryButton(
            TranslationsPrefService.general.onBrdTryIt,
            Modifier
                .height(buttonHeight)
                .weight(1f)
                .padding(start = AppColors.buttonSpacing()),
            true,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.surfaceVariant,
        ) { invokeTryItAction(onTryIt, notification) }
    }
}

/**
 * Read items go to onNext, which advances the page, and unread ones go to onContinue.
 */
private fun onNextOrContinueClick(
    notification: AppNotification, onNext: (AppNotification) -> Unit, onContinue: () -> Unit
) {
    if (notification.read)
        onNext(notification)
    else
        onContinue()
}
/**
 * Passes the tapped notification through so the caller can act on that specific item.
 */
private fun invokeTryItAction(onTryIt: (AppNotification) -> Unit, notification: AppNotification) {
    onTryIt(notification)
}

@Composable
@NonRestartableComposable
private fun OnboardingItem(
  notification: AppNotification,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The fixed 146 dp height gives every page the same animation area, so cards stay aligned as
    // the pager moves.
    Box(
      modifier = Modifier
        .padding(top = AppColors.itemSpacing)
        .height(146.dp)
        .align(Alignment.CenterHorizontally),
    ) {
      // The item's priority value is passed as the raw resource id of the animation.
      OnboardingLottieAnimation(
        resId = notification.priority,
        modifier = Modifier.align(Alignment.Center),
      )
    }
    Title(
      text = notification.title,
      position = notification.position,
    )
    SubTitle(notification.message)
  }
}

@Composable
@NonRestartableComposable
private fun Title(
  text: String,
  position: Int,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier.padding(top = AppColors.contentPadding),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The icon is chosen by the item's position and is decorative; a null contentDescription keeps
    // it out of accessibility announcements.
    Icon(
      modifier = Modifier.size(24.dp),
      painter = iconPainter(position),
      contentDescription = null,
      tint = MaterialTheme.colorScheme.surfaceVariant,
    )
    // Titles are held to a single line and ellipsised when too long.
    Text(
      text = text,
      modifier = Modifier.padding(start = AppColors.itemSpacing),
      color = ThemeWrapper.sportColors.textColor.toComposeColor(),
      lineHeight = 28.sp,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Medium),
    )
  }
}

@Composable
@NonRestartableComposable
private fun SubTitle(
  text: String,
  modifier: Modifier = Modifier,
) {
  // The fixed 280 dp width combined with centre alignment wraps long messages onto several centred
  // lines.
  Text(
    text = text,
    modifier = modifier
      .width(280.dp)
      .padding(top = AppColors.subtitleTopPadding()),
    color = ThemeWrapper.sportColors.textShade.toComposeColor(),
    fontSize = 13.sp,
    fontWeight = FontWeight.Normal,
    textAlign = TextAlign.Center,
    lineHeight = 16.sp,
  )
}

@Composable
@NonRestartableComposable
private fun OnboardingLottieAnimation(
    @RawRes resId: Int,
    modifier: Modifier = Modifier,
) {
    // composition stays null until the raw resource has been parsed, and nothing is drawn until
    // then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    // Plays from 10% of the animation to its end and repeats Int.MAX_VALUE times, which in
    // practice keeps it looping while the card is shown.
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        clipSpec = LottieClipSpec.Progress(0.1f, 1.0f),
        iterations = Int.MAX_VALUE,
    )
}
