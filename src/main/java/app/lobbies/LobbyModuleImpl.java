/*
 * Fixed template configuration for the lobby screens, exposed through TemplateSettings getters.
 * The constructor builds every value once: default component implementations, icon styles, a
 * jackpot material type, three display flags and three maps keyed by LobbyType. Each getter only
 * returns a final field, so repeated calls hand back the same object and nothing changes after
 * construction. Field names and getter names do not line up, so follow each getter to see which
 * field it returns.
 */
package app.lobbies;

import app.balance.ui.BalanceFab;
import app.balance.ui.DefaultBalanceFab;
import app.bottomnav.BottomNavMenu;
import app.bottomnav.DefaultBottomNavMenu;
import app.buttons.Buttons;
import app.buttons.DefaultButtons;
import app.casino.selvabex.DefaultSelvaBex;
import app.casino.selvabex.DefaultSelvaBexProperties;
import app.casino.selvabex.SelvaBex;
import app.casino.selvabex.SelvaBexProperties;
import app.coroutine.JackpotPlacement;
import app.gamebutton.DefaultGameButtons;
import app.gamebutton.GameButtons;
import app.lazy.PairUtils;
import app.material.MaterialType;
import app.tabs.DefaultTabItem;
import app.tabs.TabItemComponent;
import app.templates.gamecategories.DefaultGameCategories;
import app.templates.gamecategories.GameCategories;
import ui.appbar.AppBar;
import ui.appbar.DefaultAppBar;
import com.selvetia.casino.domain.enums.LobbyType;
import com.selvetia.casino.domain.enums.banners.CDBannerType;
import gamefilter.DefaultGameFilter;
import gamefilter.GameFilter;
import jackpot.ui.DefaultDirectJackpot;
import jackpot.ui.DefaultLobbyDirectJackpot;
import jackpot.ui.DefaultRelumJackpot;
import jackpot.ui.DirectJackpots;
import jackpot.ui.LobbyDirectJackpots;
import jackpot.ui.RelumJackpots;
import kotlin.Pair;
import templates.actionbutton.CasinoActionButtons;
import templates.actionbutton.DefaultActionButton;
import templates.provider.DefaultProvider;
import templates.provider.Provider;
import ui.supportcontent.DefaultSupportContent;
import ui.supportcontent.SupportContent;

import java.util.Map;

/**
 * Package-private; LobbyModule is the creator shown here, and callers outside the package see it
 * as TemplateSettings.
 */
final class LobbyModuleImpl implements app.templates.settings.TemplateSettings {
    /**
     * Returned by getButton, not by getProfile.
     */
    private final app.config.ButtonConfig profileSettings;
    /**
     * Returned by getMenu. bonusSettings below is returned by getMoreMenu, and accountProfile by
     * getProfile.
     */
    private final app.config.MenuConfig walletSettings;
    private final app.config.MoreMenuConfig bonusSettings;
    private final app.config.ProfileConfig accountProfile;
    private final app.icons.IconType outlinedStyle;
    private final app.icons.IconType defaultStyle;
    private final app.icons.IconType filledStyle;
    private final MaterialType metalTheme;
    private final SelvaBexProperties providerSettings;
    /**
     * Lobby index map returned by getLobbyAliasesIndex.
     */
    private final Map lobbyPairs;
    private final Map bannerTypes;
    /**
     * Story alias map; it holds the same instance as bannerTypes.
     */
    private final Map tabMap;
    private final JackpotPlacement localeSource;
    private final app.oddboost.OddBoostColorProperties limits;
    /**
     * enabledFlag backs getShowDepositButtonOnProfileAppBar, visibleFlag backs
     * getShowProfileIconOnBottomNav, and activeFlag backs getShowBurgerMenuIconOnBottomNav.
     */
    private final boolean enabledFlag;
    private final boolean visibleFlag;
    private final boolean activeFlag;
    private final GameCategories historyProvider;
    private final CasinoActionButtons cacheProvider;
    private final SelvaBex scopeProvider;
    private final RelumJackpots homeLayout;
    private final DirectJackpots menuProvider;
    private final LobbyDirectJackpots sortProvider;
    private final GameFilter iconProvider;
    private final Provider providerLookup;
    private final GameButtons tagProvider;
    private final BalanceFab timerProvider;
    private final BottomNavMenu notificationSettings;
    private final app.drawer.DrawerMenu listSettings;
    private final AppBar bonusConfig;
    private final TabItemComponent stateProvider;
    private final Buttons searchProvider;
    private final SupportContent gridSettings;

