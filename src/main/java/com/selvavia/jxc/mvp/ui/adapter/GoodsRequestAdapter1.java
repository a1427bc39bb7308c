/*
 * Shows editable goods rows in which the user sets a whole-number quantity for each item and can
 * delete rows. Quantities live in the counts map, keyed by item id. convert seeds it, the minus
 * and plus buttons and a per-row text watcher update it, and collectCounts reads it back as id/ct
 * maps. Click handlers find their item through the id that convert stores as the tag of rlParent,
 * which is the parent view of each button.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.DeleteClickListener;
import com.selvavia.jxc.app.ui.ImageOptions;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsRequestAdapter1 extends BaseQuickAdapter<GoodsOutputBean, BaseViewHolder> {

    public GoodsRequestAdapter1() {
        super(R.layout.item_goods_request1, new ArrayList<GoodsOutputBean>());
    }


    public static final RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_placeholder_article)
            .transforms(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(3f)));

    /**
     * Quantity per item id. Deleting a row leaves its entry here, but collectCounts only reports
     * ids still present in mData.
     */
    private Map<String, Integer> counts = new HashMap<>();


    /**
     * Seeds each id from its ct, or 1 when ct is empty. It overwrites existing entries, so
     * calling it after edits discards them. Integer.parseInt throws NumberFormatException on
     * non-numeric ct.
     */
    public void initCounts() {
        // With no data, the map is left untouched.
        if (mData == null || mData.size() == 0) {
            return;
        }
        for (GoodsOutputBean item : mData) {
            if (StringUtils.isEmpty(item.getCt())) {
                this.counts.put(item.getId(), 1);
            }
            else {
                counts.put(item.getId(), Integer.parseInt(item.getCt()));
            }
        }
    }


    /**
     * Returns one map with "id" and "ct" per item in mData, in list order. ct comes from counts
     * and falls back to the item's ct, or 1, when the id has no entry. If counts is empty, the
     * result is empty even when mData has items. Example: items A with ct "3" and B with empty ct,
     * and counts {A=5}, give [{id=A, ct=5}, {id=B, ct=1}].
     */
    public List<Map<String, Object>> collectCounts() {
        List<Map<String, Object>> result = new ArrayList<>();
        if (counts.size() == 0) {
            return result;
        }
        for (GoodsOutputBean item : mData) {
            if (counts.containsKey(item.getId())) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", item.getId());
                map.put("ct", counts.get(item.getId()));
                result.add(map);
            }
            else {
                Map<String, Object> map = new HashMap<>();
                map.put("id", item.getId());
                if (StringUtils.isEmpty(item.getCt())) {
                    map.put("ct", 1);
                }
                else {
                    map.put("ct", Integer.parseInt(item.getCt()));
                }
                result.add(map);
            }
        }
        return result;
    }


    /**
     * Shared by every row's delete icon. It reads the item id from the tag of the icon's parent,
     * finds that item's index in mData and removes it through the adapter, which also updates the
     * list. An id not found in the data is ignored.
     */
    DeleteClickListener deleteListener = new DeleteClickListener() {
        @Override
        public void onViewClick(View view) {
            String parentTag = (String) ((ViewGroup) view.getParent()).getTag();
            Integer index = indexOfGoods(parentTag);
            if (index != null) {
                remove(index);
            }
        }
    };


    /**
     * Compares by id only, so another instance with the same id counts as already present.
     */
    public boolean containsGoods(GoodsOutputBean goods) {
        for (GoodsOutputBean tmp : mData) {
            if (tmp.getId().equals(goods.getId())) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsOutputBean item) {
        if (!StringUtils.isEmpty(item.getImg())) {
            String url = UrlUtils.getFullUrl(item.getImg());
            Glide.with(mContext).load(url).apply(ImageOptions.iconOptions).into((ImageView) helper.getView(R.id.ivPrimary));
        }
        else {
            Glide.with(mContext).load(R.mipmap.ic_placeholder_article).into((ImageView) helper.getView(R.id.ivPrimary));
        }

        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvDesc, item.getDesc());

        if (StringUtils.isEmpty(item.getProducter())) {
            helper.setGone(R.id.tvDesc2, false);
        }
        else {
            helper.setGone(R.id.tvDesc2, true);
            helper.setText(R.id.tvDesc2, item.getProducter());
        }

        // Only ids with no entry are seeded, from ct or from 1 when ct is empty, so rebinding a
        // scrolled row keeps the quantity the user already set.
        if (!counts.containsKey(item.getId())) {
            if (StringUtils.isEmpty(item.getCt())) {
                counts.put(item.getId(), 1);
            }
            else {
                counts.put(item.getId(), Integer.parseInt(item.getCt()));
            }
        }

        // This tag is how the buttons and the text watcher map a view back to its item id, so it
        // must be set before they can fire.
        helper.setTag(R.id.rlParent, item.getId());
        // Setting this text also fires any text watchers already attached to the EditText. They
        // read the tag just set above, so they store this same value for this item.
        helper.setText(R.id.etCount, counts.get(item.getId()).toString());

        // The listeners are shared fields, not per-row objects; each one identifies its row only
        // through the parent's tag.
        helper.getView(R.id.ivdel).setOnClickListener(deleteListener);
        helper.getView(R.id.ivDown).setOnClickListener(minusListener);
        helper.getView(R.id.ivUp).setOnClickListener(plusListener);

        EditText etCount = helper.getView(R.id.etCount);
        etCount.addTextChangedListener(new CountTextWatcher(helper));
    }


    /**
     * Decrements the row's quantity but never below 1: a count of 1 stays 1, and an id with no
     * entry is set to 1.
     */
    View.OnClickListener minusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewGroup parent = (ViewGroup) v.getParent();
            String itemId = (String) parent.getTag();
            EditText etCount = (EditText) parent.findViewById(R.id.etCount);
            boolean ifContains = counts.containsKey(itemId);

            if (!ifContains) {
                counts.put(itemId, 1);
                etCount.setText("1");
            }
            else {
                Integer count = counts.get(itemId);
                if (count > 1) {
                    count = count - 1;
                    counts.put(itemId, count);
                    etCount.setText(count.toString());
                }
                else {
                    counts.put(itemId, 1);
                    etCount.setText("1");
                }
            }
        }
    };


    /**
     * Increments with no upper bound, and an id with no entry starts at 1. Example: 4 becomes 5 in
     * both the map and the EditText.
     */
    View.OnClickListener plusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewGroup parent = (ViewGroup) v.getParent();
            String itemId = (String) parent.getTag();
            EditText etCount = (EditText) parent.findViewById(R.id.etCount);
            boolean ifContains = counts.containsKey(itemId);

            if (!ifContains) {
                counts.put(itemId, 1);
                etCount.setText("1");
            }
            else {
                Integer count = counts.get(itemId);
                count = count + 1;
                counts.put(itemId, count);
                etCount.setText(count.toString());
            }
        }
    };


    /**
     * Stores typed quantities in counts under the id tagged on this holder's rlParent. The tag is
     * read when the text changes, not when the watcher is created, so the value goes to whichever
     * item the holder is bound to at that moment.
     */
    class CountTextWatcher implements TextWatcher {

        private BaseViewHolder holder;
        public CountTextWatcher(BaseViewHolder helper) {
            holder =  helper;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            if(s == null) {
                return;
            }
            String str = s.toString();
            // Empty text leaves the previous count in place, so clearing the field does not zero
            // it.
            if (StringUtils.isEmpty(str)) {
                return;
            }
            timber.log.Timber.i("textchange: %s", str);

            // Integer.parseInt throws NumberFormatException for text that is not a whole number.
            Integer num = Integer.parseInt(str);
            counts.put((String) holder.getView(R.id.rlParent).getTag(), num);
        }

    }


    /**
     * Returns the index in mData of the first item whose id equals goodsId, or null when none
     * matches.
     */
    private Integer indexOfGoods(String goodsId) {
        Integer index = 0;
        for (GoodsOutputBean item : mData) {
            if (item.getId().equals(goodsId)) {
                return index;
            }
            index++;
        }
        return null;
    }


}
