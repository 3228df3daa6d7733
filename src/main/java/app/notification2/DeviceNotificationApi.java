package app.notification2;

import com.selvetia.app.model.rest.data.request.notification.AddMobileDeviceRequest;
import com.selvetia.app.model.rest.data.request.notification.SubscribeToSportEventRequest;

import df0.b_2;

public interface DeviceNotificationApi {

    Object fetchSubscriptions(long deviceId,
                              String languageCode,
                              int templateId,
                              b_2 continuation);

    /**
     * addMobileDevice and updateMobileDevice take the same request type, so one built request
     * works for either call.
     */
    Object addMobileDevice(AddMobileDeviceRequest request,
                           b_2 continuation);

    Object subscribeToSportEvent(SubscribeToSportEventRequest request,
                                 b_2 continuation);

    /**
     * Takes a single String that may be either a token or a name.
     */
    Object removeDevice(String tokenOrName,
                        b_2 continuation);

    Object updateMobileDevice(AddMobileDeviceRequest request,
                              b_2 continuation);
}
