/*
 * Covers ActivityCloudRechargeCard against a ReplacementServer through a Rider, whose main screen
 * is started first in each test. submit opens the screen, waits for the pay ways to show, types
 * the card number twice, picks the grid's second amount and submits. The tests then read the
 * created order back with Rider.latestOrder. The first test also marks the order paid with
 * Payments.paid and cycles the activity's lifecycle, as when returning from a pay app, to reach
 * the success fragment.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prinolix.qrcode.hunan_xiangtan.AppDriver;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.fragment.cardcareful.FrgCardCarefulSuccess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Payments;
import stubserver.ReplacementServer;

/** The cloud recharge of a transit card (ActivityCloudRechargeCard): an order for a typed card number, paid later. */
@RunWith(RobolectricTestRunner.class)
public class CloudRechargeTest {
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
    public void orderForATypedCardTellsWechatIsMissingAndOncePaidShowsSuccess() {
        rider.startMain();
        ActivityController<ActivityCloudRechargeCard> controller = Robolectric.buildActivity(ActivityCloudRechargeCard.class).setup();
        ActivityCloudRechargeCard recharge = controller.get();
        // Advancing the clock 500 ms runs the delayed setting of the pay ways; the wait below then
        // holds until the label has text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the pay ways are set then
        AppDriver.idleUntil(() -> ((TextView) recharge.findViewById(R.id.payTypeTv)).length() > 0);
        ((EditText) recharge.findViewById(R.id.et_cardno)).setText("4111010100001234");
        ((EditText) recharge.findViewById(R.id.et_cardnoagain)).setText("4111010100001234");
        GridView grid = recharge.findViewById(R.id.gvmoney);
        // Position 1 of the amount grid, which the order later shows as orderAmt 2000, that is 20
        // yuan in fen.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        recharge.findViewById(R.id.btn_submit).performClick();
        // WeChat, the first pay way, is not installed here
        AppDriver.idleUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject order = Rider.latestOrder(recharge, "02", 1);
        assertEquals("4111010100001234", order.get("cardNo").getAsString());
        assertEquals(2000, order.get("orderAmt").getAsInt());
        assertEquals("unpaid", order.get("orderStatus").getAsString());
        // The order number the screen keeps must be the server's own, because it is the number
        // Payments.paid settles.
        assertEquals(order.get("merchantOderNo").getAsString(), recharge.merchantOderNo);
        assertTrue(Payments.paid(server, recharge.merchantOderNo));

        // back from the pay app
        controller.pause().stop().restart().start().resume();
        AppDriver.idleUntil(() -> recharge.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FrgCardCarefulSuccess);
        assertTrue(AppDriver.visibleTexts().contains("支付成功"));
    }

    @Test
    public void aCardNumberOfNeither8Nor16DigitsIsRefused() {
        rider.startMain();
        // 17 digits is neither 8 nor 16, so the screen's own error toast refuses the number.
        ActivityCloudRechargeCard recharge = submit(new Intent(), "41110101000012345");
        assertEquals(recharge.getString(R.string.cloudrecharge_toast_cardnoerror), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEightDigitSocialSecurityCardIsConfirmedAndRechargedWithItsAreaAndType() {
        rider.startMain();
        // The cardCloudRechargeType extra switches the screen to the social-security card.
        ActivityCloudRechargeCard recharge = submit(new Intent().putExtra("cardCloudRechargeType", "SocialSecurityCard"), "00001234");
        // Confirms the dialog whose text names the eight typed digits.
        Rider.tapDialog("您将要为卡号为00001234", R.id.btShow_sure);
        AppDriver.idleUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The typed digits end the 16-digit number in the order, after the area and type prefix
        // the screen adds.
        assertEquals("4111016600001234", Rider.latestOrder(recharge, "02", 1).get("cardNo").getAsString());
    }

    /** Opens the recharge screen, types the card number twice, picks 20 yuan and submits. */
    private static ActivityCloudRechargeCard submit(Intent extras, String cardNo) {
        ActivityCloudRechargeCard recharge = Robolectric.buildActivity(ActivityCloudRechargeCard.class,
                extras.setClass(AppDriver.device(), ActivityCloudRechargeCard.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppDriver.idleUntil(() -> ((TextView) recharge.findViewById(R.id.payTypeTv)).length() > 0);
        ((EditText) recharge.findViewById(R.id.et_cardno)).setText(cardNo);
        ((EditText) recharge.findViewById(R.id.et_cardnoagain)).setText(cardNo);
        GridView grid = recharge.findViewById(R.id.gvmoney);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        recharge.findViewById(R.id.btn_submit).performClick();
        return recharge;
    }
}
