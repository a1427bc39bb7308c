/*
 * Shows the user's profile header and a sectioned menu, and lets the user replace their head
 * photo. The menu is shown first from MenuCache, then from queries sent through the host activity,
 * whose results come back as DataResultEvents; each result is rendered and saved back to the
 * cache. Profile text comes from the User stored in AuthStore and is reloaded from UserService. A
 * photo picked from the gallery or taken in CameraActivity returns through onActivityResult and is
 * uploaded. The event handler relies on the adapter and cache that onActivityCreated creates
 * before onStart registers.
 */
package com.selvavia.jxc.mvp.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.event.DataResultEvent;
import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.session.MenuCache;
import com.selvavia.jxc.app.session.MenuItemHandler;
import com.selvavia.jxc.app.ui.DeleteClickListener;
import com.selvavia.jxc.app.ui.ItemClickListener;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.mvp.model.api.service.UserService;
import com.selvavia.jxc.mvp.model.entity.UploadHeadPhotoOutputBean;
import com.selvavia.jxc.mvp.model.entity.User;
import com.selvavia.jxc.mvp.model.entity.jxc.MsgOutputBean;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.selvavia.jxc.mvp.model.entity.me.CategoricalMenu;
import com.selvavia.jxc.mvp.model.entity.me.SectionMenu;
import com.selvavia.jxc.mvp.ui.activity.CameraActivity;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.WebActivity;
import com.selvavia.jxc.mvp.ui.adapter.MeMenuAdapter;
import com.selvavia.jxc.mvp.ui.fragment.ImageChooserFragment;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 主页个人中心的展示
 */
public class SelfCenterFragment extends BaseMainFragment {
    /**
     * Inflated once and kept, so every menu rebuild reuses the same header with its text and
     * image.
     */
    private View headerView;

    @BindView(R.id.rvMenu)
    RecyclerView rvMenu;
    private Unbinder unbinder;

