/*
 * Methods for setting a loading flag, handing over an ErrorInfo and toggling container visibility.
 */
package com.selvetia.app.base.view.activities;

import android.view.ViewGroup;

import com.selvetia.app.utils.ErrorInfo;

public interface ActivityViewController {
    void setLoading(boolean bLoading);

    void setAppBarListener(ErrorInfo errorInfo);

    void setContainerVisibility(boolean bIsVisible, ViewGroup bottomNavigator);
}
