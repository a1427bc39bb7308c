package com.selvavia.jxc.b.module;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.selvavia.jxc.contract.StartupContract;
import com.selvavia.jxc.mvp.model.SplashModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 本类可以为 {@link StartupContract} 提供所需要的实例对象
 */
@f.h_2
public abstract class SplashModule {
  /**
   * Context and RxPermissions both derive from the same startup view activity.
   */
  @ActivityScope
  @f.i_2
  static Context provideContext(StartupContract.View2 view) {
    return view.currentActivity();
  }

  @f.i_2
  @ActivityScope
  static RxPermissions provideRxPermissions(StartupContract.View2 view) {
    // The startup activity must be a FragmentActivity, otherwise this cast throws
    // ClassCastException.
    return new RxPermissions((FragmentActivity) view.currentActivity());
  }

  @f.a
  abstract StartupContract.Model bindSplashModel(SplashModel model);
}
