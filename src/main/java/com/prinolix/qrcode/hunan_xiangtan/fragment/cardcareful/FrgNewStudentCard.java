/*
 * Collects a new student's name, phone number and ID number plus four photos (ID card front, ID
 * card back, student card, face photo), then submits them in two network steps. Clicking a photo
 * slot records that slot in temp and offers camera or gallery. The returned image is decoded,
 * compressed, shown in that slot and saved to app-private storage, and the saved file becomes that
 * slot's upload file. Submit checks the text fields and that all four files exist, uploads the
 * files through FileUploadAction, then looks up each file's server path by file name and sends the
 * paths with the text fields through NewCardAction. The host activity must be ActivityNewCardSub,
 * which supplies the progress, success and error dialogs.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class FrgNewStudentCard extends Fragment implements NewCardAction.Inter_newcard, View.OnClickListener, FileUploadAction.Inter_fileupload {

    private String school, name, idCard, cellphoneNo;
    private TextView et_cradcareful_name;
    private TextView et_cradcareful_idcard;
    private TextView et_newcard_cellphone;
    private ImageView iv_idcard_a, iv_idcard_b, iv_student_card, iv_user_photo;

    /**
     * Request codes that onActivityResult uses to tell camera, crop and album results apart; their
     * values only need to differ from each other.
     */
    private static final int CAMERA_REQUEST_CODE = 0x000B;
    // 调用系统剪裁的请求码
    private static final int CROP_REQUEST_CODE = 0x000C;
    // 相册选择照片请求码
    private static final int ALBUM_REQUEST_CODE = 0x000D;

    private String icon = "上传地址";
    private Button mCarema, mPic;
    /**
     * Camera output file, created in getPicFromCamera and read back in onActivityResult, so it
     * must still be set when the camera result arrives.
     */
    private File tempFile;

    private Button btn_submit;
    private ActivityNewCardSub activity;
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();

    /**
     * Slot the next picked image fills; onClick sets it before the chooser opens and showImage
     * reads it, so only one pick can be pending at a time.
     */
    private int temp = 0;
    private static final int IV_IDCARD_A = 0;
    private static final int IV_IDCARD_B = 1;
    private static final int IV_STUDENT_CARD = 2;
    private static final int IV_USER_PHOTO = 3;
    /**
     * Saved copies of the chosen images, null until a slot's image is saved; submit refuses to
     * proceed while any of them is null.
     */
    private File idCardAFile, idCardBFile, studentCardFile, facePhotoFile;
    private String idCardaPath, idCardbPath, studentCardPath, facePhotoPath;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.frg_studentcard_newcard, container, false);
    }

    private View content;
    private FileUploadAction fileUploadAction;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        content = view;
        // The cast throws if the fragment is hosted by any other activity, and the host's bean
        // replaces the one created in the field initializer.
        activity = (ActivityNewCardSub) getActivity();
        loadQrcodeParamBean = activity.loadQrcodeParamBean;
        // Upload callbacks come back to this fragment through Inter_fileupload.
        fileUploadAction = new FileUploadAction(activity, this);
        // bindView must run first because initView attaches listeners to the views it finds.
        bindView();
        initView();
    }

    private void bindView() {
        et_cradcareful_name = content.findViewById(R.id.et_cradcareful_name);
        et_cradcareful_idcard = content.findViewById(R.id.et_cradcareful_idcard);
        et_newcard_cellphone = content.findViewById(R.id.et_newcard_cellphone);

        iv_idcard_a = content.findViewById(R.id.iv_idcard_a);
        iv_idcard_b = content.findViewById(R.id.iv_idcard_b);
        iv_student_card = content.findViewById(R.id.iv_student_card);
        iv_user_photo = content.findViewById(R.id.iv_user_photo);

        btn_submit = content.findViewById(R.id.btn_submit);
    }

    private void initView() {
        iv_idcard_a.setOnClickListener(this);
        iv_idcard_b.setOnClickListener(this);
        iv_student_card.setOnClickListener(this);
        iv_user_photo.setOnClickListener(this);

        initSubmit();
    }

    private void initSubmit() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are read at click time and checked in a fixed order: name, phone, ID
                // number, then the four photos; the first failure shows one toast and stops.
                String name = et_cradcareful_name.getText().toString();
                String phone = et_newcard_cellphone.getText().toString();
                String idcard = et_cradcareful_idcard.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(activity, "请输入姓名");
                    return;
                }
                // An empty value fails before the format check in IDUtils is reached.
                if (TextUtils.isEmpty(phone) || !IDUtils.isMobileNO(phone)) {
                    ToastUtils.showToast(activity, getString(R.string.frg_newcard_cellphone_hint_correct));
                    return;
                }
                if (TextUtils.isEmpty(idcard) || !IDUtils.isID(idcard)) {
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
                if (studentCardFile == null) {
                    ToastUtils.showToast(activity, "请选择或拍摄学生证照片");
                    return;
                }
                if (facePhotoFile == null) {
                    ToastUtils.showToast(activity, "请选择或拍摄免冠照");
                    return;
                }

                // Reached only when all four files are non-null, which onFileUploadSucces relies
                // on when it calls getName on each.
                requestCheck();
            }
        });
    }

    private void requestCheck() {
        // This progress dialog is dismissed on upload failure, in the catch of onFileUploadSucces,
        // or in either new-card callback.
        activity.showProgress();
        List<File> list = new ArrayList<>();
        list.add(idCardAFile);
        list.add(idCardBFile);
        list.add(studentCardFile);
        list.add(facePhotoFile);
        // Files are sent in the fixed order front, back, student card, face, with the front file's
        // name as the first argument.
        fileUploadAction.sendAction(idCardAFile.getName(), list);
    }

    @Override
    public void onNewCardSucces(ArrayList<String> data) {
        activity.dissmissProgress();
        try {
            // Element 0 is the status; "01" means success, and any other status is handed to the
            // host together with the full list. An empty list throws here and ends in the
            // exception dialog.
            String status = data.get(0);
            if (status.equals("01")) {
                activity.showSuccess();
            }else {
                activity.checkAllUpadate(status, data);
            }
        } catch (Exception e) {
            activity.showExceptionAlertDialog();
        }
    }

    @Override
    public void onNewCardFaild(String message) {
        activity.dissmissProgress();
        ToastUtils.showToast(activity, message);
    }

    @Override
    public void onClick(View v) {
        // Each case sets temp before opening the chooser so the later result lands in the matching
        // slot.
        switch (v.getId()) {
            case R.id.iv_idcard_a:
                temp = IV_IDCARD_A;
                takePhotoOrSelectPicture();
                break;
            case R.id.iv_idcard_b:
                temp = IV_IDCARD_B;
                takePhotoOrSelectPicture();
                break;
            case R.id.iv_student_card:
                temp = IV_STUDENT_CARD;
                takePhotoOrSelectPicture();
                break;
            case R.id.iv_user_photo:
                temp = IV_USER_PHOTO;
                takePhotoOrSelectPicture();
                break;
            default:
                break;
        }
    }

    // 提示选择相机或者图库
    private void takePhotoOrSelectPicture() {//提示
        // Item index 0 opens the camera and index 1 opens the gallery, matching the switch below.
        final CharSequence[] items = {"拍照", "图库"};//列表选择
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        // Without camera permission, a request is made with code 100, and the
                        // camera opens from onRequestPermissionsResult once it is granted.
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            getPicFromCamera();
                        } else {
                            FrgNewStudentCard.this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                        }
                        break;
                    case 1:
                        getPicFromAlbm();
                        break;
                }
            }
        }).show();
    }

    /**
     * 从相机获取
     */
    private void getPicFromCamera() {
        // 用于保存调用相机拍照后所生成的文件 相机拍出来是全尺寸的，我们可以缩放一下。
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        // 跳转到调用系统相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //如果在Android7.0以上,使用FileProvider获取Uri
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 a file URI can't be handed to another app, so a FileProvider URI is used
            // and write access is granted to let the camera app save into tempFile.
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Uri uri = FileProvider.getUriForFile(this.activity, "com.prinolix.qrcode.hunan_xiangtan.fileprovider", tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        } else {
            // Older versions accept a plain file URI for the output.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(tempFile));
        }
        // The photo is written to tempFile rather than returned in the result intent, so the
        // result handler reads it from tempFile.
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
    }

    /**
     * 从相册获取图片
     */
    private void getPicFromAlbm() {
        // The type restricts the picker to images, and the chosen item's URI comes back in the
        // result's data.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    /**
     * 调用系统的裁剪功能
     */
    private void cropPhoto(Uri uri) {
        // Asks the system cropper for a 4:3 crop scaled to 1024x768, with return-data set so the
        // cropped bitmap comes back in the "data" extra read by the CROP_REQUEST_CODE branch.
        Intent intent = new Intent("com.android.camera.action.CROP");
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

    /**
     * 保存图片数据，返回文件路径，失败时返回null
     */
    public String saveImage(String name, Bitmap photo) {
        // Writes to the app's internal files directory. Callers prefix the name with the current
        // time, so each save creates a new file, written as JPEG at quality 100; the stream is
        // closed by try-with-resources.
        File appDir = activity.getFilesDir();
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在onActivityResult获得待上传的图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // A cancelled capture leaves the slot's current image and file unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    //如果是7.0以上，通过FileProvider.getUriForFile获取Uri
                    if (Build.VERSION.SDK_INT >= 24) {
                        // Builds the same URI for tempFile that was given to the camera, so the
                        // bitmap is read from the file the camera wrote.
                        Uri uri = FileProvider.getUriForFile(this.activity, "com.prinolix.qrcode.hunan_xiangtan.fileprovider", tempFile);
                        getBitmap(uri);
                    } else {
                        Uri uri = Uri.fromFile(tempFile);
                        getBitmap(uri);
                    }
                }
                break;
            case CROP_REQUEST_CODE:
                // This branch does not check resultCode; it relies only on a non-null intent and
                // extras, then compresses the returned bitmap before showing it.
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    Bitmap bitmap = MyFileUtils.compressImage(photo, 300);
                    showImage(bitmap);
                }
                break;
            case ALBUM_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK is handled; a cancelled pick leaves the slot unchanged.
                    Uri uri = data.getData();
                    getBitmap(uri);
                }
                break;
        }
    }

    /**
     * If loading fails with IOException, the user is told and the slot keeps its previous image
     * and file.
     */
    private void getBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            // The bitmap is compressed with MyFileUtils.compressImage and a limit of 300 before
            // display, so the saved upload file comes from the compressed image.
            bitmap = MyFileUtils.getBitmapFormUri(activity, uri);
            bitmap = MyFileUtils.compressImage(bitmap, 300);
            showImage(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(activity, "图片读取失败，请重新选择");
        }
    }

    private void showImage(Bitmap bitmap) {
        // For example, temp = 2 shows the image in the student-card view and saves it as the
        // current time plus "studentcard.jpg". If saving fails, the image still shows but that
        // slot's file becomes null, and submit asks for the photo again.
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
            case IV_STUDENT_CARD:
                String pathStudentCard = saveImage(System.currentTimeMillis() + "studentcard", bitmap);
                studentCardFile = pathStudentCard == null ? null : new File(pathStudentCard);
                iv_student_card.setImageBitmap(bitmap);
                break;
            case IV_USER_PHOTO:
                String pathFace = saveImage(System.currentTimeMillis() + "facePhoto", bitmap);
                facePhotoFile = pathFace == null ? null : new File(pathFace);
                iv_user_photo.setImageBitmap(bitmap);
                break;
            default:
                break;
        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the camera only for request 100 when the camera permission was granted; a denial
        // does nothing further.
        if (requestCode == 100 && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getPicFromCamera();
        }
    }

    @Override
    public void onFileUploadSucces(String date) {
        System.out.println(date);
        try {
            // Expects JSON with a "pathList" object keyed by uploaded file names, such as
            // {"pathList":{"<time>idcarda.jpg":"<server path>"}}. Bad JSON or a missing key throws
            // and goes to the catch below.
            JSONObject json = new JSONObject(date);
            JSONObject pathJson = json.getJSONObject("pathList");

            NewCardAction newCardAction = new NewCardAction(activity, this);
            // Sends the four server paths, then name, phone and ID number, re-reading the text
            // fields now, so edits made after pressing submit are the ones sent.
            newCardAction.sendStudentAction(pathJson.getString(idCardAFile.getName()), pathJson.getString(idCardBFile.getName()),
                    pathJson.getString(studentCardFile.getName()), pathJson.getString(facePhotoFile.getName()), et_cradcareful_name.getText().toString(),
                    et_newcard_cellphone.getText().toString(), et_cradcareful_idcard.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            // Closes the progress dialog opened in requestCheck before showing the host's error
            // dialog.
            activity.dissmissProgress();
            activity.showExceptionAlertDialog();
        }
    }

    @Override
    public void onFileUploadFaild(String message) {
        // After a failure the saved files stay in place, so pressing submit again re-uploads them
        // without picking the photos again.
        activity.dissmissProgress();
        ToastUtils.showToast(activity, message);
    }
}
