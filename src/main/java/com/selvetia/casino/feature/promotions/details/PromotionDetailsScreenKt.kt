/*
 * Renders one promotion's detail screen from the state of a view model built for that promotion. A
 * ConstraintLayout holds a content area above a bottom button bar, and the back control sits
 * either in a header row or floating over the content. The content section either shows the
 * promotion's detailed-info URL in a full WebView or builds the page itself from image, date
 * banner, categories, badges, title and an HTML body. The button section shows a claim button or a
 * primary button, plus an optional secondary one. A claim tap calls the view model's joinCampaign;
 * once the state carries a refreshed id, the screen passes it to onClaimId and calls onReady to
 * clear it.
 */
package com.selvetia.casino.feature.promotions.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import badge.BadgeListRow
import app.ui.appbar.AppBarBackButton
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.badgeTopPadding
import dimens.buttonBottomPadding
import dimens.buttonTopPadding
import app.common.ui.contentPadding
import dimens.itemPadding
import promotions.Gradient as gradientBackground
import app.extensions.getHostActivity
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.selvetia.melbetgh.R
import android.webkit.WebResourceRequest
import android.webkit.WebView as AndroidWebView
import casino.promotions.state.PromotionDetailsState
import promotion.components.PromotionTitleText
import promotionui.showCategoryText
import promotionui.showClaimButton
import promotionui.showDateBanner
import promotionui.showPrimaryButton
import promotionui.showSecondaryButton
import app.authentication.base.BaseScreen
import spacer.RowSpacer
import casino.ui.texts.TitleText as HeaderText
import app.theme.ThemeWrapper
import app.theme.toHexString2
import app.ui.webview.WebViewContent
import ui.extensions.WebViewColorMode

/**
 * Details screen for a single promotion.
 */
@Composable
fun PromotionsDetailScreen(
    promotion: PromotionEntity,
    modifier: Modifier = Modifier,
    model: PromotionDetailsViewModel = hiltViewModel<PromotionDetailsViewModel, PromotionDetailsViewModel.PromotionDetailsViewModelFactory>(
        creationCallback = { factory -> factory.create(promotion) }
    ),
    showBack: Boolean = false,
    onEntityClick: (PromotionEntity) -> Unit = {},
    onInfoClick: (PromotionEntity) -> Unit = {},
    onClaimId: (Long) -> Unit = {},
    onBack: () -> Unit = {}
) {
    // Read during composition so the click lambdas below can reach the host activity.
    val context = LocalContext.current
    // Every new state value recomposes the whole screen, and collection pauses while the lifecycle
    // is below STARTED.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // Reports a joined campaign to the caller once, then clears it in the view model.
    LaunchedEffect(uiState.refreshedId) {
        uiState.refreshedId?.let { campaignId ->
            onClaimId(campaignId)
            // Clearing comes after the callback: onReady resets the id to null. That restarts the
            // effect as a no-op, and a later join with the same id will fire again.
            model.onReady()
        }
    }

    BaseScreen(modifier = modifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            // showBack decides where the back control goes, and only one is drawn. True gives a
            // header row with a back button and the translated back label. False gives the
            // floating icon button inside the ConstraintLayout.
            if (showBack) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AppBarBackButton(onClick = onBack)
                    HeaderText(
                        text = TranslationsPrefService.general.backButton,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                    )
                }
                // Keeps the header row from touching the top of the content.
                Spacer(Modifier.height(8.dp))
            }

            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // topAppBar is only constrained when showBack is false, so in the other case that
                // ref stays unused.
                val (
                    content,
                    bottomBar,
                    topAppBar
                ) = createRefs()

                if (!showBack) {
                    // zIndex 3f draws the icon above the content section, which covers the same
                    // top-end corner. Its margins are contentPadding from the top and end edges.
                    AppBarBackButton(
                        modifier = Modifier
                            .constrainAs(topAppBar) {
                                top.linkTo(parent.top, margin = contentPadding)
                                end.linkTo(parent.end, margin = contentPadding)
                            }
                            .size(32.dp)
                            .zIndex(3f),
                        icon = painterResource(R.drawable.ic_back),
                        onClick = onBack
                    )
                }

                // The content runs from the parent's top to the bottom bar's top, and
                // Dimension.fillToConstraints sets its height to that gap. When buttons are added
                // the content area shrinks. Links from the full-page WebView are sent to the host
                // activity as OpenUrl; if no host activity is found, the tap does nothing.
                PromotionDetailContentSection(
                    state = uiState,
                    modifier = Modifier
                        .constrainAs(ref = content) {
                            top.linkTo(anchor = parent.top)
                            start.linkTo(anchor = parent.start)
                            end.linkTo(anchor = parent.end)
                            bottom.linkTo(anchor = bottomBar.top)
                            height = Dimension.fillToConstraints
                        },
                    onUrlClick = { url ->
                        context.getHostActivity()?.onActionEvent(NavigateAction.OpenUrl(url), null, null)
                    }
                )

                // The bar is pinned to the parent's bottom and takes the height of its buttons.
                // Claim taps go to model.joinCampaign instead of straight to the caller, who hears
                // about them only through the LaunchedEffect above.
                PromotionDetailButtonsSection(
                    state = uiState,
                    modifier = Modifier.constrainAs(bottomBar) {
                        bottom.linkTo(anchor = parent.bottom)
                        start.linkTo(anchor = parent.start)
                        end.linkTo(anchor = parent.end)
                    },
                    onEntityClick = onEntityClick,
                    onInfoClick = onInfoClick,
                    onClaimId = { campaignId -> model.joinCampaign(campaignId = campaignId) }
                )
            }
        }
    }
}

