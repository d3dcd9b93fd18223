/*
 * Lets the user pick a contact group or create a new one. Group names persist as a single
 * List.toString() string through CacheManager, and a default set is seeded when nothing is cached.
 * Tapping the last row opens a dialog that inserts a new name just before that row. Tapping any
 * other row returns that name with result code 2000. Duplicates are hidden on screen but kept in
 * the saved list.
 */
package com.teldeto.enterprisep.module.activity.create;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.module.adapter.GroupAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

//选择分组
public class PGroupActivity extends BaseActivity {

    private TitleBarUI mTitleBarUI;
    /**
     * Full list including duplicates. This is what gets saved, and listWithoutDup is its display
     * copy.
     */
    private final List<String> groups = new ArrayList<>();
    private GroupAdapter groupAdapter;
    private List<String> listWithoutDup;
    private ListView mLvGroup;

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
        mTitleBarUI.setLeftImageResources(R.mipmap.fanhui_black);
        // The cache holds a List.toString() string such as "[客户, 同事]". It is read back by removing
        // brackets and splitting on ",", so alert_edit refuses a name containing "," or brackets,
        // which would not read back unchanged.
        String groupValue = CacheManager.getGroupValue();
        if (TextUtils.isEmpty(groupValue)) {
            groups.add("客户");
            groups.add("同事");
            groups.add("家人");
            groups.add("朋友");
            groups.add("创建群组");
            CacheManager.saveGroupValue(groups.toString());
        } else {
            String replace = groupValue.replace("[", "").replace("]", "");
            // The replace works on the whole string, so the name "未分配组" also becomes "客户组".
            replace = replace.replace("未分配", "客户");
            String[] split = replace.split(",");
            for (String s : split) {
                groups.add(s.trim());
            }
        }
        List<String> list = groups;
        //去掉List集合中的重复数据，仍保持顺序
        listWithoutDup = new ArrayList<>(new LinkedHashSet<>(list));
        groupAdapter = new GroupAdapter(PGroupActivity.this, listWithoutDup);
        mLvGroup.setAdapter(groupAdapter);
        mLvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listWithoutDup.size() > 0) {
                    // With 5 rows, positions 0 to 3 return a name and position 4 opens the create
                    // dialog.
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
        new AlertDialog.Builder(this).setTitle("创建群组").setView(et)
                .setPositiveButton("创建", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String name = et.getText().toString();
                        if (name.contains(",") || name.contains("[") || name.contains("]")) {
                            MSToast.show(PGroupActivity.this, "群组名称不能包含逗号或方括号");
                        } else if (name.length() > 0) {
                            SPUtils.removeCache(PGroupActivity.this, "groups");
                            // The trailing create entry is removed and added back after the new
                            // name, so it stays last. A repeated name is saved but not shown
                            // twice.
                            groups.remove(groups.size() - 1);
                            groups.add(et.getText().toString());
                            groups.add("创建群组");
                            listWithoutDup = new ArrayList<>(new LinkedHashSet<>(groups));
                            groupAdapter.setGroups(listWithoutDup);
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
                //点击后退按钮 调用父类的finish方法关闭当前Activity
                hideIM();
                finish();
            }

            @Override
            public void zhongjian() {

            }

            @Override
            public void youbian() {
                // The right button only hides the keyboard.
                hideIM();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

}
