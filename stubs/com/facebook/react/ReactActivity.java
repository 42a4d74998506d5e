// Stand-in for React Native.
package com.facebook.react;

import android.app.Activity;

public class ReactActivity extends Activity {
}
