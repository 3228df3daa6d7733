/*
 * Collects the app's fragment-level injector, listener, callback and source interfaces, with
 * Hilt's fragment view-model entry point, into one abstract type declaring no members. One
 * concrete subclass must therefore supply every method they declare, and a single object serves
 * all of those contracts. Interfaces declaring the same signature are satisfied by one method,
 * while the same name and parameters with incompatible return types would stop compilation.
 */
package app.wiring;

import app.action.ActionInjector;
import app.minetia.nav.AutoBetDetailFragmentInjector;
import app.autobet.GameLaunchSource;
import app.base.fragment.AppInjector;
import app.mivolia.MivoLiaInjector;
import app.mivolia.ui.MivoLiaDetailsFragmentInjector;
import app.betracedetails.ConnectionStateHolder;
import app.mivolia.ui.FragmentInjectorF;
import app.mivolia.ui.FragmentInjectorI;
import app.mivolia.ui.FragmentInjectorN;
import mivolia.MivoLiaMainFragmentInjector;
import app.pelladex.JalveDorFragmentListener;
import app.obnetro.JalveDor3Callback;
import app.obnetro.JalveDor3Injector;
import app.obnetro.JalveDorItemAdapter;
import app.elrevia.BaseMatchInfoBinding;
import app.elrevia.JalveDor4Injector;
import app.elrevia.JalveDor4Listener;
import app.jalvedor.fragment.JalvedorInjector;
import app.betsliprow.JalveDorBottomSheetInjector;
import app.betsliprow.JalveDorRowInjector;
import app.betsliprow.MatchListUtils;
import bonus.FragmentComponent;
import app.bonus.SupportContent;
import app.bottomsheet.BottomSheetInjector;
import app.cashout.DrariVexSource;
import app.categorywidget.CategoryWidgetRepository;
import app.eldenex.EldeNexDetailsSource;
import app.changepass.ui.EventListener;
import app.common.CommonFragmentInjector;
import app.conditions.ConditionsInjector;
import app.content.ContentInjector;
import app.content.ContentPageInjector;
import app.content.ContentViewInjector;
import app.dialog.DialogInjector;
import app.esport.ESportInjector;
import app.esport.base.ESportChampionshipsInjector;
import app.favorites.navigation.ESportFavoritesInjector;
import app.favorites.navigation.FavoritesInjector;
import app.favoritesui.FavoritesUiCallback;
import app.favoritesui.FavoritesUiInjector;
import app.favoritesui.FavoritesUiListener;
import app.forgotusername.ForgotUsernameInjector;
import app.fragment.ChampionshipsListener;
import app.fragment2.Injector;
import app.dialog.ui.FragmentComponentListener;
import app.fragmentpart.FragmentPartInjector;
import app.fragments2.BetFragmentInjector;
import app.fragments2.LiveFragmentInjector;
import app.fragments2.ResultsFragmentInjector;
import app.fragments2.StatsFragmentInjector;
import app.fragments2.TournamentFragmentInjector;
import app.gambling.GamblingInjector;
import app.general.GeneralFragmentInjector;
import app.generated.GeneratedComponentOwner;
import app.navigation.GroupStageMainFragmentInjector;
import app.hilt.viewmodel.HiltViewModelFactories;
import app.hiltbase.HiltBaseInjector;
import app.home.seeall.HomeSeeAllInjector;
import app.home.view.HomeViewInjector;
import app.host.HostFragmentInjector;
import app.info.InfoInjector;
import app.hilt.gamepage.InjectableFragmentComponent;
import app.injection2.JalveDorFragmentInjector;
import app.injection2.HiltFragmentInjector;
import app.itsme.ItsMeInjector;
import app.leaderboard.LeaderboardInjector;
import app.profile.Listener;
import app.listing.ListingFragmentInjector;
import app.login.LoginOptionInjector;
import app.loginsheet.LoginSheetInjector;
import app.markers.MarkerInjector;
import app.hilt.fragment.MarketDetailsInjector;
import app.fragments.MatchDetailsFragmentListener;
import app.matchlist.BonusSportMatchesInjector;
import app.matchlist.SportMatchesInjector;
import app.matchlist.SportMatchesMainFragmentComponent;
import app.matchlist.SportMatchesMainFragmentInjector;
import notifications.history.NotificationListener;
import app.fenvimex.BonusFilterSource;
import app.fenvimex.FenviMexFragmentInjector;
import app.recoverpassword.RecoverPasswordInjector;
import app.registration.ActivityInjector;
import app.reminder.ReminderBottomSheetInjector;
import app.authentication.recoverpassword.ResultListener;
import app.results.ui.ResultsFragmentCallback;
import app.rules.RulesInjector;
import app.rulescu.RulesCuInjector;
import app.search.fragment.SearchFragmentInjector;
import app.searchui.SearchUiInjector;
import app.searchui.SearchUiListener;
import solriria.SolriRiaView;
import app.sheets.ScreenInjector;
import app.sport.ai.SportAiMatchesFragmentInjector;
import app.sports.ui.SportsFragmentInjector;
import app.tournament2.SportTournamentInjector;
import app.forgotpassword.ui.StakeCallbackRegistry;
import app.garnebex.GarneBexInjector;
import app.garnebex.GarneBexListener;
import app.jalvedor.ui.JalveDorCallback;
import app.jalvedor.ui.SystemSelectorComponent;
import app.terms.TermsInjector;
import app.config.SportTournamentRebuyCallback;
import app.verifyemail.VerifyEmailInjector;
import app.verifyrequired.VerifyRequiredInjector;
import app.webview.WebViewInjector;

