/*
 * Holds a weak reference to a ReactActivity in a static field, so code outside activities, such as
 * ActivityStarter, can start activities from it without keeping it alive.
 */
package com.lanretro.NortonDeviceCare.rnUtils;

import com.facebook.react.ReactActivity;

import java.lang.ref.WeakReference;

public class ContextProvider {
    private static WeakReference<ReactActivity> sActivityWR;

    public static void setActivityContext(ReactActivity reactActivity) {
        // keeps the first activity set until it is cleared
        if (sActivityWR == null)
            sActivityWR = new WeakReference<>(reactActivity);
    }

    public static ReactActivity getActivityContext() {
        // Returns null both when nothing has been set and when the activity has been
        // garbage-collected.
        return (sActivityWR != null) ? sActivityWR.get() : null;
    }

    public static void clearActivityContext() {
        if (sActivityWR != null)
            sActivityWR.clear();
        // Nulling the field, not only clearing it, lets the next setActivityContext call store a
        // new activity.
        sActivityWR = null;
    }
}
