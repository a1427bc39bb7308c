/*
 * Supplies LoginContract dependencies: the view's current activity as both Activity and Context,
 * an RxPermissions built on that activity, and LoginModel for the Model interface. Every provides
 * method is activity-scoped, so a component instance reuses its first result.
 */
package com.selvavia.jxc.di.module;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.selvavia.jxc.contract.LoginContract;
import com.selvavia.jxc.mvp.model.LoginModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * 本类可以为 {@link LoginContract} 提供所需要的实例对象
 */
@Module
public abstract class LoginModule {
  @ActivityScope
  @Provides
  static Activity provideActivity(LoginContract.View2 view) {
    return view.currentActivity();
  }

  @ActivityScope
  @Provides
  static Context provideContext(LoginContract.View2 view) {
    return view.currentActivity();
  }

  @Provides
  @ActivityScope
  static RxPermissions provideRxPermissions(LoginContract.View2 view) {
    // Throws ClassCastException if the current activity is not a FragmentActivity.
    return new RxPermissions((FragmentActivity) view.currentActivity());
  }

  @Binds
  abstract LoginContract.Model bindLoginModel(LoginModel model);
}
