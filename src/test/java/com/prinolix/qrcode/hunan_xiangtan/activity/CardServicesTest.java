package com.prinolix.qrcode.hunan_xiangtan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinolix.qrcode.hunan_xiangtan.AppDriver;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.business.util.SPUtils;
import com.prinolix.qrcode.hunan_xiangtan.business.view.ApplyForRefundsActivity;
import com.prinolix.qrcode.hunan_xiangtan.business.view.RefundRecordsActivity;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceLogin;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful.FrgNewCardSuccess;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful.FrgNewNormalCard;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceParam;
import com.prinolix.qrcode.hunan_xiangtan.net.JsonComomUtils;
import com.valteren.whpe.qrcode.QrcodeRequest;
import com.valteren.whpe.qrcode.bean.request.ApplyQrcodeRequestBody;
import com.valteren.whpe.qrcode.bean.request.Head;
import com.valteren.whpe.qrcode.bean.request.LoadQrParamConfigRequestBody;
import com.valteren.whpe.qrcode.bean.request.LoginRequestBody;
import com.valteren.whpe.qrcode.bean.request.QuerySmsRequestBody;
import com.valteren.whpe.qrcode.bean.request.UnifiedOrderRequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Payments;
import stubserver.ReplacementServer;

/** Card services against the replacement backend: annual card review, new-card applications, refunds. */
@RunWith(RobolectricTestRunner.class)
public class CardServicesTest {
    private static final String APP_SERVER = "https://qrcode-server.example:8443/AppServer/";
    private static final String PHONE = "13912345678";
    private static final String ID = "11010519491231002X";
    private ReplacementServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server = new ReplacementServer();
        // FileProvider keeps the folders of the first test's app in a static cache
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        SPUtils.saveBoolean(app, "isHaveAgreedPrivacy", true);
        // the city parameters, stored as ActivityMain stores the cityParamConfig reply
        SharePreferenceParam param = new SharePreferenceParam(app);
        String ack = QrcodeRequest.Companion.getInstance(APP_SERVER).loadQrParam(head(), new LoadQrParamConfigRequestBody()).blockingFirst();
        param.saveParamInfos(JsonComomUtils.parseJson(ack).get(2));
        param.saveParamStatus(true);
        logIn();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void studentCardReviewUploadsBothPhotosAndShowsInTheRecords() throws Exception {
        ActivityCareful check = reviewForm("4111010300000001");
        check.findViewById(R.id.btn_submit).performClick();
        // a student review costs 10 yuan (config.json), so the pay page follows
        waitFor(() -> check.getString(R.string.cardcareful_mark_cardcarefulpay).equals(check.frg_mark));
        assertEquals("1000", check.rechargemoney);

        ActivityCardCarefulrecords records = Robolectric.buildActivity(ActivityCardCarefulrecords.class).setup().get();
        ListView list = records.findViewById(R.id.lv_records);
        waitFor(() -> list.getAdapter().getCount() > 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("学生卡", text(row, R.id.tv_cardprogress_type));
        assertEquals("4111010300000001", text(row, R.id.tv_cardNo));
        assertEquals("待审核", text(row, R.id.tv_progress));
    }

    @Test
    public void aFailedAlipayPaymentLeavesTheReviewFeeUnpaid() throws Exception {
        ActivityCareful check = reviewForm("4111010300000001");
        check.findViewById(R.id.btn_submit).performClick();
        AppDriver.idleUntil(() -> check.findViewById(R.id.lv_paytype) != null);
        ((ListView) check.findViewById(R.id.lv_paytype)).performItemClick(null, 2, 2); // 支付宝, not installed here
        check.findViewById(R.id.btn_submit_pay).performClick();
        AppDriver.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = Rider.latestOrder(check, "04", 1);
        assertEquals("22", order.get("payWay").getAsString());
        assertEquals("unpaid", order.get("orderStatus").getAsString());
        assertEquals(check.getString(R.string.cardcareful_mark_cardcarefulpay), check.frg_mark); // no success page
    }

    @Test
    public void normalCardApplicationShowsInTheApplicationRecords() throws Exception {
        ActivityNewCardSub sub = newCardForm();
        sub.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> sub.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FrgNewCardSuccess);

        sub.findViewById(R.id.btn_submit_success).performClick();
        Intent next = shadowOf(sub).getNextStartedActivity();
        assertEquals(ActivityNewCardrecords.class.getName(), next.getComponent().getClassName());
        ActivityNewCardrecords records = Robolectric.buildActivity(ActivityNewCardrecords.class, next).setup().get();
        ListView list = records.findViewById(R.id.lv_records);
        waitFor(() -> list.getAdapter().getCount() > 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("普通卡", text(row, R.id.tv_cardprogress_type));
        assertEquals("数据已提交", text(row, R.id.tv_progress));
    }

    @Test
    public void refundFromThePurseShowsInTheRefundRecords() throws Exception {
        topUp(1000);
        ActivityMypurse purse = Robolectric.buildActivity(ActivityMypurse.class).setup().get();
        TextView balance = purse.findViewById(R.id.tv_balance);
        waitFor(() -> balance.getText().toString().equals("10.00"));
        purse.findViewById(R.id.bt_refund).performClick();
        Intent next = shadowOf(purse).getNextStartedActivity();
        ApplyForRefundsActivity apply = Robolectric.buildActivity(ApplyForRefundsActivity.class, next).setup().get();
        assertEquals("(最高可退款¥10.0)", ((TextView) apply.findViewById(R.id.tv_balance)).getText().toString());
        ((EditText) apply.findViewById(R.id.et_refunds_amount)).setText("4.5");
        ((EditText) apply.findViewById(R.id.et_reason)).setText("不再使用");
        apply.findViewById(R.id.bt_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btShow_sure).performClick();
        waitFor(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        RefundRecordsActivity records = Robolectric.buildActivity(RefundRecordsActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_content);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("4.5", text(row, R.id.tv_refund_amount));
        assertEquals("退款中", text(row, R.id.tv_status));
    }

    /** An opened QR card with a paid recharge of the given fen, through QrcodeRequest and the pay report. */
    private void topUp(int fen) {
        QrcodeRequest request = QrcodeRequest.Companion.getInstance(APP_SERVER);
        request.applyQrCard(userHead(), new ApplyQrcodeRequestBody()).blockingFirst();
        UnifiedOrderRequestBody order = new UnifiedOrderRequestBody();
        order.setPayWay("20");
        order.setPayPurpose("00");
        order.setRechargeAmount(fen);
        String ack = request.unifiedOrder(userHead(), order).blockingFirst();
        JsonObject data = new Gson().fromJson(ack, JsonObject.class).getAsJsonObject("data");
        assertTrue(Payments.paid(server, data.get("merchantOderNo").getAsString()));
    }

    private Head userHead() {
        Head head = head();
        SharePreferenceLogin login = new SharePreferenceLogin(app);
        head.setUid(login.getUid());
        head.setToken(login.getToken());
        return head;
    }

    @Test
    public void anEightDigitCardNumberIsWidenedAfterConfirmation() throws Exception {
        ActivityCareful check = reviewForm("12345678");
        check.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btShow_sure).performClick();
        waitFor(() -> check.getString(R.string.cardcareful_mark_cardcarefulpay).equals(check.frg_mark));
        // "4111", the area (湘潭地区 01), the type (学生卡 03), the typed digits
        assertEquals("4111010312345678", check.cardNo);
    }

    /** The student review form with both photos picked and uploaded, the holder's data and the card number typed. */
    private ActivityCareful reviewForm(String cardNo) throws Exception {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs(); // where the form keeps its copies
        ActivityCareful check = Robolectric.buildActivity(ActivityCareful.class).setup().get();
        pickPhoto(check, R.id.iv_id_card);
        pickPhoto(check, R.id.iv_school_card);
        ((EditText) check.findViewById(R.id.et_cradcareful_name)).setText("李明");
        ((EditText) check.findViewById(R.id.et_cradcareful_idcard)).setText(ID);
        ((EditText) check.findViewById(R.id.et_cradcareful_card)).setText(cardNo);
        return check;
    }

    @Test
    public void aFailedPhotoUploadKeepsTheApplicationForm() throws Exception {
        ActivityNewCardSub sub = newCardForm();
        server.close();
        sub.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(sub.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FrgNewNormalCard);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing()); // the progress is gone
    }

