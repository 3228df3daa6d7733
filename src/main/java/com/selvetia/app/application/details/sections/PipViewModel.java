/*
 * getPipState returns StatusLiveDataManager's static live data, so every instance observes the
 * same source.
 */
package com.selvetia.app.application.details.sections;

import androidx.lifecycle.LiveData;

import com.selvetia.app.application.details.sections.livetv.LiveTvViewModel;
import com.selvetia.app.managers.StatusLiveDataManager;

public class PipViewModel extends LiveTvViewModel {
    public LiveData getPipState() {
        return StatusLiveDataManager.getLiveData();
    }
}
