/*
 * Binds QrScanModel as PermissionContract.Model and creates an activity-scoped RxPermissions for
 * the view's current activity.
 */
package com.selvavia.jxc.di.module;

import android.support.v4.app.FragmentActivity;

import com.selvavia.jxc.contract.PermissionContract;
import com.selvavia.jxc.mvp.model.QrScanModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class QrScanModule {

  @Binds
  abstract PermissionContract.Model bindQrScanModel(QrScanModel model);

  @ActivityScope
  @Provides
  static RxPermissions provideRxPermissions(PermissionContract.View2 view) {
    // The cast requires currentActivity() to be a FragmentActivity; any other type throws
    // ClassCastException. Each call creates a new RxPermissions object.
    return new RxPermissions((FragmentActivity) view.currentActivity());
  }
}
