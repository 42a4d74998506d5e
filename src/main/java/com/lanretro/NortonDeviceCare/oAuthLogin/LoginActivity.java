/*
 * Opens the OAuth login URL from string resources in a browser on create, then turns the redirect
 * that later arrives through onNewIntent into one local LOGIN_INFO_EVENT broadcast and closes
 * itself.
 */
package com.lanretro.NortonDeviceCare.oAuthLogin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanretro.NortonDeviceCare.R;
import com.lanretro.NortonDeviceCare.rnUtils.ActivityStarter;

/** Signs in with OAuth in the browser and broadcasts the code to ActivityStarter. */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.oauth_login_url))));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri redirect = intent.getData();
        String code = (redirect != null) ? redirect.getQueryParameter("code") : null;
        Intent loginInfo = new Intent(ActivityStarter.LOGIN_INFO_EVENT);
        // Without data or a code parameter, as with ?error=access_denied, the broadcast is still
        // sent but carries no AuthCode.
        if (code != null)
            loginInfo.putExtra("AuthCode", code);
        LocalBroadcastManager.getInstance(this).sendBroadcast(loginInfo);
        finish();
    }
}
