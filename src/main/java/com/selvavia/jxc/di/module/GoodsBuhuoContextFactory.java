/*
 * Builds the Context for CategoricalGoodsContract screens: get() asks the provider for the View2
 * and hands it to GoodsBuhuoModule.provideContext, which returns that view's current activity,
 * then checks the result. The view is looked up fresh on every call.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.CategoricalGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsBuhuoContextFactory implements Factory<Context> {
    private final Provider<CategoricalGoodsContract.View2> provider;

    public GoodsBuhuoContextFactory(Provider<CategoricalGoodsContract.View2> provider) {
        this.provider = provider;
    }

    public static GoodsBuhuoContextFactory create(Provider<CategoricalGoodsContract.View2> provider) {
        return new GoodsBuhuoContextFactory(provider);
    }

    public static Context provideFromProvider(Provider<CategoricalGoodsContract.View2> provider) {
        return proxyProvideContext(provider.get());
    }

    public static Context proxyProvideContext(CategoricalGoodsContract.View2 view) {
        // A null activity from the view throws NullPointerException here instead of being returned
        // to the caller.
        return Preconditions.checkNotNull(GoodsBuhuoModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideFromProvider(provider);
    }
}
