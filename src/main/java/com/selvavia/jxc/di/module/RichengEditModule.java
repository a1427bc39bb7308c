/*
 * Binds WeatherContract.Model to RichengEditModel and provides the WeatherContract view's current
 * activity as the Context, cached per component instance by the activity scope.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.WeatherContract;
import com.selvavia.jxc.mvp.model.RichengEditModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class RichengEditModule {

  @Binds
  abstract WeatherContract.Model bindRichengEditModel(RichengEditModel model);

  @ActivityScope
  @Provides
  static Context provideContext(WeatherContract.View2 view) {
    return view.currentActivity();
  }

}
