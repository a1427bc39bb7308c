/*
 * Shows goods being returned, each with a whole-number return quantity. Quantities sit in the
 * counts map, keyed by item id: convert seeds missing ids, the minus and plus buttons and a
 * per-row text watcher change them, and collectCounts reports them. The plus button and the text
 * watcher pass values through clampCount, which caps them at the item's srcct, and the minus
 * button floors them at 0. Buttons find their item through the id tagged on rlParent, their parent
 * view.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.selvavia.jxc.R;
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

public class GoodsReturnAdapter extends BaseQuickAdapter<GoodsOutputBean, BaseViewHolder> {

    public GoodsReturnAdapter() {
        super(R.layout.item_goods_return, new ArrayList<GoodsOutputBean>());
    }


    public static final RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_placeholder_article)
            .transforms(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(3f)));

    /**
     * Return quantity per item id, shared by convert, the listeners, the watchers and
     * collectCounts.
     */
    private Map<String, Integer> counts = new HashMap<>();


    /**
     * Sets every item's entry from its ct, or 1 when ct is empty, replacing any quantity already
     * entered. ct must parse as an int.
     */
    public void initCounts() {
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
     * Returns one map with "id" and "ct" for each item in mData that has an entry, in list order.
     * Items without an entry are left out, and an empty map yields an empty list.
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
        }
        return result;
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

        // Shows the source count srcct after a fixed label, as the upper limit for the quantity
        // below.
        helper.setText(R.id.tvSrcCt, "原：" + item.getSrcct());

        // Existing entries win over ct, so quantities survive rebinding; new ids start at ct, or
        // at 1 when ct is empty.
        if (!counts.containsKey(item.getId())) {
            if (StringUtils.isEmpty(item.getCt())) {
                counts.put(item.getId(), 1);
            }
            else {
                counts.put(item.getId(), Integer.parseInt(item.getCt()));
            }
        }

        helper.setTag(R.id.rlParent, item.getId());
        helper.setText(R.id.etCount, counts.get(item.getId()).toString());

        helper.getView(R.id.ivDown).setOnClickListener(minusListener);
        helper.getView(R.id.ivUp).setOnClickListener(plusListener);

        EditText etCount = helper.getView(R.id.etCount);
        etCount.addTextChangedListener(new ReturnCountTextWatcher(helper));
    }


    /**
     * Decrements down to 0 and never below. An id with no entry is set to 0 here, whereas the plus
     * button starts such an id at 1.
     */
    View.OnClickListener minusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewGroup parent = (ViewGroup) v.getParent();
            String itemId = (String) parent.getTag();
            EditText etCount = parent.findViewById(R.id.etCount);
            boolean ifContains = counts.containsKey(itemId);

            if (!ifContains) {
                counts.put(itemId, 0);
                etCount.setText("0");
            }
            else {
                Integer count = counts.get(itemId);
                if (count > 0) {
                    count = count - 1;
                    counts.put(itemId, count);
                    etCount.setText(count.toString());
                }
                else {
                    counts.put(itemId, 0);
                    etCount.setText("0");
                }
            }
        }
    };


    /**
     * Increments, then caps at srcct. Example: with srcct "5", a count of 5 becomes 6, is clamped
     * back to 5, and the field shows 5.
     */
    View.OnClickListener plusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewGroup parent = (ViewGroup) v.getParent();
            String itemId = (String) parent.getTag();
            EditText etCount = parent.findViewById(R.id.etCount);
            boolean ifContains = counts.containsKey(itemId);

            if (!ifContains) {
                counts.put(itemId, 1);
                etCount.setText("1");
            }
            else {
                Integer count = counts.get(itemId);
                count = count + 1;
                count = clampCount(itemId, count);
                counts.put(itemId, count);
                etCount.setText(count.toString());
            }
        }
    };


    /**
     * Finds the item with this id and returns the smaller of count and its srcct parsed as an int.
     * With no matching item, count is returned unchanged. srcct must parse as an int or parseInt
     * throws.
     */
    private Integer clampCount(String itemId, Integer count) {
        for (GoodsOutputBean item : mData) {
            if (!item.getId().equals(itemId)) {
                continue;
            }
            if (count > Integer.parseInt(item.getSrcct())) {
                return Integer.parseInt(item.getSrcct());
            }
            else {
                return count;
            }
        }
        return count;
    }


    /**
     * Copies typed quantities into counts after capping them at srcct, using the id tagged on this
     * holder's rlParent when the change happens. Only the map value is capped; the text field
     * keeps what was typed.
     */
    class ReturnCountTextWatcher implements TextWatcher {

        private BaseViewHolder holder;
        public ReturnCountTextWatcher(BaseViewHolder helper) {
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
            // Empty text keeps the previous quantity.
            if (StringUtils.isEmpty(str)) {
                return;
            }
            timber.log.Timber.i("textchange: %s", str);

            // parseInt throws NumberFormatException for anything but a whole number.
            Integer num = Integer.parseInt(str);

            // cap at the original count
            String itemId = (String) holder.getView(R.id.rlParent).getTag();
            // Example: with srcct "3", typing 7 stores 3.
            num = clampCount(itemId, num);
            counts.put((String) holder.getView(R.id.rlParent).getTag(), num);
        }

    }



}
