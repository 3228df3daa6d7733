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
import ui.supportcontent.DefaultSupportContent2;
import ui.supportcontent.SupportContent;

import java.util.Map;

/**
 * Default template settings: every component is a default implementation and every flag is on. All
 * values are fixed in the constructor, and each getter returns that same instance on every call.
 */
final class LobbyModuleImpl implements templates.TemplateSettings {
    private final menuconfig.ButtonConfig profileSettings;
    private final menuconfig.MenuConfig walletSettings;
    private final menuconfig.MoreMenuConfig bonusSettings;
    private final menuconfig.ProfileConfig accountProfile;
    private final icontype.IconType outlinedStyle;
    private final icontype.IconType defaultStyle;
    private final icontype.IconType filledStyle;
    private final MaterialType metalTheme;
    private final SelvaBexProperties providerSettings;
    private final Map lobbyPairs;
    private final Map bannerTypes;
    private final Map tabMap;
    private final JackpotPlacement localeSource;
    private final oddboost.OddBoostColorProperties limits;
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
    private final drawermenu.DrawerMenu listSettings;
    private final AppBar bonusConfig;
    private final TabItemComponent stateProvider;
    private final Buttons searchProvider;
    private final SupportContent gridSettings;

    /**
     * Field order matters: tabMap reads bannerTypes through its getter, so bannerTypes must be
     * assigned first.
     */
    LobbyModuleImpl() {
        this.profileSettings = new DefaultButtonConfig(false, 1, null);
        this.walletSettings = new DefaultMenuConfig(null, 0.0F, false, 7, null);
        this.bonusSettings = new DefaultMoreMenuConfig(0.0F, 0.0F, false, null, null, null, null, 127, null);
        this.accountProfile = new DefaultProfileConfig(false, false, 3, null);
        this.outlinedStyle = icontype.IconType.Outlined;
        // Aliases the outlined style, so getDefaultStyle and getOutlinedStyle return the same
        // value.
        this.defaultStyle = this.outlinedStyle;
        this.filledStyle = icontype.IconType.Filled;
        this.metalTheme = MaterialType.Metal;
        this.providerSettings = new DefaultSelvaBexProperties();
        // Keys six lobby types, Main through VirtualSport, each to 0. A lobby type outside these
        // six has no entry.
        this.lobbyPairs = kotlin.collections.p0.m(new Pair[]{PairUtils.to(LobbyType.Main, 0), PairUtils.to(LobbyType.Casino, 0), PairUtils.to(LobbyType.LiveCasino, 0), PairUtils.to(LobbyType.TVGames, 0), PairUtils.to(LobbyType.FastGames, 0), PairUtils.to(LobbyType.VirtualSport, 0)});
        // One banner type per lobby, covering the same six keys as lobbyPairs. Main maps to Main,
        // and Casino maps to SelviRen.
        this.bannerTypes = kotlin.collections.p0.m(new Pair[]{PairUtils.to(LobbyType.Main, CDBannerType.Main), PairUtils.to(LobbyType.Casino, CDBannerType.SelviRen), PairUtils.to(LobbyType.LiveCasino, CDBannerType.LiveSelviRen), PairUtils.to(LobbyType.TVGames, CDBannerType.TVGamesMain), PairUtils.to(LobbyType.FastGames, CDBannerType.FastGamesMain), PairUtils.to(LobbyType.VirtualSport, CDBannerType.VirtualSportsMain)});
        // Shares the banner map rather than copying it, so tabMap and bannerTypes are the same
        // object. If this moved above the bannerTypes assignment, tabMap would be null.
        this.tabMap = this.getBannerTypes();
        this.localeSource = JackpotPlacement.Companion.getDefault();
        this.limits = new oddboost.OddBoostColorProperties(0, 0, 0, 0, 0, 31, null);
        // All three flags are fixed true, and no setter in this class changes them.
        this.enabledFlag = true;
        this.visibleFlag = true;
        this.activeFlag = true;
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
        this.listSettings = new drawermenu.DefaultDrawerMenu();
        this.bonusConfig = new DefaultAppBar();
        this.stateProvider = new DefaultTabItem();
        this.searchProvider = new DefaultButtons();
        this.gridSettings = new DefaultSupportContent2();
    }

    @Override
    public AppBar getBonusConfig() {
        return this.bonusConfig;
    }

    @Override
    public icontype.IconType getOutlinedStyle() {
        return this.outlinedStyle;
    }

    @Override
    public icontype.IconType getFilledStyle() {
        return this.filledStyle;
    }

    @Override
    public RelumJackpots getHomeLayout() {
        return this.homeLayout;
    }

    @Override
    public Map getBannerTypes() {
        return this.bannerTypes;
    }

    @Override
    public GameButtons getTagProvider() {
        return this.tagProvider;
    }

    @Override
    public drawermenu.DrawerMenu getListSettings() {
        return this.listSettings;
    }

    @Override
    public GameCategories getHistoryProvider() {
        return this.historyProvider;
    }

    @Override
    public GameFilter getIconProvider() {
        return this.iconProvider;
    }

    @Override
    public menuconfig.MenuConfig getWalletSettings() {
        return this.walletSettings;
    }

    @Override
    public menuconfig.ButtonConfig getProfileSettings() {
        return this.profileSettings;
    }

    @Override
    public Buttons getSearchProvider() {
        return this.searchProvider;
    }

    @Override
    public Map getTabMap() {
        return this.tabMap;
    }

    @Override
    public BalanceFab getTimerProvider() {
        return this.timerProvider;
    }

    @Override
    public oddboost.OddBoostColorProperties getLimits() {
        return this.limits;
    }

    @Override
    public TabItemComponent getStateProvider() {
        return this.stateProvider;
    }

    @Override
    public Map getLobbyPairs() {
        return this.lobbyPairs;
    }

    @Override
    public SelvaBexProperties getProviderSettings() {
        return this.providerSettings;
    }

    @Override
    public DirectJackpots getMenuProvider() {
        return this.menuProvider;
    }

    @Override
    public icontype.IconType getDefaultStyle() {
        return this.defaultStyle;
    }

    @Override
    public LobbyDirectJackpots getSortProvider() {
        return this.sortProvider;
    }

    @Override
    public menuconfig.MoreMenuConfig getBonusSettings() {
        return this.bonusSettings;
    }

    @Override
    public boolean isVisibleFlag() {
        return this.visibleFlag;
    }

    @Override
    public boolean isEnabledFlag() {
        return this.enabledFlag;
    }

    @Override
    public CasinoActionButtons getCacheProvider() {
        return this.cacheProvider;
    }

    @Override
    public JackpotPlacement getLocaleSource() {
        return this.localeSource;
    }

    @Override
    public SupportContent getGridSettings() {
        return this.gridSettings;
    }

    @Override
    public boolean isActiveFlag() {
        return this.activeFlag;
    }

    @Override
    public BottomNavMenu getNotificationSettings() {
        return this.notificationSettings;
    }

    @Override
    public MaterialType getMetalTheme() {
        return this.metalTheme;
    }

    @Override
    public SelvaBex getScopeProvider() {
        return this.scopeProvider;
    }

    @Override
    public menuconfig.ProfileConfig getProfile() {
        return this.accountProfile;
    }

    @Override
    public Provider getProvider() {
        return this.providerLookup;
    }
}
