/*
 * Downloads a list of audio files into a folder and records each saved file name in the
 * cached_audios table through ConfigDatabaseHelper. downloadAll checks the cache on the caller's
 * thread and counts cached URLs as done at once. It queues the rest on one background worker,
 * which fetches each with downloadFile. Both paths share the completed and failed counters, report
 * progress as a percentage of the whole list, and report completion at most once through the
 * completionReported flag. clearDownloadedFiles empties the table and the folder's files.
 */
package com.garvira.ecdict.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioDownloader {
    private static final String TAG = "AudioDownloader";
    private final List<String> audioUrls;
    private final File destinationFolder;
    private final int threadCount;
    private final Context mContext;
    /**
     * The counters and the completion flag are never reset, so the totals hold for one downloadAll
     * call per instance.
     */
    private final AtomicInteger completedCount = new AtomicInteger(0);
    private final AtomicInteger failedCount = new AtomicInteger(0);
    private final AtomicBoolean completionReported = new AtomicBoolean(false);

    /**
     * Used on the caller's thread for cache lookups and by clearDownloadedFiles; downloads write
     * through their own helper.
     */
    public ConfigDatabaseHelper dbHelper;

    public AudioDownloader(Context ctx, List<String> audioUrls, File destinationFolder, int threadCount) {
        this.mContext = ctx;
        this.audioUrls = audioUrls;
        this.destinationFolder = destinationFolder;
        this.threadCount = threadCount;

        this.dbHelper = new ConfigDatabaseHelper(ctx);
    }

    public interface DownloadCallback {
        void onDownloadFailed(String url, Exception e);
        void onAllDownloadsComplete(int completed, int failed);
        void onProgressUpdated(int currProgress);
    }

    /**
     * Returns right after queuing, and results arrive through callback: from the caller's thread
     * for cached entries and from the worker for downloads. If the folder can't be created nothing
     * is reported, and an empty list reports neither progress nor completion.
     */
    public void downloadAll(DownloadCallback callback) {
        if (!destinationFolder.exists()) {
            boolean created = destinationFolder.mkdirs();
            if (!created) {
                Log.e(TAG, "Failed to create destination folder: " + destinationFolder.getAbsolutePath());
                return;
            }
        }

        // One worker, so queued downloads run one after another in list order.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        for (String urlString : audioUrls) {
            String currentLocalPath = SysTools.stringNullProcess(dbHelper.getCacheAudio(urlString));

            if (!currentLocalPath.equals("")) {
                Log.d(TAG, "Already cached: " + currentLocalPath);

                completedCount.incrementAndGet();

                if (callback != null) {
                    // Progress counts finished entries of either kind against the list size,
                    // truncated to an int: 1 of 3 gives 33, and 3 of 4 gives 75.
                    int currProgress = (int) (((float) (completedCount.get() + failedCount.get()) / (float) audioUrls.size()) * 100.0f ) ;
                    callback.onProgressUpdated(currProgress);
                }

                // When the last entry to finish is a cached one, completion is reported from this
                // branch instead of from a task; whichever thread sees the total first reports it.
                if (completedCount.get() + failedCount.get() == audioUrls.size() && completionReported.compareAndSet(false, true)) {
                    if (callback != null) {
                        callback.onAllDownloadsComplete(completedCount.get(), failedCount.get());
                    }
                }
            } else {
                executor.execute(() -> {
                    try {
                        String fileName = downloadFile(urlString, destinationFolder);

                        Log.d(TAG, "Completed " + completedCount.incrementAndGet() + "/" + audioUrls.size());

                        if (callback != null) {
                            int currProgress = (int) (((float) (completedCount.get() + failedCount.get()) / (float) audioUrls.size()) * 100.0f ) ;
                            callback.onProgressUpdated(currProgress);
                        }

                        // The cache entry is written only after the file is fully downloaded. An
                        // interrupted download is therefore retried on the next run.
                        // Its own helper: cacheAudio closes its database, which the caller's
                        // thread may still be reading through dbHelper.
                        new ConfigDatabaseHelper(mContext).cacheAudio(urlString, fileName);
                    } catch (Exception e) {
                        // A failure still counts toward the total, so completion is reported even
                        // when some downloads fail.
                        failedCount.incrementAndGet();

                        if (callback != null) {
                            int currProgress = (int) (((float) (completedCount.get() + failedCount.get()) / (float) audioUrls.size()) * 100.0f ) ;
                            callback.onProgressUpdated(currProgress);
                        }

                        Log.e(TAG, "Download failed for URL: " + urlString, e);

                        if (callback != null) {
                            callback.onDownloadFailed(urlString, e);
                        }
                    } finally {
                        // This check sits in finally so that both the success and the failure path
                        // reach it after updating their counter.
                        if (completedCount.get() + failedCount.get() == audioUrls.size() && completionReported.compareAndSet(false, true)) {
                            executor.shutdown();
                            if (callback != null) {
                                callback.onAllDownloadsComplete(completedCount.get(), failedCount.get());
                            }
                        }
                    }
                });
            }
        }
        // Queued downloads still run; the worker ends after the last one.
        executor.shutdown();
    }

    /**
     * Streams one URL into destinationFolder in 10 KB chunks and returns the saved file's name.
     * Connect and read each time out after 10 seconds. For HTTP error statuses getInputStream
     * throws, and the caller counts that as a failure.
     */
    private String downloadFile(String urlString, File destinationFolder) throws Exception {
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);

        // The name is everything after the last slash, so .../audio/b.mp3 gives b.mp3. Any query
        // string stays in the name, and an existing file with that name is overwritten.
        String fileName = urlString.substring(urlString.lastIndexOf("/") + 1);
        File outputFile = new File(destinationFolder, fileName);

        try (InputStream in = new BufferedInputStream(connection.getInputStream());
             FileOutputStream out = new FileOutputStream(outputFile)) {
            byte[] buffer = new byte[10240];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
            out.flush();

            Log.d(TAG, "File downloaded: " + outputFile.getAbsolutePath());
            Log.d(TAG, "File name: " + outputFile.getName());

            return outputFile.getName();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Deletes every row of cached_audios, then every plain file in the folder, leaving subfolders
     * in place. With the rows gone, later downloadAll calls fetch every URL again.
     */
    public void clearDownloadedFiles() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("cached_audios", null, null);
        db.close();

        if (destinationFolder.exists()) {
            // listFiles returns null on an I/O error, in which case only the table is cleared.
            File[] files = destinationFolder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        boolean deleted = file.delete();
                        if (deleted) {
                            Log.d(TAG, "Deleted file: " + file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }
}
