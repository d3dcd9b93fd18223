/*
 * Shows one level of an internal organization tree as a list and, depending on the type extra,
 * lets the user pick people for a customer action or pick a department. The child nodes of each
 * level are read from a local database table keyed by parent id. They are fetched from the server
 * and stored only when that table has no rows for the level. Tapping a department opens a new
 * instance of this same activity for that child, passing along the breadcrumb lists and mode
 * extras, so nested pages form a stack. Checked people are kept as rows in a second table, so a
 * selection survives moving between levels. Result codes 1000 and 1304 travel back up the stack as
 * each page finishes in turn.
 */
package com.teldeto.enterprisep.newitem.yingyong.addressbook.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.joe.greendao.LLAddressBookDBDao;
import com.joe.greendao.LLAddressBookDataDao;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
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
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.LLNormalTextView;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.adapter.LLAddressBookAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LLAddressBokkActivity extends BaseImmerBarActivity implements View.OnClickListener {

    /**
     * List of the current level's children: departments and people mixed, bound through
     * addressBookAdapter.
     */
    private RecyclerView rv_sell_list;
    private LLAddressBookAdapter addressBookAdapter;
    /**
     * Node whose children this page shows; its id is the Pid used in every local query and the id
     * sent to the server.
     */
    LLAddressBookData addressBookData;

    /**
     * Children of the current level. Its items are the objects the adapter shows, so setting their
     * selected flag changes the checkmarks once the adapter is given the list again.
     */
    List<LLAddressBookData> dataList = new ArrayList<>();
    /**
     * Reused for different queries: selected rows of this level, rows just rebuilt by
     * setAddXiezuoren, or selected rows of every level. setShowAllSelect and getStringBuilder read
     * whichever was stored last.
     */
    List<LLAddressBookDB> selectedDataList = new ArrayList<>();
    /**
     * Breadcrumb names, one per level from the root to this page; filled from the intent in
     * initTopView.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * JSON of each breadcrumb node, kept index-aligned with stringList.
     */
    List<String> totalDataList = new ArrayList<>();
    private LinearLayout searchLinearLayout;
    private LinearLayout backLinearLayout;
    private LinearLayout topLineLayout;
    private LLMediumTextView mTitle;
    private LinearLayout mLLZhuzhijiagouLinear;
    private LinearLayout mLLZhuzhijiagou;
    private ImageView mIvSelect;
    private LLNormalTextView mTvSelectNumber;
    private LLMediumTextView mTvSureAdd;
    /**
     * Mirrors the select-all icon, so a tap on the select-all row knows which way to toggle.
     */
    boolean isShowAllSelect = false;
    boolean isSave;
    private String type = "";//1：添加协作人 2：删除协作人 3：变更跟进人 10：选择部门 100：选择部门并返回
    private LLNormalTextView mTvSure;
    private String cusIds = "";

    /**
     * Sent to the server tree request and forwarded unchanged to every child, search and detail
     * page.
     */
    private boolean power = true;
    private boolean showUser = true;//显示用户

    @Override
    protected int setContentView() {
        return R.layout.activity_lladdress_bokk;
    }

    @Override
    protected void initView() {
        // The DB-backed count and breadcrumb need these views, so they are bound here before
        // initData runs.
        super.initView();
        UIAppManager.addActivity(this);

        backLinearLayout = findViewById(R.id.backLinearLayout);
        searchLinearLayout = findViewById(R.id.searchLinearLayout);
        topLineLayout = findViewById(R.id.topLineLayout);
        rv_sell_list = findViewById(R.id.rv_sell_list);
        mTitle = findViewById(R.id.title);
        mLLZhuzhijiagouLinear = findViewById(R.id.zhuzhijiagou_linear);
        mLLZhuzhijiagou = findViewById(R.id.ll_zhuzhijiagou);
        mIvSelect = findViewById(R.id.iv_zhuzhijiagou_select);
        mTvSelectNumber = findViewById(R.id.select_number);
        mTvSureAdd = findViewById(R.id.sure_add);
        // The select-all and confirm bar stays hidden unless initData finds type 1, 2 or 3.
        mLLZhuzhijiagouLinear.setVisibility(View.GONE);
        mLLZhuzhijiagou.setOnClickListener(this);
        mTvSureAdd.setOnClickListener(this);

        mTvSure = findViewById(R.id.tv_sure);
        // The top-right button is hidden by default; initData shows it only for type 10, where it
        // acts as a skip button.
        mTvSure.setVisibility(View.GONE);
        mTvSure.setOnClickListener(this);
    }

    private String title;

    @Override
    protected void initData() {
        // Every mode extra is read here before the adapter is built, because the adapter is given
        // the type.
        type = getIntent().getStringExtra("type");
        cusIds = getIntent().getStringExtra("cusIds");
        title = getIntent().getStringExtra("title");
        power = getIntent().getBooleanExtra("power", true);

        showUser = getIntent().getBooleanExtra("showUser", true);
        // Selection actually lives in the database rows, not in this list.
        selectList = new ArrayList<>();
        selectList.clear();

        // Sets the title and which bars are shown from the type code; with no type the page is a
        // plain directory.
        if (!TextUtils.isEmpty(type)) {
            if ("1".equals(type)) {
                mTitle.setText("添加协作人");
                mLLZhuzhijiagouLinear.setVisibility(View.VISIBLE);
                mTvSureAdd.setText("确认添加");
            } else if ("2".equals(type)) {
                mTitle.setText("删除协作人");
                mTvSure.setVisibility(View.GONE);
                mLLZhuzhijiagouLinear.setVisibility(View.VISIBLE);
                mTvSureAdd.setText("确认删除");
            } else if ("3".equals(type)) {
                mTitle.setText("变更跟进人");
                mTvSure.setVisibility(View.GONE);
                mLLZhuzhijiagouLinear.setVisibility(View.VISIBLE);
                mTvSureAdd.setText("确认变更");
            } else if ("10".equals(type)) {
                mTitle.setText("请选择部门");
                searchLinearLayout.setVisibility(View.GONE);
                mTvSure.setVisibility(View.VISIBLE);
                mTvSure.setText("跳过");
                mTvSure.setTextColor(Color.parseColor("#1A78FF"));
            } else if ("100".equals(type)) {
                mTitle.setText("请选择部门");
                searchLinearLayout.setVisibility(View.GONE);
            }
        } else {
            mTitle.setText("内部通讯录");
        }
        // An explicit title extra replaces whatever title the type chose.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        if (!TextUtils.isEmpty(type)) {
            if ("3".equals(type)) {
            } else if ("2".equals(type)) {
            }
        }
        // The adapter must exist before getDataShuju, because loadBendiData hands the list to it
        // straight away.
        rv_sell_list.setLayoutManager(new LinearLayoutManager(this));
        rv_sell_list.setHasFixedSize(true);
        addressBookAdapter = new LLAddressBookAdapter(this, type);
        rv_sell_list.setAdapter(addressBookAdapter);
        initTopView();
        // Read after initTopView, which depends only on the breadcrumb extras, and before
        // getDataShuju, which needs this node's id.
        addressBookData = (LLAddressBookData) getIntent().getSerializableExtra("addressboook");
        getDataShuju();
    }


    /**
     * Table of cached tree nodes, queried by their parent id.
     */
    private static LLAddressBookDataDao getLlAddressBookDataDao() {
        return YunApp.getDaoSession().getLLAddressBookDataDao();
    }


    /**
     * Table of checked people; its rows carry a Pid and an isSelected flag, so each level's
     * selection can be replaced on its own.
     */
    private static LLAddressBookDBDao getLlAddressBookDBDao() {
        return YunApp.getDaoSession().getLLAddressBookDBDao();
    }

    /**
     * Cache first: if any node is stored with this page's id as its parent, those rows are shown.
     * Otherwise the server is asked, and loadData stores the reply before showing it.
     */
    private void getDataShuju() {
        dataList = getLlAddressBookDataDao().queryBuilder().where(LLAddressBookDataDao.Properties.Pid.eq(addressBookData.getId())).list();
        if (dataList.size() > 0) {
            loadBendiData();
        } else {
            loadData();
        }
    }

    /**
     * Copies the selected flag from each stored selection row onto the list item with the same id.
     * Items with no matching selected row keep whatever flag they already carry.
     */
    private void loadBendiData() {
        selectedDataList = getLlAddressBookDBDao().queryBuilder().where(LLAddressBookDBDao.Properties.Pid.eq(addressBookData.getId())
                , LLAddressBookDBDao.Properties.IsSelected.eq(true)).list();
        if (selectedDataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                LLAddressBookData LLAddressBookData = dataList.get(i);
                for (int j = 0; j < selectedDataList.size(); j++) {
                    LLAddressBookDB LLAddressBookDB = selectedDataList.get(j);
                    if (LLAddressBookData.getId().equals(LLAddressBookDB.getId())) {
                        LLAddressBookData.setSelected(LLAddressBookDB.getIsSelected());
                    }
                }
            }
        }
        // The breadcrumb is drawn a second time once company first gets a value, taken from the
        // first child of this level.
        if (company == null || company.length() == 0) {
            if (dataList.size() > 0) {
                company = dataList.get(0).getCompany();
            }
            if (company != null && company.length() != 0) {
                initTopView();
            }
        }
        addressBookAdapter.setDataList(dataList);
        // Runs after the flags are merged, so the select-all icon matches what the list shows.
        setShowAllSelect();
    }

    @Override
    protected void setListener() {
        backLinearLayout.setOnClickListener(view -> {
            finish();
        });
        searchLinearLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putBoolean("showUser", showUser);
            bundle.putBoolean("power", power);
            // Opens search with request code 400; onActivityResult reloads this level for that
            // code whatever the result, since search may change the stored selection.
            UIAppManager.start(this, LLSearchAddressBookActivity.class, bundle, 400);
        });
        addressBookAdapter.setLitener(new com.teldeto.enterprisep.newitem.yingyong.addressbook.adapter.LLAddressBookAdapter.LLAddressBookOnItemLitener() {
            @Override
            public void onItemClick(LLAddressBookData LLAddressBookData, boolean changeColor) {
                System.out.print(LLAddressBookData);
                // A department opens a deeper page; a person either ends a filter flow or opens
                // the detail page.
                if (LLAddressBookData.isDept()) {
                    // Local copies, so the child's breadcrumb grows without changing this page's
                    // lists. The loop uses stringList's size for both lists, relying on each level
                    // having appended one entry to each.
                    List<String> stringList = new ArrayList<>();
                    List<String> totalDataList = new ArrayList<>();
                    for (int i = 0; i < LLAddressBokkActivity.this.stringList.size(); i++) {
                        stringList.add(LLAddressBokkActivity.this.stringList.get(i));
                        totalDataList.add(LLAddressBokkActivity.this.totalDataList.get(i));
                    }
                    stringList.add(LLAddressBookData.getName());
                    totalDataList.add(GsonUtils.toJson(LLAddressBookData));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addressboook", LLAddressBookData);
                    bundle.putStringArrayList("stringlist", (ArrayList<String>) stringList);
                    bundle.putStringArrayList("totaldatalist", (ArrayList<String>) totalDataList);
                    bundle.putString("type", type);
                    bundle.putString("cusIds", cusIds);
                    bundle.putBoolean("showUser", showUser);
                    bundle.putBoolean("power", power);
                    // Request code 1000 lets onActivityResult pass a 1000 or 1304 result from the
                    // child on up the stack.
                    UIAppManager.start(LLAddressBokkActivity.this, LLAddressBokkActivity.class, bundle, 1000);
                } else {
                    // When the shared-preference flag screenNew equals "12", the tapped person is
                    // saved as JSON under shaixuanashuju. The flag is reset to "0" so later taps
                    // act normally, and the finishAllSingActivity call is made.
                    if ("12".equals(SPUtils.getCache(LLAddressBokkActivity.this, "screenNew", "0"))) {
                        Gson gson = new Gson();
                        String string = gson.toJson(LLAddressBookData, LLAddressBookData.class);
                        SPUtils.putCache(LLAddressBokkActivity.this, "screenNew", "0");
                        SPUtils.putCache(LLAddressBokkActivity.this, "shaixuanashuju", string);
                        UIAppManager.finishAllSingActivity();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("changecolor", changeColor);
                        bundle.putSerializable("addressboook", LLAddressBookData);
                        bundle.putBoolean("showUser", showUser);

                        bundle.putBoolean("power", power);
                        // Request code 1300: a RESULT_OK return reloads this level, as the detail
                        // page may change the selection.
                        UIAppManager.start(LLAddressBokkActivity.this, LLAddressBookUserDetailActivity.class, bundle, 1300);
                    }

                }
            }

            @Override
            public void onItemOtherClick(LLAddressBookData LLAddressBookData, String type) {
                if (!TextUtils.isEmpty(type) && type.equals("1")) {
                    // Types 1, 2 and 3 all just store the current checkmarks for this level in the
                    // database.
                    setAddXiezuoren();
                } else if (!TextUtils.isEmpty(type) && (type.equals("2") || type.equals("3"))) {
                    setAddXiezuoren();
                } else if (!TextUtils.isEmpty(type) && type.equals("10")) {
                    // Type 10 binds the department to the application id from this page's own
                    // intent extras.
                    String applyId = getIntent().getStringExtra("applyId");
                    selectBindDepart(applyId, LLAddressBookData.getId());
                } else if (!TextUtils.isEmpty(type) && type.equals("100")) {
                    Intent intent = new Intent();
                    intent.putExtra("bumenID", LLAddressBookData.getId());
                    intent.putExtra("bumen", LLAddressBookData.getName());
                    // Type 100 returns the chosen department's id and name with result 1304; each
                    // parent page passes it on in onActivityResult.
                    setResult(1304, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 请选择部门
     *
     * @param applyId
     * @param departmentId
     */
    private void selectBindDepart(String applyId, String departmentId) {
        Map<String, String> map = new HashMap<>();
        map.put("applyId", applyId);
        map.put("departmentId", departmentId);
        // Sends the department choice to the server. Only code "10000" sets result 1000 and
        // closes; any other code only shows the server message.
        IRequest.post(LLAddressBokkActivity.this, "/usercenter/user/setCompanyBindDep", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String object) {

                BaseResponse baseBean = GsonUtils.object(object, BaseResponse.class);
                if (baseBean.getCode().equals("10000")) {
                    MSToast.showCenter(baseBean.getMessage());
                    // Result 1000 makes every parent page opened with request 1000 finish too,
                    // unwinding the whole department stack.
                    setResult(1000);
                    finish();
                } else {
                    MSToast.showCenter(baseBean.getMessage());
                }
            }

            @Override
            public void onError(String ex) {
                MSToast.showCenter("网络超时，请重试");
            }
        });
    }


    /**
     * Replaces this level's selection rows with one row per checked item. Unchecking someone
     * therefore deletes their row, rather than storing a false flag.
     */
    private void setAddXiezuoren() {
        // Only rows whose Pid is this page's id are removed, so selections stored by other levels
        // are kept.
        selectedDataList = getLlAddressBookDBDao().queryBuilder().where(LLAddressBookDBDao.Properties.Pid.eq(addressBookData.getId())).list();
        getLlAddressBookDBDao().deleteInTx(selectedDataList);
        List<LLAddressBookData> llAddressBookDatas = new ArrayList<>();
        llAddressBookDatas.clear();
        for (LLAddressBookData LLAddressBookData : dataList) {
            if (LLAddressBookData.isSelected()) {
                llAddressBookDatas.add(LLAddressBookData);
            }
        }
        selectedDataList = new ArrayList<>();
        for (int i = 0; i < llAddressBookDatas.size(); i++) {
            LLAddressBookData LLAddressBookData = llAddressBookDatas.get(i);
            LLAddressBookDB LLAddressBookDB = new LLAddressBookDB(
                    LLAddressBookData.getId(),
                    LLAddressBookData.getName(),
                    LLAddressBookData.getPid(),
                    LLAddressBookData.getHeadUrl(),
                    LLAddressBookData.getPhone(),
                    LLAddressBookData.isDept(),
                    LLAddressBookData.getUserCount(),
                    LLAddressBookData.getMajor(),
                    LLAddressBookData.isSelected(), "");
            selectedDataList.add(LLAddressBookDB);
        }
        // Inserting or replacing by id keeps a single row per person even if the same id was
        // stored before.
        getLlAddressBookDBDao().insertOrReplaceInTx(selectedDataList);
        // Called before getCustomerCount, while selectedDataList still holds only this level's
        // rows, because getCustomerCount replaces it with the selections from every level.
        setShowAllSelect();
        getCustomerCount();

    }

    /**
     * Counts selected rows from every level, not only this page, so the number shown includes
     * people checked in sub-departments.
     */
    private void getCustomerCount() {
        selectedDataList = getLlAddressBookDBDao().queryBuilder().where(LLAddressBookDBDao
                .Properties.IsSelected.eq(true)).list();
        mTvSelectNumber.setText("已选择" + selectedDataList.size() + "人");
    }

    /**
     * Rebuilds the breadcrumb bar from the intent's lists. Entry 0 always shows a fixed root label
     * instead of its stored name, middle entries end with " / ", and the last one is drawn in
     * blue.
     */
    private void initTopView() {
        stringList = getIntent().getStringArrayListExtra("stringlist");
        totalDataList = getIntent().getStringArrayListExtra("totaldatalist");
        topLineLayout.removeAllViews();
        // Uses the list just read from the intent, so a page opened without the stringlist extra
        // has nothing to build the bar from.
        for (int i = 0; i < stringList.size(); i++) {
            LLMediumTextView textView = new LLMediumTextView(this);
            textView.setTag("" + i);
            textView.setBackgroundColor(Color.WHITE);
            if (i == 0) {
                textView.setText("组织架构 / ");
                textView.setTextColor(ContextCompat.getColor(this, R.color.transparent_black_40));
            } else {
                if (i == stringList.size() - 1) {
                    textView.setText(stringList.get(i));
                    textView.setTextColor(ContextCompat.getColor(this, R.color.sell_blue));
                } else {
                    textView.setText(stringList.get(i) + " / ");
                    textView.setTextColor(ContextCompat.getColor(this, R.color.transparent_black_40));
                }
            }
            // Every crumb only closes the current page, so tapping any crumb goes back one level,
            // not to that crumb's level.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //结束当前页面
                    finish();
                }
            });
            textView.setTextSize(15f);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            topLineLayout.addView(textView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TeldeToLog.d("==tan=initData=1111=" + requestCode);
        // Runs for every returning request, so the selected count reflects changes made in child
        // pages.
        getCustomerCount();
        if (requestCode == 1300 && resultCode == RESULT_OK) {
            getDataShuju();
        }
        // A child finished with 1000 after a successful submit or bind, so this page reports 1000
        // and closes as well.
        if (requestCode == 1000 && resultCode == 1000) {
            setResult(1000);
            finish();
        }
        if (requestCode == 400) {
            getDataShuju();
        }
        // Passes a department picked deeper in the tree up one more level, with the same id and
        // name extras.
        if (resultCode == 1304 && requestCode == 1000) {
            if (data != null) {
                String bumen = data.getStringExtra("bumen");
                String bumenID = data.getStringExtra("bumenID");
                Intent intent = new Intent();
                intent.putExtra("bumenID", bumenID);
                intent.putExtra("bumen", bumen);
                setResult(1304, intent);
                finish();
            }
        }

    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        // An id of "0" or "-1" is sent to the server as an empty id string; any other id is sent
        // as is.
        if (addressBookData.getId().equals("0") || addressBookData.getId().equals("-1")) {
            params.put("id", "");
        } else {
            params.put("id", addressBookData.getId());
        }
        params.put("showUser", showUser);
        params.put("power", power);
        IRequest.post(this, "/usercenter/dept/innerTree", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String object) {
                LLAddressBookModel model = GsonUtils.object(object, LLAddressBookModel.class);
                if (model != null && model.getData() != null && model.isSuccess()) {
                    // dataList here is the list the empty cache query returned, so clearing it
                    // loses nothing before the reply is added.
                    dataList.clear();
                    dataList.addAll(model.getData());
                    List<LLAddressBookData> newLLAddressBookDataList = new ArrayList<>();
                    for (LLAddressBookData LLAddressBookData : dataList) {
                        newLLAddressBookDataList.add(LLAddressBookData);
                    }
                    // Stored so that the next visit to this level is answered from the local table
                    // instead of the network.
                    getLlAddressBookDataDao().insertOrReplaceInTx(newLLAddressBookDataList);

                    // Shows the reply through the same path as the cache, which also merges any
                    // selection stored for this level.
                    loadBendiData();
                }
            }

            @Override
            public void onError(String ex) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });


    }

    /**
     * Counts this level's people, leaving departments out. Example: 3 people and 2 departments
     * with 3 selection rows gives 3 == 3, so the icon shows all selected. No rows at all always
     * shows not selected.
     */
    private void setShowAllSelect() {
        List bandingAdvisersDataList = getLlAddressBookDataDao().queryBuilder().where(LLAddressBookDataDao.Properties.Pid.eq(addressBookData.getId()),
                LLAddressBookDataDao.Properties.IsDept.eq(false)).list();
        boolean isSelectedAll = (selectedDataList.size() > 0 && selectedDataList.size() == bandingAdvisersDataList.size());
        if (isSelectedAll) {
            mIvSelect.setImageResource(R.mipmap.bind_xuanze);
            isShowAllSelect = true;
        } else {
            mIvSelect.setImageResource(R.mipmap.bind_weixuan);
            isShowAllSelect = false;
        }
    }


    @Override
    public void onClick(View view) {
        // Routes the confirm button, the select-all row and the top-right button.
        switch (view.getId()) {
            case R.id.sure_add:
                getHttpAddXuezuoren();
                break;
            case R.id.ll_zhuzhijiagou:
                // Toggles all people on this level. setSelect also writes the change to the
                // database, then the adapter is given the list again so the checkmarks redraw.
                if (isShowAllSelect) {
                    mIvSelect.setImageResource(R.mipmap.bind_weixuan);
                    setSelect(false);
                } else {
                    mIvSelect.setImageResource(R.mipmap.bind_xuanze);
                    setSelect(true);
                }
                addressBookAdapter.setDataList(dataList);
                break;

            case R.id.tv_sure:
                // Acts only when the button shows the skip label set for type 10: it returns 1000
                // without binding a department.
                if (mTvSure.getText().equals("跳过")) {
                    setResult(1000);
                    finish();
                }
                break;
        }
    }

    List<LLAddressBookData> selectList;

    /**
     * 追加删除id
     */
    private String getStringBuilder() {
        StringBuilder stringBuilder = new StringBuilder();
        for (LLAddressBookDB advisersData : selectedDataList) {
            if (advisersData.getIsSelected()) {
                stringBuilder.append(advisersData.getId());
                stringBuilder.append(",");
            }
        }

        String s = stringBuilder.toString();
        if (!TextUtils.isEmpty(s)) {
            if (s.length() > 0) {
                s = s.substring(0, s.toString().length() - 1);
            }
        }

        return s;
    }

    private void getHttpAddXuezuoren() {
        // Reads selected rows from every level, so people checked in sub-departments are submitted
        // too.
        selectedDataList = getLlAddressBookDBDao().queryBuilder().where(LLAddressBookDBDao.Properties.IsSelected.eq(true)).list();
        if (selectedDataList != null && selectedDataList.size() > 0) {
            loadDingShow("正在操作,请稍后");
            Map<String, Object> params = new HashMap<>();
            // Types 1 and 2 send the selection rows themselves as editorObj. Type 3 sends the ids
            // as one comma-joined userId string and uses the change-follower path.
            String path = RequestPathConfig.ADDEDITOR;
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("1")) {
                    params.put("cusIds", cusIds);
                    params.put("editorObj", selectedDataList);
                    path = RequestPathConfig.ADDEDITOR;
                } else if (type.equals("2")) {
                    params.put("cusIds", cusIds);
                    params.put("editorObj", selectedDataList);
                    path = RequestPathConfig.DELEDITOR;
                } else if (type.equals("3")) {
                    params.put("cusIds", cusIds);
                    params.put("userId", getStringBuilder());
                    path = RequestPathConfig.CHANGEFOLLOWCUSTOMERUSER;
                }
            }
            IRequest.post(this, path, params).execute(new RequestListener() {
                @Override
                public void onSuccess(String object) {
                    dismiss();

                    BaseResponse baseBean = GsonUtils.object(object, BaseResponse.class);
                    if (baseBean.getCode().equals("10000")) {
                        // Clears and stores this level's selection before closing. Result 1000
                        // then closes the parent pages.
                        setSelect(false);
                        MSToast.show(baseBean.getMessage());
                        setResult(1000);
                        finish();
                    } else {
                        MSToast.show(baseBean.getMessage());
                    }
                }

                @Override
                public void onError(String ex) {
                    Log.d("添加协作人，点击确定失败->", ex);
                    dismiss();
                    MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                }
            });

        } else {
            MSToast.show("协作人不能为空");
        }
    }

    /**
     * Sets the flag on people only, so departments never count as selected, then persists it
     * through setAddXiezuoren, which also refreshes the icon and the count.
     */
    private void setSelect(boolean isSelect) {
        isShowAllSelect = isSelect;
        for (LLAddressBookData advisersData : dataList) {
            if (!advisersData.isDept()) {
                advisersData.setSelected(isSelect);
            }
        }
        setAddXiezuoren();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the count each time the page comes back to the front, since another page may
        // have changed the stored selection.
        getCustomerCount();
    }
}
