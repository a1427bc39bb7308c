/*
 * Binds PasswordContract.Model to ResetPasswordModel so the interface resolves to that class, and
 * provides the PasswordContract view's current activity as the Context.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.PasswordContract;
import com.selvavia.jxc.mvp.model.ResetPasswordModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class ResetPasswordModule {

  @Binds
  abstract PasswordContract.Model bindResetPasswordModel(ResetPasswordModel model);

  /**
   * Activity-scoped: one component instance reuses the first Context it obtained.
   */
  @ActivityScope
  @Provides
  static Context provideContext(PasswordContract.View2 view) {
    return view.currentActivity();
  }

}
