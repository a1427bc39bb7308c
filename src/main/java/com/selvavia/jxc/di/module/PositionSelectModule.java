/*
 * Maps ListDataContract.Model to PositionSelectModel and takes the Context from the view's current
 * activity.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.ListDataContract;
import com.selvavia.jxc.mvp.model.PositionSelectModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class PositionSelectModule {

  @Binds
  abstract ListDataContract.Model bindPositionSelectModel(PositionSelectModel model);

  @ActivityScope
  @Provides
  static Context provideContext(ListDataContract.View2 view) {
    // @ActivityScope lets a component reuse this value for its whole lifetime.
    return view.currentActivity();
  }
}
