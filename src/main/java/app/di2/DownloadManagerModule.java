/*
 * Dagger factory method returning ServiceProvider's DownloadManager for a Context;
 * checkNotNullFromProvides throws rather than providing null.
 */
package app.di2;

import android.app.DownloadManager;
import android.content.Context;

public abstract class DownloadManagerModule implements dagger.internal.Factory {
    public static DownloadManager provideDownloadManager(Context context) {
        return (DownloadManager) dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProvider.INSTANCE.provideDownloadManager(context));
    }
}
