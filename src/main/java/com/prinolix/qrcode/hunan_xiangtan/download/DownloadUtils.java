package com.prinolix.qrcode.hunan_xiangtan.download;

import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;

import java.io.File;

/**
 * The app update download of ParentActivity: hands it to DownloadAPk, which also opens the install screen for
 * the downloaded file, and passes its reports on to the listener (progress on the main thread, a failure on
 * either thread).
 */
public class DownloadUtils {

    private static DownloadUtils instance;

    public static synchronized DownloadUtils get() {
        if (instance == null) {
            instance = new DownloadUtils();
        }
        return instance;
    }

    public void download(final String url, final OnDownloadListener listener) {
        DownloadAPk.getInstance().downApk(GYDZApplication.getInstance(), url, new DownloadAPk.DownLoadListener() {
            @Override
            public void onProgressUpdate(int progress) {
                listener.onDownloading(progress);
            }

            @Override
            public void finish(boolean isDownOk, String msg) {
                if (isDownOk) {
                    listener.onDownloadSuccess(new File(msg));
                } else {
                    listener.onDownloadFailed();
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
