/*
 * Runs a screen for applying for or reissuing a transit card. It collects an ID image, a photo
 * and, for card type "25", a third image, plus form fields. showType and cardType decide which
 * sections are visible and which rules check() applies. Each image goes camera or picker →
 * optional crop → uploadFile. The upload callback stores the returned server path in the matching
 * NetPath field, and check() later requires those paths before it accepts the form. Amount and
 * payment-type choices come from the city QR parameter config and are kept in the money and
 * payTypeCode fields.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.ALog;
import com.blankj.utilcode.util.ClickUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.CommUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.IDUtils;
import com.prinolix.qrcode.hunan_xiangtan.bigtools.ToastUtils;
import com.prinolix.qrcode.hunan_xiangtan.databinding.ActivityApplycardBinding;
import com.prinolix.qrcode.hunan_xiangtan.net.action.FileUploadAction;
import com.prinolix.qrcode.hunan_xiangtan.net.getbean.LoadQrcodeParamBean;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseBindActivity;
import com.prinolix.qrcode.hunan_xiangtan.parent.BaseRecyclerAdapter;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.BottomItem;
import com.prinolix.qrcode.hunan_xiangtan.toolbean.PaytypePrepayBean;
import com.prinolix.qrcode.hunan_xiangtan.utils.CommonUtils;
import com.prinolix.qrcode.hunan_xiangtan.utils.HandlerUtil;
import com.prinolix.qrcode.hunan_xiangtan.utils.glide.GlideUtil;
import com.prinolix.qrcode.hunan_xiangtan.utils.permission.PermissionInterceptor;
import com.prinolix.qrcode.hunan_xiangtan.view.dialog.BottomListDialog;
import com.prinolix.qrcode.hunan_xiangtan.view.dialog.PayTypeDialog;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ApplyCardActivity extends BaseBindActivity<ActivityApplycardBinding> implements View.OnClickListener {

    /**
     * Each image slot has a picker code and a crop code that startPhotoZoom derives from it:
     * 9075→9076, 9077→9078 and 9074→9079.
     */
    private static final int REQUEST_STUDENT_IMAGE =9075;
    private static final int REQUEST_STUDENT_IMAGE_CROP =9076;//学生证修剪
    private static final int REQUEST_IDCARD_IMAGE=9077;
    private static final int REQUEST_IDCARD_IMAGE_CROP =9078;//相册修剪
    private static final int REQUEST_ZM_IMAGE=9074;
    private static final int REQUEST_ZM_IMAGE_CROP=9079;

    /**
     * One shared crop output location; every crop overwrites it, and the crop branches of
     * onActivityResult read it back.
     */
    private Uri uritempFile;
    /**
     * The last bitmap decoded from a crop for each slot; the old one is recycled before a new crop
     * replaces it.
     */
    private Bitmap zmBitmap,photoBitmap,idBitmap;
    /**
     * Files waiting for an upload response; the upload callback sets each one back to null once
     * the server returns its path.
     */
    private File zmCardPicFile,photoPicFile,idCardPicFile;
    /**
     * Server paths of the uploaded images; check() tests these rather than the local files.
     */
    private String zmCardNetPath,photoNetPath,idCardNetPath;

    FileUploadAction fileUploadAction;

    /**
     * 0 shows the amount section and gates submit on choosing an amount; 1 selects the reissue
     * titles and the card-number rule.
     */
    public int showType;
    private String cardType;
    /**
     * Filled from the form by check() on each submit tap.
     */
    private String name,cardNo,phone,ID,school,grade;

    private PayTypeDialog payTypeDialog;
    /**
     * Raw amount strings, for example "1000", divided by 100 only for display.
     */
    private String[] moneyRecharges;
    /**
     * Holds the raw string from moneyRecharges at the tapped position, not the displayed text.
     */
    private String money;
    /**
     * Stays empty until the payment dialog listener fires.
     */
    private String payTypeCode = "";
    /**
     * Only "prepay" pay ways from the config; the list is cleared before each fill so it never
     * holds duplicates.
     */
    private List<PaytypePrepayBean> paytypePrepayBeans = new ArrayList<>();
    private BottomListDialog<BottomItem> gradeDialog;

    @Override
    protected ActivityApplycardBinding initBinding() {
        return ActivityApplycardBinding.inflate(getLayoutInflater());
    }

    /**
     * Restores the mode and card type, builds the amount, payment, grade and upload helpers, then
     * sets visibility and click handlers.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // showType and cardType are read only from this bundle; without one they keep their field
        // defaults of 0 and null.
        if (savedInstanceState!=null)
        {
            showType = savedInstanceState.getInt("showType",0);
            cardType = savedInstanceState.getString("cardCloudRechargeType");
        }
            setTitle(getTitleStr());
        // The amount list must be set before initGridMoney iterates it.
        String cardAmount = CommonUtils.getQrcodeParamBean().getCityQrParamConfig().getCardAmount();
        if (!TextUtils.isEmpty(cardAmount)){
            // For example, "1000&5000" becomes two entries, shown as 10元 and 50元.
            moneyRecharges = cardAmount.split("&");
        }else {
            // Falls back to the bundled array resource when the config gives no amounts.
            moneyRecharges = getResources().getStringArray(R.array.rechargecard_payunity_money);
        }
        //支付方式
        initPrePayType();
        //金额
        initGridMoney();
        //年级
        initGrade();
        //文件上传
        initUpload();

        // Runs after the helpers are built, because it also sets the submit button's starting
        // enabled state.
        showVisibleOrGone();
        binding.ivIdCard.setOnClickListener(this);
        binding.ivPhotoCard.setOnClickListener(this);
        binding.ivZmCard.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        // Press scaling is applied only to the ID and photo image views.
        ClickUtils.applyPressedViewScale(binding.ivIdCard,binding.ivPhotoCard);

    }

    /**
     * Toggles sections from the three predicates; with showType 0 the submit button starts
     * disabled until an amount is tapped.
     */
    private void showVisibleOrGone(){
        binding.cardLayout.setVisibility(showCardInput()?View.VISIBLE:View.GONE);
        binding.reChargeAmountLayout.setVisibility(showAmountLayout()?View.VISIBLE:View.GONE);
        binding.btnSubmit.setEnabled(!showAmountLayout());

        binding.ivZmCard.setVisibility(isStudentCard()?View.VISIBLE:View.GONE);
        binding.schoolLayout.setVisibility(isStudentCard()?View.VISIBLE:View.GONE);
        binding.gradeLayout.setVisibility(isStudentCard()?View.VISIBLE:View.GONE);
        // Card type "25" shows the third image, school and grade; every other type shows
        // qkfsLayout and qkddLayout instead.
        binding.qkfsLayout.setVisibility(!isStudentCard()?View.VISIBLE:View.GONE);
        binding.qkddLayout.setVisibility(isStudentCard()?View.GONE:View.VISIBLE);
    }

    /**
     * One upload action serves all three image slots; each upload shows progress and each callback
     * dismisses it.
     */
    private void initUpload() {
        //文件上传
        fileUploadAction = new FileUploadAction(mActivity, new FileUploadAction.Inter_fileupload() {
            @Override
            public void onFileUploadSucces(String url) {
                // 上传完一个请求一个
                dissmissProgress();
                System.out.println(url);
                try {
                    // The callback argument is a JSON body, not a URL. Its "pathList" maps each
                    // uploaded file name to its server path. The pending files are checked in the
                    // order id, photo, zm. A file whose name is not in the response stays pending
                    // and does not block the later slots.
                    JSONObject jsonObject = new JSONObject(url);
                    // If "pathList" is missing or the body is not JSON, the exception is caught
                    // below and every slot stays pending.
                    jsonObject = jsonObject.getJSONObject("pathList");
                    if (idCardPicFile!=null && jsonObject.has(idCardPicFile.getName())) {
                        idCardNetPath = jsonObject.getString(idCardPicFile.getName());
                        idCardPicFile = null;
                    }
                    if (photoPicFile!=null && jsonObject.has(photoPicFile.getName())) {
                        photoNetPath = jsonObject.getString(photoPicFile.getName());
                        photoPicFile = null;
                    }
                    if (zmCardPicFile!=null && jsonObject.has(zmCardPicFile.getName())) {
                        zmCardNetPath = jsonObject.getString(zmCardPicFile.getName());
                        zmCardPicFile = null;
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, so check() will keep reporting missing
                    // images.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFileUploadFaild(String hit) {
                dissmissProgress();
                // Shows the server's message when it is non-empty, otherwise a generic
                // upload-failure text.
                ToastUtils.showToast(!hit.isEmpty()?hit:"图片上传失败");
            }
        });

    }
    //可办理支付方式
    private void initPrePayType() {
        // Clearing first keeps repeated calls from adding the same pay ways twice.
        paytypePrepayBeans.clear();

        List<LoadQrcodeParamBean.CityQrParamConfigBean.PayWayBean> payWays = CommonUtils.getQrcodeParamBean().getCityQrParamConfig().getPayWay();
        for (int i = 0; i < payWays.size(); i++) {
            // Only pay ways of type "prepay" become selectable options.
            if (payWays.get(i).getPayWayType().equals("prepay")) {
                PaytypePrepayBean prepayBean = new PaytypePrepayBean();
                prepayBean.setPayWayCode(payWays.get(i).getPayWayCode());
                prepayBean.setPayWayName(payWays.get(i).getPayWayName());
                paytypePrepayBeans.add(prepayBean);
            }
        }
        // Payment UI setup is posted to the UI thread with a 500 ms delay instead of running
        // inline.
        HandlerUtil.runOnUiThreadDelay(this::initPayType, 500);

    }
    //支付方式选择
    private void initPayType() {
        // 支付方式
        TextView tvPayType = findViewById(R.id.payTypeTv);
        // Finds the payment row views by id rather than through binding, and shows the arrow icon
        // to mark the row as tappable.
        ImageView ivSelect = findViewById(R.id.selectIv);
        ImageView ivIcon = findViewById(R.id.iconIv);
        ConstraintLayout item_pay_type = findViewById(R.id.item_pay_type);
        ivSelect.setImageResource(R.drawable.aty_cloudrechargecard_rightarrow);
        ivSelect.setVisibility(View.VISIBLE);

        // The listener records the chosen code and updates the row's text and icon; payTypeCode
        // stays "" until it runs.
        payTypeDialog = new PayTypeDialog(this, paytypePrepayBeans).setListener(item -> {
            payTypeCode = item.getPayWayCode();
            CommUtils.setTextValues(tvPayType, item.getPayWayName());
            PayTypeDialog.setIcon(ivIcon,payTypeCode);
        }).setChoose(0);
        // The click handler is attached only once the dialog exists, so a tap can never reach a
        // null dialog.
        item_pay_type.setOnClickListener(view -> payTypeDialog.show());
    }
    //年级选择
    private void initGrade() {
        // Six fixed grade labels, first through sixth grade; the loop bound below matches this
        // array length.
        String[] gradeList = new String[]{"一年级","二年级","三年级","四年级","五年级","六年级"};
        List<BottomItem> bottomItems = new ArrayList<>();
        for (int i = 0; i < 6 ; i++) {
            BottomItem bottomItem = new BottomItem(gradeList[i]);
            bottomItems.add(bottomItem);
        }

        // The grade dialog's adapter marks chosen items with the select icon.
        gradeDialog = new BottomListDialog<BottomItem>(mActivity,bottomItems) {
            @Override
            protected BaseRecyclerAdapter<BottomItem> initAdapter() {
                return new BaseRecyclerAdapter<BottomItem>(R.layout.item_text, bottomItems) {
                    @Override
                    public void convert(BindingViewHolder holder, BottomItem item, int position) {
                        holder.setText(R.id.tvName, item.getName());
                        holder.setVisible(R.id.selectIv, item.isChoose());
                    }
                };
            }

        }.setListener(item -> binding.tvGrade.setText(item.getName()));
        // The chosen grade name is written into tvGrade, which check() reads back as the grade.
        binding.gradeLayout.setOnClickListener(view -> gradeDialog.show());
    }
    //金额选择
    private void initGridMoney() {
        // Items are built in the same order as moneyRecharges, so an adapter position indexes
        // both.
        List<BottomItem> bottomItems = new ArrayList<>();
        for (String recharge : moneyRecharges) {
            BottomItem bottomItem = new BottomItem(recharge);
            bottomItems.add(bottomItem);
        }
        BaseRecyclerAdapter<BottomItem> adapter = new BaseRecyclerAdapter<BottomItem>(R.layout.item_moneyselect, bottomItems) {

            @Override
            public void convert(BindingViewHolder holder, BottomItem item, int position) {
                // Amounts are stored in hundredths; "1050" becomes 10.5元. Division by 100 always
                // terminates, so no scale or rounding is needed.
                holder.setText(R.id.tv_money, new BigDecimal(item.getName()).divide(new BigDecimal(100)).toString() + "元");
                TextView textView = holder.getView(R.id.tv_money);
                textView.setBackground(getDrawables(item.isChoose() ? R.drawable.shape_aty_paypurse_money_select : R.drawable.shape_aty_paypurse_money_noselect));
                textView.setTextColor(getColors(item.isChoose() ? R.color.white : R.color.comon_text_black_normal));
            }
        };
        // A tap marks exactly one item as chosen, refreshes the list, enables submit and records
        // the raw amount.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            //更新选中标记
            for (int i = 0; i < bottomItems.size(); i++) {
                bottomItems.get(i).setChoose(i == position);
            }
            //刷新view
            baseAdapter.setNewData(bottomItems);
            // This is the only place that enables submit when showType is 0.
            binding.btnSubmit.setEnabled(true);
            money = moneyRecharges[position];
        });
        binding.moneyRecyclerView.setNestedScrollingEnabled(false);
        binding.moneyRecyclerView.setAdapter(adapter);
    }
    /**
     * Submit runs validation; the three image views share one permission request and then branch
     * on the tapped view's id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // On success this only shows a toast; nothing is sent from here.
                if (check()){
                    ToastUtils.showToast("提交");
                }
                break;
            case R.id.ivIdCard:
            case R.id.ivPhotoCard:
            case R.id.ivZmCard:
                // Asks for camera, media-read and external-storage permissions together, behind an
                // explanation shown by PermissionInterceptor.
                XXPermissions.with(this)
                        .permission(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
                        .interceptor(new PermissionInterceptor("存储、相机权限使用说明", "该业务需要申请您的存储、相机权限。允许后，你可以随时通过手机系统设置对授权进行管理。"))
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // With a partial grant (all is false) nothing opens and no message
                                // is shown.
                                if (all) {
                                    if (v.getId() == R.id.ivIdCard) {
                                        IDCardCamera.create(mActivity).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                                    } else if (v.getId() == R.id.ivPhotoCard) {
                                        CommonUtils.startGetPic(mActivity, REQUEST_STUDENT_IMAGE);
                                    }else if (v.getId()==R.id.ivZmCard) {
                                        CommonUtils.startGetPic(mActivity, REQUEST_ZM_IMAGE);
                                    }
                                }

                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Shown when any requested permission is refused.
                                mActivity.showNoPermission(R.string.app_no_permissions);
                            }
                        });
                break;
        }
    }
    /**
     * Maps mode and card type to a title; for example, showType 1 with cardType "12" gives 老年卡补办.
     * Any other combination gives an empty string.
     */
    private String getTitleStr(){
        String title = "";
        if (showType==0){
            if ("20".equals(cardType)) {
                title = "普通卡新办";
            } else if ("25".equals(cardType)) {
                title = "学生卡新办";
            }
        }else if (showType==1){
            if ("20".equals(cardType)) {
                title = "普通卡（记名）补办";
            } else if ("25".equals(cardType)) {
                title = "学生卡补办";
            }else if ("12".equals(cardType)) {
                title = "老年卡补办";
            }else if ("11".equals(cardType)) {
                title = "爱心卡补办";
            }
        }
        return title;
    }

    /**
     * Only reissues of types "20", "12" and "11" ask for a card number.
     */
    private boolean showCardInput(){
        return showType==1&&("20".equals(cardType)||"12".equals(cardType)||"11".equals(cardType));
    }

    private boolean showAmountLayout(){
        return showType==0;
    }

    private boolean isStudentCard(){
        return "25".equals(cardType);
    }
    /**
     * 裁剪图片方法实现
     */
    private void startPhotoZoom(Uri uri, int requestCode) {
        // Starts the system crop activity on the picked image and sends its result back under the
        // slot's crop request code.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From API 24 the cropper needs these grants to read the content URI and write its output.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例，7:5
        intent.putExtra("aspectY", 5);
        intent.putExtra("aspectX", 7);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 420);
        // 420×300 matches the 7:5 crop ratio, since 420/7 = 300/5 = 60.
        intent.putExtra("outputY", 300);
        // The cropped image is not returned in the result intent; it is written to uritempFile,
        // where onActivityResult reads it.
        intent.putExtra("return-data", false);
        // The output file path is fixed, so each crop replaces the previous one.
        uritempFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg"));
        ALog.v("uritempFile=" + uritempFile);
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // A request code outside the three picker codes launches nothing.
        switch (requestCode) {
            case REQUEST_STUDENT_IMAGE:
                startActivityForResult(intent, REQUEST_STUDENT_IMAGE_CROP);
                break;
            case REQUEST_IDCARD_IMAGE:
                startActivityForResult(intent, REQUEST_IDCARD_IMAGE_CROP);
                break;
            case REQUEST_ZM_IMAGE:
                startActivityForResult(intent, REQUEST_ZM_IMAGE_CROP);
                break;
        }
    }

    /**
     * Routes results from the ID camera, the picker and the cropper; any exception in the chain is
     * caught and logged, leaving the slots unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d("fragmentResult", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // The result code is tested before the request code, so any result carrying the
            // camera's code takes this branch.
            if (resultCode == IDCardCamera.RESULT_CODE) {
                String imagePath = IDCardCamera.getImagePath(intent);
                if (!TextUtils.isEmpty(imagePath)) {
                    // Camera images skip cropping: they are shown at 420×300 and uploaded directly
                    // as the ID slot.
                    if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {//identify id card from front
                        GlideUtil.loadObject(mActivity,imagePath,binding.ivIdCard,420,300);
                        idCardPicFile = new File(imagePath);
                        uploadFile(idCardPicFile);
                    }
                }
            } else {
                // 根据请求码处理请求事件
                switch (requestCode) {
                    // Picker results for all three slots take the first selected path and hand it
                    // to the crop step.
                    case REQUEST_STUDENT_IMAGE:// 从相册对学生证进行修剪
                    case REQUEST_ZM_IMAGE:
                    case REQUEST_IDCARD_IMAGE:
                        if (resultCode == Activity.RESULT_OK) {
                            //取到当前点击模式的选中结果图片
                            ArrayList<String> results = intent.getStringArrayListExtra("selectItems");
                            // An empty or missing selection ends here and nothing is cropped.
                            if (results != null && results.size() > 0) {
                                String imagePath = results.get(0);
                                // The URI lookup and the crop launch both run on a new thread.
                                new Thread(() -> {
                                    Uri photoURI = CommUtils.getUriForFile(new File(imagePath));
                                    startPhotoZoom(photoURI, requestCode);
                                }).start();
                            }
                        }
                        break;
                    case REQUEST_ZM_IMAGE_CROP:// 裁剪修剪过的图片
                        if (resultCode == Activity.RESULT_OK) {//修剪图片本地显示+上传网络+网络地址记录
                            // The previous bitmap for this slot is recycled before the field is
                            // pointed at the newly decoded one.
                            if (zmBitmap != null) {
                                zmBitmap.recycle();
                            }
                            // The crop output is read back from uritempFile; try-with-resources
                            // closes the stream even when decoding fails.
                            try (InputStream in = mActivity.getContentResolver().openInputStream(uritempFile)) {
                                zmBitmap = BitmapFactory.decodeStream(in);// 把流转化为Bitmap图片
                            }
                            GlideUtil.loadObject(mActivity, uritempFile, binding.ivZmCard);
                            //将图片写入存储
                            String temstrBase64 = CommonUtils.saveImage(System.currentTimeMillis() + "", zmBitmap);
                            //图片上传并记录网址
                            zmCardPicFile = new File(temstrBase64);
                            // The ID and photo crop branches below follow the same steps: decode,
                            // display, save under a millisecond-timestamp name, then upload.
                            uploadFile(zmCardPicFile);
                        }
                        break;
                    case REQUEST_IDCARD_IMAGE_CROP:
                        if (resultCode == Activity.RESULT_OK) {//修剪图片本地显示+上传网络+网络地址记录
                            if (idBitmap != null) {
                                idBitmap.recycle();
                            }
                            try (InputStream in = mActivity.getContentResolver().openInputStream(uritempFile)) {
                                idBitmap = BitmapFactory.decodeStream(in);// 把流转化为Bitmap图片
                            }
                            GlideUtil.loadObject(mActivity, uritempFile, binding.ivIdCard);
                            //将图片写入存储
                            String temstrBase64 = CommonUtils.saveImage(System.currentTimeMillis() + "", idBitmap);
                            idCardPicFile = new File(temstrBase64);
                            //图片上传并记录网址
                            uploadFile(idCardPicFile);
                        }
                        break;

                    case REQUEST_STUDENT_IMAGE_CROP:
                        if (resultCode == Activity.RESULT_OK) {//修剪图片本地显示+上传网络+网络地址记录
                            if (photoBitmap != null) {
                                photoBitmap.recycle();
                            }
                            try (InputStream in = mActivity.getContentResolver().openInputStream(uritempFile)) {
                                photoBitmap = BitmapFactory.decodeStream(in);// 把流转化为Bitmap图片
                            }
                            GlideUtil.loadObject(mActivity, uritempFile, binding.ivPhotoCard);
                            //将图片写入存储
                            String temstrBase64 = CommonUtils.saveImage(System.currentTimeMillis() + "", photoBitmap);
                            //图片上传并记录网址
                            photoPicFile = new File(temstrBase64);
                            uploadFile(photoPicFile);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            // Failures such as a null result intent or an unreadable crop file are only logged.
            e.printStackTrace();
        }
    }

    /**
     * Used for all three slots despite the parameter's name: it wraps one file in a list and
     * passes the file's name along with it.
     */
    private void uploadFile(File zmCardPicFile){
        List<File> files = new ArrayList<>();
        files.add(zmCardPicFile);
        showProgress();
        // The upload callback matches the response's pathList keys against this file name to
        // decide which slot is filled.
        fileUploadAction.sendAction(zmCardPicFile.getName(), files);
    }

    /**
     * Reads the form, then applies rules in order; the first failing rule shows its message and
     * returns false, so each tap reports one problem.
     */
    private boolean check(){
        name = binding.etName.getText().toString().trim();
        cardNo = binding.etCardNo.getText().toString().trim();
        phone = binding.etPhone.getText().toString().trim();
        ID = binding.etID.getText().toString().trim();
        school = binding.etSchool.getText().toString().trim();
        grade = binding.tvGrade.getText().toString().trim();

        // The ID and photo paths are required for every card type, and only uploads whose path
        // came back count.
        if (TextUtils.isEmpty(idCardNetPath) || TextUtils.isEmpty(photoNetPath)) {
            ToastUtils.showToast(R.string.frg_cardcareful_pic_upload);
            return false;
        }
        // Type "25" also needs the third image, a school and a grade.
        if (isStudentCard()){

            if (TextUtils.isEmpty(zmCardNetPath)) {
                ToastUtils.showToast(R.string.frg_cardcareful_pic_upload);
                return false;
            }

            if (TextUtils.isEmpty(zmCardNetPath)) {
                ToastUtils.showToast(R.string.frg_cardcareful_pic_upload);
                return false;
            }

            if (TextUtils.isEmpty(school)) {
                ToastUtils.showToast("请输入就读学校全称");
                return false;
            }
            if (TextUtils.isEmpty(grade)) {
                ToastUtils.showToast("请选择就读年级");
                return false;
            }

        }
        // A name is required for all card types.
        if (TextUtils.isEmpty(name)){
            ToastUtils.showToast("请输入姓名");
            return false;
        }
        // The card number is required only when its input row is visible.
        if (showCardInput()&&TextUtils.isEmpty(cardNo)){
            ToastUtils.showToast(R.string.frg_cardcareful_card_hint);
            return false;
        }

        // The phone number must be non-empty and pass IDUtils.isMobileNO.
        if (TextUtils.isEmpty(phone) || !IDUtils.isMobileNO(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        // The ID number must be non-empty and pass IDUtils.isID.
        if (TextUtils.isEmpty(ID) || !IDUtils.isID(ID)) {
            ToastUtils.showToast(R.string.frg_cardcareful_idcard_hint_correct);
            return false;
        }

        // The amount is not checked here; with showType 0 the disabled submit button enforces it.
        return true;
    }

}