    @Test
    public void refundsBeyondWhatIsLeftAreRefused() throws Exception {
        topUp(1000);
        Intent fromPurse = new Intent(app, ApplyForRefundsActivity.class).putExtra("myPurseBalance", 1000);
        ApplyForRefundsActivity apply = Robolectric.buildActivity(ApplyForRefundsActivity.class, fromPurse).setup().get();
        applyRefund(apply, "12");
        assertEquals("请输入正确的退款金额", dialogText());
        applyRefund(apply, "6");
        waitFor(apply::isFinishing);
        // a second screen from the same purse visit still offers 10 yuan; the server has 4 left
        ApplyForRefundsActivity stale = Robolectric.buildActivity(ApplyForRefundsActivity.class, fromPurse).setup().get();
        applyRefund(stale, "6");
        waitFor(() -> dialogText().startsWith("refundAmount must be"));
        assertTrue(!stale.isFinishing());
    }

    /** Types the amount and a reason, submits and confirms. */
    private static void applyRefund(ApplyForRefundsActivity apply, String yuan) {
        ((EditText) apply.findViewById(R.id.et_refunds_amount)).setText(yuan);
        ((EditText) apply.findViewById(R.id.et_reason)).setText("不再使用");
        apply.findViewById(R.id.bt_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btShow_sure).performClick();
    }

