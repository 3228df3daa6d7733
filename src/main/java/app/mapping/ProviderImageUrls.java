package app.mapping;

import com.selvetia.casino.domain.enums.ThemeType;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.configs.Config;

import app.theme.ThemeWrapper;

public abstract class ProviderImageUrls {
    /**
     * Builds the provider logo URL for the current theme.
     */
    public static final String getProviderImageUrl(long providerId) {
        return buildProviderImageUrl(providerId);
    }

    /**
     * Provider logos are stored in a folder per provider with one image
     * per theme (e.g. `providers/94/Dark.png`).
     *
     * @param providerId the numeric provider identifier.
     * @return the absolute image URL used by the UI.
     */
    private static final String buildProviderImageUrl(long providerId) {
        ThemeType themeType = ThemeWrapper.isDarkMode() ? ThemeType.Dark : ThemeType.Light;

        String base = BuildConfigApp.INSTANCE.getIS_NEW_PLAT() ? "providers/" : "providers_universal/";

        // No separator is inserted after the configured base, so that base has to end with one.
        String imageUrl = Config.INSTANCE.getLocalSettingImageUrl() + base + providerId + "/" + themeType + ".png";

        return imageUrl;
    }
}
