/*
 * Binds a list of DeptPersonOutputBean entries to item_dialog_address rows for a ListView-style
 * widget. Each entry's name goes into tvTitle and its address into tvDesc. Rows are recycled
 * through the convertView tag, so each row looks up its two TextViews only once.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptPersonOutputBean;

import java.util.List;

/**
 * 通讯录适配器
 */
public class DeptPersonAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<DeptPersonOutputBean> people;

    /**
     * The given list is kept as passed, so later changes to it show after notifyDataSetChanged.
     * getCount calls size() on it, so it must not be null.
     */
    public DeptPersonAdapter(Context context, List<DeptPersonOutputBean> people) {
        this.context = context;
        this.people = people;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return people.size();
    }

    @Override
    public Object getItem(int position) {
        return people.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id, so ids do not stay with an entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeptPersonViewHolder holder;
        // A fresh row gets a holder stored as its tag. A recycled row reads that holder back
        // instead of calling findViewById again.
        if (convertView == null) {
            holder = new DeptPersonViewHolder();
            convertView = inflater.inflate(R.layout.item_dialog_address, null, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.addressView = (TextView) convertView.findViewById(R.id.tvDesc);
            convertView.setTag(holder);
        } else {
            holder = (DeptPersonViewHolder) convertView.getTag();
        }
        if (people != null && !people.isEmpty()) {
            holder.nameView.setText(people.get(position).getName());
            holder.addressView.setText(people.get(position).getAddress());
        }

        return convertView;
    }

    class DeptPersonViewHolder {
        TextView nameView;
        TextView addressView;
    }
}
