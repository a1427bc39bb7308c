/*
 * Builds a list of goods with counts and submits it as a request. The user searches through the
 * presenter's filterGoods and taps results, and the picked goods with their counts are collected
 * in listAdapter. Two RecyclerViews share one screen: rvList shows the picked goods and
 * rvListSearch shows search results, and every switch sets one VISIBLE and the other GONE. The
 * presenter calls back showEditDetails, showEditGoods or showEditError. On confirm, some type
 * values first open DeliveryAddressActivity, and its result fills deptId and the recipient before
 * submitRequest runs; other types submit at once.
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
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.event.DataResultEvent;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.ui.ItemClickListener;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.GoodsEditContract;
import com.selvavia.jxc.di.GoodsRequestComponentImpl;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SubmitGoodsInputBean;
import com.selvavia.jxc.mvp.presenter.GoodsRequestPresenter;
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
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GoodsRequestActivity
        extends BaseActivity<GoodsRequestPresenter>
        implements GoodsEditContract.View2 {

    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_DEPTID = "EXTRA_DEPTID";
    public static final String EXTRA_DEPTNAME = "EXTRA_DEPTNAME";
    /**
     * Comma-separated goods ids, read in initData and kept across recreation; showEditGoods adds
     * the goods whose id is in this list.
     */
    public static final String EXTRA_INITGOODS = "EXTRA_INITGOODS";

    @Inject AuthStore helper;

    /**
     * Holds the picked goods and their counts; created in setupLists, so it is null until that
     * runs, and collectCounts builds the list that is submitted.
     */
    private GoodsRequestAdapter1 listAdapter;

    /**
     * Holds the current search results; tapping one copies it into listAdapter through
     * addGoodsItem.
     */
    private GoodsRequestAdapter0 searchAdapter;

    @BindView(R.id.sv_toolbar_search)
    SearchView mSearchView;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.rvListSearch)
    RecyclerView rvListSearch;

    private String type;

    private String deptId;

    private String deptName;

    /**
     * Set only from the DeliveryAddressActivity result, so types that submit directly send a null
     * recipient.
     */
    private String recPersonId;

    private String recPersonName;

    /**
     * Last submitted query; text changes alone do not update it.
     */
    private String searchText;

    /**
     * Department of the last good added when type is "37"; it narrows filterGoods and is passed to
     * DeliveryAddressActivity.
     */
    private String selectedDeptId = null;

    private String initGoodsIds = null;

    /**
     * The launch deptId when it is not blank; it keeps that value after onActivityResult
     * overwrites deptId.
     */
    private String initDeptId = null;

    /**
     * A blank deptId or deptName is left out, so initData reads null for it; a null deptId opens
     * the search field expanded.
     */
    public static Intent newIntent(Context packageContext, String type, String title, String deptId, String deptName) {
        Intent intent = new Intent(packageContext, GoodsRequestActivity.class);
        intent.putExtra(GoodsRequestActivity.EXTRA_TYPE, type);
        intent.putExtra(GoodsRequestActivity.EXTRA_TITLE, title);
        if (!StringUtils.isTrimEmpty(deptId)) {
            intent.putExtra(GoodsRequestActivity.EXTRA_DEPTID, deptId);
        }
        if (!StringUtils.isTrimEmpty(deptName)) {
            intent.putExtra(GoodsRequestActivity.EXTRA_DEPTNAME, deptName);
        }
        return intent;
    }

    public String getType() {
        return type;
    }

    public String getDeptId() {
        return deptId;
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component from the app component with this view and fills the
        // @Inject fields.
        GoodsRequestComponentImpl
                .create()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_request;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        // An empty restored bundle counts as none, so a first start reads the launch Intent
        // extras, while a state saved by onSaveInstanceState takes priority.
        if (bundle == null || bundle.size() <= 0) {
            bundle = null;
        }
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        // Without any extras there is no type to work with, so the screen shows a toast and
        // closes.
        if (bundle == null) {
            CommonUtils.showToast(this, "数据错误");
            finish();
            return;
        }
        type = bundle.getString(EXTRA_TYPE);
        deptId = bundle.getString(EXTRA_DEPTID, null);
        deptName = bundle.getString(EXTRA_DEPTNAME, null);
        initGoodsIds = bundle.getString(EXTRA_INITGOODS, null);
        setTitle(bundle.getString(EXTRA_TITLE));

        // 没有 deptId 的时候直接开启搜索
        mSearchView.setQueryHint("输入货品名称进行搜索");
        // With no department the search field starts expanded, so the user can type a query at
        // once.
        if (deptId == null) {
            mSearchView.setIconified(false);
        }

        if (!StringUtils.isTrimEmpty(deptId)) {
            initDeptId = deptId;
        }

        // If setupLists fails, the screen stays open with a message and listAdapter may remain
        // null, which showEditDetails checks.
        try {
            setupLists();
        } catch (Exception e) {
            showMessage("应用程序错误：未配置模板");
        }
    }

    /**
     * Replaces the picked list with data from the presenter, lets the adapter set up its counts,
     * and shows the common empty layout when nothing came back.
     */
    @Override
    public void showEditDetails(List<GoodsOutputBean> data) {

        if (listAdapter == null) {
            return;
        }

        rvList.setVisibility(View.VISIBLE);
        rvListSearch.setVisibility(View.GONE);

        listAdapter.setNewData(data);
        listAdapter.initCounts();
        if (listAdapter.getItemCount() == 0) {
            listAdapter.setEmptyView(R.layout.include_common_empty, rvList);
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the screen and posts the message in an event whose tag ends with type, so only a
     * listener for this type's tag receives it.
     */
    @Override public void showEditError(String message) {
        finish();

        EventBus.getDefault().post(
                new DataResultEvent("DataResultEvent" + type, message));
    }

    /**
     * Adds each loaded good whose id matches an entry of initGoodsIds exactly. For example, "3,7"
     * against goods 3, 5 and 7 adds 3 and 7, but "3, 7" would try " 7", which matches none of
     * them.
     */
    @Override public void showEditGoods(List<GoodsOutputBean> goods) {
        if (StringUtils.isTrimEmpty(initGoodsIds)) {
            return;
        }

        String[] gids = initGoodsIds.split(",");
        if (gids == null || gids.length == 0) {
            return;
        }

        for (GoodsOutputBean good : goods) {
            boolean isInit = false;
            for (String id : gids) {
                if (id.equals(good.getId())) {
                    isInit = true;
                }
            }
            if (isInit) {
                addGoodsItem(good);
            }
        }
    }

    /**
     * Sends the current counts with deptId as objid, plus recipient and type, to the presenter;
     * onViewClicked calls it directly, or onActivityResult calls it after the address step.
     */
    private void submitRequest() {
        List<Map<String, Object>> goodslist = listAdapter.collectCounts();

        SubmitGoodsInputBean submits = new SubmitGoodsInputBean();
        submits.setObjid(deptId);
        submits.setRecpersonid(recPersonId);
        submits.setType(type);
        submits.setList(goodslist);
        mPresenter.submitGoods(submits);
    }

    private void setupLists() {
        listAdapter = new GoodsRequestAdapter1();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        ArmsUtils.configRecyclerView(rvList, layoutManager2);
        rvList.setAdapter(listAdapter);
        // This empty layout applies before any data arrives; showEditDetails switches to the
        // common empty layout when the presenter sends an empty list.
        listAdapter.setEmptyView(R.layout.include_common_empty_requestgoods, rvList);
        listAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        searchAdapter = new GoodsRequestAdapter0();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        ArmsUtils.configRecyclerView(rvListSearch, layoutManager);
        rvListSearch.setAdapter(searchAdapter);
        // A tap on a result returns to the picked list and adds that good; a null entry only
        // refreshes the list.
        searchAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Timber.d("点击了一条：" + position);
                rvList.setVisibility(View.VISIBLE);
                rvListSearch.setVisibility(View.GONE);

                GoodsOutputBean good = (GoodsOutputBean) adapter.getData().get(position);
                if (good == null) {
                    listAdapter.notifyDataSetChanged();
                    return;
                }

                addGoodsItem(good);
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Only a submit runs a search; rvList is scrolled back to its top first.
            @Override public boolean onQueryTextSubmit(String query) {
                Timber.d("TextSubmit : " + query);
                rvList.scrollToPosition(0);
                searchText = query;
                refreshSearchResults();
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override public boolean onQueryTextChange(String newText) {
                Timber.d("TextChange : " + newText);
                // Clearing the query brings back the picked list with the adapter reattached;
                // other text changes do nothing until submit.
                if (StringUtils.isTrimEmpty(newText)) {
                    rvList.setAdapter(listAdapter);
                    rvList.setVisibility(View.VISIBLE);
                    rvListSearch.setVisibility(View.GONE);
                    listAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Code 100 matches the request made in onViewClicked; the address screen's extras replace
        // the department and set the recipient before submitting.
        if (requestCode == 100 && resultCode == android.app.Activity.RESULT_OK) {
            deptId = data.getStringExtra("deptid");
            deptName = data.getStringExtra("deptname");
            recPersonId = data.getStringExtra("personid");
            recPersonName = data.getStringExtra("personname");
            submitRequest();
        }
    }

    /**
     * Saves the title and type, and the values that are not null, so that a recreated screen
     * reads them back; the others fall back to null.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(EXTRA_TITLE, getTitle());
        outState.putString(EXTRA_TYPE, type);
        if (deptId != null) {
            outState.putString(EXTRA_DEPTID, deptId);
        }
        if (deptName != null) {
            outState.putString(EXTRA_DEPTNAME, deptName);
        }
        if (initGoodsIds != null) {
            outState.putString(EXTRA_INITGOODS, initGoodsIds);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message instead of showing an empty toast.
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
     * A blank query shows the picked list; a non-empty result set shows the search list; a null or
     * empty result keeps the picked list and shows a toast.
     */
    private void refreshSearchResults() {
        if (StringUtils.isTrimEmpty(searchText)) {
            rvList.setVisibility(View.VISIBLE);
            rvListSearch.setVisibility(View.GONE);
            listAdapter.notifyDataSetChanged();
            return;
        }
        List<GoodsOutputBean> searchResults = mPresenter.filterGoods(searchText, selectedDeptId);
        if (searchResults != null && searchResults.size() != 0) {

            rvList.setVisibility(View.GONE);
            rvListSearch.setVisibility(View.VISIBLE);

            searchAdapter.setNewData(searchResults);
            if (searchAdapter.getItemCount() == 0) {
                searchAdapter.setEmptyView(R.layout.include_common_empty, rvList);
            }
            searchAdapter.notifyDataSetChanged();

        } else {
            rvList.setVisibility(View.VISIBLE);
            rvListSearch.setVisibility(View.GONE);

            listAdapter.notifyDataSetChanged();
            CommonUtils.showToast(this, "没有搜索到商品");
        }
    }

    /**
     * For type "37", records the good's department for later searches. A blank count becomes "1",
     * so a good with ct "" is added with count 1. A good that listAdapter already contains is not
     * added twice.
     */
    private void addGoodsItem(GoodsOutputBean good) {
        if ("37".equals(type)) {
            selectedDeptId = good.getDeptid();
        }
        if (StringUtils.isTrimEmpty(good.getCt())) {
            good.setCt("1");
        }
        if (!listAdapter.containsGoods(good)) {
            listAdapter.addData(good);
        } else {
            Timber.d("无需重复添加");
        }
        listAdapter.notifyDataSetChanged();
    }

    @OnClick({
            R.id.btnConfirm
    })
    public void onViewClicked(View view) {
        // Returns to the picked list first, so confirming from the search view still shows what
        // gets submitted.
        rvList.setVisibility(View.VISIBLE);
        rvListSearch.setVisibility(View.GONE);
        listAdapter.notifyDataSetChanged();

        List<Map<String, Object>> goodslist = listAdapter.collectCounts();

        // An empty selection stops with a toast and submits nothing.
        if (goodslist == null || goodslist.size() == 0) {
            CommonUtils.showToast(this, "未选择");
            return;
        }

        // These three type values go through DeliveryAddressActivity with request code 100, whose
        // result onActivityResult handles; every other type submits directly.
        if ("36".equals(type) || "37".equals(type) || "40".equals(type)) {
            startActivityForResult(DeliveryAddressActivity.createIntent(
                    this,
                    type, deptId, deptName, recPersonId, recPersonName, initDeptId, selectedDeptId), 100);
        } else {
            submitRequest();
        }
    }

}
