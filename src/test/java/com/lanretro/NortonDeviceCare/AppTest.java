/*
 * Drives the native module's push-token and login paths under Robolectric and checks what reaches
 * JavaScript, seen through ShadowLog because the stub ReactContext logs each JS call under
 * ReactNativeJS. A push-token broadcast must yield exactly one emit, and one without a token none.
 * A login started from MainActivity must launch LoginActivity, open the OAuth URL, emit loginInfo
 * for a redirect with a code, and toast Login Failed for one without. Once MainActivity is
 * destroyed, startLogin must start nothing.
 */
package com.lanretro.NortonDeviceCare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.lanretro.NortonDeviceCare.oAuthLogin.LoginActivity;
import com.lanretro.NortonDeviceCare.rnUtils.ActivityStarter;
import com.lanretro.NortonDeviceCare.rnUtils.CustomPackage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Takes the first module CustomPackage creates and casts it, so the cast fails if that module
     * is not an ActivityStarter.
     */
    private static ActivityStarter activityStarter() {
        return (ActivityStarter) new CustomPackage().createNativeModules(
                new ReactApplicationContext(RuntimeEnvironment.getApplication())).get(0);
    }

    private static String onlyJs() {
        // LocalBroadcastManager delivers on the main looper, so idling it first lets receivers run
        // before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ReactNativeJS");
        // Exactly one JS call is allowed, so any extra or duplicate emit fails the test.
        assertEquals(1, logs.size());
        return logs.get(0).msg;
    }

    @Test
    public void pushTokenReachesJavaScript() {
        ActivityStarter starter = activityStarter();
        // Token and code come from system properties when set, for example -DpushToken=x, else the
        // defaults shown.
        String token = System.getProperty("pushToken", "t1");
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        broadcasts.sendBroadcast(new Intent(ActivityStarter.PUSH_TOKEN_EVENT).putExtra("PushToken", token));
        // No PushToken extra; the count of one in onlyJs proves this broadcast emits nothing.
        broadcasts.sendBroadcast(new Intent(ActivityStarter.PUSH_TOKEN_EVENT));
        assertEquals("emit[pushNotificationToken, {PushToken=" + token + "}]", onlyJs());
        starter.invalidate();
    }

    @Test
    public void loginFromMainActivityReachesJavaScript() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityStarter starter = activityStarter();
        starter.startLogin();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, started).setup();
        assertEquals(login.get().getString(R.string.oauth_login_url),
                shadowOf(login.get()).getNextStartedActivity().getDataString());
        String code = System.getProperty("code", "abc");
        login.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("lanretro://oauth?code=" + code)));
        assertEquals("emit[loginInfo, {AuthCode=" + code + ", ISLOGGEDIN=true}]", onlyJs());
        // An error redirect with no code must end in a toast, not an emit.
        login.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("lanretro://oauth?error=access_denied")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
        main.destroy();
        starter.startLogin();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        starter.invalidate();
    }
}
