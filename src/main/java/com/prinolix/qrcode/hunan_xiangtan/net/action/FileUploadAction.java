package com.prinolix.qrcode.hunan_xiangtan.net.action;

import android.app.Activity;

import com.google.gson.Gson;
import com.prinolix.qrcode.hunan_xiangtan.net.fileupload.FileService;
import com.prinolix.qrcode.hunan_xiangtan.net.fileupload.MyRetrofitFactory;
import com.valteren.whpe.qrcode.bean.ack.Ack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads pictures as one multipart request, each file as a part named by its file name. The server
 * answers an Ack whose data is {"pathList": {fileName: serverPath}}; that data JSON goes to
 * onFileUploadSucces. Both callbacks run on the UI thread; the failure text is never null.
 */
public class FileUploadAction {
    public Activity activity;
    public Inter_fileupload inter;

    public FileUploadAction(Activity activity, Inter_fileupload inter) {
        this.activity = activity;
        this.inter = inter;
    }

    /** fileName: the first file's name, sent as the "fileName" field. */
    public void sendAction(String fileName, List<File> files) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("fileName", RequestBody.create(MediaType.parse("text/plain"), fileName));
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), file)));
        }
        MyRetrofitFactory.getRetrofit().create(FileService.class).uploadFile(params, parts).enqueue(new Callback<Ack>() {
            @Override
            public void onResponse(Call<Ack> call, Response<Ack> response) {
                Ack ack = response.body();
                if (ack != null && ack.isSuccess() && ack.getData() != null) {
                    String json = new Gson().toJson(ack.getData());
                    activity.runOnUiThread(() -> inter.onFileUploadSucces(json));
                } else {
                    String msg = ack != null && ack.getRespMsg() != null ? ack.getRespMsg() : "";
                    activity.runOnUiThread(() -> inter.onFileUploadFaild(msg));
                }
            }

            @Override
            public void onFailure(Call<Ack> call, Throwable t) {
                String msg = t.getMessage() != null ? t.getMessage() : "";
                activity.runOnUiThread(() -> inter.onFileUploadFaild(msg));
            }
        });
    }

    public interface Inter_fileupload {
        void onFileUploadSucces(String json);

        void onFileUploadFaild(String msg);
    }
}
