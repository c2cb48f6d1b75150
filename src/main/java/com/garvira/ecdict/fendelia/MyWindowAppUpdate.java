/*
 * Shows a full-screen progress popup over an Activity and downloads an APK from a URL into
 * app-specific external storage, then opens the system installer. The constructor builds the
 * popup. show displays it and starts the download through FileDownloader, whose progress, success
 * and error callbacks are posted to the UI thread to update the bar, dismiss the popup, and then
 * install or show a toast. The context must be an Activity, since show and every callback cast it.
 * onDestroy belongs in the Activity's teardown to close the popup and cancel the transfer.
 */
package com.garvira.ecdict.fendelia;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garvira.ecdict.R;
import com.garvira.ecdict.utils.FileDownloader;

import java.io.File;

public class MyWindowAppUpdate {

    private PopupWindow popupWindow;
    private Context context;

    private View popupView;
    private ProgressBar progressBar;
    private TextView tvProgress;

    private DownloadManager downloadManager;
    private long downloadId;
    private String apkUrl;
    private FileDownloader fileDownloader;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * startDownload and installApk each rebuild the path from getExternalFilesDir("apk") and this
     * name, so the file they use stays the same only while both use this field.
     */
    private String fileName = "update.apk"; // 保存的文件名


    public MyWindowAppUpdate(Context context, String url) {
        this.context = context;
        this.apkUrl = url;

        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        initPopupWindow();


    }

    public void initPopupWindow() {
        // 初始化弹窗视图
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_layout_update_progress, null);
        progressBar = popupView.findViewById(R.id.progressBar);
        tvProgress = popupView.findViewById(R.id.tv_progress);


        // 创建 PopupWindow 实例
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(context.getDrawable(android.R.color.transparent)); // 设置背景（可选）
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
    }

    /**
     * The popup is shown only if it is not already showing, but startDownload runs on every call,
     * so a second call starts another download into the same file.
     */
    public void show() {
        Activity activity = (Activity) context;

        // 显示弹窗
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0); // 居中显示
        }

        // 开始下载
        startDownload();
    }

    private void startDownload() {


        // An earlier update.apk is deleted first, so a stale file from a previous run is not left
        // in place before the new download.
        File baseDir = new File(context.getExternalFilesDir("apk"), "");
        if (!baseDir.exists()) {
            baseDir.mkdirs(); // 创建父目录
        }
        // 删除旧文件
        File apkFile = new File(baseDir, fileName);
        if (apkFile.exists()) {
            apkFile.delete();
        }

        fileDownloader = new FileDownloader(context);


        fileDownloader.downloadFile(apkUrl, apkFile, new FileDownloader.DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                ((Activity) context).runOnUiThread(() -> {
                    progressBar.setProgress(progress);
                    tvProgress.setText(progress + "%");
                });
            }

            @Override
            public void onSuccess(File file) {
                ((Activity) context).runOnUiThread(() -> {
                    // If the Activity was destroyed before this runs, the popup and install steps
                    // are skipped.
                    if (((Activity) context).isDestroyed()) {
                        return;
                    }
                    // Dismissing first means the popup is gone before the installer activity opens
                    // over the app.
                    dismiss();
                    installApk();
                });
            }

            @Override
            public void onError(Exception e) {
                ((Activity) context).runOnUiThread(() -> {
                    if (((Activity) context).isDestroyed()) {
                        return;
                    }
                    Toast.makeText(context, "下载失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    dismiss();
                });
            }
        });


    }


    /**
     * Resolves the file again instead of using the File passed to onSuccess, and returns without
     * action if the file is missing.
     */
    private void installApk() {
        File file = new File(context.getExternalFilesDir("apk"), fileName);
        if (!file.exists()) return;

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(file);
        }

        installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        context.startActivity(installIntent);
    }


    public void dismiss() {
        // 关闭弹窗的方法
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }

    /**
     * If show was never called, fileDownloader is still null and only the popup check applies.
     */
    public void onDestroy() {
        // 在 Activity 销毁时调用
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (fileDownloader != null) {
            fileDownloader.cancel();
        }


    }
}
