/*
 * Dagger module that binds PushContract.Model to PushHistoryActivityModel and derives a Context
 * from the view's current Activity.
 */
package com.selvavia.jxc.pushhistory.di;

import android.content.Context;

import com.selvavia.jxc.mvp.contract.push.PushContract;
import com.selvavia.jxc.mvp.model.push.PushHistoryActivityModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class PushHistoryModule {
    @Binds
    abstract PushContract.Model buildComponent(PushHistoryActivityModel model);


    @ActivityScope
    @Provides
    static Context provideContext(PushContract.View2 view) {
        return view.currentActivity();
    }
}
