/*
 * Shows a dialog with a progress bar and a line of text for a download. builder() inflates the
 * layout, creates the dialog and sets the text to 0%. After that the caller updates the text
 * through setMsg and the bar through setProgress, each separately.
 */
package com.prinolix.qrcode.hunan_xiangtan.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.databinding.DialogDownloadProgressBinding;

/** Progress dialog of the app update download (percent). Call builder() first. */
public class DownloadProgressView {

    private final Context context;
    private Dialog dialog;
    private DialogDownloadProgressBinding binding;

    public DownloadProgressView(Context context) {
        this.context = context;
    }

    public DownloadProgressView builder() {
        binding = DialogDownloadProgressBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        // The text reads 0% before any progress arrives.
        setMsg(0);
        return this;
    }

    public DownloadProgressView setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dissmiss() {
        // No null check here, so builder() must have run first.
        dialog.dismiss();
    }

    /**
     * Only the text changes: setMsg(45) shows 正在下载新版本 45%, and the bar stays where setProgress
     * left it.
     */
    public void setMsg(int progress) {
        binding.tvDownload.setText("正在下载新版本 " + progress + "%");
    }

    public void setProgress(int progress) {
        binding.downloadProgress.setProgress(progress);
    }
}
