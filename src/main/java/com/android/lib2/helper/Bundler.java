package com.android.lib2.helper;

import android.os.Bundle;

/**
 * Builds a Bundle in one chain: {@code Bundler.start().put(key, value).end()}.
 */
public class Bundler {

    private final Bundle bundle = new Bundle();

    public static Bundler start() {
        return new Bundler();
    }

    /**
     * Only Strings are taken. Putting the same key again replaces its earlier value.
     */
    public Bundler put(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public Bundle end() {
        return bundle;
    }
}
