/*
 * Supplies the Context for BuhuoContract screens: get() fetches a View2 from the provider and
 * passes it to RequestHistoryModule.provideContext, which returns view.currentActivity(), then
 * checks that the result is not null.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.BuhuoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestHistoryContextFactory implements Factory<Context> {
    /**
     * Queried anew on every get(); this factory stores nothing else.
     */
    private final Provider<BuhuoContract.View2> provider;

    public RequestHistoryContextFactory(Provider<BuhuoContract.View2> provider) {
        this.provider = provider;
    }

    public static RequestHistoryContextFactory create(Provider<BuhuoContract.View2> provider) {
        return new RequestHistoryContextFactory(provider);
    }

    public static Context provideFromProvider(Provider<BuhuoContract.View2> provider) {
        return proxyProvideContext(provider.get());
    }

    /**
     * A null activity raises NullPointerException carrying the message shown, so callers never
     * receive null.
     */
    public static Context proxyProvideContext(BuhuoContract.View2 view) {
        return Preconditions.checkNotNull(RequestHistoryModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideFromProvider(provider);
    }
}
