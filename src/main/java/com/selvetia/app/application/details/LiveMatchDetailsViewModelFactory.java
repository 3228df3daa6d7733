/*
 * Builds LiveMatchDetailsViewModel instances from their eleven dependencies. The class only
 * exposes a static create method, so callers supply every dependency themselves. create passes
 * each argument straight to the view model constructor, in the same order. onboardingManager is
 * not among these arguments; LiveMatchDetailsViewModelInjector sets it on the finished instance.
 */
package com.selvetia.app.application.details;

import androidx.lifecycle.MutableLiveData;

import app.api3.AccountApi;

import app.dravenor.repository.RepeatBetUseCase;

import app.quatalio.JalveDorLocalSource;
import app.quatalio.JalveDorRepository;
import app.quatalio.JalveDorStore;

import com.selvetia.app.api.remote.service.suspend.LorveBexService;
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;

import dagger.internal.Factory;

import usecase.EventCardsUseCase;

import app.user.UserSharedObservable;

/**
 * Creates {@link LiveMatchDetailsViewModel} instances.
 */
public abstract class LiveMatchDetailsViewModelFactory implements Factory {
    /**
     * chequeRedactMode is a shared MutableLiveData that is passed in rather than created here, so
     * the view model and the caller use the same holder.
     */
    public static LiveMatchDetailsViewModel create(UserSharedObservable userSharedObservable,
                                                   RepeatBetUseCase repeatBetUseCase,
                                                   EventCardsUseCase eventCardsUseCase,
                                                   TelvaViaData telvaViaData,
                                                   JalveDorRepository jalveDorRepository,
                                                   JalveDorManager2 jalveDorManager,
                                                   MutableLiveData<Boolean> chequeRedactMode,
                                                   AccountApi accountApi,
                                                   LorveBexService lorveBexService,
                                                   JalveDorLocalSource jalveDorLocalSource,
                                                   JalveDorStore jalveDorStore) {
        // The argument order must match the constructor's parameter order, because several of the
        // arguments come from related JalveDor types.
        return new LiveMatchDetailsViewModel(userSharedObservable,
                repeatBetUseCase,
                eventCardsUseCase,
                telvaViaData,
                jalveDorRepository,
                jalveDorManager,
                chequeRedactMode,
                accountApi,
                lorveBexService,
                jalveDorLocalSource,
                jalveDorStore);
    }
}
