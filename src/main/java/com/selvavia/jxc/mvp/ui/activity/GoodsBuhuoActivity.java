/*
 * Shows goods waiting for restock as a pull-to-refresh list grouped by group, with
 * GoodsBuhuoPresenter supplying the groups. showCategoricalGoods flattens each group into one
 * header row followed by its goods rows. Tapping a header opens GoodsRequestActivity for that
 * group. The screen title travels in the EXTRA_TITLE extra that newIntent sets; initData and the
 * click handler both read it back.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.ui.ItemClickListener;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.CategoricalGoodsContract;
import com.selvavia.jxc.di.DaggerGoodsBuhuoComponent;
import com.selvavia.jxc.mvp.model.entity.CategoricalGoods;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SectionGoods;
import com.selvavia.jxc.mvp.presenter.GoodsBuhuoPresenter;
import com.selvavia.jxc.mvp.ui.adapter.GoodsBuhuoAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 补货：待补货的货品按申请机构分组显示
 */
public class GoodsBuhuoActivity extends BaseActivity<GoodsBuhuoPresenter> implements CategoricalGoodsContract.View2 {
    /**
     * Read back twice: once for the screen title and again when a group's request screen is
     * opened.
     */
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    @Inject
    AuthStore sessionManager;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.erlContainer)
    EasyRefreshLayout erlContent;

    private GoodsBuhuoAdapter adapter;

    /**
     * Starting the screen through this method ensures EXTRA_TITLE is present; without it
     * getStringExtra returns null and both readers get null.
     */
    public static Intent newIntent(Context context, String title) {
        Intent intent = new Intent(context, GoodsBuhuoActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsBuhuoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_buhuo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));

        adapter = new GoodsBuhuoAdapter();
        ArmsUtils.configRecyclerView(rvList, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        //点击门店的"去补货》"打开该门店的要货单
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter shadows the field; it is the clicked adapter, whose rows
                // are the SectionGoods built in showCategoricalGoods.
                SectionGoods item = (SectionGoods) adapter.getData().get(position);
                // Only header rows react; a click on a goods row does nothing. The header's group
                // id and text are passed on together with the fixed "36" and this screen's title.
                if (item.isHeader) {
                    ArmsUtils.startActivity(GoodsRequestActivity.newIntent(GoodsBuhuoActivity.this, "36",
                            getIntent().getStringExtra(EXTRA_TITLE), item.getGroupId(), item.header));
                }
            }
        });

        //下拉刷新；补货列表不分页
        erlContent.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            // The list is not paged, so a pull-up has nothing to fetch and its indicator is ended
            // at once instead of being left spinning.
            @Override
            public void onLoadMore() {
                erlContent.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                // Each refresh reloads the whole list, and showCategoricalGoods then replaces all
                // rows.
                mPresenter.loadBuhuoGoods();
            }
        });
    }

    /**
     * Each group becomes a header row (the dept and its tip) followed by its goods rows.
     */
    @Override
    public void showCategoricalGoods(List<CategoricalGoods> categorialGoods) {
        // Example: group A with 2 goods and group B with none give 4 rows: header A, its 2 goods,
        // then header B. A group with an empty list still gets its header row.
        List<SectionGoods> rows = new ArrayList<>();
        for (CategoricalGoods group : categorialGoods) {
            rows.add(new SectionGoods(true, group.getGroupId(), group.getName(), group.getShowTips(), group.getTips()));
            for (GoodsOutputBean goods : group.getList()) {
                rows.add(new SectionGoods(goods));
            }
        }
        // setNewData replaces the previous rows, so the list never mixes rows from two loads.
        adapter.setNewData(rows);
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyView(R.layout.include_common_empty, rvList);
        }
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        erlContent.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Only the refresh indicator needs ending here, because onLoadMore ends the pull-up one
        // itself.
        if (erlContent.isRefreshing()) {
            erlContent.refreshComplete();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception instead of reaching the toast.
        Preconditions.checkNotNull(message);
        CommonUtils.showToast(this, message);
    }
}
