/*
 * Shows contact group names for the user to pick and returns the chosen name to the caller with
 * result code 2000. The list is stored through CacheManager in List.toString form, e.g. "[客户, 同事,
 * 家人, 朋友, 创建群组]", and read back by stripping the brackets and splitting on commas. The last row,
 * "创建群组", opens a dialog instead of returning. A new name from that dialog goes in just before the
 * last row, and the list is saved again. groups may hold duplicates, and listWithoutDup is rebuilt
 * from it for display.
 */
package com.teldeto.module.activity.create;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.teldeto.R;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.widget.TitleBarListener;
import com.teldeto.common.widget.TitleBarUI;
import com.teldeto.module.adapter.GroupAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class PGroupActivity extends BaseActivity {

    private TitleBarUI mTitleBarUI;
    private ListView mLvGroup;
    private GroupAdapter groupAdapter;
    /**
     * Raw entries as parsed or created, possibly with duplicates; this is the list written back to
     * the cache.
     */
    private List<String> groups = new ArrayList<>();
    /**
     * The list the adapter shows; click positions index into it.
     */
    private List<String> listWithoutDup;

    @Override
    protected void setContentView() {
        setContentView(R.layout.action_p_create_group);
    }

    @Override
    protected void findIDs() {
        mTitleBarUI = (TitleBarUI) findViewById(R.id.titleBarUI);
        mLvGroup = (ListView) findViewById(R.id.lv_group);
    }

    @Override
    protected void initData() {
        mTitleBarUI.setZhongjianText("请选择群组");
        mTitleBarUI.setLeftImageResources(R.mipmap.fanhui);
        String listStr = CacheManager.getGroupValue();
        // First run: seeds four default groups plus the trailing create row and saves them.
        if (TextUtils.isEmpty(listStr)) {
            groups.add("客户");
            groups.add("同事");
            groups.add("家人");
            groups.add("朋友");
            groups.add("创建群组");
            CacheManager.saveGroupValue(groups.toString());
        } else {
            // "未分配" is shown as "客户", which can repeat an existing "客户" entry; the deduplication
            // below removes the repeat.
            listStr = listStr.replace("[", "").replace("]", "").replace("未分配", "客户");
            String[] groupsArr = listStr.split(",");
            for (int i = 0; i < groupsArr.length; i++) {
                groups.add(groupsArr[i].trim());
            }
        }
        // LinkedHashSet drops repeats but keeps first-occurrence order, so [客户, 同事, 客户, 创建群组]
        // becomes [客户, 同事, 创建群组].
        listWithoutDup = new ArrayList<>(new LinkedHashSet<>(groups));
        groupAdapter = new GroupAdapter(this, listWithoutDup);
        mLvGroup.setAdapter(groupAdapter);
        mLvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listWithoutDup.size() > 0) {
                    // Each row except the last returns its name; the last row is the create entry.
                    if (position < listWithoutDup.size() - 1) {
                        Intent intent = new Intent();
                        intent.putExtra("groupname", listWithoutDup.get(position));
                        setResult(2000, intent);
                        finish();
                    } else {
                        alert_edit();
                    }
                }
            }
        });
    }

    public void alert_edit() {
        final EditText et = new EditText(this);
        et.setHint("群组名称");
        new AlertDialog.Builder(this).setTitle("创建群组")
                .setView(et)
                .setPositiveButton("创建", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = et.getText().toString();
                        // Commas and brackets are refused because the list is saved with toString
                        // and read back by splitting on commas after removing brackets, so such a
                        // name would break apart on reload.
                        if (name.contains(",") || name.contains("[") || name.contains("]")) {
                            MSToast.show(PGroupActivity.this, "群组名称不能包含逗号或方括号");
                        } else if (name.length() > 0) {
                            SPUtils.removeCache(PGroupActivity.this, "groups");
                            // Removes the trailing create row so the new name goes before it, then
                            // adds the row back so it stays last.
                            groups.remove(groups.size() - 1);
                            groups.add(et.getText().toString());
                            groups.add("创建群组");
                            listWithoutDup = new ArrayList<>(new LinkedHashSet<>(groups));
                            groupAdapter.setGroups(listWithoutDup);
                            // The raw groups list is saved, not the deduplicated one.
                            CacheManager.saveGroupValue(groups.toString());
                        } else {
                            MSToast.show(PGroupActivity.this, "请输入群组名称");
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    protected void setListener() {
        mTitleBarUI.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                hideIM();
                finish();
            }

            @Override
            public void zhongjian() {

            }

            @Override
            public void youbian() {
                // The right title button only hides the keyboard; choosing a group happens through
                // list clicks.
                hideIM();

            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
