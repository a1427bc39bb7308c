/*
 * Binds MainContract.Model to MainModel and provides the MainContract view's current activity as
 * the activity-scoped Context that MainContextFactory returns.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.MainContract;
import com.selvavia.jxc.mvp.model.MainModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class MainModule {

  @Binds
  abstract MainContract.Model bindMainModel(MainModel model);

  @ActivityScope
  @Provides
  static Context provideContext(MainContract.View2 view) {
    return view.currentActivity();
  }

}