    /** The message of the alert dialog showing ("": none). */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() && dialog.findViewById(R.id.tvShow_content) != null ? ((TextView) dialog.findViewById(R.id.tvShow_content)).getText().toString() : "";
    }

    /** The normal-card form (ActivityNewCard's entry 3) filled in, both sides of the ID card picked from the gallery. */
    private ActivityNewCardSub newCardForm() throws Exception {
        Intent form = new Intent(app, ActivityNewCardSub.class).putExtra("cardtype", 3);
        ActivityNewCardSub sub = Robolectric.buildActivity(ActivityNewCardSub.class, form).setup().get();
        ((EditText) sub.findViewById(R.id.et_cradcareful_name)).setText("王芳");
        ((EditText) sub.findViewById(R.id.et_newcard_cellphone)).setText(PHONE);
        ((EditText) sub.findViewById(R.id.et_cradcareful_idcard)).setText(ID);
        for (int side : new int[]{R.id.iv_idcard_a, R.id.iv_idcard_b}) {
            sub.findViewById(side).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(sub).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            shadowOf(sub).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(side))));
        }
        return sub;
    }

    /** Taps the picture, answers the picker with a small file the test writes, and waits for its upload. */
    private void pickPhoto(Activity activity, int view) throws Exception {
        activity.findViewById(view).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo(view).getPath());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    /** A small picture file, as the gallery would hand over. */
    private File photo(int name) throws Exception {
        File file = new File(app.getCacheDir(), "photo" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A logged-in user: an SMS code and toLogin through QrcodeRequest, stored as the login screen stores it. */
    private void logIn() {
        QrcodeRequest request = QrcodeRequest.Companion.getInstance(APP_SERVER);
        QuerySmsRequestBody sms = new QuerySmsRequestBody();
        sms.setPhoneNum(PHONE);
        request.querySms(head(), sms).blockingFirst();
        LoginRequestBody body = new LoginRequestBody();
        body.setPhoneNum(PHONE);
        body.setCheckCode(server.lastSmsCode(PHONE));
        JsonObject data = new Gson().fromJson(request.login(head(), body).blockingFirst(), JsonObject.class).getAsJsonObject("data");
        SharePreferenceLogin login = new SharePreferenceLogin(app);
        login.saveUid(data.get("uid").getAsString());
        login.saveToken(data.get("token").getAsString());
        login.saveLoginPhone(PHONE);
        login.saveLoginStatus(true);
    }

    private static Head head() {
        Head head = new Head();
        head.setAppId("YOUR_APP_ID");
        head.setAppVersion("1");
        head.setCityCode("03905530");
        return head;
    }

    /** Runs the main looper until done holds; 10 s at most. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(50);
        }
    }
}