    LobbyModuleImpl() {
        // The button config is a FixedBooleanState built with false, shared by every getButton
        // call.
        this.profileSettings = new FixedBooleanState(false);
        this.walletSettings = new MenuUITemplate();
        this.bonusSettings = new MoreMenuTemplate();
        this.accountProfile = new ProfileTemplate();
        this.outlinedStyle = app.icons.IconType.Outlined;
        // Aliases outlinedStyle, so getHomeWidgetIconType and getCategoryIconType both return
        // IconType.Outlined. Giving the home widget its own style means assigning this field a
        // different value.
        this.defaultStyle = this.outlinedStyle;
        this.filledStyle = app.icons.IconType.Filled;
        this.metalTheme = MaterialType.Metal;
        this.providerSettings = new DefaultSelvaBexProperties();
        // Each of the six lobby types maps to 0. Map.get returns null for any LobbyType not listed
        // here.
        this.lobbyPairs = kotlin.collections.MapsKt.mapOf(new Pair[]{PairUtils.to(LobbyType.Main, 0), PairUtils.to(LobbyType.Casino, 0), PairUtils.to(LobbyType.LiveCasino, 0), PairUtils.to(LobbyType.TVGames, 0), PairUtils.to(LobbyType.FastGames, 0), PairUtils.to(LobbyType.VirtualSport, 0)});
        // One banner type per lobby, covering the same six keys as lobbyPairs. Main maps to Main,
        // and Casino maps to SelviRen.
        this.bannerTypes = kotlin.collections.MapsKt.mapOf(new Pair[]{PairUtils.to(LobbyType.Main, CDBannerType.Main), PairUtils.to(LobbyType.Casino, CDBannerType.SelviRen), PairUtils.to(LobbyType.LiveCasino, CDBannerType.LiveSelviRen), PairUtils.to(LobbyType.TVGames, CDBannerType.TVGamesMain), PairUtils.to(LobbyType.FastGames, CDBannerType.FastGamesMain), PairUtils.to(LobbyType.VirtualSport, CDBannerType.VirtualSportsMain)});
        // Must follow the bannerTypes assignment, because getBannerAliasesProperties just reads
        // that field and running this earlier would store null. As written,
        // getStoryAliasesProperties and getBannerAliasesProperties return the very same map.
        this.tabMap = this.getBannerAliasesProperties();
        // Read once at construction; getJackpotPlacementOnGameItem returns this captured value.
        this.localeSource = JackpotPlacement.Companion.getDefault();
        this.limits = new app.oddboost.OddBoostColorProperties();
        // All three display flags are constant true, so the deposit button, profile icon and
        // burger menu icon getters always report true.
        this.enabledFlag = true;
        this.visibleFlag = true;
        this.activeFlag = true;
        // Each remaining field gets a Default implementation created here once, and the matching
        // getter returns that shared instance to every caller.
        this.historyProvider = new DefaultGameCategories();
        this.cacheProvider = new DefaultActionButton();
        this.scopeProvider = new DefaultSelvaBex();
        this.homeLayout = new DefaultRelumJackpot();
        this.menuProvider = new DefaultDirectJackpot();
        this.sortProvider = new DefaultLobbyDirectJackpot();
        this.iconProvider = new DefaultGameFilter();
        this.providerLookup = new DefaultProvider();
        this.tagProvider = new DefaultGameButtons();
        this.timerProvider = new DefaultBalanceFab();
        this.notificationSettings = new DefaultBottomNavMenu();
        this.listSettings = new app.drawer.DefaultDrawerMenu();
        this.bonusConfig = new DefaultAppBar();
        this.stateProvider = new DefaultTabItem();
        this.searchProvider = new DefaultButtons();
        this.gridSettings = new DefaultSupportContent();
    }

