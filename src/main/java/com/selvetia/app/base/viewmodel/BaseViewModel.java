/*
 * Base view model that exposes loading, processing, failure, dismiss, error and code state as
 * LiveData. It keeps Rx disposables until the model is cleared. Every setter uses postValue, so it
 * may be called from any thread, and several posts made before the main thread runs deliver only
 * the last value.
 */
package com.selvetia.app.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.managers.AppSessionState;
import com.selvetia.app.utils.ErrorInfo;
import com.selvetia.app.utils.AppLogger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ui.events.SingleUseValue;

public class BaseViewModel extends ViewModel {

    /**
     * Filled by addDisposable and disposed in onCleared. Once disposed, a CompositeDisposable
     * disposes anything added later at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** State variables **/

    private final MutableLiveData failureFlag = new MutableLiveData<>();
    private final MutableLiveData processingFlag = new MutableLiveData<>();
    private final MutableLiveData dismissFlag = new MutableLiveData<>();

    /** Events ( single usage ) for communications between View and ViewModel **/

    private final MutableLiveData<SingleUseValue<ErrorInfo>> errorEvents = new MutableLiveData<>();
    private final MutableLiveData loadingFlag = new MutableLiveData<>();
    private final MutableLiveData codeEvents = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public LiveData getLoadingFlag() {
        return loadingFlag;
    }

    /** Events Observers **/
    public LiveData getErrorEvents() {
        return errorEvents;
    }

    public LiveData getCodeEvents() {
        return codeEvents;
    }

    public LiveData getProcessingFlag() {
        return processingFlag;
    }

    public LiveData getFailureFlag() {
        return failureFlag;
    }

    public LiveData getDismissFlag() {
        return dismissFlag;
    }

    /**
     * Translates the key through AppSessionState, posts the result as an error with code 7 and
     * logs it. It then prints the stack trace of a new exception so the call site shows in the log
     * without throwing.
     */
    protected void reportError(String source) {
        String localized = AppSessionState.translateKey(source);
        postError(ErrorInfo.newBuilder().setCode(7).setMessage(localized).build());
        AppLogger.error("Error:" + localized);
        new Exception(String.format("%s (%s)", source, localized)).printStackTrace();
    }

    protected void postCode(int id) {
        codeEvents.postValue(id);
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Removes the owner's observers from the failure, error, loading and code streams; observers
     * of processingFlag and dismissFlag stay attached. Subclasses override this, so
     * detachObservers and onDestroy reach their versions too.
     */
    public void removeObservers(LifecycleOwner owner) {
        getFailureFlag().removeObservers(owner);
        getErrorEvents().removeObservers(owner);
        getLoadingFlag().removeObservers(owner);
        getCodeEvents().removeObservers(owner);
    }

    /**
     * Called by the screen when its view goes: the owner stops observing the base streams.
     */
    public void detachObservers(LifecycleOwner owner) {
        removeObservers(owner);
    }

    /**
     * Called by the screen when it is destroyed; same as detachObservers.
     */
    public void onDestroy(LifecycleOwner owner) {
        detachObservers(owner);
    }

    /** Set state flags **/
    public void setLoading(boolean isLoading) {
        loadingFlag.postValue(isLoading);
    }

    protected void setProcessing(boolean isProcessing) {
        processingFlag.postValue(isProcessing);
    }

    public void postError(ErrorInfo errorInfo) {
        errorEvents.postValue(new SingleUseValue<>(errorInfo));
    }

    public void postErrorMessage(String message) {
        postError(ErrorInfo.newBuilder().withMessage(message).build());
    }

    /**
     * Posts a boxed Boolean. The stream and fetch handlers in BaseMatchUpdateViewModel post false
     * on errors.
     */
    protected void setFailure(boolean isFailing) {
        failureFlag.postValue(isFailing);
    }
}
