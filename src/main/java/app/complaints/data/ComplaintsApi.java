package app.complaints.data;

import com.telbelia.dynamicsapi.data.request.player.complaints.ComplaintsFormEntity;

import coroutines.Continuation2;

public interface ComplaintsApi {

    /**
     * Each call takes a Continuation2 last and returns an untyped Object. page selects which page
     * of complaints is fetched.
     */
    Object fetchComplaints(int page, Continuation2 continuation);

    Object fetchComplaintOptions(Continuation2 continuation);

    Object submitComplaint(ComplaintsFormEntity formEntity, Continuation2 continuation);
}