/**
 * FlowRow, used for the categories, needs this opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PromotionDetailContentSection(
    state: PromotionDetailsState,
    modifier: Modifier,
    onUrlClick: (String) -> Unit,
) {
    val context = LocalContext.current
    val detailedInfoUrl: String? = state.promotion.detailedInfoUrl

    // The full-page WebView is used only when the URL is not null or blank and the build flags
    // allow it. That means new-platform builds except one flavour, or either of two other flavour
    // flags. In every other case the native layout below is drawn, even when a URL exists.
    if (!detailedInfoUrl.isNullOrBlank() && (
                (BuildConfigApp.IS_NEW_PLAT && !BuildConfigApp.isBetera) ||
                        BuildConfigApp.isMelBet ||
                        BuildConfigApp.isBetM
                )
    ) {
        // The page gets the app's colour mode once loaded; links it opens go to onUrlClick.
        val client = remember {
            // Created once with remember and no keys, so the client keeps the onUrlClick it
            // captured first.
            object : AccompanistWebViewClient() {
                override fun onPageFinished(view: AndroidWebView, url: String?) {
                    super.onPageFinished(view, url)
                    // Runs after every page finishes loading, so pages reached later also get the
                    // dark-mode and theme-switch settings.
                    WebViewColorMode.applyColorMode(view, ThemeWrapper.isDarkMode, BuildConfigApp.HAS_THEME_SWITCH)
                }

                /**
                 * Returning true stops the WebView from navigating, so the detail page stays
                 * loaded and onUrlClick handles the link. A null request or URL still returns true
                 * and forwards nothing.
                 */
                override fun shouldOverrideUrlLoading(view: AndroidWebView?, request: WebResourceRequest?): Boolean {
                    request?.url?.toString()?.let(onUrlClick)
                    return true
                }
            }
        }
        // The WebView state is remembered per URL, and JavaScript and DOM storage are turned on
        // when the view is created.
        WebView(
            state = rememberWebViewState(detailedInfoUrl),
            modifier = modifier.fillMaxWidth(),
            onCreated = { webView ->
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
            },
            client = client,
        )
        // Stops here so the native layout is not drawn under the WebView.
        return
    }

    Column(modifier = modifier.fillMaxWidth()) {
        // A fixed 205.dp header, in which the image is cropped to fill and anchored at its top.
        Box(modifier = Modifier.height(205.dp)) {
            AsyncImage(
                model = state.promotion.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )

            // Drawn after the image, so the gradient lies on top of it and under the banner.
            this@Box.gradientBackground()

            // Start and end dates are each split into a day-month part and a time part by the
            // entity's own formatters.
            if (state.promotion.isShowBanner) {
                showDateBanner(
                    startDayAndMonth = state.promotion.formatDayMonth(state.promotion.startAt),
                    startTime = state.promotion.formatTime(state.promotion.startAt),
                    endDayAndMonth = state.promotion.formatDayMonth(state.promotion.endAt),
                    endTime = state.promotion.formatTime(state.promotion.endAt),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .align(Alignment.TopCenter)
                )
            }
        }

        Row(modifier = Modifier.fillMaxWidth()) {

            // When categories are hidden, RowSpacer takes their place in the row ahead of the
            // badges.
            if (state.promotion.isShowCategoriesInDetails) {
                // Categories
                FlowRow(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = itemPadding, top = itemPadding)
                ) {
                    val categories by remember {
                        mutableStateOf(state.promotion.categories)
                    }
                    // Every name but the last gets a " • " separator. For example, A, B, C gives
                    // "A • ", "B • ", "C", a single category gives "A", and an empty list draws
                    // nothing.
                    categories.forEachIndexed { index, it ->
                        showCategoryText(
                            text = if (index < categories.lastIndex) it.name + " • " else it.name
                        )
                    }
                }
            } else {
                RowSpacer()
            }

            // A null list and an empty list both count as no badges.
            val badges = state.promotion.badges?.takeIf { it.isNotEmpty() }
            if (badges != null) {
                BadgeListRow(
                    badges = badges,
                    modifier = Modifier.padding(top = badgeTopPadding, end = itemPadding)
                )
            }
        }
        // Title
        PromotionTitleText(
            text = state.promotion.title.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = contentPadding, top = contentPadding, end = contentPadding)
        )

        // Detailed info text
        val detailedInfo = state.promotion.detailedInfo
        // A null or blank body skips the text block entirely.
        if (!detailedInfo.isNullOrBlank()) {
            // Builder builds pass the raw string. Other builds parse it with HtmlCompat in legacy
            // mode and call toString, which keeps only the plain text without markup.
            val text = if (BuildConfigApp.IS_BUILDER) {
                detailedInfo
            } else {
                HtmlCompat.fromHtml(detailedInfo, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null).toString()
            }
            // These colors are resolved but not passed on to the link text.
            val linkColor = if (BuildConfigApp.IS_BUILDER) {
                MaterialTheme.colorScheme.primary
            } else {
                Color.White
            }
            val textColor = if (BuildConfigApp.IS_BUILDER) {
                MaterialTheme.colorScheme.onSurface.toArgb().toHexString2()
            } else {
                MaterialTheme.colorScheme.onBackground.toArgb().toHexString2()
            }

            // Bottom padding is contentPadding only when both isShowButton and isShowActionButton
            // are false; if either is true it is 86.dp. Links here open through
            // OpenUrlOnBottomSheet, while the full-page WebView path uses OpenUrl.
            WebViewContent(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = contentPadding,
                        top = contentPadding,
                        end = contentPadding,
                        bottom = if (!state.promotion.isShowButton && !state.promotion.isShowActionButton) contentPadding else 86.dp
                    ),
                htmlContent = text,
                isDarkTheme = ThemeWrapper.isDarkMode,
                isForceDark = BuildConfigApp.HAS_THEME_SWITCH,
                onLinkClick = { url ->
                    context.getHostActivity()?.onActionEvent(NavigateAction.OpenUrlOnBottomSheet(url), null, null)
                }
            )
        }
    }
}

