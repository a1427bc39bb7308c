package com.selvavia.jxc.b.module;

import android.content.Context;

import com.selvavia.jxc.contract.RegisterContract;
import com.selvavia.jxc.mvp.model.RegisterModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Binds RegisterModel and exposes the register view's activity as Context.
 */
@f.h_2
public abstract class RegisterModule {
  @f.i_2
  @ActivityScope
  static Context provideContext(RegisterContract.View2 view) {
    // Returned activity must be non-null; the generated factory throws otherwise.
    return view.currentActivity();
  }

  @f.a
  abstract RegisterContract.Model bindRegisterModel(RegisterModel model);
}
