/*
 * Maps GoodsListContract.Model to DeliveryReturnModel and derives the Context from the view's
 * currentActivity().
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GoodsListContract;
import com.selvavia.jxc.mvp.model.DeliveryReturnModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class DeliveryReturnModule {

  @Binds
  abstract GoodsListContract.Model bindDeliveryReturnModel(DeliveryReturnModel model);

  @ActivityScope
  @Provides
  static Context provideContext(GoodsListContract.View2 view) {
    // Scoped with @ActivityScope, so one component yields one Context.
    return view.currentActivity();
  }
}