/**
 * Action buttons rendered at the bottom of the details screen.
 *
 * Shows either a claim button (campaign not joined yet) or a primary button,
 * followed by an optional secondary action button.
 */
@Composable
private fun PromotionDetailButtonsSection(
    state: PromotionDetailsState,
    modifier: Modifier = Modifier,
    onEntityClick: (PromotionEntity) -> Unit,
    onInfoClick: (PromotionEntity) -> Unit,
    onClaimId: (Long) -> Unit
) {
    val entity = state.promotion

    // The Column's height comes from its buttons. With no buttons it is empty, and the content
    // stretches down to the parent's bottom.
    Column(modifier = modifier) {

        // CASE 1 — Campaign-based promotion (claim flow)
        if (entity.hasCampaign == true && !entity.isJoinedToCampaign) {
            // hasCampaign is compared with == true, so a null value counts as no campaign. The
            // claim tap does nothing when campaignId is null. Because the next branch is an
            // else-if, the claim button and the primary button never show together.
            showClaimButton(
                text = TranslationsPrefService.offers.claimText,
                enabled = true,
                modifier = Modifier
                    .padding(
                        start = contentPadding,
                        top = buttonTopPadding,
                        end = contentPadding,
                        bottom = contentPadding
                    )
                    .fillMaxWidth(),
                onClick = { entity.campaignId?.let(onClaimId) }
            )
        }

        // CASE 2 — Primary CTA button (entity-based)
        else if (entity.isShowButton && !entity.buttonText.isNullOrEmpty()) {
            // Shown only when no claim button is shown. The isNullOrEmpty check lets buttonText be
            // used as a non-null value here.
            showPrimaryButton(
                text = entity.buttonText,
                modifier = Modifier
                    .padding(
                        start = contentPadding,
                        top = buttonTopPadding,
                        end = contentPadding,
                        bottom = contentPadding
                    )
                    .fillMaxWidth(),
                onClick = { onEntityClick(entity) }
            )
        }

        // CASE 3 — Secondary Action Button
        if (entity.isShowActionButton && !entity.actionButtonText.isNullOrEmpty()) {
            // Checked on its own, apart from the two branches above, so the bar shows zero, one or
            // two buttons. Its bottom padding is buttonBottomPadding, while the buttons above use
            // contentPadding.
            showSecondaryButton(
                text = entity.actionButtonText,
                modifier = Modifier
                    .padding(
                        start = contentPadding,
                        top = buttonTopPadding,
                        end = contentPadding,
                        bottom = buttonBottomPadding
                    )
                    .fillMaxWidth(),
                onClick = { onInfoClick(entity) }
            )
        }
    }
}
