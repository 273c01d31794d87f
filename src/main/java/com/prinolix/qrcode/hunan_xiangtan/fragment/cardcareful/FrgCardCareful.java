/*
 * Collects a card holder's name, ID number, card number, area and school stage, plus two photos
 * (ID card and student card), and submits them as an annual review request through the hosting
 * ActivityCardCheck. Tapping a photo slot requests camera and storage permissions and opens an
 * image picker. The picked image is decoded, compressed, written as a JPEG to shared storage and
 * uploaded, and the server paths from the upload reply are kept for the submit step. Submit checks
 * the fields in a fixed order and normalises the card number; an 8-character card first needs a
 * confirmation dialog and gets a prefix. The review reply then leads either to a success message
 * or to the activity's payment screen.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lcw.library.imagepicker.ImagePicker;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityCardCheck;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.DateUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.IDUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.MyFileUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.prinolix.qrcode.hunan_xiangtan.net.action.FileUploadAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.cardcareful.CardCarefulAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.CardCarefulBean;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.utils.GlideLoader;
import com.prinolix.qrcode.hunan_xiangtan.utils.permission.PermissionInterceptor;
import com.prinolix.qrcode.hunan_xiangtan.view.ActionSheetDialog;
import com.prinolix.qrcode.hunan_xiangtan.view.AlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the result listener for both the review request and the file upload, and as the click
 * listener for the area, type, school and photo views.
 */
public class FrgCardCareful extends Fragment implements CardCarefulAction.Inter_cardcareful, View.OnClickListener, FileUploadAction.Inter_fileupload {
    private View content;
    private ActivityCardCheck activity;
    private EditText et_cradcareful_name, et_cradcareful_idcard, et_cradcareful_card;
    private Button btn_submit;

    //用于获取区域类型和卡片类型的参数数组
    private String[] areas, areasValue;
    /**
     * Each label array and its value array are parallel: choosing index i shows types[i] and sends
     * typesValue[i]; the same holds for areas and schools.
     */
    private String[] types, typesValue;
    private TextView tv_cardrechargearea, tv_cardrechargetype;
    //用于获取区域类型和卡片类型的参数用于传参
    private String area, areaShow;
    /**
     * type is set to the third entry in onViewCreated, and the type view's click case does
     * nothing, so that default is what gets sent.
     */
    private String type, typeShow;
    /**
     * Replaced in onViewCreated by the activity's own instance, so the initial object is only used
     * before the view exists.
     */
    private LoadQrcodeParamBean loadQrcodeParamBean = new LoadQrcodeParamBean();
    /**
     * Read from the edit texts on each submit tap; card is then rewritten, losing three leading
     * characters at length 19 or gaining a prefix after the 8-character confirmation.
     */
    private String name, idcard, card;
    private CardCarefulAction cardCarefulAction;
    /**
     * Built once with setCancelable(false) and reused for every 8-character confirmation.
     */
    private AlertDialog dialog;

    private Bitmap bitmap;
    private Bitmap bitmap1;
    private String[] schools, schoolVlues;
    /**
     * Preselected stage value and label, so the empty-stage check on submit passes until the
     * school sheet picks an entry whose value is empty.
     */
    private String school = "high", schoolShow = "普通高中";
    private TextView tvSchool;
    private LinearLayout llSchool;
    /**
     * Request codes handed to the image picker and matched in onActivityResult and startPhotoZoom
     * to tell which photo slot a result fills.
     */
    private static final int REQUEST_STUDENT_IMAGE = 9075;
    private static final int REQUEST_IDCARD_IMAGE = 9077;
    private ImageView ivIdCard;
    private ImageView ivSchoolCard;
    /**
     * Local JPEGs for each slot; their file names are the keys looked up in the upload reply's
     * "pathList".
     */
    private File studentPicFile;
    private File idCardPicFile;
    private LinearLayout clPicUpload;
    private FileUploadAction fileUploadAction;
    /**
     * Server paths filled from the upload reply; submit refuses while either is empty, and both
     * are sent for non-old cards.
     */
    private String studentCardNetPath;
    private String idcardNetPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.frg_card_careful, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.content = view;
        // The cast requires the host to be ActivityCardCheck, which also supplies progress,
        // dialogs and the shared order fields.
        activity = (ActivityCardCheck) getActivity();
        loadQrcodeParamBean = activity.loadQrcodeParamBean;
        areas = getResources().getStringArray(R.array.rechargecard_area);
        areasValue = getResources().getStringArray(R.array.rechargecard_area_value);

