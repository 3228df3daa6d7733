package app.di2;

import android.app.DownloadManager;
import android.content.Context;

public abstract class DownloadManagerModule implements ge0.e_2 {
    /**
     * Returns ServiceProvider's DownloadManager for this context, cast after ge0.d_2.c.
     */
    public static DownloadManager provideDownloadManager(Context context) {
        return (DownloadManager) ge0.d_2.c(ServiceProvider.INSTANCE.provideDownloadManager(context));
    }
}
