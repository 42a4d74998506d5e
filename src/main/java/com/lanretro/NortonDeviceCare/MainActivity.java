/*
 * Registers this activity with ContextProvider right after creation and clears it at the start of
 * destruction, bracketing the activity's life for code that reads it.
 */
package com.lanretro.NortonDeviceCare;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.lanretro.NortonDeviceCare.rnUtils.ContextProvider;

public class MainActivity extends ReactActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextProvider.setActivityContext(this);
    }

    @Override
    protected void onDestroy() {
        ContextProvider.clearActivityContext();
        super.onDestroy();
    }
}
