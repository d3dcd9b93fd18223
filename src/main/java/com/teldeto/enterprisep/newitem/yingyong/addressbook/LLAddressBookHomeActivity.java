/*
 * Shows the top level of an internal organization tree and lets the user open departments, open a
 * person's detail page, or pick people or departments, depending on the "type" extra. Two greenDAO
 * tables carry the state: LLAddressBookData caches tree nodes, with top-level rows tagged pid
 * "-1", and LLAddressBookDB holds the selected entries. initData empties both tables, configures
 * the screen for its mode and calls getDataShuju. Because the cache was just emptied, that first
 * call always fetches "/usercenter/dept/innerTree" and stores the result, while later reloads from
 * onActivityResult can read the cache. Checkbox taps rewrite the selection table and the counter,
 * and the confirm button posts the selection to an endpoint chosen by type. Results from child
 * screens are passed back up with codes 2000 and 1304.
 */
package com.teldeto.enterprisep.newitem.yingyong.addressbook;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.joe.greendao.LLAddressBookDBDao;
import com.joe.greendao.LLAddressBookDataDao;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LLAddressBookDB;
import com.teldeto.enterprisep.model.bean.LLAddressBookData;
import com.teldeto.enterprisep.model.bean.LLAddressBookModel;
import com.teldeto.enterprisep.model.bean.User_Model;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.UserInfoResponse;
import com.teldeto.enterprisep.mylibrary.circletextimagelib.view.CircleTextImage;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.LLNormalTextView;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.activity.LLAddressBokkActivity;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.activity.LLAddressBookUserDetailActivity;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.activity.LLSearchAddressBookActivity;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.adapter.LLAddressBookAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址薄首页
 */

