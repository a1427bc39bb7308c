/*
 * Binds RealNameModel as RealNameContract.Model and supplies the view's current activity as the
 * activity-scoped Context.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.RealNameContract;
import com.selvavia.jxc.mvp.model.RealNameModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class RealNameModule {


  @Binds
  abstract RealNameContract.Model bindRealNameModel(RealNameModel model);

  @ActivityScope
  @Provides
  static Context provideContext(RealNameContract.View2 view) {
    // With @ActivityScope, a component returns this same activity on every request.
    return view.currentActivity();
  }
}
