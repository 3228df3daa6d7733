/*
 * Shows a head-to-head statistics web page in a fragment and hands a selected stake back to a
 * listener. newInstance stores a sport type and a head-to-head id as arguments. onViewCreated
 * reads them, builds the statistics URL with the saved language code, and calls setupWebView,
 * which sets up the toolbar, enables JavaScript and DOM storage, and loads the page. The
 * WebViewClient hides the loading cover when a page finishes or fails. It also intercepts any link
 * carrying a stakeId query parameter, passes it with headToHeadId to the listener set through
 * setListener, then goes back.
 */
package com.selvetia.app.application.statistic;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.fragment.BaseViewModelFragment;
import app.databinding.MenuItemsWebPageBinding;
import com.selvetia.app.utils.IdMapper;
import com.selvetia.app.utils.AppLogger;
import com.selvetia.data.configs.Config;
import com.selvetia.data.prefs.SharedPrefs;
import com.selvetia.data.prefs.TranslationsPrefService;

import javax.inject.Inject;

import tabs.SportTabPage;

public final class StatisticWebViewFragment extends BaseViewModelFragment<MenuItemsWebPageBinding> {

    /**
     * Injected field. It must be filled before onViewCreated runs, because the language code is
     * read there.
     */
    @Inject
    SharedPrefs sharedPrefs;

    /**
     * Kept as a field because the WebViewClient reads it later, when a stake link is clicked.
     */
    private int headToHeadId;
    private SportTabPage listener;

    private void setupWebView(@NonNull final String url, @NonNull final String toolbarTitle) {

        binding.toolbar.setTitle(toolbarTitle);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        final WebView webView = binding.webView;
        final WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Page callbacks can arrive after the view is gone, so binding is checked before
                // touching the loading cover.
                if(binding != null) {
                    binding.loadingView.setCoverShown(false);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if(binding != null) {
                    binding.loadingView.setCoverShown(false);
                    AppLogger.error("Desc : " + error.getDescription() + " Code: " + error.getErrorCode());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlSt) {

                // Here url is the setupWebView parameter captured by this anonymous class, not the
                // address the page requested. The page is loaded again only when both match.
                if (url.equals(urlSt)) {
                    view.loadUrl(urlSt);
                }

                // getQueryParameter returns null when the parameter is absent. TextUtils.isEmpty
                // treats both null and an empty value as empty, so such links fall through to the
                // default handling.
                final String stakeId = Uri.parse(urlSt).getQueryParameter("stakeId");
                if(!TextUtils.isEmpty(stakeId)) {
                    if (listener != null) {
                        listener.onHeadToHeadClick(headToHeadId, stakeId);

                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }

                    // Returning true stops the WebView from following the stake link, even when no
                    // listener is set.
                    return true;
                }

                return super.shouldOverrideUrlLoading(webView, urlSt);
            }

        });

        webView.loadUrl(url);
    }

    private void onBackClicked(View view) {
        hideKeyboardIfShown();
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public static StatisticWebViewFragment newInstance(int sportType, int headToHeadId) {
        StatisticWebViewFragment fragment = new StatisticWebViewFragment();
        // The Bundle is sized for the two keys stored next.
        Bundle bundle = new Bundle(2);
        bundle.putInt("sport_id", sportType);
        bundle.putInt("head_to_head_id", headToHeadId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(final SportTabPage listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = MenuItemsWebPageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The listener is cleared so it is not held past destruction. Stake clicks after this
        // point are not forwarded.
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // getInt returns 0 for any key missing from the arguments.
            final int sportType = getArguments().getInt("sport_id");
            headToHeadId = getArguments().getInt("head_to_head_id");

            final String statisticsUrl = Config.getStatisticsUrl(IdMapper.mapId(sportType), headToHeadId, sharedPrefs.getLanguageCode());

            setupWebView(statisticsUrl, TranslationsPrefService.getSportTranslations().getLiveScore());
        }

    }

}
