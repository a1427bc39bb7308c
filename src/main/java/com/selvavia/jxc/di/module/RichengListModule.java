/*
 * Binds RichengContract.Model to RichengListModel and provides the RichengContract view's current
 * activity as the Context, cached per component instance by the activity scope.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.RichengContract;
import com.selvavia.jxc.mvp.model.RichengListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class RichengListModule {

  @Binds
  abstract RichengContract.Model bindRichengListModel(RichengListModel model);

  @ActivityScope
  @Provides
  static Context provideContext(RichengContract.View2 view) {
    return view.currentActivity();
  }

}
