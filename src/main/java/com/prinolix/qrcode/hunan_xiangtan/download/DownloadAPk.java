/*
 * Downloads an APK over HTTP into the app's external downloads folder, reports progress and the
 * outcome to a listener, and on success opens the system installer. downApk stores the application
 * context and listener in statics, then starts an UpgradeTask, which copies the listener when it
 * is constructed. doInBackground streams the response body to APK_UPGRADE while publishing byte
 * counts, onProgressUpdate converts those counts to percentages on the main thread, and
 * onPostExecute reports the result and launches the install intent. FILE_LEN, APK_UPGRADE and
 * mContext are static state shared with the static helpers, so getInstallAppIntent and
 * getUriForFile need downApk to have run first.
 */
package com.prinolix.qrcode.hunan_xiangtan.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.ALog;
import com.prinolix.qrcode.hunan_xiangtan.GYDZApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

public class DownloadAPk {



    /**
     * Computed once when the class loads, so the GYDZApplication instance must already exist at
     * that point.
     */
    public static final String ROOT_PATH = GYDZApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Mutable target path; downloadAPK overwrites it when given a non-null path, and the task and
     * the install step both read it.
     */
    public static String APK_UPGRADE = ROOT_PATH + "/apk/downloadApp.apk"; // 安装包存放路径
    public static final String PUBLIC_PIC_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    /**
     * Content length of the current response, written on the background thread and read by
     * onProgressUpdate on the main thread; it is -1 when the server sends no length.
     */
    private static int FILE_LEN = 0;

    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly constructed
     * instance.
     */
    public static volatile DownloadAPk downloadAPk;

    private static DownLoadListener mListener;
    /**
     * Holds the application context rather than an Activity, which is why the install intent must
     * carry FLAG_ACTIVITY_NEW_TASK.
     */
    private static Context mContext = null;


    /**
     * @return 单例
     */
    public static DownloadAPk getInstance() {
        if (downloadAPk == null) {
            synchronized (DownloadAPk.class) {
                if (downloadAPk == null) {
                    downloadAPk = new DownloadAPk();
                }
            }
        }
        return downloadAPk;
    }

    public interface DownLoadListener {
        /**
         * 下载进度
         *
         * @param progress 进度
         */
        void onProgressUpdate(int progress);

        /**
         * @param isDownOk true:下载成功 false:下载失败
         * @param msg      成功时为安装包路径，失败时为错误信息
         */
        void finish(boolean isDownOk, String msg);
    }