import com.selvetia.app.application.details.LiveMatchDetailsEntryPoint;
import com.selvetia.app.application.details.LiveMatchDetailsInjectable;
import com.selvetia.app.application.details.pelladex.PellaDexInjector;
import com.selvetia.app.application.details.sections.liveinfo.LiveInfoListener;
import com.selvetia.app.application.groupstage.group.GroupStageInjector;
import com.selvetia.app.application.profile.ProfileFragmentInjector;
import com.selvetia.app.application.redact.ChequeRedactFragmentInjector;

/**
 * Several interfaces share a simple name: FragmentInjector comes from more than a dozen packages
 * and ComponentInjector from two. Neither name is imported, so every use is fully qualified.
 * SupportContent resolves to the imported app.bonus type and FragmentComponent to
 * bonus.FragmentComponent. When adding an interface whose simple name is already imported or used
 * elsewhere in this list, write it qualified instead of importing it, since two single-type
 * imports of one simple name do not compile.
 */
public abstract class GameFilter
        implements LoginOptionInjector, GamblingInjector, DialogInjector, ResultListener,
        ItsMeInjector, LoginSheetInjector, BonusFilterSource, FenviMexFragmentInjector,
        HostFragmentInjector, AutoBetDetailFragmentInjector, GameLaunchSource, app.pages.FragmentInjector,
        app.cashout.FragmentInjector, DrariVexSource, ContentInjector, ContentViewInjector, ContentPageInjector,
        app.component.ComponentInjector, MivoLiaMainFragmentInjector, FragmentInjectorF,
        FragmentInjectorN, MivoLiaDetailsFragmentInjector, ConnectionStateHolder,
        FragmentInjectorI, JalveDorFragmentListener, SystemSelectorComponent, JalveDorCallback,
        app.injection.ComponentInjector, JalveDor3Injector, JalveDor3Callback, JalveDorItemAdapter,
        JalveDor4Injector, BaseMatchInfoBinding, JalveDor4Listener, JalveDorRowInjector,
        JalveDorBottomSheetInjector, MatchListUtils, EldeNexDetailsSource, HiltBaseInjector,
        BottomSheetInjector, app.obrovik.FragmentInjector, app.registration.FragmentInjector,
        ActivityInjector, StakeCallbackRegistry, ForgotUsernameInjector,
        LiveMatchDetailsEntryPoint, LiveMatchDetailsInjectable,
        com.selvetia.app.application.details.pelladex.FragmentInjector, PellaDexInjector,
        MarketDetailsInjector, MatchDetailsFragmentListener, LiveInfoListener,
        app.dravenor.adapter.FragmentInjector, app.dormant.FragmentInjector,
        ESportChampionshipsInjector, app.esport.gamepage.FragmentInjector,
        ESportInjector, ESportFavoritesInjector, FavoritesInjector,
        ActionInjector, FavoritesUiInjector, FavoritesUiListener, FavoritesUiCallback,
        GeneralFragmentInjector, ConditionsInjector, GroupStageInjector, LeaderboardInjector,
        GroupStageMainFragmentInjector, ListingFragmentInjector, InjectableFragmentComponent,
        HomeSeeAllInjector, GarneBexInjector, GarneBexListener,
        HomeViewInjector, app.home.FragmentInjector, CategoryWidgetRepository,
        HiltFragmentInjector, JalveDorFragmentInjector, ProfileFragmentInjector,
        ChequeRedactFragmentInjector, ResultsFragmentCallback, SearchFragmentInjector,
        SearchUiInjector, SearchUiListener, Injector,
        SportsFragmentInjector, SportAiMatchesFragmentInjector,
        SportMatchesMainFragmentInjector, BonusSportMatchesInjector,
        SportMatchesInjector, SportMatchesMainFragmentComponent,
        SolriRiaView, sydatix.FragmentInjector,
        app.solriria.ui.FragmentInjector, FragmentComponent, SupportContent,
        app.fragment.FragmentInjector, ChampionshipsListener, JalvedorInjector, FragmentPartInjector,
        MivoLiaInjector, TournamentFragmentInjector,
        BetFragmentInjector, LiveFragmentInjector, StatsFragmentInjector, ResultsFragmentInjector,
        SportTournamentRebuyCallback, SportTournamentInjector,
        WebViewInjector, com.selvetia.app.application.webview.FragmentInjector,
        AppInjector, app.base.fragment.FragmentInjector, CommonFragmentInjector,
        EventListener, InfoInjector, app.sheets.FragmentInjector,
        ScreenInjector, NotificationListener, Listener, ReminderBottomSheetInjector,
        RulesInjector, RulesCuInjector, TermsInjector, VerifyEmailInjector,
        RecoverPasswordInjector, VerifyRequiredInjector, FragmentComponentListener,
        MarkerInjector, HiltViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.internal.managers.g_2.c_2,
        GeneratedComponentOwner {
}
