/*
 * Declares the DeptPersonContract bindings: DeliveryAddressModel serves as the Model, and the
 * Context is the view's current activity.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.DeptPersonContract;
import com.selvavia.jxc.mvp.model.DeliveryAddressModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class DeliveryAddressModule {
  
  @ActivityScope
  @Provides
  static Context provideContext(DeptPersonContract.View2 view) {
    // With @ActivityScope, the component keeps this one Context for its whole lifetime.
    return view.currentActivity();
  }

  @Binds
  abstract DeptPersonContract.Model bindDeliveryAddressPresenter(DeliveryAddressModel model);

}