    public void downApk(Context context, final String APK_URL, DownLoadListener downLoadListener) {
        mContext = context.getApplicationContext();
        mListener = downLoadListener;
        // A null path keeps the default APK_UPGRADE location.
        downloadAPK(APK_URL,null);
        // Clearing the static is harmless here because the task copied mListener into its own
        // field when it was constructed inside downloadAPK.
        mListener = null;
    }

    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + "com.prinolix.qrcode.hunan_xiangtan");
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        mContext.startActivity(intent);
    }

    private void downloadAPK(String appUrl, String path) {
        if(path!=null) {
            APK_UPGRADE = path;
        }
        UpgradeTask upgradeTask = new UpgradeTask();
        upgradeTask.execute(appUrl);
    }


    static class UpgradeTask extends AsyncTask<String, Integer, Void> {
        private volatile boolean downloadOk = false;
        private volatile String errorMsg = null;
        /**
         * Captured at construction, before downApk clears mListener, so the callbacks still reach
         * the caller's listener.
         */
        private final DownLoadListener listener = mListener;

        @Override
        protected void onPreExecute() {
        }
        @Override
        protected Void doInBackground(String... strings) {
            FileOutputStream out = null;
            InputStream in = null;
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(strings[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                // Allows 20 s to connect and 25 s between reads; a timeout arrives as
                // SocketTimeoutException and becomes errorMsg.
                urlConnection.setConnectTimeout(1000 * 20);
                urlConnection.setReadTimeout(1000 * 25);
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    in = urlConnection.getInputStream();
                    FILE_LEN = urlConnection.getContentLength();

                    File file = new File(APK_UPGRADE);

                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }

                    out = new FileOutputStream(file);

                    // everyProceocess is one percent of the length; with FILE_LEN 1,000,000 it is
                    // 10,000 bytes per step.
                    byte[] b = new byte[8024];
                    int hasRead = 0,progress=0,step=0;
                    int everyProceocess = FILE_LEN/100;

                    // 每多下载约 1% 上报一次已下载的字节数
                    while ((hasRead = in.read(b)) != -1) {
                        progress += hasRead;
                        out.write(b, 0, hasRead);
                        // step advances by one per chunk, so each read publishes at most once.
                        // With 8024-byte reads and a 10,000-byte step, reads one, two and three
                        // publish at 8024, 16048 and 24072 bytes. When the length is unknown,
                        // nothing is published.
                        if (FILE_LEN > 0 && progress > everyProceocess * step) {
                            step++;
                            publishProgress(progress);
                        }
                    }
                    out.flush();
                    // An unknown length counts as success, while a known length must match
                    // exactly; 999,000 of 1,000,000 bytes gives "下载不完整：999000/1000000".
                    if (FILE_LEN <= 0 || progress == FILE_LEN) {
                        downloadOk = true;
                    } else {
                        errorMsg = "下载不完整：" + progress + "/" + FILE_LEN;
                    }
                } else {
                    errorMsg = "HTTP " + urlConnection.getResponseCode();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                errorMsg = e.toString();
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                errorMsg = e.toString();
            } catch (IOException e) {
                e.printStackTrace();
                errorMsg = e.toString();
            } finally {
                //关闭流
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed close overrides an earlier success, so the file is never
                        // reported as finished.
                        downloadOk = false;
                        errorMsg = e.toString();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        downloadOk = false;
                        errorMsg = e.toString();
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int progress = 0;
            if(values[0] == FILE_LEN){
                progress = 100;
            }else{
                // Uses float division to avoid integer truncation to 0; 16048 of 1,000,000 gives
                // 1.6048, which truncates to 1 percent.
                progress = (int)(1.0f*values[0] / FILE_LEN * 100);
            }
            Log.w("DownloadAPk", progress+"%    "+"总大小："+ FILE_LEN +"已下载大小："+values[0] );
            listener.onProgressUpdate(progress);
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            // finish(false, …) is called only when an error message was recorded; otherwise the
            // task ends without notifying the listener.
            if (!downloadOk) {
                if (errorMsg != null) {
                    listener.finish(false, errorMsg);
                }
                return;
            }
            Log.v("DownloadAPk", "下载完成");
            listener.finish(true, APK_UPGRADE);
            // Starting the installer after finish returns means the listener learns the path
            // before the system screen opens.
            Intent installIntent = getInstallAppIntent(APK_UPGRADE);
            if (installIntent != null) {
                mContext.startActivity(installIntent);
            }
        }


    }
    /**
     * 安装应用
     *
     * @param uriPath 安装包路径
     * @return 返回一个跳转意图，用于打开安装界面
     */
    public static Intent getInstallAppIntent(String uriPath) {
        File appFile = new File(uriPath);
        if (!appFile.exists())
            return null;
        // Returns null when the file is absent, and the caller then skips starting the installer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 由于在 Activity 之外启动必须告诉系统打开一个新的 Task
        Uri uri = getUriForFile(appFile);
        // Required because the intent is started from the application context, outside any
        // Activity task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }
    /**
     * 获取文件的 Uri
     * @param file 安装包路径
     * @return Uri
     */
    public static Uri getUriForFile(@NonNull File file) {
        ALog.v(file.getPath());
        Uri uri;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            uri = FileProvider.getUriForFile(mContext,
                    mContext.getPackageName() + ".fileprovider",
                    file);//通过FileProvider创建一个content类型的Uri
        }else{
            uri = Uri.fromFile(file);
        }

        ALog.i(uri.toString());
        return uri;
    }





}
