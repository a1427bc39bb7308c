/*
 * Supplies DeliveryContract dependencies: DeliveryListModel as the Model, and the view's current
 * activity as the Context.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.DeliveryContract;
import com.selvavia.jxc.mvp.model.DeliveryListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class DeliveryListModule {

  @Binds
  abstract DeliveryContract.Model bindDeliveryListModel(DeliveryListModel model);

  @ActivityScope
  @Provides
  static Context provideContext(DeliveryContract.View2 view) {
    // Because of @ActivityScope, a scoped component reuses the first returned activity.
    return view.currentActivity();
  }
}
