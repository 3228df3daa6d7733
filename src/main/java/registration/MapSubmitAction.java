package registration;

import java.util.Map;

import ag0.g_2;

public interface MapSubmitAction {
    /**
     * Raw Map parameter; implementations must cast keys and values themselves.
     */
    g_2 submit(Map map);
}
