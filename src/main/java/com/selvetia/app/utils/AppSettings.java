/*
 * Reads app-wide settings, mostly by looking up the session's general config and user data in
 * AppSessionState on every call. Two values, a custom URL and an enabled flag, live in static
 * fields shared by the whole process and keep whatever the last setter wrote. When config or user
 * data is missing, the getters fall back to a fixed live-TV URL or to false.
 */
package com.selvetia.app.utils;

import com.selvetia.app.managers.AppSessionState;
import com.selvetia.data.store.entity.GeneralConfig;

import app.common.CurrencySymbols;
import app.fenvimex.FeatureFlags;

public abstract class AppSettings {

    private static String customUrl;
    private static boolean enabled;

    public static String getServerUrl() {
        return CurrencySymbols.getCurrencyCode();
    }

    public static String getCustomUrl() {
        return customUrl;
    }

    public static void setCustomUrl(String customUrl) {
        AppSettings.customUrl = customUrl;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AppSettings.enabled = enabled;
    }

    public static String getLiveTvUrl2() {
        GeneralConfig config = AppSessionState.getGeneralConfig();
        // Each link in the chain (config, its urls, the live-TV URL) is checked for null, and the
        // fixed URL is returned when any of them is missing.
        return config != null && config.getUrls() != null && config.getUrls().getLiveTvUrl() != null
                ? config.getUrls().getLiveTvUrl()
                : "https://widgets.provider.example/api/v1/livetv";
    }

    public static int getMaxSelections() {
        return 16;
    }

    public static boolean isHigherOddsAccepted() {
        GeneralConfig config = AppSessionState.getGeneralConfig();
        return config != null && config.isAcceptHigherOddsChanges();
    }

    public static boolean isNonGhsCurrency() {
        // False when no user data is loaded; any other currency short name, null included, gives
        // true.
        return AppSessionState.getUserData() != null && !"GHS".equals(AppSessionState.getUserData().getCurrencyShortName());
    }

    public static boolean isLegacyMode() {
        return false;
    }

    public static boolean shouldShowHistory() {
        boolean fenviMexEnabled = FeatureFlags.isFenviMexEnabled();
        GeneralConfig config = AppSessionState.getGeneralConfig();
        // Both the feature flag and the config's notification-history setting must be on.
        return fenviMexEnabled &&
                (config != null && config.getShowNotificationHistory());
    }
}
