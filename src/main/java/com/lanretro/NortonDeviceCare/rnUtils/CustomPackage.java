/*
 * Registers the native module with React Native. The package supplies no view managers and exactly
 * one native module, ActivityStarter, which it builds from the given application context.
 */
package com.lanretro.NortonDeviceCare.rnUtils;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class CustomPackage implements ReactPackage {

    @Nonnull
    @Override
    public List<ViewManager> createViewManagers(
            @Nonnull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Nonnull
    @Override
    public List<NativeModule> createNativeModules(
            @Nonnull ReactApplicationContext reactContext) {
        // Each call builds a new ActivityStarter, whose constructor registers its broadcast
        // receiver immediately, so every context gets its own registration.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new ActivityStarter(reactContext));
        return modules;
    }

}
