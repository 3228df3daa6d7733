/*
 * Shows the live-info web view and a match panel on the PiP screen, using its own binding held in
 * binding2. On view creation it reads the URL from the arguments, hooks a PipViewModel whose match
 * LiveData rebinds the panel, loads the web view, then pushes the current match into the view
 * model. setLiveUrl and refreshUi both act only once a view exists and the fragment is added.
 */
package com.selvetia.app.application.details.sections.liveinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.MatchDetailsLivePipBinding;
import com.selvetia.app.model.websocket.data.response.Match;

public final class PipLiveInfoFragment extends MatchDetailLiveInfoBaseFragment<MatchDetailsLivePipBinding> {

    private MatchDetailsLivePipBinding binding2;
    private PipViewModel pipViewModel;

    /**
     * Only the URL goes into the arguments; the match is assigned straight to the field.
     */
    public static PipLiveInfoFragment newInstance(String url, Match match) {
        Bundle args = new Bundle(1);
        args.putString("live_info_url", url);
        PipLiveInfoFragment fragment = new PipLiveInfoFragment();
        fragment.setArguments(args);
        fragment.match = match;
        return fragment;
    }

    private void bindMatch(Match m) {
        if (binding2 != null) {
            binding2.liveInfo.setMatch(m);
        }
    }

    /**
     * Uses the view lifecycle owner, so it can only run after onCreateView; the observation ends
     * with the view.
     */
    private void setupViewModel() {
        pipViewModel = new ViewModelProvider(this).get(PipViewModel.class);
        observeViewModel(pipViewModel);

        pipViewModel.getMatchLiveData().observe(getViewLifecycleOwner(), this::bindMatch);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public void setLiveUrl(String liveUrl) {
        super.setLiveUrl(liveUrl);
        if (binding2 != null && isAdded()) {
            loadLiveInfoView(binding2.webViewLive, liveUrl);
        }
    }

    public void refreshUi() {
        if (binding2 != null && isAdded()) {
            binding2.liveInfo.setMatch(match);
            loadLiveInfoView(binding2.webViewLive, liveUrl);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding2 = MatchDetailsLivePipBinding.inflate(inflater, container, false);
        return binding2.getRoot();
    }

    @Override
    public void onDestroyView() {
        // pipViewModel is assigned in onViewCreated, which must have run before this.
        pipViewModel.detachObservers(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            liveUrl = args.getString("live_info_url");
        }
        // The observer is attached before setMatch, so the pushed match reaches bindMatch.
        setupViewModel();
        refreshUi();
        pipViewModel.setMatch(match);
    }
}
