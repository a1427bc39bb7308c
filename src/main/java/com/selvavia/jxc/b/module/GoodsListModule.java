package com.selvavia.jxc.b.module;

import android.content.Context;

import com.selvavia.jxc.contract.GoodsSearchContract;
import com.selvavia.jxc.mvp.model.GoodsListModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Binds GoodsListModel as the GoodsSearchContract model; Context comes from the view's activity.
 */
@f.h_2
public abstract class GoodsListModule {

  @f.a
  abstract GoodsSearchContract.Model bindGoodsListModel(GoodsListModel model);

  @ActivityScope
  @f.i_2
  static Context provideContext(GoodsSearchContract.View2 view) {
    // Activity-scoped, so one Context per component instance.
    return view.currentActivity();
  }

}
