/*
 * Collects a named-card application. Two ID-card pictures picked from the gallery are compressed,
 * saved as files and previewed, and the text fields are checked on submit. Submit first uploads
 * both files through FileUploadAction; the upload success callback reads the server path stored
 * under each file name and sends the paths with the form values through NewCardAction. The
 * progress indicator shown at upload stays until one of the callbacks ends it, and the picked
 * files are kept in fields between picking and the upload reply.
 */
package com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.ActivityNewCardSub;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.IDUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.MyFileUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.FrgCardNewcardBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.action.FileUploadAction;
import com.prinolix.qrcode.hunan_xiangtan.net.action.cardcareful.NewCardAction;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Application for a normal (named) card: name, phone, ID number and both sides of the ID card,
 * picked from the gallery. Submit uploads the two pictures, then applies with their server paths.
 */
public class FrgNewNormalCard extends Fragment implements NewCardAction.Inter_newcard, FileUploadAction.Inter_fileupload {
    /**
     * Request codes that tell onActivityResult which side of the card the picked picture belongs
     * to.
     */
    private static final int REQUEST_IDCARD_A = 21;
    private static final int REQUEST_IDCARD_B = 22;
    private FrgCardNewcardBinding binding;
    private ActivityNewCardSub activity;
    private FileUploadAction fileUploadAction;
    /**
     * Each stays null until a picture for that side is saved; submit refuses to upload while
     * either is null.
     */
    private File idCardAFile, idCardBFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrgCardNewcardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (ActivityNewCardSub) getActivity();
        // Created once per view, with this fragment as the receiver of its callbacks.
        fileUploadAction = new FileUploadAction(activity, this);
        binding.ivIdcardA.setOnClickListener(v -> pickPicture(REQUEST_IDCARD_A));
        binding.ivIdcardB.setOnClickListener(v -> pickPicture(REQUEST_IDCARD_B));
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void pickPicture(int requestCode) {
        // ACTION_PICK with an image type opens a gallery chooser; because the fragment's own
        // startActivityForResult is used, the reply comes back to onActivityResult here.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a reply without a URI leaves the current picture and file unchanged.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // The limit of 300 is passed to MyFileUtils as given; the same compressed bitmap is
            // both saved and previewed.
            Bitmap bitmap = MyFileUtils.compressImage(MyFileUtils.getBitmapFormUri(activity, data.getData()), 300);
            boolean front = requestCode == REQUEST_IDCARD_A;
            // The file name is the millisecond count followed by idcarda or idcardb, which keeps
            // the two sides apart; these names later serve as keys into the upload reply.
            File file = new File(CommonUtils.saveImage(System.currentTimeMillis() + (front ? "idcarda" : "idcardb"), bitmap));
            if (front) {
                idCardAFile = file;
                binding.ivIdcardA.setImageBitmap(bitmap);
            } else if (requestCode == REQUEST_IDCARD_B) {
                idCardBFile = file;
                binding.ivIdcardB.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            // A failure while reading, compressing or saving is only logged, and the earlier
            // picture for that side, if any, is kept.
            e.printStackTrace();
        }
    }

    private void submit() {
        String name = binding.etCradcarefulName.getText().toString();
        String phone = binding.etNewcardCellphone.getText().toString();
        String idCard = binding.etCradcarefulIdcard.getText().toString();
        // Checks run in order and stop at the first failure with a single toast: name, phone, ID
        // number, front picture, back picture.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(activity, "请输入姓名");
        } else if (!IDUtils.isMobileNO(phone)) {
            ToastUtils.showToast(activity, getString(R.string.frg_newcard_cellphone_hint_correct));
        } else if (!IDUtils.isID(idCard)) {
            ToastUtils.showToast(activity, getString(R.string.frg_cardcareful_idcard_hint_correct));
        } else if (idCardAFile == null) {
            ToastUtils.showToast(activity, "请选择身份证正面照");
        } else if (idCardBFile == null) {
            ToastUtils.showToast(activity, "请选择身份证背面照");
        } else {
            activity.showProgress();
            // Both files go in one upload, front first, with the front file's name as the first
            // argument.
            fileUploadAction.sendAction(idCardAFile.getName(), Arrays.asList(idCardAFile, idCardBFile));
        }
    }

    @Override
    public void onFileUploadSucces(String json) {
        try {
            // The reply must contain a pathList object that maps each uploaded file name to its
            // server path; a missing key throws and ends in the exception dialog.
            JSONObject pathList = new JSONObject(json).getJSONObject("pathList");
            // The form fields are read again here rather than in submit, so any edits made during
            // the upload are what gets sent.
            new NewCardAction(activity, this).sendNormalAction(pathList.getString(idCardAFile.getName()),
                    pathList.getString(idCardBFile.getName()), binding.etCradcarefulName.getText().toString(),
                    binding.etNewcardCellphone.getText().toString(), binding.etCradcarefulIdcard.getText().toString());
        } catch (Exception e) {
            activity.dissmissProgress();
            activity.showExceptionAlertDialog();
        }
    }

    @Override
    public void onFileUploadFaild(String msg) {
        activity.dissmissProgress();
        // An empty message falls back to a generic image-upload-failed text.
        ToastUtils.showToast(activity, msg.isEmpty() ? "图片上传失败" : msg);
    }

    @Override
    public void onNewCardSucces(ArrayList<String> list) {
        activity.dissmissProgress();
        try {
            // A first element of "01" is treated as success; any other code goes to the host's
            // checkAllUpadate with the full list, and an empty list throws into the exception
            // dialog.
            if (list.get(0).equals("01")) {
                activity.showSuccess();
            } else {
                activity.checkAllUpadate(list.get(0), list);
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
}
