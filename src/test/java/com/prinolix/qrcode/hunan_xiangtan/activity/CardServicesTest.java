/*
 * Exercises the card services against a ReplacementServer through a Rider, which starts the main
 * screen before each test and, in the refund tests, opens a card and tops it up. reviewForm and
 * newCardForm fill in the annual-review and normal-card forms. pickPhoto and newCardForm answer
 * each picture's picker request with a PNG file that photo writes to the cache directory. Each
 * test submits a form and waits with AppDriver.idleUntil for a fragment, a field, a toast or a
 * dialog, then usually opens the matching records screen and reads its first row. The refund tests
 * go through ApplyForRefundsActivity and its confirmation dialogs, whose message dialogText reads
 * back. setUp grants camera and storage permissions and clears FileProvider's static root cache
 * before each test.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.prinolix.qrcode.hunan_xiangtan.AppDriver;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.activity.business.OnlineBusinessHallActivity;
import com.prinolix.qrcode.hunan_xiangtan.activity.business.fragment.CommonCardFragment;
import com.prinolix.qrcode.hunan_xiangtan.activity.business.fragment.InspectAnnuallyRecordFragment;
import com.prinolix.qrcode.hunan_xiangtan.business.view.ApplyForRefundsActivity;
import com.prinolix.qrcode.hunan_xiangtan.business.view.RefundRecordsActivity;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful.FrgNewCardSuccess;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful.FrgNewNormalCard;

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
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import stubserver.ReplacementServer;

/** Card services against the replacement backend: annual card review, new-card applications, refunds, the online business hall. */
@RunWith(RobolectricTestRunner.class)
public class CardServicesTest {
    /**
     * The holder's ID number, typed into both the review form and the new-card form.
     */
    private static final String ID = "11010519491231002X";
    private ReplacementServer server;
    /**
     * Rider holds the Application (its app field) and the steps that set up a user on this server.
     */
    private Rider rider;

    @Before
    public void setUp() throws Exception {
        server = new ReplacementServer();
        rider = new Rider(server);
        // Granted in advance, so tapping a picture goes straight to the picker without a
        // permission request.
        shadowOf(rider.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps the folders of the first test's app in a static cache
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The main screen runs before any card screen is built.
        rider.startMain();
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
        AppDriver.idleUntil(() -> check.getString(R.string.cardcareful_mark_cardcarefulpay).equals(check.frg_mark));
        // Ten yuan is held in fen, so the amount reads "1000".
        assertEquals("1000", check.rechargemoney);

        ActivityCardCarefulrecords records = Robolectric.buildActivity(ActivityCardCarefulrecords.class).setup().get();
        ListView list = records.findViewById(R.id.lv_records);
        AppDriver.idleUntil(() -> list.getAdapter().getCount() > 1);
        // The row is inflated straight from the adapter, so its texts can be read without a layout
        // pass.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("学生卡", text(row, R.id.tv_cardprogress_type));
        assertEquals("4111010300000001", text(row, R.id.tv_cardNo));
        assertEquals("待审核", text(row, R.id.tv_progress));
    }

    @Test
    public void theStudentPhotoPickedFirstStillReachesTheServerWithBothPaths() throws Exception {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs();
        ActivityCareful check = Robolectric.buildActivity(ActivityCareful.class).setup().get();
        // Reverses the order used in reviewForm, so the school-card photo is uploaded before the
        // ID photo.
        pickPhoto(check, R.id.iv_school_card); // each upload's reply names only the file just uploaded
        Thread.sleep(1000); // a second later, so the ID photo's name (its time to the second) differs
        pickPhoto(check, R.id.iv_id_card);
        ((EditText) check.findViewById(R.id.et_cradcareful_name)).setText("李明");
        ((EditText) check.findViewById(R.id.et_cradcareful_idcard)).setText(ID);
        ((EditText) check.findViewById(R.id.et_cradcareful_card)).setText("4111010300000001");
        check.findViewById(R.id.btn_submit).performClick();
        // without both paths the form stops at 请上传完整的证件照片; with them cardReview answers and the pay page follows
        AppDriver.idleUntil(() -> check.getString(R.string.cardcareful_mark_cardcarefulpay).equals(check.frg_mark));
    }

    @Test
    public void theBusinessHallsReviewTabListsTheUsersReviews() throws Exception {
        ActivityCareful check = reviewForm("4111010300000001");
        check.findViewById(R.id.btn_submit).performClick();
        AppDriver.idleUntil(() -> check.getString(R.string.cardcareful_mark_cardcarefulpay).equals(check.frg_mark));

        OnlineBusinessHallActivity hall = Robolectric.buildActivity(OnlineBusinessHallActivity.class).setup().get();
        // Index 1 is the student-card tab of the hall.
        tapTab(hall.binding.tl, 1); // 学生卡
        CommonCardFragment student = (CommonCardFragment) hall.getFragmentList().get(1);
        tapTab(student.binding.tl, 3); // 年审记录
        // Advances the looper clock by 300 ms, so the delayed refresh runs before the review
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the list refreshes itself after 250 ms
        // The review-record page is found by its type among the student tab's child fragments
        // rather than by its position.
        InspectAnnuallyRecordFragment reviews = (InspectAnnuallyRecordFragment) student.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof InspectAnnuallyRecordFragment).findFirst().get();
        RecyclerView list = reviews.binding.mRecyclerView;
        // the review and the "no more" footer
        AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("4111010300000001", text(row, R.id.tv_cardNo));
        assertEquals("待审核", text(row, R.id.tv_status));
    }

