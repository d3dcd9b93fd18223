/*
 * A self-contained panel that loads every stored customer and shows them alphabetically, with
 * "Follow" customers repeated at the top. Tapping a customer starts agenda creation for them. The
 * constructor inflates the layout, finds the views, loads the data and wires the letter side bar,
 * in that order. Loading copies each database record and posts a message. The handler then
 * switches between the list and the empty background and fills the adapter through initValue. Row
 * taps index into lianxiren_list, the same list the adapter receives.
 */
package com.teldeto.enterprisep.module.activity.agenda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.ViewExtensions;
import com.teldeto.enterprisep.common.widget.SideBar;
import com.teldeto.enterprisep.model.bean.Appstore;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.comparator.SortHelper;
import com.teldeto.enterprisep.module.activity.agenda.adapter.TianJia_XuanZe_LianXiRen_Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 客户列表显示的
 * */
public class Action_Client_FrameLayout extends FrameLayout {


    private final Context mContext;

    private TianJia_XuanZe_LianXiRen_Adapter adapter;

    public Action_Client_FrameLayout(Context context) {
        super(context);
        mContext = context;
        // The layout must be inflated before initView, or its findViewById calls would find
        // nothing.
        ViewExtensions.loadLayout(this, R.layout.client_framelayout);
        initView();
        initData();
        initSideBar();
    }


    private ArrayList<CustomerModel> lianxiren_list;

    /**
     * Holds copies of the database records. update_Data replaces it wholesale, and the handler and
     * initValue read it.
     */
    public ArrayList<CustomerModel> chushiDataList = new ArrayList<>();


    private void initData() {
        update_Data();
    }

    private void update_Data() {

        List<CustomerModel> customerlist = UtilsCustomer.getCustomerListsFromDatabase();

        // When the database returns nothing, no message is posted and the views keep the
        // visibility the layout gives them.
        if (customerlist != null && customerlist.size() > 0) {

            ArrayList<CustomerModel> deepcopyCustomerList = new ArrayList<>();
            for (CustomerModel model : customerlist) {
                // The copy constructor gives this list its own objects instead of the ones the
                // database helper returned.
                CustomerModel deepcopymodel = new CustomerModel(model);
                deepcopyCustomerList.add(deepcopymodel);
            }

            chushiDataList = deepcopyCustomerList;

            //更新Ui
            Message msg = Message.obtain();
            msg.what = 1;
            // The UI update runs through the handler, so it happens on a later pass of the looper
            // the handler was created on.
            handler.sendMessage(msg);
        }
    }

    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mContext == null) {
                return;
            }
            switch (msg.what) {
                case 1:

                    if (chushiDataList.size() > 0) {
                        beijing_linear.setVisibility(GONE);
                        listview.setVisibility(VISIBLE);
                        guankehu_sousuo_LinearLayout.setVisibility(VISIBLE);
                        initValue();
                    } else {
                        beijing_linear.setVisibility(VISIBLE);
                        listview.setVisibility(GONE);
                        guankehu_sousuo_LinearLayout.setVisibility(GONE);
                    }

                    break;
                default:
                    break;
            }
        }

    };

    //更新UI
    private void initValue() {

        // Rebuilt from scratch on every call, so each update hands the adapter a fresh list.
        lianxiren_list = new ArrayList<>();

        if (chushiDataList != null && chushiDataList.size() > 0) {
            for (int i = 0; i < chushiDataList.size(); i++) {
                CustomerModel c_model = new CustomerModel(chushiDataList.get(i));
                // Customers with an empty name get the placeholder text so their row still has a
                // label.
                if (TextUtils.isEmpty(chushiDataList.get(i).getCustomerName())) {
                    c_model.setCustomerName("暂无");
                } else {
                    c_model.setCustomerName(chushiDataList.get(i).getCustomerName());
                }
                lianxiren_list.add(c_model);
            }

            //按照字母进行排序
            SortHelper.sortByLetter(lianxiren_list);

            //从data数据中拿出custLevel的文本为follow的list；
            ArrayList<CustomerModel> followList = new ArrayList<>();
            for (int i = 0; i < lianxiren_list.size(); i++) {
                // Only an exact, case-sensitive "Follow" level counts.
                if (lianxiren_list.get(i).getCustLevel() != null && lianxiren_list.get(i).getCustLevel().equals("Follow")) {
                    followList.add(lianxiren_list.get(i));
                }
            }

            //把需要添加的联系人集合放到排序之后的，原始的list的集合里，插入的角标位置为0
            if (followList.size() > 0) {
                // Follow customers are inserted ahead of the sorted list without being removed
                // from it, so they appear twice. Sorted [A(Follow), B, C] becomes [A, A, B, C],
                // and the adapter is told there is one leading follow entry.
                lianxiren_list.addAll(0, followList);
            }

            adapter.updata(lianxiren_list,followList.size());
            listview.setAdapter(adapter);
        }
    }


    private ListView listview;
    private SideBar v_sidebar;
    private LinearLayout beijing_linear;
    private LinearLayout guankehu_sousuo_LinearLayout;

    //初始化view
    private void initView() {
        listview = (ListView) findViewById(R.id.tianija_xuanzelianxiren);

        adapter = new TianJia_XuanZe_LianXiRen_Adapter(mContext);

        v_sidebar = (SideBar) findViewById(R.id.v_sidebar);

        //设置listview的条目的点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                if (position > -1) {
                    // Taps act only while Appstore.num_fo_tiaozhuan is 0, and any other value
                    // ignores them.
                    if (Appstore.num_fo_tiaozhuan == 0) {
                        Intent intent = new Intent(mContext, CreateAgendaActivity.class);
                        // position indexes lianxiren_list, which includes the repeated follow rows
                        // at the front, just as the list given to the adapter does.
                        intent.putExtra("cilent_name", lianxiren_list.get(position).getCustomerName());
                        intent.putExtra("cilent_id", lianxiren_list.get(position).getId());
                        Activity activity = (Activity) mContext;
                        // The cast requires mContext to be an Activity. Request code 1204 is the
                        // one Action_New_Activity checks so that it closes after a successful
                        // creation.
                        activity.startActivityForResult(intent,1204);
                    }
                }

            }
        });

        beijing_linear = (LinearLayout) findViewById(R.id.beijing);
        guankehu_sousuo_LinearLayout = (LinearLayout) findViewById(R.id.guankehu_sousuo_LinearLayout);


    }

    //SideBar功能的实现
    private void initSideBar() {

        v_sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {

                //在以下的方法中传入的参数代表次字母在集合中第一次出现的位置；
                int selectionIndex = adapter.getPositionForSection(s.charAt(0));

                // The side bar looks up only the first character of the touched letter. A result
                // of -1 means no section matches, and the list stays where it is.
                if (selectionIndex != -1) {
                    listview.setSelection(selectionIndex);

                    // This loop only logs the indexes whose sort letter equals the touched one and
                    // does not change the selection.
                    for (int i = 0; i < lianxiren_list.size(); i++) {/// 便利所有联系人数据
                        String sortLetter = lianxiren_list.get(i).getNameSort();
                        if (sortLetter.equals(s)) {

                            Log.d("teldetoEnterprisep", "--------------position" + "-" + i);

                        }


                    }

                }

            }


        });

    }


}
