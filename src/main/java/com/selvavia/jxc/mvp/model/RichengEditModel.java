/*
 * Loads and saves a Richeng record and queries weather data through MainService. Both queries wrap
 * an id in a CommonRequest and send it as JSON with the user id and token, while the save sends
 * the image file and the RichengOutputBean as multipart parts. Gson is injected into a field and
 * cleared, along with the Application, in onDestroy, so no method should run after that.
 */
package com.selvavia.jxc.mvp.model;

import android.app.Application;

import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.ResponseBase;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.contract.WeatherContract;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.jxc.RichengOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.WeatherOutputBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

@ActivityScope
public class RichengEditModel extends BaseModel implements WeatherContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public RichengEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBase> uploadRicheng(String userId, String token, File imageFile, RichengOutputBean entity) {
        // Multipart is used rather than JSON because a file travels with the bean; RequestHelper
        // builds the parts from Gson, the user id, token, file and bean.
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .appSaveRicheng(RequestHelper.toMultipartParts(gson, null, userId, token, imageFile, entity));
    }

    @Override
    public Observable<SecureResponse<WeatherOutputBean>> queryWeather(String userId, String token, String id) {
        // The id is the only field set; queryRicheng below builds the same request for a different
        // endpoint.
        CommonRequest entity = new CommonRequest();
        entity.setId(id);
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .queryTianqi(RequestHelper.toJson(gson, entity, null, userId, token));
    }

    @Override
    public Observable<SecureResponse<RichengOutputBean>> queryRicheng(String userId, String token, String id) {
        CommonRequest entity = new CommonRequest();
        entity.setId(id);
        return mRepositoryManager.obtainRetrofitService(MainService.class)
                .appRichengEdit(RequestHelper.toJson(gson, entity, null, userId, token));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
