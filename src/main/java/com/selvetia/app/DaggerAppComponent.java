/*
 * Turns one ApplicationContextModule into a tree of components: builder() makes the SingletonC,
 * whose providers cache app-wide objects on their first get(), and from it come the retained,
 * activity, fragment, view and view model components, each holding only references up the tree.
 * Activity, fragment and view components set fields on the objects handed to their inject methods,
 * mostly from SingletonC's cached instances. View models are made on demand: ActivityC gives Hilt
 * the VIEW_MODELS key set, and ViewModelC gives it two maps, one of plain providers and one of
 * factories taking runtime arguments, whose entries build a fresh graph of collaborators around
 * the shared singletons each time they run. Methods not backed by a provider field build a new
 * object on every call.
 */
package com.selvetia.app;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationActivityBindings;
import com.selvetia.app.application.authentication.AuthenticationActivityInjector;
import com.selvetia.app.application.authentication.AuthenticationViewModel;
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.casino.NavigationActivityInjector;
import com.selvetia.app.application.home.viewmodel.GeneralActivityViewModel;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.app.application.landing.LandingActivityComponent;
import com.selvetia.app.application.location.LocationRestrictionViewModel;
import com.selvetia.app.application.main.AppMainActivity;
import com.selvetia.app.application.main.AppMainActivityInjector;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.main.MainActivityFieldSetters;
import com.selvetia.app.application.main.MainActivityInjector;
import com.selvetia.app.application.esport.activity.ESportActivity;
import com.selvetia.app.application.esport.activity.ESportActivityFieldSetters;
import com.selvetia.app.application.esport.activity.ESportActivityInjector;
import com.selvetia.data.delegate.EventDelegate;
import com.selvetia.app.application.splash.SplashActivity;
import com.selvetia.app.application.splash.SplashActivityInjector;
import com.selvetia.app.application.splash.SplashViewModel;
import com.selvetia.app.application.casino.NavigationViewModel;
import com.selvetia.app.application.home.viewmodel.NotificationViewModel;
import com.selvetia.app.application.home.viewmodel.UserViewModel;
import com.selvetia.app.application.landing.LandingViewModel;
import com.selvetia.app.application.megabet.JalveDorFloatingActionButton;
import com.selvetia.app.application.maintenance.MaintenanceActivity;
import com.selvetia.app.application.esport.activity.ESportViewModel;
import com.selvetia.app.application.jalvedor.JalveDorViewModel;
import com.selvetia.app.application.jalvedor.JalveDorViewModelInjector;
import com.selvetia.app.application.more.MoreActivityViewModel;
import com.selvetia.app.application.webview.gamification.GamificationViewModel;
import com.selvetia.data.analytics.SportAnalyticsManager;
import app.pelladex.JalveDorViewModelFactory;
import com.selvetia.app.application.redact.ChequeRedactViewModel;
import com.selvetia.app.application.redact.ChequeRedactViewModelFactory;
import account.GetPlayerDataFlowUseCase;
import com.selvetia.casino.feature.kyc.KycDocumentViewModel;
import com.selvetia.casino.feature.notifications.history.UnreadNotificationViewModel;
import com.selvetia.casino.feature.payment.PaymentViewModel;
import com.selvetia.casino.feature.profile.userwarning.UserWarningViewModel;
import com.selvetia.casino.feature.security.sheet.password.TwoFactorPasswordViewModel;
import com.selvetia.casino.feature.security.SecurityHomeViewModel;
import com.selvetia.casino.feature.complaints.complaintshistory.ComplaintsHistoryViewModel;
import access.SecurityMenuProvider;
import usecase.GetComplaintsHistoryUseCase;
import app.settings4.NotificationPreferencesLoader;
import app.settings4.NotificationPreferencesLoaderImpl;
import com.selvetia.casino.feature.settings.notifications.NotificationSettingsViewModel;
import com.selvetia.casino.feature.info.InfoViewModel;
import com.selvetia.casino.feature.main.SelviRenViewModel;
import com.selvetia.casino.feature.onboarding.OnBoardingViewModel;
import com.selvetia.app.application.casino.CasinoActivity;
import com.selvetia.app.application.casino.CasinoActivityFields;
import com.selvetia.app.application.casino.CasinoActivityInjector;
import com.selvetia.app.application.details.LiveMatchDetailsEntryPoint;
import com.selvetia.app.application.details.LiveMatchDetailsFragment;
import com.selvetia.app.application.details.LiveMatchDetailsFragmentInjector;
import com.selvetia.app.application.details.LiveMatchDetailsInjectable;
import com.selvetia.app.application.details.TournamentInfoBottomSheet;
import com.selvetia.app.application.details.pelladex.PellaDexDialog;
import com.selvetia.app.application.details.pelladex.PellaDexFieldInjector;
import com.selvetia.app.application.details.pelladex.PellaDexFragment;
import com.selvetia.app.application.details.pelladex.PellaDexInjector;
import com.selvetia.app.application.details.sections.liveinfo.LiveInfoFragment;
import com.selvetia.app.application.details.sections.liveinfo.LiveInfoListener;
import com.selvetia.app.application.jalvedor.JalveDorFragment;
import com.selvetia.app.application.jalvedor.JalveDorFragmentInjector;
import com.selvetia.app.application.megabet.MegaBetView;
import com.selvetia.app.application.minetia.MineTiaFragment;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.more.MoreActivityBindings;
import com.selvetia.app.application.more.MoreActivityInjector;
import com.selvetia.app.application.onboarding.OnboardingManager;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.app.application.profile.ProfileActivityInjector;
import com.selvetia.app.application.redact.ChequeRedactFragment;
import com.selvetia.app.application.redact.ChequeRedactFragmentBinder;
import com.selvetia.app.application.redact.ChequeRedactFragmentInjector;
import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.selvetia.app.application.webview.CasinoTournamentActivityInjector;
import com.selvetia.app.application.webview.CasinoTournamentWebViewActivity;
import com.selvetia.app.application.webview.ThunderBiteActivityInjector;
import com.selvetia.app.application.webview.ThunderBiteWebViewActivity;
import com.selvetia.app.application.webview.WebViewActivity;
import com.selvetia.app.application.webview.WebViewActivityFieldInjector;
import com.selvetia.app.application.webview.WebViewActivityInjector;
import com.selvetia.app.application.webview.gamification.GamificationActivityFieldInjector;
import com.selvetia.app.application.webview.gamification.GamificationActivityInjector;
import com.selvetia.app.application.webview.gamification.GamificationWebViewActivity;
import com.selvetia.app.base.view.widgets.BalanceView;
import com.selvetia.app.base.view.widgets.BalanceViewInjector;
import com.selvetia.app.base.view.witgets.newest.MarketDetailView;
import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.app.base.view.witgets.newest.MarketViewPellaDex;
import com.selvetia.casino.feature.livechat.LiveChatActivity;
import com.selvetia.casino.feature.livechat.LiveChatInjector;
import com.selvetia.casino.feature.stories.view.StoryViewActivity;
import com.selvetia.app.application.maintenance.MaintenanceActivityFieldSetters;
import com.selvetia.app.application.maintenance.MaintenanceActivityInjector;
import app.injection2.JalveDorButtonInjector;
import app.injection2.MegaBetViewFieldInjector;
import app.injection2.MegaBetViewInjector;
import app.cashout.AutoCashOutFragment;
import app.cashout.BottomSheetInjector;
import app.cashout.CashOutBottomSheet;
import app.dormant.DormantAccountBottomSheet;
import app.dravenor.adapter.ChatShareBetDialog;
import app.favorites.SimpleAppBarListener;
import app.fenvimex.FenviMexFragment;
import app.forgotpassword.ui.ForgotPasswordFragment;
import app.forgotpassword.ui.StakeCallbackRegistry;
import app.fragment2.NotificationsBottomSheet;
import app.fragments.LiveMatchDetailsFragment2;
import app.fragments.MatchDetailsFragmentListener;
import app.fragments.OnboardingManagerInjector;
import app.hilt.BetShareBottomSheet;
import app.hilt.base.JalveDorInfoSheet;
import app.hilt.fragment.MarketDetailsBindings;
import app.hilt.fragment.MarketDetailsFragment;
import app.hilt.fragment.MarketDetailsInjector;
import app.itsme.RegistrationItsMeFragment;
import app.jalvedor.ui.JalveDorCallback;
import app.jalvedor.ui.JalveDorFragment2;
import app.jalvedor.ui.SystemSelectorComponent;
import app.jalvedor.ui.SystemSelectorFragment;
import app.minetia.nav.MineTiaFragmentInjector;
import app.pelladex.JalveDorFragmentListener;
import app.profile.BetShopsBottomSheetDialog;
import app.view.binding.MarketDetailViewBindable;
import app.view.binding.MarketViewBindable;
import app.view.binding.MarketViewPellaDexBindable;
import info.InfoBottomSheetDialog;
import info.InfoBottomSheetDialogInjector;
import app.esport.base.ESportChampionshipsInjector;
import app.favorites.navigation.ESportFavoritesInjector;
import app.favorites.navigation.FavoritesInjector;
import app.sports.ui.SportsFragmentInjector;
import app.changepass.ui.EventListener;
import app.changepass.ui.ForceChangePasswordDialogFragment;
import com.selvetia.app.application.esport.esports.ESportChampionshipsFragment;
import com.selvetia.app.application.esport.esports.gamepage.ESportGamePageFragment;
import com.selvetia.app.application.favorites.ESportFavoritesFragment;
import com.selvetia.app.application.favorites.FavoritesFragment;
import com.selvetia.app.application.sports.SportsFragment;
import com.selvetia.app.application.webview.WebViewBottomSheetDialog;
import itsme.RegistrationItsMeComponent;
import login.FenviMexComponent;
import com.selvetia.casino.feature.authentication.buttons.AuthButtonsViewModel;
import access.AccessButtonsProvider;
import app.notifications.NotificationPlayerUpdater;
import com.selvetia.app.base.view.activities.BaseActivity;
import com.selvetia.app.base.view.activities.BaseActivityFieldInjector;
import com.selvetia.app.base.view.activities.GeneralActivity;
import com.selvetia.app.base.view.activities.GeneralActivityInjector;
import com.selvetia.app.managers.ConfigManager;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;
import com.selvetia.app.worker.JalveDorSyncWorker;
import com.selvetia.app.worker.PlayerBalanceWorker;
import com.selvetia.app.worker.SessionWorker;
import com.selvetia.app.worker.TranslationWorkerImpl;
import com.selvetia.data.analytics.AppsFlyerAnalyticsEventsImpl;
import com.selvetia.data.analytics.CasinoAnalyticsManager;
import com.selvetia.data.analytics.FirebaseAnalyticsEventsImpl;
import com.selvetia.data.connectivity.VpnConnectivityMonitor;
import com.selvetia.data.di.AnalyticsModule;
import com.selvetia.data.di.AppModuleSettings;
import com.selvetia.data.prefs.SharedPrefs;
import com.selvetia.data.resources.ResourceProviderImpl;
import com.selvetia.data.store.SettingsDataStore;
import com.selvetia.data.store.generalconfig.GeneralConfigDataStore;
import com.telbelia.dynamicsapi.data.RetrofitConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import account.repository.AccountMenuTranslationRepository;
import api2.AccountApi;
import api2.LobbyApi;
import api2.ProjectSettingsApi;
import api2.TranslationApi;
import app.account3.AccountActiveBetsService;
import app.api2.ClientApi;
import app.api2.ControlApi;
import app.api2.PartnerApi;
import app.api3.CommonApi;
import app.api3.GeneralConfigApi;
import app.di.ManagerModule;
import app.di.ServiceModule;
import app.di2.ServiceProvider;
import app.di4.CoroutineScopeHolder;
import app.di4.MaintenanceModule;
import app.network.api.ConfigService;
import app.network2.SessionAuthenticator;
import app.session2.SessionInitializer;
import app.dialogs.DialogManager;
import app.dialogs.DialogManager2;
import app.data.loader.LogOutUseCase;
import app.cyvinor.EvneToClient;
import app.evneto.EvneToWrapper;
import app.evneto.LoadingView;
import app.flags4.FeatureFlags;
import app.flags4.FlavorHelper;
import app.flags4.ResourceFlavorHelper;
import app.flags4.VerificationFlavorHelper;
import app.settings2.AppSettingsRepository;
import app.socket2.ConnectionStore;
import app.state.CurrencyStateHolder;
import app.state.ProfileStateHolder;
import app.stream.StreamEmitter;
import app.wiring.MainApplicationSetters;
import app.wiring.ActivityRetainedEntryPoint;
import app.wiring.ServiceEntryPoint;
import app.wiring.ViewModelEntryPoint;
import app.wiring.AppEntryPoint;
import app.wiring.CaptureRequestConfigurator;
import app.base.fragment.AppInjector;
import app.base.fragment.ComposeFragment;
import app.base.fragment.ComposeMainFragment;
import app.dialog.ui.ComposeDialogFragment;
import app.dialog.ui.FragmentComponentListener;
import app.fenvimex.SignInFragment;
import app.hilt.fragment3.SportJackpotDetailBottomSheet;
import app.hilt.viewmodel.HiltViewModelFactories;
import app.hilt.viewmodel.ViewModelFactoryBuilder;
import app.injection.ComponentInjector;
import app.injection.DoubleDoobleBottomSheetFragment;
import app.injection.ProviderInjector;
import app.sheets.BaseBottomSheetFragment;
import app.sheets.CasinoJackpotDetailBottomSheet;
import app.sheets.ScreenInjector;
import app.user.UserSharedObservable;
import com.selvetia.app.application.profile.ProfileFragment;
import com.selvetia.app.application.profile.ProfileFragmentInjector;
import login.SignInSecondaryComponent;
import notifications.history.NotificationHistoryDialogFragment;
import notifications.history.NotificationListener;
import balance2.BalanceRefresher;
import balance2.SportBalanceFetcher;
import captcha.GetCaptchaUseCase;
import evnoza.GetSportUserSettingsUseCase;
import flavor.FlavorManager;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import login.LaunchSportGameUseCase;
import login.LoginWithRefreshTokenUseCase;
import login.LoginWithUsernamePasswordUseCase;
import maintenance.BrandSettingsManager;
import navbar.NavBarSourceImpl;
import oblatix.OblaTixModule;
import passkey.LoginWithPasskeyUseCase;
import player.GetPlayerDataUseCase;
import restriction.FetchAppRestrictionTypeUseCase;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import socket.client.SocketClient;
import socket.client.SocketClientImpl;
import sportauth.SportAuthUseCase;
import sport.api.service.SportAuthApi;
import storage.ActiveBetCountsHandler;
import teams.TeamsUseCase;
import twofactor.TwoFactorAuthPartnerStateUseCase;
import twofactor.TwoFactorVerifyUseCase;

