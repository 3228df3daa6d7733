/*
 * These helpers open promotion and game-details bottom sheets on an activity, launch URLs in a
 * Custom Tab, and register Compose routes with horizontal slide transitions. They also send a
 * NavController to casino screens. Route navigation goes through navigateIfDifferent or
 * navigateWithBundle. Screen data for the all-games and game-details screens is first packed into
 * AllGamesScreenState or GameDetailsScreenState and then handed on. The bottom-sheet helpers show
 * nothing once the activity is finishing or destroyed.
 */
package app.extensions

import android.content.ComponentName
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.theme.ThemeWrapper
import app.util4.navigateIfDifferent
import app.util4.navigateWithBundle
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.FieldName
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.domain.enums.SeeAllScreenType
import com.selvetia.casino.domain.enums.game.GameListGridType
import com.selvetia.casino.domain.entity.promotions.PromotionEntity
import com.selvetia.casino.feature.game.details.GameDetailsScreenState
import com.selvetia.casino.feature.game.fulllist.AllGamesScreenState
import com.selvetia.casino.routing.BaseRoute
import com.selvetia.casino.routing.CasinoInnerRoute
import com.selvetia.casino.routing.ChooserListRoute
import feature.promotions.highlights.PromotionHighlightBottomSheet
import lazylist.LazyGameList
import gamedetails.GameDetailsBottomSheet
import resources.R

/**
 * The optional callbacks go unchanged to PromotionHighlightBottomSheet through the activity's
 * supportFragmentManager.
 */
fun AppCompatActivity.showOptionsSheet(
    onActionClick: ((PromotionEntity) -> Unit)?,
    onDetailsClick: ((PromotionEntity) -> Unit)?,
    onDismissed: (() -> Unit)?,
) {
    // When the activity is going away, no sheet is shown, so none of the callbacks will ever run.
    if (this.isFinishing || this.isDestroyed) return
    PromotionHighlightBottomSheet.show(
        this.supportFragmentManager,
        onActionClick,
        onDetailsClick,
        onDismissed
    )
}

/**
 * Resolves the route with type.getScreen() and reuses navigateToRoute, so a null or empty route
 * does nothing.
 */
fun NavController.navigateToSeeAll(type: SeeAllScreenType) =
    this.navigateToRoute(type.getScreen())

/**
 * toolbarColor defaults to the theme's sport main base colour.
 */
fun Context.openCustomTab(url: String, toolbarColor: Int = ThemeWrapper.sportColors.mainBase) {
    var client: CustomTabsClient? = null
    var session: CustomTabsSession? = null
    // Once the service connects, the connection stores the client, warms up the browser and
    // creates a session. A disconnect clears only the client.
    val conn = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(
            name: ComponentName,
            newClient: CustomTabsClient
        ) {
            client = newClient
            newClient.warmup(0L)
            session = client?.newSession(null)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            client = null
        }
    }
    // Binds to the Custom Tabs service of the Chrome package.
    CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", conn)
    // The builder uses whatever session holds at this point. The title is shown and the URL bar
    // hides on scroll. Sharing, instant apps and the bookmarks button are turned off.
    val customTabsIntent = CustomTabsIntent.Builder(session)
        .setShowTitle(true)
        .setUrlBarHidingEnabled(true)
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(toolbarColor)
                .build()
        )
        .setCloseButtonIcon(this.let {
            // The close icon is the app's back-arrow drawable, decoded to a bitmap.
            BitmapFactory.decodeResource(it.resources, R.drawable.ic_arrow_back)
        })
        .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        .setInstantAppsEnabled(false) // Disable instant apps
        .setBookmarksButtonEnabled(false)
        .build()
    // Uri.parse does not validate url; the tab opens whatever the string parses to.
    customTabsIntent.launchUrl(this, Uri.parse(url))
}

/**
 * Registers a composable destination using the given route and arguments.
 */
