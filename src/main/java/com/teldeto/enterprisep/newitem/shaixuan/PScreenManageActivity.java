/*
 * Lets the user choose which filter fields are in use and in what order, then saves the chosen
 * field codes to the server. initData sets up both lists and their adapters, shows the filter JSON
 * cached in the local GreenDao table, then requests fresh JSON and, when the body differs from the
 * cache, stores and shows it instead. initProgressDa splits the full field list into an in-use
 * list (usingModels) and a remaining list (allModels). Taps in either adapter move one field
 * across through the callbacks, and the drag helper reorders usingModels. The right toolbar button
 * posts the codes of usingModels in their current order.
 */
package com.teldeto.enterprisep.newitem.shaixuan;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.PScreenManageModel;
import com.teldeto.enterprisep.model.bean.UsingModel;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.shaixuan.adapter.ScreenManageAllAdapter;
import com.teldeto.enterprisep.newitem.shaixuan.adapter.ScreenManageUsingAdapter;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newtable.FileterFieldsTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 类描述：  筛选管理
 */
public class PScreenManageActivity extends BaseImmerBarActivity implements View.OnClickListener,ScreenManageAllAdapter.CallBack,ScreenManageUsingAdapter.CallBack{
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private LLMediumTextView mTvRight;
    TextView mTvBiLi;
    TextView new_mana_bili;
    RecyclerView recyclerViewUsing;
    RecyclerView recyclerViewAll;
    LinearLayout linear_tianjia;
    ScreenManageUsingAdapter screenManageUsingAdapter;
    ScreenManageAllAdapter screenManageAllAdapter;

    /**
     * Codes of the in-use fields, taken from the parsed server data and then edited directly as
     * fields move between lists; its size, not usingModels', drives both count labels.
     */
    List<String> NewusingList;
    /**
     * In-use fields as shown by the using adapter; its order, including drag changes, is the order
     * saveManage posts. It starts empty, so a save before any data loads stops at the size check.
     */
    List<UsingModel> usingModels = new ArrayList<>();
    /**
     * Fields not in use, shown in the lower list; rebuilt by initProgressDa and edited by the tap
     * callbacks.
     */
    List<PScreenManageModel.All> allModels;
    List<String> us = new ArrayList<>();
    /**
     * Every field from the server data; its size is the total in both labels and is not changed by
     * taps.
     */
    List<PScreenManageModel.All> NewallModels;

