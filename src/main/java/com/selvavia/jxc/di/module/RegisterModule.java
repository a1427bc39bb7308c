/*
 * Provides the RegisterContract view's current activity as the activity-scoped Context and binds
 * RegisterContract.Model to RegisterModel, so injections of the interface receive that class.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.RegisterContract;
import com.selvavia.jxc.mvp.model.RegisterModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class RegisterModule {
  @Provides
  @ActivityScope
  static Context provideContext(RegisterContract.View2 view) {
    return view.currentActivity();
  }

  @Binds
  abstract RegisterContract.Model bindRegisterModel(RegisterModel model);
}
