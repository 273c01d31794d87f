/*
 * Robolectric tests of the ride QR screen ActivityQrcodeBefore, which swaps fragments in
 * fl_qrcode_content as the card's state changes. Each test uses a new ReplacementServer and Rider.
 * shown waits for a fragment of a given class, other than an earlier one, to be in place with a
 * view. decode reads the drawn bitmap back with ZXing to check the code's text. Restarting the
 * activity controller is how a test makes the screen load again after the server's data has
 * changed.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prinolix.qrcode.hunan_xiangtan.AppDriver;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.fragment.qrcode.FrgQrcodeExceptionPrePay;
import com.prinolix.qrcode.hunan_xiangtan.fragment.qrcode.FrgQrcodeshowPrePayBefore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ReplacementServer;

/** The ride QR code: opening a QR card, the code drawn from pullQrCode's data, and what stops the code. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeTest {
    private ReplacementServer server;
    private Rider rider;

    @Before
    public void setUp() throws Exception {
        server = new ReplacementServer();
        rider = new Rider(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void newRiderOpensACardAndAfterATopUpGetsTheCode() throws Exception {
        ActivityMain main = rider.startMain().get();
        main.findViewById(R.id.iv_qrcode).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityQrcodeBefore.class.getName(), intent.getComponent().getClassName());
        ActivityController<ActivityQrcodeBefore> qr = Robolectric.buildActivity(ActivityQrcodeBefore.class, intent).setup();

        // no QR card yet: agree to the terms and open one
        FrgQrcodeExceptionPrePay none = (FrgQrcodeExceptionPrePay) shown(qr, FrgQrcodeExceptionPrePay.class, null);
        assertEquals("您尚未开通乘车码", none.binding.tvExceptionInfo.getText().toString());
        none.binding.btnSubmit.performClick();
        assertEquals("请先阅读并同意《乘车码用户协议》", ShadowToast.getTextOfLatestToast());
        none.binding.ivRegisterAgreementSelector.performClick();
        none.binding.btnSubmit.performClick();
        // the new card holds nothing, below the lowest balance allowed
        FrgQrcodeExceptionPrePay empty = (FrgQrcodeExceptionPrePay) shown(qr, FrgQrcodeExceptionPrePay.class, none);
        assertEquals("余额不足，请先充值", empty.binding.tvExceptionInfo.getText().toString());
        // The card number comes from the activity's status bean, which the code text is checked
        // against below.
        String cardNo = qr.get().qrcodeStatusBean.getQrCardNo();

        rider.topUp(server, 2000);
        // After the 2000 top-up, a restart brings the code fragment, and the pay-type text ends
        // with 余额：20元.
        qr.pause().stop().restart().start().resume();
        View code = shown(qr, FrgQrcodeshowPrePayBefore.class, null).getView();
        assertEquals("卡号：" + cardNo, text(code, R.id.tv_qrcode_cardnum).replace(" ", ""));
        assertTrue(text(code, R.id.tv_qrcode_paytype).endsWith("(余额：20元)"));
        assertEquals(View.GONE, code.findViewById(R.id.tv_low_limit).getVisibility());
        // "PE" and the hex text the server sent, each byte as \0xNN; it starts with the card number
        StringBuilder hex = new StringBuilder();
        // Each char becomes its hex code: a card "12" gives "3132", and the regex below then
        // writes each pair as \0xNN, giving \0x31\0x32.
        for (char c : cardNo.toCharArray()) {
            hex.append(Integer.toHexString(c));
        }
        // In the replacement string, the four source backslashes give one literal backslash, so
        // each matched pair becomes \0x followed by the pair.
        assertTrue(decode(code).startsWith("\\0x50\\0x45" + hex.toString().replaceAll("(..)", "\\\\0x$1")));
    }

    @Test
    public void lowBalanceWarnsAndTheCodeRefreshesAfterThreeSeconds() throws Exception {
        rider.openCard();
        // A 500 top-up leaves the balance low enough that tv_low_limit is shown on the code
        // fragment.
        rider.topUp(server, 500);
        rider.startMain();
        ActivityController<ActivityQrcodeBefore> qr = Robolectric.buildActivity(ActivityQrcodeBefore.class).setup();
        Fragment first = shown(qr, FrgQrcodeshowPrePayBefore.class, null);
        assertEquals(View.VISIBLE, first.getView().findViewById(R.id.tv_low_limit).getVisibility());
        ImageView image = first.getView().findViewById(R.id.iv_qrcode);
        assertFalse(image.isClickable());
        // Three seconds of looper time bring the refresh text. The code is decoded before the
        // click so that the redrawn one can be compared with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(qr.get().getString(R.string.frg_qrcode_please_refresh), text(first.getView(), R.id.tv_refresh));
        String before = decode(first.getView());
        image.performClick();
        // shown with first as old waits for a replacement fragment, and its code must decode to
        // different text.
        assertNotEquals(before, decode(shown(qr, FrgQrcodeshowPrePayBefore.class, first).getView()));
    }

    @Test
    public void lostConnectionClosesTheScreenAndAStaleLoginLogsOut() throws Exception {
        rider.startMain();
        // The server is closed before the screen starts, so its request cannot connect. The
        // confirm on the network dialog must finish the screen.
        server.close();
        ActivityQrcodeBefore qr = Robolectric.buildActivity(ActivityQrcodeBefore.class).setup().get();
        Rider.tapDialog("网络连接失败，请检查网络", R.id.btShow_sure);
        assertTrue(qr.isFinishing());

        // a new server does not know the rider's token
        server = new ReplacementServer();
        // The rider's stored token is unknown to this server. Cancel on the expired dialog logs
        // the rider out and starts ActivityMain.
        qr = Robolectric.buildActivity(ActivityQrcodeBefore.class).setup().get();
        Rider.tapDialog("login expired, please log in again", R.id.btShow_cancle);
        AppDriver.idleUntil(qr::isFinishing);
        assertFalse(rider.login.getLoginStatus());
        assertEquals(ActivityMain.class.getName(), shadowOf(qr).getNextStartedActivity().getComponent().getClassName());
    }

    /** The fragment of that class shown in the QR screen, other than old. */
    private static Fragment shown(ActivityController<ActivityQrcodeBefore> qr, Class<?> type, Fragment old) {
        // A one-slot array lets the lambda keep the fragment it looked up. Comparing with old by
        // identity lets a caller wait for a replacement of the same class. The view check is there
        // because callers read views from the fragment at once.
        Fragment[] f = new Fragment[1];
        AppDriver.idleUntil(() -> type.isInstance(f[0] = qr.get().getSupportFragmentManager().findFragmentById(R.id.fl_qrcode_content))
                && f[0] != old && f[0].getView() != null);
        return f[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String decode(View root) throws Exception {
        // The image's drawable is cast to BitmapDrawable. Its pixels pass through HybridBinarizer
        // to QRCodeReader, whose decode throws when no code is found.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) root.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