    /**
     * CommonTabLayout keeps its tab views in its first child; clicking the view at the given
     * position reproduces a user's tap.
     */
    private static void tapTab(CommonTabLayout tabs, int position) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
    }

    @Test
    public void aFailedAlipayPaymentLeavesTheReviewFeeUnpaid() throws Exception {
        ActivityCareful check = reviewForm("4111010300000001");
        check.findViewById(R.id.btn_submit).performClick();
        // The pay-type list exists only once the review has been accepted and the pay page is
        // showing.
        AppDriver.idleUntil(() -> check.findViewById(R.id.lv_paytype) != null);
        ((ListView) check.findViewById(R.id.lv_paytype)).performItemClick(null, 2, 2); // 支付宝, not installed here
        check.findViewById(R.id.btn_submit_pay).performClick();
        AppDriver.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Reads back from the server the order that this pay attempt created; its pay way and its
        // unpaid status are checked.
        JsonObject order = Rider.latestOrder(check, "04", 1);
        assertEquals("22", order.get("payWay").getAsString());
        assertEquals("unpaid", order.get("orderStatus").getAsString());
        assertEquals(check.getString(R.string.cardcareful_mark_cardcarefulpay), check.frg_mark); // no success page
    }

    @Test
    public void normalCardApplicationShowsInTheApplicationRecords() throws Exception {
        ActivityNewCardSub sub = newCardForm();
        sub.findViewById(R.id.btn_submit).performClick();
        // The success fragment in fl_content marks the application as accepted.
        AppDriver.idleUntil(() -> sub.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FrgNewCardSuccess);

        // The success page's button leads on to the application records.
        sub.findViewById(R.id.btn_submit_success).performClick();
        Intent next = shadowOf(sub).getNextStartedActivity();
        assertEquals(ActivityNewCardrecords.class.getName(), next.getComponent().getClassName());
        ActivityNewCardrecords records = Robolectric.buildActivity(ActivityNewCardrecords.class, next).setup().get();
        ListView list = records.findViewById(R.id.lv_records);
        AppDriver.idleUntil(() -> list.getAdapter().getCount() > 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("普通卡", text(row, R.id.tv_cardprogress_type));
        assertEquals("数据已提交", text(row, R.id.tv_progress));
    }

    @Test
    public void refundFromThePurseShowsInTheRefundRecords() throws Exception {
        rider.openCard();
        rider.topUp(server, 1000);
        ActivityMypurse purse = Robolectric.buildActivity(ActivityMypurse.class).setup().get();
        TextView balance = purse.findViewById(R.id.tv_balance);
        // The purse shows yuan with two decimals, so the 1000 fen topped up appears as "10.00".
        AppDriver.idleUntil(() -> balance.getText().toString().equals("10.00"));
        purse.findViewById(R.id.bt_refund).performClick();
        Intent next = shadowOf(purse).getNextStartedActivity();
        ApplyForRefundsActivity apply = Robolectric.buildActivity(ApplyForRefundsActivity.class, next).setup().get();
        assertEquals("(最高可退款¥10.0)", ((TextView) apply.findViewById(R.id.tv_balance)).getText().toString());
        ((EditText) apply.findViewById(R.id.et_refunds_amount)).setText("4.5");
        ((EditText) apply.findViewById(R.id.et_reason)).setText("不再使用");
        apply.findViewById(R.id.bt_submit).performClick();
        // The request goes out only after the confirmation dialog is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.btShow_sure).performClick();
        // The screen finishes once the server has accepted the refund.
        AppDriver.idleUntil(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        RefundRecordsActivity records = Robolectric.buildActivity(RefundRecordsActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_content);
        // Exactly one row, the refund just applied for.
        AppDriver.idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("4.5", text(row, R.id.tv_refund_amount));
        assertEquals("退款中", text(row, R.id.tv_status));
    }

    @Test
    public void anEightDigitCardNumberIsWidenedAfterConfirmation() throws Exception {
        ActivityCareful check = reviewForm("12345678");
        check.findViewById(R.id.btn_submit).performClick();
        // A card number of eight digits first raises a confirmation dialog, and the form goes on
        // only after it is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.btShow_sure).performClick();
        AppDriver.idleUntil(() -> check.getString(R.string.cardcareful_mark_cardcarefulpay).equals(check.frg_mark));
        // "4111", the area (湘潭地区 01), the type (学生卡 03), the typed digits
        assertEquals("4111010312345678", check.cardNo);
    }

    /** The student review form with both photos picked and uploaded, the holder's data and the card number typed. */
    private ActivityCareful reviewForm(String cardNo) throws Exception {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs(); // where the form keeps its copies
        ActivityCareful check = Robolectric.buildActivity(ActivityCareful.class).setup().get();
        // ID-card picture first, then the school card; pickPhoto waits for each upload to finish
        // before returning.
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
        // Closing the server before submitting makes the photo upload fail.
        server.close();
        sub.findViewById(R.id.btn_submit).performClick();
        // Any toast counts as the reported failure.
        AppDriver.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The form fragment is still showing, so the typed data has not been thrown away.
        assertTrue(sub.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FrgNewNormalCard);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing()); // the progress is gone
    }

    @Test
    public void refundsBeyondWhatIsLeftAreRefused() throws Exception {
        rider.openCard();
        rider.topUp(server, 1000);
        // myPurseBalance of 1000 fen is the 10 yuan the purse screen would pass on.
        Intent fromPurse = new Intent(rider.app, ApplyForRefundsActivity.class).putExtra("myPurseBalance", 1000);
        ApplyForRefundsActivity apply = Robolectric.buildActivity(ApplyForRefundsActivity.class, fromPurse).setup().get();
        // 12 yuan is more than the 10 offered, so the screen refuses it with its own dialog and
        // stays open.
        applyRefund(apply, "12");
        assertEquals("请输入正确的退款金额", dialogText());
        // 6 of the 10 yuan is accepted, which leaves 4 on the server.
        applyRefund(apply, "6");
        AppDriver.idleUntil(apply::isFinishing);
        // a second screen from the same purse visit still offers 10 yuan; the server has 4 left
        ApplyForRefundsActivity stale = Robolectric.buildActivity(ApplyForRefundsActivity.class, fromPurse).setup().get();
        applyRefund(stale, "6");
        // Asking for 6 when 4 are left is refused by the server, and its message is shown in the
        // dialog.
        AppDriver.idleUntil(() -> dialogText().startsWith("refundAmount must be"));
        assertTrue(!stale.isFinishing());
    }

    /** Types the amount and a reason, submits and confirms. */
    private static void applyRefund(ApplyForRefundsActivity apply, String yuan) {
        ((EditText) apply.findViewById(R.id.et_refunds_amount)).setText(yuan);
        ((EditText) apply.findViewById(R.id.et_reason)).setText("不再使用");
        apply.findViewById(R.id.bt_submit).performClick();
        // Presses the sure button of the confirmation dialog that the submit opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btShow_sure).performClick();
    }

    /** The message of the alert dialog showing ("": none). */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" when the latest dialog is closed or has no message view, so callers can
        // compare the text without null checks.
        return dialog.isShowing() && dialog.findViewById(R.id.tvShow_content) != null ? ((TextView) dialog.findViewById(R.id.tvShow_content)).getText().toString() : "";
    }

    /** The normal-card form (ActivityNewCard's entry 3) filled in, both sides of the ID card picked from the gallery. */
    private ActivityNewCardSub newCardForm() throws Exception {
        // A cardtype extra of 3 opens the normal-card form.
        Intent form = new Intent(rider.app, ActivityNewCardSub.class).putExtra("cardtype", 3);
        ActivityNewCardSub sub = Robolectric.buildActivity(ActivityNewCardSub.class, form).setup().get();
        ((EditText) sub.findViewById(R.id.et_cradcareful_name)).setText("王芳");
        ((EditText) sub.findViewById(R.id.et_newcard_cellphone)).setText(Rider.PHONE);
        ((EditText) sub.findViewById(R.id.et_cradcareful_idcard)).setText(ID);
        // For each side of the ID card, the tap must start an ACTION_PICK request, which is
        // answered with a file URI as if the gallery had returned it.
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
        // Takes the picker request the tap started and answers it with the path list under
        // "selectItems".
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo(view).getPath());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
        // At this point the latest dialog is the upload progress; its closing marks the upload as
        // done.
        Dialog progress = ShadowDialog.getLatestDialog();
        AppDriver.idleUntil(() -> !progress.isShowing());
    }

    /** A small picture file, as the gallery would hand over. */
    private File photo(int name) throws Exception {
        // The file is named after the view id, so each picture gets its own file, rewritten on
        // every call.
        File file = new File(rider.app.getCacheDir(), "photo" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 16×16 bitmap compressed to PNG at quality 100 is enough for the upload.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
