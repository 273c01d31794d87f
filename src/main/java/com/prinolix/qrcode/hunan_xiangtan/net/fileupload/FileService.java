/*
 * Declares one Retrofit multipart POST: each map entry becomes a form part named by its key, the
 * list adds prebuilt file parts, and the reply is converted to an Ack.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.fileupload;

import com.valteren.whpe.qrcode.bean.ack.Ack;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface FileService {
    //上传文件
    @Multipart
    @POST("com/prinolix/fileUpload")
    Call<Ack> uploadFile(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> partList);
}
