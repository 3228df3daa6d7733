package com.selvetia.app.application.details;

import androidx.lifecycle.SavedStateHandle;

import app.api3.AccountApi;

import app.dravenor.repository.RepeatBetUseCase;

import app.quatalio.JalveDorLocalSource;
import app.quatalio.JalveDorRepository;
import app.quatalio.JalveDorStore;

import com.selvetia.app.api.remote.service.suspend.LorveBexService;
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;

import ge0.e_2;

import usecase.EventCardsUseCase;

import user.UserSharedObservable;

/**
 * Creates {@link LiveMatchDetailsViewModel} instances.
 */
public abstract class LiveMatchDetailsViewModelFactory implements e_2 {
    /**
     * Every argument is passed straight through in the order declared here, so this order must
     * match the LiveMatchDetailsViewModel constructor. Each call builds a new instance. Nothing is
     * cached, and no argument is checked for null here.
     */
    public static LiveMatchDetailsViewModel create(UserSharedObservable userSharedObservable,
                                                   RepeatBetUseCase repeatBetUseCase,
                                                   EventCardsUseCase eventCardsUseCase,
                                                   TelvaViaData telvaViaData,
                                                   JalveDorRepository jalveDorRepository,
                                                   JalveDorManager2 jalveDorManager,
                                                   SavedStateHandle savedStateHandle,
                                                   AccountApi accountApi,
                                                   LorveBexService lorveBexService,
                                                   JalveDorLocalSource jalveDorLocalSource,
                                                   JalveDorStore jalveDorStore) {
        return new LiveMatchDetailsViewModel(userSharedObservable,
                repeatBetUseCase,
                eventCardsUseCase,
                telvaViaData,
                jalveDorRepository,
                jalveDorManager,
                savedStateHandle,
                accountApi,
                lorveBexService,
                jalveDorLocalSource,
                jalveDorStore);
    }
}
