/*
 * Collects an application for an elderly preferential card: name, mobile number, ID number and
 * four photos (ID front, ID back, the old card, a face photo), each taken with the camera or
 * picked from the gallery. Every image is loaded, compressed, saved as a JPEG on external storage
 * and shown in its image view. On submit the inputs are validated and the four files are uploaded
 * through FileUploadAction. The upload callback maps each file name to its server path and sends
 * those paths with the text fields through NewCardAction, whose callback reports the result to the
 * host activity. The field temp picks which slot the next image fills, and tempFile carries the
 * camera output from launch to result.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewCardSub;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.IDUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.MyFileUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.FileUploadAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.cardcareful.NewCardAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @description: 老年人优待证申领界面
 */
public class FrgNewOldCard extends Fragment implements NewCardAction.Inter_newcard, FileUploadAction.Inter_fileupload, View.OnClickListener {
    /**
     * Camera output file, created in getPicFromCamera and read again in onActivityResult, so it
     * must still be set when the camera returns.
     */
    private File tempFile;
    /**
     * Each slot file stays null until showImage saves a bitmap for it; submit refuses to proceed
     * while any is null, and their getName values become the keys looked up in the upload
     * response.
     */
    private File idCardAFile;
    private File idCardBFile;
    private File oldCardFile;
    private File facePhotoFile;
    private ImageView iv_idcard_a, iv_idcard_b, iv_old_card, iv_user_photo;
    private Button btn_submit;
    private TextView et_cradcareful_name, et_cradcareful_idcard, et_newcard_cellphone;
    /**
     * Host activity, cast in onViewCreated; it owns the progress indicator, the result dialogs and
     * the shared LoadQrcodeParamBean.
     */
    private ActivityNewCardSub activity;
    private String icon = "上传地址";
    private static final int CAMERA_REQUEST_CODE = 11;
    private static final int CROP_REQUEST_CODE = 12;
    private static final int ALBUM_REQUEST_CODE = 13;
    /**
     * Starts as a fresh instance but is replaced in onViewCreated by the activity's own bean.
     */
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    private FileUploadAction fileUploadAction;
    private String name;
    private String cellphoneNo;
    private String idCard;
    /**
     * Slot selector set in onClick before the chooser opens and read in showImage once the image
     * comes back; its default 0 equals IV_IDCARD_A.
     */
    private int temp = 0;
    private static final int IV_IDCARD_A = 0;
    private static final int IV_IDCARD_B = 1;
    private static final int IV_OLD_CARD = 2;
    private static final int IV_USER_PHOTO = 3;
    private View content;
    private Button mCarema;
    private Button mPic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View contentBank = LayoutInflater.from(getActivity()).inflate(R.layout.frg_oldcard_newcard, container, false);
        return contentBank;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        content = view;
        // Throws ClassCastException if the fragment is hosted by any other activity; activity and
        // fileUploadAction are set before bindView and initView so the listeners they install can
        // use them.
        activity = (ActivityNewCardSub) getActivity();
        loadQrcodeParamBean = activity.loadQrcodeParamBean;
        fileUploadAction = new FileUploadAction(activity, this);
        bindView();
        initView();
    }

    private void bindView() {
        // The views are cast to EditText but kept in TextView fields; only getText is used on
        // them.
        et_cradcareful_name = (EditText) content.findViewById(R.id.et_cradcareful_name);
        et_cradcareful_idcard = (EditText) content.findViewById(R.id.et_cradcareful_idcard);
        et_newcard_cellphone = (EditText) content.findViewById(R.id.et_newcard_cellphone);
        iv_idcard_a = (ImageView) content.findViewById(R.id.iv_idcard_a);
        iv_idcard_b = (ImageView) content.findViewById(R.id.iv_idcard_b);
        iv_old_card = (ImageView) content.findViewById(R.id.iv_old_card);
        iv_user_photo = (ImageView) content.findViewById(R.id.iv_user_photo);
        btn_submit = (Button) content.findViewById(R.id.btn_submit);
    }

    private void initView() {
        iv_idcard_a.setOnClickListener(this);
        iv_idcard_b.setOnClickListener(this);
        iv_old_card.setOnClickListener(this);
        iv_user_photo.setOnClickListener(this);
        initSubmit();
    }

    /**
     *提交按钮
     */
    private void initSubmit() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These locals shadow the fields of the same names, which stay unset;
                // onFileUploadSucces reads the views again.
                String name = et_cradcareful_name.getText().toString();
                String cellphoneNo = et_newcard_cellphone.getText().toString();
                String idCard = et_cradcareful_idcard.getText().toString();
                // Checks run in order and the first failure shows its toast and stops, so for an
                // empty name with a bad phone number only the name message appears.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(activity, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(cellphoneNo) || !IDUtils.isMobileNO(cellphoneNo)) {
                    ToastUtils.showToast(activity, getString(R.string.frg_newcard_cellphone_hint_correct));
                    return;
                }
                if (TextUtils.isEmpty(idCard) || !IDUtils.isID(idCard)) {
                    ToastUtils.showToast(activity, getString(R.string.frg_cardcareful_idcard_hint_correct));
                    return;
                }
                if (idCardAFile == null) {
                    ToastUtils.showToast(activity, "请选择或拍摄身份证正面照");
                    return;
                }
                if (idCardBFile == null) {
                    ToastUtils.showToast(activity, "请选择或拍摄身份证背面照");
                    return;
                }
                if (oldCardFile == null) {
                    ToastUtils.showToast(activity, "请选择或拍摄老年人优待证照片");
                    return;
                }
                if (facePhotoFile == null) {
                    ToastUtils.showToast(activity, "请选择或拍摄免冠照");
                    return;
                }
                // Reached only when all three text inputs pass and all four slot files exist.
                requestCheck();
            }
        });
    }

    /**
     * The progress shown here is dismissed by onFileUploadFaild, by the upload exception path, or
     * by either NewCardAction callback.
     */
    private void requestCheck() {
        activity.showProgress();
        // Files go in the fixed order ID front, ID back, old card, face photo; the ID front file's
        // name is passed alongside the list.
        List<File> list = new ArrayList<>();
        list.add(idCardAFile);
        list.add(idCardBFile);
        list.add(oldCardFile);
        list.add(facePhotoFile);
        fileUploadAction.sendAction(idCardAFile.getName(), list);

    }

    /**
     * 新领卡申请的结果
     */
    @Override
    public void onNewCardSucces(ArrayList<String> stringArrayList) {
        // The first element is the result code: "01" shows success, and any other code is handed
        // with the whole list to the activity; an empty list or null code throws and lands in the
        // exception dialog.
        activity.dissmissProgress();
        try {
            String mark = stringArrayList.get(0);
            if (mark.equals("01")) {//成功
                activity.showSuccess();
            } else {
                activity.checkAllUpadate(mark, stringArrayList);
            }
        } catch (Exception e) {
            activity.showExceptionAlertDialog();
        }
    }

    @Override
    public void onNewCardFaild(String msg) {
        activity.dissmissProgress();
        ToastUtils.showToast(activity, msg);
    }

    /**
     * Each of the four image views records its slot before opening the chooser; other views fall
     * through with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_idcard_a:
                temp = IV_IDCARD_A;
                takePhotoOrSelectPicture();
                break;
            case R.id.iv_idcard_b:
                temp = IV_IDCARD_B;
                takePhotoOrSelectPicture();
                break;
            case R.id.iv_old_card:
                temp = IV_OLD_CARD;
                takePhotoOrSelectPicture();
                break;
            case R.id.iv_user_photo:
                temp = IV_USER_PHOTO;
                takePhotoOrSelectPicture();
                break;
        }
    }

    /**
     * 选择拍照或从图库选图，拍照前检查相机权限
     */
    private void takePhotoOrSelectPicture() {
        // Index 0 is the camera and 1 the gallery; without camera permission a request with code
        // 100 is made, and the capture resumes only in onRequestPermissionsResult when it is
        // granted.
        final String[] items = new String[]{"拍照", "图库"};
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                    getPicFromCamera();
                                } else {
                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                                }
                                break;
                            case 1:
                                getPicFromAlbm();
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * 拍照，7.0及以上通过FileProvider提供输出地址
     */
    private void getPicFromCamera() {
        // The file is named from the current millisecond, such as <millis>.jpg, so repeated
        // captures do not overwrite each other.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(activity, "com.prinolix.qrcode.hunan_xiangtan.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void getPicFromAlbm() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");//相片类型
        // The picked image's URI comes back in data.getData() in the ALBUM_REQUEST_CODE branch.
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    /**
     * Requests a 4:3 crop scaled to 1024x768 and, with return-data true, gets it back as a bitmap
     * in the "data" extra handled by the CROP_REQUEST_CODE branch.
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        //临时授权
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 1024);
        intent.putExtra("outputY", 768);
        intent.putExtra("scale", true);

        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    public String saveImage(String filename, Bitmap bmp) {
        // Files are written to the root of external storage, creating it if absent; for
        // "<millis>idcarda" the result is "<millis>idcarda.jpg".
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        filename = filename + ".jpg";
        File file = new File(appDir, filename);
        // try-with-resources closes the stream on both paths; an IOException falls through to
        // return null, which showImage turns into a null slot file so submit stays blocked.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 keeps the already compressed bitmap without further JPEG loss.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The URI is rebuilt from tempFile the same way it was built at launch;
                    // results other than RESULT_OK leave the slot unchanged.
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri inputUri = FileProvider.getUriForFile(activity, "com.prinolix.qrcode.hunan_xiangtan.fileprovider", tempFile);
                        getBitmap(inputUri);
                    } else {
                        getBitmap(Uri.fromFile(tempFile));
                    }
                }
                break;
            case ALBUM_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    getBitmap(uri);
                }
                break;

            // 12 equals CROP_REQUEST_CODE; a missing Intent returns early, and the bitmap is
            // compressed with the same size argument as in getBitmap.
            case 12:
                if (null == data) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap bitmap = bundle.getParcelable("data");
                    int size = 300;
                    bitmap = MyFileUtils.compressImage(bitmap, size);
                    showImage(bitmap);
                }
                break;
        }
    }

    /**
     * Loads the bitmap, compresses it and hands it to showImage; on IOException a toast asks the
     * user to pick again and the slot keeps its previous file.
     */
    private void getBitmap(Uri uri) {
        try {
            Bitmap bitmap = MyFileUtils.getBitmapFormUri(activity, uri);
            int size = 300;
            bitmap = MyFileUtils.compressImage(bitmap, size);
            showImage(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(activity, "图片读取失败，请重新选择");
        }
    }

    /**
     * Each save uses the current millisecond plus a slot tag, so names differ across slots and
     * repicks; a repick replaces the slot's file reference without deleting the earlier file.
     */
    private void showImage(Bitmap bitmap) {
        switch (temp) {
            case IV_IDCARD_A:
                iv_idcard_a.setImageBitmap(bitmap);
                String pathA = saveImage(System.currentTimeMillis() + "idcarda", bitmap);
                idCardAFile = pathA == null ? null : new File(pathA);
                break;
            case IV_IDCARD_B:
                String pathB = saveImage(System.currentTimeMillis() + "idcardb", bitmap);
                idCardBFile = pathB == null ? null : new File(pathB);
                iv_idcard_b.setImageBitmap(bitmap);
                break;
            case IV_OLD_CARD:
                String oldCard = saveImage(System.currentTimeMillis() + "oldcard", bitmap);
                oldCardFile = oldCard == null ? null : new File(oldCard);
                iv_old_card.setImageBitmap(bitmap);
                break;
            case IV_USER_PHOTO:
                String face = saveImage(System.currentTimeMillis() + "facePhoto", bitmap);
                facePhotoFile = face == null ? null : new File(face);
                iv_user_photo.setImageBitmap(bitmap);
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Code 100 matches the request in takePhotoOrSelectPicture, and only the first
                // permission's result is checked.
                if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPicFromCamera();
                }
                break;
        }
    }

    @Override
    public void onFileUploadSucces(String jsonStr) {
        // Prints the raw response to standard output.
        System.out.println(jsonStr);
        try {
            // The response must hold a "pathList" object keyed by each uploaded file name; a
            // missing key makes getString throw, which dismisses progress and shows the exception
            // dialog.
            JSONObject jsonObject = new JSONObject(jsonStr).getJSONObject("pathList");
            // A new NewCardAction is made for each upload; its callbacks are onNewCardSucces and
            // onNewCardFaild, and progress stays visible until one runs.
            NewCardAction newCardAction = new NewCardAction(activity, this);
            newCardAction.sendOldAction(jsonObject.getString(idCardAFile.getName()),
                    jsonObject.getString(idCardBFile.getName()),
                    jsonObject.getString(oldCardFile.getName()),
                    jsonObject.getString(facePhotoFile.getName()),
                    et_cradcareful_name.getText().toString(),
                    et_newcard_cellphone.getText().toString(),
                    et_cradcareful_idcard.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            activity.dissmissProgress();
            activity.showExceptionAlertDialog();
        }
    }

    @Override
    public void onFileUploadFaild(String msg) {
        // The slot files are kept after a failed upload, so pressing submit again resends the same
        // images.
        activity.dissmissProgress();
        ToastUtils.showToast(activity, msg);
    }

}
