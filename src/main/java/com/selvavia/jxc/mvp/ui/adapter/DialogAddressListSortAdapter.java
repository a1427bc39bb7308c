/*
 * Shows department members grouped under letter section headers for a selection dialog. Person
 * rows show name and address, and header rows show the section letter. The item before each person
 * row decides whether that row's divider shows. findSectionPosition maps a letter to the adapter
 * position of its header, and sortByLetters orders a raw member list by its letter key, putting
 * "#" first and "@" last.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptPersonOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SectionDeptPerson;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 排序部门成员选择
 */
public class DialogAddressListSortAdapter extends BaseSectionQuickAdapter<SectionDeptPerson, BaseViewHolder> {

    /**
     * One comparator instance is kept and reused by every sortByLetters call.
     */
    private LetterComparator letterComparator = new LetterComparator();

    public DialogAddressListSortAdapter() {
        super(R.layout.item_dialog_address_sort, R.layout.item_sortfilter_section, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SectionDeptPerson item) {
        // An entry without a person hides both text views rather than showing stale text.
        DeptPersonOutputBean person = item.t;
        if (person != null) {
            holder.setGone(R.id.tvTitle, true);
            holder.setGone(R.id.tvDesc, true);
            holder.setText(R.id.tvTitle, person.getName());
            holder.setText(R.id.tvDesc, person.getAddress());
        } else {
            holder.setGone(R.id.tvTitle, false);
            holder.setGone(R.id.tvDesc, false);
        }
        //紧跟在Header之后的Item不显示分割线
        holder.setVisible(R.id.vDivider, true);
        // This row's data index: its adapter position less the header rows ahead of the data.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        // Example: with one list header view, the row at adapter position 3 is data index 2, so
        // its divider depends on data item 1.
        if (position == 0) {
            //列表首项
            SectionDeptPerson prevPerson = getItem(position);
            // The first row shows no divider.
            if (prevPerson != null && !prevPerson.isHeader) {
                holder.setVisible(R.id.vDivider, false);
            }
        } else {
            // Hides the divider when the row before is a header.
            SectionDeptPerson prevPerson = getItem(position - 1);
            if (prevPerson != null && prevPerson.isHeader) {
                holder.setVisible(R.id.vDivider, false);
            }
        }
    }

    @Override
    protected void convertHead(BaseViewHolder holder, SectionDeptPerson item) {
        holder.setText(R.id.tvTitle, item.header);
    }

    /**
     * 根据字母查找Section位置
     */
    public int findSectionPosition(String firstLetterStr) {
        // A blank or whitespace-only letter never matches, and the method returns -1.
        if (StringUtils.isTrimEmpty(firstLetterStr))
            return -1;

        // The returned position is the section header's adapter position.
        for (int i = 0; i < getItemCount(); i++) {
            SectionDeptPerson section = mData.get(i);
            // Headers match by exact string equality, so "b" does not find a "B" section. Adding
            // the header layout count turns the data index into an adapter position: with one
            // header view, a header at data index 4 returns 5.
            if (section.isHeader && firstLetterStr.equals(section.header))
                return i + getHeaderLayoutCount();
        }
        return -1;
    }

    public void sortByLetters(List<DeptPersonOutputBean> list) {
        // Sorts the caller's list in place and returns nothing.
        Collections.sort(list, letterComparator);
    }

    class LetterComparator implements Comparator<DeptPersonOutputBean> {
        @Override
        public int compare(DeptPersonOutputBean o1, DeptPersonOutputBean o2) {
            // Equal keys compare as 0 before the special cases are checked, so two "#" or two "@"
            // entries tie. Example: keys B, @, A, # sort to #, A, B, @. All other keys use plain
            // String order.
            if (o1.getLetters().equals(o2.getLetters())) {
                return 0;
            } else if (o1.getLetters().equals("@")
                    || o2.getLetters().equals("#")) {
                // @后面  #前面
                return 1;
            } else if (o1.getLetters().equals("#")
                    || o2.getLetters().equals("@")) {
                return -1;
            } else {
                return o1.getLetters().compareTo(o2.getLetters());
            }
        }
    }
}
