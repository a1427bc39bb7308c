package com.selvavia.jxc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.DataCipher;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.backend.JxcBackend;
import com.selvavia.jxc.mvp.model.LoginModel;
import com.selvavia.jxc.mvp.model.LoginModelFactory;
import com.selvavia.jxc.mvp.model.ModifyDeptModelFactory;
import com.selvavia.jxc.mvp.model.api.service.OrderService;
import com.selvavia.jxc.mvp.model.entity.GlassOrderItemOutputBean;
import com.selvavia.jxc.mvp.model.entity.User;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptinfoOutputBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's network as GlobalConfiguration joins it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private JxcBackend backend;
    private AppComponent appComponent;

    @Before
    public void setUp() throws IOException {
        backend = new JxcBackend();
        System.setProperty(GlobalConfiguration.BASE_URL_PROPERTY, backend.start());
        appComponent = GlobalConfiguration.createAppComponent(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws IOException {
        System.clearProperty(GlobalConfiguration.BASE_URL_PROPERTY);
        backend.stop();
    }

    private LoginModel loginModel() {
        return LoginModelFactory.create(appComponent::repositoryManager, appComponent::gson,
                appComponent::application).get();
    }

    /** Logs the demo user in with a new key and keeps the session, as LoginPresenter does. */
    private User login(String deskey) {
        User user = loginModel().loginByAccount("demo", "demo123", deskey).blockingFirst().getData();
        new AuthStore(appComponent.application()).saveUser(user, deskey);
        return user;
    }

    @Test
    public void accountLoginReturnsTheUserOrTheServersMessage() {
        SecureResponse<User> good = loginModel().loginByAccount("demo", "demo123", DataCipher.generateKey()).blockingFirst();
        assertEquals(0, good.getResultCode());
        assertEquals("u1", good.getData().getUserid());
        assertEquals("13800138000", good.getData().getMobile());

        SecureResponse<User> wrong = loginModel().loginByAccount("demo", "demo124", DataCipher.generateKey()).blockingFirst();
        assertNotEquals(0, wrong.getResultCode());
        assertNull(wrong.getData());
        assertTrue(wrong.getErrorMessage(), wrong.getErrorMessage().endsWith("--用户名或密码错误"));
    }

    @Test
    public void aPagedListComesInPagesAndStopsOnTheLast() {
        String deskey = DataCipher.generateKey();
        User user = login(deskey);
        JsonArray orders = backend.store().list("orders");
        JsonObject order = orders.get(0).getAsJsonObject();
        while (orders.size() < 22) {
            JsonObject copy = order.deepCopy();
            copy.addProperty("objid", "o" + (orders.size() + 1));
            orders.add(copy);
        }
        Gson gson = appComponent.gson();
        OrderService service = appComponent.repositoryManager().obtainRetrofitService(OrderService.class);
        List<String> ids = new ArrayList<>();
        List<Integer> pageSizes = new ArrayList<>();
        // As GlassOrderPresenter pages: the rows loaded and the last known total ask for the next page.
        int pageIndex;
        int pageCount = 0;
        do {
            CommonRequest request = new CommonRequest();
            request.setPage(RequestHelper.toPageJson(gson, ids.size(), pageCount));
            SecureResponse<GlassOrderItemOutputBean> response = service.appOrderList(
                    RequestHelper.toJson(gson, request, null, deskey, user.getToken())).blockingFirst();
            assertEquals(response.getErrorMessage(), 0, response.getResultCode());
            for (GlassOrderItemOutputBean item : response.getList()) {
                ids.add(item.getId());
            }
            pageSizes.add(response.getList().size());
            Page page = response.getPage();
            pageIndex = page.getIndex();
            pageCount = page.getCount();
        } while (!RequestHelper.isLastPage(pageIndex, pageCount) && pageSizes.size() < 5);
        assertEquals(Arrays.asList(20, 2), pageSizes);
        assertEquals(22, new HashSet<>(ids).size());
    }

    @Test
    public void aResponseAfterAnotherDevicesLoginRaisesTheAuthException() {
        String deskey = DataCipher.generateKey();
        User user = login(deskey);
        loginModel().loginByAccount("demo", "demo123", DataCipher.generateKey()).blockingFirst();

        ModifyDeptModelFactory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application)
                .get().queryDeptInfo(deskey, user.getToken())
                .subscribe(new ErrorHandleSubscriber<SecureResponse<DeptinfoOutputBean>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(SecureResponse<DeptinfoOutputBean> response) {
                        fail("answered: " + response.getResultCode());
                    }
                });
        assertEquals("已经在其他设备登录", ShadowToast.getTextOfLatestToast());
    }
}
