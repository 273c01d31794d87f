/*
 * Covers the version check behind the settings screen's update row, run against a
 * ReplacementServer. One test confirms the new-version prompt and records the download dialog's
 * text with a TextWatcher until an install intent is started. It then compares the bytes behind
 * that intent's content URI with the server's stub APK. The other test sets the installed version
 * code to 2, waits until the server's log shows it has answered, and checks that no prompt
 * appears. setUp marks the city parameters as loaded and clears FileProvider's static root cache,
 * so each test's app resolves its own folders.
 */
package com.prinolix.qrcode.hunan_xiangtan.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.prinolix.qrcode.hunan_xiangtan.AppDriver;
import com.prinolix.qrcode.hunan_xiangtan.R;
import com.prinolix.qrcode.hunan_xiangtan.data.SharePreferenceParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import stubserver.ReplacementServer;

/** 设置 → 当前版本: a newer version on the server is downloaded, with its progress, and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private ReplacementServer server;
    private Application app;
    /**
     * The prompt text is read from resources, so the tests match whatever string the app shows.
     */
    private String prompt;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.device();
        server = new ReplacementServer();
        // Marks the parameters as loaded, so the settings screen can run without ActivityMain
        // opening first.
        new SharePreferenceParam(app).saveParamStatus(true);
        prompt = app.getString(R.string.settings_havenewversion);
        // FileProvider keeps the folders of the first test's app in a static cache
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aNewerVersionIsDownloadedAndOpensTheInstallScreen() throws Exception {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        // Tapping the update row starts the version check; the prompt appearing on screen means
        // the server reported a newer version.
        settings.binding.rlUpdate.performClick();
        AppDriver.idleUntil(() -> AppDriver.visibleTexts().contains(prompt));
        ShadowDialog.getLatestDialog().findViewById(R.id.btShow_sure).performClick();

        // After the confirmation, the latest dialog is the download progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        List<String> shown = new ArrayList<>();
        ((TextView) progress.findViewById(R.id.tv_download)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        assertTrue(progress.isShowing());
        // The download counts as done once the app starts an activity; peeking leaves that intent
        // queued for the checks below.
        AppDriver.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The recorded list is the failure message, so a failed check shows every progress text
        // that was seen.
        assertTrue(shown.toString(), shown.contains("正在下载新版本 100%"));
        assertFalse(progress.isShowing());

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Opening the content URI through the ContentResolver goes through the FileProvider
        // mapping, and the bytes must equal the file the stub server serves.
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/app.apk")), in.readAllBytes());
        }
    }

    @Test
    public void theAppsOwnVersionAsksNothing() {
        // Version code 2 equals the server's version, so no update should be offered.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(2); // config.json's
        // Uses a CopyOnWriteArrayList because log records can be added from the server's thread
        // while the test thread reads the list.
        List<String> answered = new CopyOnWriteArrayList<>();
        Handler log = new Handler() {
            @Override
            public void publish(LogRecord record) {
                answered.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler receives every record logged under "stubserver", which is how the test
        // learns that the request reached the server.
        Logger.getLogger("stubserver").addHandler(log);
        try {
            ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
            // Drops the records logged while the screen was being set up, so only the reply to the
            // click is counted.
            answered.clear();
            settings.binding.rlUpdate.performClick();
            AppDriver.idleUntil(() -> !answered.isEmpty()); // the server has answered versionCheck
            // No event signals that the prompt stayed away, so the looper runs for one more second
            // to let the reply reach the screen before its absence is asserted.
            long end = System.currentTimeMillis() + 1000; // the reply's way back to the screen
            AppDriver.idleUntil(() -> System.currentTimeMillis() > end);
            assertFalse(AppDriver.visibleTexts().contains(prompt));
        } finally {
            // Removing the handler in finally stops it from collecting records in later tests,
            // even when the assertion fails.
            Logger.getLogger("stubserver").removeHandler(log);
        }
    }
}
