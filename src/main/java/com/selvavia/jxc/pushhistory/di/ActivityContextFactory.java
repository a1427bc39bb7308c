/*
 * Dagger factory that supplies a Context for the push history graph: each get() asks the provider
 * for the PushContract view and passes it to PushHistoryModule.provideContext, which returns the
 * view's current Activity. The factory holds no cache and rejects a null result.
 */
package com.selvavia.jxc.pushhistory.di;

import android.content.Context;

import com.selvavia.jxc.mvp.contract.push.PushContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityContextFactory implements Factory<Context> {
    private final Provider<PushContract.View2> activityProvider;

    public ActivityContextFactory(Provider<PushContract.View2> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Context get() {
        return provideInstance(activityProvider);
    }

    public static ActivityContextFactory create(Provider<PushContract.View2> activityProvider) {
        return new ActivityContextFactory(activityProvider);
    }

    public static Context provideInstance(Provider<PushContract.View2> activityProvider) {
        return provideContext(activityProvider.get());
    }

    public static Context provideContext(PushContract.View2 activity) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when
        // currentActivity() returns null, since the binding is not marked @Nullable.
        return Preconditions.checkNotNull(PushHistoryModule.provideContext(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
