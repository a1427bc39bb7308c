/*
 * Edits the goods list of a delivery using two lists that occupy the same screen, with only one
 * shown at a time: the selected goods (rvList) and the search results (rvListSearch). Submitting a
 * keyword asks the presenter directly for matches. Tapping a match adds it to the selected list,
 * with a count of "1" if it has none, unless it is already there, and then switches back to that
 * list. Confirm builds a SubmitGoodsInputBean from type, delivery id and the adapter's counts, and
 * hands it to the presenter. showSubmitSuccess posts a reload event and finishes. Type, title and
 * delivery id come from createIntent's extras or saved state.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.event.WebPageReloadEvent;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.ui.ItemClickListener;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.GoodsManageContract;
import com.selvavia.jxc.di.DeliveryComponentBuilder;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsInputBean;
import com.selvavia.jxc.mvp.presenter.DeliveryEditPresenter;
import com.selvavia.jxc.mvp.ui.adapter.GoodsRequestAdapter0;
import com.selvavia.jxc.mvp.ui.adapter.GoodsRequestAdapter1;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import timber.log.Timber;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 调拨商品信息编辑
 * <p>
 * 列表部分显示已添加的商品
 * 当提交搜索关键词则启动查询操作
 */
public class DeliveryEditActivity extends BaseActivity<DeliveryEditPresenter> implements GoodsManageContract.View2 {
    /**
     * These keys serve both the launch Intent and saved state.
     */
    public static final String TYPE_KEY = "EXTRA_TYPE";
    public static final String TITLE_KEY = "EXTRA_TITLE";
    public static final String DELIVERY_ID_KEY = "EXTRA_DELIVERYID";

    /**
     * Read in initData. Both values go into the submit request and are exposed through getType and
     * getDeliveryId.
     */
    private String type;
    private String deliveryId;

    @BindView(R.id.rvListSearch)
    RecyclerView rvListSearch;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    @Inject
    AuthStore dataManager;

    // adapter
    private GoodsRequestAdapter0 searchAdapter;
    /**
     * Both adapters are created in setupRecyclerViews; showGoods does nothing while listAdapter is
     * still null.
     */
    private GoodsRequestAdapter1 listAdapter;

    @BindView(R.id.sv_toolbar_search)
    SearchView mSearchView;

    /// 搜索关键词
    private String searchKeyword;

