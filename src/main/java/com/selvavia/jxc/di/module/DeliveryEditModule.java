/*
 * Binds DeliveryEditModel as GoodsManageContract.Model and supplies the activity-scoped Context
 * from the view.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GoodsManageContract;
import com.selvavia.jxc.mvp.model.DeliveryEditModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class DeliveryEditModule {

  @Binds
  abstract GoodsManageContract.Model bindDeliveryEditModel(DeliveryEditModel model);

  @ActivityScope
  @Provides
  static Context provideContext(GoodsManageContract.View2 view) {
    // The Context is the activity the view reports, not the Application.
    return view.currentActivity();
  }
}
