/*
 * Binds DeptInfoContract.Model to ModifyDeptModel and supplies the DeptInfoContract view's current
 * activity as the Context, cached per component instance by the activity scope.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.DeptInfoContract;
import com.selvavia.jxc.mvp.model.ModifyDeptModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class ModifyDeptModule {

  @Binds
  abstract DeptInfoContract.Model bindModifyDeptModel(ModifyDeptModel model);

  @ActivityScope
  @Provides
  static Context provideContext(DeptInfoContract.View2 view) {
    return view.currentActivity();
  }

}
