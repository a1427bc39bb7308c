/*
 * Produces the Context for GoodsSearchContract screens. get() fetches the View2 from the provider
 * and passes it to GoodsListModule.provideContext, which returns view.currentActivity(), then runs
 * the value through Preconditions.checkNotNull.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GoodsSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsListContextFactory implements Factory<Context> {
    /**
     * Read on every get(); nothing is cached here, so repeated calls follow whatever view the
     * provider currently returns.
     */
    private final Provider<GoodsSearchContract.View2> provider;

    public GoodsListContextFactory(Provider<GoodsSearchContract.View2> provider) {
        this.provider = provider;
    }

    public static GoodsListContextFactory create(Provider<GoodsSearchContract.View2> provider) {
        return new GoodsListContextFactory(provider);
    }

    public static Context provideFromProvider(Provider<GoodsSearchContract.View2> provider) {
        return proxyProvideContext(provider.get());
    }

    public static Context proxyProvideContext(GoodsSearchContract.View2 view) {
        return Preconditions.checkNotNull(GoodsListModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideFromProvider(provider);
    }
}
