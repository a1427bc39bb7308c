/*
 * Supplies a Context for GoodsEditContract screens by routing a View2 from the provider through
 * GoodsRequestModule.provideContext, which returns the view's current activity.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GoodsEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsRequestContextFactory implements Factory<Context> {
    /**
     * Asked for the view on each get(); the factory keeps no other state.
     */
    private final Provider<GoodsEditContract.View2> provider;

    public GoodsRequestContextFactory(Provider<GoodsEditContract.View2> provider) {
        this.provider = provider;
    }

    public static GoodsRequestContextFactory create(Provider<GoodsEditContract.View2> provider) {
        return new GoodsRequestContextFactory(provider);
    }

    public static Context provideFromProvider(Provider<GoodsEditContract.View2> provider) {
        return proxyProvideContext(provider.get());
    }

    /**
     * Static form usable without a factory instance; a null activity raises NullPointerException
     * with the given message instead of being returned.
     */
    public static Context proxyProvideContext(GoodsEditContract.View2 view) {
        return Preconditions.checkNotNull(GoodsRequestModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideFromProvider(provider);
    }
}
