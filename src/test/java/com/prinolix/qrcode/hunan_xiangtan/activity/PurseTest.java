/*
 * Robolectric tests of the QR purse and its recharge screen, each against a new ReplacementServer
 * and Rider. A recharge is placed by picking an amount from the grid and a pay way from the dialog
 * list, then submitting. No pay app is present, so each submit ends in a refusal toast, and the
 * test reads the stored order through Rider.latestOrder. After Payments.paid marks that order paid
 * at the server, the purse activity is restarted and the test waits for its balance text to
 * change. openPayPurse has to come before chooseAmount or choosePayWay, because those read views
 * that the loaded screen fills.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prinolix.qrcode.hunan_xiangtan.AppDriver;
import com.prinolix.qrcode.hunan_xiangtan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Payments;
import stubserver.ReplacementServer;

/** The QR purse: its balance, a recharge order through each pay way (no pay app here), and a paid order's balance. */
@RunWith(RobolectricTestRunner.class)
public class PurseTest {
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
    public void rechargeOrderReachesTheServerAndOncePaidThePurseShowsIt() {
        rider.openCard();
        ActivityMain main = rider.startMain().get();
        main.findViewById(R.id.tv_my).performClick();
        // Idling the main looper runs what the tab click posted before the purse row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tab_mypurse).findViewById(R.id.rl_tab).performClick();
        // The purse is built from the intent the main screen started, so it gets whatever extras
        // the app itself passes.
        ActivityController<ActivityMypurse> purse = Robolectric.buildActivity(ActivityMypurse.class,
                shadowOf(main).getNextStartedActivity()).setup();
        TextView balance = purse.get().findViewById(R.id.tv_balance);
        AppDriver.idleUntil(() -> balance.getText().toString().equals("0.00"));

        purse.get().findViewById(R.id.btn_topaypurse).performClick();
        ActivityPayPurse pay = openPayPurse(purse.get());
        Button submit = pay.findViewById(R.id.btn_submit);
        // Grid position 0 is 10.00 yuan: the submit label ends in "10.00元" and the order's
        // orderAmt is 1000, which puts the stored amount in hundredths.
        chooseAmount(pay, 0);
        assertTrue(submit.getText().toString().endsWith("10.00元"));
        submit.performClick();
        // WeChat, the first pay way, is not installed here
        AppDriver.idleUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject order = Rider.latestOrder(pay, "00", 1);
        assertEquals("unpaid", order.get("orderStatus").getAsString());
        assertEquals(1000, order.get("orderAmt").getAsInt());
        assertEquals("00", order.get("payPurpose").getAsString());
        assertTrue(Payments.paid(server, order.get("merchantOderNo").getAsString()));

        // The purse activity is taken through pause to resume after the order is marked paid. The
        // wait then expects 10.00, matching the order's 1000.
        purse.pause().stop().restart().start().resume();
        AppDriver.idleUntil(() -> balance.getText().toString().equals("10.00"));
    }

    @Test
    public void unionPayWithoutItsPlugInSaysSoAndAlipayAsksFirst() {
        rider.openCard();
        rider.startMain();
        ActivityPayPurse pay = openPayPurse(null);
        chooseAmount(pay, 1);
        // Pay way 1 is stored as payWay "21" and pay way 2 as "22", as the two assertions on the
        // latest order show.
        choosePayWay(pay, 1);
        pay.findViewById(R.id.btn_submit).performClick();
        AppDriver.idleUntil(() -> "未安装银联支付控件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("21", Rider.latestOrder(pay, "00", 1).get("payWay").getAsString());

        // Alipay asks for the device ID first
        choosePayWay(pay, 2);
        pay.findViewById(R.id.btn_submit).performClick();
        // The Alipay pay way needs its device-ID dialog confirmed before the submit goes on. The
        // count passed to latestOrder rises from 1 to 2 with this second submit.
        Rider.tapDialog("支付宝充值需要获取Android ID", R.id.btShow_sure);
        AppDriver.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())); // no Alipay here
        assertEquals("22", Rider.latestOrder(pay, "00", 2).get("payWay").getAsString());
    }

    @Test
    public void purseWithoutAQrCardLeadsToTheQrScreen() {
        rider.startMain();
        ActivityMypurse purse = Robolectric.buildActivity(ActivityMypurse.class).setup().get();
        // Cancel on the no-card dialog finishes the purse and starts ActivityQrcodeBefore.
        Rider.tapDialog("QR card not opened", R.id.btShow_cancle);
        assertTrue(purse.isFinishing());
        assertEquals(ActivityQrcodeBefore.class.getName(), shadowOf(purse).getNextStartedActivity().getComponent().getClassName());
    }

    /** The recharge screen, from the purse's start (null: opened on its own), once its pay ways are set. */
    private static ActivityPayPurse openPayPurse(ActivityMypurse from) {
        // A null intent builds the recharge screen as if it were launched on its own, for the test
        // that never opens the purse.
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        ActivityPayPurse pay = Robolectric.buildActivity(ActivityPayPurse.class, intent).setup().get();
        // Half a second of looper time runs delayed work. The wait then needs both the pay-way
        // text and the balance text to be non-empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView payType = pay.findViewById(R.id.payTypeTv);
        AppDriver.idleUntil(() -> payType.getText().length() > 0 && ((TextView) pay.findViewById(R.id.tv_balance)).length() > 0);
        return pay;
    }

    private static void chooseAmount(ActivityPayPurse pay, int position) {
        GridView grid = pay.findViewById(R.id.gvmoney);
        // getView makes a row for the click, so the click does not depend on the grid's children
        // having been laid out. The position is also passed as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private static void choosePayWay(ActivityPayPurse pay, int position) {
        pay.findViewById(R.id.payTypeLayout).performClick();
        // The latest dialog is the one the click above just opened. Its content view holds the
        // pay-way ListView as its first child.
        ListView list = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, position, position);
    }
}
