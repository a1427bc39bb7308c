/*
 * Dagger factory for AuthStore. On every call, get pulls the current Context from the provider and
 * constructs a new AuthStore through newAuthStore and then newAuthStoreFromContext. No instance is
 * cached here, so any scoping must come from the component that uses it.
 */
package com.selvavia.jxc.app.session;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthStoreFactory implements Factory<AuthStore> {

    private final Provider<Context> contextProvider;

    public AuthStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AuthStore get() {
        return newAuthStore(contextProvider);
    }

    public static AuthStoreFactory create(Provider<Context> contextProvider) {
        return new AuthStoreFactory(contextProvider);
    }

    public static AuthStore newAuthStore(Provider<Context> contextProvider) {
        return newAuthStoreFromContext(contextProvider.get());
    }

    public static AuthStore newAuthStoreFromContext(Context context) {
        return new AuthStore(context);
    }
}
