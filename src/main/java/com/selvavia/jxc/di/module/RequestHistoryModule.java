/*
 * Binds BuhuoContract.Model to RequestHistoryModel and provides the BuhuoContract view's current
 * activity as the Context, reused within one component instance through the activity scope.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.BuhuoContract;
import com.selvavia.jxc.mvp.model.RequestHistoryModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class RequestHistoryModule {

  @Binds
  abstract BuhuoContract.Model bindRequestHistoryModel(RequestHistoryModel model);

  @ActivityScope
  @Provides
  static Context provideContext(BuhuoContract.View2 view) {
    return view.currentActivity();
  }

}
