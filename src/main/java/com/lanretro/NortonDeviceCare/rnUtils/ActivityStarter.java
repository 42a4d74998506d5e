/*
 * Bridges local broadcasts to JavaScript and opens the login screen on request from JavaScript.
 * The constructor registers one receiver with LocalBroadcastManager for two actions. A login
 * broadcast that has extras becomes a "loginInfo" event carrying the auth code, and a push-token
 * broadcast becomes a "pushNotificationToken" event. startLogin takes the activity stored in
 * ContextProvider, so it does nothing until an activity has been stored there. invalidate
 * unregisters the receiver when the module is torn down.
 */
package com.lanretro.NortonDeviceCare.rnUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.lanretro.NortonDeviceCare.oAuthLogin.LoginActivity;

import javax.annotation.Nonnull;

public class ActivityStarter extends ReactContextBaseJavaModule {
    /**
     * Senders must use this action on their local broadcast for the login result to reach
     * JavaScript; it is matched both in the filter and in onReceive.
     */
    public static final String LOGIN_INFO_EVENT = "RNLoginInfoEvent";
    public static final String PUSH_TOKEN_EVENT = "RNPushTokenEvent";

    /**
     * Kept so that invalidate unregisters from the same LocalBroadcastManager instance the
     * constructor registered with.
     */
    public ReactApplicationContext applicationContext;
    private final BroadcastReceiver broadcastReceiver;
    public ActivityStarter(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        applicationContext = reactContext;
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent.getAction()!=null && intent.getAction().equals(LOGIN_INFO_EVENT)) {
                    Log.e("ActivityStarter ", "onReceive: ");
                    WritableMap paramsMap = Arguments.createMap();
                    if (intent.getExtras() != null) {
                        // ISLOGGEDIN is true whenever extras exist; if the extras lack an AuthCode
                        // key, Bundle.getString returns null and the event carries a null
                        // AuthCode.
                        paramsMap.putBoolean("ISLOGGEDIN", true);
                        paramsMap.putString("AuthCode",intent.getExtras().getString("AuthCode"));
                        sendEvent(reactContext, "loginInfo", paramsMap);
                    } else {
                        // A login broadcast without extras counts as a failure: the user sees a
                        // toast and JavaScript receives no event.
                        Toast.makeText(context,"Login Failed", Toast.LENGTH_LONG).show();
                    }
                } else if(intent.getAction()!=null && intent.getAction().equals(PUSH_TOKEN_EVENT)) {
                    WritableMap paramsMap = Arguments.createMap();
                    // A push-token broadcast without extras is dropped without notice.
                    if (intent.getExtras() != null) {
                        paramsMap.putString("PushToken",intent.getExtras().getString("PushToken"));
                        sendEvent(reactContext, "pushNotificationToken", paramsMap);
                    }
                }
            }
        };

        // One filter holds both actions, so a single receiver handles both kinds of broadcast.
        IntentFilter intentFilter = new IntentFilter(LOGIN_INFO_EVENT);
        intentFilter.addAction(PUSH_TOKEN_EVENT);
        LocalBroadcastManager.getInstance(reactContext).registerReceiver(broadcastReceiver,
                intentFilter);
    }

    @ReactMethod
    public void startLogin()
    {
        // The weak reference may be unset or already cleared; in that case the call does nothing
        // and JavaScript gets no feedback.
        ReactActivity reactActivity = ContextProvider.getActivityContext();
        if (reactActivity != null) {
            Intent loginIntent = new Intent(reactActivity, LoginActivity.class);
            reactActivity.startActivity(loginIntent);
        }
    }
    @Override
    public void invalidate() {
        // Matches the registration in the constructor; without it, LocalBroadcastManager would
        // keep holding the receiver and this module after the React context is gone.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(broadcastReceiver);
    }
    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           WritableMap params) {

        // JavaScript listeners subscribe through the device event emitter by eventName, here
        // "loginInfo" or "pushNotificationToken".
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
    @Nonnull
    @Override
    public String getName() {
        // JavaScript looks up this module in NativeModules under this name.
        return "ActivityStarter";
    }
}
