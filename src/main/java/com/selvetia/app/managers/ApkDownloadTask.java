/*
 * Downloads the file at the URL passed as the first execute argument into a fixed file name inside
 * targetFile, on the AsyncTask background thread, and reports progress and the saved file to an
 * optional listener. doInBackground hands off to download, which streams 4096-byte chunks and
 * publishes whole percentages. onProgressUpdate and onPostExecute run on the main thread and
 * forward through notifyProgress and notifyFinished. A non-200 response, an IOException or a
 * cancellation yields null, which never reaches the listener.
 */
package com.selvetia.app.managers;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ApkDownloadTask extends AsyncTask<String, Integer, File> {

    private final DownloadListener listener;
    private final File targetFile;

    public ApkDownloadTask(File targetFile, DownloadListener listener) {
        this.targetFile = targetFile;
        this.listener = listener;
    }

    protected File download(String... fileUrl) {
        int count;
        HttpURLConnection urlConnection = null;
        InputStream input = null;
        FileOutputStream output = null;
        File destination = null;

        try {
            URL url = new URL(fileUrl[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();

            // expect HTTP 200 OK
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Returning here still runs the finally block, so the connection is disconnected.
                return null;
            }

            // used to display download percentage
            // might be -1: server did not report the length
            int fileLength = urlConnection.getContentLength();

            // download the file
            input = urlConnection.getInputStream();
            // targetFile is used as the directory and the name is fixed, so each download writes
            // over the previous file.
            destination = new File(targetFile, "/app_selvetia.apk");
            output = new FileOutputStream(destination);

            byte[] data = new byte[4096];
            long total = 0;

            while ((count = input.read(data)) != -1) {
                // allow canceling
                if (isCancelled()) {
                    // Cancellation returns null, and the finally block still closes output and
                    // disconnects.
                    input.close();
                    return null;
                }
                // total is a long, so total * 100 cannot overflow for large files. With fileLength
                // 10000, progress after the first 4096 bytes is 4096 * 100 / 10000 = 40.
                total += count;
                // publishing the progress....
                if (fileLength > 0) {
                    // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                }

                output.write(data, 0, count);

            }
        } catch (IOException e) {
            // Any I/O failure returns null, which notifyFinished passes over without calling the
            // listener.
            return null;
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return destination;
    }

    protected void notifyFinished(File result) {
        super.onPostExecute(result);
        if(result != null && listener != null) {
            listener.onFinished(result);
        }
    }

    protected void notifyProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        if(listener != null) {
            // Only the first value is forwarded, and download publishes one value per call.
            listener.onProgress(progress[0]);
        }
    }

    @Override
    protected File doInBackground(String... params) {
        return download(params);
    }

    @Override
    protected void onPostExecute(File file) {
        notifyFinished(file);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        notifyProgress(values);
    }

    public interface DownloadListener {
        void onFinished(File file);
        void onProgress(int progress);
    }
}
