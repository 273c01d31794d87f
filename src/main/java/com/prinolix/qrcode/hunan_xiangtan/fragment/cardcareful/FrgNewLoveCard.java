/*
 * Collects an applicant's name, phone number, ID number and four photos, then submits them as a
 * new love card request. Tapping an image slot records the slot in temp and lets the user take a
 * camera photo or pick one from the gallery. The result comes back through onActivityResult, is
 * compressed, saved under the app's files directory and stored as that slot's File. Submitting
 * validates the form, uploads the four files, reads each file's server path from the upload
 * response, and sends those paths with the form text through NewCardAction. The host activity
 * shows the progress, success and error UI.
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
 * Receives its own upload and card-request results through the two callback interfaces, and also
 * handles the taps on the four image slots.
 */
public class FrgNewLoveCard extends Fragment implements NewCardAction.Inter_newcard, FileUploadAction.Inter_fileupload, View.OnClickListener {
    private View content;
    private TextView et_cradcareful_name, et_cradcareful_idcard, et_newcard_cellphone;
    private ImageView iv_idcard_a, iv_idcard_b, iv_love_card, iv_user_photo;
    private Button btn_submit;
    private ActivityNewCardSub activity;
    private String icon = "上传地址";
    /**
     * The initial instance is replaced in onViewCreated by the host activity's bean.
     */
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    /**
     * Each file stays null until a picture for its slot has been saved; submit refuses to proceed
     * while any is null, and their names later serve as keys into the upload response.
     */
    private File idCardAFile, idCardBFile, loveCardFile, facePhotoFile;

