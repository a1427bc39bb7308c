/*
 * Uploads and loads department info through UserService. uploadDeptInfo sends a file plus the form
 * fields as multipart parts, while queryDeptInfo sends an empty CommonRequest as JSON. Both carry
 * the caller's token and command id. The injected Gson builds the request bodies and, for uploads,
 * also flattens the form map.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.DeptInfoContract;
import com.selvavia.jxc.mvp.model.api.service.UserService;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptinfoOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ModifyDeptModel extends BaseModel implements DeptInfoContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ModifyDeptModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SecureResponse<DeptinfoOutputBean>> uploadDeptInfo(File file, Map<String,
            Object> formDatas, String token, String cmdId) {
        CommonRequest request = new CommonRequest();
        // The whole form map is serialized into a single JSON string and carried in the id field.
        // With a null map, the id is simply left unset.
        if (formDatas != null) {
            request.setId(gson.toJson(formDatas));
        }

        // Unlike queryDeptInfo, the body is built with toMultipartParts, so the file travels
        // alongside the request bean holding the form JSON.
        return mRepositoryManager.obtainRetrofitService(UserService.class).deptInfoSubmit
                (RequestHelper.toMultipartParts(gson, null, token, cmdId, file, request));
    }

    @Override
    public Observable<SecureResponse<DeptinfoOutputBean>> queryDeptInfo(String token, String
            cmdId) {
        CommonRequest request = new CommonRequest();

        return mRepositoryManager.obtainRetrofitService(UserService.class).loadDeptInfo
                (RequestHelper.toJson(gson, request,null, token, cmdId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
