package com.selvavia.jxc.b.module;

import android.content.Context;

import com.selvavia.jxc.contract.DeptInfoContract;
import com.selvavia.jxc.mvp.model.ModifyDeptModel;
import com.jess.arms.di.scope.ActivityScope;

@f.h_2
public abstract class ModifyDeptModule {

  @f.a
  abstract DeptInfoContract.Model bindModifyDeptModel(ModifyDeptModel model);

  @ActivityScope
  @f.i_2
  static Context provideContext(DeptInfoContract.View2 view) {
    return view.currentActivity();
  }

}
