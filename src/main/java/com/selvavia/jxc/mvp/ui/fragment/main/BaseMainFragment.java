/*
 * Base for the main screen's fragments. Queries go to the host activity as a DataProvider and
 * their results come back elsewhere, so subclasses pair loadData with their own result handling.
 * Login values come from MainActivity's AuthStore, and scheduleRefresh runs the overridable
 * refresh on the UI thread after a delay.
 */
package com.selvavia.jxc.mvp.ui.fragment.main;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.mvp.contract.main.DataProvider;
import com.selvavia.jxc.mvp.model.entity.jxc.MsgOutputBean;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;

import timber.log.Timber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseMainFragment extends Fragment {
    /**
     * One handler on the main looper, shared by every instance, so posted refreshes always run on
     * the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /*数据是否已加载完毕*/
    private boolean refreshing = false;

    /**
     * If the host is not a DataProvider, or getActivity is null because the fragment is detached,
     * the request is only logged and dropped.
     */
    protected void loadData(String key, Map<String, Object> params, boolean onlyLocal) {
        FragmentActivity activity = getActivity();
        if (activity instanceof DataProvider) {
            Timber.i("BaseMainFragment activity is DataProvider");
            ((DataProvider) activity).queryData(key, params, onlyLocal);
        } else {
            Timber.i("BaseMainFragment activity is not DataProvider");
        }
    }

    protected AuthStore getUserSession() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            return ((MainActivity) activity).getAuthStore();
        }
        return null;
    }

    /**
     * Returns the store's des key, or null when no store is reachable or no one is logged in.
     */
    protected String getToken() {
        AuthStore authStore = getUserSession();
        return authStore != null && authStore.hasLogin() ? authStore.getDesKey() : null;
    }

    protected MainActivity getMainActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            return (MainActivity) activity;
        }
        return null;
    }

    /**
     * Returns the store's token under the same conditions as getToken, otherwise null.
     */
    protected String getAccountId() {
        AuthStore authStore = getUserSession();
        return authStore != null && authStore.hasLogin() ? authStore.getToken() : null;
    }

    protected boolean isLoggedIn() {
        AuthStore authStore = getUserSession();
        return authStore != null && authStore.hasLogin();
    }


    protected boolean isRefreshing() {
        return refreshing;
    }

    protected void loadIndexData() {
        loadData("IndexFragment.newdata", null, false);
    }

    protected void refresh() {
        Timber.i("Begin Refresh:%s", getClass().getSimpleName());
    }

    /**
     * Keeps only entries for the given page that have a positive count, keyed by sign, and a later
     * duplicate sign overwrites an earlier one. For page 2, entries (2,"a",3), (1,"b",5) and
     * (2,"c",0) give {"a"=3}. A null list returns null.
     */
    protected Map<String, Integer> buildUnreadCounts(List<MsgOutputBean> list, int page) {
        if (list == null) {
            return null;
        }
        Map<String, Integer> map = new HashMap<>();
        for (MsgOutputBean bean : list) {
            if (bean.getPage() == page && bean.getCt() > 0) {
                map.put(bean.getSign(), bean.getCt());
            }
        }
        return map;
    }

    /**
     * Calls refresh 500 ms later and logs any exception it throws.
     */
    public void scheduleRefresh() {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    refresh();
                } catch (Exception e) {
                    Timber.e(e, "刷新时发生错误");
                }
            }
        }, 500L);
    }

    protected void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
