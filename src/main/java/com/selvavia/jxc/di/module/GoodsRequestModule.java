/*
 * Binds GoodsEditContract.Model to GoodsRequestModel and provides the GoodsEditContract view's
 * current activity as the Context.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GoodsEditContract;
import com.selvavia.jxc.mvp.model.GoodsRequestModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class GoodsRequestModule {

  @Binds
  abstract GoodsEditContract.Model bindGoodsRequestModel(GoodsRequestModel model);

  /**
   * Activity-scoped: within one component instance, the first Context obtained is reused.
   */
  @ActivityScope
  @Provides
  static Context provideContext(GoodsEditContract.View2 view) {
    return view.currentActivity();
  }

}
