/*
 * Dagger factory for MenuCache. Each get takes the provider's current Context and builds a new
 * MenuCache through newMenuCache and newMenuCacheFromContext, and that constructor opens the menu
 * preferences file.
 */
package com.selvavia.jxc.app.session;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MenuCacheFactory implements Factory<MenuCache> {
    private final Provider<Context> contextProvider;

    public MenuCacheFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MenuCache get() {
        // Nothing is cached, so two get calls yield two separate MenuCache instances that share
        // the same preferences file.
        return newMenuCache(this.contextProvider);
    }

    public static MenuCacheFactory create(Provider<Context> contextProvider) {
        return new MenuCacheFactory(contextProvider);
    }

    public static MenuCache newMenuCache(Provider<Context> contextProvider) {
        return newMenuCacheFromContext(contextProvider.get());
    }

    public static MenuCache newMenuCacheFromContext(Context context) {
        return new MenuCache(context);
    }
}