    /**
     * Uses mSearchView and both RecyclerViews, so the views must already be bound when initData
     * calls this.
     */
    private void setupRecyclerViews() {
        listAdapter = new GoodsRequestAdapter1();

        LinearLayoutManager ll = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(rvList, ll);
        rvList.setAdapter(listAdapter);
        // Shows a placeholder while no goods have been selected.
        listAdapter.setEmptyView(R.layout.include_common_empty_requestgoods, rvList);
        listAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        searchAdapter = new GoodsRequestAdapter0();

        LinearLayoutManager ll2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(rvListSearch, ll2);
        rvListSearch.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a result switches the screen back to the selected list.
                Timber.i("点击了一条："+position);
                rvList.setVisibility(View.VISIBLE);
                rvListSearch.setVisibility(View.GONE);

                // 将选择的商品添加到当前列表
                GoodsOutputBean goods = (GoodsOutputBean)adapter.getData().get(position);
                // A null row adds nothing; the selected list is just refreshed.
                if (goods == null) {
                    listAdapter.notifyDataSetChanged();
                    return;
                }
                else if (StringUtils.isEmpty(goods.getCt())) {
                    // Goods without a count default to "1".
                    goods.setCt("1");
                }

                // containsGoods decides what counts as a duplicate; for a duplicate, the existing
                // entry and its count are left as they are.
                if (!listAdapter.containsGoods(goods)) {
                    listAdapter.addData(goods);
                }
                else {
                    Timber.i("无需重复添加");
                }

                listAdapter.notifyDataSetChanged();
            }
        });

        // 事件监听
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Timber.i("TextSubmit : "+query);
                rvList.scrollToPosition(0);
                // The keyword is stored in a field because refreshSearchResults reads it there.
                searchKeyword = query;
                refreshSearchResults();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Timber.i("TextChange : "+newText);
                // Only an empty text changes the view, returning to the selected list. Typing
                // alone does not search; only submit does.
                if (StringUtils.isEmpty(newText)) {
                    rvList.setAdapter(listAdapter);
                    rvList.setVisibility(View.VISIBLE);
                    rvListSearch.setVisibility(View.GONE);
                    listAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }


    /**
     * 查询商品
     */
    private void refreshSearchResults() {
        // 如果搜索名为空，显示列表
        if (StringUtils.isEmpty(searchKeyword)) {
            rvList.setVisibility(View.VISIBLE);
            rvListSearch.setVisibility(View.GONE);
            listAdapter.notifyDataSetChanged();
            return;
        }

        // The presenter returns the matches directly from this call.
        List<GoodsOutputBean> goods = mPresenter.searchGoods(searchKeyword);
        // 无查询结果，使用已选列表
        if (goods == null || goods.size() == 0) {
            rvList.setVisibility(View.VISIBLE);
            rvListSearch.setVisibility(View.GONE);
            listAdapter.notifyDataSetChanged();
            return;
        }

        rvList.setVisibility(View.GONE);
        rvListSearch.setVisibility(View.VISIBLE);

        // Results replace the search adapter's data each time; they are not merged.
        searchAdapter.setNewData(goods);
        if (searchAdapter.getItemCount() == 0) {
            searchAdapter.setEmptyView(R.layout.include_common_empty, rvList);
        }

        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSubmitSuccess() {
        // 产生重新加载WebPage消息
        EventBus.getDefault().post(new WebPageReloadEvent());
        // The event is posted before finishing, so subscribers can reload while this screen
        // closes.
        finish();
    }

    public String getType() {
        return this.type;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_delivery_edit; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        // An empty restored bundle counts as no saved state. If the Intent has no extras either,
        // the screen reports an error and closes.
        if (savedInstanceState != null && savedInstanceState.size() <= 0) {
            savedInstanceState = null;
        }
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState == null) {
            CommonUtils.showToast(this, "数据错误");
            finish();
            return;
        }
        this.type = savedInstanceState.getString(DeliveryEditActivity.TYPE_KEY);
        // The delivery id defaults to null when absent; createIntent may also pass null.
        this.deliveryId = savedInstanceState.getString(DeliveryEditActivity.DELIVERY_ID_KEY, null);

        setTitle(savedInstanceState.getString(TITLE_KEY));

        this.mSearchView.setQueryHint("输入后进行搜索");
        // If setup throws, a message is shown and listAdapter may stay null, in which case
        // showGoods ignores data.
        try {
            setupRecyclerViews();
        }
        catch (Exception ex) {
            showMessage("应用程序错误：未配置模板");
            return;
        }
    }


    public String getDeliveryId() {
        return this.deliveryId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Type and delivery id are saved under the same keys that initData reads back.
        outState.putString(DeliveryEditActivity.TYPE_KEY, type);
        outState.putString(DeliveryEditActivity.DELIVERY_ID_KEY, deliveryId);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity's presenter and its @Inject fields through the delivery component.
        DeliveryComponentBuilder.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here rather than reaching the toast.
        Preconditions.checkNotNull(message);
        CommonUtils.showToast(this, message);
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked(View view) {
        // 完成
        rvList.setVisibility(View.VISIBLE);
        rvListSearch.setVisibility(View.GONE);
        listAdapter.notifyDataSetChanged();

        SubmitGoodsInputBean request = new SubmitGoodsInputBean();
        request.setType(this.type);
        request.setObjid(this.deliveryId);
        // collectCounts supplies the submitted entries; a null or empty result only shows a toast
        // and sends nothing.
        request.setList(listAdapter.collectCounts());

        if (request.getList() == null || request.getList().size() == 0) {
            CommonUtils.showToast(this, "未选择");
            return;
        }

        // post到服务器
        mPresenter.submitGoods(request);
    }

    @Override
    public void showGoods(List<GoodsOutputBean> goodsList) {
        if (this.listAdapter == null) {
            return;
        }

        rvList.setVisibility(View.VISIBLE);
        rvListSearch.setVisibility(View.GONE);
        // initCounts runs after setNewData, so the counts are built for the new rows.
        listAdapter.setNewData(goodsList);
        listAdapter.initCounts();
        if (listAdapter.getItemCount() == 0) {
            listAdapter.setEmptyView(R.layout.include_common_empty, rvList);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The type, title and delivery id are stored under the keys that initData reads.
     */
    public static Intent createIntent(final Context context, String type, String title, final String deliveryId) {
        Intent intent = new Intent(context, DeliveryEditActivity.class);
        intent.putExtra(DeliveryEditActivity.TYPE_KEY, type);
        intent.putExtra(DeliveryEditActivity.TITLE_KEY, title);
        intent.putExtra(DeliveryEditActivity.DELIVERY_ID_KEY, deliveryId);

        return intent;
    }

    @Override
    public Activity currentActivity() {
        return this;
    }


}
