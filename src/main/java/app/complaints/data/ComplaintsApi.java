package app.complaints.data;

import kotlin.coroutines.Continuation;

import com.telbelia.dynamicsapi.data.request.player.complaints.ComplaintsFormEntity;


public interface ComplaintsApi {

    /**
     * Each call takes a Continuation last and returns an untyped Object. page selects which page
     * of complaints is fetched.
     */
    Object fetchComplaints(int page, Continuation<? super Object> continuation);

    Object fetchComplaintOptions(Continuation<? super Object> continuation);

    Object submitComplaint(ComplaintsFormEntity formEntity, Continuation<? super Object> continuation);
}
