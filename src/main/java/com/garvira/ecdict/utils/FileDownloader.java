/*
 * Downloads a URL into a file with OkHttp. The request is enqueued, so the work and every
 * DownloadCallback call happen on OkHttp's background threads, not the main thread. Each instance
 * builds its own client with 10-second connect, read and write timeouts, so cancel affects only
 * this instance's downloads. The body is copied in 4 KB chunks with percentage progress, and
 * onSuccess is called once the file is closed.
 */
package com.garvira.ecdict.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader {

    public interface DownloadCallback {
        void onSuccess(File file);

        void onError(Exception e);

        void onProgress(int progress);
    }

    private OkHttpClient client;
    private Context context;

    public FileDownloader(Context context) {
        this.context = context;
        this.client = createHttpClient();
    }
    private OkHttpClient createHttpClient() {
        // 使用系统默认的证书与主机名校验
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);

        return builder.build();
    }

    /**
     * Returns at once. The destination file is opened without append, so existing content is
     * replaced.
     */
    public void downloadFile(String url, final File destinationFile, final DownloadCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    // Non-2xx responses are closed first; the message embeds the response's text
                    // form, which includes its status code.
                    callback.onError(new IOException("Unexpected code " + response));
                    return;
                }

                // try-with-resources closes the body and the file even if reading or writing
                // throws, which goes to onError. A null body calls neither onSuccess nor onError.
                try (ResponseBody body = response.body()) {
                    if (body != null) {
                        InputStream inputStream = body.byteStream();
                        try (FileOutputStream outputStream = new FileOutputStream(destinationFile)) {
                            byte[] buffer = new byte[4096];
                            int bytesRead;
                            long totalBytesRead = 0;
                            // -1 when the server sends no length.
                            long totalBytes = body.contentLength();

                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, bytesRead);
                                totalBytesRead += bytesRead;

                                // The product is computed as a long before the cast, so large files
                                // don't overflow int. Example: 2,048 of 8,192 bytes gives 25. With no
                                // length known, no progress is reported.
                                if (totalBytes > 0) {
                                    int progress = (int) ((totalBytesRead * 100) / totalBytes);
                                    callback.onProgress(progress);
                                }
                            }

                            outputStream.flush();
                        }

                        // Runs only after the output stream is closed, so the file is complete
                        // when the caller gets it.
                        callback.onSuccess(destinationFile);
                    }
                } catch (IOException e) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Stops a download still running; its callback then gets onError.
     */
    public void cancel() {
        client.dispatcher().cancelAll();
    }
}
