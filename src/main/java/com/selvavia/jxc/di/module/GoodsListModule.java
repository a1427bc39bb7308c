/*
 * Binds GoodsSearchContract.Model to GoodsListModel so injections of the interface receive that
 * class, and provides the view's current activity as an activity-scoped Context.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GoodsSearchContract;
import com.selvavia.jxc.mvp.model.GoodsListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class GoodsListModule {

  @Binds
  abstract GoodsSearchContract.Model bindGoodsListModel(GoodsListModel model);

  @ActivityScope
  @Provides
  static Context provideContext(GoodsSearchContract.View2 view) {
    return view.currentActivity();
  }

}
