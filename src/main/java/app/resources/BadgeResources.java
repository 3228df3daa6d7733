package app.resources;

import com.selvetia.melbetgh.R;

/**
 * Raw Lottie resources shown as badges and loading indicators.
 */
public abstract class BadgeResources {

    public final static int loading = R.raw.loading;
}
