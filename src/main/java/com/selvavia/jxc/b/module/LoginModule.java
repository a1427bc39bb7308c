package com.selvavia.jxc.b.module;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.selvavia.jxc.contract.LoginContract;
import com.selvavia.jxc.mvp.model.LoginModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 本类可以为 {@link LoginContract} 提供所需要的实例对象
 */
@f.h_2
public abstract class LoginModule {
  /**
   * The same activity is exposed both as Activity and as Context for the login screen.
   */
  @ActivityScope
  @f.i_2
  static Activity provideActivity(LoginContract.View2 view) {
    return view.currentActivity();
  }

  @ActivityScope
  @f.i_2
  static Context provideContext(LoginContract.View2 view) {
    return view.currentActivity();
  }

  @f.i_2
  @ActivityScope
  static RxPermissions provideRxPermissions(LoginContract.View2 view) {
    // The cast requires the login view's activity to be a FragmentActivity; any other Activity
    // throws ClassCastException.
    return new RxPermissions((FragmentActivity) view.currentActivity());
  }

  @f.a
  abstract LoginContract.Model bindLoginModel(LoginModel model);
}
