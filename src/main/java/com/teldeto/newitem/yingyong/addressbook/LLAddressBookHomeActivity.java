/*
 * Shows the top level of an internal address-book tree, first from a local greenDAO cache and then
 * from the server. initData checks for rows stored with pid "-1". If they exist, loadSaveData
 * shows them and then calls loadData; otherwise loadData alone fills the list. loadData posts to
 * the dept tree endpoint, replaces every pid "-1" row with the reply and gives the parsed list to
 * the adapter. The first non-empty company name builds a two-entry breadcrumb kept in two parallel
 * lists, which department taps copy and extend for the next screen.
 */
package com.teldeto.newitem.yingyong.addressbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.joe.greendao.LLAddressBookDBDao;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.LLAddressBookDB;
import com.teldeto.model.bean.LLAddressBookModel;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.yingyong.addressbook.activity.LLAddressBokkActivity;
import com.teldeto.newitem.yingyong.addressbook.activity.LLAddressBookUserDetailActivity;
import com.teldeto.newitem.yingyong.addressbook.activity.LLSearchAddressBookActivity;
import com.teldeto.newitem.yingyong.addressbook.adapter.LLAddressBookAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LLAddressBookHomeActivity extends BaseImmerBarActivity {

    //标题栏
    private LinearLayout backLinearLayout;
    //搜索
    private LinearLayout searchLinearLayout;
    //顶部
    private LinearLayout topLineLayout;
    //组织文本
    private TextView organizeTextView;
    //内容
    private RecyclerView rv_sell_list;
    //通讯录适配器
    private LLAddressBookAdapter addressBookAdapter;

    //集团数据
    List<LLAddressBookModel.LLAddressBookData>dataList=new ArrayList<>();

    /**
     * Breadcrumb labels from the organisation root down to the current level; index i pairs with
     * index i of totalDataList, and both are appended together in initTopView.
     */
    List<String> stringList = new ArrayList<>();

    /**
     * JSON of the node behind each breadcrumb label; the two entries built here carry only id and
     * pid, "0" for the organisation entry and "-1" for the company entry.
     */
    List<String>totalDataList = new ArrayList<>();

    /**
     * Cached root-level rows from the query in initData; the empty list here is only a default
     * until that query replaces it.
     */
    List<LLAddressBookDB>saveDataList = new ArrayList<>();
    //是否有数据缓存
    private boolean isSave;

    /**
     * Stays empty until a company name is found, and that emptiness test is what limits
     * initTopView to a single run, so the breadcrumb lists are never filled twice.
     */
    private String company = "";

    @Override
    protected void initView() {
        super.initView();
        backLinearLayout = findViewById(R.id.backLinearLayout);
        searchLinearLayout = findViewById(R.id.searchLinearLayout);
        topLineLayout = findViewById(R.id.topLineLayout);
        rv_sell_list = findViewById(R.id.rv_sell_list);
    }

    @Override
    protected void initData() {
        rv_sell_list.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView's own size does not depend on its adapter contents, so data updates
        // need not re-measure it.
        rv_sell_list.setHasFixedSize(true);
        addressBookAdapter = new LLAddressBookAdapter(this);
        rv_sell_list.setAdapter(addressBookAdapter);

        // Pid "-1" is the marker loadData writes on every root-level row, so this reads back the
        // last saved top level.
        saveDataList = YunApp.daoSession.getLLAddressBookDBDao().queryBuilder().where(LLAddressBookDBDao.Properties.Pid.eq("-1")).build().forCurrentThread().list();
        // A null or empty result means nothing was cached yet, so the list waits on the network.
        if(saveDataList==null||saveDataList.size()==0){
            isSave=false;
            loadData();
        }else{
            isSave=true;
            // loadSaveData ends by calling loadData, so a cached start still refreshes from the
            // server.
            loadSaveData();
        }
    }

    /**
     * Sets a listener on addressBookAdapter, so it needs initData to have created the adapter
     * first.
     */
    @Override
    protected void setListener() {
        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The bundle is empty: the search screen gets no context about the current level.
                UIAppManager.start(LLAddressBookHomeActivity.this, LLSearchAddressBookActivity.class,bundle);
            }
        });

        addressBookAdapter.setLitener(new LLAddressBookAdapter.LLAddressBookOnItemLitener() {
            @Override
            public void onItemClick(LLAddressBookModel.LLAddressBookData dateTime, boolean isFinish) {
                System.out.print(dateTime);
                // Departments drill down into LLAddressBokkActivity; any other row is treated as a
                // person and opens the detail screen.
                if(dateTime.isDept()){//判断是否是部门
                    List<String> addstringList = new ArrayList<>();
                    List<String> addtotalDataList= new ArrayList<>();
                    // Copies the breadcrumb instead of sharing it, so the child screen can extend
                    // its lists without changing this screen's; for example [organisation,
                    // company] becomes [organisation, company, dept name], with the dept's JSON
                    // appended to the matching list.
                    for(int i=0;i<stringList.size();i++){
                        addstringList.add(stringList.get(i));
                        addtotalDataList.add(totalDataList.get(i));
                    }
                    addstringList.add(dateTime.getName());
                    addtotalDataList.add(GsonUtils.toJson(dateTime));
                    Bundle bundle = new Bundle();
                    // LLAddressBokkActivity reads this exact key, spelling included, so both sides
                    // must stay identical.
                    bundle.putSerializable("addressboook", dateTime);
                    // These casts hold because both lists were created as ArrayList just above.
                    bundle.putStringArrayList("stringlist", (ArrayList<String>) addstringList);
                    bundle.putStringArrayList("totaldatalist", (ArrayList<String>) addtotalDataList);
                    UIAppManager.start(LLAddressBookHomeActivity.this, LLAddressBokkActivity.class,bundle);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("changecolor",isFinish);
                    bundle.putSerializable("addressboook", dateTime);
                    // Request code 1300 routes the detail screen's result to onActivityResult;
                    // changecolor passes the adapter's isFinish flag along.
                    UIAppManager.start(LLAddressBookHomeActivity.this, LLAddressBookUserDetailActivity.class,bundle,1300);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen triggers a fresh server load; any other result
        // keeps the current list.
        if(requestCode==1300&&resultCode==RESULT_OK){
            loadData();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_lladdress_book_home;
    }

    //初始化顶部布局
    private void initTopView(){
        // Builds exactly two entries: tag 0 is the organisation label and tag 1 is the company
        // name, coloured as the current level.
        for(int i=0;i<2;i++){
            LLMediumTextView textView = new LLMediumTextView(this);
            // The index is stored as a string tag and parsed back in the click handler.
            textView.setTag(""+i);
            textView.setBackgroundColor(0xffffffff);
            if(i==1){
                textView.setText(company);
                stringList.add(company);
                LLAddressBookModel.LLAddressBookData addressBookData = new LLAddressBookModel.LLAddressBookData();
                // Id "-1" matches the pid used for cached root rows, and the department screen
                // sends it as an empty id, so this entry stands for the top level.
                addressBookData.setPid("-1");
                addressBookData.setId("-1");
                totalDataList.add(GsonUtils.toJson(addressBookData));
                textView.setTextColor(ContextCompat.getColor(this, R.color.sell_blue));
            }else{
                textView.setText("组织架构"+" / ");
                stringList.add("组织架构");
                LLAddressBookModel.LLAddressBookData addressBookData = new LLAddressBookModel.LLAddressBookData();
                // Id "0" marks the organisation entry; the department screen also maps "0" to an
                // empty id in its request.
                addressBookData.setPid("0");
                addressBookData.setId("0");
                totalDataList.add(GsonUtils.toJson(addressBookData));
                textView.setTextColor(ContextCompat.getColor(this, R.color.transparent_black_40));
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the organisation entry reacts, by closing this screen; tapping the
                    // company entry does nothing.
                    int tags = Integer.parseInt(textView.getTag()+"");
                    if(tags==0){
                        finish();
                    }
                }
            });
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // Full parent height is what lets CENTER_VERTICAL centre the text inside the
            // breadcrumb bar.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(layoutParams);
            topLineLayout.addView(textView);
        }
    }

    //网络请求获取数据
    private void loadData() {
        // An empty id with showUser true is the same request shape the department screen sends for
        // ids "0" and "-1".
        Map<String, Object> params = new HashMap<>();
        params.put("id", "");
        params.put("showUser", true);
        IRequest.post((Context) this, "/usercenter/dept/innerTree", (Object) params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {
                        System.out.print(json);
                        // A parse failure, a missing data list or a false success flag ends here
                        // without a message, leaving the list and the cache unchanged.
                        LLAddressBookModel teamsModel = GsonUtils.object(json, LLAddressBookModel.class);
                        if (teamsModel == null || teamsModel.getData()==null || !teamsModel.isSuccess()) {

                            return;
                        }
                        // data1 carries the company name. It is applied only while company is
                        // still empty, so a breadcrumb already built by loadSaveData is not
                        // duplicated.
                        if((company==null||company.length()==0)&&teamsModel.getData1()!=null&&teamsModel.getData1().length()!=0){
                            company = teamsModel.getData1();
                            if(company!=null&&company.length()!=0){
                                initTopView();
                            }
                        }
                        LLAddressBookDBDao llAddressBookDBDao = YunApp.daoSession.getLLAddressBookDBDao();
                        List<LLAddressBookDB> addressBookList = new ArrayList<>();
                        // Cleared before refilling, so a refresh after a cached start replaces the
                        // cached entries instead of appending to them.
                        dataList.clear();
                        for(LLAddressBookModel.LLAddressBookData addressBookData : teamsModel.getData()){
                            dataList.add(addressBookData);
                            LLAddressBookDB addressBookDB = new LLAddressBookDB();
                            addressBookDB.setId(addressBookData.getId());
                            addressBookDB.setName(addressBookData.getName());
                            // Every row gets the current company and pid "-1" whatever the server
                            // sent; loadSaveData later reads the company back from these rows, and
                            // the initData query matches on that pid.
                            addressBookDB.setCompany(company);
                            addressBookDB.setPid("-1");
                            addressBookDB.setIsDept(addressBookData.isDept());
                            // Null or empty head URLs and phones are stored as empty strings.
                            if(!TextUtils.isEmpty(addressBookData.getHeadUrl())){
                                addressBookDB.setHeadUrl(addressBookData.getHeadUrl());
                            }else{
                                addressBookDB.setHeadUrl("");
                            }
                            if(!TextUtils.isEmpty(addressBookData.getPhone())){
                                addressBookDB.setPhone(addressBookData.getPhone());
                            }else{
                                addressBookDB.setPhone("");
                            }
                            // Departments keep their user count; people get a count of 0 plus
                            // routes, major and an unselected flag.
                            if(addressBookData.isDept()){
                                addressBookDB.setUserCount(addressBookData.getUserCount());
                            }else{
                                addressBookDB.setUserCount(0);
                                if(addressBookData.getRoutes()!=null&&addressBookData.getRoutes().size()!=0){
                                    StringBuffer buffer = new StringBuffer();
                                    // Each route is followed by a comma, so ["a","b"] is stored as
                                    // "a,b,"; a null or empty route list leaves the column unset.
                                    for(String str :addressBookData.getRoutes()){
                                        buffer.append(str+",");
                                    }
                                    addressBookDB.setRoutes(buffer.toString());
                                }
                                if(!TextUtils.isEmpty(addressBookData.getMajor())){
                                    addressBookDB.setMajor(addressBookData.getMajor());
                                }else{
                                    addressBookDB.setMajor("");
                                }
                                addressBookDB.setIsSelected(false);
                            }
                            addressBookList.add(addressBookDB);
                        }
                        // Deleting every old root row before inserting means entries the server no
                        // longer returns do not stay in the cache.
                        llAddressBookDBDao.queryBuilder().where(LLAddressBookDBDao.Properties.Pid.eq("-1")).buildDelete().executeDeleteWithoutDetachingEntities();
                        // Writes the whole new level in one transaction, replacing existing rows
                        // rather than adding duplicates.
                        llAddressBookDBDao.insertOrReplaceInTx(addressBookList);
                        addressBookAdapter.setDataList(dataList);
                    }

                    // Any cached list stays on screen; with nothing shown, the error is reported.
                    @Override
                    public void onError(String error) {
                        if(dataList.isEmpty()&&!TextUtils.isEmpty(error)){
                            Toast.makeText(LLAddressBookHomeActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //加载缓存数据
    private void loadSaveData(){
        // Rebuilt from scratch so the on-screen list matches the cache.
        dataList.clear();
        for(LLAddressBookDB addressBookDB: saveDataList){
            LLAddressBookModel.LLAddressBookData addressBookData = new LLAddressBookModel.LLAddressBookData();
            addressBookData.setId(addressBookDB.getId());
            addressBookData.setPid(addressBookDB.getPid());
            addressBookData.setName(addressBookDB.getName());
            addressBookData.setPhone(addressBookDB.getPhone());
            addressBookData.setHeadUrl(addressBookDB.getHeadUrl());
            addressBookData.setDept(addressBookDB.getIsDept());
            addressBookData.setUserCount(addressBookDB.getUserCount());
            addressBookData.setMajor(addressBookDB.getMajor());
            if(addressBookDB.getRoutes()!=null) {
                // split drops trailing empty strings, so "a,b," comes back as ["a","b"];
                // Arrays.asList returns a fixed-size list.
                List<String> list = Arrays.asList(addressBookDB.getRoutes().split(","));
                addressBookData.setRoutes(list);
            }else{
                addressBookData.setRoutes(null);
            }
            addressBookData.setSelected(addressBookDB.getIsSelected());
            dataList.add(addressBookData);
            // Takes the company from the first cached row that has one; once it is set, this check
            // keeps initTopView from running again for later rows.
            if(company==null||company.length()==0){
                company = addressBookDB.getCompany();
                if(company!=null&&company.length()!=0) {
                    initTopView();
                }
            }
        }
        addressBookAdapter.setDataList(dataList);
        // The cached list is shown first and is then replaced by the server reply if the request
        // succeeds.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an analytics event each time the screen resumes.
        MobclickAgent.onEvent(this, "internal_address_book", "internal_address_book");
    }
}
