/*
 * Runs a home tab that shows a swipeable menu in a list header above a paged delivery list, with
 * pull-to-refresh and load-more. onActivityCreated takes the repository manager and Gson from the
 * app component, builds the list and menu pager, shows the cached menu, requests a fresh one and
 * starts a refresh. Menu results and other triggers arrive as EventBus events, which are
 * registered in onStart and unregistered in onDestroy. Delivery pages come from MainService
 * through Rx, and pageNo and totalCount carry paging state between requests. A ScanQrcodeEvent
 * stores a scan type, gets camera permission and opens the scanner, and the scanned code is parsed
 * by the server and passed to MainActivity.handleQrcode.
 */
package com.selvavia.jxc.mvp.ui.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ajguan.library.EasyRefreshLayout;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.event.DataResultEvent;
import com.selvavia.jxc.app.event.ScanQrcodeEvent;
import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.MenuCache;
import com.selvavia.jxc.app.session.MenuItemHandler;
import com.selvavia.jxc.app.ui.ArticleIntentFactory;
import com.selvavia.jxc.app.ui.ItemClickListener;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.entity.QrcodeInputBean;
import com.selvavia.jxc.mvp.model.entity.QrcodeOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.DeliveryInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.DeliveryOutputBean;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.selvavia.jxc.mvp.ui.activity.LoginActivity;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.selvavia.jxc.mvp.ui.activity.QrScanActivity;
import com.selvavia.jxc.mvp.ui.adapter.DeliveryListAdapter;
import com.selvavia.jxc.mvp.ui.adapter.MenuPagerAdapter;
import com.selvavia.jxc.mvp.ui.view.PageIndicator;
import com.selvavia.jxc.mvp.ui.view.RefreshHeaderView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Index00Fragment extends BaseMainFragment {
    /**
     * Request code for openDeliveryDetail; an OK result whose refresh extra is "1" reloads the
     * list from the first page.
     */
    private static final int RESULT_DELIVERY = 500;  //打开物流条目明细
    /**
     * Request code for QrScanActivity; the OK result's "result" extra is sent with qrcodeType to
     * parseQrcode2.
     */
    private static final int RESULT_SCAN_QRCODE = 300;  //扫码

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.erlContainer)
    EasyRefreshLayout erlContent;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private MenuPagerAdapter menuAdapter;
    private MenuItemHandler menuItemHandler;

    //分页信息=================================================================
    private int pageNo = 1;
    /**
     * Both values are written from the server's Page in loadDeliveryPage's onNext and read by
     * RequestHelper.isLastPage before each load-more; a refresh resets pageNo to 1 but keeps
     * totalCount until the response arrives.
     */
    private int totalCount = 0;  //总条数

    /**
     * Stores the menu list under the key "00"; it is written on every menu event and read once at
     * startup, so a menu can show before the server replies.
     */
    private MenuCache menuStore;
    private IRepositoryManager repositoryManager;
    private Gson gson;

    //物流信息
    private DeliveryListAdapter deliveryAdapter;
    /**
     * Inflated lazily and then reused, so initMenuPager and showMenu find the same ViewPager and
     * PageIndicator that sit in the list header.
     */
    private View headView;

    /**
     * Overwritten from each ScanQrcodeEvent payload before a scan starts; until such an event
     * arrives, 46 is sent.
     */
    private int qrcodeType = 46;   //扫码类型

    public static Fragment newInstance() {
        Index00Fragment fragment = new Index00Fragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_index00, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // With no activity, no component can be obtained, so all setup is skipped and
        // repositoryManager stays null, which loadDeliveryPage checks for.
        if (activity == null) {
            return;
        }

        //初始化mvp相关的内容
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(activity);
        this.repositoryManager = appComponent.repositoryManager();
        this.gson = appComponent.gson();

        this.menuStore = new MenuCache(activity);
        this.menuItemHandler = new MenuItemHandler(activity);

        // Order matters: the header must be in the list and menuAdapter must exist before
        // loadCachedMenu calls showMenu, which calls menuAdapter directly.
        initRecyclerView();
        initMenuPager(activity);
        loadCachedMenu();
        requestMenu();  //请求服务端最新的数据
        // Puts the layout into its refresh state; the onRefreshing handler registered in
        // initRecyclerView does the actual loading.
        erlContent.autoRefresh();
    }

    private void initRecyclerView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A single-column grid, so each delivery takes a full row.
        GridLayoutManager gridLayout = new GridLayoutManager(activity, 1);
        rvList.setLayoutManager(gridLayout);
        deliveryAdapter = new DeliveryListAdapter();
        rvList.setAdapter(deliveryAdapter);

        //设置头部
        View view = getHeadView();
        deliveryAdapter.addHeaderView(view);

        deliveryAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // The cast assumes the adapter holds only DeliveryOutputBean items.
                DeliveryOutputBean data = (DeliveryOutputBean) adapter.getData().get(pos);
                openDeliveryDetail(data);
            }
        });

        erlContent.setRefreshHeadView(new RefreshHeaderView(activity));
        erlContent.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                requestMenu();  //重新加载菜单数据
                // A refresh restarts at offset 0 and replaces the rows.
                loadDeliveryPage(true, 0);
                loadIndexData();  //加载数据
            }

            @Override
            public void onLoadMore() {
                // The offset is the number of rows already loaded; for example, with 20 rows
                // shown, the next request starts at 20.
                loadDeliveryPage(false, deliveryAdapter.getData().size());
            }
        });
    }

    private View getHeadView() {
        if (headView == null) {
            // Inflated against rvList without attaching it, so it gets the list's layout params;
            // the adapter attaches it as the header.
            headView = LayoutInflater.from(rvList.getContext()).inflate(R.layout.head_main_index00, rvList, false);
        }
        return headView;
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Skips when the fragment has no activity or is hidden, so only the visible tab reloads.
        if (getActivity() == null || !isVisible()) {
            return;
        }

        // Runs the same three loads as a pull-to-refresh, but only while isRefreshing reports
        // true.
        if (isRefreshing()) {
            requestMenu();  //重新加载菜单数据
            loadDeliveryPage(true, 0);
            loadIndexData();  //加载数据
        }
    }

    private void loadCachedMenu() {
        // Null means nothing is cached, and the menu then stays as it is until the server's menu
        // event arrives.
        List<MenuItemInfo> list = menuStore.loadMenu("00");
        if (list != null) {
            showMenu(list);
        }
    }

    private void requestMenu() {
        // The key matches the one handled in onDataResultEvent, where the returned list is shown
        // and cached; this call passes false, while onStart passes true.
        loadData("IndexFragment00.menu",null,false);
    }

    //打开扫码界面
    private void startQrScan() {
        MainActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, QrScanActivity.class);
        intent.putExtra("tip", "请将条码置入方框内");
        startActivityForResult(intent, RESULT_SCAN_QRCODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored; only an explicit refresh value of "1" reloads from page
        // one.
        if (requestCode == RESULT_DELIVERY && resultCode == Activity.RESULT_OK) {
            if (data != null){
                String refresh = data.getStringExtra("refresh");
                if ("1".equals(refresh)) {
                    loadDeliveryPage(true, 0);
                }
            }
        }
        else if (requestCode == RESULT_SCAN_QRCODE && resultCode == Activity.RESULT_OK) {
            //扫码
            if (data != null) {
                String qrcode = data.getStringExtra("result");
                // The stored type is sent as its decimal string; for example, 46 becomes "46".
                parseQrcode2(qrcodeType + "", qrcode);
            }
            else {
                // Reached when the scanner returns OK without an intent.
                CommonUtils.showToast(getActivity(), "不能识别的二维码");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataResultEvent(DataResultEvent event) {
        Timber.d("===========fragment00 DataResultEvent:%s",event.getKey());
        // Shows the new menu and saves it under "00", so the next start can show it from cache
        // before the server replies.
        if ("IndexFragment00.menu".equals(event.getKey())) {  //菜单信息
            setRefreshing(true);
            // The payload for this key is taken to be a List of MenuItemInfo.
            List<MenuItemInfo> data = (List<MenuItemInfo>) event.getData();
            showMenu(data);
            menuStore.saveMenu("00", data);
        }
        else if ("DataResultEvent26".equals(event.getKey()) || "DataResultEvent36".equals(event.getKey())) {
            // Either key reloads the delivery list from the first page.
            loadDeliveryPage(true, 0);
        }
        else if("IndexFragment.newdata".equals(event.getKey()))
        {
            //加载首页数据资讯信息完成
            Map<String, Integer> newsSign = buildUnreadCounts((List) event.getData(), 0);
            menuAdapter.setNewsSignMap(newsSign);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields that were bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (CommonUtils.isPermissionGranted(requestCode, permissions, grantResults))  {
            startQrScan();
        }
        else {
            // Any other result, including a denial, is passed to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanQrcodeEvent(ScanQrcodeEvent event) {
        // Only events with the key "scanqrcode0" belong to this tab; all others are ignored.
        if (!"scanqrcode0".equals(event.getKey())) {
            return;
        }

        // The payload must be a numeric string, because Integer.parseInt throws
        // NumberFormatException otherwise.
        qrcodeType = Integer.parseInt((String)event.getData());  //设置扫码类型

        // When permission is not yet held, the scan starts later from onRequestPermissionsResult,
        // using the qrcodeType set above.
        boolean hasPermission = CommonUtils.requestCameraPermission(this);
        if (!hasPermission) {
            return;
        }

        startQrScan();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while unregistering happens only in onDestroy, so this check
        // prevents a second registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册到事件主线
        }

        // Requests the menu on every start, passing true as the flag, unlike requestMenu.
        loadData("IndexFragment00.menu",null,true);
        Timber.d("===========fragment00 onStart");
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

    private void showMenu(List<MenuItemInfo> items) {
        Timber.d("主页00菜单更新：%d", items.size());
        Timber.d("主页00菜单：%s", gson.toJson(items));
        // New items can change the page count, so the pager position and the indicator are brought
        // back in line below.
        menuAdapter.setItems(items);
        View view = getHeadView();
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vpMenu);
        int pageCount = menuAdapter.getCount();
        Timber.d("分页菜单，页数：%d", pageCount);
        final PageIndicator indicator = (PageIndicator) view.findViewById(R.id.piMenu);
        indicator.setTotal(pageCount);
        // Falls back to page 0 when the current page no longer exists; for example, at index 2
        // with 2 pages, 2 + 1 > 2 resets it. With zero pages, the pager is not moved.
        if (viewPager.getCurrentItem() + 1 > pageCount) {
            indicator.setCurrent(0);
            if (pageCount > 0) {
                viewPager.setCurrentItem(0);
            }
        }
        else {
            indicator.setCurrent(viewPager.getCurrentItem());
            // Keeps the same page selected while the adapter's content changes.
            viewPager.setCurrentItem(viewPager.getCurrentItem());
        }
    }

    private void initMenuPager(Context context) {
        View view = getHeadView();
        ViewPager pager = (ViewPager) view.findViewById(R.id.vpMenu);
        menuAdapter = new MenuPagerAdapter(context);
        // Items whose isAuthen is "1" need a logged-in session and open LoginActivity otherwise;
        // all other clicks go to MenuItemHandler.
        menuAdapter.setOnMenuItemClickListener((entity) -> {
            MenuItemInfo item = (MenuItemInfo) entity;
            //未登录，则打开登录页面
            boolean auth1 = "1".equals(item.getIsAuthen());
            if (auth1 && !getUserSession().hasLogin()) {
                ArmsUtils.startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            menuItemHandler.onItemClick(item);
        });

        pager.setAdapter(menuAdapter);
        final PageIndicator indicator = (PageIndicator) view.findViewById(R.id.piMenu);
        // showMenu resets the total and the current page again whenever the items change.
        indicator.setTotal(menuAdapter.getCount());
        indicator.setCurrent(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step with swipes; showMenu sets it directly when the
                // items change.
                indicator.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //解析结果
    private void parseQrcode2(String type, String qrcode) {
        MainActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }

        QrcodeInputBean input = new QrcodeInputBean();
        input.setType(type);        //实体是扫码类型
        input.setQrcode(qrcode);

        // The request body carries the session token and account id, and the subscription is bound
        // to the activity's lifecycle, not the fragment's.
        repositoryManager.obtainRetrofitService(MainService.class)
                .parseQrcode(RequestHelper.toJson(gson, input, null, getToken(), getAccountId()))
                .subscribeOn(Schedulers.io())  //请求网络在io线程（子线程）
                .observeOn(AndroidSchedulers.mainThread())  //在主线程中更新ui
                .compose(RxLifecycleUtils.bindToLifecycle((IView) activity))  //使用 Rxlifecycle,使 Disposable 和 Activity 同生命周期
                .subscribe(new ErrorHandleSubscriber<SecureResponse<QrcodeOutputBean>>(activity.getRxErrorHandler()) {
                               @Override
                               public void onNext(SecureResponse<QrcodeOutputBean> resp) {
                                   // Only result code 0 leads to any action here; errors reach the
                                   // activity's RxErrorHandler through ErrorHandleSubscriber.
                                   if (resp.getResultCode() == 0) {
                                       QrcodeOutputBean data = resp.getData();

                                       //界面跳转
                                       activity.handleQrcode(data);

                                   }
                               }
                           }
                );
    }

    //打开指定的物流明细
    private void openDeliveryDetail(DeliveryOutputBean data) {
        FragmentActivity a = getActivity();
        if (a == null) {
            return;
        }

        // When the factory returns null, nothing is opened.
        Intent intent = ArticleIntentFactory.createArticleIntent(a, data.getArticle(), getAccountId());
        if (intent != null) {
            startActivityForResult(intent, RESULT_DELIVERY);
        }
    }

    //加载分页信息
    private void loadDeliveryPage(boolean refresh,int start){
        MainActivity activity = getMainActivity();

        if (activity == null) {
            return;
        }

        if (repositoryManager == null) {
            return;  //还没有初始化完成
        }

        if (!this.isLoggedIn()) {  //未登录
            return;
        }

        if (refresh) {
            //设置从第一页开始
            pageNo = 1;
            start = 0;
        }
        else if (RequestHelper.isLastPage(pageNo, totalCount)) {
            // On the last page, no request is made; the empty append goes through
            // showDeliveryList, which ends the load-more spinner.
            this.showDeliveryList(new ArrayList<DeliveryOutputBean>(), false);
            CommonUtils.showToast(activity, "已经是最后一页");
            return;
        }

        DeliveryInputBean input = new DeliveryInputBean();
        input.setType("38");
        // The page JSON is built from the start offset and the last known totalCount.
        input.setPage(RequestHelper.toPageJson(gson, start, totalCount));

        repositoryManager.obtainRetrofitService(MainService.class)
                .appDeliveryList(RequestHelper.toJson(gson, input, null, getToken(), getAccountId()))
                .subscribeOn(Schedulers.io())  //请求网络在io线程（子线程）
                .observeOn(AndroidSchedulers.mainThread())  //在主线程中更新ui
                .compose(RxLifecycleUtils.bindToLifecycle((IView) activity))  //使用 Rxlifecycle,使 Disposable 和 Activity 同生命周期
                .subscribe(new ErrorHandleSubscriber<SecureResponse<DeliveryOutputBean>>(activity.getRxErrorHandler()) {
                               @Override
                               public void onNext(SecureResponse<DeliveryOutputBean> resp) {
                                   // setRefreshing(true) is called on every response, whether it
                                   // succeeded or not.
                                   Index00Fragment.this.setRefreshing(true);
                                   if (resp.getResultCode() == 0) {
                                       // The captured refresh flag decides whether the rows are
                                       // replaced or appended.
                                       Index00Fragment.this.showDeliveryList(resp.getList(), refresh);

                                       //计户有多少页
                                       Page page = resp.getPage();
                                       // Page bookkeeping is updated only when the server returns
                                       // page info; otherwise the previous pageNo and totalCount
                                       // stay in force.
                                       if (page != null) {
                                           pageNo = page.getIndex();
                                           totalCount = page.getCount();
                                       }
                                   }
                                   else {
                                       // On a non-zero result code both the refresh and the
                                       // load-more spinner are ended.
                                       Index00Fragment.this.erlContent.refreshComplete();
                                       Index00Fragment.this.erlContent.loadMoreComplete();
                                       Timber.d("失败：%s", resp.getErrorMessage());
                                       CommonUtils.showToast(activity, resp.getErrorMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable i) {
                                   super.onError(i);
                                   // Ends both spinners, since this callback does not know which
                                   // one was running.
                                   Index00Fragment.this.erlContent.refreshComplete();
                                   Index00Fragment.this.erlContent.loadMoreComplete();
                                   Index00Fragment.this.setRefreshing(true);
                                   //出错了，有可能是网络或服务端问题
                               }
                           }
                );
    }

    //显示列表
    private void showDeliveryList(List<DeliveryOutputBean> items, boolean refresh) {
        // Null until initRecyclerView has run.
        if (deliveryAdapter == null) {
            return;
        }

        if(refresh){
            erlContent.refreshComplete();
            // Replaces all rows; for an empty or null list, the empty layout is shown, and
            // setHeaderAndEmpty keeps the menu header visible above it.
            deliveryAdapter.setNewData(items);
            if (items == null || items.size() == 0) {
                CommonUtils.showToast(rvList.getContext(), "暂无物流数据");
				deliveryAdapter.setEmptyView(R.layout.include_common_empty_top, erlContent);
				deliveryAdapter.setHeaderAndEmpty(true);
            }
        }else{
            erlContent.loadMoreComplete();
            // Appends after the existing rows; the paging fields are updated by the caller.
            deliveryAdapter.addData(items);
        }


        // Redraws the whole list after the adapter's own updates.
        deliveryAdapter.notifyDataSetChanged();
    }


}
