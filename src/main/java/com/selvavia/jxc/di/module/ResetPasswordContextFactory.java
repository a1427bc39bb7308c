/*
 * Supplies the Context for PasswordContract screens by taking a View2 from the provider and
 * passing it to ResetPasswordModule.provideContext, which returns the view's current activity,
 * then applying Preconditions.checkNotNull.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.PasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordContextFactory implements Factory<Context> {
    /**
     * Read on every get(); neither the view nor the Context is cached in this factory.
     */
    private final Provider<PasswordContract.View2> provider;

    public ResetPasswordContextFactory(Provider<PasswordContract.View2> provider) {
        this.provider = provider;
    }

    public static ResetPasswordContextFactory create(Provider<PasswordContract.View2> provider) {
        return new ResetPasswordContextFactory(provider);
    }

    public static Context provideFromProvider(Provider<PasswordContract.View2> provider) {
        return proxyProvideContext(provider.get());
    }

    /**
     * A null activity throws NullPointerException with the message shown instead of being
     * returned.
     */
    public static Context proxyProvideContext(PasswordContract.View2 view) {
        return Preconditions.checkNotNull(ResetPasswordModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideFromProvider(provider);
    }
}
