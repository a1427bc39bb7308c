/*
 * Wires CategoricalGoodsContract: its Model interface is bound to GoodsBuhuoModel, and its Context
 * is the view's current activity.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.CategoricalGoodsContract;
import com.selvavia.jxc.mvp.model.GoodsBuhuoModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class GoodsBuhuoModule {

  @Binds
  abstract CategoricalGoodsContract.Model bindGoodsBuhuoModel(GoodsBuhuoModel model);

  /**
   * Activity-scoped, so one component instance reuses the first Context it obtained.
   */
  @ActivityScope
  @Provides
  static Context provideContext(CategoricalGoodsContract.View2 view) {
    return view.currentActivity();
  }

}