fun NavGraphBuilder.addRouteWithTransitions(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit)
) {
    // Forward navigation slides the new screen in from the right by its full width and slides the
    // old one out to the left. Popping mirrors this, so going back moves the opposite way.
    this.composable(
        route = route,
        arguments = arguments,
        enterTransition = { slideInHorizontally(initialOffsetX = { it }) },
        exitTransition = { slideOutHorizontally(targetOffsetX = { -it }) },
        popEnterTransition = { slideInHorizontally(initialOffsetX = { -it }) },
        popExitTransition = { slideOutHorizontally(targetOffsetX = { it }) },
        content = content
    )
}

/**
 * A null route object, a null route string and an empty string are all ignored. Any other string
 * is passed to navigateIfDifferent.
 */
fun NavController.navigateToRoute(route: BaseRoute?) {
    route?.route?.takeIf { it.isNotEmpty() }?.let {
        this.navigateIfDifferent(it)
    }
}

/**
 * All arguments are packed into one AllGamesScreenState, stored in the bundle under the key
 * "state".
 */
fun NavController.navigateToAllGames(
    lobbyType: LobbyType,
    gridType: GameListGridType,
    category: CategoryEntity? = null,
    provider: ProviderEntity? = null,
    title: String? = null,
    games: List<BaseGameEntity>? = null,
) {
    this.navigateWithBundle(
        CasinoInnerRoute.AllGames.route,
        bundleOf(
            "state" to AllGamesScreenState(
                lobbyType = lobbyType,
                category = category,
                provider = provider,
                title = title,
                gridType = gridType,
                games = games
            )
        )
    )
}

internal fun NavHostController.navigateToChooser(fieldName: FieldName) {
    // CountryId and MobileNumber share the countries chooser, and the two deposit-limit fields
    // share one chooser. Any field not listed here is ignored.
    when (fieldName) {
        FieldName.CountryId,
        FieldName.MobileNumber ->
            navigateIfDifferent(ChooserListRoute.Countries.route)

        FieldName.CityId ->
            navigateIfDifferent(ChooserListRoute.Cities.route)

        FieldName.CurrencyId ->
            navigateIfDifferent(ChooserListRoute.Currency.route)

        FieldName.RegionId ->
            navigateIfDifferent(ChooserListRoute.Regions.route)

        FieldName.LanguageId ->
            navigateIfDifferent(ChooserListRoute.Languages.route)

        FieldName.Gender ->
            navigateIfDifferent(ChooserListRoute.Gender.route)

        FieldName.PoliticallyExposedPerson ->
            navigateIfDifferent(ChooserListRoute.Pep.route)

        FieldName.PoliticExposedPerson ->
            navigateIfDifferent(ChooserListRoute.Person.route)

        FieldName.Citizenship ->
            navigateIfDifferent(ChooserListRoute.Citizenship.route)

        FieldName.NationalityId ->
            navigateIfDifferent(ChooserListRoute.Nationality.route)

        FieldName.DocumentType ->
            navigateIfDifferent(ChooserListRoute.Documents.route)

        FieldName.DepositLimitPeriod,
        FieldName.DepositLimitPeriodAmount ->
            navigateIfDifferent(ChooserListRoute.DepositLimits.route)

        else -> Unit
    }
}

/**
 * Builds a GameDetailsScreenState from the arguments and delegates to showGameDetailsSheet, so the
 * same finishing/destroyed guard applies. function is forwarded to the sheet unchanged.
 */
fun AppCompatActivity.showGameDetails(
    game: BaseGameEntity,
    relatedGameList: List<BaseGameEntity>? = null,
    relatedGameListLazy: LazyGameList? = null,
    cuLobbyId: Long? = null,
    function: (() -> Unit)? = null
) {
    showGameDetailsSheet(
        GameDetailsScreenState(
            game = game,
            relatedGameList = relatedGameList,
            relatedGameListLazy = relatedGameListLazy,
            cuLobbyId = cuLobbyId
        ), function
    )
}

fun AppCompatActivity.showGameDetailsSheet(state: GameDetailsScreenState, function: (() -> Unit)? = null) {
    // This is the same guard as in showOptionsSheet.
    if (this.isFinishing || this.isDestroyed) return
    GameDetailsBottomSheet.show(this.supportFragmentManager, state, function)
}
