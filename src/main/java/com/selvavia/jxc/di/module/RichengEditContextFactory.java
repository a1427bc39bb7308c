/*
 * Supplies the Context for WeatherContract screens: get() pulls a View2 from the provider and
 * hands it to RichengEditModule.provideContext, which returns view.currentActivity(), then rejects
 * a null result.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.WeatherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RichengEditContextFactory implements Factory<Context> {
    /**
     * Asked for the view on every get(); this factory caches nothing.
     */
    private final Provider<WeatherContract.View2> provider;

    public RichengEditContextFactory(Provider<WeatherContract.View2> provider) {
        this.provider = provider;
    }

    public static RichengEditContextFactory create(Provider<WeatherContract.View2> provider) {
        return new RichengEditContextFactory(provider);
    }

    public static Context provideFromProvider(Provider<WeatherContract.View2> provider) {
        return proxyProvideContext(provider.get());
    }

    /**
     * A null activity throws NullPointerException with the message shown, so no null Context is
     * ever returned.
     */
    public static Context proxyProvideContext(WeatherContract.View2 view) {
        return Preconditions.checkNotNull(RichengEditModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideFromProvider(provider);
    }
}
