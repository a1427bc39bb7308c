/*
 * Shows a searchable list of department or person entries grouped under letter headers, and
 * returns the tapped entry's id and name to the caller as the activity result. The title and full
 * list arrive through createIntent's extras or saved state. onCreate first tags each entry with a
 * letter and asks the adapter to sort (buildLetterIndex), then calls filterList, which builds the
 * flat header-plus-item data and the side bar letters. Each search text change runs filterList
 * again. Touching a side bar letter scrolls to that section's header.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.ItemClickListener;
import com.selvavia.jxc.app.utils.PinyinUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptPersonOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SectionDeptPerson;
import com.selvavia.jxc.mvp.ui.adapter.DialogAddressListSortAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.xp.wavesidebar.WaveSideBar;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryAddressSortActivity extends AppCompatActivity {

    /**
     * These keys are used both for the launch Intent and for saved state, so onCreate reads either
     * source the same way.
     */
    public static final String TITLE_KEY = "EXTRA_TITLE";
    public static final String ADDRESS_KEY = "EXTRA_ADDRESS";

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;

    @BindView(R.id.sv_toolbar_search)
    SearchView mSearchView;

    /**
     * Created in onCreate; filterList and buildLetterIndex both need it, so they must run after it
     * is set.
     */
    DialogAddressListSortAdapter adapter = null;
    /**
     * Full unfiltered list; filterList reads it and builds its result without changing it.
     */
    List<DeptPersonOutputBean> deptList = null;
    String defaultTitle = "选择";



    /**
     * 按关键词或拼音首字母过滤列表，并按首字母分组显示
     * @param keyword 关键词，为空时显示全部
     */
    private void filterList(final String keyword) {
        // For an empty or null keyword, list becomes deptList itself; otherwise it collects only
        // the matches.
        List<DeptPersonOutputBean> list = new ArrayList<DeptPersonOutputBean>();
        if (StringUtils.isEmpty(keyword)) {
            list = deptList;
        }
        else {
            list.clear();
            for (DeptPersonOutputBean e : deptList) {
                String name = e.getName();
                // An entry matches if its name contains the keyword, or if its pinyin abbreviation
                // starts with the keyword as-is, lowercased or uppercased. If the abbreviation
                // were "ZS", both "zs" and "ZS" would match. The keyword itself is never
                // case-folded.
                boolean condition = name.contains(keyword);
                if (condition || PinyinUtils.getPinyinAbbr(name).startsWith(keyword) ||
                        PinyinUtils.getPinyinAbbr(name).toLowerCase().startsWith(keyword) ||
                        PinyinUtils.getPinyinAbbr(name).toUpperCase().startsWith(keyword)) {
                    list.add(e);
                }
            }
        }

        // Distinct section letters in first-seen order; these become the side bar's letters.
        List<String> letters = new ArrayList<String>();

        // index ensures one header per letter. seq is the adapter's flat data: each header
        // followed by its entries.
        Map<String,SectionDeptPerson> index = new HashMap<>();
        List<SectionDeptPerson> seq = new ArrayList<>();

        // Grouping assumes entries with the same letter are adjacent. For letters B, B, C, seq
        // becomes [header B, b1, b2, header C, c1] and letters becomes [B, C]. An entry whose
        // letter appeared earlier but not just before would land under the preceding header.
        for (DeptPersonOutputBean tmp : list) {
            String letter = tmp.getFirstSpell();
            if (index.containsKey(letter)) {
                SectionDeptPerson section = index.get(letter);
            }
            else {
                SectionDeptPerson section = new SectionDeptPerson(true, letter);
                seq.add(section);
                index.put(letter, section);
                letters.add(letter);
            }
            SectionDeptPerson section2 = new SectionDeptPerson(tmp);
            seq.add(section2);
        }
        // The side bar shows only the letters present in the filtered result.
        mSideBar.setLetters(letters);

        // setNewData replaces the adapter's rows with the newly built sections.
        this.adapter.setNewData(seq);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * 按首字母索引A-Z
     */
    private void buildLetterIndex() {
       // With no list there is nothing to tag or sort.
       if (deptList == null) {
          return;
       }

       // 首字母大写A-Z+#作为分类key
       for (DeptPersonOutputBean e : deptList) {
          String name = e.getName();
          // Takes the first character of the simple pinyin and uppercases it. A result of A to Z
          // becomes the key; anything else, such as a digit, falls under "#". The pinyin string
          // must not be empty, or substring throws.
          String tmp = PinyinUtils.getPinyinSimple(name).substring(0,1).toUpperCase();
          if (tmp.matches("[A-Z]")) {
              e.setLetters(tmp.toUpperCase());
          }
          else {
              e.setLetters("#");
          }
       }

        // Sorting happens here, before filterList groups the entries, because grouping depends on
        // same-letter entries being adjacent.
        this.adapter.sortByLetters(deptList);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_address_sortlist);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);
        ButterKnife.bind(this);

        // An empty restored bundle is treated as no saved state, so the Intent extras are used
        // instead.
        if (savedInstance != null && savedInstance.size() <= 0) {
            savedInstance = null;
        }
        if (savedInstance == null) {
            savedInstance = getIntent().getExtras();
        }

        // Relies on a bundle being present; createIntent always supplies both the title and the
        // list.
        defaultTitle = savedInstance.getString(TITLE_KEY);
        setTitle(defaultTitle);
        deptList = (List<DeptPersonOutputBean>)savedInstance.getSerializable(ADDRESS_KEY);
        this.mSearchView.setQueryHint("输入后进行搜索");

        // init listview
        LinearLayoutManager ll = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(rvList, ll);

        this.adapter = new DialogAddressListSortAdapter();

        rvList.setAdapter(this.adapter);

        this.adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are ignored; only item rows produce a result.
                SectionDeptPerson o = (SectionDeptPerson)adapter.getData().get(position);
                if (o == null || o.isHeader) {
                    return;
                }

                DeptPersonOutputBean dept = o.t;

                Intent data = new Intent();
                // The caller reads the choice from the "id" and "name" extras of the result
                // Intent.
                data.putExtra("id", dept.getObjid());
                data.putExtra("name", dept.getName());
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // A return value of -1 means the letter has no section in the current data, so the
                // list does not move.
                int pos = adapter.findSectionPosition(letter);
                if (pos != -1) {
                    rvList.scrollToPosition(pos);
                }
            }
        });

        // 事件监听
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
             @Override
             public boolean onQueryTextSubmit(String query) {
                 Timber.i("TextSubmit : "+query);
                 // Jumps back to the top before refiltering, so the new results are seen from
                 // their start.
                 rvList.scrollToPosition(0);
                 filterList(query);
                 // Returning false leaves the SearchView's default submit handling in place.
                 return false;
             }

             @Override
             public boolean onQueryTextChange(String newText) {
                 Timber.i("TextChange : "+newText);
                 // Filters on every keystroke, so clearing the text brings back the full list.
                 filterList(newText);
                 return false;
             }
       });

        // The letters must be tagged and sorted before the first filterList(null), which shows
        // every entry.
        buildLetterIndex();
        filterList(null);
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the superclass; there is nothing of its own to release.
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the title and list under the same keys that onCreate reads, so a recreated
        // activity does not need the Intent.
        outState.putString(DeliveryAddressSortActivity.TITLE_KEY, defaultTitle);
        // Nothing is saved under ADDRESS_KEY when there is no list.
        if (deptList != null) {
            outState.putSerializable(DeliveryAddressSortActivity.ADDRESS_KEY, (Serializable)deptList);
        }
    }

    /**
     * The list is cast to Serializable, so its runtime class must implement it or the cast throws
     * ClassCastException.
     */
    public static Intent createIntent(final Context context, String title, List<DeptPersonOutputBean> list) {
        Intent intent = new Intent(context, DeliveryAddressSortActivity.class);
        intent.putExtra(DeliveryAddressSortActivity.TITLE_KEY, title);

        Bundle bundle = new Bundle();
        bundle.putSerializable(DeliveryAddressSortActivity.ADDRESS_KEY, (Serializable)list);
        intent.putExtras(bundle);

        return intent;
    }

}
