package com.selvavia.jxc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jess.arms.di.component.AppComponent;
import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.DataCipher;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.backend.JxcBackend;
import com.selvavia.jxc.mvp.model.LoginModel;
import com.selvavia.jxc.mvp.model.LoginModelFactory;
import com.selvavia.jxc.mvp.model.ModifyDeptModelFactory;
import com.selvavia.jxc.mvp.model.NewsListModel;
import com.selvavia.jxc.mvp.model.NewsListModelFactory;
import com.selvavia.jxc.mvp.model.entity.User;
import com.selvavia.jxc.mvp.model.entity.main.NewsItemOutputBean;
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
        NewsListModel model = NewsListModelFactory.create(appComponent::repositoryManager, appComponent::gson,
                appComponent::application).get();
        List<String> ids = new ArrayList<>();
        List<Integer> pageSizes = new ArrayList<>();
        // As NewsListPresenter pages: the rows loaded and the last known total ask for the next page.
        Page page = new Page();
        do {
            SecureResponse<NewsItemOutputBean> response = model.queryNewsList(deskey, user.getToken(), "1", null,
                    ids.size(), page.getCount()).blockingFirst();
            assertEquals(response.getErrorMessage(), 0, response.getResultCode());
            for (NewsItemOutputBean item : response.getList()) {
                ids.add(item.getId());
            }
            pageSizes.add(response.getList().size());
            page = response.getPage();
        } while (!RequestHelper.isLastPage(page.getIndex(), page.getCount()) && pageSizes.size() < 5);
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
