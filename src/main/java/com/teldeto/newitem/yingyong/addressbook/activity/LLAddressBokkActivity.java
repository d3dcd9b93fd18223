/*
 * Shows one department's children in the address-book tree, with a clickable breadcrumb of the
 * path taken from the home screen. The intent supplies the node under "addressboook" plus two
 * parallel lists of labels and node JSON. initTopView turns these lists into breadcrumb entries,
 * and item and breadcrumb taps copy, extend or cut them before opening the next screen. Data
 * follows the same cache-then-refresh path as the home screen, but cached rows are keyed by this
 * node's id. loadData requests that id, or the top level when the id is "0" or "-1".
 */
package com.teldeto.newitem.yingyong.addressbook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.joe.greendao.LLAddressBookDBDao;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.LLAddressBookDB;
import com.teldeto.model.bean.LLAddressBookModel;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.mian.MainLaunchActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.yingyong.addressbook.adapter.LLAddressBookAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LLAddressBokkActivity extends BaseImmerBarActivity {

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
     * Replaced in initTopView by the intent's label list, which must be the same length as
     * totalDataList.
     */
    List< String> stringList = new ArrayList<>();

    /**
     * JSON of each breadcrumb's node, index-aligned with stringList.
     */
    List< String>totalDataList = new ArrayList<>();

    List<LLAddressBookDB> saveDataList = new ArrayList<>();

    /**
     * The department this screen shows, taken from the intent; the cache query, the server request
     * and the cache delete all use its id.
     */
    LLAddressBookModel.LLAddressBookData addressBookData;

    boolean isSave;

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
        rv_sell_list.setHasFixedSize(true);
        addressBookAdapter = new LLAddressBookAdapter(this);
        rv_sell_list.setAdapter(addressBookAdapter);
        // Fills stringList and totalDataList from the intent before the node is read; item clicks
        // copy these lists later.
        initTopView();
        addressBookData = (LLAddressBookModel.LLAddressBookData)getIntent().getSerializableExtra("addressboook");

        // This node's cached children are the rows whose pid equals its id.
        saveDataList = YunApp.daoSession.getLLAddressBookDBDao().queryBuilder().where(LLAddressBookDBDao.Properties.Pid.eq(addressBookData.getId())).build().forCurrentThread().list();
        // An empty result means this level has not been cached yet, so only the network fills it.
        if(saveDataList.size()==0){
            System.out.print("网络请求");
            isSave=false;
            loadData();
        }else{
            isSave=true;
            // Shows the cached rows; loadSaveData then calls loadData to refresh them from the
            // server.
            loadSaveData();
            System.out.print("本地数据");
        }
    }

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
                // The bundle is empty: the search screen gets no context about the current
                // department.
                UIAppManager.start(LLAddressBokkActivity.this, LLSearchAddressBookActivity.class,bundle);
            }
        });

        addressBookAdapter.setLitener(new LLAddressBookAdapter.LLAddressBookOnItemLitener() {
            @Override
            public void onItemClick(LLAddressBookModel.LLAddressBookData dateTime, boolean isFinish) {
                System.out.print(dateTime);
                // Departments open another instance of this screen one level deeper; people open
                // the detail screen.
                if(dateTime.isDept()){
                    List<String> addstringList = new ArrayList<>();
                    List< String> addtotalDataList= new ArrayList<>();
                    // Copies the breadcrumb and then appends the tapped department, so three
                    // labels become four, each with its JSON in the parallel list.
                    for(int i=0;i<stringList.size();i++){
                        addstringList.add(stringList.get(i));
                        addtotalDataList.add(totalDataList.get(i));
                    }
                    addstringList.add(dateTime.getName());
                    addtotalDataList.add(GsonUtils.toJson(dateTime));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addressboook", dateTime);
                    bundle.putStringArrayList("stringlist", (ArrayList<String>) addstringList);
                    bundle.putStringArrayList("totaldatalist", (ArrayList<String>) addtotalDataList);
                    UIAppManager.start(LLAddressBokkActivity.this, LLAddressBokkActivity.class,bundle);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("changecolor",isFinish);
                    bundle.putSerializable("addressboook", dateTime);
                    // Request code 1300 makes a RESULT_OK return reload this level in
                    // onActivityResult.
                    UIAppManager.start(LLAddressBokkActivity.this, LLAddressBookUserDetailActivity.class,bundle,1300);
                }
            }
        });
    }

    private void initTopView() {
        // Both extras must be present: stringList.size() is read with no null check, and any
        // tapped index is also read from totalDataList.
        stringList = getIntent().getStringArrayListExtra("stringlist");
        totalDataList =  getIntent().getStringArrayListExtra("totaldatalist");
        for(int i=0;i<stringList.size();i++){
            LLMediumTextView textView = new LLMediumTextView(this);
            textView.setTag(""+i);
            textView.setBackgroundColor(0xffffffff);
            // Entry 0 always shows the organisation label, whatever stringList holds there; the
            // last entry is the current level, shown in the accent colour with no trailing
            // separator.
            if(i==0){
                textView.setText("组织架构"+" / ");
                textView.setTextColor(ContextCompat.getColor(this, R.color.transparent_black_40));
            }else if(i==stringList.size()-1){
                textView.setText(stringList.get(i));
                textView.setTextColor(ContextCompat.getColor(this, R.color.sell_blue));
            }else{
                textView.setText(stringList.get(i)+" / ");
                textView.setTextColor(ContextCompat.getColor(this, R.color.transparent_black_40));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tags = Integer.parseInt(textView.getTag()+"");
                    // The organisation entry starts MainLaunchActivity with CLEAR_TOP, which
                    // closes the activities above an existing instance of it in the task.
                    if(tags==0){
                        Intent intent = new Intent(LLAddressBokkActivity.this, MainLaunchActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }else if(tags!=stringList.size()-1){
                        Bundle bundle = new Bundle();
                        // The node is rebuilt from its stored JSON; for the two entries built by
                        // the home screen, only id and pid are set.
                        bundle.putSerializable("addressboook",GsonUtils.object(totalDataList.get(tags),LLAddressBookModel.LLAddressBookData.class));
                        List<String> addstringList = new ArrayList<>();
                        List< String> addtotalDataList= new ArrayList<>();
                        for(int i=0;i<tags+1;i++){
                            addstringList.add(stringList.get(i));
                            addtotalDataList.add(totalDataList.get(i));
                        }
                        bundle.putStringArrayList("stringlist", (ArrayList<String>) addstringList);
                        bundle.putStringArrayList("totaldatalist", (ArrayList<String>) addtotalDataList);
                        UIAppManager.start(LLAddressBokkActivity.this, LLAddressBokkActivity.class,bundle);
                    }
                }
            });
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(layoutParams);
            topLineLayout.addView(textView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen reloads this level from the server.
        if(requestCode==1300&&resultCode==RESULT_OK){
            loadData();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_lladdress_bokk;
    }

    //网络请求获取数据
    private void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        // Ids "0" and "-1" are the breadcrumb markers for the organisation and company entries, so
        // they are sent as an empty id, the same top-level request the home screen makes.
        if(!addressBookData.getId().equals("0")&&!addressBookData.getId().equals("-1")) {
            params.put("id", addressBookData.getId());
        }else{
            params.put("id", "");
        }
        params.put("showUser", true);
        IRequest.post((Context) this, "/usercenter/dept/innerTree", (Object) params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {
                        System.out.print(json);
                        LLAddressBookModel teamsModel = GsonUtils.object(json, LLAddressBookModel.class);
                        // Bad JSON, a missing data list or a false success flag return quietly,
                        // leaving the list and the cache as they were.
                        if (teamsModel == null || teamsModel.getData()==null || !teamsModel.isSuccess()) {

                            return;
                        }
                        LLAddressBookDBDao llAddressBookDBDao = YunApp.daoSession.getLLAddressBookDBDao();
                        List<LLAddressBookDB> addressBookList = new ArrayList<>();
                        // Cleared so a refresh replaces the cached entries rather than extending
                        // them.
                        dataList.clear();
                        // This loop variable hides the addressBookData field, but only inside the
                        // loop.
                        for(LLAddressBookModel.LLAddressBookData addressBookData : teamsModel.getData()){
                            dataList.add(addressBookData);
                            LLAddressBookDB addressBookDB = new LLAddressBookDB();
                            addressBookDB.setId(addressBookData.getId());
                            addressBookDB.setName(addressBookData.getName());
                            // Unlike the home screen, the pid comes from the server, so initData's
                            // query finds these rows later only where that pid equals this node's
                            // id.
                            addressBookDB.setPid(addressBookData.getPid());
                            addressBookDB.setIsDept(addressBookData.isDept());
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
                            // Departments keep their count; people get 0, routes, major and an
                            // unselected flag. Empty head URLs and phones were already stored as
                            // empty strings above.
                            if(addressBookData.isDept()){
                                addressBookDB.setUserCount(addressBookData.getUserCount());
                            }else{
                                addressBookDB.setUserCount(0);
                                if(addressBookData.getRoutes()!=null&&addressBookData.getRoutes().size()!=0){
                                    StringBuffer buffer = new StringBuffer();
                                    // Routes are joined with a trailing comma, so ["a","b"]
                                    // becomes "a,b,"; loadSaveData splits them back into a list.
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
                        // Here addressBookData is the field again, so only this node's cached
                        // children are deleted before the new rows are written in one transaction.
                        llAddressBookDBDao.queryBuilder().where(LLAddressBookDBDao.Properties.Pid.eq(addressBookData.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                        llAddressBookDBDao.insertOrReplaceInTx(addressBookList);
                        addressBookAdapter.setDataList(dataList);
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    private void loadSaveData(){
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
                // split drops the trailing empty string, so "a,b," returns ["a","b"];
                // Arrays.asList makes the list fixed-size.
                List<String> list = Arrays.asList(addressBookDB.getRoutes().split(","));
                addressBookData.setRoutes(list);
            }else{
                addressBookData.setRoutes(null);
            }
            addressBookData.setSelected(addressBookDB.getIsSelected());
            dataList.add(addressBookData);
        }
        addressBookAdapter.setDataList(dataList);
        // The cache is shown first; on success, loadData then overwrites both the list and the
        // cached rows.
        loadData();
    }
}
