package com.selvavia.jxc.b.module;

import android.content.Context;

import com.selvavia.jxc.contract.PasswordContract;
import com.selvavia.jxc.mvp.model.ResetPasswordModel;
import com.jess.arms.di.scope.ActivityScope;

@f.h_2
public abstract class ResetPasswordModule {

  @f.a
  abstract PasswordContract.Model bindResetPasswordModel(ResetPasswordModel model);

  @ActivityScope
  @f.i_2
  static Context provideContext(PasswordContract.View2 view) {
    return view.currentActivity();
  }

}
