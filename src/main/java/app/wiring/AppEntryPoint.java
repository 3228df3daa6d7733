package app.wiring;

import com.selvetia.app.application.authentication.AuthenticationActivityInjector;
import com.selvetia.app.application.casino.CasinoActivityInjector;
import com.selvetia.app.application.casino.game.GameActivityInjector;
import com.selvetia.app.application.esport.activity.ESportActivityInjector;
import com.selvetia.app.application.landing.LandingActivityComponent;
import com.selvetia.app.application.main.AppMainActivityInjector;
import com.selvetia.app.application.main.MainActivityInjector;
import com.selvetia.app.application.maintenance.MaintenanceActivityInjector;
import com.selvetia.app.application.more.MoreActivityInjector;
import com.selvetia.app.application.profile.ProfileActivityInjector;
import com.selvetia.app.application.splash.SplashActivityInjector;
import com.selvetia.app.application.webview.BackgammonActivityInjector;
import com.selvetia.app.application.webview.CasinoTournamentActivityInjector;
import com.selvetia.app.application.webview.ThunderBiteActivityInjector;
import com.selvetia.app.application.webview.WebViewActivityInjector;
import com.selvetia.app.application.webview.gamification.GamificationActivityInjector;
import com.selvetia.app.base.view.activities.GeneralActivityInjector;
import com.selvetia.casino.feature.livechat.LiveChatInjector;
import com.selvetia.casino.feature.payment.PaymentActivityInjector;

import stories.SupportContent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import app.hilt.viewmodel.HiltViewModelFactories;
import app.hilt.viewmodel.ViewModelBuilder;

/**
 * Gathers every activity-level injector and entry-point interface into one abstract type with no
 * members of its own, so a concrete subclass has to implement all of them. Interfaces declaring
 * the same method signature share one implementation. The same name and parameters with
 * incompatible return types stop this class compiling. SupportContent here is the
 * stories type, not app.bonus.SupportContent.
 */
public abstract class AppEntryPoint
        implements AuthenticationActivityInjector, CasinoActivityInjector, GameActivityInjector,
        ESportActivityInjector, LandingActivityComponent, AppMainActivityInjector,
        MainActivityInjector, MaintenanceActivityInjector, MoreActivityInjector,
        ProfileActivityInjector, SplashActivityInjector, BackgammonActivityInjector,
        CasinoTournamentActivityInjector, ThunderBiteActivityInjector, WebViewActivityInjector,
        GamificationActivityInjector, GeneralActivityInjector, LiveChatInjector,
        PaymentActivityInjector, SupportContent, ActivityComponent,
        HiltViewModelFactories.ActivityEntryPoint, ViewModelBuilder,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
