// Stand-in for React Native.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.Arrays;

public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }

    /**
     * Returns a proxy that only logs each call as method name plus arguments under ReactNativeJS,
     * whereas React Native forwards the call to JavaScript.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
                (proxy, method, args) -> Log.i("ReactNativeJS", method.getName() + Arrays.toString(args))));
    }
}