        types = getResources().getStringArray(R.array.rechargecard_type);
        typesValue = getResources().getStringArray(R.array.rechargecard_type_value);

        schools = getResources().getStringArray(R.array.school_type);
        schoolVlues = getResources().getStringArray(R.array.school_type_value);

        // Defaults must be set before initView, because initSubmit writes typeShow into the type
        // view.
        areaShow = areas[0];
        area = areasValue[0];
        typeShow = types[2];
        type = typesValue[2];
        bindView();
        initView();

        dialog = new AlertDialog(getActivity()).builder().setCancelable(false);
        fileUploadAction = new FileUploadAction(activity, this);
        // The area label is set here, while the type label is set inside initSubmit.
        tv_cardrechargearea.setText(areaShow);
    }

    private void bindView() {
        et_cradcareful_name = (EditText) content.findViewById(R.id.et_cradcareful_name);
        et_cradcareful_idcard = (EditText) content.findViewById(R.id.et_cradcareful_idcard);
        et_cradcareful_card = (EditText) content.findViewById(R.id.et_cradcareful_card);

        btn_submit = content.findViewById(R.id.btn_submit);
        tv_cardrechargearea = (TextView) content.findViewById(R.id.tv_cardrechargearea);
        tv_cardrechargetype = (TextView) content.findViewById(R.id.tv_cardrechargetype);

        llSchool = (LinearLayout) content.findViewById(R.id.ll_school);
        tvSchool = (TextView) content.findViewById(R.id.et_cradcareful_school);

        clPicUpload = content.findViewById(R.id.cl_pic_upload);
        ivIdCard = (ImageView) content.findViewById(R.id.iv_id_card);
        ivSchoolCard = (ImageView) content.findViewById(R.id.iv_school_card);
    }

    private void initView() {
        initSubmit();

    }

    /**
     * Submit checks run in order: school stage, both uploaded paths, name, ID number (non-empty
     * and passing IDUtils.isID), card, area, then card length; the first failure shows its toast
     * and stops.
     */
    private void initSubmit() {
        tv_cardrechargetype.setText(typeShow);

        tv_cardrechargearea.setOnClickListener(this);
        tv_cardrechargetype.setOnClickListener(this);
        llSchool.setOnClickListener(this);

        ivIdCard.setOnClickListener(this);
        ivSchoolCard.setOnClickListener(this);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is read on every tap, so edits made after a failed check are picked up.
                name = et_cradcareful_name.getText().toString();
                idcard = et_cradcareful_idcard.getText().toString();
                card = et_cradcareful_card.getText().toString();
                //学校类型不能是空的
                if (TextUtils.isEmpty(school)) {
                    ToastUtils.showToast(activity, getString(R.string.frg_cardcareful_school_type));
                    return;
                }

                //图片是必传的东西
                if (TextUtils.isEmpty(idcardNetPath) || TextUtils.isEmpty(studentCardNetPath)) {
                    ToastUtils.showToast(activity, getString(R.string.frg_cardcareful_pic_upload));
                    return;
                }

                //姓名不能为空
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(activity, getString(R.string.frg_cardcareful_name_hint));
                    return;
                }
                //身份证不能为空
                if (TextUtils.isEmpty(idcard) || !IDUtils.isID(idcard)) {
                    ToastUtils.showToast(activity, getString(R.string.frg_cardcareful_idcard_hint_correct));
                    return;
                }
                //校园卡卡号为空
                if (TextUtils.isEmpty(card)) {
                    ToastUtils.showToast(activity, getString(R.string.frg_cardcareful_card_hint));
                    return;
                }
                //区域为空
                if (TextUtils.isEmpty(area)) {
                    ToastUtils.showToast(activity, getString(R.string.frg_cardcareful_area_hint));
                    return;
                }
                int length = card.length();
                // Only lengths 8, 16 and 19 pass; any other length, such as 10, gets the
                // wrong-number toast.
                if (length != 8 && length != 16 && length != 19) {
                    ToastUtils.showToast(activity, "请输入正确的卡号");
                    return;
                }
                // substring(3) turns a 19-character entry into its last 16 characters, so 16 and
                // 19 inputs both reach requestCheck as 16 characters.
                if (length == 19) {
                    card = card.substring(3);
                }
                requestCheck();
            }
        });
    }

    /**
     * Shows progress first; 16-character cards go straight to sending, while 8-character cards
     * wait for the dialog.
     */
    private void requestCheck() {
        activity.showProgress();
        if (card.length() == 8) {
            if (dialog == null || dialog.isShowing()) {
                return;
            }
            // The prompt names the card number with the area and type labels so the user can check
            // them before confirming.
            String msg = "您将要为卡号为" + card + "的" + areaShow + typeShow + "进行年审，是否确认？";
            dialog.setTitle("温馨提示").setMsg(msg).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dissmiss();
                    // Cancelling hides the progress that requestCheck showed, since no request
                    // will clear it.
                    activity.dissmissProgress();
                }
            }).setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dissmiss();
                    // Builds the full number as "4111" + area value + type value + the 8 typed
                    // characters, replacing card before the send.
                    card = "4111" + area + type + card;
                    sendCardfuleAction();
                }
            }).show();
        } else {
            sendCardfuleAction();
        }
    }

    //	开始年审发送网络请求
    public void sendCardfuleAction() {
        // Created on the first send and reused for later submits.
        if (cardCarefulAction == null) {
            cardCarefulAction = new CardCarefulAction(activity, this);
        }
        //老年卡不传图片
        if (activity.isOldCard) {
            cardCarefulAction.sendAction("OLD", name, idcard, card, school, "", "");
        } else {//校园卡身份证图片、学生证图片是必传数据
            // Only the type value "ARMY" sends the ARMY kind; any other value sends STUDENT, and
            // both carry the two uploaded paths.
            if (type.equals("ARMY")) {//军官证
              cardCarefulAction.sendAction("ARMY", name, idcard, card, school, idcardNetPath, studentCardNetPath);
            } else {
              cardCarefulAction.sendAction("STUDENT", name, idcard, card, school, idcardNetPath, studentCardNetPath);
            }
        }
    }

    @Override
    public void onCarefulSucces(ArrayList<String> arrayList) {
        activity.dissmissProgress();
        try {
            // This local type shadows the card-type field inside this method.
            String type = arrayList.get(0);
            if (type.equals("01")) {
                CardCarefulBean cardCarefulBean = new CardCarefulBean();
                cardCarefulBean = (CardCarefulBean) JsonComomUtils.parseAllInfo(
                        arrayList.get(2), cardCarefulBean);
                activity.cardNo = card;
                activity.rechargemoney = cardCarefulBean.getReviewAmount();
                // A review amount of "0" needs no payment and shows the success notice; any other
                // amount stores the order id and opens the payment view.
                if (activity.rechargemoney.equals("0")) {
                    activity.showSuccess("提交成功", "审核时间为1-3个工作日，审核通过后，请先到公交车刷卡车载机左侧面贴卡补登，再刷卡乘车。（否则导致年审失败）");
                } else {
                    activity.platOrderId = cardCarefulBean.getPlateOrderId();
                    activity.showCardcarefulPay();
                }
            } else {
                activity.checkAllUpadate(type, arrayList);
            }
        } catch (Exception e) {
            activity.showExceptionAlertDialog();
        }
    }

    @Override
    public void onCarefulFaild(String str) {
        // Only hides the progress; the failure string is not shown here.
        activity.dissmissProgress();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cardrechargearea:
                ActionSheetDialog showsheetdialog = new ActionSheetDialog(activity).builder()
                        .setTitle("请选择区域").setCancelable(true).setCanceledOnTouchOutside(true);
                // Every area is listed, but only the one whose label equals the literal gets Blue
                // and accepts a tap; the others show BlueBaned and their taps change nothing.
                for (String areaName : areas) {
                    final boolean isUrbanArea = TextUtils.equals("湘潭地区", areaName);
                    showsheetdialog.addSheetItem(areaName, isUrbanArea ? (ActionSheetDialog.SheetItemColor.Blue) : (ActionSheetDialog.SheetItemColor.BlueBaned),
                            new ActionSheetDialog.OnSheetItemClickListener() {

                                @Override
                                public void onClick(int paramInt) {
                                    if (isUrbanArea) {
                                        // The sheet reports a 1-based position, hence the -1;
                                        // tapping the third item selects index 2.
                                        area = areasValue[paramInt - 1];
                                        areaShow = areas[paramInt - 1];
                                        tv_cardrechargearea.setText(areaShow);
                                    }
                                }
                            });
                }
                showsheetdialog.show();
                break;
            case R.id.ll_school:
                ActionSheetDialog showSheetDialog = new ActionSheetDialog(activity).builder()
                        .setTitle("请选择学段").setCancelable(true).setCanceledOnTouchOutside(true);
                // Each stage row uses the same 1-based index to set the shown label, the value
                // that is sent and the stored label together.
                for (int i = 0; i < schools.length; i++) {
                    showSheetDialog.addSheetItem(schools[i],
                            ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    tvSchool.setText(schools[which - 1]);
                                    school = schoolVlues[which - 1];
                                    schoolShow = schools[which - 1];
                                }
                            });
                }
                showSheetDialog.show();
                break;
            // The type view is given a listener but its case does nothing, so the type stays at
            // its default.
            case R.id.tv_cardrechargetype:
                break;
            case R.id.iv_id_card:
                //身份证
                startGetPic(REQUEST_IDCARD_IMAGE);
                break;
            case R.id.iv_school_card:
                //学生证
                startGetPic(REQUEST_STUDENT_IMAGE);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for camera, image-read and storage-write permissions through XXPermissions with an
     * explanation interceptor; a partial grant returns without opening the picker, and a denial
     * shows the activity's no-permission notice.
     */
    private void startGetPic(int picType) {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor("存储、相机权限使用说明", "该业务需要申请您的存储、相机权限。允许后，你可以随时通过手机系统设置对授权进行管理。"))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        ImagePicker.getInstance()
                                .showCamera(true)                      // 显示拍照按钮
                                .showImage(true)                       // 显示图片
                                .showVideo(false)                      // 不显示视频
                                .setSingleType(true)                  // 只能单独选择图片或视频
                                .setMaxCount(1)
                                .setImageLoader(new GlideLoader())
                                .start(getActivity(), picType);               // 第二个参数是请求码
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        activity.showNoPermission("为了功能正常使用需要您开启【相机】【文件存储】权限");
                    }
                });
    }

    /**
     * Despite the name, no cropping happens: the image is shown in its slot, written to a file
     * named current-time string + "_" + login phone + ".jpg", and uploaded. getBitmap runs twice
     * per image, decoding the Uri both times.
     */
    private void startPhotoZoom(Uri uri, int picType) {
        switch (picType) {
            case REQUEST_STUDENT_IMAGE:
                ivSchoolCard.setImageBitmap(getBitmap(uri));
                String nameStu = DateUtils.getNowDateyyyyMMddhhmmss()+"_"+activity.sharePreferenceLogin.getLoginPhone()+".jpg";
                studentPicFile = getFile(getBitmap(uri), nameStu);
                uploadFile(studentPicFile);
                break;
            case REQUEST_IDCARD_IMAGE:
                ivIdCard.setImageBitmap(getBitmap(uri));
                String name = DateUtils.getNowDateyyyyMMddhhmmss()+"_"+activity.sharePreferenceLogin.getLoginPhone()+".jpg";
                idCardPicFile = getFile(getBitmap(uri), name);
                uploadFile(idCardPicFile);
                break;
            default:
                break;
        }
    }

    /**
     * Decodes the Uri through MyFileUtils and passes it through compressImage with 300. On
     * IOException it returns null, which reaches getFile, whose compress call throws;
     * onActivityResult's catch then shows the upload-failure toast.
     */
    private Bitmap getBitmap(Uri uri) {
        try {
            Bitmap bitmap = MyFileUtils.getBitmapFormUri(activity, uri);
            Bitmap bitmap1 = MyFileUtils.compressImage(bitmap, 300);
            return bitmap1;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public File getFile(Bitmap bitmap, String fileNname) {
        //(1)压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes to JPEG at quality 50 in memory before anything touches disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        //(2)把byte[] 转为InputStream
        File fi = activity.getExternalFilesDir(null);
        // From Android 11 (R) on, the loop climbs from the app's external files dir until the path
        // no longer contains "/Android"; for /storage/emulated/0/Android/data/pkg/files it stops
        // at /storage/emulated/0, so the file goes to /storage/emulated/0/DCIM/name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 向上查找到 /Android 目录之外的存储根目录
            do {
                fi = fi.getParentFile();
            } while (fi.getAbsolutePath().contains("/Android"));
        }
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = new File(fi.getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/" + fileNname);
        } else {
            // Below Android 11 the file goes straight into the external storage root.
            file = new File(Environment.getExternalStorageDirectory() + "/" + fileNname);
        }
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(
                    baos.toByteArray());
            // Copies the JPEG bytes in 100 KB chunks from the in-memory buffer to the file.
            byte[] buffer = new byte[1024 * 100];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            Log.e("YC", "创造图片时出错=" + e.getMessage());
            e.printStackTrace();
            // Any write failure deletes the partial file and returns null, which uploadFile
            // reports as an upload failure.
            file.delete();
            return null;
        }
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("fragmentResult", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two photo request codes with RESULT_OK are handled; cancelled picks leave the
        // slot and its path unchanged.
        if ((requestCode == REQUEST_STUDENT_IMAGE || requestCode == REQUEST_IDCARD_IMAGE)) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The picker returns paths under "selectItems"; only the first is used, and an
                    // empty list does nothing. A null data intent throws and is caught below.
                    ArrayList<String> images = data.getStringArrayListExtra("selectItems");
                    if (null != images && images.size() > 0) {
                        String imagePath=images.get(0);
                        Uri sharedFileUri = CommUtils.getUriForFile(new File(imagePath));
                        startPhotoZoom(sharedFileUri, requestCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, "图片上传失败");
                }
            }
        }
    }

    /**
     * 图片上传
     */
    private void uploadFile(File file) {
        // A null file from getFile ends here with a toast, and no request is sent.
        if (file == null) {
            ToastUtils.showToast(activity, "图片上传失败");
            return;
        }
        List<File> fileList = new ArrayList<>();
        fileList.add(file);
        // Progress stays up until onFileUploadSucces or onFileUploadFaild hides it.
        activity.showProgress();
        fileUploadAction.sendAction(file.getName(), fileList);
    }

    @Override
    public void onFileUploadSucces(String rsp) {
        activity.dissmissProgress();
        // Prints the raw reply to standard output before parsing.
        System.out.println(rsp);
        JSONObject rspJson;
        try {
            rspJson = new JSONObject(rsp);
            // A reply without a "pathList" object throws here; the exception is only printed, so
            // both paths keep their previous values and submit keeps refusing until both are set.
            rspJson = rspJson.getJSONObject("pathList");
            // "pathList" maps the file just uploaded to its server path; a picked file that the reply
            // doesn't name keeps the path of its own upload.
            if (studentPicFile != null) {
                studentCardNetPath = rspJson.optString(studentPicFile.getName(), studentCardNetPath);
            }
            if (idCardPicFile != null) {
                idcardNetPath = rspJson.optString(idCardPicFile.getName(), idcardNetPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFileUploadFaild(String rsp) {
        activity.dissmissProgress();
        // An empty failure reply is replaced with the default failure text, so the toast always
        // has something to show.
        if (rsp.isEmpty()) {
            rsp = "图片上传失败";
        }
        ToastUtils.showToast(activity, rsp);
    }
}