    private MeMenuAdapter menuAdapter;
    private MenuCache dataCache;
    private MenuItemHandler navigator;
    private IRepositoryManager repositoryManager;
    /**
     * Shared Glide options for head photos: the default logo shows until the image loads, and the
     * image is cropped to fill the view.
     */
    public static final RequestOptions logoOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_me_logo)
            .centerCrop();
    private RxPermissions permissions;
    private RxErrorHandler errorHandler;
    private Gson gson;

    /**
     * Inflates against rvMenu with attachToRoot false, so rvMenu must already be bound; the
     * adapter attaches the view itself as a header. A tap on the header opens the account
     * management web page, while the logo frame opens the photo chooser.
     */
    private View getHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater.from(rvMenu.getContext()).inflate(R.layout.head_main_selfcenter, rvMenu, false);
            headerView.setOnClickListener(new DeleteClickListener() {
                @Override
                public void onViewClick(View v) {
                    String url = UrlUtils.getFullUrl("wx_accountmanagement_app");
                    ArmsUtils.startActivity(WebActivity.newIntent(getActivity(), url, "账户管理", "", true, false, true));
                }
            });
            FrameLayout flLogo = headerView.findViewById(R.id.flLogo);
            flLogo.setOnClickListener(new DeleteClickListener() {
                @Override
                public void onViewClick(View v) {
                    showPhotoChooser();
                }
            });
        }
        return headerView;
    }

    private void setupMenu() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // One span, so menu rows lay out in a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        rvMenu.setLayoutManager(layoutManager);

        menuAdapter = new MeMenuAdapter();
        rvMenu.setAdapter(menuAdapter);
        View headerView = getHeaderView();
        // A view can have only one parent, and the cached header may still belong to an earlier
        // list, so it is detached before being added again.
        if (headerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        menuAdapter.addHeaderView(headerView);
        navigator = new MenuItemHandler(activity);
        // A null row or a row with no MenuItemInfo in t is ignored; only real items reach the
        // navigator.
        menuAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SectionMenu menu = menuAdapter.getItem(position);
                if (menu == null) {
                    return;
                }
                MenuItemInfo item = menu.t;
                if (item == null) {
                    return;
                }
                navigator.onItemClick(item);
            }
        });
    }

    /**
     * Reads the menu cached under "02", the same key that menu results are saved under, so the
     * last fetched menu appears before a new result arrives. If nothing is cached, nothing is
     * shown.
     */
    private void loadMenu() {
        List<CategoricalMenu> menus = dataCache.loadCategoricalMenu("02");
        if (menus != null) {
            setMenuData(menus);
        }
    }

    public static Fragment newInstance() {
        SelfCenterFragment fragment = new SelfCenterFragment();
        return fragment;
    }

    /**
     * Needs MainActivity for its fragment manager. Choice 1 opens the system picker for any image
     * with request code 11. Choice 0 asks for camera permission and on success starts
     * CameraActivity with code 12, while a denial shows a toast. Other choices do nothing. Both
     * launches go through this fragment, so their results return to its onActivityResult.
     */
    private void showPhotoChooser() {
        final MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }
        ImageChooserFragment.newInstance(new ImageChooserFragment.ImageChooserListener() {

            @Override
            public void onSelect(int flag) {
                // 1：从相册选择，0：拍照
                if (flag == 1) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");

                    startActivityForResult(Intent.createChooser(intent, "选择图片"), 11);
                } else if (flag == 0) {
                    PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            CommonUtils.showToast(mainActivity, "请授予照相机使用权限");
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            CommonUtils.showToast(mainActivity, "请授予照相机使用权限");
                        }

                        @Override
                        public void onRequestPermissionSuccess() {
                            Intent intent = new Intent(mainActivity, CameraActivity.class);
                            startActivityForResult(intent, 12);
                        }
                    }, permissions, errorHandler);
                }
            }

            @Override
            public void onCancel() {
                // Code 10 is not among the codes onActivityResult acts on, so a cancel only
                // reaches the superclass handling.
                onActivityResult(10, 0, null);
            }
        }).show(mainActivity.getSupportFragmentManager(), "VideoChooserFragment");
    }

    /**
     * Fills the header from the stored User; with no stored user the header keeps what it had. The
     * greeting uses the Chinese name unless it is blank, so cnname "" with username "user01" gives
     * "Hi，user01".
     */
    private void refreshProfile() {
        final MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }
        AuthStore authStore = getUserSession();
        if (authStore == null) {
            return;
        }
        User user = authStore.getUser();
        if (user != null) {
            View view = getHeaderView();
            TextView tvCnName = view.findViewById(R.id.tvCnName);
            TextView tvUsername = view.findViewById(R.id.tvUsername);
            tvCnName.setText(String.format("Hi，%s", StringUtils.isSpace(user.getCnname()) ? user.getUsername() : user.getCnname()));
            tvUsername.setText(user.getUsername());
            ImageView ivHeadPhoto = view.findViewById(R.id.ivHeadPhoto);
            Glide.with(mainActivity).load(UrlUtils.getFullUrl(user.getHeadurl())).apply(logoOptions).into(ivHeadPhoto);
        }
    }

    /**
     * Proceeds only when attached, visible and refreshing. In this class that flag turns true with
     * the first menu result, so earlier calls stop here. It then redraws the header from the store
     * and requests fresh user info, the menu and unread counts.
     */
    @Override
    protected void refresh() {
        super.refresh();
        if (getActivity() == null || !isVisible()) {
            return;
        }
        if (!isRefreshing()) {
            return;
        }

        // 刷新个人信息
        refreshProfile();
        // 重新加载个人信息
        reloadUserInfo(false);
        // 重新加载菜单
        loadData("SelfCenterFragment.menu", null, false);
        // 重新加载未读消息
        loadIndexData();
    }

    /**
     * Runs after onCreateView has bound rvMenu. Dependencies come first, because reloadUserInfo
     * needs the repository manager, gson and error handler, and loadMenu needs the cache.
     * setupMenu must come before loadMenu because setMenuData writes to the adapter it creates.
     * The cached menu shows at once, and then a full query is sent.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(activity);
        this.repositoryManager = appComponent.repositoryManager();
        this.permissions = new RxPermissions(this);
        this.errorHandler = appComponent.rxErrorHandler();
        this.gson = appComponent.gson();
        this.dataCache = new MenuCache(activity);
        this.setupMenu();
        this.refreshProfile();
        this.reloadUserInfo(false);
        this.loadMenu();

        Timber.i("个人中心 onActivityCreated，开始查询菜单");
        loadData("SelfCenterFragment.menu", null, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 11 and 12 are the ones showPhotoChooser issues; 211 and 212 are accepted too.
        if (requestCode == 211 || requestCode == 11 || requestCode == 212 || requestCode == 12) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    // Resolves the returned Uri to a file path and uploads nothing if the path is
                    // empty. Exceptions thrown here are printed and dropped.
                    String filePath = CommonUtils.getFilePath(activity, data.getData());
                    if (!StringUtils.isEmpty(filePath)) {
                        File imageFile = new File(filePath);
                        uploadHeadPhoto(imageFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_selfcenter, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs on the main thread. The casts assume each key carries the matching list type. A menu
     * result sets refreshing, renders and replaces the cached copy; unread counts for page 2 badge
     * menu items; an uplevel event reloads user info and restarts the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataResultEvent(DataResultEvent event) {
        Timber.i("===========selfcenter DataResultEvent:%s", event.getKey());
        if ("SelfCenterFragment.menu".equals(event.getKey())) {
            setRefreshing(true);
            List<CategoricalMenu> menus = (List<CategoricalMenu>) event.getData();
            setMenuData(menus);
            dataCache.saveCategoricalMenu("02", menus);
        } else if ("IndexFragment.newdata".equals(event.getKey())) {
            List<MsgOutputBean> list = (List<MsgOutputBean>) event.getData();
            Map<String, Integer> unreadCounts = buildUnreadCounts(list, 2);
            menuAdapter.setNewsSignMap(unreadCounts);
        } else if ("IndexFragment.uplevel".equals(event.getKey())) {
            // 重新加载个人信息
            reloadUserInfo(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();//必须在 onDestroyView 中调用 Unbinder 的 unbind() 方法  而不是 onDestroy()
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart repeats each time the fragment starts again, but unregister happens only in
        // onDestroy, so this check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Timber.i("个人中心 onStart");
        // Repeats the menu query on every start with onlyLocal set, and redraws the header in case
        // the stored user changed.
        loadData("SelfCenterFragment.menu", null, true);
        refreshProfile();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription made in onStart lasts as long as the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Flattens categories into rows: a title row for each category, then its items, then one final
     * title row with an empty name. Two categories with 3 and 2 items give 1+3+1+2+1 = 8 rows. A
     * null list clears the menu, and a category with a null item list adds only its title.
     */
    private void setMenuData(List<CategoricalMenu> menus) {
        List<SectionMenu> data = new ArrayList<>();
        if (menus != null) {
            for (CategoricalMenu menu : menus) {
                data.add(new SectionMenu(true, menu.getName()));
                List<MenuItemInfo> list = menu.getList();
                if (list != null) {
                    for (MenuItemInfo item : list) {
                        data.add(new SectionMenu(item));
                    }
                }
            }
            data.add(new SectionMenu(true, ""));
        }
        menuAdapter.setNewData(data);
    }

    /**
     * Sends a request built with the stored des key and token to appLoadLoginInfo and handles the
     * reply on the main thread. Code 0 stores the returned user. With restart set, every activity
     * is finished and MainActivity starts fresh; otherwise only the header is redrawn. Any other
     * code shows the server's message, and failures go to the app's error handler.
     */
    private void reloadUserInfo(final boolean restart) {
        final MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }
        final AuthStore authStore = getUserSession();
        if (authStore == null) {
            return;
        }
        CommonRequest input = new CommonRequest();
        Observable<SecureResponse<User>> observable = repositoryManager.obtainRetrofitService(UserService.class)
                .appLoadLoginInfo(RequestHelper.toJson(gson, input, null, authStore.getDesKey(), authStore.getToken()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
        observable.subscribe(new ErrorHandleSubscriber<SecureResponse<User>>(errorHandler) {
            @Override
            public void onNext(SecureResponse<User> response) {
                if (response.getResultCode() == 0) {
                    authStore.saveUser(response.getData(), authStore.getDesKey());
                    if (restart) {
                        AppManager.getAppManager().killAll();
                        ArmsUtils.startActivity(MainActivity.class);
                    } else {
                        refreshProfile();
                    }
                } else {
                    CommonUtils.showToast(mainActivity, response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Sends the file as multipart with getToken and getAccountId, which are both null when logged
     * out. The call is bound to MainActivity's lifecycle, so the stream ends with that activity.
     * On code 0 a toast confirms the upload. If data came back, the new URL is saved to the store
     * and loaded into the header. Other codes show the server's message.
     */
    private void uploadHeadPhoto(final File imageFile) {
        final MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }
        CommonRequest input = new CommonRequest();
        Observable<SecureResponse<UploadHeadPhotoOutputBean>> observable = repositoryManager.obtainRetrofitService(UserService.class)
                .appUploadHeadPhoto(RequestHelper.toMultipartParts(gson, null, getToken(), getAccountId(), imageFile, input))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<SecureResponse<UploadHeadPhotoOutputBean>>bindToLifecycle((IView) mainActivity));
        observable.subscribe(new ErrorHandleSubscriber<SecureResponse<UploadHeadPhotoOutputBean>>(mainActivity.getRxErrorHandler()) {
            @Override
            public void onNext(SecureResponse<UploadHeadPhotoOutputBean> response) {
                if (response.getResultCode() == 0) {
                    CommonUtils.showToast(mainActivity, "头像上传成功");
                    UploadHeadPhotoOutputBean data = response.getData();
                    if (data != null) {
                        AuthStore authStore = getUserSession();
                        if (authStore != null) {
                            authStore.saveHeadUrl(data.getUrl());
                        }
                        View view = getHeaderView();
                        ImageView ivHeadPhoto = view.findViewById(R.id.ivHeadPhoto);
                        Glide.with(mainActivity).load(UrlUtils.getFullUrl(data.getUrl())).apply(logoOptions).into(ivHeadPhoto);
                    }
                } else {
                    CommonUtils.showToast(mainActivity, response.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }
}
