/*
 * Injection factory for MenuItemHandler. Each get() builds a new handler from the context the
 * provider yields at that moment, and nothing is cached here.
 */
package com.selvavia.jxc.app.session;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuItemHandlerFactory implements Factory<MenuItemHandler> {
    /**
     * Read on every get(), not when the factory is constructed.
     */
    private final Provider<Context> contextProvider;

    public MenuItemHandlerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MenuItemHandler get() {
        return provideInstance(contextProvider);
    }

    public static MenuItemHandlerFactory create(Provider<Context> contextProvider) {
        return new MenuItemHandlerFactory(contextProvider);
    }

    /** Proxies {@link MenuItemHandler#MenuItemHandler(Context)}. */
    public static MenuItemHandler newMenuItemHandler(Context context) {
        return new MenuItemHandler(context);
    }

    public static MenuItemHandler provideInstance(Provider<Context> contextProvider) {
        return new MenuItemHandler(contextProvider.get());
    }
}
