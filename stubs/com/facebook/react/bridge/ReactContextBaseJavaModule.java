// Stand-in for React Native.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    /**
     * Ignores the context, unlike React Native, which keeps it for getReactApplicationContext.
     */
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }
}