    @Override
    protected int setContentView() {
        return R.layout.activity_p_screen_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvRight = (LLMediumTextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mTvRight.setVisibility(View.VISIBLE);
        mTvBiLi = (TextView)findViewById(R.id.new_manage_bili);
        new_mana_bili = (TextView)findViewById(R.id.newna_bili);
        recyclerViewUsing = (RecyclerView)findViewById(R.id.recyclerview_using);
        recyclerViewAll = (RecyclerView)findViewById(R.id.recyclerview_all);
        linear_tianjia = (LinearLayout)findViewById(R.id.linear_tianjia);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        initToolBar();
        initGridView();
        bindData();
        getDBSource();
    }

    private void initToolBar() {
        mTvTitle.setText("筛选项管理");
        mTvRight.setText("完成");
        mTvRight.setTextColor(getResources().getColor(R.color.sell_blue));
    }

    private void initGridView() {
        recyclerViewAll.setHasFixedSize(true);
        recyclerViewAll.setNestedScrollingEnabled(false);//禁止滑动
        recyclerViewUsing.setHasFixedSize(true);
        recyclerViewUsing.setNestedScrollingEnabled(false);//禁止滑动

        // Both adapters start with null data and are filled later by initProgressDa.
        screenManageAllAdapter = new ScreenManageAllAdapter(null, this, this);//未使用的
        recyclerViewAll.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAll.setAdapter(screenManageAllAdapter);

        screenManageUsingAdapter = new ScreenManageUsingAdapter(null, this, this);//正在使用的
        recyclerViewUsing.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewUsing.setAdapter(screenManageUsingAdapter);

        //recyclerview拖拽功能
        ItemTouchHelper.Callback calll = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only up and down dragging is allowed, and swipe flags are 0, so swiping is off
                // and onSwiped is never reached.
                final int dragFlages = ItemTouchHelper.UP | ItemTouchHelper.DOWN;        //首先回调的方法 返回int表示是否监听该方向
                // 设置拖动方向 拖拽只能是上下

                return makeMovementFlags(dragFlages, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // The adapter is told about the move and usingModels swaps the same two positions,
                // so the list that gets saved keeps the order shown on screen.
                screenManageUsingAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                Collections.swap(usingModels, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {                                     //是否可拖拽
                return true;
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(calll);
        // The helper is attached only to the in-use list, so only in-use fields can be reordered.
        itemTouchHelper.attachToRecyclerView(recyclerViewUsing);

    }

    private void bindData() {
        getnetWorkBendi();
    }

    private void getnetWorkBendi() {
        // The cached JSON is shown first so the screen fills before the network answers; the same
        // raw string is then handed to getManage for comparison.
        FileterFieldsTable fileterFieldsTable = GreenDaoUtils.queryFileterFieldsTable();
        String filterFields = null;
        if(fileterFieldsTable!=null){
            filterFields =  fileterFieldsTable.getFileterFieldsJson();
        }
        // A missing or empty cache skips the local display; "10000" is the success code checked on
        // every response here.
        if(!TextUtils.isEmpty(filterFields)){
            PScreenManageModel pScreenManageModel = GsonUtils.object(filterFields,PScreenManageModel.class);
            if(pScreenManageModel.getCode().equals("10000")){
                if(pScreenManageModel.getData() != null){
                    initProgressDa(pScreenManageModel);
                }
            }
        }
        // The request is made whether or not the cache was shown.
        getManage(filterFields);
    }

    private void getManage(final String filterFields) {
        TeldeToLog.e("筛选管理成功->"+"请求");
        IRequest.get(this, RequestPathConfig.P_FilterFields).execute1(new RequestListener() {
            @Override
            public void onSuccess(String body) {
                Log.d("客户筛选成功->",body);
                // A body identical to the cache is already on screen, so it is neither parsed nor
                // stored again; with no cache, every body goes to the else branch.
                if(!TextUtils.isEmpty(filterFields) && filterFields.equals(body)){
                    //如果对比是相同的
                    Log.e("teldetoEnterprisep","筛选项目为更改  FilterFields");
                }else{
                    //如果不同
                    PScreenManageModel pScreenManageModel = GsonUtils.object(body,PScreenManageModel.class);
                    if(pScreenManageModel.getCode().equals("10000")){
                        if(pScreenManageModel.getData() != null){
                            // The body is stored only when the code is "10000" and data is
                            // present, so the cache holds the last usable response.
                            GreenDaoUtils.insertFileterFieldsTable(body);
                            initProgressDa(pScreenManageModel);
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                // On failure the screen keeps whatever the cache showed.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Builds new lists on each call, so the second call (cache, then network) replaces the first
     * result instead of adding to it.
     */
    private void initProgressDa(PScreenManageModel pScreenManageModel) {
        TeldeToLog.e("筛选管理数据->All="+pScreenManageModel.getData().getAll().toString());
        TeldeToLog.e("筛选管理数据-> using="+pScreenManageModel.getData().getUsing().toString());
        allModels = new ArrayList<>();
        allModels.clear();
        usingModels = new ArrayList<>();
        usingModels.clear();
        NewallModels = pScreenManageModel.getData().getAll();
        NewusingList = pScreenManageModel.getData().getUsing();
        // Each field in NewallModels is checked against the using codes and goes to exactly one
        // list. The in-use order follows NewallModels, not NewusingList. Example: all [A,B,C],
        // using [C,A] gives usingModels [A,C] and allModels [B].
        if(NewusingList.size() != 0){
            boolean is = false;
            for(PScreenManageModel.All allModel : NewallModels){
                is=false;
                for(int i=0;i<NewusingList.size();i++){
                    if(allModel.getCode().equals(NewusingList.get(i))){
                        UsingModel usingModel = new UsingModel(allModel.getCode(),allModel.getName(),allModel.getCustom(),allModel.getManager(),allModel.getCustomFieldType());
                        usingModels.add(usingModel);
                        is = true;
                        break;
                    }
                }
                if(!is){
                    allModels.add(allModel);//没有添加的数据放这里
                }
            }
        }else{
            // A copy, so taps that move fields between the lists leave NewallModels, the total, whole.
            allModels = new ArrayList<>(NewallModels);//没有添加的数据放这里
        }
        TeldeToLog.e("筛选管理数据->数据分装后 using="+usingModels.toString());
        // The labels show in-use count over total and the remaining count; with 3 codes in use out
        // of 10 fields they read "3/10" and "7".
        screenManageAllAdapter.setData(allModels);
        //显示添加数目比例
        mTvBiLi.setText(""+NewusingList.size()+"/"+NewallModels.size());

        //初始化已点添加的数据
        screenManageUsingAdapter.setData(usingModels);
        new_mana_bili.setText((NewallModels.size()-NewusingList.size())+"");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left://左
                finish();
                break;
            case R.id.tv_right://右
                saveManage();
                break;
        }
    }

    /**
     * 提交请求
     */
    private void saveManage() {
        // The progress dialog is shown first and dismissed on every exit path, including the
        // empty-selection return below.
        loadDingShow("正在保存");
        if(usingModels.size() == 0){
            dismiss();
            MSToast.show("请选择需要保存的数据!");
            return;
        }
        // us is a field reused across saves, so it is cleared to stop a retried save from sending
        // codes twice.
        us.clear();
        for(UsingModel bean : usingModels){
            us.add(bean.getCode());
        }
        // On code "10000" the activity returns result 1303 to its caller and closes; any other
        // code shows the server message and the screen stays open.
        IRequest.post(this, RequestPathConfig.P_SaveFilterFields,us).execute(new RequestListener() {
            @Override
            public void onSuccess(String body) {
                dismiss();
                BaseResponse baseResponse = GsonUtils.object(body,BaseResponse.class);
                if(baseResponse.getCode().equals("10000")){
                    setResult(1303);//成功刷新
                    finish();
                }else{
                    MSToast.showCenter(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                dismiss();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    @Override
    public void ItemAllClicked(PScreenManageModel.All bean, int postion) {
        TeldeToLog.e("筛选管理数据->All点击未添加的数据到已添加中="+bean.toString());
        UsingModel usingModel = new UsingModel(bean.getCode(),bean.getName(),bean.getCustom(),bean.getManager(),bean.getCustomFieldType());
        TeldeToLog.e("筛选管理数据->usingList="+usingModel);
        NewusingList.add(0,bean.getCode());//使用
        usingModels.add(0,usingModel);//使用
        allModels.remove(bean);//未使用
        screenManageUsingAdapter.setData(usingModels);
        screenManageAllAdapter.setData(allModels);
        mTvBiLi.setText(""+NewusingList.size()+"/"+NewallModels.size());
        new_mana_bili.setText((NewallModels.size()-NewusingList.size())+"");
    }

    @Override
    public void ItemUsingClicked(UsingModel usingModel, int position) {
        // A new All is built from the in-use entry and put at the head of the remaining list. The
        // code is then removed from NewusingList and the entry from usingModels, so the counts
        // drop by one.
        PScreenManageModel.All all = new PScreenManageModel.All(usingModel.getCode(),usingModel.getName(),usingModel.isCustom(),usingModel.isManager(),usingModel.getCustomFieldType());
        allModels.add(0,all);//未使用
        remove(usingModel.getCode());//移除使用的
        usingModels.remove(usingModel);
        screenManageUsingAdapter.setData(usingModels);
        screenManageAllAdapter.setData(allModels);
        mTvBiLi.setText(""+NewusingList.size()+"/"+NewallModels.size());
        new_mana_bili.setText((NewallModels.size()-NewusingList.size())+"");
    }
    public void remove(String using){
        // The iterator's own remove lets the loop delete during iteration without a
        // ConcurrentModificationException, and every entry equal to the code is removed, not just
        // the first.
        for (Iterator iterator = NewusingList.iterator(); iterator.hasNext();) {
            if (iterator.next().equals(using)) {
                iterator.remove();
            }
        }
    }
    public void removeallModels(String allName) {
        // Uses the same iterator pattern, removing every remaining field whose code equals the
        // argument.
        for (Iterator<PScreenManageModel.All> iterator = allModels.iterator(); iterator.hasNext();){
            if (iterator.next().getCode().equals(allName)){
                iterator.remove();
            }
        }
    }
    public void getDBSource(){
    }
}