/**
 * The program's own wiring, written by hand in the shape of Dagger's generated components: the
 * application component (SingletonC) holds the app-wide singletons, and builds the retained
 * component of each activity, which builds its activity component, which builds the view model
 * components. Each binding is made through the project's modules; the Hilt runtime
 * (ActivityComponentManager, DefaultViewModelFactories, HiltViewModelFactory) finds the
 * components through the entry-point interfaces they implement.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaggerAppComponent {

    // The private constructor means this class is never instantiated; builder() is its only public
    // entry point.
    private DaggerAppComponent() {
    }

    // Each call returns a fresh Builder with no module set, so the caller must set the
    // ApplicationContextModule before calling build().
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Held only until build(); SingletonC then keeps the same module and asks it for the
         * context every time context() runs.
         */
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        /**
         * Setting the module again replaces the earlier one, so the last value set before build()
         * is the one used. Returning this lets the call chain straight into build().
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
            return this;
        }

        /**
         * Returns Object because SingletonC is private to this class; the caller casts the result
         * to one of the entry-point types SingletonC extends or implements, such as
         * ServiceEntryPoint.
         */
        public Object build() {
            // A missing module is caught here rather than on the first binding that needs the
            // context. The message is built from the canonical class name, for example
            // "dagger.hilt.android.internal.modules.ApplicationContextModule must be set".
            if (applicationContextModule == null) {
                throw new IllegalStateException(ApplicationContextModule.class.getCanonicalName() + " must be set");
            }
            // Each build makes a new application component whose providers all start empty; two
            // builds would therefore hold two separate sets of app-wide singletons.
            return new SingletonC(applicationContextModule);
        }
    }

    // Wraps a provider in Dagger's DoubleCheck: the first get() runs the wrapped provider under a
    // lock and stores its result, and every later get() returns that stored object. For example
    // the first sharedPrefs.get() calls newSharedPrefs() and keeps the result; a later get() from
    // another binding returns that same object without calling newSharedPrefs() again. Each field
    // built with this helper is made at most once per component and only when first asked for.
    private static <T> Provider<T> singleton(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /**
     * The application component, the app's ServiceEntryPoint: a binding marked @Singleton in its
     * module is made once here.
     */
    private static final class SingletonC extends ServiceEntryPoint
            implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

        /**
         * Kept for context(); this module is the only source of the application context for every
         * binding that needs one.
         */
        private final ApplicationContextModule applicationContextModule;

        /**
         * The four network modules are plain objects created with the component. They must stay
         * declared above the providers: fields initialise in textual order, and a bound method
         * reference such as sportNetworkModule::provideUserTokenLiveData evaluates its receiver at
         * once, so a module declared below its reference would still be null there and
         * SingletonC's construction would throw NullPointerException.
         */
        private final app.network2.NetworkModule sportNetworkModule = new app.network2.NetworkModule();
        /**
         * Supplies the RetrofitConfig, the logging interceptors and the platform Retrofit that
         * joins the platform and universal clients.
         */
        private final network.config.NetworkModule platformNetworkModule = new network.config.NetworkModule();
        /**
         * Builds the platform client's auth interceptor and authenticator, and the platform
         * service interfaces (AccountApi, LobbyApi, the wallet, ticket, message and other
         * services) over the platform Retrofit.
         */
        private final app.di4.NetworkModule platformServiceModule = new app.di4.NetworkModule();
        /**
         * Supplies the universal APIs (client, control, partner, lobby, payment, bonus and more),
         * each created over that same platform Retrofit, plus the base client's pieces.
         */
        private final app.di.providers.NetworkModule universalNetworkModule = new app.di.providers.NetworkModule();

        /**
         * Every provider below is lazy: declaring it builds nothing, and its lambda or method
         * reference runs only on the first get(). A provider may therefore use fields declared
         * after it, because no get() runs until the constructor has finished and every field is
         * set.
         */
        private final Provider<SharedPrefs> sharedPrefs = singleton(this::newSharedPrefs);
        /**
         * One RetrofitConfig is handed to both platform clients' interceptors, the base client,
         * the base and navigation activities and many view models, so all of them hold the same
         * object.
         */
        private final Provider<RetrofitConfig> retrofitConfig = singleton(platformNetworkModule::provideRetrofitConfig);
        /**
         * This one LiveData goes to the sport client's interceptor and to the session
         * authenticator, and also to JalveDorSyncWorker, MainActivity, the main JalveDor view
         * model and the sign-in use case that launches the sport game.
         */
        private final Provider<MutableLiveData> userTokenLiveData =
                singleton(AppModuleSettings.INSTANCE::provideUserTokenMutableLiveData);
        /**
         * A single empty LiveData shared by the platform client's auth interceptor and
         * authenticator, the login use cases (as loginResponse), LiveChatActivity, the web views
         * and many view models; anything one of them posts to it, the others observe.
         */
        private final Provider<MutableLiveData> platformTokenLiveData = singleton(MutableLiveData::new);
        /**
         * Passed to both platform interceptors, the platform authenticator and the sport
         * authenticator, and to the base activities, the auth, payment and password view models
         * and the session worker, so all of them hold one LiveData.
         */
        private final Provider<MutableLiveData> sessionExpiredLiveData =
                singleton(sportNetworkModule::provideUserTokenLiveData);
        /**
         * A second, separate empty LiveData; only the base activities receive it.
         */
        private final Provider<MutableLiveData> tokenLiveData = singleton(MutableLiveData::new);
        // The cheque being redacted, null while none is; shared by the bet slip and its buttons.
        private final Provider<MutableLiveData> chequeRedactMode = singleton(() -> new MutableLiveData<>(null));
        /**
         * The user-data flow is made by AppModuleSettings and passed through
         * AppDataManager.holdUserFlow, and the value holdUserFlow returns is what every consumer
         * gets. The universal client's auth interceptor, the analytics managers, the repositories
         * and a great many view models all read the player from this one flow.
         */
        private final Provider<MutableStateFlow> userDataMutableObservable = singleton(() ->
                com.selvetia.app.managers.AppDataManager.getInstance().holdUserFlow(AppModuleSettings.INSTANCE.provideUserDataMutableObservable()));
        /**
         * One maintenance flow, shared by the brand-settings worker, AppSettingsRepository, the
         * base activities, MaintenanceActivity and the sign-in view model, so all of them hold the
         * same flow.
         */
        private final Provider<MutableStateFlow> maintenanceFlow =
                singleton(MaintenanceModule.INSTANCE::createMaintenanceFlow);
        /**
         * Built by newPlatformRetrofit on its first get(); every platform and universal API method
         * below calls platformRetrofit.get(), so whichever of them runs first pays for building
         * both OkHttp clients.
         */
        private final Provider<Retrofit> platformRetrofit = singleton(this::newPlatformRetrofit);
        /**
         * Cached so that the sport client built in newSportRetrofit uses one authenticator for the
         * life of the component.
         */
        private final Provider<SessionAuthenticator> sessionAuthenticator = singleton(this::newSessionAuthenticator);
        /**
         * The sportsbook Retrofit; its first get() also triggers the first get() of
         * sessionAuthenticator.
         */
        private final Provider<Retrofit> sportRetrofit = singleton(this::newSportRetrofit);
        /**
         * ConfigManager is built on first get(), reached from inject(MainApplication) and from the
         * splash view model.
         */
        private final Provider<ConfigManager> configManager = singleton(this::newConfigManager);
        /**
         * One PlayerBalanceWorker is set on the application by inject(MainApplication) and is also
         * handed to the user, sign-in, JalveDor, tournament and bets view models, so all of them
         * hold the same worker.
         */
        private final Provider<PlayerBalanceWorker> balanceWorker = singleton(this::newBalanceWorker);
        /**
         * The brand settings repository is shared by most repositories and view models; its first
         * get() also builds the brand-settings worker over the same maintenance flow.
         */
        private final Provider<AppSettingsRepository> brandSettingsRepository = singleton(this::newBrandSettingsRepository);
        /**
         * One SocketClient, given a fresh Jackson ObjectMapper when it is built, is shared by the
         * base activities, MaintenanceActivity and the splash and profile home view models.
         */
        private final Provider<SocketClient> socketClient = singleton(() -> new SocketClientImpl(new ObjectMapper()));
        /**
         * The sport balance LiveData goes to the balance worker's SportBalanceFetcher,
         * JalveDorManager2, BalanceView, the JalveDor and tournament view models and the top nav
         * bar, so they all hold this one object.
         */
        private final Provider<MutableLiveData> sportBalanceLiveData =
                singleton(AppModuleSettings.INSTANCE::provideSportBalanceLiveData);
        /**
         * The platform balance LiveData goes to the balance worker's BalanceRefresher,
         * CurrencyStateHolder, MainActivity, the wallet provider and EvneToEventsViewModel, all
         * through this one object.
         */
        private final Provider<MutableLiveData> platBalanceLiveData =
                singleton(AppModuleSettings.INSTANCE::providePlatBalanceLiveData);
        /**
         * Built with the shared preferences, so its first get() also creates sharedPrefs if
         * nothing has yet.
         */
        private final Provider<SettingsDataStore> settingsDataStore = singleton(this::newSettingsDataStore);
        /**
         * TelvaViaData from ServiceModule, made once and shared by the sport worker,
         * MarketDetailsFragment, the search and championships fragments, the match views and
         * several sport view models.
         */
        private final Provider<TelvaViaData> telvaViaData = singleton(ServiceModule.INSTANCE::provideTelvaViaData);
        /**
         * The splash view model asks for this worker; its first get() pulls in the sport Retrofit,
         * jalveDorManager, telvaViaData, the sport token and the OblaTix connection and ready
         * flow.
         */
        private final Provider<JalveDorSyncWorker> sportWorker = singleton(this::newSportWorker);
        /**
         * One JalveDorManager2 per application, running on a MainScope made when it is first
         * built; activities, fragments, views and many view models all get this same instance.
         */
        private final Provider<JalveDorManager2> jalveDorManager = singleton(this::newJalveDorManager);
        /**
         * The active bet counts handler, shared by JalveDorManager2, the bet placers, the cash-out
         * service and the bets view models.
         */
        private final Provider<ActiveBetCountsHandler> activeBetCounts = singleton(this::newActiveBetCounts);
        /**
         * The control repository, built by newControlRepository and shared by the menu, the forms,
         * the footer use cases and the login and registration screens.
         */
        private final Provider<app.data.configuration.ControlRepository> controlRepository =
                singleton(this::newControlRepository);
        /**
         * The stories repository; StoriesViewModel splits this single instance across three
         * adapters.
         */
        private final Provider<app.banner.StoriesRepository> storiesRepository = singleton(this::newStoriesRepository);
        // The countdown cards' configs: fetched once, then shared by every tab that shows them.
        private final Provider<app.countdown.CountDownConfigRepository> countDownConfigs = singleton(
                () -> new app.countdown.CountDownConfigRepository(controlApi()));
        // The app usage timer and the reality check that counts down on it: one timer runs for the app.
        private final Provider<com.selvetia.data.prefs.AppUsageTimerManager> appUsageTimer = singleton(
                () -> AppModuleSettings.INSTANCE.provideAppUsageTimerManager(sharedPrefs.get(), ioScope()));
        /**
         * Made once from the usage timer, the platform login service, an IO scope and the brand
         * settings; the limit view models pass this same instance to several of their
         * collaborators.
         */
        private final Provider<app.welvebex.AlraDorManager> alraDorManager = singleton(
                () -> new app.welvebex.AlraDorManager(appUsageTimer.get(),
                        platformServiceModule.provideLoginService(platformRetrofit.get()), ioScope(),
                        brandSettingsRepository.get()));
        /**
         * One OblaTix connection store, built by newOblaTixConnection and handed to
         * JalveDorSyncWorker.
         */
        private final Provider<ConnectionStore> oblaTixConnection = singleton(this::newOblaTixConnection);
        /**
         * One AccountMenuTranslationRepository, shared by every TranslationWorkerImpl and by
         * CDElroRoViewModel's AccountMenuTranslations.
         */
        private final Provider<AccountMenuTranslationRepository> accountMenuTranslations =
                singleton(AccountMenuTranslationRepository::new);
        /**
         * The ready flag from ServiceModule.provideLoadingState, handed to JalveDorSyncWorker
         * alongside the connection store.
         */
        private final Provider<MutableStateFlow> oblaTixIsReady = singleton(ServiceModule.INSTANCE::provideLoadingState);
        // The favourite tournaments with the changes made since the user settings were loaded; one for all screens.
        private final Provider<app.quatalio.JalveDorLocalSource> favoriteTournaments = singleton(
                () -> new app.quatalio.FavoriteTournamentsStore(new app.feed2.LiveLorveBexSource(feedService()),
                        userDataMutableObservable.get()));
        /**
         * The casino analytics manager, built by newAnalyticsManager with Firebase and AppsFlyer
         * event sinks; shared by many view models and by getAnalyticsManager().
         */
        private final Provider<CasinoAnalyticsManager> analyticsManager = singleton(this::newAnalyticsManager);
        /**
         * A separate sport analytics manager that sends through Firebase alone; its
         * FirebaseAnalyticsEventsImpl is its own, a different object from the one inside the
         * casino manager.
         */
        private final Provider<SportAnalyticsManager> sportAnalyticsManager = singleton(
                () -> new SportAnalyticsManager(new FirebaseAnalyticsEventsImpl(context()), userDataMutableObservable.get()));
        /**
         * Built by newCurrencyState from the user flow, the platform balance and a MainScope made
         * for it.
         */
        private final Provider<CurrencyStateHolder> currencyState = singleton(this::newCurrencyState);
        /**
         * ProfileStateHolder takes no dependencies; one instance is shared by
         * AuthButtonsViewModel, the profile menu, the profile home view model and
         * getProfileState().
         */
        private final Provider<ProfileStateHolder> profileState = singleton(ProfileStateHolder::new);
        /**
         * The flavor helper reads the app's resources through a ResourceProviderImpl over the
         * application context; featureFlags wraps this same helper.
         */
        private final Provider<FlavorHelper> flavorHelper =
                singleton(() -> new ResourceFlavorHelper(new ResourceProviderImpl(context())));
        /**
         * Feature flags are a VerificationFlavorHelper over the shared flavor helper and the user
         * flow, so their first get() also builds the flavor helper.
         */
        private final Provider<FeatureFlags> featureFlags =
                singleton(() -> new VerificationFlavorHelper(flavorHelper.get(), userDataMutableObservable.get()));
        /**
         * The DialogManager binding is a DialogManager2; one is shared by the navigation
         * activities, several dialogs and view models.
         */
        private final Provider<DialogManager> dialogManager = singleton(DialogManager2::new);
        /**
         * One EventDelegate is shared by activities, app bars and a great many view models, so all
         * of them hold the same instance.
         */
        private final Provider<EventDelegate> eventDelegate = singleton(EventDelegate::new);
        // The player's favourite teams' ids, which the top bar reads.
        private final Provider<java.util.List<Integer>> favoriteTeamList = singleton(java.util.ArrayList::new);
        /**
         * One OnboardingManager from ManagerModule over the application context, shared by
         * fragments and view models.
         */
        private final Provider<OnboardingManager> onboardingManager =
                singleton(() -> ManagerModule.INSTANCE.provideOnboardingManager(context()));
        /**
         * The nav bar source is shared by NavigationViewModel and the splash view model; both
         * receive this single instance.
         */
        private final Provider<NavBarSourceImpl> navBarSource = singleton(this::newNavBarSource);
        // The signed-in player's profile, cached after the first load.
        private final Provider<app.data.configuration.PlayerRepository> playerRepository = singleton(
                () -> new app.data.configuration.PlayerRepositoryImpl(platformAccountApi(), clientApi(), sharedPrefs.get()));
        // The player's EvneTo notifications socket, shared by the screens that open and close it.
        private final Provider<LoadingView> evneToService =
                singleton(() -> new EvneToWrapper(platformTokenLiveData.get(), new EvneToClient()));

        /**
         * Only stores the module: no provider runs here, so constructing the component builds no
         * singleton and does no network or disk work.
         */
        SingletonC(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
        }

        /**
         * Sets the application's fields in order: the worker factory, then the config manager,
         * then the preferences. The first get() of balanceWorker already builds sharedPrefs, the
         * platform Retrofit and the brand settings repository, so the later calls return objects
         * that exist.
         */
        @Override
        public void inject(MainApplication app) {
            MainApplicationSetters.setWorkerFactory(app, balanceWorker.get());
            MainApplicationSetters.setManagers(app, configManager.get());
            MainApplicationSetters.setSharedPrefs(app, sharedPrefs.get());
        }

        /** Hilt's fragments read this flag as they attach: no module sets it, so the fix stays on. */
        @Override
        public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
            // Collections.emptySet() returns the shared immutable empty set, so no new set is made
            // per call.
            return java.util.Collections.emptySet();
        }

        @Override
        public CasinoAnalyticsManager getAnalyticsManager() {
            // These getters hand out the cached instances to code that reaches the component
            // through its entry-point type.
            return analyticsManager.get();
        }

        @Override
        public CurrencyStateHolder getCurrencyState() {
            return currencyState.get();
        }

        @Override
        public FlavorHelper getDataSource() {
            return flavorHelper.get();
        }

        @Override
        public ProfileStateHolder getProfileState() {
            return profileState.get();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // A new builder per call; each retained component it builds gets its own lifecycle but
            // shares this SingletonC and its singletons.
            return new ActivityRetainedCBuilder(this);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder();
        }

        Context context() {
            // Asked of the module on every call rather than stored here; the Hilt factory returns
            // the context the module was created with.
            return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        }

        CoroutineScope ioScope() {
            // Not cached: each caller asks CoroutineScopeHolder.instance again, so what each
            // binding gets depends entirely on createIoScope.
            return CoroutineScopeHolder.instance.createIoScope();
        }

        GeneralConfigDataStore generalConfigDataStore() {
            // Not a singleton: each call asks AppModuleSettings for the data store again, once per
            // ConfigManager build and once per base activity injection.
            return AppModuleSettings.INSTANCE.provideGeneralConfigDataStore(context());
        }

        AccountManager accountManager() {
            // Asked of ServiceProvider on every call with the application context; the platform
            // authenticators, the sign-in and password view models and the account auth service
            // take it.
            return ServiceProvider.INSTANCE.provideAccountManager(context());
        }

        private CasinoAnalyticsManager newAnalyticsManager() {
            // The casino manager gets two fresh event sinks over the application context and the
            // shared user flow.
            return AnalyticsModule.Companion.provideCasinoAnalyticsManager(new FirebaseAnalyticsEventsImpl(context()),
                    new AppsFlyerAnalyticsEventsImpl(context()), userDataMutableObservable.get());
        }

        private CurrencyStateHolder newCurrencyState() {
            // The holder reads the user flow and the platform balance and runs on a MainScope
            // created for it here.
            return new CurrencyStateHolder(userDataMutableObservable.get(), platBalanceLiveData.get(),
                    CoroutineScopeKt.MainScope());
        }

        private SettingsDataStore newSettingsDataStore() {
            // Built with the application context and the shared preferences.
            return AppModuleSettings.INSTANCE.provideSettingsDataStore(context(), sharedPrefs.get());
        }

        private SharedPrefs newSharedPrefs() {
            // The preferences come from AppModuleSettings over the application context; whichever
            // binding first asks for them creates them.
            return AppModuleSettings.INSTANCE.provideSharedPrefs(context());
        }

        // The platform (CD) back end, at BASE_PLATFORM_URL until the general config overrides it.

        private Retrofit newPlatformRetrofit() {
            // One logging interceptor serves both OkHttp clients built here.
            HttpLoggingInterceptor logging = platformNetworkModule.createLoggingInterceptor();
            // The platform client: its auth interceptor reads the retrofit config, platform token,
            // prefs and session-expired LiveData, and its authenticator gets
            // this::platformAccountApi rather than the api itself. Passing the api as a value
            // would call platformAccountApi() now, which calls platformRetrofit.get() while this
            // method is still building that Retrofit; on the same thread the DoubleCheck still has
            // no value and would start this build again, without end. The method reference defers
            // the lookup until the authenticator runs, after the Retrofit exists.
            OkHttpClient centrivoClient = platformServiceModule.createOkHttpClient(
                    platformServiceModule.createAuthInterceptor(retrofitConfig.get(), platformTokenLiveData.get(),
                            sharedPrefs.get(), sessionExpiredLiveData.get()),
                    logging,
                    platformServiceModule.createNewPlatAuthenticator(platformTokenLiveData.get(),
                            sessionExpiredLiveData.get(), sharedPrefs.get(), accountManager(), this::platformAccountApi));
            // The universal client: its auth interceptor comes from the universal module and reads
            // the user flow and account manager, and it gets no authenticator of its own.
            OkHttpClient cuClient = platformNetworkModule.createOkHttpClient(
                    universalNetworkModule.provideAuthInterceptor(retrofitConfig.get(), userDataMutableObservable.get(),
                            accountManager(), sessionExpiredLiveData.get()),
                    logging);
            // Both clients go into a single Retrofit; which client carries a given request is
            // decided by createRetrofit.
            return platformNetworkModule.createRetrofit(centrivoClient, cuClient);
        }

        AccountApi platformAccountApi() {
            // Not cached: each call asks provideBetService for the AccountApi again, always over
            // the same cached platform Retrofit; the other api methods below work the same way.
            return platformServiceModule.provideBetService(platformRetrofit.get());
        }

        TranslationApi translationApi() {
            // The TranslationApi comes from provideProfileService; translationWorker() is its only
            // caller here.
            return platformServiceModule.provideProfileService(platformRetrofit.get());
        }

        ProjectSettingsApi projectSettingsApi() {
            // The project settings API; brand settings, registration and profile settings, captcha
            // and the CD limits all go through it.
            return platformServiceModule.provideBrandSettingsService(platformRetrofit.get());
        }

        LobbyApi lobbyApi() {
            // The platform (CD) LobbyApi; the CD lobby, the lobby games repositories and the relum
            // jackpots read through it.
            return platformServiceModule.provideGameService(platformRetrofit.get());
        }

        ClientApi clientApi() {
            // The universal ClientApi, taken by the partner GDPR settings, two-factor, KYC,
            // translations, sessions and more.
            return universalNetworkModule.provideClientApi(platformRetrofit.get());
        }

        ControlApi controlApi() {
            // ControlApi is used by the countdown configs, the brand settings, the control
            // repository, the translation worker and the account auth service.
            return universalNetworkModule.provideControlApi(platformRetrofit.get());
        }

        PartnerApi partnerApi() {
            // PartnerApi is used only by the partner GDPR settings and the translation worker.
            return universalNetworkModule.providePartnerApi(platformRetrofit.get());
        }

        // The partner's GDPR and verification settings.
        partner.gdpr.PartnerGdprRepository partnerGdpr() {
            // Not cached: every caller gets a new repository over the partner and client APIs, so
            // two view models asking for it hold separate repositories.
            return new partner.gdpr.PartnerGdprRepository(partnerApi(), clientApi());
        }

        ConfigService configService() {
            // Unlike the other APIs, the config service is given a second OkHttp client,
            // baseClient(), besides the platform Retrofit.
            return universalNetworkModule.provideConfigService(platformRetrofit.get(), baseClient());
        }

        // The client without the player's session, for the builder's configuration.
        private OkHttpClient baseClient() {
            // A new OkHttpClient on every call, with a base interceptor over the retrofit config
            // and a fresh logging interceptor; the config service, the controls service and the
            // relum service each get a separate one.
            return universalNetworkModule.provideHttpClient(
                    universalNetworkModule.provideBaseInterceptor(retrofitConfig.get()),
                    platformNetworkModule.createLoggingInterceptor());
        }

        // The payment history, its receipts and cancellations, on the platform back end (CD) or the universal one (CU).
        app.data.LongIdRepository paymentRepository() {
            // A new payment repository per call; both the payment API and the payment history API
            // come over the platform Retrofit.
            return new app.data.PaymentRepositoryImpl(universalNetworkModule.providePaymentApi(platformRetrofit.get()),
                    paymentHistoryApi());
        }

        api2.PaymentHistoryApi paymentHistoryApi() {
            // Not cached; the payment repository, the payment details view model and the
            // transactions history each ask for it separately.
            return universalNetworkModule.providePaymentHistoryApi(platformRetrofit.get());
        }

        // Signs the stored account in to the site's web pages, and asks the cashier for payment tokens.
        app.paging.PagedLoader loginBuilderFlow() {
            // Each call builds a new account auth service; it shares the platform token LiveData,
            // the user flow and prefs with the rest of the app and reaches the payment API over
            // the platform Retrofit.
            return new app.paging.LoginBuilderFlow(new app.auth2.AccountAuthService(accountManager(), configService(),
                    platformTokenLiveData.get(), controlApi(), userDataMutableObservable.get(), sharedPrefs.get(),
                    universalNetworkModule.providePaymentApi(platformRetrofit.get())));
        }

        // The sportsbook back end, at BASE_API_URL.

        private Retrofit newSportRetrofit() {
            // The sport client's interceptor reads prefs and the sport token LiveData, and its
            // authenticator is the cached sessionAuthenticator, whose first get() happens here.
            OkHttpClient client = sportNetworkModule.provideOkHttpClient(
                    sportNetworkModule.provideInterceptor(sharedPrefs.get(), userTokenLiveData.get()),
                    sessionAuthenticator.get());
            // Every sportsbook API below is created from the Retrofit returned here.
            return sportNetworkModule.provideRetrofit(client);
        }

        SportAuthApi sportAuthApi() {
            // Not cached; the session authenticator calls it through the method reference handed
            // to it, so it runs only once sportRetrofit exists.
            return sportNetworkModule.provideApi(sportRetrofit.get());
        }

        private SessionAuthenticator newSessionAuthenticator() {
            // The authenticator gets this::sportAuthApi rather than an api value: sportAuthApi()
            // calls sportRetrofit.get(), and sportRetrofit is built from this authenticator, so an
            // eager call would re-enter that unfinished build. The deferred reference breaks the
            // cycle sportRetrofit, sessionAuthenticator, sportAuthApi.
            return sportNetworkModule.provideAuthenticator(userTokenLiveData.get(), sessionExpiredLiveData.get(),
                    sessionExpiredLiveData.get(), accountManager(), this::sportAuthApi);
        }

        CommonApi commonApi() {
            // The common API over the sport Retrofit; the sport worker, the landing feed, the
            // translation worker, event cards and PellaDex stakes use it.
            return ServiceModule.INSTANCE.provideCommonApi(sportRetrofit.get());
        }

        app.api3.AccountApi sportAccountApi() {
            // The sportsbook account API; the base activities, the sport balance fetcher, the
            // favourite teams stores and many sport view models take it.
            return ServiceModule.INSTANCE.provideAccountApi(sportRetrofit.get());
        }

        // The sportsbook feed: sports, leagues, tournament groups and favourites.
        com.selvetia.app.api.remote.service.suspend.LorveBexService feedService() {
            // Each call asks ServiceModule for a new feed service over the cached sport Retrofit;
            // view models needing it in several places fetch it once into a local.
            return ServiceModule.INSTANCE.provideFeedService(sportRetrofit.get());
        }

        // The player's favourite matches: the feed's favourites and the ids in the player's settings.
        app.quatalio.EventIdsStore favoriteMatchIds() {
            // A new store per call, over its own LorveBexSource and the shared user flow; a view
            // model that calls favoriteMatchIds() twice holds two separate stores.
            return new app.quatalio.EventIdsStore(new app.feed2.LorveBexSource(feedService()), userDataMutableObservable.get());
        }

        // The articles: highlighted, latest, categories and a category's pages.
        app.ui.repository.RemoteRepository articlesRepository() {
            // Articles come from the brand service over the platform Retrofit, with the shared
            // prefs; a new repository per call.
            return new app.ui.repository.ArticleRepositoryImpl(sharedPrefs.get(),
                    platformServiceModule.provideBrandService(platformRetrofit.get()));
        }

        // Managers and workers.

        private ConfigManager newConfigManager() {
            GeneralConfigApi service = ManagerModule.INSTANCE.provideGeneralConfigApi(platformRetrofit.get());
            // The config manager runs on an IO scope over a GeneralConfigApi built on the platform
            // Retrofit and a general config data store asked for here.
            return ManagerModule.INSTANCE.provideSportsManager(ioScope(), service, generalConfigDataStore());
        }

        private AppSettingsRepository newBrandSettingsRepository() {
            // The brand-settings worker is made first, over the shared maintenance flow, and then
            // handed to the repository together with that same flow.
            BrandSettingsManager maintenanceWorker =
                    MaintenanceModule.INSTANCE.provideBrandSettings(ioScope(), projectSettingsApi(), maintenanceFlow.get());
            // The repository also receives the config service, control API, retrofit config, prefs
            // and user flow; its first get() therefore builds the platform Retrofit too.
            return new AppSettingsRepository(AppModuleSettings.INSTANCE.provideSettings(), projectSettingsApi(),
                    configService(), retrofitConfig.get(), controlApi(), maintenanceFlow.get(), maintenanceWorker,
                    sharedPrefs.get(), userDataMutableObservable.get());
        }

        private PlayerBalanceWorker newBalanceWorker() {
            // Platform balances: BalanceRefresher gets the platform balance LiveData, the wallets
            // service, the client API and the brand settings.
            BalanceRefresher fetchPlayerBalances = new BalanceRefresher(
                    platBalanceLiveData.get(),
                    platformServiceModule.provideAccountWalletsService(platformRetrofit.get()), clientApi(),
                    brandSettingsRepository.get());
            // Sport balance: the fetcher reads the sport account API and user flow and gets the
            // sport balance LiveData.
            SportBalanceFetcher getSportBalance = new SportBalanceFetcher(sportAccountApi(),
                    userDataMutableObservable.get(), sportBalanceLiveData.get());
            // The worker combines both fetchers with the user flow, an IO scope and the brand
            // settings; its first get() thus builds both Retrofits.
            return new PlayerBalanceWorker(userDataMutableObservable.get(), fetchPlayerBalances, getSportBalance,
                    ioScope(), brandSettingsRepository.get());
        }

        /**
         * The sportsbook worker: promotions, the bet slip sync and the odds socket subscription.
         */
        private JalveDorSyncWorker newSportWorker() {
            // The sport Retrofit is fetched once here for the betting, feed and live feed APIs;
            // commonApi() fetches it again through its own get(), which returns the same cached
            // instance.
            Retrofit retrofit = sportRetrofit.get();
            return new JalveDorSyncWorker(ioScope(), commonApi(), ServiceModule.INSTANCE.provideBettingApi(retrofit),
                    telvaViaData.get(), jalveDorManager.get(), userTokenLiveData.get(),
                    ServiceModule.INSTANCE.provideFeedService(retrofit), ServiceModule.INSTANCE.provideLiveFeedApi(retrofit),
                    oblaTixConnection.get(), oblaTixIsReady.get());
        }

        private JalveDorManager2 newJalveDorManager() {
            // The manager runs on its own MainScope and a fresh bet manager from ServiceModule;
            // the user flow, sport balance, active bet counts and settings data store are the
            // shared singletons.
            return ServiceModule.INSTANCE.provideJalvedorManager(CoroutineScopeKt.MainScope(), ServiceModule.INSTANCE.provideBetManager(),
                    userDataMutableObservable.get(), sportBalanceLiveData.get(), activeBetCounts.get(),
                    settingsDataStore.get());
        }

        // The predictions' (group stage) repository: the prediction promo calls for the signed-in player.
        app.codec.Codec predictions() {
            // A new codec per call over the prediction promo API and the user flow; each of the
            // four group-stage view models builds its own.
            return new app.codec.PredictionPromoCodec(ServiceModule.INSTANCE.providePredictionPromoApi(sportRetrofit.get()),
                    userDataMutableObservable.get());
        }

        // Cash-out of one placed bet; a cash-out refreshes the open bets count.
        app.cashout3.CashOutService cashOutService() {
            // One repository fills both repository roles of the service; the service is new each
            // call, but the active bet counts it holds are the shared singleton.
            app.cashout2.CashOutRepository repository = new app.cashout2.CashoutRepositoryImpl(
                    ServiceModule.INSTANCE.providePredictionPromoApi(sportRetrofit.get()), sportAccountApi());
            return new app.cashout3.CashOutServiceImpl(activeBetCounts.get(), repository, repository);
        }

        // The open bets count, shared by the bet slip manager and the bet placement that refreshes it.
        private ActiveBetCountsHandler newActiveBetCounts() {
            // Active bets are fetched through the bet order API, with a fresh StreamEmitter and an
            // IO scope.
            return ManagerModule.INSTANCE.provideActiveBetCountsHandler(
                    new AccountActiveBetsService(ServiceModule.INSTANCE.provideBetOrderApi(sportRetrofit.get())),
                    new StreamEmitter(), ioScope());
        }

        // The player's limits (deposit, bets, time-outs, self-exclusion, reality check) on the universal API.
        app.garririo.PlayerLimitsApi playerLimitsApi() {
            // Limits go through the universal GarriRio API and the client API; not cached, so a
            // view model calling it several times holds separate repositories.
            return new app.garririo.GarriRioRepositoryImpl2(universalNetworkModule.provideGarriRioApi(platformRetrofit.get()),
                    clientApi());
        }

        private app.banner.StoriesRepository newStoriesRepository() {
            // Stories and banners read through the limit service and the banner API over the
            // platform Retrofit, with the shared settings, config, brand settings, prefs and user
            // flow.
            return new app.banner.BannerStoryRepository(platformServiceModule.provideLimitService(platformRetrofit.get()),
                    universalNetworkModule.provideBannerApi(platformRetrofit.get()), settingsDataStore.get(),
                    retrofitConfig.get(), brandSettingsRepository.get(), sharedPrefs.get(), userDataMutableObservable.get());
        }

        // The server-driven forms and menus (sign-in, registration, the menu's content) of each platform.
        private app.data.configuration.ControlRepository newControlRepository() {
            // The section repository reads controls through the session service, the control API
            // and a controls service built with its own base client.
            return new app.data.configuration.UiSectionRepository(
                    platformServiceModule.provideSessionService(platformRetrofit.get()), controlApi(),
                    universalNetworkModule.provideControlsService(platformRetrofit.get(), baseClient()),
                    retrofitConfig.get(), sharedPrefs.get(), userDataMutableObservable.get());
        }

        // The left menu: the platform's menu content, the universal lobby groups, behind the location check.
        // Kotlin writes the two sources' supertypes with List<? extends MenuGroup>, so they are handed on raw.
        app.menu.MenuProvider menuProvider() {
            // A new menu builder each call: two sources handed on raw, a location checker of its
            // own over an account service, and the shared prefs and brand settings.
            return new app.menu.NavigationMenuBuilder(new ResourceProviderImpl(context()),
                    (app.data.sync.SuspendSync) new app.data.sync.MenuContentLoader(controlRepository.get(), sharedPrefs.get()),
                    (app.data.sync.SuspendClear) new app.data.sync.MenuGroupRepository(universalNetworkModule.provideLeftMenuApi(platformRetrofit.get()),
                            universalNetworkModule.provideLobbyApi(platformRetrofit.get()), new UserSharedObservable(),
                            sharedPrefs.get(), brandSettingsRepository.get(), new app.data.merge.LocationRestrictionChecker(
                                    app.di.api.ApiServiceFactory.INSTANCE.createAccountService(platformRetrofit.get()))),
                    sharedPrefs.get(), brandSettingsRepository.get());
        }

        // The landing's live feed (top sports, top and mixed match ids), which its match widgets load.
        app.landing.LandingFeedRepository landingFeedRepository() {
            // The live feed API and the common API over the sport Retrofit; a new repository per
            // call, which the landing widget view models build for themselves.
            return new app.landing.LandingFeedRepository(ServiceModule.INSTANCE.provideLiveFeedApi(sportRetrofit.get()),
                    commonApi());
        }

        // The landing's sections: the platform (CD) loader, or the universal (CU) one when IS_NEW_PLAT is off;
        // the landing reads their sections (LandingRouteSelector) and starts their loads (PlatformLandingRepository).
        LandingViewModel landingViewModel() {
            // The CD lobby is built once here and given only to the jackpots repository and the CD
            // landing loader.
            app.lobby3.LobbyApi cdLobby = cdLobby();
            // One CU lobby service and one widget API are shared by the banners, the CU lobby and
            // the product repository below, so the landing's CU parts hold the same objects.
            app.api2.LobbyApi cuLobbyService = universalNetworkModule.provideLobbyApi(platformRetrofit.get());
            app.api2.WidgetApi widgetApi = universalNetworkModule.provideUserApi(platformRetrofit.get());
            banners2.BannerRepository cuBanners = cuBanners(cuLobbyService);
            app.lobby3.BigWinApi cuLobby = cuLobby(cuLobbyService, widgetApi, cuBanners);
            // One jackpots repository over both lobbies is handed to both landing loaders.
            lobby.JackpotsRepository jackpots = new lobby.JackpotsRepositoryImpl(cdLobby, cuLobby);
            // One sport jackpot repository, on its own IO scope over a service created from the
            // sport Retrofit, is shared by both landing loaders.
            app.uniqueid.SessionFactory sportJackpots = new app.uniqueid.SportJackpotRepository(ioScope(),
                    app.network.ServiceProvider.INSTANCE.createService(sportRetrofit.get()), sharedPrefs.get());
            // The CU products repository feeds both the last-played source and the CU landing
            // loader; CategoryCache.INSTANCE is the one cache they share.
            app.casino.api.CategoryLocalSource cuProducts = new app.casino.api.CasinoLobbyRepository(cuLobby,
                    cuLobbyService, userDataMutableObservable.get(), brandSettingsRepository.get(),
                    com.selvetia.casino.feature.lobby.categories.CategoryCache.INSTANCE, sharedPrefs.get(), widgetApi);
            // Last-played games combine a CD lobby games repository with the CU products over the
            // same category cache.
            lobby.LobbyStateSource lastPlayed = new lobby.CategoryProductsFlowSource(
                    new app.casino.api.LobbyGamesRepository(lobbyApi(), userDataMutableObservable.get(), sharedPrefs.get()),
                    cuProducts, com.selvetia.casino.feature.lobby.categories.CategoryCache.INSTANCE);
            // The CD loader gets the application context, the control repository, prefs, the CD
            // lobby, jackpots, sport jackpots, last-played games, the flavor helper and an IO
            // scope.
            app.landing.CdLandingRepository cd =
                    new app.landing.LandingViewModel2(context(), controlRepository.get(), sharedPrefs.get(), cdLobby,
                            jackpots, sportJackpots, lastPlayed, flavorHelper.get(), ioScope());
            // The CU loader gets its own location restriction checker over an account service
            // created from the platform Retrofit.
            app.landing.LandingSource cu =
                    new app.landing.LandingRepository(cuProducts, cuBanners, cuLobbyService, sportJackpots,
                            brandSettingsRepository.get(), sharedPrefs.get(), userDataMutableObservable.get(), jackpots,
                            ioScope(), flavorHelper.get(), new app.data.merge.LocationRestrictionChecker(
                                    app.di.api.ApiServiceFactory.INSTANCE.createAccountService(platformRetrofit.get())));
            // Both loaders go to the route selector and to the platform repository, so the view
            // model reads and loads through the same two objects. Nothing here is cached: each
            // request for a landing view model builds this whole graph again.
            return new LandingViewModel(jalveDorManager.get(), chequeRedactMode.get(), userDataMutableObservable.get(),
                    analyticsManager.get(), new app.actions.LandingRouteSelector(cd, cu),
                    new app.landing.platform.PlatformLandingRepository(cd, cu));
        }

        // The universal (CU) lobby's games by category, as the landing's sections read them.
        app.casino.api.CategoryLocalSource casinoProducts() {
            // Builds a fresh CU lobby graph on each call: lobby service, widget API, banners and
            // CU lobby, then the product repository over them.
            app.api2.LobbyApi cuLobbyService = universalNetworkModule.provideLobbyApi(platformRetrofit.get());
            app.api2.WidgetApi widgetApi = universalNetworkModule.provideUserApi(platformRetrofit.get());
            return new app.casino.api.CasinoLobbyRepository(cuLobby(cuLobbyService, widgetApi, cuBanners(cuLobbyService)),
                    cuLobbyService, userDataMutableObservable.get(), brandSettingsRepository.get(),
                    com.selvetia.casino.feature.lobby.categories.CategoryCache.INSTANCE, sharedPrefs.get(), widgetApi);
        }

        // The casino lobby of the dynamics (CD) platform.
        app.lobby3.LobbyApi cdLobby() {
            // A new CD lobby repository per call, over the platform lobby, message and sport
            // services and the shared brand settings, prefs and user flow.
            return new app.lobby3.LobbyRepositoryImpl(lobbyApi(),
                    platformServiceModule.provideMessageService(platformRetrofit.get()),
                    platformServiceModule.provideSportService(platformRetrofit.get()), brandSettingsRepository.get(),
                    sharedPrefs.get(), userDataMutableObservable.get());
        }

        // The universal (CU) platform's banners, over its lobby service.
        banners2.BannerRepository cuBanners(app.api2.LobbyApi cuLobbyService) {
            // The banners repository gets a fresh UserSharedObservable and a currency repository
            // over the configuration API, besides the lobby service passed in.
            return new banners2.BannerRepository(
                    universalNetworkModule.provideBannerApi(platformRetrofit.get()), brandSettingsRepository.get(),
                    retrofitConfig.get(), new UserSharedObservable(), sharedPrefs.get(),
                    new app.data.configuration.CurrencyRepository(
                            universalNetworkModule.provideConfigurationApi(platformRetrofit.get())), cuLobbyService);
        }

        // The casino lobby of the universal (CU) platform, over its lobby and widget services and banners.
        app.lobby3.BigWinApi cuLobby(app.api2.LobbyApi cuLobbyService, app.api2.WidgetApi widgetApi,
                banners2.BannerRepository cuBanners) {
            // Callers pass in the lobby service, widget API and banners they built, so the CU
            // lobby and the other objects of one graph share them.
            return new app.lobby3.LobbyRepositoryImpl2(cuLobbyService, widgetApi, cuBanners,
                    brandSettingsRepository.get(), sharedPrefs.get(), userDataMutableObservable.get());
        }

        private ConnectionStore newOblaTixConnection() {
            // The OblaTix parts are chained inside out: client, then the socket service over it,
            // then the connection repository, then the store that is returned.
            OblaTixModule module = new OblaTixModule();
            return module.createConnectionStore(module.createConnectionRepository(
                    module.createSocketService(module.createClient())));
        }

        TranslationWorkerImpl translationWorker() {
            // A new translation worker per call, over the common, translation, control, client and
            // partner APIs, an IO scope and the shared account menu translations; the splash view
            // model asks for it.
            return new TranslationWorkerImpl(commonApi(), translationApi(), controlApi(), clientApi(), partnerApi(),
                    ioScope(), accountMenuTranslations.get());
        }

        private NavBarSourceImpl newNavBarSource() {
            // The nav bar source reads the left menu and the CU lobby through the universal APIs,
            // with resources over the application context.
            return new NavBarSourceImpl(new ResourceProviderImpl(context()),
                    universalNetworkModule.provideLeftMenuApi(platformRetrofit.get()),
                    universalNetworkModule.provideLobbyApi(platformRetrofit.get()),
                    userDataMutableObservable.get(), sharedPrefs.get(), brandSettingsRepository.get());
        }
    }

    /**
     * The app's services (AppFirebaseMessagingService) have no injected fields, so their component
     * holds nothing.
     */
    private static final class ServiceCBuilder implements ServiceComponentBuilder {
        @Override
        public ServiceComponentBuilder service(Service service) {
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceComponent() {
            };
        }
    }

    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        /**
         * Every retained component this builder makes shares this SingletonC.
         */
        private final SingletonC singletonC;
        private SavedStateHandleHolder savedStateHandleHolder;

        ActivityRetainedCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = holder;
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedC(singletonC, savedStateHandleHolder);
        }
    }

    /**
     * Lives as long as an activity's view models; its activity components share it.
     */
    private static final class ActivityRetainedC extends ActivityRetainedEntryPoint {

        private final SingletonC singletonC;
        /**
         * One retained lifecycle per retained component, made on the first ask and returned by
         * every later getActivityRetainedLifecycle() call.
         */
        private final Provider<ActivityRetainedLifecycle> lifecycle = singleton(RetainedLifecycleImpl::new);

        ActivityRetainedC(SingletonC singletonC, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder each call; the activity components made from one retained component
            // all share SingletonC.
            return new ActivityCBuilder(singletonC, this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle.get();
        }
    }

    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final SingletonC singletonC;
        private final ActivityRetainedC activityRetainedC;
        /**
         * Set by activity() before build(); if build() runs first, the activity component and the
         * view models it builds get null for the activity.
         */
        private Activity activity;

        ActivityCBuilder(SingletonC singletonC, ActivityRetainedC activityRetainedC) {
            this.singletonC = singletonC;
            this.activityRetainedC = activityRetainedC;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Each build is a new activity component for the activity last set.
            return new ActivityC(singletonC, activityRetainedC, activity);
        }
    }

    /**
     * One per activity instance: fills the activity's fields and hands out its view models.
     */
    private static final class ActivityC extends AppEntryPoint implements ActivityComponent, dagger.hilt.internal.GeneratedComponent,
            GeneralActivityInjector,
            SplashActivityInjector, LandingActivityComponent, AppMainActivityInjector, AuthenticationActivityInjector,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            MaintenanceActivityInjector, MainActivityInjector, ESportActivityInjector, CasinoActivityInjector,
            MoreActivityInjector, ProfileActivityInjector, WebViewActivityInjector, ThunderBiteActivityInjector,
            com.selvetia.app.application.casino.game.GameActivityInjector,
            com.selvetia.app.application.webview.BackgammonActivityInjector,
            com.selvetia.casino.feature.payment.PaymentActivityInjector,
            CasinoTournamentActivityInjector, GamificationActivityInjector, LiveChatInjector, stories.SupportContent {

        private final SingletonC singletonC;
        /**
         * Handed on to each ViewModelCBuilder, so view models that need an activity get this one.
         */
        private final Activity activity;

        ActivityC(SingletonC singletonC, ActivityRetainedC activityRetainedC, Activity activity) {
            this.singletonC = singletonC;
            this.activity = activity;
        }

        /**
         * GeneralActivity declares no injected fields; each subclass's own injector fills its
         * fields and BaseActivity's.
         */
        @Override
        public void inject(GeneralActivity activity) {
        }

        @Override
        public void inject(SplashActivity activity) {
            // Splash gets only BaseActivity's fields.
            injectBaseActivity(activity);
        }

        @Override
        public void inject(AuthenticationActivity authenticationActivity) {
            // Base fields first, then the activity's own: a fingerprint manager made over the
            // application context, and the shared settings data store.
            injectBaseActivity(authenticationActivity);
            AuthenticationActivityBindings.setConfig(authenticationActivity,
                    ServiceProvider.INSTANCE.provideFingerPrintManager(singletonC.context()));
            AuthenticationActivityBindings.setSettingsStore(authenticationActivity, singletonC.settingsDataStore.get());
        }

        @Override
        public void injectLandingActivity(LandingActivity landingActivity) {
            // The navigation activities are filled in this order: BaseActivity's fields, then
            // NavigationActivity's, then the activity's own, which are set last.
            injectBaseActivity(landingActivity);
            injectNavigationActivity(landingActivity);
            landingActivity.setEventDelegate(singletonC.eventDelegate.get());
        }

        @Override
        public void injectMaintenanceActivity(MaintenanceActivity maintenanceActivity) {
            // MaintenanceActivity is not filled as a BaseActivity here: it gets only the socket
            // client and the maintenance flow.
            MaintenanceActivityFieldSetters.setDataStore(maintenanceActivity, singletonC.socketClient.get());
            MaintenanceActivityFieldSetters.setStateStore(maintenanceActivity, singletonC.maintenanceFlow.get());
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectBaseActivity(mainActivity);
            injectNavigationActivity(mainActivity);
            // MainActivity's own fields all come from the shared singletons: the cheque redact
            // LiveData, platform balance, sport token and event delegate.
            MainActivityFieldSetters.setFirstStore(mainActivity, singletonC.chequeRedactMode.get());
            MainActivityFieldSetters.setEarlierStore(mainActivity, singletonC.platBalanceLiveData.get());
            MainActivityFieldSetters.setGatedStore(mainActivity, singletonC.userTokenLiveData.get());
            MainActivityFieldSetters.setEventDelegate(mainActivity, singletonC.eventDelegate.get());
        }

        @Override
        public void inject(ESportActivity activity) {
            // Same order as MainActivity: base fields, navigation fields, then three of its own
            // from the shared singletons.
            injectBaseActivity(activity);
            injectNavigationActivity(activity);
            ESportActivityFieldSetters.setViewModelFactory(activity, singletonC.platBalanceLiveData.get());
            ESportActivityFieldSetters.setSavedStateFactory(activity, singletonC.chequeRedactMode.get());
            ESportActivityFieldSetters.setEventDelegate(activity, singletonC.eventDelegate.get());
        }

        /**
         * AppMainActivity declares no injected fields.
         */
        @Override
        public void injectAppMainActivity(AppMainActivity appMainActivity) {
        }

        @Override
        public void inject(CasinoActivity activity) {
            injectBaseActivity(activity);
            injectNavigationActivity(activity);
            // CasinoActivity's own field is the shared user flow.
            CasinoActivityFields.injectCasinoUserSharedObservable(activity, singletonC.userDataMutableObservable.get());
        }

        @Override
        public void inject(MoreActivity activity) {
            injectBaseActivity(activity);
            injectNavigationActivity(activity);
            // MoreActivity's own fields are the shared event delegate and the cheque redact
            // LiveData.
            MoreActivityBindings.setEventDelegate(activity, singletonC.eventDelegate.get());
            MoreActivityBindings.setViewModelFactory(activity, singletonC.chequeRedactMode.get());
        }

        /**
         * ProfileActivity, ThunderBiteWebViewActivity and CasinoTournamentWebViewActivity declare no
         * injected fields of their own.
         */
        @Override
        public void inject(ProfileActivity activity) {
            injectBaseActivity(activity);
            injectNavigationActivity(activity);
        }

        // The web views read the platform (CD) login response.
        @Override
        public void inject(WebViewActivity activity) {
            injectBaseActivity(activity);
            injectNavigationActivity(activity);
            // The platform token LiveData is the same one the login use cases receive.
            WebViewActivityFieldInjector.setViewModelFactory(activity, singletonC.platformTokenLiveData.get());
        }

        @Override
        public void inject(ThunderBiteWebViewActivity activity) {
            injectBaseActivity(activity);
            injectNavigationActivity(activity);
        }

        @Override
        public void inject(CasinoTournamentWebViewActivity activity) {
            injectBaseActivity(activity);
            injectNavigationActivity(activity);
        }

        @Override
        public void inject(GamificationWebViewActivity activity) {
            injectBaseActivity(activity);
            injectNavigationActivity(activity);
            GamificationActivityFieldInjector.setSharedPrefs(activity, singletonC.sharedPrefs.get());
            // Gets the shared prefs and a new UserSharedObservable made for this activity.
            GamificationActivityFieldInjector.setViewModelFactory(activity, new UserSharedObservable());
        }

        /**
         * GameActivity declares no injected fields of its own.
         */
        @Override
        public void inject(com.selvetia.app.application.casino.game.GameActivity activity) {
            injectBaseActivity(activity);
            injectNavigationActivity(activity);
        }

        // The backgammon web view reads the platform (CD) login response, as WebViewActivity does.
        @Override
        public void inject(com.selvetia.app.application.webview.BackgammonWebViewActivity activity) {
            injectBaseActivity(activity);
            injectNavigationActivity(activity);
            com.selvetia.app.application.webview.BackgammonActivityFieldInjector.setViewModelFactory(activity,
                    singletonC.platformTokenLiveData.get());
        }

        /**
         * PaymentActivity declares no injected fields.
         */
        @Override
        public void injectPaymentActivity(com.selvetia.casino.feature.payment.PaymentActivity activity) {
        }

        @Override
        public void injectActivity(LiveChatActivity activity) {
            // LiveChatActivity gets no base or navigation fields here; only the platform token
            // LiveData is set on it.
            activity.setUserTokenLiveData(singletonC.platformTokenLiveData.get());
        }

        /**
         * StoryViewActivity declares no injected fields.
         */
        @Override
        public void injectStoryViewActivity(StoryViewActivity storyViewActivity) {
        }

        /**
         * Calls thirteen BaseActivityFieldInjector setters. platformAccountApi(),
         * sportAccountApi(), sportAuthApi() and generalConfigDataStore() are asked afresh for each
         * activity; the others are the cached instances, so every base activity shares them.
         * Injecting the first base activity also builds both Retrofits and the session
         * authenticator if nothing has yet.
         */
        private void injectBaseActivity(BaseActivity instance) {
            BaseActivityFieldInjector.setViewModelFactory(instance, singletonC.sessionExpiredLiveData.get());
            BaseActivityFieldInjector.setMessageHandler(instance, singletonC.maintenanceFlow.get());
            BaseActivityFieldInjector.setNavigator(instance, singletonC.socketClient.get());
            BaseActivityFieldInjector.setSecondaryViewModelFactory(instance, singletonC.tokenLiveData.get());
            BaseActivityFieldInjector.setSecondaryMessageHandler(instance, singletonC.userDataMutableObservable.get());
            BaseActivityFieldInjector.setRetrofitConfig(instance, singletonC.retrofitConfig.get());
            BaseActivityFieldInjector.setApiService(instance, singletonC.platformRetrofit.get());
            BaseActivityFieldInjector.setEventBus(instance, singletonC.platformAccountApi());
            BaseActivityFieldInjector.setUserSession(instance, singletonC.sportAccountApi());
            BaseActivityFieldInjector.setConfigProvider(instance, singletonC.sessionAuthenticator.get());
            BaseActivityFieldInjector.setRetrofitService(instance, singletonC.sportRetrofit.get());
            BaseActivityFieldInjector.setLocalizer(instance, singletonC.sportAuthApi());
            BaseActivityFieldInjector.setGeneralConfigDataStore(instance, singletonC.generalConfigDataStore());
        }

        /**
         * Calls seven NavigationActivityInjector setters, all with SingletonC's cached instances,
         * so every navigation activity shares the same manager, settings store, dialog manager,
         * feature flags, config, prefs and user flow.
         */
        private void injectNavigationActivity(NavigationActivity instance) {
            NavigationActivityInjector.injectJalvedorManager(instance, singletonC.jalveDorManager.get());
            NavigationActivityInjector.injectSettingsStore(instance, singletonC.settingsDataStore.get());
            NavigationActivityInjector.injectDialogManager(instance, singletonC.dialogManager.get());
            NavigationActivityInjector.injectFeatureFlags(instance, singletonC.featureFlags.get());
            NavigationActivityInjector.injectRetrofitConfig(instance, singletonC.retrofitConfig.get());
            NavigationActivityInjector.injectSharedPrefs(instance, singletonC.sharedPrefs.get());
            NavigationActivityInjector.injectUserSharedObservable(instance, singletonC.userDataMutableObservable.get());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call builds a new keys map and a new view model component builder, so every
            // factory factory returned holds its own copies of both.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    getViewModelComponentBuilder());
        }

        @Override
        public HiltViewModelFactories.HiltViewModelFactory getFactory() {
            // The Hilt view model factory gets the same key set and a builder tied to this
            // activity.
            return ViewModelFactoryBuilder.provideHiltViewModelFactory(getViewModelKeys(), getViewModelComponentBuilder());
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // A fresh map on every call: each class in VIEW_MODELS maps to true, and a class
            // listed twice would just overwrite its own entry. For example with SplashViewModel
            // first in the array, the map starts as {SplashViewModel.class=true}.
            Map<Class<?>, Boolean> keys = new HashMap<>();
            for (Class<?> key : ViewModelC.VIEW_MODELS) {
                keys.put(key, true);
            }
            return keys;
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Carries this activity's SingletonC and activity; Hilt sets the saved state handle on
            // the builder for each view model it makes.
            return new ViewModelCBuilder(singletonC, activity);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // Views get a component tied to SingletonC alone, so no activity-scoped object reaches
            // them.
            return new ViewCBuilder(singletonC);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // The fragment component keeps this ActivityC, so fragment view models come from this
            // activity's key set and view model builder.
            return new FragmentCBuilder(this);
        }
    }

    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final ActivityC activityC;

        FragmentCBuilder(ActivityC activityC) {
            this.activityC = activityC;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            return this;
        }

        @Override
        public FragmentComponent build() {
            // A new fragment component per build, holding this activity component.
            return new FragmentC(activityC);
        }
    }

    /**
     * One per fragment instance: fills the fragment's fields, and hands its view models the
     * activity's view model map. Each Hilt base casts it to the injector of the fragment it hosts;
     * a base whose fragment declares no injected fields gets an empty injection.
     */
    private static final class FragmentC implements FragmentComponent, dagger.hilt.internal.GeneratedComponent,
            FragmentComponentListener,
            ESportChampionshipsInjector, app.esport.gamepage.FragmentInjector, ESportFavoritesInjector,
            FavoritesInjector, SportsFragmentInjector, app.garnebex.GarneBexInjector, app.home.seeall.HomeSeeAllInjector,
            com.selvetia.app.application.webview.FragmentInjector, EventListener, injector.CasinoGamesInjector,
            app.live.LiveChampionshipsInjector, esport.ESportLiveNewFragmentInjector, app.sport.ai.SportAiMatchesFragmentInjector,
            app.home.view.HomeViewInjector,
            app.base.fragment.FragmentInjector, AppInjector, SignInSecondaryComponent, ProfileFragmentInjector,
            ComponentInjector, app.hilt.fragment3.FragmentInjector, app.sheets.FragmentInjector, ScreenInjector,
            NotificationListener, HiltViewModelFactories.FragmentEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
            app.cashout.FragmentInjector, BottomSheetInjector, app.dormant.FragmentInjector,
            app.obrovik.FragmentInjector,
            gambling.LoginPromptDialogComponent,
            app.dravenor.adapter.FragmentInjector, app.fragment2.Injector, MatchDetailsFragmentListener,
            app.hilt.FragmentInjector, app.hilt.base.FragmentInjector, MarketDetailsInjector, JalveDorCallback,
            SystemSelectorComponent, MineTiaFragmentInjector, RegistrationItsMeComponent, FenviMexComponent,
            registration.RegistrationFragment_GeneratedInjector, emailverify.EmailVerificationInjector,
            registration.OneClickRegistrationFragment_GeneratedInjector, app.registration.FragmentInjector,
            StakeCallbackRegistry, forgotusername.ForgotUsernameRegistry, LiveMatchDetailsInjectable, LiveMatchDetailsEntryPoint,
            com.selvetia.app.application.details.pelladex.FragmentInjector, PellaDexInjector, LiveInfoListener,
            JalveDorFragmentListener, ChequeRedactFragmentInjector, InfoBottomSheetDialogInjector,
            app.profile.Listener,
            rules.BusinessRuleInjector,
            verifyrequired.VerificationRequiredInjector,
            app.mivolia.ui.MivoLiaTabsFragmentInjector, app.mivolia.ui.MivoLiaTabFragmentInjector,
            app.mivolia.ui.MivoLiaListFragmentInjector,
            app.fragments2.BetFragmentInjector, app.fragments2.StatsFragmentInjector, app.fragments2.ResultsFragmentInjector,
            app.results.ui.ResultsFragmentCallback,
            app.search.fragment.SearchFragmentInjector,
            app.config.SportTournamentRebuyCallback, app.hilt.gamepage.InjectableFragmentComponent,
            app.mivolia.ui.MivoLiaDetailsFragmentInjector, app.mivolia.ui.MivoLiaDetailsFragment2Injector,
            mivolia.MivoLiaMainFragmentInjector, app.mivolia.MivoLiaCurrentFragmentInjector,
            app.conditions.ConditionsInjector, app.leaderboard.LeaderboardInjector,
            app.navigation.GroupStageMainFragmentInjector, com.selvetia.app.application.groupstage.group.GroupStageInjector,
            app.tournament2.SportTournamentInjector,
            app.fragment.FragmentInjector, bonus.FragmentComponent,
            solriria.SolriRiaView, sydatix.FragmentInjector, app.solriria.ui.FragmentInjector,
            app.fragment.ChampionshipsListener, bonus.SupportContent,
            app.matchlist.SportMatchesMainFragmentComponent, app.matchlist.SportMatchesInjector,
            app.matchlist.SportMatchesMainFragmentInjector, app.jalvedor.fragment.JalvedorInjector,
            app.matchlist.BonusSportMatchesInjector, verification.AccountVerificationSrComponent,
            app.injection2.HiltFragmentInjector, app.injection2.JalveDorFragmentInjector,
            app.authentication.recoverpassword.ResultListener, app.hilt.fragment2.ComponentInjector {

        private final ActivityC activityC;
        // Copied from the activity component in the constructor, so the injections reach the
        // singletons directly.
        private final SingletonC singletonC;

        FragmentC(ActivityC activityC) {
            this.activityC = activityC;
            this.singletonC = activityC.singletonC;
        }

        @Override
        public void onComponentCreated(ComposeDialogFragment fragment) {
            // Only the login options dialog gets fields here; any other ComposeDialogFragment
            // passes through untouched.
            if (fragment instanceof authentication.loginoption.LoginOptionsDialogFragment) {
                authentication.loginoption.LoginOptionsDialogFragment options =
                        (authentication.loginoption.LoginOptionsDialogFragment) fragment;
                options.setSharedPrefs(singletonC.sharedPrefs.get());
                // A new fingerprint manager over the application context, made for this dialog.
                options.setBiometricManager(ServiceProvider.INSTANCE.provideFingerPrintManager(singletonC.context()));
                options.setFlavorHelper(singletonC.flavorHelper.get());
            }
        }

        @Override
        public void injectVerificationRequiredDialogFragment(feature.verify.required.VerificationRequiredDialogFragment dialog) {
            // Set straight on the dialog's field: the shared DialogManager.
            dialog.dialogManager = singletonC.dialogManager.get();
        }

        @Override
        public void injectBusinessRuleBottomSheetDialog(app.rules.BusinessRuleBottomSheetDialog dialog) {
            dialog.setDialogManager(singletonC.dialogManager.get());
        }

        @Override
        public void inject(com.selvetia.app.application.home.view.HomeFragment fragment) {
            // HomeFragment gets the shared prefs and the shared onboarding manager.
            com.selvetia.app.application.home.view.HomeFragmentInjector.injectPrefs(fragment, singletonC.sharedPrefs.get());
            com.selvetia.app.application.home.view.HomeFragmentInjector.injectOnboardingManager(fragment,
                    singletonC.onboardingManager.get());
        }

        @Override
        public void inject(ComposeMainFragment fragment) {
        }

        @Override
        public void inject(app.hilt.fragment2.BetPreviewSheet sheet) {
        }

        @Override
        public void injectAccountVerificationSr(
                com.selvetia.app.application.authentication.verify.sr.AccountVerificationSrFragment fragment) {
        }

        @Override
        public void inject(ComposeFragment fragment) {
        }

        @Override
        public void injectSignInFragment(SignInFragment signInFragment) {
        }

        @Override
        public void inject(ProfileFragment fragment) {
        }

        @Override
        public void inject(DoubleDoobleBottomSheetFragment fragment) {
            // DoubleDoobleBottomSheetFragment gets a new UserSharedObservable rather than the
            // shared user flow.
            ProviderInjector.injectProvider(fragment, new UserSharedObservable());
        }

        @Override
        public void inject(SportJackpotDetailBottomSheet fragment) {
        }

        @Override
        public void injectFragment(BaseBottomSheetFragment fragment) {
        }

        @Override
        public void injectScreen(CasinoJackpotDetailBottomSheet screen) {
        }

        @Override
        public void addListener(NotificationHistoryDialogFragment listener) {
        }

        /**
         * The bases below whose fragment declares no injected fields get an empty injection:
         * AutoCashOutFragment, CashOutBottomSheet, DormantAccountBottomSheet, ChatShareBetDialog,
         * NotificationsBottomSheet, BetShareBottomSheet, JalveDorInfoSheet, SystemSelectorFragment,
         * MineTiaFragment, RegistrationItsMeFragment, ForgotPasswordFragment, TournamentInfoBottomSheet,
         * PellaDexFragment and LiveInfoFragment.
         */
        @Override
        public void inject(AutoCashOutFragment fragment) {
        }

        @Override
        public void inject(CashOutBottomSheet bottomSheet) {
        }

        @Override
        public void inject(DormantAccountBottomSheet fragment) {
        }

        /** ObroVikConfirmDialog (the booked bet's confirmation) declares no injected fields either. */
        @Override
        public void inject(app.obrovik.ObroVikConfirmDialog fragment) {
        }

        @Override
        public void inject(app.gambling.GamblingLimitsDialogFragment fragment) {
            // Set straight on the dialog's field: the shared DialogManager.
            fragment.dialogManager = singletonC.dialogManager.get();
        }

        @Override
        public void injectFragment(ChatShareBetDialog fragment) {
        }

        /** MegaBetStakeDialog and RecoverPasswordViaLinkDialogFragment declare no injected fields. */
        @Override
        public void injectHiltFragment(app.injection2.MegaBetStakeDialog fragment) {
        }

        @Override
        public void dispatch(app.authentication.recoverpassword.RecoverPasswordViaLinkDialogFragment fragment) {
        }

        @Override
        public void injectFragment(app.injection2.MegaBetOfferDialog fragment) {
            // The offer dialog's field gets the shared JalveDorManager2.
            fragment.jalveDorManagerNew = singletonC.jalveDorManager.get();
        }

        @Override
        public void inject(NotificationsBottomSheet fragment) {
        }

        @Override
        public void inject(BetShareBottomSheet fragment) {
        }

        @Override
        public void inject(JalveDorInfoSheet fragment) {
        }

        @Override
        public void inject(SystemSelectorFragment fragment) {
        }

        @Override
        public void inject(MineTiaFragment fragment) {
        }

        @Override
        public void inject(app.mivolia.ui.MivoLiaTabsFragment fragment) {
        }

        @Override
        public void inject(app.mivolia.ui.MivoLiaTabFragment fragment) {
        }

        @Override
        public void inject(app.mivolia.ui.MivoLiaListFragment fragment) {
        }

        @Override
        public void inject(app.fragments2.TournamentDetailsFragment fragment) {
        }

        @Override
        public void inject(app.fragments2.TournamentLeadersFragment fragment) {
        }

        @Override
        public void inject(app.fragments2.TournamentPrizeFragment fragment) {
        }

        @Override
        public void onRebuyFragment(com.selvetia.app.application.sporttournament.rebuy.SportTournamentRebuyFragment fragment) {
        }

        @Override
        public void inject(app.hilt.gamepage.GroupStageStandingsFragment fragment) {
        }

        @Override
        public void inject(com.selvetia.app.application.mivolia.betracedetails.MivoLiaDetailsFragment fragment) {
        }

        @Override
        public void inject(app.mivolia.ui.MivoLiaDetailsFragment2 fragment) {
        }

        @Override
        public void inject(com.selvetia.app.application.mivolia.MivoLiaMainFragment fragment) {
        }

        @Override
        public void inject(app.mivolia.MivoLiaCurrentFragment fragment) {
        }

        @Override
        public void inject(conditions.ConditionsFragment fragment) {
        }

        @Override
        public void inject(leaderboard.GroupStageLeaderboardFragment fragment) {
        }

        @Override
        public void injectMainFragment(com.selvetia.app.application.groupstage.main.GroupStagePredictionsMainFragment fragment) {
        }

        @Override
        public void inject(com.selvetia.app.application.groupstage.group.GroupMatchesFragment fragment) {
        }

        @Override
        public void injectFragment(com.selvetia.app.application.sporttournament.tournamentmain.SportTournamentMainFragment fragment) {
        }

        @Override
        public void injectRegistrationItsMe(RegistrationItsMeFragment fragment) {
        }

        @Override
        public void inject(app.registration.RegistrationFragment fragment) {
            // Both registration fragments get the shared prefs, each through its own injector.
            app.registration.ServicePrefsInjector.injectPrefs(fragment, singletonC.sharedPrefs.get());
        }

        @Override
        public void inject(app.registration.OneClickRegistrationFragment fragment) {
            app.registration.ViewPrefsInjector.injectPrefs(fragment, singletonC.sharedPrefs.get());
        }

        @Override
        public void injectEmailVerificationAfterRegisterDialog(app.verify.email.EmailVerificationAfterRegisterDialog dialog) {
            // The dialog's user observable is the shared user flow.
            dialog.userSharedMutableObservable = singletonC.userDataMutableObservable.get();
        }

        @Override
        public void addStakeCallback(ForgotPasswordFragment fragment) {
        }

        @Override
        public void register(app.forgotusername.ForgotUsernameFragment fragment) {
        }

        @Override
        public void inject(TournamentInfoBottomSheet fragment) {
        }

        @Override
        public void inject(PellaDexFragment fragment) {
        }

        @Override
        public void onLiveInfoBound(LiveInfoFragment fragment) {
        }

        @Override
        public void injectFenviMex(FenviMexFragment fragment) {
            // FenviMexFragment gets a fingerprint manager made for it over the application
            // context.
            fragment.setBiometricManager(ServiceProvider.INSTANCE.provideFingerPrintManager(singletonC.context()));
        }

        @Override
        public void onFragmentCreated(LiveMatchDetailsFragment2 fragment) {
            // LiveMatchDetailsFragment2 gets only the shared onboarding manager.
            OnboardingManagerInjector.injectOnboardingManager(fragment, singletonC.onboardingManager.get());
        }

        @Override
        public void inject(MarketDetailsFragment fragment) {
            // Market details get the shared TelvaViaData.
            MarketDetailsBindings.setTelvaViaData(fragment, singletonC.telvaViaData.get());
        }

        @Override
        public void onJalveDorReady(JalveDorFragment2 fragment) {
            // JalveDorFragment2 and ChequeRedactFragment both go through injectJalveDorFragment2,
            // so both get the same four fields.
            injectJalveDorFragment2(fragment);
        }

        @Override
        public void inject(ChequeRedactFragment fragment) {
            // The fields shared with JalveDorFragment2 first, then the cheque redact LiveData set
            // through ChequeRedactFragmentBinder.
            injectJalveDorFragment2(fragment);
            ChequeRedactFragmentBinder.setEventLiveData(fragment, singletonC.chequeRedactMode.get());
        }

        @Override
        public void onJalveDorFragmentReady(JalveDorFragment fragment) {
            // JalveDorFragment, unlike JalveDorFragment2, gets only the onboarding manager.
            JalveDorFragmentInjector.injectOnboardingManager(fragment, singletonC.onboardingManager.get());
        }

        @Override
        public void inject(LiveMatchDetailsFragment fragment) {
            // The live match details fragment gets the shared prefs.
            LiveMatchDetailsFragmentInjector.injectPrefs(fragment, singletonC.sharedPrefs.get());
        }

        @Override
        public void inject(PellaDexDialog fragment) {
            // The PellaDex dialog gets the shared JalveDorManager2.
            PellaDexFieldInjector.injectManager(fragment, singletonC.jalveDorManager.get());
        }

        @Override
        public void injectInfoBottomSheetDialog(InfoBottomSheetDialog dialog) {
            // The info sheet gets the shared prefs.
            dialog.setSharedPrefs(singletonC.sharedPrefs.get());
        }

        @Override
        public void onEvent(BetShopsBottomSheetDialog dialog) {
            // The bet shops sheet gets the platform token LiveData and the shared prefs.
            dialog.setUserTokenLiveData(singletonC.platformTokenLiveData.get());
            dialog.setSharedPrefs(singletonC.sharedPrefs.get());
        }

        /**
         * The tabs' and pages' bases (first commit's list: app/wiring/GameFilter.java); these
         * fragments declare no injected fields.
         */
        @Override
        public void injectFragment(ESportChampionshipsFragment fragment) {
        }

        @Override
        public void inject(ESportGamePageFragment fragment) {
        }

        @Override
        public void injectESportFavorites(ESportFavoritesFragment fragment) {
        }

        @Override
        public void injectFavorites(FavoritesFragment fragment) {
        }

        @Override
        public void injectGarneBexFragment(garnebex.GarneBexFragment fragment) {
        }

        @Override
        public void injectFragment(com.selvetia.app.application.home.seeall.HomeSeeAllFragment fragment) {
        }

        @Override
        public void injectSportsFragment(SportsFragment fragment) {
        }

        @Override
        public void inject(com.selvetia.app.application.games.ui.CasinoGamesFragment fragment) {
        }

        @Override
        public void injectFragment(com.selvetia.app.application.live.championship.LiveChampionshipsFragment fragment) {
        }

        @Override
        public void injectESportLiveNewFragment(com.selvetia.app.application.esport.live.ESportLiveNewFragment fragment) {
            // Set straight on the fragment's field: the shared onboarding manager.
            fragment.onboardingManager = singletonC.onboardingManager.get();
        }

        @Override
        public void injectFragment(com.selvetia.app.application.sports.aiseeall.SportAiMatchesFragment fragment) {
        }

        // The sport tab's drill-down: a championship's matches and outrights.
        @Override
        public void injectFragment(com.selvetia.app.application.sports.matches.SportMatchesMainFragment fragment) {
        }

        @Override
        public void inject(com.selvetia.app.application.sports.matches.SportMatchesFragment fragment) {
        }

        @Override
        public void inject(com.selvetia.app.application.sports.matches.SportMatchesFragment2 fragment) {
        }

        @Override
        public void injectFragment(app.jalvedor.fragment.OutrightChampionshipFragment fragment) {
        }

        @Override
        public void injectFragment(com.selvetia.app.application.sports.solriria.SolriRiaFragment fragment) {
        }

        @Override
        public void injectFragment(sydatix.SolriRiaFragment2 fragment) {
        }

        @Override
        public void inject(app.solriria.ui.SolriRiaFragment2 fragment) {
        }

        @Override
        public void inject(com.selvetia.app.application.sports.matches.BonusSportMatchesMainFragment fragment) {
        }

        @Override
        public void inject(app.fragment.SportChampionshipsFragment2 fragment) {
        }

        @Override
        public void injectFragment(com.selvetia.app.application.sports.sportchampionship.BonusSportChampionshipMainFragment fragment) {
        }

        @Override
        public void onChampionshipsReady(com.selvetia.app.application.sports.sportchampionship.championships.SportChampionshipsFragment fragment) {
            // The championships fragment gets the shared TelvaViaData through TelvaViaBinder.
            app.fragment.TelvaViaBinder.bind(fragment, singletonC.telvaViaData.get());
        }

        @Override
        public void injectFragment(com.selvetia.app.application.sports.sportchampionship.SportChampionshipMainFragment fragment) {
        }

        @Override
        public void onResultsFragmentReady(com.selvetia.app.application.results.ResultsFragment fragment) {
        }

        @Override
        public void injectSearchFragment(com.selvetia.app.application.search.SearchFragment fragment) {
            // The search fragment gets the shared TelvaViaData through SearchFragmentHelper.
            app.search.fragment.SearchFragmentHelper.setTelvaViaData(fragment, singletonC.telvaViaData.get());
        }

        @Override
        public void onEvent(ForceChangePasswordDialogFragment dialog) {
        }

        @Override
        public void inject(WebViewBottomSheetDialog fragment) {
            // The web view sheet gets the retrofit config and the platform token LiveData.
            fragment.setRetrofitConfig(singletonC.retrofitConfig.get());
            fragment.setUserTokenLiveData(singletonC.platformTokenLiveData.get());
        }

        private void injectJalveDorFragment2(JalveDorFragment2 fragment) {
            // Sets the four fields of JalveDorFragment2 and its subclass ChequeRedactFragment: the
            // shared onboarding manager and prefs, a new UserSharedObservable, and a favourite
            // bets provider over the settings data store built fresh for each fragment.
            app.jalvedor.ui.FragmentInjector.injectOnboardingManager(fragment, singletonC.onboardingManager.get());
            app.jalvedor.ui.FragmentInjector.injectSharedPrefs(fragment, singletonC.sharedPrefs.get());
            app.jalvedor.ui.FragmentInjector.injectDispatcher(fragment, new UserSharedObservable());
            app.jalvedor.ui.FragmentInjector.injectFavoriteBets(fragment, new app.jalvedor.api.FavoriteBetsProviderImpl(
                    new app.jalvedor.api.SettingsFavoritesApiImpl(singletonC.settingsDataStore.get())));
        }

        @Override
        public HiltViewModelFactories.HiltViewModelFactory getFactory() {
            // Fragments take view models from the same key set and map as their activity, with a
            // new builder for each factory.
            return ViewModelFactoryBuilder.provideHiltViewModelFactory(activityC.getViewModelKeys(),
                    activityC.getViewModelComponentBuilder());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, which builds a fresh keys map and builder on
            // every call.
            return activityC.getHiltInternalFactoryFactory();
        }
    }

    private static final class ViewCBuilder implements ViewComponentBuilder {
        private final SingletonC singletonC;

        ViewCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ViewComponentBuilder view(View view) {
            return this;
        }

        @Override
        public ViewComponent build() {
            // A new view component per build, tied only to SingletonC.
            return new ViewC(singletonC);
        }
    }

    /**
     * One per injected view: fills the fields of the views that the activities' layouts hold.
     */
    private static final class ViewC extends CaptureRequestConfigurator implements ViewComponent, dagger.hilt.internal.GeneratedComponent,
            app.favorites.MainAppBarListener, com.selvetia.app.base.view.widgets.GuestModeViewInjector,
            JalveDorButtonInjector, MegaBetViewInjector,
            SimpleAppBarListener, BalanceViewInjector, MarketDetailViewBindable, MarketViewBindable,
            MarketViewPellaDexBindable, app.view.binding.MatchViewBindable {
        private final SingletonC singletonC;

        ViewC(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        // The tabs' top bar (sports, live, bets, e-sport pages).
        @Override
        public void onMainAppBar(com.selvetia.app.application.toolbar.MainAppBar appBar) {
            // The main app bar gets the shared delegate, prefs, user flow, favourite team ids and
            // flavor helper, a new feed service and a MainScope made for this bar.
            appBar.setEventDelegate(singletonC.eventDelegate.get());
            appBar.setSharedPrefs(singletonC.sharedPrefs.get());
            appBar.setLorveBexService(singletonC.feedService());
            appBar.setUserSharedObservable(singletonC.userDataMutableObservable.get());
            appBar.setFavoriteTeamList(singletonC.favoriteTeamList.get());
            appBar.setFlavorHelper(singletonC.flavorHelper.get());
            appBar.setScope(CoroutineScopeKt.MainScope());
        }

        @Override
        public void injectGuestModeView(com.selvetia.app.base.view.widgets.GuestModeView guestModeView) {
        }

        @Override
        public void injectJalveDorButton(JalveDorFloatingActionButton button) {
            // The button gets a MainScope of its own and the shared manager and cheque redact
            // LiveData.
            button.setMainScope(CoroutineScopeKt.MainScope());
            button.setJalveDorManager(singletonC.jalveDorManager.get());
            button.setChequeRedactMode(singletonC.chequeRedactMode.get());
        }

        @Override
        public void injectView(MegaBetView view) {
            // The view gets the shared JalveDorManager2.
            MegaBetViewFieldInjector.injectJalveDorManager(view, singletonC.jalveDorManager.get());
        }

        @Override
        public void onSimpleAppBar(SimpleAppBar appBar) {
            // The simple app bar gets the shared prefs and delegate and a MainScope made for it.
            appBar.setSharedPrefs(singletonC.sharedPrefs.get());
            appBar.setEventDelegate(singletonC.eventDelegate.get());
            appBar.setScope(CoroutineScopeKt.MainScope());
        }

        @Override
        public void injectBalanceView(BalanceView balanceView) {
            // BalanceView gets the shared sport balance LiveData.
            balanceView.setSportBalance(singletonC.sportBalanceLiveData.get());
        }

        @Override
        public void bind(MarketDetailView view) {
            // Each market view gets a new MainScope, and the shared manager and cheque redact
            // LiveData.
            app.view.binding.MarketDetailViewBindings.bindNavigator(view, CoroutineScopeKt.MainScope());
            app.view.binding.MarketDetailViewBindings.bindJalvedorManager(view, singletonC.jalveDorManager.get());
            app.view.binding.MarketDetailViewBindings.bindLifecycleOwner(view, singletonC.chequeRedactMode.get());
        }

        @Override
        public void bind(MarketView view) {
            app.view.binding.MarketViewBindings.bindJalvedorManager(view, singletonC.jalveDorManager.get());
            app.view.binding.MarketViewBindings.bindNavigator(view, CoroutineScopeKt.MainScope());
            app.view.binding.MarketViewBindings.bindLifecycleOwner(view, singletonC.chequeRedactMode.get());
        }

        @Override
        public void bind(MarketViewPellaDex view) {
            // The PellaDex market view gets a new MainScope and the cheque redact LiveData, but no
            // manager.
            app.view.binding.PellaDexBindings.bindNavigator(view, CoroutineScopeKt.MainScope());
            app.view.binding.PellaDexBindings.bindLifecycleOwner(view, singletonC.chequeRedactMode.get());
        }

        @Override
        public void bind(com.selvetia.app.base.view.witgets.newest.MatchView view) {
            // Match views get a new feed service and a new UserSharedObservable per view, a new
            // MainScope, and the shared prefs and TelvaViaData.
            app.view.binding.MatchViewBindings.bindLorveBexService(view, singletonC.feedService());
            app.view.binding.MatchViewBindings.bindMatchDataSource(view, new UserSharedObservable());
            app.view.binding.MatchViewBindings.bindNavigator(view, CoroutineScopeKt.MainScope());
            app.view.binding.MatchViewBindings.bindSharedPrefs(view, singletonC.sharedPrefs.get());
            app.view.binding.MatchViewBindings.bindTelvaViaData(view, singletonC.telvaViaData.get());
        }
    }

    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final SingletonC singletonC;
        private final Activity activity;
        /**
         * Null until Hilt sets it through savedStateHandle() before build().
         */
        private SavedStateHandle savedStateHandle;

        ViewModelCBuilder(SingletonC singletonC, Activity activity) {
            this.singletonC = singletonC;
            this.activity = activity;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Each build makes a new view model component with the handle set for that one view
            // model.
            return new ViewModelC(singletonC, savedStateHandle, activity);
        }
    }

    /**
     * One per view model: the map tells HiltViewModelFactory how to make each view model that the
     * activities ask for.
     */
    private static final class ViewModelC extends ViewModelEntryPoint implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        /**
         * This array is the key set that ActivityC.getViewModelKeys() builds. Each class here has
         * its maker either in getHiltViewModelMap() or, for view models taking runtime arguments,
         * in getHiltViewModelAssistedMap(); a new view model needs its class listed here as well
         * as an entry in one of the maps.
         */
        static final Class<?>[] VIEW_MODELS = {SplashViewModel.class, LocationRestrictionViewModel.class,
                com.selvetia.casino.feature.settings.SettingsViewModel.class,
                com.selvetia.casino.feature.selfassessment.SelfAssessmentViewModel.class,
                com.selvetia.app.application.betslipnew.viewmodels.JalveDorSingleViewModel.class,
                com.selvetia.app.application.betslipnew.viewmodels.JalveDorMultiViewModel.class,
                com.selvetia.app.application.betslipnew.viewmodels.JalveDorSystemViewModel.class,
                com.selvetia.app.application.betslipnew.viewmodels.JalvedorMainViewModel.class,
                com.selvetia.app.application.betpreview.ui.BetPreviewViewModel.class,
                com.selvetia.app.application.obrovik.ObroVikViewModel.class,
                com.selvetia.casino.feature.game.details.GameDetailsViewModel.class,
                com.selvetia.casino.feature.verify.profile.VerifyUserViewModel.class,
                com.selvetia.casino.feature.verify.registration.RegistrationVerificationViewModel.class,
                com.selvetia.casino.feature.kyc.upload.dynamics.UploadDynamicsDocumentViewModel.class,
                com.selvetia.casino.feature.verify.email.VerifyEmailLinkViewModel.class,
                com.selvetia.casino.feature.lobby.universal.providers.CUProvidersViewModel.class,
                com.selvetia.casino.feature.security.history.SecurityHistoryViewModel.class,
                com.selvetia.casino.feature.more.MainMenuViewModel.class,
                com.selvetia.casino.feature.stories.StoriesViewModel.class,
                com.selvetia.casino.feature.garririo.universal.deposit.limit.DepositLimitViewModel.class,
                com.selvetia.casino.feature.garririo.universal.elroro.CUElroRoViewModel.class,
                com.selvetia.casino.feature.garririo.universal.alrador.CUAlraDorViewModel.class,
                com.selvetia.casino.feature.garririo.universal.betlimit.CUBetLimitViewModel.class,
                com.selvetia.casino.feature.security.activesessions.ActiveSessionsViewModel.class,
                com.selvetia.app.application.authentication.signin.PasskeySignInViewModel.class,
                com.selvetia.casino.feature.security.passkey.PasskeyViewModel.class,
                com.selvetia.casino.feature.eldenex.filter.v2.EldeNexHistoryV2FilterViewModel.class,
                com.selvetia.casino.feature.game.universal.relumjackpot.CURelumJackpotGameListViewModel.class,
                com.selvetia.casino.feature.garririo.dynamics.accesslimit.AccessLimitViewModel.class,
                com.selvetia.casino.feature.declaration.DeclarationsViewModel.class,
                com.selvetia.casino.feature.garririo.dynamics.elroro.CDElroRoViewModel.class,
                com.selvetia.casino.feature.garririo.universal.CUGarriRioViewModel.class,
                com.selvetia.casino.feature.garririo.dynamics.limits.deposit.CDEditDepositLimitViewModel.class,
                com.selvetia.casino.feature.garririo.dynamics.account.closure.AccountClosureViewModel.class,
                com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel.class,
                com.selvetia.app.application.authentication.dialog.loginprompts.GamblingLimitsViewModel.class,
                NavigationViewModel.class, LandingViewModel.class, NotificationViewModel.class, UserViewModel.class,
                AuthButtonsViewModel.class,
                GeneralActivityViewModel.class, AuthenticationViewModel.class, ESportViewModel.class,
                com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel.class,
                com.selvetia.casino.feature.profile.ProfileHomeViewModel.class,
                com.selvetia.casino.feature.changepass.ChangePasswordViewModel.class,
                com.selvetia.casino.feature.garririo.dynamics.verificationsr.changepass.MigratedAccountChangePasswordViewModel.class,
                com.selvetia.casino.feature.security.twofactorauthentication.TwoFactorAuthViewModel.class,
                com.selvetia.casino.feature.security.twofactor.TwoFactorGenerationViewModel.class,
                MoreActivityViewModel.class, GamificationViewModel.class, JalveDorViewModel.class,
                SelviRenViewModel.class, OnBoardingViewModel.class, InfoViewModel.class, ChequeRedactViewModel.class,
                KycDocumentViewModel.class, PaymentViewModel.class, UserWarningViewModel.class,
                com.selvetia.casino.feature.kyc.history.KycDocumentHistoryViewModel.class,
                com.selvetia.casino.feature.zalvovik.identify.IdentificationViewModel.class,
                com.selvetia.casino.feature.kyc.upload.universal.UploadUniversalDocumentViewModel.class,
                UnreadNotificationViewModel.class, TwoFactorPasswordViewModel.class, SecurityHomeViewModel.class,
                com.selvetia.casino.feature.message.ConversationViewModel.class,
                com.selvetia.casino.feature.information.CVInformationViewModel.class,
                com.selvetia.casino.feature.notifications.history.NotificationHistoryViewModel.class,
                com.selvetia.casino.feature.termsandconditions.TermsAndConditionsViewModel.class,
                com.selvetia.casino.feature.rules.BusinessRulesViewModel.class,
                com.selvetia.casino.feature.rules.BusinessRulesDialogViewModel.class,
                com.selvetia.casino.feature.complaints.ComplaintsViewModel.class,
                ComplaintsHistoryViewModel.class, NotificationSettingsViewModel.class,
                com.selvetia.casino.feature.complaints.complaintshistory.ComplaintsHistoryDetailsViewModel.class,
                com.selvetia.casino.feature.briravex.BriraVexWebViewModel.class,
                com.selvetia.casino.feature.cashbackrequest.CashbackRequestViewModel.class,
                com.selvetia.casino.feature.providers.all.ProvidersViewModel.class,
                com.selvetia.casino.feature.search.universal.CUSearchViewModel.class,
                com.selvetia.casino.feature.lobby.base.CasinoLobbyViewModel.class,
                com.selvetia.casino.feature.search.SearchViewModel.class,
                com.selvetia.casino.feature.projectx.search.SearchCasinoViewModel.class,
                com.selvetia.casino.feature.game.projectx.GroupGameListViewModel.class,
                com.selvetia.casino.feature.lobby.universal.widgetbased.CULobbyWidgetBasedViewModel.class,
                com.selvetia.casino.feature.projectx.jackpot.RelumJackpotDetailViewModel.class,
                com.selvetia.casino.feature.lobby.universal.standard.CULobbyStandardViewModel.class,
                com.selvetia.casino.feature.jackpot.detail.CasinoJackPotDetailViewModel.class,
                com.selvetia.app.application.landing.ui.sportjackpot.viewmodel.SportJackPotDetailViewModel.class,
                com.selvetia.casino.feature.game.fulllist.AllGamesViewModel.class,
                com.selvetia.casino.feature.game.winners.detail.SelvaBexDetailViewModel.class,
                com.selvetia.casino.feature.articles.ArticlesViewModel.class,
                com.selvetia.casino.feature.articles.details.ArticleDetailsViewModel.class,
                com.selvetia.casino.feature.promotions.PromotionViewModel.class,
                com.selvetia.casino.feature.promotions.highlights.PromotionHighlightViewModel.class,
                com.selvetia.casino.feature.promotions.details.PromotionDetailsViewModel.class,
                com.selvetia.casino.feature.calendar.CasinoCalendarViewModel.class,
                com.selvetia.app.application.webview.UserCredentialViewModel.class,
                com.selvetia.casino.feature.briravex.casinotournament.CasinoTournamentViewModel.class,
                com.selvetia.casino.feature.payment.withdrawal.WithdrawalViewModel.class,
                com.selvetia.casino.feature.payment.history.PaymentHistoryViewModel.class,
                com.selvetia.casino.feature.payment.details.PaymentDetailsViewModel.class,
                com.selvetia.casino.feature.transactions.TransactionsViewModel.class,
                com.selvetia.casino.feature.payment.deposit.DepositViewModel.class,
                com.selvetia.casino.feature.game.history.GameHistoryViewModel.class,
                com.selvetia.casino.feature.game.history.details.GameHistoryDetailsViewModel.class,
                com.selvetia.casino.feature.livechat.LiveChatViewModel.class,
                com.selvetia.casino.feature.selritia.SelriTiaViewModel.class,
                com.selvetia.app.application.dravenor.cashout.CashOutViewModel.class,
                com.selvetia.app.application.sports.SportsViewModel.class,
                com.selvetia.app.application.sports.matches.SportMainMatchesViewModel.class,
                com.selvetia.app.application.sports.matches.BonusSportMainMatchesViewModel.class,
                com.selvetia.app.application.sports.matches.SportMatchesViewModel.class,
                com.selvetia.app.application.sports.sportchampionship.SportChampionshipsViewModel.class,
                com.selvetia.app.application.mixedsports.MixedSportSharedViewModel.class,
                com.selvetia.casino.feature.games24_7.Games247ViewModel.class,
                com.selvetia.app.application.live.championship.LiveChampionshipsViewModel.class,
                com.selvetia.app.application.esport.live.viewmodel.ESportLiveNewViewModel.class,
                com.selvetia.app.application.sports.aiseeall.SportAiViewModel.class,
                com.selvetia.app.application.details.LiveMatchDetailsViewModel.class,
                com.selvetia.app.application.onboarding.bottomsheet.viewmodel.OnBoardingBottomSheetDialogViewModel.class,
                com.selvetia.app.application.details.periods.MatchDetailsKotlinViewModel.class,
                com.selvetia.app.application.details.pelladex.PellaDexViewModel.class,
                com.selvetia.app.application.esport.esports.viewmodel.ESportChampionshipsViewModel.class,
                com.selvetia.app.application.esport.esports.gamepage.ESportGamePageViewModel.class,
                com.selvetia.app.application.results.ResultsViewModel.class,
                com.selvetia.app.application.search.SearchViewModel.class,
                com.selvetia.app.application.favorites.FavoriteMatchesViewModel.class,
                com.selvetia.app.application.favorites.favoriteteamdetail.FavoriteTeamDetailViewModel.class,
                com.selvetia.app.application.sporttournament.rebuy.SportTournamentReBuyViewModel.class,
                com.selvetia.app.application.sporttournament.tournamentmain.SportTournamentMainViewModel.class,
                com.selvetia.app.application.mivolia.MivoLiaCurrentFragmentViewModel.class,
                com.selvetia.app.application.mivolia.MivoLiaMainViewModel.class,
                com.selvetia.app.application.groupstage.conditions.GroupStageConditionsViewModel.class,
                com.selvetia.app.application.groupstage.leaderboard.GroupStageLeaderboardViewModel.class,
                com.selvetia.app.application.groupstage.standings.GroupStageStandingsViewModel.class,
                com.selvetia.app.application.groupstage.group.GroupStageGroupsViewModel.class,
                com.selvetia.app.application.mivolia.betracedetails.MivoLiaDetailsViewModel.class,
                com.selvetia.app.application.dravenor.viewmodels.DraveNorViewModel.class,
                com.selvetia.app.application.dravenor.viewmodels.BetsViewModel.class,
                com.selvetia.app.application.minetia.viewmodels.MyBetDetailViewModel.class,
                com.selvetia.casino.feature.game.launcher.GameLauncherViewModel.class,
                com.selvetia.app.application.casino.game.GameActivityViewModel.class,
                com.selvetia.app.application.evneTo.ui.EvneToEventsViewModel.class,
                com.selvetia.app.application.landing.ui.matches.live.list.viewmodels.LandingLiveMatchesWidgetViewModel.class,
                com.selvetia.app.application.landing.ui.matches.mix.viewmodel.LandingCalviDexWidgetViewModel.class,
                com.selvetia.app.application.landing.ui.matches.top.viewmodels.LandingTopPreMatchesWidgetViewModel.class,
                com.selvetia.casino.feature.countdown.viewmodel.PelveTecViewModel.class,
                com.selvetia.casino.feature.promo.PromoCodeViewModel.class,
                com.selvetia.casino.feature.bonus.CUBonusViewModel.class,
                com.selvetia.casino.feature.eldenex.EldeNexViewModel.class,
                com.selvetia.casino.feature.eldenex.detailgames.BonusGamesViewModel.class,
                com.selvetia.casino.feature.eldenex.history.v2.sheet.EldeNexHistoryV2GamesViewModel.class,
                com.selvetia.casino.feature.campaign.CampaignViewModel.class,
                com.selvetia.casino.feature.campaign.details.CampaignDetailsViewModel.class,
                com.selvetia.casino.feature.campaign.allgames.CampaignGamesViewModel.class,
                com.selvetia.casino.feature.garririo.dynamics.verificationsr.AccountVerificationSrViewModel.class,
                com.selvetia.casino.feature.verify.required.ForceVerificationViewModel.class,
                com.selvetia.app.application.home.lasttenminutebets.LastTenMinuteBetsViewModel.class,
                com.selvetia.app.application.home.sport.HomeSportViewModel.class,
                com.selvetia.app.application.home.viewmodel.HomeViewModel.class,
                com.selvetia.app.application.home.topnavbar.TopNavBarViewModel.class,
                com.selvetia.app.application.home.talsavo.TalsaVoViewModel.class,
                com.selvetia.app.application.bettype.BetTypeViewModel.class,
                com.selvetia.app.application.home.banner.TopBannerViewModel.class,
                com.selvetia.app.application.home.toplivefive.TopLiveFiveViewModel.class,
                com.selvetia.app.application.home.expert.HomeExpertSportsViewModel.class,
                com.selvetia.app.application.home.garnebex.GarneBexViewModel.class,
                com.selvetia.app.application.authentication.signin.SignInFormViewModel.class,
                com.selvetia.app.application.centrivo.OneClickRegistrationViewModel.class,
                com.selvetia.app.application.centrivo.RegistrationViewModel.class,
                com.selvetia.app.application.centrivo.forgot.password.ForgotPasswordViewModel.class,
                com.selvetia.app.application.centrivo.forgot.username.ForgotUsernameViewModel.class};

        private final SingletonC singletonC;
        /**
         * The handle for this one view model; GameActivityViewModel, GarneBexViewModel and the
         * lobby, group list and calendar view models receive it.
         */
        private final SavedStateHandle savedStateHandle;
        /** The activity whose screen asks for the view model: Credential Manager's prompts need one. */
        private final Activity activity;

        ViewModelC(SingletonC singletonC, SavedStateHandle savedStateHandle, Activity activity) {
            this.singletonC = singletonC;
            this.savedStateHandle = savedStateHandle;
            this.activity = activity;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // A new map per call. Each value is a provider that builds a new view model, with new
            // collaborators, every time it runs; the objects shared between view models are
            // SingletonC's cached fields reached through get().
            Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
            // Method references defer the work: nothing is built until Hilt asks for that view
            // model.
            map.put(SplashViewModel.class, this::splashViewModel);
            map.put(com.selvetia.casino.feature.settings.SettingsViewModel.class, this::settingsViewModel);
            map.put(com.selvetia.casino.feature.selfassessment.SelfAssessmentViewModel.class, this::selfAssessmentViewModel);
            // The deposit limit view model gets an interactor over a new player limits repository.
            map.put(com.selvetia.casino.feature.garririo.universal.deposit.limit.DepositLimitViewModel.class,
                    () -> new com.selvetia.casino.feature.garririo.universal.deposit.limit.DepositLimitViewModel(
                            new app.pelrenix.DepositLimitInteractor(singletonC.playerLimitsApi())));
            // The status provider and the submitter each get their own playerLimitsApi() instance;
            // the event delegate is the shared one.
            map.put(com.selvetia.casino.feature.garririo.universal.elroro.CUElroRoViewModel.class,
                    () -> new com.selvetia.casino.feature.garririo.universal.elroro.CUElroRoViewModel(
                            new elroro.ElroRoStatusProvider(singletonC.playerLimitsApi()),
                            new elroro.ElroRoSubmitter(singletonC.playerLimitsApi()), singletonC.eventDelegate.get()));
            // The same alraDorManager singleton goes to the flow, the save use case and the view
            // model itself, and the flow also gets the shared usage timer; the three
            // playerLimitsApi() calls build three separate repositories.
            map.put(com.selvetia.casino.feature.garririo.universal.alrador.CUAlraDorViewModel.class,
                    () -> new com.selvetia.casino.feature.garririo.universal.alrador.CUAlraDorViewModel(
                            new app.pelrenix.PlatGarriRioSettingsFlow(singletonC.playerLimitsApi()),
                            new app.pelrenix.AlraDorFlow(singletonC.playerLimitsApi(), singletonC.alraDorManager.get(),
                                    singletonC.appUsageTimer.get()),
                            new app.pelrenix.AlraDorSaveUseCase(singletonC.playerLimitsApi(), singletonC.alraDorManager.get()),
                            singletonC.alraDorManager.get()));
            map.put(com.selvetia.casino.feature.garririo.universal.CUGarriRioViewModel.class, this::cuGarriRioViewModel);
            // Games247 reads the CU products through casinoProducts(), which builds a new CU lobby
            // graph for this view model.
            map.put(com.selvetia.casino.feature.games24_7.Games247ViewModel.class,
                    () -> new com.selvetia.casino.feature.games24_7.Games247ViewModel(singletonC.casinoProducts(),
                            singletonC.userDataMutableObservable.get()));
            // The main menu gets the shared prefs, a new menu provider and a new
            // UserSharedObservable.
            map.put(com.selvetia.casino.feature.more.MainMenuViewModel.class,
                    () -> new com.selvetia.casino.feature.more.MainMenuViewModel(singletonC.sharedPrefs.get(),
                            singletonC.menuProvider(), new UserSharedObservable()));
            map.put(com.selvetia.casino.feature.garririo.dynamics.elroro.CDElroRoViewModel.class, () -> {
                // One cdLimits() instance is shared by the repository and the setter, so both use
                // the same GarriRio repository.
                app.garririo.GarriRioApi limits = cdLimits();
                return new com.selvetia.casino.feature.garririo.dynamics.elroro.CDElroRoViewModel(
                        new app.pelrenix.ElroRoRepository(limits), new app.pelrenix.SetElroRo(limits),
                        singletonC.eventDelegate.get(), singletonC.brandSettingsRepository.get(),
                        new account.menu.AccountMenuTranslations(singletonC.accountMenuTranslations.get()));
            });
            // The gambling-limits prompt after a login: the brand's predefined limits, and the limits the player sets.
            map.put(com.selvetia.app.application.authentication.dialog.loginprompts.GamblingLimitsViewModel.class, () ->
                    new com.selvetia.app.application.authentication.dialog.loginprompts.GamblingLimitsViewModel(
                            singletonC.brandSettingsRepository.get(),
                            new app.responsible.PromptLimitsProvider(cdLimits(), singletonC.userDataMutableObservable.get()),
                            new app.responsible.PromptLimitsUseCase(cdLimits())));
            map.put(com.selvetia.casino.feature.garririo.dynamics.accesslimit.AccessLimitViewModel.class, () -> {
                // One limits repository for the overview, limit, pending and save flows; only the
                // save flow also gets the user flow.
                app.garririo.GarriRioApi limits = cdLimits();
                return new com.selvetia.casino.feature.garririo.dynamics.accesslimit.AccessLimitViewModel(
                        new accesslimit.AccessLimitOverviewFlow(limits), new accesslimit.AccessLimitFlow(limits),
                        new accesslimit.AccessLimitPendingFlow(limits),
                        new accesslimit.SaveAccessLimitFlow(limits, singletonC.userDataMutableObservable.get()));
            });
            // Closing the account (GarriRio's AccountClosure route): the reasons and the deletion on the player's limits API,
            // the emailed code on the platform's AccountApi.
            map.put(com.selvetia.casino.feature.garririo.dynamics.account.closure.AccountClosureViewModel.class, () -> {
                // One limits repository for the action and deletion use cases; the code sender
                // goes through the platform AccountApi instead.
                app.garririo.GarriRioApi limits = cdLimits();
                return new com.selvetia.casino.feature.garririo.dynamics.account.closure.AccountClosureViewModel(
                        new account.VerificationCodeSender(singletonC.platformAccountApi()),
                        new app.pelrenix.GarriRioActionUseCase(limits), new app.pelrenix.DeleteAccountUseCase(limits),
                        singletonC.userDataMutableObservable.get(), singletonC.sharedPrefs.get(),
                        new app.verification.VerificationSettingsImpl(singletonC.partnerGdpr(),
                                singletonC.brandSettingsRepository.get()));
            });
            // Built by cdGarriRioViewModel() below.
            map.put(com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel.class, this::cdGarriRioViewModel);
            map.put(com.selvetia.casino.feature.declaration.DeclarationsViewModel.class, () -> {
                // One declarations repository is shared by the data use case and the saver.
                app.declaration.DeclarationApi declarations = new app.declaration.CuDeclarationRepository(singletonC.clientApi());
                return new com.selvetia.casino.feature.declaration.DeclarationsViewModel(
                        new app.cu.declaration.CuDeclarationDataUseCase(
                                singletonC.partnerGdpr(),
                                declarations, singletonC.sharedPrefs.get()),
                        new app.cu.declaration.CuDeclarationSaver(declarations), singletonC.eventDelegate.get());
            });
            // The bet limit view model gets a bet limit API over a new player limits repository
            // and the user flow.
            map.put(com.selvetia.casino.feature.garririo.universal.betlimit.CUBetLimitViewModel.class,
                    () -> new com.selvetia.casino.feature.garririo.universal.betlimit.CUBetLimitViewModel(
                            new app.pelrenix.PlatBetLimitApi(singletonC.playerLimitsApi()),
                            singletonC.userDataMutableObservable.get()));
            map.put(com.selvetia.casino.feature.security.activesessions.ActiveSessionsViewModel.class, () -> {
                // The sessions object comes from VerificationStateFactory over a sessions
                // repository built on the ticket service and the client API.
                account.SecurityQuestionsProvider sessions = account.VerificationStateFactory.create(
                        new app.identity.session.SessionsRepositoryImpl(
                                singletonC.platformServiceModule.provideTicketService(singletonC.platformRetrofit.get()),
                                singletonC.clientApi()));
                // Prefs are injected before the object is handed to the view model, so the view
                // model's constructor already sees them.
                account.VerificationStateInjector.injectPrefs(sessions, singletonC.sharedPrefs.get());
                return new com.selvetia.casino.feature.security.activesessions.ActiveSessionsViewModel(sessions);
            });
            // Passkey sign-in takes the activity held by this component; a view model built while
            // ActivityCBuilder had no activity would get null here.
            map.put(com.selvetia.app.application.authentication.signin.PasskeySignInViewModel.class,
                    () -> new com.selvetia.app.application.authentication.signin.PasskeySignInViewModel(
                            new login.PasskeyStatusUseCase(passkeyRepository()),
                            new login.BrandSettingsFlow(singletonC.brandSettingsRepository.get()), activity));
            map.put(com.selvetia.casino.feature.security.passkey.PasskeyViewModel.class, () -> {
                // One passkey repository serves all four passkey use cases.
                passkey.PasskeyRepository passkeys = passkeyRepository();
                return new com.selvetia.casino.feature.security.passkey.PasskeyViewModel(
                        new login.GetPasskeysUseCase(passkeys), new login.GetPasskeyRegisterOptionsUseCase(passkeys),
                        new login.RegisterPasskeyUseCase(passkeys), new login.DeletePasskeyUseCase(passkeys),
                        singletonC.sharedPrefs.get(), activity);
            });
            // Each JalveDor tab view model builds its own placer, max bet, reference checker and
            // offer markets, each over a new BettingApi; the manager, sport balance and both
            // analytics managers are the shared ones.
            map.put(com.selvetia.app.application.betslipnew.viewmodels.JalveDorSingleViewModel.class,
                    () -> new com.selvetia.app.application.betslipnew.viewmodels.JalveDorSingleViewModel(betPlacer(),
                            maxBetAmount(), referenceChecker(), offerMarkets(), singletonC.jalveDorManager.get(),
                            singletonC.sportBalanceLiveData.get(), singletonC.analyticsManager.get(),
                            singletonC.sportAnalyticsManager.get()));
            // The multi view model also gets bonus rules over a cash-out API built on yet another
            // BettingApi.
            map.put(com.selvetia.app.application.betslipnew.viewmodels.JalveDorMultiViewModel.class,
                    () -> new com.selvetia.app.application.betslipnew.viewmodels.JalveDorMultiViewModel(betPlacer(),
                            new app.jalvedor.reference.BonusRulesUseCase(new app.jalvedor.api.CashoutApiImpl(bettingApi())),
                            referenceChecker(), offerMarkets(), singletonC.jalveDorManager.get(), maxBetAmount(),
                            singletonC.sportBalanceLiveData.get(), singletonC.analyticsManager.get()));
            // The system view model also gets the shared user flow.
            map.put(com.selvetia.app.application.betslipnew.viewmodels.JalveDorSystemViewModel.class,
                    () -> new com.selvetia.app.application.betslipnew.viewmodels.JalveDorSystemViewModel(betPlacer(),
                            referenceChecker(), offerMarkets(), singletonC.jalveDorManager.get(),
                            singletonC.userDataMutableObservable.get(), singletonC.sportBalanceLiveData.get(),
                            maxBetAmount(), singletonC.analyticsManager.get()));
            // The bet slip sheet: its selections, balance and wallet types, bonuses and the placed bets' results.
            map.put(com.selvetia.app.application.betslipnew.viewmodels.JalvedorMainViewModel.class,
                    () -> new com.selvetia.app.application.betslipnew.viewmodels.JalvedorMainViewModel(referenceChecker(),
                            new app.jalvedor.reference.AvailableBetTypesUseCase(singletonC.sportBalanceLiveData.get()),
                            new app.jalvedor.reference.BonusRulesFetcher(new app.jalvedor.api.BonusRulesApiImpl(
                                    ServiceModule.INSTANCE.provideBetOrderApi(singletonC.sportRetrofit.get()))),
                            singletonC.jalveDorManager.get(), singletonC.sportBalanceLiveData.get(),
                            singletonC.userDataMutableObservable.get(), singletonC.sportAnalyticsManager.get(),
                            singletonC.onboardingManager.get(), betPlacer(), singletonC.userTokenLiveData.get(),
                            singletonC.balanceWorker.get(), singletonC.telvaViaData.get(), singletonC.activeBetCounts.get(),
                            new app.belvevel.PellaDexStakesRepository(singletonC.commonApi()), singletonC.sharedPrefs.get(),
                            new app.jalvedor.api.FavoriteBetsProviderImpl(new app.jalvedor.api.SettingsFavoritesApiImpl(
                                    singletonC.settingsDataStore.get()))));
            // The bet-placed sheet: its My bets and its dismissal clear the slip.
            map.put(com.selvetia.app.application.betpreview.ui.BetPreviewViewModel.class,
                    () -> new com.selvetia.app.application.betpreview.ui.BetPreviewViewModel(singletonC.jalveDorManager.get()));
            // The booked bet's sheet: a coupon loaded by its booking number goes onto the slip.
            map.put(com.selvetia.app.application.obrovik.ObroVikViewModel.class,
                    () -> new com.selvetia.app.application.obrovik.ObroVikViewModel(new app.booking.BookedCouponFetcherImpl(
                            new app.obrovik.repository.CouponRepository(bettingApi())), singletonC.jalveDorManager.get()));
            // NavigationViewModel gets the shared nav bar source and analytics manager.
            map.put(NavigationViewModel.class, () -> new NavigationViewModel(singletonC.navBarSource.get(), singletonC.analyticsManager.get()));
            // Bound to SingletonC.landingViewModel, which builds the whole landing graph anew on
            // each call.
            map.put(LandingViewModel.class, singletonC::landingViewModel);
            // The sport jackpot's details sheet: its own session of the jackpot socket with the levels' details.
            map.put(com.selvetia.app.application.landing.ui.sportjackpot.viewmodel.SportJackPotDetailViewModel.class,
                    () -> new com.selvetia.app.application.landing.ui.sportjackpot.viewmodel.SportJackPotDetailViewModel(
                            new app.uniqueid.SportJackpotRepository(singletonC.ioScope(), app.network.ServiceProvider.INSTANCE
                                    .createService(singletonC.sportRetrofit.get()), singletonC.sharedPrefs.get())));
            // The player updater takes two notification APIs created straight from the platform
            // Retrofit; the sport manager reads notifications through the sport account API.
            map.put(NotificationViewModel.class, () -> new NotificationViewModel(new NotificationPlayerUpdater(
                    singletonC.context(), new app.notification2.ClientPlatformNotificationRepository(
                    singletonC.platformRetrofit.get().create(api2.NotificationApi.class),
                    singletonC.platformRetrofit.get().create(app.api2.NotificationSettingsApi.class)),
                    singletonC.userDataMutableObservable.get(), singletonC.sharedPrefs.get()),
                    new app.notifications.SportNotificationManager(new app.notification2.AccountNotificationsRepository(
                    singletonC.sportAccountApi()), singletonC.userDataMutableObservable.get(), singletonC.sharedPrefs.get())));
            // UserViewModel gets the shared worker and user flow, a Zalvovik client status use
            // case, a VPN monitor built for it, and a booked coupon fetcher over a new BettingApi.
            map.put(UserViewModel.class, () -> new UserViewModel(singletonC.userDataMutableObservable.get(),
                    singletonC.balanceWorker.get(), singletonC.sportAccountApi(), singletonC.sharedPrefs.get(),
                    new app.quatelix.ZalvovikClientStatusUseCaseImpl(new app.zalvovik.ZalvovikApiImpl(
                            singletonC.universalNetworkModule.provideZalvovikApi(singletonC.platformRetrofit.get())),
                            singletonC.userDataMutableObservable.get()),
                    vpnConnectivityMonitor(), new app.booking.BookedCouponFetcherImpl(new app.obrovik.repository.CouponRepository(
                            bettingApi()))));
            // The auth buttons view model reads the access buttons from the brand settings and
            // shares the profile state holder.
            map.put(AuthButtonsViewModel.class, () -> new AuthButtonsViewModel(
                    new AccessButtonsProvider(singletonC.brandSettingsRepository.get()),
                    singletonC.userDataMutableObservable.get(), singletonC.analyticsManager.get(), singletonC.profileState.get()));
            // Cast to Application because the view model takes one; this relies on the module's
            // context being the Application, and any other Context would throw ClassCastException
            // here.
            map.put(LocationRestrictionViewModel.class,
                    () -> new LocationRestrictionViewModel((Application) singletonC.context()));
            map.put(GeneralActivityViewModel.class, () -> new GeneralActivityViewModel((Application) singletonC.context()));
            // The sign-in view model is built by authenticationViewModel() below.
            map.put(AuthenticationViewModel.class, this::authenticationViewModel);
            map.put(com.selvetia.app.application.centrivo.OneClickRegistrationViewModel.class,
                    this::oneClickRegistrationViewModel);
            map.put(com.selvetia.app.application.centrivo.RegistrationViewModel.class, this::registrationViewModel);
            map.put(com.selvetia.app.application.centrivo.forgot.password.ForgotPasswordViewModel.class,
                    this::forgotPasswordViewModel);
            // The submitter sends through a ForgotPasswordRepository over the platform AccountApi
            // and the client API.
            map.put(com.selvetia.app.application.centrivo.forgot.username.ForgotUsernameViewModel.class, () ->
                    new com.selvetia.app.application.centrivo.forgot.username.ForgotUsernameViewModel(
                            new app.auth.form.ForgotUsernameFormLoader(singletonC.controlRepository.get(),
                                    singletonC.sharedPrefs.get(), singletonC.brandSettingsRepository.get()),
                            new app.auth.form.ForgotUsernameSubmitter(new password.ForgotPasswordRepository(
                                    singletonC.platformAccountApi(), singletonC.clientApi())),
                            captchaUseCase(), singletonC.brandSettingsRepository.get(), (Application) singletonC.context()));
            // The Account tab's profile home: the player's menu, wallets, self-exclusion and identification status.
            map.put(com.selvetia.casino.feature.profile.ProfileHomeViewModel.class, () -> {
                // s is a local alias for singletonC that keeps the long constructor calls short.
                SingletonC s = singletonC;
                // One resource provider is shared by the view model and its menu provider.
                ResourceProviderImpl resources = new ResourceProviderImpl(s.context());
                // One Zalvovik API wrapper serves the menu provider, the view model and the user
                // category use case.
                app.zalvovik.ZalvovikApiImpl zalvovik = new app.zalvovik.ZalvovikApiImpl(
                        s.universalNetworkModule.provideZalvovikApi(s.platformRetrofit.get()));
                return new com.selvetia.casino.feature.profile.ProfileHomeViewModel(resources,
                        new profile.ProfileMenuProvider(resources, s.controlRepository.get(), new UserSharedObservable(),
                                s.brandSettingsRepository.get(), s.featureFlags.get(), s.sharedPrefs.get(), zalvovik,
                                s.profileState.get()),
                        s.brandSettingsRepository.get(), s.userDataMutableObservable.get(),
                        new account.WalletBalanceProvider(s.userDataMutableObservable.get(), s.platBalanceLiveData.get(),
                                s.sportBalanceLiveData.get()),
                        new app.pelrenix.ElroRoRepository(cdLimits()), new elroro.ElroRoStatusProvider(s.playerLimitsApi()),
                        new pricehistory.PrizeHistoryAvailability(s.brandSettingsRepository.get()), s.sharedPrefs.get(),
                        s.flavorHelper.get(), s.featureFlags.get(), s.eventDelegate.get(), s.analyticsManager.get(),
                        new transactions.PlayerTotalTransactionsUseCase(s.platformRetrofit.get().create(api2.TransactionHistoryApi.class)),
                        zalvovik, new app.quatelix.UserCategoryFlowUseCaseImpl(zalvovik, s.userDataMutableObservable.get()),
                        s.socketClient.get(), s.platformTokenLiveData.get());
            });
            // The player's personal details (ProfileActivity): the account form, the player's data and the profile choices.
            map.put(com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel.class, () -> {
                SingletonC s = singletonC;
                // One profile settings use case feeds the view model, the registration country use
                // case and the document types use case.
                usecase.GetProfileSettingsUseCase profileSettings =
                        new usecase.GetProfileSettingsUseCase(s.projectSettingsApi(), s.sharedPrefs.get());
                // The player info provider and the profile updater both hold the same cached
                // player repository.
                return new com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel(
                        new account.AccountControlsProvider(s.controlRepository.get(), s.sharedPrefs.get()),
                        new account.PlayerInfoProvider(s.playerRepository.get()), profileSettings,
                        s.brandSettingsRepository.get(), new twofactor.IsTwoFactorEnabledUseCase(s.userDataMutableObservable.get()),
                        new usecase.DormantVerificationCodeUseCase(s.platformAccountApi()),
                        new account.ProfileUpdater(s.playerRepository.get(), s.sharedPrefs.get()), s.userDataMutableObservable.get(),
                        new usecase.GetRegistrationCountryUseCase(profileSettings),
                        new usecase.GetRegistrationRegionsUseCase(s.projectSettingsApi(), s.sharedPrefs.get()),
                        new usecase.GetRegistrationCitiesUseCase(s.projectSettingsApi(), s.sharedPrefs.get()),
                        new usecase.GetDocumentsTypesUseCase(profileSettings), s.sharedPrefs.get(), s.flavorHelper.get(),
                        s.eventDelegate.get(), s.analyticsManager.get());
            });
            // Change password (ProfileActivity's ChangePassword route): the change-password form and the platform's AccountApi.
            map.put(com.selvetia.casino.feature.changepass.ChangePasswordViewModel.class, () -> {
                SingletonC s = singletonC;
                // Password changes go through the platform AccountApi; the view model also gets
                // the account manager and the session-expired LiveData.
                return new com.selvetia.casino.feature.changepass.ChangePasswordViewModel(
                        new twofactor.IsTwoFactorEnabledUseCase(s.userDataMutableObservable.get()),
                        new account.ChangePasswordControlsProvider(s.controlRepository.get(), s.sharedPrefs.get()),
                        new changepassword.ChangePasswordUseCase(s.platformAccountApi()),
                        new app.verification.SendVerificationCodeImpl(s.platformAccountApi()), s.accountManager(),
                        s.userDataMutableObservable.get(), s.sessionExpiredLiveData.get(),
                        new app.verification.VerificationSettingsImpl(
                                s.partnerGdpr(), s.brandSettingsRepository.get()),
                        s.eventDelegate.get());
            });
            // A migrated account's new password (the verification route's last page): its form without the current password.
            map.put(com.selvetia.casino.feature.garririo.dynamics.verificationsr.changepass.MigratedAccountChangePasswordViewModel.class, () -> {
                SingletonC s = singletonC;
                // The migrated account's change goes through a verification repository over the
                // platform, client and Zalvovik APIs.
                return new com.selvetia.casino.feature.garririo.dynamics.verificationsr.changepass.MigratedAccountChangePasswordViewModel(
                        new access.TwoFaPasswordUpdateUseCase(s.brandSettingsRepository.get()),
                        new account.ChangePasswordControlsProvider(s.controlRepository.get(), s.sharedPrefs.get()),
                        new account.ChangePasswordUseCase(new app.account.api.VerificationRepositoryImpl(s.platformAccountApi(),
                                s.clientApi(), s.universalNetworkModule.provideZalvovikApi(s.platformRetrofit.get()), s.sharedPrefs.get())),
                        new app.verification.SendVerificationCodeImpl(s.platformAccountApi()), s.accountManager(),
                        s.userDataMutableObservable.get(), s.sessionExpiredLiveData.get(),
                        new app.verification.VerificationSettingsImpl(s.partnerGdpr(), s.brandSettingsRepository.get()));
            });
            // Two-factor login (ProfileActivity's Security route): the partner's switch, turning it on with a code, off with the password.
            map.put(com.selvetia.casino.feature.security.twofactorauthentication.TwoFactorAuthViewModel.class, () -> {
                SingletonC s = singletonC;
                // The state provider combines a client repository, which takes the user flow, with
                // a player repository over the platform AccountApi.
                return new com.selvetia.casino.feature.security.twofactorauthentication.TwoFactorAuthViewModel(
                        new app.auth.TwoFactorLoginChecker(s.brandSettingsRepository.get(),
                                s.partnerGdpr()),
                        new app.auth.TwoFactorStateProvider(new app.data.twofactor.TwoFactorClientRepository(s.clientApi(),
                                s.userDataMutableObservable.get()), new app.data.twofactor.TwoFactorPlayerRepository(s.platformAccountApi())),
                        s.userDataMutableObservable.get());
            });
            map.put(com.selvetia.casino.feature.security.twofactor.TwoFactorGenerationViewModel.class, () -> {
                SingletonC s = singletonC;
                // One client and one player repository are shared by the key generator and the
                // code verifier.
                app.data.twofactor.TwoFactorClientRepository client =
                        new app.data.twofactor.TwoFactorClientRepository(s.clientApi(), s.userDataMutableObservable.get());
                app.data.twofactor.TwoFactorPlayerRepository player = new app.data.twofactor.TwoFactorPlayerRepository(s.platformAccountApi());
                return new com.selvetia.casino.feature.security.twofactor.TwoFactorGenerationViewModel(
                        new app.auth.TwoFactorKeyGenerator(client, player), new app.auth.TwoFactorCodeVerifier(client, player),
                        s.userDataMutableObservable.get());
            });
            // Gets the shared cheque redact LiveData and JalveDorManager2.
            map.put(ESportViewModel.class, () -> new ESportViewModel(singletonC.chequeRedactMode.get(),
                    singletonC.jalveDorManager.get()));
            map.put(MoreActivityViewModel.class, () -> new MoreActivityViewModel(singletonC.chequeRedactMode.get(),
                    singletonC.jalveDorManager.get(), singletonC.analyticsManager.get()));
            map.put(GamificationViewModel.class, () -> new GamificationViewModel(singletonC.userDataMutableObservable.get(),
                    singletonC.eventDelegate.get()));
            // The factory builds the view model, then injectJalveDorViewModel sets the manager and
            // the sport balance on it; those two fields are still unset while its constructor
            // runs.
            map.put(JalveDorViewModel.class, () -> injectJalveDorViewModel(
                    JalveDorViewModelFactory.createJalveDorViewModel(singletonC.sportAnalyticsManager.get())));
            // Same two steps for ChequeRedactViewModel, whose factory also takes a new BettingApi.
            map.put(ChequeRedactViewModel.class, () -> injectJalveDorViewModel(ChequeRedactViewModelFactory.create(
                    singletonC.sportAnalyticsManager.get(), bettingApi())));
            map.put(SelviRenViewModel.class, () -> new SelviRenViewModel(singletonC.eventDelegate.get(),
                    singletonC.analyticsManager.get(), singletonC.currencyState.get()));
            // The onboarding data store is asked of AppModuleSettings anew for each view model.
            map.put(OnBoardingViewModel.class, () -> new OnBoardingViewModel(
                    AppModuleSettings.INSTANCE.provideOnBoardingDataStore(singletonC.context()),
                    singletonC.userDataMutableObservable.get()));
            // GetPlayerDataFlowUseCase wraps a GetPlayerDataUseCase over the platform AccountApi
            // and the user flow.
            map.put(InfoViewModel.class, () -> new InfoViewModel(new GetPlayerDataFlowUseCase(new GetPlayerDataUseCase(
                    singletonC.platformAccountApi(), singletonC.userDataMutableObservable.get())),
                    singletonC.platformTokenLiveData.get(), singletonC.sharedPrefs.get(),
                    singletonC.userDataMutableObservable.get()));
            map.put(KycDocumentViewModel.class, () -> new KycDocumentViewModel(singletonC.eventDelegate.get()));
            // The KYC documents page (its groups of document types, the uploaded documents) and the CU upload page.
            map.put(com.selvetia.casino.feature.kyc.history.KycDocumentHistoryViewModel.class, () -> {
                // One KYC repository serves the list and flow sources.
                kyc.KycRepository repository = kycRepository();
                return new com.selvetia.casino.feature.kyc.history.KycDocumentHistoryViewModel(
                        new app.kyc.DocumentIndicatorSource(singletonC.brandSettingsRepository.get(),
                                new app.data.configuration.DocumentRepositoryImpl(singletonC.clientApi(), singletonC.sharedPrefs.get()),
                                singletonC.playerRepository.get()),
                        new app.kyc.DocumentListSource(repository), new app.kyc.DocumentFlowSourceImpl(repository),
                        singletonC.userDataMutableObservable.get(),
                        new app.quatelix.ZalvovikClientStatusUseCaseImpl(new app.zalvovik.ZalvovikApiImpl(
                                singletonC.universalNetworkModule.provideZalvovikApi(singletonC.platformRetrofit.get())),
                                singletonC.userDataMutableObservable.get()),
                        singletonC.flavorHelper.get());
            });
            map.put(com.selvetia.casino.feature.kyc.upload.universal.UploadUniversalDocumentViewModel.class, () -> {
                // One KYC repository for the upload, list and flow sources.
                kyc.KycRepository repository = kycRepository();
                return new com.selvetia.casino.feature.kyc.upload.universal.UploadUniversalDocumentViewModel(
                        new app.kyc.DocumentUploadSource(repository), new app.kyc.DocumentListSource(repository),
                        new app.kyc.DocumentFlowSourceImpl(repository));
            });
            // The profile's identification pages: the passport data, the service portal and the Tinkoff ID steps.
            map.put(com.selvetia.casino.feature.zalvovik.identify.IdentificationViewModel.class, () -> {
                // One Zalvovik wrapper is shared by all the identification use cases and the view
                // model.
                app.zalvovik.ZalvovikApiImpl zalvovik = new app.zalvovik.ZalvovikApiImpl(
                        singletonC.universalNetworkModule.provideZalvovikApi(singletonC.platformRetrofit.get()));
                return new com.selvetia.casino.feature.zalvovik.identify.IdentificationViewModel(
                        new app.payment.TinkoffPaymentDataSource(zalvovik), new app.quatelix.TinkoffUseCaseImpl(zalvovik),
                        new app.quatelix.IdentifyZalvovikUseCaseImpl(zalvovik), new app.quatelix.TinkoffRequestUseCase(zalvovik),
                        new app.quatelix.IdentifyToSimpleLZalvovikUseCaseImpl(zalvovik),
                        new app.quatelix.VerificationSessionUseCaseImpl(zalvovik), singletonC.userDataMutableObservable.get(), zalvovik);
            });
            map.put(PaymentViewModel.class, () -> new PaymentViewModel(singletonC.eventDelegate.get(),
                    singletonC.sessionExpiredLiveData.get()));
            map.put(UserWarningViewModel.class, () -> new UserWarningViewModel(singletonC.userDataMutableObservable.get(),
                    singletonC.flavorHelper.get()));
            // Unread notifications are read through the platform payment service.
            map.put(UnreadNotificationViewModel.class, () -> new UnreadNotificationViewModel(
                    singletonC.platformServiceModule.providePaymentService(singletonC.platformRetrofit.get())));
            map.put(TwoFactorPasswordViewModel.class, () -> new TwoFactorPasswordViewModel(singletonC.accountManager()));
            map.put(com.selvetia.casino.feature.message.ConversationViewModel.class, () -> {
                // One message repository, over the payment service and a client inbox API, serves
                // all six message use cases.
                app.messaging.MessageRepository messages = new app.messaging.MessageRepositoryImpl(
                        singletonC.platformServiceModule.providePaymentService(singletonC.platformRetrofit.get()),
                        singletonC.platformRetrofit.get().create(app.api2.ClientInboxApi.class));
                return new com.selvetia.casino.feature.message.ConversationViewModel(
                        new app.messages.GetMessageListUseCase(messages), new app.messages.GetMessagesUseCase(messages),
                        new app.messages.GetUnreadCountUseCase(messages), new app.messages.MarkMessagesUseCase(messages),
                        new app.messages.DeleteMessagesUseCase(messages), new app.messages.CreateMessageUseCase(messages),
                        new access.ComposeMessageEnabledUseCase(singletonC.brandSettingsRepository.get()));
            });
            // The footer menu builder gets resources over the application context, the control
            // repository, prefs and the flavor helper.
            map.put(com.selvetia.casino.feature.information.CVInformationViewModel.class,
                    () -> new com.selvetia.casino.feature.information.CVInformationViewModel(
                            new app.menu.FooterMenuBuilder(new ResourceProviderImpl(singletonC.context()),
                                    singletonC.controlRepository.get(), singletonC.sharedPrefs.get(), singletonC.flavorHelper.get()),
                            singletonC.sharedPrefs.get(), singletonC.userDataMutableObservable.get(), singletonC.eventDelegate.get()));
            map.put(com.selvetia.casino.feature.notifications.history.NotificationHistoryViewModel.class, () -> {
                // One notification history repository serves the loader and both queries.
                notifications.ContentRepository notifications = new notifications.NotificationHistoryRepository(
                        singletonC.clientApi(), singletonC.userDataMutableObservable.get());
                return new com.selvetia.casino.feature.notifications.history.NotificationHistoryViewModel(
                        // Kotlin writes the loader's supertype with Flow<? extends PagingData<...>>, so it is handed on raw.
                        (app.content.SuspendLoader) new app.content.ContentLoaderImpl(notifications), new app.content.ContentQueryImpl(notifications),
                        new app.content.ContentByIdQueryImpl(notifications));
            });
            // The terms view model gets agreements over the platform AccountApi and a status
            // checker and session clearer that share the cached player repository.
            map.put(com.selvetia.casino.feature.termsandconditions.TermsAndConditionsViewModel.class,
                    () -> new com.selvetia.casino.feature.termsandconditions.TermsAndConditionsViewModel(
                            new app.consent.RemoteAgreementRepository(singletonC.platformAccountApi()),
                            new app.consent.AgreementStatusChecker(singletonC.brandSettingsRepository.get(),
                                    singletonC.playerRepository.get(), new app.user.UserSharedObservable()),
                            new account.PlayerSessionClearer(singletonC.playerRepository.get()),
                            singletonC.dialogManager.get(), singletonC.sharedPrefs.get()));
            // The business rules that a login triggers (NavigationActivity), read from the back end's rules.
            map.put(com.selvetia.casino.feature.rules.BusinessRulesViewModel.class, () -> {
                // One rules repository is shared by the action resolver and the dialog flow.
                app.businessrules.BusinessRulesRepo rules = businessRulesRepo();
                return new com.selvetia.casino.feature.rules.BusinessRulesViewModel(
                        new app.businessrules2.RuleActionResolver(rules, singletonC.userDataMutableObservable.get()),
                        new app.businessrules2.BusinessRulesDialogFlow(rules), singletonC.dialogManager.get());
            });
            // A rule's popup (BusinessRuleBottomSheetDialog): its "don't show again" switch.
            map.put(com.selvetia.casino.feature.rules.BusinessRulesDialogViewModel.class,
                    () -> new com.selvetia.casino.feature.rules.BusinessRulesDialogViewModel(
                            new app.businessrules2.BusinessRulesUpdater(businessRulesRepo())));
            // Kotlin writes the provider's supertype as FlowProvider<List<? extends BetLimitOption>>, so it is
            // handed on raw.
            map.put(SecurityHomeViewModel.class, () -> new SecurityHomeViewModel(singletonC.eventDelegate.get(),
                    (access.FlowProvider) new SecurityMenuProvider(singletonC.brandSettingsRepository.get(),
                            new ResourceProviderImpl(singletonC.context()))));
            // Complaint history goes through the platform AccountApi.
            map.put(ComplaintsHistoryViewModel.class, () -> new ComplaintsHistoryViewModel(
                    new GetComplaintsHistoryUseCase(singletonC.platformAccountApi())));
            // Submission goes through a complaints form submitter over the platform AccountApi;
            // the view model also gets the captcha use case and player info.
            map.put(com.selvetia.casino.feature.complaints.ComplaintsViewModel.class,
                    () -> new com.selvetia.casino.feature.complaints.ComplaintsViewModel(
                            singletonC.userDataMutableObservable.get(), captchaUseCase(),
                            new account.PlayerInfoProvider(singletonC.playerRepository.get()),
                            new usecase.SendComplaintsUseCase(new app.settings.usecase.ComplaintsFormSubmitter(
                                    new app.complaints.data.ComplaintsRepositoryImpl(singletonC.platformAccountApi()))),
                            singletonC.eventDelegate.get()));
            // BriraVex gets a new login builder flow, a footer use case and the account manager.
            map.put(com.selvetia.casino.feature.briravex.BriraVexWebViewModel.class,
                    () -> new com.selvetia.casino.feature.briravex.BriraVexWebViewModel(singletonC.platformTokenLiveData.get(),
                            singletonC.sharedPrefs.get(), singletonC.userDataMutableObservable.get(),
                            new account.PlayerInfoProvider(singletonC.playerRepository.get()), singletonC.loginBuilderFlow(),
                            singletonC.flavorHelper.get(),
                            new com.selvetia.casino.domain.usecases.footer.FooterUseCaseImpl(singletonC.brandSettingsRepository.get(),
                                    singletonC.controlRepository.get(), new UserSharedObservable()),
                            singletonC.accountManager()));
            map.put(com.selvetia.casino.feature.cashbackrequest.CashbackRequestViewModel.class, () -> {
                // One cashback repository for both flow providers.
                app.cashback2.SessionLoader cashback = new app.cashback2.CashbackRepositoryImpl(
                        singletonC.universalNetworkModule.provideCashbackApi(singletonC.platformRetrofit.get()));
                return new com.selvetia.casino.feature.cashbackrequest.CashbackRequestViewModel(
                        new cashback2.CashbackStateFlowProvider(cashback), new cashback2.CashbackRequestFlowProvider(cashback));
            });
            map.put(com.selvetia.casino.feature.articles.details.ArticleDetailsViewModel.class,
                    () -> new com.selvetia.casino.feature.articles.details.ArticleDetailsViewModel(
                            new app.menu.ArticlesFlowProvider(singletonC.articlesRepository(), singletonC.brandSettingsRepository.get()),
                            singletonC.sharedPrefs.get()));
            map.put(NotificationSettingsViewModel.class, this::notificationSettingsViewModel);
            // The view model shares the platform token with the login builder flow it gets.
            map.put(com.selvetia.app.application.webview.UserCredentialViewModel.class,
                    () -> new com.selvetia.app.application.webview.UserCredentialViewModel(singletonC.loginBuilderFlow(),
                            singletonC.platformTokenLiveData.get(), singletonC.sharedPrefs.get()));
            map.put(com.selvetia.casino.feature.briravex.casinotournament.CasinoTournamentViewModel.class,
                    () -> new com.selvetia.casino.feature.briravex.casinotournament.CasinoTournamentViewModel(
                            singletonC.sharedPrefs.get(), singletonC.loginBuilderFlow(),
                            singletonC.userDataMutableObservable.get(), singletonC.platformTokenLiveData.get(),
                            singletonC.eventDelegate.get(), new ResourceProviderImpl(singletonC.context())));
            map.put(com.selvetia.casino.feature.payment.withdrawal.WithdrawalViewModel.class,
                    () -> new com.selvetia.casino.feature.payment.withdrawal.WithdrawalViewModel(
                            singletonC.platformTokenLiveData.get(), singletonC.sharedPrefs.get(),
                            singletonC.loginBuilderFlow(), singletonC.userDataMutableObservable.get()));
            map.put(com.selvetia.casino.feature.payment.details.PaymentDetailsViewModel.class, () -> {
                // The payment repository feeds the page flow; the item flow reads a separate
                // payment history repository over the payment history API.
                app.data.LongIdRepository payments = singletonC.paymentRepository();
                return new com.selvetia.casino.feature.payment.details.PaymentDetailsViewModel(
                        new app.usecase.ItemFlowUseCaseImpl(new app.fetch.PaymentHistoryRepository(singletonC.paymentHistoryApi())),
                        new app.usecase.PageFlowUseCaseImpl(payments));
            });
            // Both game history view models get new CD and CU history repositories per request.
            map.put(com.selvetia.casino.feature.game.history.GameHistoryViewModel.class,
                    () -> new com.selvetia.casino.feature.game.history.GameHistoryViewModel(
                            new app.menu.ParentComponent(cdGameHistory(), cuGameHistory()), singletonC.eventDelegate.get()));
            map.put(com.selvetia.casino.feature.game.history.details.GameHistoryDetailsViewModel.class,
                    () -> new com.selvetia.casino.feature.game.history.details.GameHistoryDetailsViewModel(
                            new app.menu.GameButtons(cdGameHistory(), cuGameHistory())));
            map.put(com.selvetia.casino.feature.livechat.LiveChatViewModel.class,
                    () -> new com.selvetia.casino.feature.livechat.LiveChatViewModel(singletonC.platformTokenLiveData.get(),
                            singletonC.sharedPrefs.get(), singletonC.userDataMutableObservable.get(),
                            new account.PlayerInfoProvider(singletonC.playerRepository.get())));
            map.put(com.selvetia.casino.feature.selritia.SelriTiaViewModel.class,
                    () -> new com.selvetia.casino.feature.selritia.SelriTiaViewModel(singletonC.userDataMutableObservable.get(),
                            new account.SelriTiaUseCase(new app.bookcall.BookCallUseCaseImpl(singletonC.clientApi()))));
            // The cash-out view model gets a new cash-out service over the shared bet counts.
            map.put(com.selvetia.app.application.dravenor.cashout.CashOutViewModel.class,
                    () -> new com.selvetia.app.application.dravenor.cashout.CashOutViewModel(singletonC.cashOutService(),
                            singletonC.userDataMutableObservable.get(), singletonC.sportAnalyticsManager.get(),
                            singletonC.sharedPrefs.get()));
            map.put(com.selvetia.app.application.sports.SportsViewModel.class, () -> {
                // The feed service is asked for once and shared by the leagues source, the
                // tournament groups source and the view model.
                com.selvetia.app.api.remote.service.suspend.LorveBexService feed = singletonC.feedService();
                return new com.selvetia.app.application.sports.SportsViewModel(
                        new app.leagues.ValraRoRemoteSource(new app.prematch.leagues.PreMatchLeaguesRepository(feed)),
                        new app.tournament.TournamentGroupsDataSource(new lk.TournamentGroupsRemoteSource(feed),
                                singletonC.sharedPrefs.get()),
                        singletonC.jalveDorManager.get(),
                        new com.selvetia.casino.domain.usecases.footer.FooterUseCaseImpl(singletonC.brandSettingsRepository.get(),
                                singletonC.controlRepository.get(), new UserSharedObservable()),
                        feed, singletonC.favoriteTournaments.get());
            });
            // A championship's matches (SportMatchesMainFragment, its pages and its outrights).
            map.put(com.selvetia.app.application.sports.matches.SportMainMatchesViewModel.class,
                    () -> new com.selvetia.app.application.sports.matches.SportMainMatchesViewModel(singletonC.favoriteTournaments.get()));
            // The plain and bonus main matches view models both get only the shared favourite
            // tournaments store.
            map.put(com.selvetia.app.application.sports.matches.BonusSportMainMatchesViewModel.class,
                    () -> new com.selvetia.app.application.sports.matches.BonusSportMainMatchesViewModel(singletonC.favoriteTournaments.get()));
            // The matches view model gets the shared favourite tournaments and a new favourite
            // match id store.
            map.put(com.selvetia.app.application.sports.matches.SportMatchesViewModel.class,
                    () -> new com.selvetia.app.application.sports.matches.SportMatchesViewModel(singletonC.favoriteTournaments.get(),
                            singletonC.favoriteMatchIds()));
            map.put(com.selvetia.app.application.sports.sportchampionship.SportChampionshipsViewModel.class, () -> {
                // One feed service, but favoriteMatchIds() is called twice, so the period filter
                // and the view model each hold their own EventIdsStore.
                com.selvetia.app.api.remote.service.suspend.LorveBexService feed = singletonC.feedService();
                return new com.selvetia.app.application.sports.sportchampionship.SportChampionshipsViewModel(
                        new app.leagues.ValraRoRemoteSource(new app.prematch.leagues.PreMatchLeaguesRepository(feed)),
                        new app.data.source.MatchPeriodFilter(new app.prematch.LorveBexRepository(feed), singletonC.favoriteMatchIds()),
                        singletonC.jalveDorManager.get(), singletonC.onboardingManager.get(), singletonC.favoriteTournaments.get(),
                        singletonC.favoriteMatchIds(), singletonC.sharedPrefs.get(), singletonC.userDataMutableObservable.get());
            });
            // MixedSportSharedViewModel has a no-argument constructor, referenced directly.
            map.put(com.selvetia.app.application.mixedsports.MixedSportSharedViewModel.class,
                    com.selvetia.app.application.mixedsports.MixedSportSharedViewModel::new);
            // The live championships view model gets a footer use case, the favourites and a live
            // feed API.
            map.put(com.selvetia.app.application.live.championship.LiveChampionshipsViewModel.class,
                    () -> new com.selvetia.app.application.live.championship.LiveChampionshipsViewModel(
                            new com.selvetia.casino.domain.usecases.footer.FooterUseCaseImpl(singletonC.brandSettingsRepository.get(),
                                    singletonC.controlRepository.get(), new UserSharedObservable()),
                            singletonC.favoriteTournaments.get(), singletonC.favoriteMatchIds(),
                            ServiceModule.INSTANCE.provideLiveFeedApi(singletonC.sportRetrofit.get())));
            map.put(com.selvetia.app.application.esport.live.viewmodel.ESportLiveNewViewModel.class,
                    () -> new com.selvetia.app.application.esport.live.viewmodel.ESportLiveNewViewModel(
                            singletonC.favoriteMatchIds(), singletonC.analyticsManager.get()));
            map.put(com.selvetia.app.application.sports.aiseeall.SportAiViewModel.class, () -> {
                // One feed service is shared by the tournament groups source and the view model.
                com.selvetia.app.api.remote.service.suspend.LorveBexService feed = singletonC.feedService();
                return new com.selvetia.app.application.sports.aiseeall.SportAiViewModel(new app.tournament.TournamentGroupsDataSource(
                        new lk.TournamentGroupsRemoteSource(feed), singletonC.sharedPrefs.get()), feed);
            });
            // Match details: the match's view model, its market pages' and its bet builder's.
            map.put(com.selvetia.app.application.details.LiveMatchDetailsViewModel.class, () -> {
                // Built through LiveMatchDetailsViewModelFactory with a repeat-bet repository,
                // event cards, a favourite teams store over the sport account API, and the shared
                // manager, cheque redact LiveData and favourites.
                com.selvetia.app.application.details.LiveMatchDetailsViewModel model =
                        com.selvetia.app.application.details.LiveMatchDetailsViewModelFactory.create(new UserSharedObservable(),
                            new app.dravenor.repository.RepeatBetRepository(new api.CouponRepository(
                                    bettingApi())),
                            new usecase.EventCardsRepository(singletonC.commonApi(), singletonC.jalveDorManager.get()),
                            singletonC.telvaViaData.get(),
                            new app.quatalio.FavoriteTeamsStore(new app.feed2.FeedServiceWrapper(singletonC.sportAccountApi()),
                                    singletonC.favoriteTeamList.get()),
                            singletonC.jalveDorManager.get(), singletonC.chequeRedactMode.get(), singletonC.sportAccountApi(),
                            singletonC.feedService(), singletonC.favoriteTournaments.get(), singletonC.favoriteMatchIds());
                // The onboarding manager is set after the factory returns, so it is absent during
                // construction; the model is returned only once it is set.
                com.selvetia.app.application.details.LiveMatchDetailsViewModelInjector.injectOnboardingManager(model,
                        singletonC.onboardingManager.get());
                return model;
            });
            map.put(com.selvetia.app.application.onboarding.bottomsheet.viewmodel.OnBoardingBottomSheetDialogViewModel.class, () -> {
                // One onboarding repository fills both constructor roles.
                onboarding.OnboardingRepository onboarding = new onboarding.OnboardingRepository(singletonC.onboardingManager.get());
                return new com.selvetia.app.application.onboarding.bottomsheet.viewmodel.OnBoardingBottomSheetDialogViewModel(
                        onboarding, onboarding);
            });
            map.put(com.selvetia.app.application.details.periods.MatchDetailsKotlinViewModel.class,
                    () -> new com.selvetia.app.application.details.periods.MatchDetailsKotlinViewModel(
                            new com.selvetia.casino.domain.usecases.footer.FooterUseCaseImpl(singletonC.brandSettingsRepository.get(),
                                    singletonC.controlRepository.get(), new UserSharedObservable())));
            // PellaDex gets stakes over the common API, the shared prefs and the manager.
            map.put(com.selvetia.app.application.details.pelladex.PellaDexViewModel.class,
                    () -> new com.selvetia.app.application.details.pelladex.PellaDexViewModel(
                            new app.belvevel.PellaDexStakesRepository(singletonC.commonApi()), singletonC.sharedPrefs.get(),
                            singletonC.jalveDorManager.get()));
            map.put(com.selvetia.app.application.esport.esports.viewmodel.ESportChampionshipsViewModel.class,
                    () -> new com.selvetia.app.application.esport.esports.viewmodel.ESportChampionshipsViewModel(
                            singletonC.jalveDorManager.get(), singletonC.favoriteTournaments.get(), singletonC.analyticsManager.get()));
            map.put(com.selvetia.app.application.esport.esports.gamepage.ESportGamePageViewModel.class,
                    () -> new com.selvetia.app.application.esport.esports.gamepage.ESportGamePageViewModel(
                            singletonC.favoriteTournaments.get(), singletonC.favoriteMatchIds()));
            map.put(com.selvetia.app.application.results.ResultsViewModel.class,
                    () -> new com.selvetia.app.application.results.ResultsViewModel(singletonC.feedService()));
            map.put(com.selvetia.app.application.search.SearchViewModel.class, () -> {
                // One feed service, wrapped in one LorveBex repository that both the primary and
                // secondary sources read.
                com.selvetia.app.api.remote.service.suspend.LorveBexService feed = singletonC.feedService();
                app.network.source.LorveBexRepository search = new app.network.source.LorveBexRepository(feed);
                return new com.selvetia.app.application.search.SearchViewModel(
                        new app.leagues.ValraRoRemoteSource(new app.prematch.leagues.PreMatchLeaguesRepository(feed)),
                        new prematch.feed.LorveBexPrimarySource(search), new prematch.feed.LorveBexSecondarySource(search),
                        new topmatch.TopMatchOfTheDayUseCase(), singletonC.favoriteTournaments.get(), singletonC.favoriteMatchIds(),
                        singletonC.sharedPrefs.get());
            });
            // A new favourite teams store over the sport account API, holding the same favourite
            // team id list as the main app bar.
            map.put(com.selvetia.app.application.favorites.FavoriteMatchesViewModel.class,
                    () -> new com.selvetia.app.application.favorites.FavoriteMatchesViewModel(singletonC.userDataMutableObservable.get(),
                            new app.quatalio.FavoriteTeamsStore(new app.feed2.FeedServiceWrapper(singletonC.sportAccountApi()),
                                    singletonC.favoriteTeamList.get()),
                            singletonC.favoriteTournaments.get(), singletonC.favoriteMatchIds(),
                            singletonC.analyticsManager.get()));
            // A favourite team's page: its matches (the team's calls) and the favourite matches among them.
            map.put(com.selvetia.app.application.favorites.favoriteteamdetail.FavoriteTeamDetailViewModel.class,
                    () -> new com.selvetia.app.application.favorites.favoriteteamdetail.FavoriteTeamDetailViewModel(
                            new app.quatalio.FavoriteTeamsStore(new app.feed2.FeedServiceWrapper(singletonC.sportAccountApi()),
                                    singletonC.favoriteTeamList.get()),
                            singletonC.favoriteMatchIds(), singletonC.telvaViaData.get(), singletonC.sharedPrefs.get()));
            // The sport tournament's rebuy: the player's sport balance, its refresh and the tournaments' account calls.
            map.put(com.selvetia.app.application.sporttournament.rebuy.SportTournamentReBuyViewModel.class,
                    () -> new com.selvetia.app.application.sporttournament.rebuy.SportTournamentReBuyViewModel(
                            singletonC.sportBalanceLiveData.get(), singletonC.balanceWorker.get(), singletonC.sportAccountApi()));
            // The sport tournaments page: the current tournament, its daily and monthly boards, upcoming, finished, winners.
            map.put(com.selvetia.app.application.sporttournament.tournamentmain.SportTournamentMainViewModel.class,
                    () -> new com.selvetia.app.application.sporttournament.tournamentmain.SportTournamentMainViewModel(
                            singletonC.sportBalanceLiveData.get(), singletonC.balanceWorker.get(),
                            singletonC.userDataMutableObservable.get(), singletonC.sportAccountApi()));
            // The bet race's details page: joining it, and its conditions and leaderboard.
            map.put(com.selvetia.app.application.mivolia.MivoLiaCurrentFragmentViewModel.class,
                    () -> new com.selvetia.app.application.mivolia.MivoLiaCurrentFragmentViewModel(
                            new app.mivolia.data.MivoLiaTournamentsRepositoryImpl(new app.mivolia.repository.MivoLiaRepository(
                                    singletonC.sportAccountApi(), ServiceModule.INSTANCE.provideBetOrderApi(singletonC.sportRetrofit.get())))));
            // The bet race's main page: its current, upcoming and finished races and the player's winnings.
            map.put(com.selvetia.app.application.mivolia.MivoLiaMainViewModel.class,
                    () -> new com.selvetia.app.application.mivolia.MivoLiaMainViewModel(singletonC.sportAccountApi(),
                            new app.mivolia.data.MivoLiaTournamentsRepositoryImpl(new app.mivolia.repository.MivoLiaRepository(
                                    singletonC.sportAccountApi(), ServiceModule.INSTANCE.provideBetOrderApi(singletonC.sportRetrofit.get()))),
                            singletonC.sportBalanceLiveData.get()));
            // The predictions' conditions, leaderboard and standings pages, over the prediction promo calls.
            map.put(com.selvetia.app.application.groupstage.conditions.GroupStageConditionsViewModel.class,
                    () -> new com.selvetia.app.application.groupstage.conditions.GroupStageConditionsViewModel(singletonC.predictions()));
            map.put(com.selvetia.app.application.groupstage.leaderboard.GroupStageLeaderboardViewModel.class,
                    () -> new com.selvetia.app.application.groupstage.leaderboard.GroupStageLeaderboardViewModel(
                            singletonC.predictions(), singletonC.userDataMutableObservable.get()));
            map.put(com.selvetia.app.application.groupstage.standings.GroupStageStandingsViewModel.class,
                    () -> new com.selvetia.app.application.groupstage.standings.GroupStageStandingsViewModel(singletonC.predictions()));
            map.put(com.selvetia.app.application.groupstage.group.GroupStageGroupsViewModel.class,
                    () -> new com.selvetia.app.application.groupstage.group.GroupStageGroupsViewModel(singletonC.predictions()));
            map.put(com.selvetia.app.application.mivolia.betracedetails.MivoLiaDetailsViewModel.class,
                    () -> new com.selvetia.app.application.mivolia.betracedetails.MivoLiaDetailsViewModel(
                            singletonC.sportAccountApi(), new UserSharedObservable()));
            // My bets (the bets tab): the order history, the repeat of a placed bet, cash-out; the tab's date range.
            map.put(com.selvetia.app.application.dravenor.viewmodels.DraveNorViewModel.class, () -> {
                // This cash-out repository feeds only the auto cash-out status source;
                // cashOutService() builds a second repository of its own.
                app.cashout2.CashOutRepository cashOuts = new app.cashout2.CashoutRepositoryImpl(
                        ServiceModule.INSTANCE.providePredictionPromoApi(singletonC.sportRetrofit.get()), singletonC.sportAccountApi());
                return new com.selvetia.app.application.dravenor.viewmodels.DraveNorViewModel(
                        new app.dravenor.repository.DraveNorRepository(new api.DraveNorRepository(singletonC.sharedPrefs.get(),
                                ServiceModule.INSTANCE.provideBetOrderApi(singletonC.sportRetrofit.get()))),
                        new app.dravenor.repository.RepeatBetRepository(new api.CouponRepository(
                                bettingApi())),
                        singletonC.sportAnalyticsManager.get(), singletonC.activeBetCounts.get(), singletonC.jalveDorManager.get(),
                        singletonC.cashOutService(), new app.cashout3.AutoCashOutStatusSource(cashOuts), singletonC.balanceWorker.get());
            });
            // A bet's details (my bets' row): the bet and its stakes, its repeat, QR and cash-out.
            map.put(com.selvetia.app.application.minetia.viewmodels.MyBetDetailViewModel.class,
                    () -> new com.selvetia.app.application.minetia.viewmodels.MyBetDetailViewModel(
                            new dravenor.DraveNorDetailsUseCaseImpl(singletonC.sharedPrefs.get(),
                                    ServiceModule.INSTANCE.provideBetOrderApi(singletonC.sportRetrofit.get())),
                            new app.dravenor.repository.RepeatBetRepository(new api.CouponRepository(
                                    bettingApi())),
                            new app.dravenor.repository.VerifyBetQrRepositoryImpl(new api.QrRepository(
                                    ServiceModule.INSTANCE.provideRawResponseApi(singletonC.sportRetrofit.get()))),
                            singletonC.sportAnalyticsManager.get(), singletonC.activeBetCounts.get(), singletonC.jalveDorManager.get(),
                            singletonC.cashOutService(), singletonC.userDataMutableObservable.get(), singletonC.balanceWorker.get(),
                            new app.cashout3.AutoCashOutStatusSource(new app.cashout2.CashoutRepositoryImpl(
                                    ServiceModule.INSTANCE.providePredictionPromoApi(singletonC.sportRetrofit.get()), singletonC.sportAccountApi())),
                            singletonC.flavorHelper.get()));
            // Unseen popups are read through the sport account API.
            map.put(com.selvetia.app.application.dravenor.viewmodels.BetsViewModel.class,
                    () -> new com.selvetia.app.application.dravenor.viewmodels.BetsViewModel(new app.sports.api2.UnseenPopupsRepositoryImpl(
                            new app.sports.api2.AccountUnseenPopupsService(singletonC.sportAccountApi())), singletonC.flavorHelper.get()));
            // Game launch: by id (CD Game/Launch, CU Product/Launch*V1), by name (CU launch by key) and by url.
            map.put(com.selvetia.casino.feature.game.launcher.GameLauncherViewModel.class, () -> {
                // One CU game launcher is shared by the launch repository and the game launcher.
                game.launch.GameLauncherImpl cuLaunch = new game.launch.GameLauncherImpl(
                        singletonC.universalNetworkModule.provideGameLaunchApi(singletonC.platformRetrofit.get()),
                        singletonC.userDataMutableObservable.get());
                return new com.selvetia.casino.feature.game.launcher.GameLauncherViewModel(
                        new lobby.LaunchGameRepositoryImpl(new game.launch.GameLaunchServiceImpl(
                                singletonC.platformServiceModule.provideStaticContentService(singletonC.platformRetrofit.get())),
                                cuLaunch, singletonC.retrofitConfig.get()),
                        new lobby.GameLauncher(cuLaunch), singletonC.userDataMutableObservable.get(),
                        new lobby.GameByUrlFlow(new app.casino.api.LobbyGamesRepository(singletonC.lobbyApi(),
                                singletonC.userDataMutableObservable.get(), singletonC.sharedPrefs.get())));
            });
            // GameActivity: the game launched from the intent's "launch_game", and the player's limit notices.
            map.put(com.selvetia.app.application.casino.game.GameActivityViewModel.class,
                    () -> new com.selvetia.app.application.casino.game.GameActivityViewModel(savedStateHandle,
                            singletonC.sharedPrefs.get(), new lobby.LaunchGameRepositoryImpl(
                                    new game.launch.GameLaunchServiceImpl(singletonC.platformServiceModule
                                            .provideStaticContentService(singletonC.platformRetrofit.get())),
                                    new game.launch.GameLauncherImpl(singletonC.universalNetworkModule
                                            .provideGameLaunchApi(singletonC.platformRetrofit.get()),
                                            singletonC.userDataMutableObservable.get()),
                                    singletonC.retrofitConfig.get()),
                            singletonC.analyticsManager.get(), singletonC.eventDelegate.get(),
                            singletonC.userDataMutableObservable.get(), singletonC.flavorHelper.get()));
            // Gets the shared EvneTo wrapper, the same object the sign-in view model holds.
            map.put(com.selvetia.app.application.evneTo.ui.EvneToEventsViewModel.class,
                    () -> new com.selvetia.app.application.evneTo.ui.EvneToEventsViewModel(singletonC.evneToService.get(),
                            singletonC.userDataMutableObservable.get(), singletonC.platBalanceLiveData.get(),
                            singletonC.analyticsManager.get()));
            // The landing's match widgets; the feed service is set on each after construction.
            map.put(com.selvetia.app.application.landing.ui.matches.top.viewmodels.LandingTopPreMatchesWidgetViewModel.class, () -> {
                // The feed service is fetched once and goes into the pre-match adapter, the top
                // sport source and, after construction, setLorveBexService.
                com.selvetia.app.api.remote.service.suspend.LorveBexService feed = singletonC.feedService();
                com.selvetia.app.application.landing.ui.matches.top.viewmodels.LandingTopPreMatchesWidgetViewModel vm =
                        new com.selvetia.app.application.landing.ui.matches.top.viewmodels.LandingTopPreMatchesWidgetViewModel(
                                new app.network.request.PreMatchListAdapter(new app.network.source.LorveBexRepository(feed)),
                                singletonC.userDataMutableObservable.get(), singletonC.telvaViaData.get(),
                                singletonC.sharedPrefs.get(),
                                new app.sports.api.TopSportDataSourceImpl(new lorvebex.LorveBexSourceImpl(feed)));
                // Set after construction; the view model is returned only once the feed service is
                // set.
                vm.setLorveBexService(feed);
                return vm;
            });
            map.put(com.selvetia.app.application.landing.ui.matches.live.list.viewmodels.LandingLiveMatchesWidgetViewModel.class, () -> {
                // One landing feed repository backs both the flow source and the list adapter.
                app.landing.LandingFeedRepository feed = singletonC.landingFeedRepository();
                com.selvetia.app.application.landing.ui.matches.live.list.viewmodels.LandingLiveMatchesWidgetViewModel vm =
                        app.landing3.LandingLiveMatchesViewModelFactory.create(new app.network.request.LiveFeedFlowSource(feed),
                                new app.network.request.LiveFeedListAdapter(feed), singletonC.telvaViaData.get(),
                                singletonC.userDataMutableObservable.get(), singletonC.sharedPrefs.get());
                // A second, separate feed service is injected after the factory returns.
                app.landing3.LandingLiveMatchesInjector.injectService(vm, singletonC.feedService());
                return vm;
            });
            map.put(com.selvetia.app.application.landing.ui.matches.mix.viewmodel.LandingCalviDexWidgetViewModel.class, () -> {
                com.selvetia.app.application.landing.ui.matches.mix.viewmodel.LandingCalviDexWidgetViewModel vm =
                        new com.selvetia.app.application.landing.ui.matches.mix.viewmodel.LandingCalviDexWidgetViewModel(
                                new app.network.request.LiveFeedSearchAdapter(singletonC.landingFeedRepository()),
                                singletonC.userDataMutableObservable.get(), singletonC.telvaViaData.get(),
                                singletonC.sharedPrefs.get());
                // The feed service set after construction is a new one, separate from the landing
                // feed repository's.
                vm.setLorveBexService(singletonC.feedService());
                return vm;
            });
            // The countdown view model gets the shared configs and a new load-finished provider.
            map.put(com.selvetia.casino.feature.countdown.viewmodel.PelveTecViewModel.class,
                    () -> new com.selvetia.casino.feature.countdown.viewmodel.PelveTecViewModel(
                            singletonC.countDownConfigs.get(), new app.countdown.EventsLoadFinishedProvider()));
            // Promo codes go through one repository over new CD and CU bonus sources.
            map.put(com.selvetia.casino.feature.promo.PromoCodeViewModel.class,
                    () -> new com.selvetia.casino.feature.promo.PromoCodeViewModel(
                            new app.bonus.PromoBonusRepositoryImpl(cdBonuses(), cuBonuses()),
                            singletonC.analyticsManager.get(), singletonC.flavorHelper.get()));
            map.put(com.selvetia.casino.feature.bonus.CUBonusViewModel.class, this::cuBonusViewModel);
            map.put(com.selvetia.casino.feature.campaign.CampaignViewModel.class, () -> {
                // One campaign repository serves both flow sets.
                app.data.campaign.CampaignRepository campaigns = campaignRepository();
                return new com.selvetia.casino.feature.campaign.CampaignViewModel(new campaign.CampaignListFlows(campaigns),
                        new campaign.CampaignChangesFlows(campaigns));
            });
            map.put(com.selvetia.casino.feature.campaign.details.CampaignDetailsViewModel.class, () -> {
                // One campaign repository for the details and the changes flows.
                app.data.campaign.CampaignRepository campaigns = campaignRepository();
                return new com.selvetia.casino.feature.campaign.details.CampaignDetailsViewModel(
                        new campaign.CampaignDetailsFlows(campaigns), new campaign.CampaignChangesFlows(campaigns));
            });
            // The promotions (MoreActivity's Promotions route, the selviren tabs) and their highlights.
            map.put(com.selvetia.casino.feature.promotions.PromotionViewModel.class, () -> {
                SingletonC s = singletonC;
                // One CD and one CU promotions repository are shared by the service, the feed
                // source and the category loader; the flow source takes the CD one alone.
                promotion.data.CasinoDataRepository cd = cdPromotions();
                promotion.data.CuPromotionsRepository cu = cuPromotions();
                return new com.selvetia.casino.feature.promotions.PromotionViewModel(new promotions2.PromotionsServiceImpl(cd, cu,
                        s.brandSettingsRepository.get(), s.sharedPrefs.get(), s.retrofitConfig.get(), s.userDataMutableObservable.get()),
                        promotionFeedSource(cd, cu), new promotions2.PromotionCategoryLoaderImpl(cd, cu, s.sharedPrefs.get()),
                        s.analyticsManager.get(), s.userDataMutableObservable.get(), s.eventDelegate.get(),
                        new promotions2.PromotionsFlowSourceImpl(cd));
            });
            map.put(com.selvetia.casino.feature.promotions.highlights.PromotionHighlightViewModel.class, () -> {
                SingletonC s = singletonC;
                // One CD promotions repository for the category feed and the flow source.
                promotion.data.CasinoDataRepository cd = cdPromotions();
                return new com.selvetia.casino.feature.promotions.highlights.PromotionHighlightViewModel(
                        new promotions2.CategoryFeedSource(cd, s.sharedPrefs.get(), s.retrofitConfig.get(), s.userDataMutableObservable.get()),
                        s.userDataMutableObservable.get(), new promotions2.PromotionsFlowSourceImpl(cd));
            });
            // Both code use cases go through the client API; verification settings come over a new
            // partner GDPR repository.
            map.put(com.selvetia.casino.feature.garririo.dynamics.verificationsr.AccountVerificationSrViewModel.class,
                    () -> new com.selvetia.casino.feature.garririo.dynamics.verificationsr.AccountVerificationSrViewModel(
                            new app.pelrenix.ClientMessageCodeUseCase(singletonC.clientApi()),
                            new app.pelrenix.GetVerifyClientMessageCodeUseCase(singletonC.clientApi()),
                            singletonC.userDataMutableObservable.get(), new app.verification.VerificationSettingsImpl(
                                    singletonC.partnerGdpr(),
                                    singletonC.brandSettingsRepository.get())));
            map.put(com.selvetia.casino.feature.verify.required.ForceVerificationViewModel.class,
                    () -> new com.selvetia.casino.feature.verify.required.ForceVerificationViewModel(
                            singletonC.userDataMutableObservable.get()));
            // The last ten minutes' bets read a new feed service.
            map.put(com.selvetia.app.application.home.lasttenminutebets.LastTenMinuteBetsViewModel.class,
                    () -> new com.selvetia.app.application.home.lasttenminutebets.LastTenMinuteBetsViewModel(
                            singletonC.feedService()));
            map.put(com.selvetia.app.application.home.sport.HomeSportViewModel.class,
                    () -> new com.selvetia.app.application.home.sport.HomeSportViewModel(singletonC.feedService()));
            // The home tab (HomeFragment): its own view model, the top bar's, the multi bets of the day's
            // and the bet type's.
            map.put(com.selvetia.app.application.home.viewmodel.HomeViewModel.class, () -> {
                // The feed service and the sport Retrofit are each asked for once; the jackpot API
                // is created straight from that Retrofit.
                com.selvetia.app.api.remote.service.suspend.LorveBexService feed = singletonC.feedService();
                Retrofit retrofit = singletonC.sportRetrofit.get();
                return new com.selvetia.app.application.home.viewmodel.HomeViewModel(singletonC.jalveDorManager.get(),
                        singletonC.flavorHelper.get(), singletonC.featureFlags.get(),
                        new app.leagues.ValraRoRemoteSource(new app.prematch.leagues.PreMatchLeaguesRepository(feed)),
                        new promotions.GarneBexSource(singletonC.sportAccountApi()), singletonC.analyticsManager.get(),
                        new com.selvetia.casino.domain.usecases.footer.FooterUseCaseImpl(singletonC.brandSettingsRepository.get(),
                                singletonC.controlRepository.get(), new UserSharedObservable()),
                        retrofit.create(sport.api.service.JackpotApi.class), feed, ServiceModule.INSTANCE.provideLiveFeedApi(retrofit),
                        new app.sports.api.TopSportDataSourceImpl(new lorvebex.LorveBexSourceImpl(feed)),
                        new app.menu.ArticlesFlowProvider(singletonC.articlesRepository(), singletonC.brandSettingsRepository.get()),
                        singletonC.userDataMutableObservable.get());
            });
            // The top nav bar use case and the view model both get the shared sport balance.
            map.put(com.selvetia.app.application.home.topnavbar.TopNavBarViewModel.class,
                    () -> new com.selvetia.app.application.home.topnavbar.TopNavBarViewModel(new menu.TopNavBarUseCase(
                            singletonC.context(), singletonC.sportBalanceLiveData.get(), singletonC.userDataMutableObservable.get(),
                            singletonC.flavorHelper.get()), singletonC.sportBalanceLiveData.get()));
            map.put(com.selvetia.app.application.home.talsavo.TalsaVoViewModel.class,
                    () -> new com.selvetia.app.application.home.talsavo.TalsaVoViewModel(singletonC.feedService()));
            // The bet type view model gets the shared sport balance and favourite tournaments and
            // a new favourite match id store.
            map.put(com.selvetia.app.application.bettype.BetTypeViewModel.class,
                    () -> new com.selvetia.app.application.bettype.BetTypeViewModel(singletonC.sportBalanceLiveData.get(),
                            singletonC.favoriteTournaments.get(), singletonC.favoriteMatchIds()));
            // The home page's top banners, live five and experts' picks.
            map.put(com.selvetia.app.application.home.banner.TopBannerViewModel.class,
                    () -> new com.selvetia.app.application.home.banner.TopBannerViewModel(new app.api.SportBannerUseCaseImpl(
                            (app.account2.SuspendRequestHandler) new banner.SportBannerRepository(singletonC.sportAccountApi(), singletonC.sharedPrefs.get())),
                            singletonC.jalveDorManager.get()));
            map.put(com.selvetia.app.application.home.toplivefive.TopLiveFiveViewModel.class,
                    () -> new com.selvetia.app.application.home.toplivefive.TopLiveFiveViewModel(
                            ServiceModule.INSTANCE.provideLiveFeedApi(singletonC.sportRetrofit.get()), singletonC.flavorHelper.get()));
            map.put(com.selvetia.app.application.home.expert.HomeExpertSportsViewModel.class,
                    () -> new com.selvetia.app.application.home.expert.HomeExpertSportsViewModel(
                            ServiceModule.INSTANCE.provideLiveFeedApi(singletonC.sportRetrofit.get())));
            // A promotions tab of the home page: its sports and cards, or the multi bets of the day.
            map.put(com.selvetia.app.application.home.garnebex.GarneBexViewModel.class,
                    () -> new com.selvetia.app.application.home.garnebex.GarneBexViewModel(
                            new usecases.SuperPromotionsUseCase(singletonC.sportAccountApi(), singletonC.jalveDorManager.get()),
                            singletonC.jalveDorManager.get(), savedStateHandle,
                            new app.talsavo.TalsaVoOfTheDayUseCase(new app.talsavo.TalsaVoOfTheDayRepositoryImpl(
                                    singletonC.feedService(), singletonC.jalveDorManager.get()))));
            // The email link after registration (EmailVerificationAfterRegisterDialog): resend the link, check its key.
            map.put(com.selvetia.casino.feature.verify.email.VerifyEmailLinkViewModel.class, () -> {
                // One verification repository serves both the email sender and the key check.
                app.account.api.AccountVerificationApi verification = new app.account.api.VerificationRepositoryImpl(
                        singletonC.platformAccountApi(), singletonC.clientApi(),
                        singletonC.universalNetworkModule.provideZalvovikApi(singletonC.platformRetrofit.get()), singletonC.sharedPrefs.get());
                return new com.selvetia.casino.feature.verify.email.VerifyEmailLinkViewModel(
                        new app.verification.SendEmailCodeImpl(verification), new app.verification.VerifyKeyUseCaseImpl(verification));
            });
            // The sign-in form: the server-driven login controls and the app language chooser.
            map.put(com.selvetia.app.application.authentication.signin.SignInFormViewModel.class, () -> {
                SingletonC s = singletonC;
                // The language change use case, the languages loader and the language settings
                // provider are the same kinds the settings screen builds.
                return new com.selvetia.app.application.authentication.signin.SignInFormViewModel(
                        new data.login.LoginControlsRepositoryImpl(s.controlRepository.get(), s.sharedPrefs.get(),
                                s.brandSettingsRepository.get()),
                        s.brandSettingsRepository.get(),
                        new app.settings4.LanguageChangeUseCaseImpl(s.sharedPrefs.get(), s.settingsDataStore.get(), s.retrofitConfig.get()),
                        new app.settings4.LanguagesLoaderImpl(s.brandSettingsRepository.get()),
                        new app.settings4.LanguageSettingsProvider(s.settingsDataStore.get(), s.sharedPrefs.get(),
                                s.brandSettingsRepository.get()),
                        s.sharedPrefs.get());
            });
            // Hilt picks one provider from this map by class and calls it to make the view model.
            return map;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Captured by every factory lambda below, so each factory reaches this same SingletonC
            // whenever Hilt calls it.
            SingletonC s = singletonC;
            // Values are the view models' Factory interfaces, made from lambdas; Hilt calls them
            // with the runtime arguments, so each call builds a new view model with new
            // collaborators.
            Map<Class<?>, Object> map = new HashMap<>();
            // Email and mobile verification (the profile's VerifyEmail and VerifyMobile routes): send, resend and check the code.
            map.put(com.selvetia.casino.feature.verify.profile.VerifyUserViewModel.class,
                    (com.selvetia.casino.feature.verify.profile.VerifyUserViewModel.Factory) (type, email, mobile) -> {
                        // A verification repository built per factory call, shared by the verify
                        // and resend use cases.
                        app.account.api.AccountVerificationApi verification = new app.account.api.VerificationRepositoryImpl(
                                s.platformAccountApi(), s.clientApi(),
                                s.universalNetworkModule.provideZalvovikApi(s.platformRetrofit.get()), s.sharedPrefs.get());
                        // The runtime type, email and mobile go straight into the constructor; the
                        // player info provider here is made with true as its second argument.
                        return new com.selvetia.casino.feature.verify.profile.VerifyUserViewModel(type, email, mobile,
                                new app.verification.VerifyMobileUseCaseImpl(verification, s.userDataMutableObservable.get()),
                                new app.verification.VerifyEmailUseCaseImpl(verification),
                                new app.verification.ResendMobileCodeImpl(verification, s.userDataMutableObservable.get()),
                                new app.verification.ResendEmailCodeImpl(verification), s.userDataMutableObservable.get(),
                                new account.PlayerInfoProvider(s.playerRepository.get(), true),
                                new app.verification.VerificationSettingsImpl(s.partnerGdpr(), s.brandSettingsRepository.get()));
                    });
            // The dormant account's code check (DormantAccountBottomSheet, RecoverAccountScreen): send the code, ask for the dormant code.
            map.put(com.selvetia.casino.feature.verify.registration.RegistrationVerificationViewModel.class,
                    (com.selvetia.casino.feature.verify.registration.RegistrationVerificationViewModel.Factory) (type, immediately, emailOrMobile) ->
                            new com.selvetia.casino.feature.verify.registration.RegistrationVerificationViewModel(type, immediately, emailOrMobile,
                                    new account.VerificationSenderImpl(new app.account.api.VerificationRepositoryImpl(
                                            s.platformAccountApi(), s.clientApi(),
                                            s.universalNetworkModule.provideZalvovikApi(s.platformRetrofit.get()), s.sharedPrefs.get())),
                                    new account.VerificationCodeSender(s.platformAccountApi()),
                                    new app.verification.VerificationSettingsImpl(s.partnerGdpr(), s.brandSettingsRepository.get())));
            // The CD upload page of one KYC document type.
            map.put(com.selvetia.casino.feature.kyc.upload.dynamics.UploadDynamicsDocumentViewModel.class,
                    (com.selvetia.casino.feature.kyc.upload.dynamics.UploadDynamicsDocumentViewModel.Factory) type -> {
                        // One KYC repository for the upload and list sources; the document type is
                        // the runtime argument.
                        kyc.KycRepository repository = kycRepository();
                        return new com.selvetia.casino.feature.kyc.upload.dynamics.UploadDynamicsDocumentViewModel(
                                new app.kyc.DocumentUploadSource(repository), s.platformTokenLiveData.get(), s.brandSettingsRepository.get(),
                                new app.kyc.DocumentListSource(repository), s.flavorHelper.get(), type);
                    });
            // The game details view model adds the shared user flow, analytics and prefs and a new
            // player games use case to its four runtime arguments.
            map.put(com.selvetia.casino.feature.game.details.GameDetailsViewModel.class,
                    (com.selvetia.casino.feature.game.details.GameDetailsViewModel.Factory) (game, isWidget, related, relatedLazy) ->
                            new com.selvetia.casino.feature.game.details.GameDetailsViewModel(game, isWidget, related,
                                    relatedLazy, s.userDataMutableObservable.get(), s.analyticsManager.get(), s.sharedPrefs.get(),
                                    playerGamesUseCase()));
            // Built straight from the Factory's arguments by constructor reference.
            map.put(com.selvetia.casino.feature.lobby.universal.providers.CUProvidersViewModel.class,
                    (com.selvetia.casino.feature.lobby.universal.providers.CUProvidersViewModel.Factory)
                            com.selvetia.casino.feature.lobby.universal.providers.CUProvidersViewModel::new);
            // The providers view model gets provider flows over the CD lobby, a new CU lobby and
            // new CU products.
            map.put(com.selvetia.casino.feature.providers.all.ProvidersViewModel.class,
                    (com.selvetia.casino.feature.providers.all.ProvidersViewModel.ProvidersViewModelFactory) (lobbyType, pageTitle) ->
                            new com.selvetia.casino.feature.providers.all.ProvidersViewModel(lobbyType, pageTitle,
                                    new lobby.LobbyProviderFlows(s.cdLobby(), cuLobby(), s.casinoProducts()),
                                    s.userDataMutableObservable.get()));
            // The lobby id is the runtime argument; category products come from a CD lobby games
            // repository and new CU products.
            map.put(com.selvetia.casino.feature.search.universal.CUSearchViewModel.class,
                    (com.selvetia.casino.feature.search.universal.CUSearchViewModel.Factory) lobbyId ->
                            new com.selvetia.casino.feature.search.universal.CUSearchViewModel(lobbyId,
                                    new lobby.CategoryProductsRepositoryImpl(new app.casino.api.LobbyGamesRepository(
                                            s.lobbyApi(), s.userDataMutableObservable.get(), s.sharedPrefs.get()),
                                            s.casinoProducts()),
                                    s.userDataMutableObservable.get()));
            // Bound to casinoLobbyViewModel(lobbyType) below.
            map.put(com.selvetia.casino.feature.lobby.base.CasinoLobbyViewModel.class,
                    (com.selvetia.casino.feature.lobby.base.CasinoLobbyViewModel.Factory) this::casinoLobbyViewModel);
            map.put(com.selvetia.casino.feature.search.SearchViewModel.class,
                    (com.selvetia.casino.feature.search.SearchViewModel.ViewModelFactory) lobbyType -> {
                        // One CD products repository backs both the category and the lobby
                        // products repositories; casinoProducts() is called twice, so each gets
                        // its own CU repository.
                        app.casino.api.LobbyGamesRepository cdProducts = new app.casino.api.LobbyGamesRepository(
                                s.lobbyApi(), s.userDataMutableObservable.get(), s.sharedPrefs.get());
                        return new com.selvetia.casino.feature.search.SearchViewModel(lobbyType,
                                new lobby.CategoryProductsRepositoryImpl(cdProducts, s.casinoProducts()),
                                s.userDataMutableObservable.get(), new lobby.LobbyProductsRepositoryImpl(cdProducts, s.casinoProducts()));
                    });
            // The dynamic casino's search (hasDynamicCasino): providers and games matching the query, the history, suggestions.
            map.put(com.selvetia.casino.feature.projectx.search.SearchCasinoViewModel.class,
                    (com.selvetia.casino.feature.projectx.search.SearchCasinoViewModel.ViewModelFactory) lobbyType ->
                            new com.selvetia.casino.feature.projectx.search.SearchCasinoViewModel(lobbyType,
                                    s.userDataMutableObservable.get(), new lobby.LobbyProviderFlows(s.cdLobby(), cuLobby(), s.casinoProducts()),
                                    new lobby.CategoryProductsRepositoryImpl(new app.casino.api.LobbyGamesRepository(s.lobbyApi(),
                                            s.userDataMutableObservable.get(), s.sharedPrefs.get()), s.casinoProducts()),
                                    new lobby.LobbyConfigLoader(s.lobbyApi(), s.sharedPrefs.get(), s.userDataMutableObservable.get()),
                                    new com.selvetia.data.store.search.SearchHistoryDataStoreImpl(
                                            com.selvetia.data.store.DataStoreKt.getSearchHistoryDataStore(s.context()))));
            // A game group's page (the GroupGames menu route): the group's games, filtered by provider, with the lobby's menu.
            map.put(com.selvetia.casino.feature.game.projectx.GroupGameListViewModel.class,
                    (com.selvetia.casino.feature.game.projectx.GroupGameListViewModel.GroupGameListViewModelFactory) (alias, groupId) -> {
                        // The lobby API, CD products, CD lobby and CU lobby are each made once
                        // here and shared by the providers flows, the category repository, the
                        // favourites sync and the lobby flow repository.
                        LobbyApi api = s.lobbyApi();
                        app.casino.api.LobbyGamesRepository cdProducts = new app.casino.api.LobbyGamesRepository(
                                api, s.userDataMutableObservable.get(), s.sharedPrefs.get());
                        app.lobby3.LobbyApi cd = s.cdLobby();
                        app.lobby3.BigWinApi cu = cuLobby();
                        return new com.selvetia.casino.feature.game.projectx.GroupGameListViewModel(savedStateHandle, alias, groupId,
                                new lobby.LobbyProviderFlows(cd, cu, s.casinoProducts()),
                                new lobby.CategoryProductsRepositoryImpl(cdProducts, s.casinoProducts()),
                                s.userDataMutableObservable.get(), new lobby.PlayerGamesSyncImpl(
                                        new app.casino.api.LobbyFavoritesRepository(api, new UserSharedObservable(), s.sharedPrefs.get()),
                                        new app.casino.api.LobbyProductRepository(
                                                s.universalNetworkModule.provideGameLaunchApi(s.platformRetrofit.get()),
                                                s.universalNetworkModule.provideLobbyApi(s.platformRetrofit.get()))),
                                new lobby.LobbyFlowRepository(cd, cu), s.eventDelegate.get());
                    });
            // The universal widget lobby (the CUWidgetBasedLobby route): each widget's loader over the CU lobby.
            map.put(com.selvetia.casino.feature.lobby.universal.widgetbased.CULobbyWidgetBasedViewModel.class,
                    (com.selvetia.casino.feature.lobby.universal.widgetbased.CULobbyWidgetBasedViewModel.Factory) name -> {
                        // One CU lobby backs the router and every repository use case.
                        app.lobby3.BigWinApi cu = cuLobby();
                        return new com.selvetia.casino.feature.lobby.universal.widgetbased.CULobbyWidgetBasedViewModel(name,
                                s.userDataMutableObservable.get(), s.analyticsManager.get(), s.eventDelegate.get(),
                                new lobby.MobileLobbyRouter(s.cdLobby(), cu), new app.remote.loaders.RepositoryFlowUseCase(cu),
                                new app.remote.loaders.RepositoryInfoUseCase(cu), new app.remote.loaders.RepositoryBalanceUseCase(cu),
                                new app.remote.loaders.RepositoryNotifyUseCase(cu), new app.remote.loaders.RepositoryTotalUseCase(cu),
                                new app.remote.loaders.RepositoryDetailUseCase(cu), new app.remote.loaders.RepositoryCountUseCase(cu),
                                new app.remote.loaders.RepositoryPageUseCase(cu), new app.remote.loaders.RepositoryMarkUseCase(cu),
                                new app.remote.loaders.RepositoryQueryUseCase(cu), new app.remote.loaders.RepositoryStatusUseCase(cu),
                                new app.remote.loaders.RepositoryPairUseCase(cu), new lobby.SyncFavoritesUseCase(cu),
                                new app.uniqueid.SportJackpotRepository(s.ioScope(),
                                        app.network.ServiceProvider.INSTANCE.createService(s.sportRetrofit.get()), s.sharedPrefs.get()),
                                relumJackpots());
                    });
            // The three runtime arguments go straight through, with new relum jackpots.
            map.put(com.selvetia.casino.feature.projectx.jackpot.RelumJackpotDetailViewModel.class,
                    (com.selvetia.casino.feature.projectx.jackpot.RelumJackpotDetailViewModel.Factory) (lobbyType, widgetId, setId) ->
                            new com.selvetia.casino.feature.projectx.jackpot.RelumJackpotDetailViewModel(lobbyType, widgetId, setId,
                                    relumJackpots(), s.userDataMutableObservable.get()));
            map.put(com.selvetia.casino.feature.lobby.universal.standard.CULobbyStandardViewModel.class,
                    (com.selvetia.casino.feature.lobby.universal.standard.CULobbyStandardViewModel.Factory) lobbyType -> {
                        // CU and CD products are each built once and shared by the category, count
                        // and recommended loaders.
                        app.casino.api.CategoryLocalSource cuProducts = s.casinoProducts();
                        app.casino.api.LobbyGamesRepository cdProducts = new app.casino.api.LobbyGamesRepository(s.lobbyApi(),
                                s.userDataMutableObservable.get(), s.sharedPrefs.get());
                        app.api2.LobbyApi cuLobbyService = s.universalNetworkModule.provideLobbyApi(s.platformRetrofit.get());
                        // The CD and CU player game sources feed both PlayerGamesUseCase and
                        // PlayerGamesRepositoryImpl, the CU one first in both.
                        app.casino.api.LobbyRemoteSource cdPlayerGames = new app.casino.api.LobbyFavoritesRepository(s.lobbyApi(),
                                new UserSharedObservable(), s.sharedPrefs.get());
                        app.casino.api.GameRepository cuPlayerGames = new app.casino.api.LobbyProductRepository(
                                s.universalNetworkModule.provideGameLaunchApi(s.platformRetrofit.get()), cuLobbyService);
                        return new com.selvetia.casino.feature.lobby.universal.standard.CULobbyStandardViewModel(lobbyType,
                                new usecases.LobbyRecommendedGamesLoader(cuProducts), new usecases.LobbyCategoriesLoader(s.lobbyApi(),
                                s.sharedPrefs.get()), new lobby.LobbyBannersRepositoryImpl(s.cdLobby(), s.cuBanners(cuLobbyService)),
                                new lobby.CategoryProductsRepositoryImpl(cdProducts, cuProducts), s.analyticsManager.get(),
                                new app.lobby2.LobbyFilterRepositoryImpl(s.lobbyApi(), cuLobbyService, new UserSharedObservable(),
                                        s.sharedPrefs.get()), new lobby.CasinoLobbyRepository(s.cdLobby(), cuLobby()),
                                new lobby.ProductCountProvider(cdProducts, cuProducts),
                                new lobby.PlayerGamesUseCase(cuPlayerGames, cdPlayerGames),
                                new lobby.PlayerGamesRepositoryImpl(cuPlayerGames, cdPlayerGames), s.userDataMutableObservable.get());
                    });
            // Jackpots come through a repository over the CD lobby and a new CU lobby.
            map.put(com.selvetia.casino.feature.jackpot.detail.CasinoJackPotDetailViewModel.class,
                    (com.selvetia.casino.feature.jackpot.detail.CasinoJackPotDetailViewModel.Factory) (lobbyType, jackpotType) ->
                            new com.selvetia.casino.feature.jackpot.detail.CasinoJackPotDetailViewModel(lobbyType, jackpotType,
                                    new lobby.GetJackPotsUseCase(new lobby.JackpotsRepositoryImpl(s.cdLobby(), cuLobby()))));
            map.put(com.selvetia.casino.feature.game.fulllist.AllGamesViewModel.class,
                    (com.selvetia.casino.feature.game.fulllist.AllGamesViewModel.Factory) (lobbyType, provider, category, categoryId, games) -> {
                        // The lobby API and CU products are each fetched once and shared within
                        // this view model.
                        api2.LobbyApi api = s.lobbyApi();
                        app.casino.api.CategoryLocalSource cuProducts = s.casinoProducts();
                        app.casino.api.LobbyRemoteSource cdPlayerGames = new app.casino.api.LobbyFavoritesRepository(api,
                                new UserSharedObservable(), s.sharedPrefs.get());
                        app.casino.api.GameRepository cuPlayerGames = new app.casino.api.LobbyProductRepository(
                                s.universalNetworkModule.provideGameLaunchApi(s.platformRetrofit.get()),
                                s.universalNetworkModule.provideLobbyApi(s.platformRetrofit.get()));
                        return new com.selvetia.casino.feature.game.fulllist.AllGamesViewModel(lobbyType, provider, category,
                                categoryId, games, new lobby.CategoryProductsRepositoryImpl(new app.casino.api.LobbyGamesRepository(
                                        api, s.userDataMutableObservable.get(), s.sharedPrefs.get()), cuProducts),
                                new lobby.PlayerGamesRepositoryImpl(cuPlayerGames, cdPlayerGames),
                                new lobby.PlayerGamesUseCase(cuPlayerGames, cdPlayerGames), s.userDataMutableObservable.get(),
                                new lobby.LobbyFlowRepositoryImpl(s.cdLobby(), cuProducts, s.sharedPrefs.get()));
                    });
            map.put(com.selvetia.casino.feature.game.winners.detail.SelvaBexDetailViewModel.class,
                    (com.selvetia.casino.feature.game.winners.detail.SelvaBexDetailViewModel.SelvaBexDetailViewModelFactory)
                            (lobbyType, widgetTypeId, widgetId, pageTitle) -> {
                        // One CD lobby, but cuLobby() is called twice, once for each SelvaBex
                        // repository.
                        app.lobby3.LobbyApi cd = s.cdLobby();
                        return new com.selvetia.casino.feature.game.winners.detail.SelvaBexDetailViewModel(lobbyType, widgetTypeId,
                                widgetId, pageTitle, new lobby.LobbyWidgetProvider(cd, s.sharedPrefs.get()),
                                new lobby.SelvaBexRepository(cd, cuLobby(), s.sharedPrefs.get(), s.brandSettingsRepository.get()),
                                new lobby.SelvaBexRepositoryImpl(cd, cuLobby(), s.brandSettingsRepository.get()),
                                s.userDataMutableObservable.get(), new lobby.LobbyTopWinnerTypesLoader(s.lobbyApi(), s.sharedPrefs.get()));
                    });
            // The id is the runtime argument; details go through the platform AccountApi with the
            // platform token.
            map.put(com.selvetia.casino.feature.complaints.complaintshistory.ComplaintsHistoryDetailsViewModel.class,
                    (com.selvetia.casino.feature.complaints.complaintshistory.ComplaintsHistoryDetailsViewModel.Factory) id ->
                            new com.selvetia.casino.feature.complaints.complaintshistory.ComplaintsHistoryDetailsViewModel(id,
                                    new usecase.GetComplaintsHistoryDetailsUseCase(s.platformAccountApi()),
                                    s.platformTokenLiveData.get()));
            map.put(com.selvetia.casino.feature.garririo.dynamics.limits.deposit.CDEditDepositLimitViewModel.class,
                    (com.selvetia.casino.feature.garririo.dynamics.limits.deposit.CDEditDepositLimitViewModel.Factory) limitType -> {
                        // One limits repository for the remove, predefined and deposit limits
                        // collaborators.
                        app.garririo.GarriRioApi limits = cdLimits();
                        return new com.selvetia.casino.feature.garririo.dynamics.limits.deposit.CDEditDepositLimitViewModel(
                                limitType, new app.pelrenix.RemoveLimitUseCase(limits),
                                new app.pelrenix.DepositPredefinedLimitUseCase(limits), new app.pelrenix.DepositLimitsRepository(
                                        limits, s.userDataMutableObservable.get(), s.brandSettingsRepository.get()));
                    });
            // Built straight from the Factory's arguments by constructor reference.
            map.put(com.selvetia.casino.feature.eldenex.filter.v2.EldeNexHistoryV2FilterViewModel.class,
                    (com.selvetia.casino.feature.eldenex.filter.v2.EldeNexHistoryV2FilterViewModel.Factory)
                            com.selvetia.casino.feature.eldenex.filter.v2.EldeNexHistoryV2FilterViewModel::new);
            map.put(com.selvetia.casino.feature.game.universal.relumjackpot.CURelumJackpotGameListViewModel.class,
                    (com.selvetia.casino.feature.game.universal.relumjackpot.CURelumJackpotGameListViewModel.Factory) games ->
                            new com.selvetia.casino.feature.game.universal.relumjackpot.CURelumJackpotGameListViewModel(
                                    games, new UserSharedObservable()));
            map.put(com.selvetia.casino.feature.stories.StoriesViewModel.class,
                    (com.selvetia.casino.feature.stories.StoriesViewModel.Factory) (lobbyType, webPageId) -> {
                        // The stories singleton is split across the adapter, the viewed recorder
                        // and the index saver, so all three act on one repository.
                        app.banner.StoriesRepository stories = s.storiesRepository.get();
                        return new com.selvetia.casino.feature.stories.StoriesViewModel(lobbyType, webPageId,
                                new app.lobby.StoriesRepositoryAdapter(stories), new app.lobby.ViewedStoryRecorder(stories),
                                new app.lobby.StoryViewedIndexSaver(stories), s.analyticsManager.get());
                    });
            // The multi-device flag is the runtime argument; history goes through the ticket
            // service.
            map.put(com.selvetia.casino.feature.security.history.SecurityHistoryViewModel.class,
                    (com.selvetia.casino.feature.security.history.SecurityHistoryViewModel.Factory) isMultiDeviceEnabled ->
                            new com.selvetia.casino.feature.security.history.SecurityHistoryViewModel(isMultiDeviceEnabled,
                                    new history.GetHistoryUseCase(s.platformServiceModule.provideTicketService(s.platformRetrofit.get())),
                                    new twofactor.TwoFactorAuthPartnerStateUseCase(s.brandSettingsRepository.get()),
                                    new twofactor.TwoFactorDisableUseCase(s.platformAccountApi()), s.userDataMutableObservable.get()));
            map.put(com.selvetia.casino.feature.payment.history.PaymentHistoryViewModel.class,
                    (com.selvetia.casino.feature.payment.history.PaymentHistoryViewModel.PaymentHistoryViewModelFactory) type -> {
                        // One payment repository backs the page, page flow and item use cases.
                        app.data.LongIdRepository payments = s.paymentRepository();
                        return new com.selvetia.casino.feature.payment.history.PaymentHistoryViewModel(
                                new app.usecase.PageUseCaseImpl(payments), new app.usecase.PageFlowUseCaseImpl(payments),
                                new app.usecase.ItemUseCaseImpl(payments), type);
                    });
            map.put(com.selvetia.casino.feature.transactions.TransactionsViewModel.class,
                    (com.selvetia.casino.feature.transactions.TransactionsViewModel.TransactionsViewModelFactory) type -> {
                        // The transactions use case reads the transaction history, payment and
                        // payment history APIs; page flow and items come from the payment
                        // repository.
                        app.data.LongIdRepository payments = s.paymentRepository();
                        return new com.selvetia.casino.feature.transactions.TransactionsViewModel(type,
                                new app.session.TransactionsUseCase(new app.feed.TransactionHistoryRepository(
                                        s.platformRetrofit.get().create(api2.TransactionHistoryApi.class),
                                        s.universalNetworkModule.providePaymentApi(s.platformRetrofit.get()),
                                        s.paymentHistoryApi(), new UserSharedObservable(), s.sharedPrefs.get())),
                                new app.usecase.PageFlowUseCaseImpl(payments), new app.usecase.ItemUseCaseImpl(payments),
                                s.eventDelegate.get(),
                                new transactiontypes.ActiveTransactionTypesProvider(s.brandSettingsRepository.get()));
                    });
            // The deposit amount and quick-deposit flag are the runtime arguments; brands come
            // from the CU bonus API.
            map.put(com.selvetia.casino.feature.payment.deposit.DepositViewModel.class,
                    (com.selvetia.casino.feature.payment.deposit.DepositViewModel.DepositViewModelFactory)
                            (depositAmount, isQuickDeposit) -> new com.selvetia.casino.feature.payment.deposit.DepositViewModel(
                                    depositAmount, isQuickDeposit, s.platformTokenLiveData.get(), s.sharedPrefs.get(),
                                    s.loginBuilderFlow(), s.userDataMutableObservable.get(), s.brandSettingsRepository.get(),
                                    new app.provider.PartnerValviTroUseCase(
                                            s.partnerGdpr()),
                                    new app.provider.GetBrandListFlowUseCase(new app.bonus3.CuBonusServiceWrapper(
                                            s.universalNetworkModule.provideBonusApi(s.platformRetrofit.get())),
                                            s.brandSettingsRepository.get()),
                                    s.analyticsManager.get()));
            // Bound to eldeNexViewModel(family, category), so the factory's two arguments go
            // straight through.
            map.put(com.selvetia.casino.feature.eldenex.EldeNexViewModel.class,
                    (com.selvetia.casino.feature.eldenex.EldeNexViewModel.Factory) this::eldeNexViewModel);
            // Each bonus games view model gets its own CD bonus repository wrapped in a page
            // provider.
            map.put(com.selvetia.casino.feature.eldenex.detailgames.BonusGamesViewModel.class,
                    (com.selvetia.casino.feature.eldenex.detailgames.BonusGamesViewModel.Factory) bonusDetails ->
                            new com.selvetia.casino.feature.eldenex.detailgames.BonusGamesViewModel(bonusDetails,
                                    new app.bonus.BonusPageProvider(cdBonuses())));
            map.put(com.selvetia.casino.feature.eldenex.history.v2.sheet.EldeNexHistoryV2GamesViewModel.class,
                    (com.selvetia.casino.feature.eldenex.history.v2.sheet.EldeNexHistoryV2GamesViewModel.Factory) (bonusId, bonusType) ->
                            new com.selvetia.casino.feature.eldenex.history.v2.sheet.EldeNexHistoryV2GamesViewModel(bonusId,
                                    bonusType, new app.bonus.BonusPageProvider(cdBonuses())));
            // Campaign games get a new campaign repository per view model.
            map.put(com.selvetia.casino.feature.campaign.allgames.CampaignGamesViewModel.class,
                    (com.selvetia.casino.feature.campaign.allgames.CampaignGamesViewModel.Factory) campaignDetails ->
                            new com.selvetia.casino.feature.campaign.allgames.CampaignGamesViewModel(campaignDetails,
                                    new campaign.CampaignDetailsByIdFlows(campaignRepository())));
            map.put(com.selvetia.casino.feature.articles.ArticlesViewModel.class,
                    (com.selvetia.casino.feature.articles.ArticlesViewModel.ArticlesViewModelFactory) category -> {
                        // One articles repository backs all three article providers.
                        app.ui.repository.RemoteRepository articles = s.articlesRepository();
                        return new com.selvetia.casino.feature.articles.ArticlesViewModel(category,
                                new app.menu.JalveDorCalculator(articles), new app.menu.DefaultProvider(articles),
                                new app.menu.SwitchingProvider(articles));
                    });
            map.put(com.selvetia.casino.feature.promotions.details.PromotionDetailsViewModel.class,
                    (com.selvetia.casino.feature.promotions.details.PromotionDetailsViewModel.PromotionDetailsViewModelFactory) promotion -> {
                        // One CD promotions repository for the feed and flow sources; the CU one
                        // is made for the feed source alone.
                        promotion.data.CasinoDataRepository cd = cdPromotions();
                        return new com.selvetia.casino.feature.promotions.details.PromotionDetailsViewModel(promotion,
                                s.platformTokenLiveData.get(), s.userDataMutableObservable.get(), promotionFeedSource(cd, cuPromotions()),
                                new promotions2.PromotionsFlowSourceImpl(cd));
                    });
            map.put(com.selvetia.casino.feature.calendar.CasinoCalendarViewModel.class,
                    (com.selvetia.casino.feature.calendar.CasinoCalendarViewModel.Factory) (calendarId, calendarName) -> {
                        // One CD promotions repository for the category flow, the category loader
                        // and the flow source.
                        promotion.data.CasinoDataRepository cd = cdPromotions();
                        return new com.selvetia.casino.feature.calendar.CasinoCalendarViewModel(savedStateHandle, calendarId,
                                calendarName, new promotions2.PromotionCategoryFlowImpl(cd, s.sharedPrefs.get(), s.retrofitConfig.get(),
                                        s.userDataMutableObservable.get()),
                                new promotions2.PromotionCategoryLoaderImpl(cd, cuPromotions(), s.sharedPrefs.get()),
                                s.analyticsManager.get(), s.eventDelegate.get(), s.userDataMutableObservable.get(),
                                new promotions2.PromotionsFlowSourceImpl(cd));
                    });
            // Hilt picks one factory from this map by class and calls it with the arguments.
            return map;
        }

        // The player's game history on the dynamics (CD) platform and on the universal (CU) one.
        private bets.history.DynamicsGameHistoryRepository cdGameHistory() {
            // CD game history reads a transaction history API created straight from the platform
            // Retrofit.
            return new bets.history.BetsHistoryRepositoryImpl(
                    singletonC.platformRetrofit.get().create(api2.TransactionHistoryApi.class),
                    singletonC.userDataMutableObservable.get());
        }

        private bets.history.TransactionsRepository cuGameHistory() {
            // CU game history reads the payment API with a new UserSharedObservable.
            return new bets.history.PaymentHistoryRepository(
                    singletonC.universalNetworkModule.providePaymentApi(singletonC.platformRetrofit.get()),
                    new UserSharedObservable());
        }

        // The bonuses of the dynamics (CD) platform.
        private app.bonus2.BonusRepository cdBonuses() {
            // CD bonuses go through the casino service, with a new UserSharedObservable and the
            // brand settings.
            return new app.bonus2.BonusRepositoryImpl(
                    singletonC.platformServiceModule.provideCasinoService(singletonC.platformRetrofit.get()),
                    new UserSharedObservable(), singletonC.brandSettingsRepository.get());
        }

        // The bonuses of the universal (CU) platform.
        private app.bonus2.BonusDataSource cuBonuses() {
            // CU bonuses go through the client and bonus APIs, with the brand settings and the
            // user flow.
            return new app.bonus2.BonusRepositoryImpl2(singletonC.clientApi(),
                    singletonC.universalNetworkModule.provideBonusApi(singletonC.platformRetrofit.get()),
                    singletonC.brandSettingsRepository.get(), singletonC.userDataMutableObservable.get(),
                    new app.format.ShareableDrawableUtils());
        }

        private app.data.campaign.CampaignRepository campaignRepository() {
            // Campaigns go through the wallet service; a new repository per call.
            return new app.data.campaign.CampaignRepositoryImpl(
                    singletonC.platformServiceModule.provideWalletService(singletonC.platformRetrofit.get()));
        }

        // The promotions of the dynamics (CD) platform, with the builder's and the campaigns' calls, and of the universal (CU) one.
        private promotion.data.CasinoDataRepository cdPromotions() {
            // The platform Retrofit is fetched once for the chat and wallet services and the
            // promotion service it creates directly.
            Retrofit retrofit = singletonC.platformRetrofit.get();
            return new promotion.data.PromotionRepositoryImpl(singletonC.platformServiceModule.provideChatService(retrofit),
                    retrofit.create(app.network.api.PromotionService.class),
                    singletonC.platformServiceModule.provideWalletService(retrofit), singletonC.sharedPrefs.get(),
                    singletonC.userDataMutableObservable.get());
        }

        private promotion.data.CuPromotionsRepository cuPromotions() {
            // CU promotions go through the promotion API with the user flow.
            return new promotion.data.PromotionDataSourceImpl(
                    singletonC.universalNetworkModule.providePromotionApi(singletonC.platformRetrofit.get()),
                    singletonC.userDataMutableObservable.get());
        }

        private promotions2.GetPromotionUseCase promotionFeedSource(promotion.data.CasinoDataRepository cd,
                promotion.data.CuPromotionsRepository cu) {
            // Callers pass in their own CD and CU repositories so the feed source shares them with
            // the view model's other parts.
            SingletonC s = singletonC;
            return new promotions2.PromotionFeedSource(cd, cu, s.brandSettingsRepository.get(), s.retrofitConfig.get(),
                    s.sharedPrefs.get(), s.userDataMutableObservable.get());
        }

        /**
         * The bonus list of both platforms: each use case goes to the platform that is in use.
         */
        private com.selvetia.casino.feature.bonus.CUBonusViewModel cuBonusViewModel() {
            SingletonC s = singletonC;
            // CD bonuses, CU bonuses and the user flow are each made once and shared by all the
            // sources, providers, the claimer and the streamers below.
            app.bonus2.BonusRepository cd = cdBonuses();
            app.bonus2.BonusDataSource cu = cuBonuses();
            MutableStateFlow user = s.userDataMutableObservable.get();
            return new com.selvetia.casino.feature.bonus.CUBonusViewModel(new app.bonus.DrariVexDataSource(cd, cu, user),
                    new app.bonus.BonusFilterDataSource(cd, cu, user), new app.bonus.BonusDetailsProvider(cd, cu, user),
                    new app.bonus.BonusClaimerImpl(cd, cu), new app.bonus.EldeNexStreamer(cd), new app.bonus.EldeNexEmitter(cd),
                    new app.bonus.BonusStreamer(cd, cu), new app.bonus.CuBonusAvailabilityCheckerImpl(cu),
                    new app.bonus.CuBonusChecker(cu), new app.bonus.EldeNexByIdStreamer(cd),
                    new app.bonus.BonusCategoryChecker(cd, cu), s.analyticsManager.get(), s.eventDelegate.get());
        }

        private com.selvetia.casino.feature.eldenex.EldeNexViewModel eldeNexViewModel(
                com.selvetia.casino.domain.enums.bonuses.BonusFamily family,
                com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2 category) {
            SingletonC s = singletonC;
            // The same sharing as cuBonusViewModel(): one CD, one CU and one user flow for every
            // collaborator, plus the two runtime arguments.
            app.bonus2.BonusRepository cd = cdBonuses();
            app.bonus2.BonusDataSource cu = cuBonuses();
            MutableStateFlow user = s.userDataMutableObservable.get();
            return new com.selvetia.casino.feature.eldenex.EldeNexViewModel(family, category,
                    new app.bonus.BrandBonusVersionCheckerImpl(s.brandSettingsRepository.get()),
                    new app.bonus.DrariVexDataSource(cd, cu, user), new app.bonus.BonusFilterProvider(cd),
                    new app.bonus.BonusDetailsProvider(cd, cu, user), new app.bonus.EldeNexDetailsProvider(cd),
                    new app.bonus.BonusFilterDataSource(cd, cu, user), new app.bonus.FilteredBonusProvider(cd),
                    new app.bonus.BonusClaimerImpl(cd, cu), new app.bonus.EldeNexStreamer(cd), new app.bonus.EldeNexEmitter(cd),
                    new app.bonus.BonusStreamer(cd, cu), new app.bonus.EldeNexByIdStreamer(cd),
                    new app.bonus.BonusCategoryChecker(cd, cu), s.analyticsManager.get(), s.flavorHelper.get(),
                    s.eventDelegate.get());
        }

        /**
         * The bet slip's view models (JalveDorViewModel and the cheque editing ChequeRedactViewModel
         * that extends it) get the bet slip manager and the sport balance through their fields.
         */
        private <T extends JalveDorViewModel> T injectJalveDorViewModel(T viewModel) {
            // Setters run after construction; the generic type hands the caller back the subtype
            // it passed, e.g. ChequeRedactViewModel.
            JalveDorViewModelInjector.injectBetTypeManager(viewModel, singletonC.jalveDorManager.get());
            JalveDorViewModelInjector.injectBalanceLiveData(viewModel, singletonC.sportBalanceLiveData.get());
            return viewModel;
        }

        /**
         * The notification preferences are loaded and saved through the platform's preferences API
         * (provideBonusService hands out NotificationPreferencesApi), on CU the GDPR channels through
         * the partner's and the client's GDPR settings.
         */
        private NotificationSettingsViewModel notificationSettingsViewModel() {
            // One preferences API serves both loaders, and one GDPR API serves the GDPR loader and
            // the updater.
            api2.NotificationPreferencesApi api =
                    singletonC.platformServiceModule.provideBonusService(singletonC.platformRetrofit.get());
            app.api2.NotificationSettingsApi gdpr =
                    singletonC.platformRetrofit.get().create(app.api2.NotificationSettingsApi.class);
            return new NotificationSettingsViewModel(singletonC.sharedPrefs.get(),
                    new NotificationPreferencesLoaderImpl(api, singletonC.brandSettingsRepository.get()),
                    new NotificationPreferencesLoader(api, singletonC.brandSettingsRepository.get()),
                    new app.settings4.GdprSettingsLoaderImpl(gdpr, singletonC.partnerGdpr()),
                    new app.settings4.NotificationSettingsUpdater(gdpr));
        }

        /**
         * The settings screen: the app language, the sign-in modes and the MelveDor switch, kept in the
         * settings data store.
         */
        private com.selvetia.casino.feature.settings.SettingsViewModel settingsViewModel() {
            SingletonC s = singletonC;
            // One biometric authenticator is shared by the auth mode options and the view model.
            app.biometric.BiometricAuthenticator biometric = ServiceProvider.INSTANCE.provideFingerPrintManager(s.context());
            // One MelveDor repository over the settings data store backs both the enable and the
            // amount sources.
            melvedor.MelveDorRepository melveDor = new melvedor.MelveDorRepositoryImpl(s.settingsDataStore.get());
            return new com.selvetia.casino.feature.settings.SettingsViewModel(
                    new app.settings4.LanguageChangeUseCaseImpl(s.sharedPrefs.get(), s.settingsDataStore.get(), s.retrofitConfig.get()),
                    new app.settings4.LanguagesLoaderImpl(s.brandSettingsRepository.get()),
                    new app.settings4.AuthModeOptionsProvider(biometric, s.sharedPrefs.get(), s.flavorHelper.get()),
                    new app.settings4.LanguageSettingsProvider(s.settingsDataStore.get(), s.sharedPrefs.get(),
                            s.brandSettingsRepository.get()),
                    s.settingsDataStore.get(), s.sharedPrefs.get(), s.userDataMutableObservable.get(), biometric,
                    s.eventDelegate.get(), s.brandSettingsRepository.get(),
                    new melvedor.EnableMelveDorSourceImpl(melveDor), new melvedor.MelveDorAmountSourceImpl(melveDor));
        }

        /**
         * The self-assessment quiz goes through the platform's AccountApi; its result is downloaded by
         * the system's DownloadManager.
         */
        private com.selvetia.casino.feature.selfassessment.SelfAssessmentViewModel selfAssessmentViewModel() {
            SingletonC s = singletonC;
            // One self-assessment repository backs the question list, the result and the quiz URL
            // sources.
            app.game.GameService repository = new app.game.PlayerSelfAssessmentRepositoryImpl(s.platformAccountApi());
            // The DownloadManager is looked up from the application context each time the view
            // model is made.
            return new com.selvetia.casino.feature.selfassessment.SelfAssessmentViewModel(
                    new app.selfassessment.QuestionListFlowSource(repository),
                    new app.selfassessment.ResultFlowSource(repository),
                    new app.selfassessment.QuizUrlBuilder(repository, s.retrofitConfig.get()),
                    s.userDataMutableObservable.get(), s.eventDelegate.get(),
                    (android.app.DownloadManager) s.context().getSystemService(Context.DOWNLOAD_SERVICE));
        }

        /**
         * Responsible gaming on the dynamics (CD) platform (ProfileActivity's GarriRio route): the deposit, bet,
         * loss, single-bet and time limits, the reality check, time-outs and the pending limits on the player's
         * limits API, the brand's features that turn each on.
         */
        private com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel cdGarriRioViewModel() {
            SingletonC s = singletonC;
            // One CD limits repository, one user flow and one brand settings object are shared by
            // every collaborator below; the AlraDor collaborators also share the alraDorManager
            // singleton and the usage timer.
            app.garririo.GarriRioApi limits = cdLimits();
            MutableStateFlow user = s.userDataMutableObservable.get();
            app.settings2.BrandSettingsRepository brand = s.brandSettingsRepository.get();
            return new com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel(
                    new app.pelrenix.DepositLimitsRepository(limits, user, brand),
                    new app.pelrenix.LimitsInteractor(limits, user, brand),
                    new app.pelrenix.BetLimitsRepository(limits, user, brand),
                    new app.pelrenix.GetSingleBetLimitsUseCase(limits, user),
                    new app.pelrenix.SetSingleBetLimitUseCase(limits, user),
                    new app.pelrenix.LimitsUpdater(limits, user, brand),
                    new app.pelrenix.LossLimitsUseCase(limits, user, brand),
                    new app.pelrenix.SetGarriRioLimits(limits, user, brand),
                    new app.pelrenix.AlraDorInteractor(limits, s.alraDorManager.get(), brand, s.appUsageTimer.get()),
                    new app.pelrenix.AlraDorLimitUseCase(limits, s.alraDorManager.get()),
                    new app.pelrenix.SetLimitsRepository(limits), brand, s.alraDorManager.get(),
                    new app.pelrenix.ServiceFetchUseCase(s.projectSettingsApi()),
                    new app.pelrenix.TimeOutPeriodsRepository(limits),
                    new app.pelrenix.TimeOutReasonsUseCase(limits),
                    new app.pelrenix.TimeLimitsRepository(limits, brand),
                    new app.pelrenix.SetTimeLimitsRepository(limits, brand), s.eventDelegate.get(),
                    new app.pelrenix.LimitSettingsFetcher(limits, user, brand));
        }

        /**
         * Responsible gaming: the limits, self-exclusion and time-outs read and saved through the player's
         * limits APIs, the time-out periods and their saving on the universal one.
         */
        private com.selvetia.casino.feature.garririo.universal.CUGarriRioViewModel cuGarriRioViewModel() {
            SingletonC s = singletonC;
            // The CU view model uses the CD limits repository for the deposit, bet, loss and
            // single-bet limits, and the player limits API for the settings flow, time-outs and
            // their periods.
            app.garririo.GarriRioApi limits = cdLimits();
            MutableStateFlow user = s.userDataMutableObservable.get();
            app.settings2.BrandSettingsRepository brand = s.brandSettingsRepository.get();
            app.garririo.PlayerLimitsApi playerLimits = s.playerLimitsApi();
            return new com.selvetia.casino.feature.garririo.universal.CUGarriRioViewModel(
                    new app.pelrenix.PlatGarriRioSettingsFlow(playerLimits),
                    new app.pelrenix.DepositLimitsRepository(limits, user, brand),
                    new app.pelrenix.LimitsInteractor(limits, user, brand),
                    new app.pelrenix.BetLimitsRepository(limits, user, brand),
                    new app.pelrenix.GetSingleBetLimitsUseCase(limits, user),
                    new app.pelrenix.SetSingleBetLimitUseCase(limits, user),
                    new app.pelrenix.LimitsUpdater(limits, user, brand),
                    new app.pelrenix.LossLimitsUseCase(limits, user, brand),
                    new app.pelrenix.SetGarriRioLimits(limits, user, brand),
                    new app.pelrenix.SetElroRo(limits),
                    new app.pelrenix.TimeOutLimitsFlow(playerLimits, new app.pelrenix.TimeOutSaveUseCase(playerLimits)),
                    new app.pelrenix.TimeoutPeriodsFlow(playerLimits), s.alraDorManager.get());
        }

        // The casino lobby of the dynamics (CD) platform: its widgets, categories, games and providers, the
        // jackpots and winners, and the player's favourite, liked and played games.
        private kyc.KycRepository kycRepository() {
            // KYC goes through the platform AccountApi, the client API, the platform token and a
            // document repository, with a new UserSharedObservable.
            return new kyc.KycRepositoryImpl(singletonC.platformAccountApi(), singletonC.clientApi(),
                    singletonC.platformTokenLiveData.get(),
                    new app.data.configuration.DocumentRepositoryImpl(singletonC.clientApi(), singletonC.sharedPrefs.get()),
                    new UserSharedObservable());
        }

        private com.selvetia.casino.feature.lobby.base.CasinoLobbyViewModel casinoLobbyViewModel(
                com.selvetia.casino.domain.enums.LobbyType lobbyType) {
            SingletonC s = singletonC;
            // Each lobby part is built once here and shared among the loaders that take it: the
            // lobby API, prefs, user flow, both lobbies, both product repositories and both player
            // game sources.
            LobbyApi api = s.lobbyApi();
            SharedPrefs prefs = s.sharedPrefs.get();
            MutableStateFlow user = s.userDataMutableObservable.get();
            app.lobby3.LobbyApi cd = s.cdLobby();
            app.lobby3.BigWinApi cu = cuLobby();
            app.casino.api.CategoryLocalSource cuProducts = s.casinoProducts();
            app.casino.api.LobbyGamesRepository cdProducts = new app.casino.api.LobbyGamesRepository(api, user, prefs);
            app.api2.LobbyApi cuLobbyService = s.universalNetworkModule.provideLobbyApi(s.platformRetrofit.get());
            app.casino.api.LobbyRemoteSource cdPlayerGames = new app.casino.api.LobbyFavoritesRepository(api,
                    new UserSharedObservable(), prefs);
            app.casino.api.GameRepository cuPlayerGames = new app.casino.api.LobbyProductRepository(
                    s.universalNetworkModule.provideGameLaunchApi(s.platformRetrofit.get()), cuLobbyService);
            // One providers flow object is passed twice, filling two constructor roles.
            lobby.LobbyProviderFlows providers = new lobby.LobbyProviderFlows(cd, cu, cuProducts);
            // The saved state handle is the one this component holds for this view model.
            return new com.selvetia.casino.feature.lobby.base.CasinoLobbyViewModel(lobbyType, savedStateHandle,
                    new usecases.GetLobbiesUseCase(api, prefs, user), new usecases.LobbyActionLinksLoader(api, prefs, user),
                    new lobby.LobbyItemsFetcher(cd), new lobby.ProductCountSource(cdProducts),
                    new lobby.LobbyTopWinnerTypesLoader(api, prefs), new lobby.SelvaBexUseCase(cd),
                    new usecases.LobbyWidgetCategoriesLoader(api, prefs), new usecases.LobbyTopXGamesLoader(api, prefs, user),
                    new usecases.LobbyLastPlayedGamesLoader(api, user), new usecases.LobbyFavoriteGamesLoader(api, user),
                    new lobby.LobbyTimeRepository(cd), new usecases.LobbyRandomizerGamesLoader(api, prefs, user),
                    new usecases.LobbyProviderWithGamesLoader(api, prefs, user), new lobby.LobbyProviderGamesLoader(api, prefs),
                    new usecases.LobbyProvidersLoader(api, prefs, user),
                    relumJackpots(),
                    new lobby.CdLobbyMobileRepository(cd), new usecases.LobbyWidgetImagesLoader(api, prefs, user),
                    s.eventDelegate.get(), new usecases.LobbyCategoriesLoader(api, prefs),
                    new lobby.LobbyBannersRepositoryImpl(cd, s.cuBanners(cuLobbyService)),
                    new lobby.LobbyFlowRepositoryImpl(cd, cuProducts, prefs), new usecases.LobbyRecommendedGamesLoader(cuProducts),
                    new lobby.SelvaBexRepository(cd, cu, prefs, s.brandSettingsRepository.get()),
                    new lobby.GetJackPotsUseCase(new lobby.JackpotsRepositoryImpl(cd, cu)),
                    new usecases.LobbyHomeGameGroupsLoader(), providers, providers,
                    new usecases.LobbyFilterSettingsLoader(new app.lobby2.LobbyFilterRepositoryImpl(api, cuLobbyService,
                            new UserSharedObservable(), prefs)),
                    new lobby.CategoryProductsRepositoryImpl(cdProducts, cuProducts),
                    new lobby.PlayerGamesRepositoryImpl(cuPlayerGames, cdPlayerGames),
                    playerGamesUseCase(), new usecases.LobbyCategoryCountsLoader(cdProducts),
                    user, s.analyticsManager.get(), com.selvetia.casino.feature.lobby.categories.CategoryCache.INSTANCE,
                    new com.selvetia.casino.domain.usecases.footer.FooterUseCaseImpl(s.brandSettingsRepository.get(),
                            s.controlRepository.get(), new UserSharedObservable()),
                    new lobby.PlayerGamesSyncImpl(cdPlayerGames, cuPlayerGames),
                    new app.menu.ArticlesFlowProvider(s.articlesRepository(), s.brandSettingsRepository.get()),
                    s.flavorHelper.get(), new lobby.CategoryWidgetSource(new ResourceProviderImpl(s.context()), cdProducts, cuProducts));
        }

        // The favourites' add and remove of the casino lobby's game cards, which the game details sheet's heart takes too.
        private lobby.PlayerGamesUseCase playerGamesUseCase() {
            SingletonC s = singletonC;
            // The CU source goes first and the CD favourites second, the same order
            // CULobbyStandardViewModel and AllGamesViewModel use.
            return new lobby.PlayerGamesUseCase(new app.casino.api.LobbyProductRepository(
                    s.universalNetworkModule.provideGameLaunchApi(s.platformRetrofit.get()),
                    s.universalNetworkModule.provideLobbyApi(s.platformRetrofit.get())),
                    new app.casino.api.LobbyFavoritesRepository(s.lobbyApi(), new UserSharedObservable(), s.sharedPrefs.get()));
        }

        // The casino lobbies' relum jackpots.
        private lobby.RelumLobbyRepositoryImpl relumJackpots() {
            // The relum service is created with the base client besides the platform Retrofit; a
            // new repository per call.
            return new lobby.RelumLobbyRepositoryImpl(new jackpot2.JackpotWidgetRepositoryImpl(
                    app.di.api.ApiServiceFactory.INSTANCE.createRelumService(singletonC.platformRetrofit.get(), singletonC.baseClient()),
                    singletonC.brandSettingsRepository.get(), singletonC.lobbyApi(),
                    singletonC.universalNetworkModule.provideUserApi(singletonC.platformRetrofit.get()), new UserSharedObservable(),
                    singletonC.sharedPrefs.get()));
        }

        // The casino lobby of the universal (CU) platform, as SingletonC.casinoProducts() builds it.
        private app.lobby3.BigWinApi cuLobby() {
            // Builds the CU lobby through SingletonC.cuLobby with one lobby service used for both
            // the lobby and its banners, so the two share it.
            app.api2.LobbyApi cuLobbyService = singletonC.universalNetworkModule.provideLobbyApi(singletonC.platformRetrofit.get());
            return singletonC.cuLobby(cuLobbyService,
                    singletonC.universalNetworkModule.provideUserApi(singletonC.platformRetrofit.get()),
                    singletonC.cuBanners(cuLobbyService));
        }

        // The player's limits on the dynamics (CD) platform.
        private app.garririo.GarriRioApi cdLimits() {
            // The CD limits go through the notification service, the platform AccountApi and the
            // project settings API.
            return new app.garririo.GarriRioRepositoryImpl(
                    singletonC.platformServiceModule.provideNotificationService(singletonC.platformRetrofit.get()),
                    singletonC.platformAccountApi(), singletonC.projectSettingsApi());
        }

        // Passkey sign-in and the passkey list: the platform's AccountApi; a sign-in posts the LoginResponse.
        private passkey.PasskeyRepository passkeyRepository() {
            // The passkey repository shares the platform token LiveData that the login use cases
            // receive.
            return new passkey.PasskeyAuthRepository(singletonC.platformAccountApi(), singletonC.platformTokenLiveData.get());
        }

        // The bet slip tabs place and check bets through the sportsbook's BettingApi.

        private app.api3.BettingApi bettingApi() {
            // A new BettingApi per call over the cached sport Retrofit; the helpers below each
            // build their own.
            return ServiceModule.INSTANCE.provideBettingApi(singletonC.sportRetrofit.get());
        }

        private app.jalvedor.reference.BetPlacer betPlacer() {
            // The bet placer gets the shared active bet counts.
            return new app.jalvedor.reference.BetPlacer(new app.jalvedor.api.BetPlacementApiImpl(bettingApi()),
                    singletonC.activeBetCounts.get());
        }

        private app.jalvedor.reference.MaxBetAmountUseCase maxBetAmount() {
            // Max bet amount over a new BettingApi.
            return new app.jalvedor.reference.MaxBetAmountUseCase(new app.jalvedor.api.MaxBetAmountApiImpl(bettingApi()));
        }

        private app.jalvedor.reference.ReferenceCheckUseCase referenceChecker() {
            // The reference check reads a new BettingApi directly.
            return new app.jalvedor.reference.ReferenceCheckUseCase(bettingApi());
        }

        private app.jalvedor.reference.OfferMarketsSource offerMarkets() {
            // Offer markets combine bet limits over a new BettingApi with the shared manager.
            return new app.jalvedor.reference.OfferMarketsSource(new app.jalvedor.api.BetLimitsApiImpl(bettingApi()),
                    singletonC.jalveDorManager.get());
        }

        private VpnConnectivityMonitor vpnConnectivityMonitor() {
            // The VPN monitor is made through ApplicationModule's factories with a connectivity
            // manager and a telephony manager over the application context.
            Context context = singletonC.context();
            com.selvetia.data.di.ApplicationModule module = new com.selvetia.data.di.ApplicationModule();
            return com.selvetia.data.di.ApplicationModule_ProvideVpnConnectivityMonitorFactory.provideVpnConnectivityMonitor(module,
                    com.selvetia.data.di.ApplicationModule_ProvideConnectivityManagerFactory.provideConnectivityManager(module, context),
                    com.selvetia.data.di.ApplicationModule_ProvideTelephoneManagerFactory.provideTelephoneManager(module, context));
        }

        private SplashViewModel splashViewModel() {
            // The splash view model asks for the sport worker, config manager, nav bar source and
            // socket client, so showing the splash builds those singletons if nothing has yet.
            return new SplashViewModel(singletonC.sharedPrefs.get(), singletonC.translationWorker(), singletonC.sportWorker.get(),
                    singletonC.configManager.get(), ServiceProvider.INSTANCE.provideCategories(), singletonC.lobbyApi(),
                    singletonC.navBarSource.get(), singletonC.socketClient.get());
        }

        /**
         * The sign-in view model: its use cases go to the platform (CD) back end through AccountApi,
         * and to the sportsbook through SportAuthApi.
         */
        private AuthenticationViewModel authenticationViewModel() {
            SingletonC s = singletonC;
            Context context = s.context();
            AccountApi accountApi = s.platformAccountApi();
            // One loginResponse LiveData, the platform token, goes to the view model, to the
            // username, refresh token and passkey login use cases and to the session worker.
            MutableLiveData loginResponse = s.platformTokenLiveData.get();
            // One player data use case is shared by the login use cases, the sport auth use case
            // and the view model.
            GetPlayerDataUseCase getPlayerData = new GetPlayerDataUseCase(accountApi, s.userDataMutableObservable.get());
            // One launch use case, shared by the view model and SportAuthUseCase.
            LaunchSportGameUseCase launchSportGame = new LaunchSportGameUseCase(s.sportAuthApi(), s.userTokenLiveData.get());
            // This monitor is built directly from system services cast to their types, not through
            // ApplicationModule as UserViewModel's is.
            VpnConnectivityMonitor vpnMonitor = new VpnConnectivityMonitor(
                    (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE),
                    (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            return new AuthenticationViewModel(s.sharedPrefs.get(), s.sessionExpiredLiveData.get(), s.userTokenLiveData.get(),
                    loginResponse, s.userDataMutableObservable.get(),
                    new LoginWithUsernamePasswordUseCase(accountApi, s.sharedPrefs.get(), loginResponse, getPlayerData),
                    new LoginWithRefreshTokenUseCase(accountApi, s.sharedPrefs.get(), loginResponse, getPlayerData),
                    launchSportGame, new GetSportUserSettingsUseCase(new evnoza.SportUserSettingsProviderImpl(
                            new app.account.UserDataLoader(s.sportAccountApi(), accountApi, s.userDataMutableObservable.get()))), getPlayerData,
                    new SportAuthUseCase(launchSportGame, getPlayerData),
                    new LogOutUseCase(new SessionInitializer(s.clientApi(), accountApi, s.sharedPrefs.get())),
                    s.accountManager(), s.balanceWorker.get(), s.settingsDataStore.get(), vpnMonitor,
                    s.brandSettingsRepository.get(), new FetchAppRestrictionTypeUseCase(new access.RestrictionStatusProvider(s.brandSettingsRepository.get(), s.partnerGdpr())),
                    new SessionWorker(s.ioScope(), loginResponse, s.sessionExpiredLiveData.get()),
                    new FlavorManager(s.flavorHelper.get()),
                    new TwoFactorAuthPartnerStateUseCase(s.brandSettingsRepository.get()),
                    new TwoFactorVerifyUseCase(s.clientApi(), s.userDataMutableObservable.get()),
                    new norlelin.NorleLinInfoFetcher(new app.login.LoginInfoFetcher(accountApi, s.userDataMutableObservable.get())), s.analyticsManager.get(),
                    new TeamsUseCase(), new GetCaptchaUseCase(s.projectSettingsApi()), s.jalveDorManager.get(),
                    new LoginWithPasskeyUseCase(accountApi, s.sharedPrefs.get(), loginResponse, getPlayerData),
                    s.evneToService.get(), s.dialogManager.get(), s.maintenanceFlow.get(),
                    s.brandSettingsRepository.get(), (Application) context);
        }

        /** The business rules (BusinessRule/GetRules on CU, the partner's rules file on CD) and their popups. */
        private app.businessrules.BusinessRulesRepo businessRulesRepo() {
            Context context = singletonC.context();
            // Rules come from the rules API and the rules service over the platform Retrofit, with
            // a config data store built with a period counter.
            return new app.businessrules.BusinessRulesRepo(singletonC.platformRetrofit.get().create(api2.RulesApi.class),
                    AppModuleSettings.INSTANCE.provideBusinessRulesConfigDataStore(context, AppModuleSettings.INSTANCE.providePeriodCounter(context)),
                    singletonC.userDataMutableObservable.get(), singletonC.platformRetrofit.get().create(app.network.api.RulesService.class));
        }

        /**
         * Registration: the player's registration calls (CD through AccountApi, CU through the client
         * and Zalvovik APIs), the registration settings, controls and captcha.
         */
        private player.account.PlayerRegistrationRepository playerRegistrationRepository() {
            SingletonC s = singletonC;
            Context context = s.context();
            // A new registration repository per call; each registration view model builds its own.
            return new player.account.PlayerRegistrationRepository(s.platformAccountApi(), s.clientApi(),
                    s.universalNetworkModule.provideZalvovikApi(s.platformRetrofit.get()), s.userDataMutableObservable.get(),
                    s.sharedPrefs.get(), s.featureFlags.get(), AppModuleSettings.INSTANCE.provideBusinessRulesConfigDataStore(
                            context, AppModuleSettings.INSTANCE.providePeriodCounter(context)));
        }

        private app.quatelix.CaptchaUseCase captchaUseCase() {
            // Captcha goes through the project settings API and the client API; a new use case per
            // call.
            return new app.quatelix.CaptchaUseCase(new app.data.captcha.CaptchaRepositoryImpl(
                    singletonC.projectSettingsApi(), singletonC.clientApi()));
        }

        private com.selvetia.app.application.centrivo.OneClickRegistrationViewModel oneClickRegistrationViewModel() {
            SingletonC s = singletonC;
            // One registration repository behind the register, PDF and email use cases.
            player.account.PlayerRegistrationRepository registrations = playerRegistrationRepository();
            // A new MutableStateFlow starting at false is made for each view model.
            return new com.selvetia.app.application.centrivo.OneClickRegistrationViewModel(
                    new account.GetRegistrationControlsUseCase(s.controlRepository.get(), s.brandSettingsRepository.get(),
                            s.sharedPrefs.get()),
                    new registration.GetRegistrationSettings(s.projectSettingsApi(), s.sharedPrefs.get()),
                    new usecase.GetRegistrationCitiesUseCase(s.projectSettingsApi(), s.sharedPrefs.get()),
                    new account.RegisterUserUseCase(registrations),
                    new account.SavePdfUseCase(new registration.PdfDownloadRepository(registrations)),
                    new account.GetConfirmEmailUseCase(new registration.EmailSendRepository(registrations)),
                    captchaUseCase(), s.brandSettingsRepository.get(), s.analyticsManager.get(),
                    new usecase.GetRegistrationCountryUseCase(
                            new usecase.GetProfileSettingsUseCase(s.projectSettingsApi(), s.sharedPrefs.get())),
                    kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false), (Application) s.context());
        }

        /** Password recovery: the forgot- and recover-password forms, the reset code and the new password. */
        private com.selvetia.app.application.centrivo.forgot.password.ForgotPasswordViewModel forgotPasswordViewModel() {
            SingletonC s = singletonC;
            // One recovery repository for the forgot-password and reset sources.
            password.PasswordRecoveryRepository recovery = new password.PasswordRecoveryRepository(s.platformAccountApi(),
                    s.clientApi());
            return new com.selvetia.app.application.centrivo.forgot.password.ForgotPasswordViewModel(
                    new app.auth.form.RegistrationFormLoader(s.controlRepository.get(), s.sharedPrefs.get(),
                            s.brandSettingsRepository.get()),
                    new app.auth.form.RecoverPasswordFormLoader(s.controlRepository.get(), s.sharedPrefs.get(),
                            s.brandSettingsRepository.get()),
                    new app.auth.form.ForgotPasswordRemoteSource(recovery), new app.auth.form.VerifyResetRemoteSource(recovery),
                    captchaUseCase(), new app.recovery.RecoverPasswordEmailUseCaseImpl(
                            new account2.AccountRecoveryRepositoryImpl(s.clientApi())),
                    s.brandSettingsRepository.get(), (Application) s.context());
        }

        private com.selvetia.app.application.centrivo.RegistrationViewModel registrationViewModel() {
            SingletonC s = singletonC;
            // One registration repository is shared by the register source, the market filter and
            // the consent repository.
            player.account.PlayerRegistrationRepository registrations = playerRegistrationRepository();
            // One configuration API for the country and currency repositories.
            app.api2.ConfigurationApi configuration = s.universalNetworkModule.provideConfigurationApi(s.platformRetrofit.get());
            return new com.selvetia.app.application.centrivo.RegistrationViewModel((Application) s.context(),
                    s.brandSettingsRepository.get(), new registration.RegistrationFormRepository(s.controlRepository.get(),
                            s.sharedPrefs.get(), s.brandSettingsRepository.get(),
                            s.partnerGdpr()),
                    new registration.RegisterSourceImpl(registrations),
                    new registration.MarketFilterRepository(registrations, s.brandSettingsRepository.get()),
                    new registration.ConsentRepository(registrations), captchaUseCase(),
                    new registration.GetRegistrationSettings(s.projectSettingsApi(), s.sharedPrefs.get()),
                    new usecase.GetRegistrationRegionsUseCase(s.projectSettingsApi(), s.sharedPrefs.get()),
                    new usecase.GetRegistrationCitiesUseCase(s.projectSettingsApi(), s.sharedPrefs.get()),
                    new account.PlayerCountryUseCase(new app.data.configuration.CountryCityRepository(configuration)),
                    new account.PlayerCurrencyUseCase(new app.data.configuration.CurrencyRepository(configuration)));
        }
    }
}