    private FileUploadAction fileUploadAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.frg_lovecard_newcard, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.content = view;
        // The host must be an ActivityNewCardSub, otherwise this cast throws; the progress, dialog
        // and success calls below all go through it.
        activity = (ActivityNewCardSub) getActivity();
        loadQrcodeParamBean = activity.loadQrcodeParamBean;
        // The action is created after activity is set, since it needs the host as context;
        // bindView must also run before initView, which attaches listeners to the bound views.
        fileUploadAction = new FileUploadAction(activity, this);
        bindView();
        initView();
    }

    private void bindView() {
        et_cradcareful_name = (EditText) content.findViewById(R.id.et_cradcareful_name);
        et_cradcareful_idcard = (EditText) content.findViewById(R.id.et_cradcareful_idcard);
        et_newcard_cellphone = (EditText) content.findViewById(R.id.et_newcard_cellphone);
        iv_idcard_a = (ImageView) content.findViewById(R.id.iv_idcard_a);
        iv_idcard_b = (ImageView) content.findViewById(R.id.iv_idcard_b);
        iv_love_card = (ImageView) content.findViewById(R.id.iv_love_card);
        iv_user_photo = (ImageView) content.findViewById(R.id.iv_user_photo);
        btn_submit = (Button) content.findViewById(R.id.btn_submit);
    }

    private void initView() {
        iv_idcard_a.setOnClickListener(this);
        iv_idcard_b.setOnClickListener(this);
        iv_love_card.setOnClickListener(this);
        iv_user_photo.setOnClickListener(this);
        initSubmit();
    }

    private void initSubmit() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the reads below, cardNumber holds the name field, deviceNumber the phone
                // field and mobile the ID-number field.
                String cardNumber = et_cradcareful_name.getText().toString();
                String deviceNumber = et_newcard_cellphone.getText().toString();
                String mobile = et_cradcareful_idcard.getText().toString();
                // The checks run in on-screen order, and the first one that fails shows its toast
                // and stops the submit, so only one problem is reported per tap.
                if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtils.showToast(activity, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(deviceNumber) || !IDUtils.isMobileNO(deviceNumber)) {
                    ToastUtils.showToast(activity, getString(R.string.frg_newcard_cellphone_hint_correct));
                    return;
                }
                if (TextUtils.isEmpty(mobile) || !IDUtils.isID(mobile)) {
                    ToastUtils.showToast(activity, getString(R.string.frg_cardcareful_idcard_hint_correct));
                    return;
                }
                // Photos are checked in order: ID front, ID back, love card, face photo.
                if (idCardAFile == null) {
                    ToastUtils.showToast(activity, "请选择或拍摄身份证正面照");
                    return;
                }
                if (idCardBFile == null) {
                    ToastUtils.showToast(activity, "请选择或拍摄身份证背面照");
                    return;
                }
                if (loveCardFile == null) {
                    ToastUtils.showToast(activity, "请选择或拍摄爱心卡信息照片");
                    return;
                }
                if (facePhotoFile == null) {
                    ToastUtils.showToast(activity, "请选择或拍摄免冠照");
                    return;
                }
                requestCheck();
            }
        });
    }

    private void requestCheck() {
        // The progress indicator stays up until an upload callback dismisses it.
        activity.showProgress();
        // The list order is front, back, love card, face; the server paths are later looked up by
        // file name, not by position.
        List<File> files = new ArrayList<>();
        files.add(idCardAFile);
        files.add(idCardBFile);
        files.add(loveCardFile);
        files.add(facePhotoFile);
        // The ID-front file name is passed as the first argument together with all four files.
        fileUploadAction.sendAction(idCardAFile.getName(), files);
    }

    @Override
    public void onNewCardSucces(final ArrayList<String> mList) {
        activity.dissmissProgress();
        try {
            // The first list element is the result code; an empty list or a null code throws here
            // and ends in the exception dialog.
            String code = mList.get(0);
            // "01" means the card was created; any other code is handed with the full list to the
            // host, which decides what to show.
            if (code.equals("01")) {
                activity.showSuccess();
            } else {
                activity.checkAllUpadate(code, mList);
            }
        } catch (Exception e) {
            activity.showExceptionAlertDialog();
        }
    }

    @Override
    public void onNewCardFaild(String info) {
        // On failure the message from the action is shown as-is and the form keeps its data, so
        // the user can submit again.
        activity.dissmissProgress();
        ToastUtils.showToast(activity, info);
    }

    @Override
    public void onClick(View v) {
        // temp records which slot the next picture belongs to, because the camera and gallery
        // results arrive later in onActivityResult with no link to the tapped view; taps on other
        // views are ignored.
        switch (v.getId()) {
            case R.id.iv_idcard_a:
                temp = IV_IDCARD_A;
                takePhotoOrSelectPicture();
                break;
            case R.id.iv_idcard_b:
                temp = IV_IDCARD_B;
                takePhotoOrSelectPicture();
                break;
            case R.id.iv_love_card:
                temp = IV_LOVE_CARD;
                takePhotoOrSelectPicture();
                break;
            case R.id.iv_user_photo:
                temp = IV_USER_PHOTO;
                takePhotoOrSelectPicture();
                break;
        }
    }

    private Button mCarema, mPic;

    private void takePhotoOrSelectPicture() {
        //选择拍照或从图库选取照片
        CharSequence[] items = {"拍照", "图库"};
        // Index 0 is the camera and index 1 is the gallery, matching the item order in items.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        switch (index) {
                            case 0:
                                // The camera opens directly only when the permission is already
                                // granted; otherwise the request is made and
                                // onRequestPermissionsResult opens the camera if it is granted.
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                    getPicFromCamera();
                                } else {
                                    // Request code 100 must match the case handled in
                                    // onRequestPermissionsResult.
                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                                }
                                break;
                            case 1:
                                getPicFromAlbm();
                                break;
                            default:
                                break;
                        }
                    }
                }).create();
        alertDialog.show();
    }

    //调用相机拍照
    private void getPicFromCamera() {
        // The target file is kept in a field because onActivityResult needs the same file to read
        // the photo back; a millisecond timestamp name keeps each shot distinct.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        //拍照获取图片
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //通过FileProvider创建一个content类型的Uri
            Uri imgUri = FileProvider.getUriForFile(activity, "com.prinolix.qrcode.hunan_xiangtan.fileprovider", tempFile);
            //拍出的图片保存在刚刚创建的Content中
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);

        } else {
            //拍出的图片保存在刚刚创建的File中
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        //回调标志
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
    }

    //调用系统相册选取照片
    private void getPicFromAlbm() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The picked image comes back as ALBUM_REQUEST_CODE, and its URI is read from the result
        // intent's data.
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    //调用系统相册裁剪图片
    private void cropPhoto(Uri uri) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");   //需要截取特定图片的动作
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//读取Uri时，如果文件本身的提供者授予该Uri读取权限，则添加该标记
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//写入Uri时，如果文件本身的提供者授予该Uri写入权限，则添加该标记
        cropIntent.setDataAndType(uri, "image/*");                    //设置数据为图片名称+格式信息
        cropIntent.putExtra("crop", "true");                        //利用系统的相册设置裁剪配置信息
        cropIntent.putExtra("aspectX", 4);                //设置宽高比例，这里写4比3
        cropIntent.putExtra("aspectY", 3);
        cropIntent.putExtra("outputX", 1024); //outputX的值是返回的data的真实指
        cropIntent.putExtra("outputY", 768);  //数据
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("return-data", true);  //true将会返回裁剪后的bitmap
        startActivityForResult(cropIntent, CROP_REQUEST_CODE);
    }

    /**
     * These codes tell the three kinds of result apart in onActivityResult.
     */
    private static final int CAMERA_REQUEST_CODE = 11;         //自定义相机请求码
    private static final int CROP_REQUEST_CODE = 12;  //自定义裁剪图片请求码
    private static final int ALBUM_REQUEST_CODE = 13; //图库选择照片请求码
    /**
     * Values of temp, one for each image slot handled in showImage.
     */
    private static final int IV_IDCARD_A = 0x00;
    private static final int IV_IDCARD_B = 0x01;
    private static final int IV_LOVE_CARD = 0x02;
    private static final int IV_USER_PHOTO = 0x03;

    /**
     * Starts at the ID-front slot and is overwritten on every slot tap, so a result is always
     * applied to the slot tapped last.
     */
    private int temp = IV_IDCARD_A;
    private File tempFile;

    // 保存图片到应用私有目录
    public String saveImage(String name, Bitmap bmp) {
        // The files directory is private to the app.
        File appDir = activity.getFilesDir();
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The caller makes name unique per pick, so an earlier file is not overwritten.
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 writes JPEG with the least compression loss; any size reduction has
            // already been done by compressImage before this call.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException; callers treat null as "no file" and clear the slot.
        return null;
    }

    //处理返回的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is handled only for its own request code; results with other codes are
        // ignored.
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                //当调用相机时
                if (resultCode == Activity.RESULT_OK) {
                    //获取拍照后未压缩的原图片，并显示
                    if (Build.VERSION.SDK_INT >= 24) {
                        // The URI is rebuilt from tempFile, because the camera writes to
                        // EXTRA_OUTPUT and returns no data for it.
                        Uri uri = FileProvider.getUriForFile(activity, "com.prinolix.qrcode.hunan_xiangtan.fileprovider", tempFile);
                        getBitmap(uri);
                    } else {
                        getBitmap(Uri.fromFile(tempFile));
                    }
                }
                break;
            case ALBUM_REQUEST_CODE:
                //当从相册选取照片时
                if (resultCode == Activity.RESULT_OK) {
                    // Only reached on RESULT_OK, so a cancelled pick leaves the slot as it was.
                    getBitmap(data.getData());
                }
                break;
            case CROP_REQUEST_CODE:
                //当利用系统的相册处理相片后的返回
                if (data == null) {
                    return;
                } else {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");            //获取返回的压缩图片数据
                        photo = MyFileUtils.compressImage(photo, 300);
                        showImage(photo);
                    }
                }
                break;
        }
    }

    private void getBitmap(Uri uri) {
        try {
            // If loading fails, the user is told and the current slot keeps its previous image and
            // file.
            Bitmap bitmap = MyFileUtils.getBitmapFormUri(activity, uri);
            bitmap = MyFileUtils.compressImage(bitmap, 300);
            showImage(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(activity, "图片读取失败，请重新选择");
        }
    }

    //对Bitmap进行处理，并在ImageView中进行显示
    private void showImage(Bitmap bitmap) {
        // A timestamp plus a slot suffix gives names such as "1234idcarda"; saveImage adds ".jpg",
        // giving 1234idcarda.jpg, so the four slots' files never share a name even when picked in
        // the same millisecond.
        String saveName = System.currentTimeMillis() + "";
        switch (temp) {
            case IV_IDCARD_A:
                iv_idcard_a.setImageBitmap(bitmap);
                saveName += "idcarda";
                String picpath_idcarda = saveImage(saveName, bitmap);
                // If saving failed the slot's file becomes null even though the image view already
                // shows the new picture, so submit will ask for this photo again.
                idCardAFile = picpath_idcarda == null ? null : new File(picpath_idcarda);
                break;
            case IV_IDCARD_B:
                saveName += "idcardb";
                String picpath_idcardb = saveImage(saveName, bitmap);
                idCardBFile = picpath_idcardb == null ? null : new File(picpath_idcardb);
                iv_idcard_b.setImageBitmap(bitmap);
                break;
            case IV_LOVE_CARD:
                saveName += "lovecard";
                String picpath_lovecard = saveImage(saveName, bitmap);
                loveCardFile = picpath_lovecard == null ? null : new File(picpath_lovecard);
                iv_love_card.setImageBitmap(bitmap);
                break;
            case IV_USER_PHOTO:
                saveName += "facePhoto";
                String picpath_user = saveImage(saveName, bitmap);
                facePhotoFile = picpath_user == null ? null : new File(picpath_user);
                iv_user_photo.setImageBitmap(bitmap);
                break;
        }
    }

    //授权返回的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request made in takePhotoOrSelectPicture uses code 100; if permission is
        // denied, nothing happens and the dialog is not shown again.
        switch (requestCode) {
            case 100:
                if (permissions[0].equals(Manifest.permission.CAMERA) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPicFromCamera();
                }
        }
    }

    @Override
    public void onFileUploadSucces(String response) {
        // Progress is dismissed here before the card request is sent.
        activity.dissmissProgress();
        System.out.println(response);
        try {
            // The response is expected to be an object whose "pathList" member maps each uploaded
            // file name to its server path; that member is serialized and parsed again as a
            // separate object.
            JSONObject obj = new JSONObject(response);
            String pathList = obj.getJSONObject("pathList").toString();
            JSONObject object = new JSONObject(pathList);
            NewCardAction newCardAction = new NewCardAction(activity, this);
            // Each uploaded image's server path is looked up in pathList by its local file name,
            // so the four names must differ; the suffixes added in showImage make sure of that. A
            // missing key or malformed response throws, the exception dialog is shown and the card
            // request is not sent.
            newCardAction.sendLoveAction(object.getString(idCardAFile.getName()), object.getString(idCardBFile.getName()), object.getString(loveCardFile.getName()), object.getString(facePhotoFile.getName()), et_cradcareful_name.getText().toString(), et_newcard_cellphone.getText().toString(), et_cradcareful_idcard.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            activity.showExceptionAlertDialog();
        }
    }

    @Override
    public void onFileUploadFaild(String error) {
        // A failed upload sends no card request; the selected files stay set, so the user can
        // submit again.
        activity.dissmissProgress();
        ToastUtils.showToast(activity, error);
    }
}
