package com.selvavia.jxc.b.module;

import android.content.Context;

import com.selvavia.jxc.contract.BuhuoContract;
import com.selvavia.jxc.mvp.model.RequestHistoryModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Binds RequestHistoryModel as the BuhuoContract model; Context comes from the view's activity.
 */
@f.h_2
public abstract class RequestHistoryModule {

  @f.a
  abstract BuhuoContract.Model bindRequestHistoryModel(RequestHistoryModel model);

  @ActivityScope
  @f.i_2
  static Context provideContext(BuhuoContract.View2 view) {
    // Activity-scoped, so one Context per component instance.
    return view.currentActivity();
  }

}
