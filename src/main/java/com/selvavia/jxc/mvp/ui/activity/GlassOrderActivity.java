/*
 * Shows a pull-to-refresh list of orders that GlassOrderPresenter loads page by page. Pulling down
 * asks for the first page and pulling up asks for the page after the rows already shown. The
 * presenter answers through showGlassOrders, which replaces or appends rows by its refresh flag,
 * and through showLoading and hideLoading for the indicators. The adapter only exists once
 * initData has run, so the callbacks that touch it depend on that order.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.GlassOrderContract;
import com.selvavia.jxc.di.DaggerGlassOrderComponent;
import com.selvavia.jxc.mvp.model.entity.GlassOrderItemOutputBean;
import com.selvavia.jxc.mvp.presenter.GlassOrderPresenter;
import com.selvavia.jxc.mvp.ui.adapter.GlassOrderAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * 玻璃险订单列表
 */
public class GlassOrderActivity extends BaseActivity<GlassOrderPresenter> implements GlassOrderContract.View2 {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.erlContainer)
    EasyRefreshLayout erlContent;

    private GlassOrderAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component built with this activity as its view fills the @Inject fields, the
        // presenter among them, before initView and initData run.
        DaggerGlassOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_glass_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        setTitle("订单");

        adapter = new GlassOrderAdapter();
        ArmsUtils.configRecyclerView(rvList, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);

        erlContent.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            // Example: with 20 orders shown the presenter is asked for (false, 20), so rows from
            // 20 onward are appended below the current ones.
            @Override
            public void onLoadMore() {
                // 已显示的条数作为下一页的起点
                mPresenter.loadOrders(false, adapter.getData().size());
            }

            @Override
            public void onRefreshing() {
                // A refresh always starts again at offset 0, and its rows replace the whole list
                // in showGlassOrders.
                mPresenter.loadOrders(true, 0);
            }
        });
    }

    @Override
    public void showLoading() {
        erlContent.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Either indicator may be active, so each is ended only when running; both checks always
        // run, one does not exclude the other.
        if (erlContent.isRefreshing()) {
            erlContent.refreshComplete();
        }
        if (erlContent.isLoading()) {
            erlContent.loadMoreComplete();
        }
    }

    @Override
    public void showGlassOrders(List<GlassOrderItemOutputBean> orders, boolean refresh) {
        // true replaces the rows and ends the pull-down indicator; false appends and ends the
        // pull-up indicator, so an empty extra page leaves the rows as they were.
        if (refresh) {
            erlContent.refreshComplete();
            adapter.setNewData(orders);
        } else {
            erlContent.loadMoreComplete();
            adapter.addData(orders);
        }
        // The empty layout is set only when no rows are left, for example after a refresh that
        // returned an empty list.
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyView(R.layout.include_common_empty, rvList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception instead of reaching the toast.
        Preconditions.checkNotNull(message);
        CommonUtils.showToast(this, message);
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

    @Override
    public Activity currentActivity() {
        return this;
    }
}
