/*
 * Supplies StartupContract dependencies: the view's current activity as the Context, an
 * RxPermissions wrapping that activity, and SplashModel for the Model interface. Each provides
 * method is activity-scoped, so a component instance reuses its first result.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.selvavia.jxc.contract.StartupContract;
import com.selvavia.jxc.mvp.model.SplashModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * 本类可以为 {@link StartupContract} 提供所需要的实例对象
 */
@Module
public abstract class SplashModule {
  @ActivityScope
  @Provides
  static Context provideContext(StartupContract.View2 view) {
    return view.currentActivity();
  }

  @Provides
  @ActivityScope
  static RxPermissions provideRxPermissions(StartupContract.View2 view) {
    // The cast throws ClassCastException when the current activity is not a FragmentActivity.
    return new RxPermissions((FragmentActivity) view.currentActivity());
  }

  @Binds
  abstract StartupContract.Model bindSplashModel(SplashModel model);
}