public class LLAddressBookHomeActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private LinearLayout backLinearLayout;
    private LinearLayout searchLinearLayout;
    private LinearLayout topLineLayout;
    private RecyclerView rv_sell_list;
    private LLAddressBookAdapter addressBookAdapter;
    /**
     * Breadcrumb names passed to child department screens; initTopView appends "组织架构" and then the
     * company name, so index 0 is the organization root and index 1 is the company.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Kept parallel to stringList, with the same length and order; each entry is the JSON of an
     * LLAddressBookData node. onItemClick indexes both lists with stringList's size, so both lists
     * must always be appended together.
     */
    List<String> totalDataList = new ArrayList<>();
    /**
     * Top-level nodes handed to the adapter. The selected flags on these same objects are what
     * setAddXiezuoren reads when it rebuilds the selection table.
     */
    List<LLAddressBookData> dataList = new ArrayList<>();
    /**
     * Reassigned by several methods to different queries: setAddXiezuoren stores the rebuilt
     * top-level selection, while getCustomerCount and getHttpAddXuezuoren store all selected rows
     * of any pid. getStringBuilder and setShowAllSelect read whichever list was assigned last.
     */
    List<LLAddressBookDB> selectedDataList = new ArrayList<>();
    /**
     * Mirrors the select-all icon; the ll_zhuzhijiagou click toggles based on it, and
     * setShowAllSelect recomputes it from the database.
     */
    boolean isShowAllSelect = false;
    private LLMediumTextView mTitle;
    private LinearLayout mLLZhuzhijiagouLinear;
    private LinearLayout mLLZhuzhijiagou;
    private ImageView mIvSelect;
    private LLNormalTextView mTvSelectNumber;
    private LLMediumTextView mTvSureAdd;
    private String title;
    private CircleTextImage mIconTextView;
    private LLMediumTextView mNameTextView;
    private LLNormalTextView mContentTextView;
    private RelativeLayout mLlWode;
    private ImageView mIconImageView;
    private User_Model user_model;
    private LLNormalTextView mTvSure;


    /**
     * 1 添加协作人 2 删除协作人 3 变更跟进人 10/100 选择部门
     */
    private String type = "";
    /**
     * Forwarded to department screens and sent as "cusIds" in the confirm requests for types 1, 2
     * and 3.
     */
    private String cusIds = "";
    /**
     * power and showUser are sent to innerTree and forwarded to the search and department screens.
     * Type "10" clears both, type "100" clears only showUser, and the plain address book (no type,
     * no title) clears only power.
     */
    private boolean power = true;
    private boolean showUser = true;

    @Override
    protected int setContentView() {
        return R.layout.activity_lladdress_book_home;
    }

    /**
     * Stays empty until loadBendiData or loadData finds a company. Both guard on emptiness, so
     * initTopView runs at most once after company is set, and the breadcrumb views are never added
     * twice.
     */
    private String company = "";

    /**
     * Binds the views and hides the selection bar, the "my own" row and tv_sure; initData then
     * shows whichever of these the current mode needs.
     */
    @Override
    protected void initView() {
        super.initView();
        UIAppManager.addActivity(this);
        backLinearLayout = (LinearLayout) findViewById(R.id.backLinearLayout);
        searchLinearLayout = (LinearLayout) findViewById(R.id.searchLinearLayout);
        topLineLayout = (LinearLayout) findViewById(R.id.topLineLayout);
        rv_sell_list = (RecyclerView) findViewById(R.id.rv_sell_list);
        mIconTextView = (CircleTextImage) findViewById(R.id.iconTextView);
        mIconImageView = (ImageView) findViewById(R.id.iconImageView);
        mNameTextView = (LLMediumTextView) findViewById(R.id.nameTextView);
        mContentTextView = (LLNormalTextView) findViewById(R.id.contentTextView);
        mLlWode = (RelativeLayout) findViewById(R.id.ll_wode);
        mLlWode.setOnClickListener(this);


        mTitle = (LLMediumTextView) findViewById(R.id.title);
        mLLZhuzhijiagouLinear = (LinearLayout) findViewById(R.id.zhuzhijiagou_linear);
        mLLZhuzhijiagou = (LinearLayout) findViewById(R.id.ll_zhuzhijiagou);
        mIvSelect = (ImageView) findViewById(R.id.iv_zhuzhijiagou_select);
        mTvSelectNumber = (LLNormalTextView) findViewById(R.id.select_number);
        mTvSureAdd = (LLMediumTextView) findViewById(R.id.sure_add);
        mLLZhuzhijiagouLinear.setVisibility(View.GONE);
        mLLZhuzhijiagou.setOnClickListener(this);
        mTvSureAdd.setOnClickListener(this);
        mLlWode.setVisibility(View.GONE);


        mTvSure = (LLNormalTextView) findViewById(R.id.tv_sure);
        mTvSure.setTextColor(getResources().getColor(R.color.c6));
        mTvSure.setVisibility(View.GONE);
        mTvSure.setOnClickListener(this);


    }

    /**
     * The tables are cleared before anything is read, so selections or nodes stored by an earlier
     * visit never show up here. Example modes: type "2" shows the selection bar with "确认删除"; type
     * "10" hides search and the "my own" row, shows a blue "跳过" button and sends power=false,
     * showUser=false; no type and no title shows the "my own" row with the title "内部通讯录". A title
     * without a type keeps both flags true.
     */
    @Override
    protected void initData() {
        clearDataBase();
        type = getIntent().getStringExtra("type");
        cusIds = getIntent().getStringExtra("cusIds");
        title = getIntent().getStringExtra("title");

        // TextUtils.isEmpty also covers a null extra, so a missing "type" falls to the title
        // branch instead of throwing in equals.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                mTitle.setText("添加协作人");
                mLLZhuzhijiagouLinear.setVisibility(View.VISIBLE);
                mTvSureAdd.setText("确认添加");
            } else if (type.equals("2")) {
                mTitle.setText("删除协作人");
                mTvSure.setVisibility(View.GONE);
                mLLZhuzhijiagouLinear.setVisibility(View.VISIBLE);
                mTvSureAdd.setText("确认删除");
            } else if (type.equals("3")) {
                mTitle.setText("变更跟进人");
                mTvSure.setVisibility(View.GONE);
                mLLZhuzhijiagouLinear.setVisibility(View.VISIBLE);
                mTvSureAdd.setText("确认变更");
            } else if (type.equals("10")) {
                mTitle.setText("请选择部门");
                mLlWode.setVisibility(View.GONE);
                searchLinearLayout.setVisibility(View.GONE);
                mTvSure.setVisibility(View.VISIBLE);
                mTvSure.setText("跳过");
                mTvSure.setTextColor(Color.parseColor("#1A78FF"));
                power = false;
                showUser = false;
            } else if (type.equals("100")) {
                mTitle.setText("请选择部门");
                mLlWode.setVisibility(View.GONE);
                searchLinearLayout.setVisibility(View.GONE);
                showUser = false;
            }
        } else {
            if (!TextUtils.isEmpty(title)) {
                mTitle.setText(title);
            } else {
                mLlWode.setVisibility(View.VISIBLE);
                mTitle.setText("内部通讯录");
                power = false;
            }
        }
        rv_sell_list.setLayoutManager(new LinearLayoutManager(this));
        rv_sell_list.setHasFixedSize(true);
        // The adapter receives the raw type, which may be null; it passes the same value back as
        // the moshi argument of onItemOtherClick.
        addressBookAdapter = new LLAddressBookAdapter(this, type);
        rv_sell_list.setAdapter(addressBookAdapter);

        getDataShuju();
    }

    //获取通讯录数据表的Dao
    private static LLAddressBookDataDao getLlAddressBookDataDao() {
        // Both helpers go through the application-wide DaoSession, so every screen that uses these
        // DAOs shares the same tables.
        return YunApp.getDaoSession().getLLAddressBookDataDao();
    }

    //获取选中数据表的Dao
    private static LLAddressBookDBDao getLlAddressBookDBDao() {
        return YunApp.getDaoSession().getLLAddressBookDBDao();
    }


    /**
     * 先去数据库检查是否有数据,没有数据就去请求服务器接口
     */
    private void getDataShuju() {
        //查询有pid的类
        dataList = getLlAddressBookDataDao().queryBuilder().where(LLAddressBookDataDao.Properties.Pid.eq("-1")).list();
        // Chooses cache or network by whether any top-level (pid "-1") row exists. It is also
        // called after the detail screen (1300, RESULT_OK) and the search screen (400, 400)
        // return, when cached rows usually exist.
        if (dataList.size() > 0) {//如果有数据
            loadBendiData();
        } else {
            loadData();
        }
    }

    //清空数据库
    private void clearDataBase() {
        // Removes every row from both tables, including rows under other pid values that child
        // screens may have stored.
        getLlAddressBookDataDao().deleteAll();
        getLlAddressBookDBDao().deleteAll();
    }

    /**
     * Copies selection flags from the selection table onto the cached rows by matching id. It uses
     * nested loops, so the cost is rows times selections. Example: cached rows A, B, C with only B
     * selected in the table means only B's flag is assigned; A and C keep what was loaded. The
     * company name comes from the first cached row, which loadData tagged with it.
     */
    private void loadBendiData() {
        selectedDataList = getLlAddressBookDBDao().queryBuilder().where(LLAddressBookDBDao.Properties.Pid.eq("-1"), LLAddressBookDBDao.Properties.IsSelected.eq(true)).list();
        if (selectedDataList.size() > 0) {
            //循环比对选中的状态
            for (int i = 0; i < dataList.size(); i++){
                //比对两个数据的id，遇到相同的就把selectedDataList的选中属性赋值给dataList，dataList就是要显示的数据
                LLAddressBookData model = dataList.get(i);
                for (int j = 0; j < selectedDataList.size(); j++) {
                    LLAddressBookDB modelDB = selectedDataList.get(j);
                    if (model.getId().equals(modelDB.getId())) {
                        model.setSelected(modelDB.getIsSelected());
                    }
                }
            }
        }
        if (company==null || company.length()==0){
            if (dataList.size()>0){
                company = dataList.get(0).getCompany();
            }

            if (company != null && company.length() != 0) {
                initTopView();
            }
        }
        addressBookAdapter.setDataList(dataList);
    }

    @Override
    protected void setListener() {
        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the search screen with request code 400; the same code as a result makes
        // onActivityResult reload the list.
        searchLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putBoolean("showUser", showUser);
                bundle.putBoolean("power", power);
                UIAppManager.start(LLAddressBookHomeActivity.this, LLSearchAddressBookActivity.class, bundle, 400);
            }
        });

        addressBookAdapter.setLitener(new LLAddressBookAdapter.LLAddressBookOnItemLitener() {

            // changeData reaches the detail screen as "changecolor". For a department, a new
            // screen opens carrying the breadcrumb and the mode flags. For a person, the click
            // either stores a filter choice or opens the detail page.
            @Override
            public void onItemClick(LLAddressBookData dataModel, boolean changeData) {
                if (dataModel.isDept()) {
                    // Copies are made so that appending the tapped department changes only what
                    // the child receives. Example: ["组织架构", company] here becomes ["组织架构",
                    // company, "Sales"] for the child, while this screen keeps two entries.
                    List<String> newStringList = new ArrayList<>();
                    List<String> newTotalDataList = new ArrayList<>();
                    for (int i = 0;i < stringList.size(); i++) {
                        newStringList.add(stringList.get(i));
                        newTotalDataList.add(totalDataList.get(i));
                    }
                    newStringList.add(dataModel.getName());
                    //因为是递归调用，所以Intent在传值的时候底下返回的数据每次都需要新建一个dataModel，不然同一个dataModel被修改，导致最后返回的时候数据都是一样的
                    newTotalDataList.add(GsonUtils.toJson(dataModel));

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addressboook", dataModel);
                    bundle.putStringArrayList("stringlist", (ArrayList<String>) newStringList);
                    bundle.putStringArrayList("totaldatalist", (ArrayList<String>) newTotalDataList);
                    bundle.putString("type", type);
                    bundle.putString("cusIds", cusIds);
                    bundle.putBoolean("showUser", showUser);
                    bundle.putBoolean("power", power);

                    // applyId is forwarded only when this screen received one; any exception from
                    // reading the extra is swallowed and the department screen opens without it.
                    try {
                        if (getIntent().hasExtra("applyId")) {
                            bundle.putString("applyId", getIntent().getStringExtra("applyId"));
                        }
                    } catch (Exception e) {

                    }

                    // Request code 1000: the child's result 1000 makes this screen finish with
                    // 2000, and result 1304 relays the chosen department upward.
                    UIAppManager.start(LLAddressBookHomeActivity.this, LLAddressBokkActivity.class, bundle, 1000);
                } else {
                    // When the cached "screenNew" value is "12", the tap is a filter pick. The
                    // person's JSON is saved under "shaixuanashuju", the flag is removed so it
                    // applies only once, and UIAppManager.finishAllSingActivity is called.
                    if (SPUtils.getCache(LLAddressBookHomeActivity.this, "screenNew", "0").equals("12")) {
                        TeldeToLog.d("==getCache==" + GsonUtils.toJson(dataModel));
                        //存储信息到本地，用于查询条件
                        String newGsonModel = new Gson().toJson(dataModel, LLAddressBookData.class);
                        SPUtils.removeCache(LLAddressBookHomeActivity.this, "screenNew");
                        SPUtils.putCache(LLAddressBookHomeActivity.this, "shaixuanashuju", newGsonModel);
                        UIAppManager.finishAllSingActivity();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("changecolor", changeData);
                        bundle.putSerializable("addressboook", dataModel);
                        UIAppManager.start(LLAddressBookHomeActivity.this, LLAddressBookUserDetailActivity.class, bundle, 1300);
                    }

                }
            }

            //选中
            @Override
            public void onItemOtherClick(LLAddressBookData model, String moshi) {
                // moshi is the screen mode. "1", "2" and "3" persist the current checkboxes, "10"
                // binds the tapped department to applyId on the server, and "100" returns the
                // department's id and name with result 1304. Any other value, including empty,
                // does nothing.
                if (!TextUtils.isEmpty(moshi) && moshi.equals("1")) {
                    setAddXiezuoren();
                } else if (!TextUtils.isEmpty(moshi) && (moshi.equals("2") || moshi.equals("3"))) {
                    setAddXiezuoren();
                } else if (!TextUtils.isEmpty(moshi) && moshi.equals("10")) {
                    String id = getIntent().getStringExtra("applyId");
                    selectBindDepart(id,model.getId());
                }else if (!TextUtils.isEmpty(moshi) && moshi.equals("100")) {
                    Intent intent = new Intent();
                    intent.putExtra("bumenID", model.getId());
                    intent.putExtra("bumen", model.getName());
                    setResult(1304, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Posts applyId and departmentId. Code "10000" closes the screen; any other code shows the
     * server message, and a network failure shows a generic toast. applyId is whatever the
     * "applyId" extra held, possibly null.
     */
    private void selectBindDepart(String applyId, String departMentID) {
        Map<String,String> map = new HashMap<>();
        map.put("applyId",applyId);
        map.put("departmentId",departMentID);

        IRequest.post(LLAddressBookHomeActivity.this, "/usercenter/user/setCompanyBindDep", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseResponse resultModel = GsonUtils.object(result, BaseResponse.class);
                if (resultModel.getCode().equals("10000")){
                    finish();
                }else {
                    MSToast.showCenter(resultModel.getMessage());
                }
            }
            @Override
            public void onError(String errorResult) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Replaces the top-level selection with whatever is checked in dataList. Deleting first means
     * unchecked rows disappear; insert-or-replace alone would leave them. Example: A and B were
     * stored and B is unchecked, so both rows are removed, only A is reinserted, and the counter
     * then counts A plus any selected rows under other pids. Each row is stored with pid "-1" and
     * an empty last field.
     */
    private void setAddXiezuoren() {
        //先删除整个表数据
        selectedDataList = getLlAddressBookDBDao().queryBuilder().where(LLAddressBookDBDao.Properties.Pid.eq("-1")).list();
        getLlAddressBookDBDao().deleteInTx(selectedDataList);
        //再去group表数据,重新添加数据
        List<LLAddressBookData> selectTreeModels = new ArrayList<>();
        selectTreeModels.clear();
        //把选中的数据放进selectTreeModels中
        for (LLAddressBookData model : dataList) {
            if (model.isSelected()) {
                selectTreeModels.add(model);
            }
        }
        //把selectTreeModels的数据存储到数据库中
        selectedDataList = new ArrayList<>();
        for (int i = 0; i < selectTreeModels.size(); i++) {
            LLAddressBookData tempModel = selectTreeModels.get(i);
            LLAddressBookDB model = new LLAddressBookDB(tempModel.getId(), tempModel.getName(), "-1", tempModel.getHeadUrl(), tempModel.getPhone(), tempModel.isDept(), tempModel.getUserCount(), tempModel.getMajor(), tempModel.isSelected(),"");
            selectedDataList.add(model);
        }
        //Insert or replace objects in a single transaction.当数据id存在的时候就会修改数据，不存在就添加数据
        getLlAddressBookDBDao().insertOrReplaceInTx(selectedDataList);
        //判断是否全选
        setShowAllSelect();
        //计算总联系人
        getCustomerCount();
    }

    // 刷新全选字段
    private void setShowAllSelect() {
        // All-select needs at least one cached top-level non-department row and an equal count of
        // selected entries. Example: 3 people with 3 selected gives the checked icon, while 0
        // people always gives the unchecked icon.
        List<LLAddressBookData> totalModels = getLlAddressBookDataDao().queryBuilder().where(LLAddressBookDataDao.Properties.Pid.eq("-1"), LLAddressBookDataDao.Properties.IsDept.eq(false)).list();
        boolean isAllSelect = totalModels.size() > 0 && selectedDataList.size() == totalModels.size() ? true : false;
        if (isAllSelect) {
            mIvSelect.setImageResource(R.mipmap.bind_xuanze);
            isShowAllSelect = true;
        } else {
            mIvSelect.setImageResource(R.mipmap.bind_weixuan);
            isShowAllSelect = false;
        }
    }

    /**
     * Counts selected rows of every pid, so choices made in child department screens are included;
     * onResume calls this so the counter is current after returning from them.
     */
    private void getCustomerCount() {
        selectedDataList = getLlAddressBookDBDao().queryBuilder().where(LLAddressBookDBDao.Properties.IsSelected.eq(true)).list();
        mTvSelectNumber.setText("已选择" + selectedDataList.size() + "人");
    }

    /**
     * The codes are checked independently: 1300 with RESULT_OK reloads, 1000 with 1000 finishes
     * with 2000, 400 with 400 reloads, and 1000 with 1304 forwards "bumen" and "bumenID" as this
     * screen's 1304 result when data is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1300 && resultCode == RESULT_OK) {
            getDataShuju();
        }
        if (requestCode == 1000 && resultCode == 1000) {
            setResult(2000);
            finish();
        }
        if (requestCode == 400 && resultCode == 400) {
            getDataShuju();
        }
        if (resultCode == 1304 && requestCode == 1000 && data != null) {
            String bumen = data.getStringExtra("bumen");
            String bumenID = data.getStringExtra("bumenID");
            Intent intent = new Intent();
            intent.putExtra("bumenID", bumenID);
            intent.putExtra("bumen", bumen);
            setResult(1304, intent);
            finish();
        }
    }
    /**
     * init top navigation view
     */
    private void initTopView() {
        // Adds two labels to topLineLayout: tag "0" is the grey "组织架构 / " with a root node of id
        // and pid "0", and tag "1" is the company in blue with id and pid "-1". Both lists get one
        // entry per label, in the same order, so they stay parallel. setTextSize(15) is in sp.
        for (int i = 0; i < 2; i++) {
            final LLMediumTextView textView = new LLMediumTextView(this);
            textView.setTag("" + i);
            textView.setBackgroundColor(Color.WHITE);

            if (i == 1) {
                textView.setText(company);
                stringList.add(company);
                LLAddressBookData model2 = new LLAddressBookData();
                model2.setPid("-1");
                model2.setId("-1");
                totalDataList.add(GsonUtils.toJson(model2));
                textView.setTextColor(ContextCompat.getColor(this, R.color.sell_blue));
            } else {
                textView.setText("组织架构 / ");
                stringList.add("组织架构");
                LLAddressBookData model1 = new LLAddressBookData();
                model1.setPid("0");
                model1.setId("0");
                totalDataList.add(GsonUtils.toJson(model1));
                textView.setTextColor(ContextCompat.getColor(this, R.color.transparent_black_40));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textView.getTag().equals("0")) {

                    }
                }
            });
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            topLineLayout.addView(textView);
        }
    }
    /**
     * Requests the tree root with an empty id and the current flags. getUserInfo is started right
     * away rather than after this response, so the "my own" row can fill in before the list does.
     */
    private void loadData() {
        Map<String,Object> map = new HashMap<>();
        map.put("id","");
        map.put("showUser",showUser);
        map.put("power",power);

        IRequest.post(LLAddressBookHomeActivity.this, "/usercenter/dept/innerTree", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                System.out.print(result);
                LLAddressBookModel addressBookModel = GsonUtils.object(result, LLAddressBookModel.class);
                // A response needs non-null data and the success flag, otherwise nothing changes.
                // The company comes from data1 only while none is known yet.
                if (addressBookModel != null && addressBookModel.getData() != null && addressBookModel.isSuccess()) {
                    if (company==null || company.length()==0 ){
                        if (addressBookModel.getData1() != null && addressBookModel.getData1().length()!=0){
                            company = addressBookModel.getData1();
                            if (company.length() != 0) {
                                initTopView();
                            }
                        }
                    }

                    // The received nodes are altered in place, so dataList and newDataList hold
                    // the same objects. Setting pid "-1" is what lets getDataShuju and
                    // setShowAllSelect find them in the cache later.
                    dataList.clear();
                    dataList.addAll(addressBookModel.getData());

                    List<LLAddressBookData> newDataList = new ArrayList<>();
                    for (LLAddressBookData data : dataList) {
                        data.setPid("-1");
                        data.setCompany(company);
                        newDataList.add(data);
                    }
                    //存储数据库
                    getLlAddressBookDataDao().insertOrReplaceInTx(newDataList);
                    //通知adapter刷新
                    addressBookAdapter.setDataList(dataList);
                }
            }

            @Override
            public void onError(String errorResult) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts on every resume, since child screens may have changed the selection table; also
        // logs a Umeng event.
        getCustomerCount();
        MobclickAgent.onEvent(this, "internal_address_book", "internal_address_book");
    }


    private void getUserInfo() {
        // Fills the "my own" row only on code "10000"; failures are ignored and user_model stays
        // null, which makes the ll_wode click do nothing.
        AppFunctionUtils.getUserInfo(new AppFunctionUtils.ResponseUserInfoListener() {
            @Override
            public void success(String result) {
                UserInfoResponse response = GsonUtils.object(result, UserInfoResponse.class);
                if (response != null && !TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                    user_model = response.getData();
                    // With a head URL, the image view shows a circle-cropped load with ic_head as
                    // placeholder; otherwise the text avatar is shown with the same label.
                    if (!TextUtils.isEmpty(user_model.getHeadUrl())) {
                        mIconTextView.setVisibility(View.GONE);
                        mIconImageView.setVisibility(View.VISIBLE);
                        Glide.with(LLAddressBookHomeActivity.this).load(RequestPathConfig.getImageURL(user_model.getHeadUrl())).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_head)).into(mIconImageView);
                    } else {
                        mIconTextView.setVisibility(View.VISIBLE);
                        mIconImageView.setVisibility(View.GONE);
                    }

                    mNameTextView.setText("我自己");
                    mIconTextView.setText4CircleImage("我自己");

                    StringBuilder builder = new StringBuilder();
                    // The subtitle is "company/department" when both are present, otherwise
                    // whichever exists, and an empty string when neither does. Example: company
                    // "X" with no department gives "X".
                    if (!TextUtils.isEmpty(user_model.getCompany()) && !TextUtils.isEmpty(user_model.getDepartment())) {
                        builder.append(user_model.getCompany() + "/" + user_model.getDepartment());
                    } else {
                        if (!TextUtils.isEmpty(user_model.getCompany())) {
                            builder.append(user_model.getCompany());
                        }
                        if (!TextUtils.isEmpty(user_model.getDepartment())) {
                            builder.append(user_model.getDepartment());
                        }
                    }
                    mContentTextView.setText(builder.toString());
                }
            }

            @Override
            public void error() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Flips select-all using the stored flag; setSelect then persists the change and may
            // reset the icon and the flag from the database, after which the adapter is redrawn
            // from dataList.
            case R.id.ll_zhuzhijiagou:
                if (isShowAllSelect) {
                    mIvSelect.setImageResource(R.mipmap.bind_weixuan);
                    setSelect(false);
                } else {
                    mIvSelect.setImageResource(R.mipmap.bind_xuanze);
                    setSelect(true);
                }
                addressBookAdapter.setDataList(dataList);
                break;
            case R.id.sure_add:
                getHttpAddXuezuoren();
                break;
            case R.id.ll_wode:
                if (user_model == null) {
                    return;
                }
                // Only the name and id are filled in, so the detail screen or the saved filter
                // receives a partial model. The "screenNew" check follows the same rule as a
                // person tap in the list.
                LLAddressBookData model = new LLAddressBookData();
                model.setName(user_model.getName());
                model.setId(user_model.getId());
                if (SPUtils.getCache(LLAddressBookHomeActivity.this, "screenNew", "0").equals("12")) {
                    //存储信息到本地，用于查询条件
                    String newGsonModel = new Gson().toJson(model, LLAddressBookData.class);
                    SPUtils.removeCache(LLAddressBookHomeActivity.this, "screenNew");
                    SPUtils.putCache(LLAddressBookHomeActivity.this, "shaixuanashuju", newGsonModel);
                    UIAppManager.finishAllSingActivity();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addressboook", model);
                    UIAppManager.start(LLAddressBookHomeActivity.this, LLAddressBookUserDetailActivity.class, bundle, 1300);
                }

                break;

            case R.id.tv_sure:
                // tv_sure is visible only in type "10", where its text is "跳过"; for other text the
                // tap does nothing.
                if (mTvSure.getText().equals("跳过")) {
                    finish();
                }
                break;
        }
    }

    //返回选中人员的id，以逗号分隔
    private String getStringBuilder() {
        // Joins the ids of selected entries with commas and drops the trailing comma. Example: ids
        // 7 and 9 build "7,9," and return "7,9"; no selection returns "".
        StringBuilder ssidStr = new StringBuilder();
        for (LLAddressBookDB tempModel : selectedDataList) {
            if (tempModel.getIsSelected()) {
                ssidStr.append(tempModel.getId());
                ssidStr.append(",");
            }
        }
        String idStr = ssidStr.toString();
        if (!TextUtils.isEmpty(idStr) && idStr.length() > 0) {
            return idStr.substring(0, ssidStr.toString().length() - 1);
        }
        return idStr;

    }

    private void getHttpAddXuezuoren() {
        // Reads every selected row of any pid, so picks from child department screens are sent as
        // well; an empty result only shows a toast and sends nothing.
        selectedDataList = getLlAddressBookDBDao().queryBuilder().where(LLAddressBookDBDao.Properties.IsSelected.eq(true)).list();
        if (selectedDataList != null && selectedDataList.size() > 0) {
            loadDingShow("正在操作,请稍后");

            Map<String,Object> map = new HashMap<>();
            // ADDEDITOR is the default, so a type outside 1–3 posts an empty map to that endpoint.
            // Types 1 and 2 send the selected entries as "editorObj", and type 3 sends their ids
            // joined by commas as "userId".
            String httpDizhi = RequestPathConfig.ADDEDITOR;
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("1")) {
                    map.put("cusIds", cusIds);
                    map.put("editorObj", selectedDataList);//就是协作人ID和类型
                    httpDizhi = RequestPathConfig.ADDEDITOR;
                } else if (type.equals("2")) {
                    map.put("cusIds", cusIds);
                    map.put("editorObj", selectedDataList);
                    httpDizhi = RequestPathConfig.DELEDITOR;
                } else if (type.equals("3")) {
                    map.put("cusIds", cusIds);
                    map.put("userId", getStringBuilder());
                    httpDizhi = RequestPathConfig.CHANGEFOLLOWCUSTOMERUSER;
                }
            }
            IRequest.post(LLAddressBookHomeActivity.this, httpDizhi, map).execute(new RequestListener() {
                @Override
                public void onSuccess(String result) {
                    // The progress dialog opened by loadDingShow is closed in both callbacks. On
                    // code "10000", setSelect(false) clears the flags and the stored selection
                    // before the screen finishes with 2000.
                    dismiss();
                    BaseResponse resultModel = GsonUtils.object(result, BaseResponse.class);
                    if (resultModel.getCode().equals("10000")) {
                        //刷新adapter
                        setSelect(false);
                        MSToast.show(resultModel.getMessage());
                        setResult(2000);
                        finish();
                    } else {
                        MSToast.show(resultModel.getMessage());
                    }
                }

                @Override
                public void onError(String errorResult) {
                    Log.d("添加协作人，点击确定失败->", errorResult);
                    dismiss();
                    MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                }
            });
        } else {
            MSToast.show("协作人不能为空");
        }
    }

    /**
     * Posts only cusIds to the change-follower endpoint. On code "10000" it clears the selection
     * and finishes with 1001; any other code closes the dialog without a message.
     */
    private void getHttpUpdateGenjinren() {
        Map<String,String> map = new HashMap<>();
        map.put("cusIds", cusIds);
        IRequest.post(LLAddressBookHomeActivity.this, RequestPathConfig.CHANGEFOLLOWCUSTOMERUSER, map).execute(new RequestListener() {

            @Override
            public void onSuccess(String result) {
                dismiss();
                BaseResponse resultModel = GsonUtils.object(result, BaseResponse.class);
                if (resultModel.getCode().equals("10000")) {
                    //刷新adapter
                    setSelect(false);
                    MSToast.show(resultModel.getMessage());
                    setResult(1001);
                    finish();
                }
            }

            @Override
            public void onError(String errorResult) {
                dismiss();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    // 设置选中状态   按钮mItvSelect  和 集合 dataList 还有 数据库的修改
    private void setSelect(boolean isSelected) {
        // Department rows keep their flag, so select-all only affects people. setAddXiezuoren then
        // recomputes isShowAllSelect. Example: with no people cached, setSelect(true) sets the
        // flag to true, but setShowAllSelect sets it back to false because the total is 0.
        isShowAllSelect = isSelected;
        for (LLAddressBookData model : dataList) {
            if (!model.isDept()) {
                model.setSelected(isSelected);
            }
        }
        setAddXiezuoren();
    }

}
