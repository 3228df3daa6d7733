/*
 * Declares a view model with no members of its own, so everything it does comes from
 * BaseViewModel.
 */
package com.selvetia.app.application.events;

import com.selvetia.app.base.viewmodel.BaseViewModel;

public final class EventsViewModel extends BaseViewModel {
}
