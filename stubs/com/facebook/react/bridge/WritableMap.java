// Stand-in for React Native.
package com.facebook.react.bridge;

import java.util.TreeMap;

/**
 * A TreeMap here, not React Native's interface: toString sorts keys, which the tests' expected
 * strings assume.
 */
public class WritableMap extends TreeMap<String, Object> {
    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}
