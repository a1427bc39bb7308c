/*
 * Declares GlassOrderContract bindings: GlassOrderModel as the Model and an activity-scoped
 * Context taken from the view.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GlassOrderContract;
import com.selvavia.jxc.mvp.model.GlassOrderModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class GlassOrderModule {

  @Binds
  abstract GlassOrderContract.Model bindGlassOrderModel(GlassOrderModel model);

  @ActivityScope
  @Provides
  static Context provideContext(GlassOrderContract.View2 view) {
    // The returned Context is whatever activity the view currently reports.
    return view.currentActivity();
  }
}
