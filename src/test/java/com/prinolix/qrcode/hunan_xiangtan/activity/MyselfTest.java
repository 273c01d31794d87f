/*
 * Robolectric tests of the 我的 tab's screens. Each test runs against a new ReplacementServer, and
 * setUp starts a Rider's main screen on it. Each test builds its screen with Robolectric, clicks
 * views by id, and then checks toasts, dialogs, files or what the server holds. tearDown closes
 * the server, so no test sees data left by another.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.ReplacementServer;
import stubserver.Suggestions;

/** The 我的 tab's screens: the suggestion board and the settings (cache, unregistering). */
@RunWith(RobolectricTestRunner.class)
public class MyselfTest {
    private ReplacementServer server;
    private Rider rider;

    @Before
    public void setUp() throws Exception {
        server = new ReplacementServer();
        rider = new Rider(server);
        rider.startMain();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aSuggestionReachesTheServerAndAnEmptyOneIsRefused() {
        // A submit with no question chosen and no text typed must give only the refusal toast and
        // leave the board open.
        ActivityMessageOnline board = Robolectric.buildActivity(ActivityMessageOnline.class).setup().get();
        board.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择或输入建议内容", ShadowToast.getTextOfLatestToast());

        RecyclerView questions = board.findViewById(R.id.rv_message_select);
        // The assertion below shows how the suggestion is stored: row 1's question and the trimmed
        // typed text are joined by "$" under the rider's phone number. The spaces around the typed
        // text are there to check that trimming.
        questions.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) board.findViewById(R.id.et_content)).setText(" 站牌字太小 ");
        board.findViewById(R.id.btn_submit).performClick();
        Rider.tapDialog("建议提交成功", R.id.btShow_cancle);
        assertTrue(board.isFinishing());
        assertEquals(List.of(Rider.PHONE + ": 充值补登区在哪里？$站牌字太小"), Suggestions.held(server));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // A 2048-byte file makes the shown size differ from "0.000B" before clearing, so the last
        // check can only pass if the clearing really happened.
        Files.write(new File(rider.app.getCacheDir(), "page.html").toPath(), new byte[2048]);
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        TextView size = settings.findViewById(R.id.tv_cache);
        assertNotEquals("0.000B", size.getText().toString());
        settings.findViewById(R.id.rl_clear_cache).performClick();
        // Only the confirm button of the ask dialog runs the clearing. Afterwards both the
        // directory listing and the size label must read empty.
        Rider.tapDialog(settings.getString(R.string.settings_clear_cache_ask), R.id.btShow_sure);
        assertEquals(0, settings.getCacheDir().list().length);
        assertEquals("0.000B", size.getText().toString());
    }

    @Test
    public void unregisteringRemovesTheAccountAtTheServer() {
        // The uid is kept so it can be compared with the account that a fresh login gets after
        // unregistering.
        String uid = rider.login.getUid();
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        settings.findViewById(R.id.rl_unregister).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_getverify).performClick();
        // The verify code can be read from the server only after the app has asked for it, so the
        // test waits for the sent toast first.
        AppDriver.idleUntil(() -> settings.getString(R.string.login_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) dialog.findViewById(R.id.et_verify)).setText(server.lastSmsCode(Rider.PHONE));
        dialog.findViewById(R.id.btn_pos).performClick();
        AppDriver.idleUntil(settings::isFinishing);
        assertEquals(settings.getString(R.string.settings_unregister_success), ShadowToast.getTextOfLatestToast());
        assertTrue(!rider.login.getLoginStatus());
        // logging in again makes a new account
        assertNotEquals(uid, new Rider(server).login.getUid());
    }
}
