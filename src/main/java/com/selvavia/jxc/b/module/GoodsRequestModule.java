package com.selvavia.jxc.b.module;

import android.content.Context;

import com.selvavia.jxc.contract.GoodsEditContract;
import com.selvavia.jxc.mvp.model.GoodsRequestModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Binds GoodsRequestModel as the GoodsEditContract model; Context comes from the view's activity.
 */
@f.h_2
public abstract class GoodsRequestModule {

  @f.a
  abstract GoodsEditContract.Model bindGoodsRequestModel(GoodsRequestModel model);

  @ActivityScope
  @f.i_2
  static Context provideContext(GoodsEditContract.View2 view) {
    // Activity-scoped, so one Context per component instance.
    return view.currentActivity();
  }

}
