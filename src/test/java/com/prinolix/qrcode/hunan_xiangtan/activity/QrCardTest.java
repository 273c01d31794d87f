/*
 * Robolectric tests of the QR card's pay-way screens and its records. Before each test, a new
 * ReplacementServer and Rider start the main screen and open a card, whose number is kept. rows
 * flattens the laid-out list rows into "way action | way" text, and most waits compare against it.
 * tapLaterPay clicks whichever row action is shown. boundLaterPay drives Alipay's later pay
 * through to its bound state, which the first two tests start from.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.qrcode.hunan_xiangtan.AppDriver;
import com.prinolix.qrcode.hunan_xiangtan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ReplacementServer;

/** The QR card's pay ways (Alipay later pay, the order of deduction) and its records. */
@RunWith(RobolectricTestRunner.class)
public class QrCardTest {
    private ReplacementServer server;
    private Rider rider;
    /**
     * The number openCard returned, checked later against the order detail screen.
     */
    private String cardNo;

    @Before
    public void setUp() throws Exception {
        server = new ReplacementServer();
        rider = new Rider(server);
        rider.startMain();
        cardNo = rider.openCard();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void laterPayIsBoundAndUnbound() {
        ActivityController<ActivityPaytypeBind> payTypes = boundLaterPay();
        tapLaterPay(payTypes.get());
        // Once unbound, the Alipay row shows its 立即开通 action again, the same as before binding.
        AppDriver.idleUntil(() -> rows(payTypes.get()).equals("钱包余额 | 支付宝免密支付 立即开通"));
    }

    @Test
    public void aNewOrderOfThePayWaysReachesTheServer() {
        ActivityController<ActivityPaytypeBind> payTypes = boundLaterPay();
        // tv_more starts the reorder screen, which is built here from that started intent.
        payTypes.get().findViewById(R.id.tv_more).performClick();
        ActivityPaytypeChangeOrder order = Robolectric.buildActivity(ActivityPaytypeChangeOrder.class,
                shadowOf(payTypes.get()).getNextStartedActivity()).setup().get();
        RecyclerView list = order.findViewById(R.id.rl_content);
        AppDriver.idleUntil(() -> rows(order).equals("钱包余额 | 支付宝免密支付"));
        // a long press on the first row, then dragged below the second
        View first = list.getChildAt(0);
        float x = first.getWidth() / 2f, y = first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int step = 1; step <= 4; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + step * first.getHeight() / 2f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + 2 * first.getHeight(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The new order is checked only on the pay-way screen, after this screen closes and that
        // one is restarted. There the Alipay row comes first, showing its 解除绑定 action.
        order.onBackPressed();
        AppDriver.idleUntil(order::isFinishing);

        payTypes.pause().stop().restart().start().resume();
        AppDriver.idleUntil(() -> rows(payTypes.get()).equals("支付宝免密支付 解除绑定 | 钱包余额"));
    }

    @Test
    public void theCardsRechargesAreListedAndARowOpensItsOrder() {
        // A 1000 top-up appears as 10.00元, both in the record row and in the detail's left-money
        // text.
        rider.topUp(server, 1000);
        Intent intent = new Intent(rider.app, ActivityConsumrecords.class).putExtra("type", "ConsumeRecord");
        ActivityConsumrecords records = Robolectric.buildActivity(ActivityConsumrecords.class, intent).setup().get();
        records.findViewById(R.id.rl_type_recharge).performClick();
        ListView list = records.findViewById(R.id.lv_consumrecords);
        AppDriver.idleUntil(() -> list.getAdapter().getCount() == 3); // the recharge, "no more" and the loading footer
        // Row 0 is built through the adapter, so its click and texts do not depend on layout.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("10.00元", ((TextView) row.findViewById(R.id.tv_consume_money)).getText().toString());

        row.performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(ActivityOrderDetail.class.getName(), next.getComponent().getClassName());
        ActivityOrderDetail detail = Robolectric.buildActivity(ActivityOrderDetail.class, next).setup().get();
        assertEquals(cardNo, ((TextView) detail.findViewById(R.id.tv_card_no)).getText().toString());
        assertEquals("10.00元", ((TextView) detail.findViewById(R.id.tv_left_money)).getText().toString());
        // The trade number must begin with "T".
        assertTrue(((TextView) detail.findViewById(R.id.tv_trade_no)).getText().toString().startsWith("T"));
    }

    /** The pay-way screen, once Alipay's later pay has been opened from it (the Alipay sign page answered). */
    private ActivityController<ActivityPaytypeBind> boundLaterPay() {
        // Before binding, the list shows both ways, and Alipay shows its 立即开通 action.
        ActivityController<ActivityPaytypeBind> payTypes = Robolectric.buildActivity(ActivityPaytypeBind.class).setup();
        AppDriver.idleUntil(() -> rows(payTypes.get()).equals("钱包余额 | 支付宝免密支付 立即开通"));
        tapLaterPay(payTypes.get());
        // The tap starts an activity whose data uses the alipays scheme. Restarting the screen
        // afterwards plays the return from the sign page, and the wait then expects the 解除绑定
        // action.
        AppDriver.idleUntil(() -> shadowOf(payTypes.get()).peekNextStartedActivity() != null);
        assertEquals("alipays", shadowOf(payTypes.get()).getNextStartedActivity().getData().getScheme());
        payTypes.pause().stop().restart().start().resume();
        AppDriver.idleUntil(() -> rows(payTypes.get()).equals("钱包余额 | 支付宝免密支付 解除绑定"));
        return payTypes;
    }

    /** Each row of the screen's list: the pay way, and Alipay's action where shown ("钱包余额 | 支付宝免密支付 立即开通"). */
    private static String rows(Activity screen) {
        // Only laid-out children are read, not the adapter, so rows reports just what is on
        // screen. A row with no action view, or with it hidden, contributes only its pay way's
        // text.
        RecyclerView list = screen.findViewById(R.id.rl_content);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView action = list.getChildAt(i).findViewById(R.id.tv_bindpaytype);
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_paytype)).getText()
                    + (action != null && action.isShown() ? " " + action.getText() : ""));
        }
        return String.join(" | ", rows);
    }

    /** Taps Alipay's open or unbind action. */
    private static void tapLaterPay(ActivityPaytypeBind screen) {
        RecyclerView list = screen.findViewById(R.id.rl_content);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Hidden actions are passed over, so only the actions that rows would report are
            // tapped.
            View action = list.getChildAt(i).findViewById(R.id.tv_bindpaytype);
            if (action.isShown()) {
                action.performClick();
            }
        }
    }
}