    @Override
    public AppBar getAppBar() {
        return this.bonusConfig;
    }

    @Override
    public app.icons.IconType getCategoryIconType() {
        // Returns Outlined, the same value getHomeWidgetIconType returns.
        return this.outlinedStyle;
    }

    @Override
    public app.icons.IconType getSportIconType() {
        // The only getter here that returns filledStyle, which is Filled.
        return this.filledStyle;
    }

    @Override
    public RelumJackpots getRelumJackpots() {
        return this.homeLayout;
    }

    @Override
    public Map getBannerAliasesProperties() {
        // Also called from the constructor to fill tabMap, so it must keep returning bannerTypes
        // without touching fields assigned after that call.
        return this.bannerTypes;
    }

    @Override
    public GameButtons getGameButtons() {
        return this.tagProvider;
    }

    @Override
    public app.drawer.DrawerMenu getDrawerMenu() {
        return this.listSettings;
    }

    @Override
    public GameCategories getGameCategories() {
        return this.historyProvider;
    }

    @Override
    public GameFilter getGameFilter() {
        return this.iconProvider;
    }

    @Override
    public app.config.MenuConfig getMenu() {
        return this.walletSettings;
    }

    @Override
    public app.config.ButtonConfig getButton() {
        // Returns the FixedBooleanState(false) stored in profileSettings.
        return this.profileSettings;
    }

    @Override
    public Buttons getButtons() {
        return this.searchProvider;
    }

    @Override
    public Map getStoryAliasesProperties() {
        // Returns tabMap, which is the banner map itself: LobbyType keys with CDBannerType values,
        // not a separate story table.
        return this.tabMap;
    }

    @Override
    public BalanceFab getBalanceFab() {
        return this.timerProvider;
    }

    @Override
    public app.oddboost.OddBoostColorProperties getOddBoostColorProperties() {
        return this.limits;
    }

    @Override
    public TabItemComponent getTabItem() {
        return this.stateProvider;
    }

    @Override
    public Map getLobbyAliasesIndex() {
        // All six entries hold 0; for example, get(LobbyType.Casino) gives 0.
        return this.lobbyPairs;
    }

    @Override
    public SelvaBexProperties getSelvaBexProperties() {
        return this.providerSettings;
    }

    @Override
    public DirectJackpots getDirectJackpots() {
        return this.menuProvider;
    }

    @Override
    public app.icons.IconType getHomeWidgetIconType() {
        // Returns the same Outlined value as getCategoryIconType, since defaultStyle copies
        // outlinedStyle.
        return this.defaultStyle;
    }

    @Override
    public LobbyDirectJackpots getLobbyDirectJackpots() {
        return this.sortProvider;
    }

    @Override
    public app.config.MoreMenuConfig getMoreMenu() {
        return this.bonusSettings;
    }

    @Override
    public boolean getShowProfileIconOnBottomNav() {
        return this.visibleFlag;
    }

    @Override
    public boolean getShowDepositButtonOnProfileAppBar() {
        return this.enabledFlag;
    }

    @Override
    public CasinoActionButtons getCasinoActionButtons() {
        return this.cacheProvider;
    }

    @Override
    public JackpotPlacement getJackpotPlacementOnGameItem() {
        return this.localeSource;
    }

    @Override
    public SupportContent getSupportContent() {
        return this.gridSettings;
    }

    @Override
    public boolean getShowBurgerMenuIconOnBottomNav() {
        return this.activeFlag;
    }

    @Override
    public BottomNavMenu getBottomNavMenu() {
        return this.notificationSettings;
    }

    @Override
    public MaterialType getSportJackPotStyle() {
        // Always Metal, set once in the constructor.
        return this.metalTheme;
    }

    @Override
    public SelvaBex getSelvaBex() {
        return this.scopeProvider;
    }

    @Override
    public app.config.ProfileConfig getProfile() {
        return this.accountProfile;
    }

    @Override
    public Provider getProvider() {
        return this.providerLookup;
    }
}
