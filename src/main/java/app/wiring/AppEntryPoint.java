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

import feature.stories.view.SupportContent;

import app.generated.GeneratedComponentOwner;
import app.hilt.viewmodel.HiltViewModelFactories;
import app.hilt.viewmodel.ViewModelBuilder;
import app.markers.MarkerActivityInjector;

/**
 * Gathers every activity-level injector and entry-point interface into one abstract type with no
 * members of its own, so a concrete subclass has to implement all of them. Interfaces declaring
 * the same method signature share one implementation. The same name and parameters with
 * incompatible return types stop this class compiling. SupportContent here is the
 * feature.stories.view type, not app.bonus.SupportContent.
 */
public abstract class AppEntryPoint
        implements AuthenticationActivityInjector, CasinoActivityInjector, GameActivityInjector,
        ESportActivityInjector, LandingActivityComponent, AppMainActivityInjector,
        MainActivityInjector, MaintenanceActivityInjector, MoreActivityInjector,
        ProfileActivityInjector, SplashActivityInjector, BackgammonActivityInjector,
        CasinoTournamentActivityInjector, ThunderBiteActivityInjector, WebViewActivityInjector,
        GamificationActivityInjector, GeneralActivityInjector, LiveChatInjector,
        PaymentActivityInjector, SupportContent, MarkerActivityInjector,
        HiltViewModelFactories.ActivityEntryPoint, ViewModelBuilder,
        dagger.hilt.android.internal.managers.e_2.a_2,
        dagger.hilt.android.internal.managers.g_2.b_2,
        GeneratedComponentOwner {
}
