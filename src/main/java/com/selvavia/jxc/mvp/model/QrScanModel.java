/*
 * Implements the permission contract with no request methods of its own, holding only the injected
 * Gson and Application, which onDestroy clears.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.contract.PermissionContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class QrScanModel extends BaseModel implements PermissionContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public QrScanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
