/*
 * Supplies the Context for RichengContract screens: get() pulls a View2 from the provider and
 * hands it to RichengListModule.provideContext, which returns view.currentActivity(), then rejects
 * a null result.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.RichengContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RichengListContextFactory implements Factory<Context> {
    /**
     * Asked for the view on every get(); this factory caches nothing.
     */
    private final Provider<RichengContract.View2> provider;

    public RichengListContextFactory(Provider<RichengContract.View2> provider) {
        this.provider = provider;
    }

    public static RichengListContextFactory create(Provider<RichengContract.View2> provider) {
        return new RichengListContextFactory(provider);
    }

    public static Context provideFromProvider(Provider<RichengContract.View2> provider) {
        return proxyProvideContext(provider.get());
    }

    /**
     * A null activity throws NullPointerException with the message shown, so no null Context is
     * ever returned.
     */
    public static Context proxyProvideContext(RichengContract.View2 view) {
        return Preconditions.checkNotNull(RichengListModule.provideContext(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideFromProvider(provider);
    }
}
