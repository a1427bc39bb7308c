/*
 * Lists the goods of one delivery order and submits the return quantities entered for it. type,
 * title and the delivery id come from the launch intent or saved state. The presenter fills the
 * list through showGoodsList. The confirm button collects per-row counts from GoodsReturnAdapter
 * into a SubmitGoodsInputBean for the presenter. Once the presenter calls showEmpty, the screen
 * posts a WebPageReloadEvent on the default EventBus and closes.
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
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.event.WebPageReloadEvent;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.ui.ItemClickListener;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.GoodsListContract;
import com.selvavia.jxc.di.DaggerDeliveryReturnComponent;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsInputBean;
import com.selvavia.jxc.mvp.presenter.DeliveryReturnPresenter;
import com.selvavia.jxc.mvp.ui.adapter.GoodsReturnAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 送货单退货
 */
public class DeliveryReturnActivity extends BaseActivity<DeliveryReturnPresenter> implements GoodsListContract.View2 {
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    /**
     * Key for the delivery id; the id is sent as objid in the return request and kept across
     * recreation.
     */
    public static final String EXTRA_DELIVERYID = "EXTRA_DELIVERYID";

    @Inject
    AuthStore dataSource;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private GoodsReturnAdapter adapter;
    private String type;
    /**
     * Id of the delivery being returned; null when the extra is absent.
     */
    private String deliveryId;

    public String getType() {
        return type;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    /**
     * The argument order is type, title, id, unlike DeliveryListActivity.createIntent, which takes
     * title before type.
     */
    public static Intent createIntent(Context context, String type, String title, String id) {
        Intent intent = new Intent(context, DeliveryReturnActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DELIVERYID, id);
        return intent;
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_delivery_return;
    }

    /**
     * The placeholder is attached before any data arrives, so the list shows it until the
     * presenter delivers rows.
     */
    private void setupViews() {
        adapter = new GoodsReturnAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(rvList, (LinearLayoutManager) layoutManager);
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.include_common_empty, rvList);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
     * Reads type, delivery id and title before setupViews; a failure while wiring views is shown
     * as a toast.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        // An empty saved bundle counts as none, and then the launch extras are used; if those are
        // missing too, the screen closes with an error toast.
        if (savedInstanceState == null || savedInstanceState.size() <= 0) {
            savedInstanceState = null;
        }

        if (null == savedInstanceState) {
            savedInstanceState = getIntent().getExtras();
        }

        if (null == savedInstanceState) {
            CommonUtils.showToast(this, "数据错误");
            finish();
            return;
        }

        type = savedInstanceState.getString(EXTRA_TYPE);
        deliveryId = savedInstanceState.getString(EXTRA_DELIVERYID, null);

        String title = savedInstanceState.getString(EXTRA_TITLE);
        setTitle(title);

        try {
            setupViews();
        } catch (Exception ex) {
            showMessage("应用程序错误：未配置模板");
        }
    }

    /**
     * Keeps type and delivery id so a recreated screen submits for the same delivery.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_TYPE, type);
        outState.putString(EXTRA_DELIVERYID, deliveryId);
    }

    /**
     * Replaces all rows; initCounts runs after setNewData so the adapter prepares its counts for
     * the new rows.
     */
    @Override
    public void showGoodsList(List<GoodsOutputBean> beans) {
        if (null == adapter) {
            return;
        }

        adapter.setNewData(beans);
        adapter.initCounts();

        if (adapter.getItemCount() == 0) {
            adapter.setEmptyView(R.layout.include_common_empty, rvList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the return request from the type, the delivery id and the counts the adapter
     * collects; a null or empty collection shows a toast and sends nothing.
     */
    @OnClick(R.id.btnConfirm)
    public void onViewClicked(View view) {
        adapter.notifyDataSetChanged();

        SubmitGoodsInputBean input = new SubmitGoodsInputBean();
        input.setType(type);
        input.setObjid(deliveryId);
        input.setList(adapter.collectCounts());
        if (input.getList() == null || input.getList().size() == 0) {
            CommonUtils.showToast(DeliveryReturnActivity.this, "未选择退货的货品");
            return;
        }

        mPresenter.submitReturn(input);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDeliveryReturnComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public Activity currentActivity() {
        return this;
    }


    /**
     * Posts a WebPageReloadEvent to the default EventBus so its subscribers reload, then closes
     * this screen.
     */
    @Override
    public void showEmpty() {
        EventBus.getDefault().post(new WebPageReloadEvent());
        finish();
    }
}
