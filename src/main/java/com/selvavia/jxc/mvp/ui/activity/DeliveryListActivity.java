/*
 * Shows a searchable, pull-to-refresh list of delivery orders of one type, and opens an article
 * screen when a row is tapped. The type comes from the launch intent or saved state. Every load
 * builds a DeliveryInputBean from the current type and keyword and hands it to the presenter with
 * a refresh flag and an offset. The presenter answers through showDeliveries, which replaces the
 * rows on refresh and appends them otherwise. The keyword field is shared by search, refresh and
 * load-more, so paging keeps the last submitted filter until the search box is cleared.
 * setupViews, called from initData after type is read, registers every listener that can trigger a
 * load.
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

import com.ajguan.library.EasyRefreshLayout;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.ui.ArticleIntentFactory;
import com.selvavia.jxc.app.ui.ItemClickListener;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.DeliveryContract;
import com.selvavia.jxc.di.DaggerDeliveryListComponent;
import com.selvavia.jxc.mvp.model.entity.ArticleOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.DeliveryInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.DeliveryOutputBean;
import com.selvavia.jxc.mvp.presenter.DeliveryListPresenter;
import com.selvavia.jxc.mvp.ui.adapter.DeliveryListAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 送货单列表
 */
public class DeliveryListActivity extends BaseActivity<DeliveryListPresenter> implements DeliveryContract.View2 {
    /**
     * Intent and saved-state key for the delivery type; onSaveInstanceState writes the same key
     * back.
     */
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    /**
     * Intent key for the screen title, read in initData.
     */
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.erlContainer)
    EasyRefreshLayout erlContent;
    @BindView(R.id.sv_toolbar_search)
    SearchView mSearchView;//搜索视图

    private DeliveryListAdapter adapter;

    @Inject
    AuthStore dataSource;
    /**
     * Delivery type sent with every load; set once in initData.
     */
    private String type;
    /**
     * Last submitted search text, where null means no filter; refresh and load-more reuse it.
     */
    private String keyword;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds the launch intent; initData reads both extras back with the same keys, and a missing
     * extras bundle makes the screen finish.
     */
    public static Intent createIntent(Context context, String title, String type) {
        Intent intent = new Intent(context, DeliveryListActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_delivery_list;
    }

    /**
     * Called once from initData, which catches any exception thrown here and shows a toast instead
     * of crashing.
     */
    private void setupViews() {
        adapter = new DeliveryListAdapter();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(rvList, (LinearLayoutManager) layoutManager);
        rvList.setAdapter(adapter);


        // Tapping a row opens its article, passing the session token from AuthStore; the factory
        // may return null, and then nothing starts.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeliveryOutputBean bean = (DeliveryOutputBean) adapter.getData().get(position);
                ArticleOutputBean article = bean.getArticle();
                Intent intent = ArticleIntentFactory.createArticleIntent(DeliveryListActivity.this, article, dataSource.getToken());
                if (intent != null) {
                    ArmsUtils.startActivity(intent);
                }
            }
        });

        erlContent.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The offset is the number of rows already shown, so 40 loaded rows ask for items
                // from 40 on; false tells showDeliveries to append.
                DeliveryInputBean input = new DeliveryInputBean();
                input.setType(type);
                input.setKeyword(keyword);
                mPresenter.loadDeliveries(input, false, adapter.getData().size());
            }

            @Override
            public void onRefreshing() {
                // Refresh always restarts at offset 0 and replaces the list.
                DeliveryInputBean input = new DeliveryInputBean();
                input.setType(type);
                input.setKeyword(keyword);
                mPresenter.loadDeliveries(input, true, 0);
            }
        });


        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Timber.i("TextSubmit : " + query);
                // Jumps back to the top because the submitted search replaces the whole list.
                rvList.scrollToPosition(0);
                keyword = query;
                DeliveryInputBean input = new DeliveryInputBean();
                input.setType(type);
                input.setKeyword(keyword);
                mPresenter.loadDeliveries(input, true, 0);

                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Timber.i("TextChange : " + newText);

                // Only clearing the box reloads here: typed text is applied on submit, while an
                // emptied box drops the filter and reloads the unfiltered list from offset 0.
                if (StringUtils.isEmpty(newText)) {
                    keyword = null;
                    DeliveryInputBean input = new DeliveryInputBean();
                    input.setType(type);
                    input.setKeyword(keyword);
                    mPresenter.loadDeliveries(input, true, 0);
                }
                return false;
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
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

    /**
     * Uses the pull-to-refresh spinner as the loading indicator.
     */
    @Override
    public void showLoading() {
        erlContent.setRefreshing(true);
    }

    /**
     * Ends whichever gesture is active; the checks keep an idle layout from being told to
     * complete.
     */
    @Override
    public void hideLoading() {
        if (erlContent.isRefreshing()) {
            erlContent.refreshComplete();
        }
        if (erlContent.isLoading()) {
            erlContent.loadMoreComplete();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        // An empty saved bundle counts as none, so the launch extras are used instead; after
        // recreation the bundle from onSaveInstanceState wins.
        if (savedInstanceState == null || savedInstanceState.size() <= 0) {
            savedInstanceState = null;
        }

        if (null == savedInstanceState) {
            savedInstanceState = getIntent().getExtras();
        }

        // Without either source there is no type to query, so the screen closes with an error
        // toast.
        if (null == savedInstanceState) {
            CommonUtils.showToast(this, "数据错误");
            finish();
            return;
        }

        type = savedInstanceState.getString(EXTRA_TYPE);

        String title = savedInstanceState.getString(EXTRA_TITLE);
        setTitle(title);

        mSearchView.setQueryHint("输入机构名称进行搜索");

        // A failure while wiring views is reported as a toast instead of crashing the screen.
        try {
            setupViews();
        } catch (Exception ex) {
            showMessage("应用程序错误：未配置模板");
        }
    }

    /**
     * Saves type, so that a recreated screen queries the same type.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_TYPE, type);
    }

    /**
     * Called by the presenter with one page of results. When refresh is true the rows are
     * replaced; when it is false they are appended. Each branch ends the matching refresh or
     * load-more gesture.
     */
    @Override
    public void showDeliveries(List<DeliveryOutputBean> beans, boolean refresh) {
        // adapter is null when initData returned early or setupViews failed before creating it.
        if (null == adapter) {
            return;
        }

        if (refresh) {
            erlContent.refreshComplete();
            adapter.setNewData(beans);
        } else {
            erlContent.loadMoreComplete();
            adapter.addData(beans);
        }

        // The empty placeholder is attached only when no rows remain after this page.
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyView(R.layout.include_common_empty, rvList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDeliveryListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
