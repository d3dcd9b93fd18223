/*
 * Shows one paged list of quality-check records and picks the data source from the batchType
 * extra: "4" loads SMS records, "3" loads operation records, and anything else loads link-up
 * records. Each load also fetches the matching sensitive-word list, which is stored through
 * CacheManager rather than shown. Pull-to-refresh, load-more, typing in the search box and
 * returning from the filter screen all go through getWxlinkUplist. That method reads pageIndex,
 * keyWord and the static filter fields on WQShaiXuanActivity. A generation counter drops replies
 * from superseded page-1 loads, and rollBackPage undoes a page advance whose request failed.
 */
package com.teldeto.enterprisep.newitem.home.quality;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.SensitSmslist;
import com.teldeto.enterprisep.model.response.SensitiveOperalist;
import com.teldeto.enterprisep.model.response.Sensitivelist;
import com.teldeto.enterprisep.model.response.WeChatQualist;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeChaQualityListActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mIvLeft;
    private ImageView mIvRight;
    public LLMediumTextView mTvTitle;

    private ListView mSwipeTarget;
    private SmartRefreshLayout mSwipeToLoadLayout;
    private QuailtyListAdapter quailtyListAdapter;
    private final int pageSize=10;
    /**
     * 1-based page sent as pageNum. Load-more raises it before the request, and rollBackPage
     * lowers it again if that request fails.
     */
    private int pageIndex=1;
    /**
     * Raised on every page-1 load, and each list request captures it so a reply from an older load
     * is dropped. Example: page 3 goes out with generation 5, the user pulls to refresh
     * (generation 6), and the late page 3 reply is ignored instead of being appended to the new
     * list.
     */
    private int listGeneration=0;
    /**
     * Rows gathered across pages. Each successful page is appended, and the whole list is handed
     * to the adapter again.
     */
    private List<WeChatQualist.DataBean.PageListBean> pageList=new ArrayList<>();
    private EditText mEtInput;
    /**
     * Current search text, sent as keyWord only when it is non-empty.
     */
    private String keyWord;
    /**
     * Intent extra that selects the list variant. Null falls through to the link-up list with no
     * messageType.
     */
    private String batchType;
    @Override
    protected int setContentView() {
        return R.layout.activity_wechatquality_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mIvRight.setVisibility(View.VISIBLE);

        mIvRight.setImageResource(R.mipmap.daohang_shaixuan);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);

        mSwipeTarget = (ListView) findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SmartRefreshLayout) findViewById(R.id.swipeToLoadLayout);
        mEtInput = (EditText) findViewById(R.id.et_input);
    }

    @Override
    protected void initData() {
        super.initData();
        batchType = getIntent().getStringExtra("batchType");
        // Title and hint depend on the variant; the hint for "3" is set later, on each load in
        // getWxlinkUplist.
        if(batchType!=null&&batchType.equals("4")){
            mTvTitle.setText("短信质检列表");
            mEtInput.setHint("请输入敏感词/员工号/姓名");
        }else{
            if(RequestConfig.isNshBank){
                mTvTitle.setText("质检通知列表");
                mEtInput.setHint("请输入敏感词/员工号/姓名");
            }else{
                mTvTitle.setText("微信质检列表");
            }
        }
        quailtyListAdapter = new QuailtyListAdapter(this);
        mSwipeTarget.setAdapter(quailtyListAdapter);
        mSwipeToLoadLayout.autoRefresh();
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restart from page 1 with a fresh list. getWxlinkUplist then opens a new
                // generation, so replies still in flight for the old list are dropped.
                pageIndex=1;
                pageList=new ArrayList<>();
                getWxlinkUplist();
                // The spinner is closed as soon as the request is issued, not in the request
                // callbacks.
                mSwipeToLoadLayout.finishRefresh();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance before the request so it asks for the next page. A failed reply steps
                // this back through rollBackPage.
                pageIndex=pageIndex+1;
                getWxlinkUplist();
                mSwipeToLoadLayout.finishLoadMore();
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyWord = s.toString();
                // When the edited text matches the field's contents, the search restarts from page
                // 1 with the new keyword. An emptied field leaves keyWord out of the request.
                if(keyWord.equals(mEtInput.getText().toString())){
                    pageIndex=1;
                    pageList.clear();
                    getWxlinkUplist();
                }
            }
        });
    }

    /**
     * Sends a load for the current variant: one paged list request that fills the screen, plus one
     * unpaged sensitive-list request that only updates the cache. Callers must set pageIndex, and
     * clear the rows for a restart, before calling.
     */
    private void getWxlinkUplist() {
        // Only a restart opens a new generation. Load-more pages keep the current one, so their
        // replies are still accepted.
        if(pageIndex==1){
            listGeneration++;
        }
        if(batchType!=null&&batchType.equals("4")){
            getSmsList();
            getSmsSensitiveList();
        }else if(batchType!=null&&batchType.equals("3")){
            getWxOperateList();
            getSensitiveOperateList();
            // The operation variant switches the adapter into its "opera" mode and sets the
            // matching hint on every load.
            quailtyListAdapter.setOpera("opera");
            mEtInput.setHint("请输入敏感操作/手机号/微信号/姓名");
        }else{
            getWxLinkList();
            getSensitiveList();
        }

    }

    /**
     * Requests one page of SMS quality records with the shared keyword and filter values.
     * operateType carries the selected filter ids, and the page size is sent as a fixed "10".
     */
    private void getSmsList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageIndex+"");
        map.put("pageSize",  "10"+"");
        if(!TextUtils.isEmpty(keyWord)){
            map.put("keyWord",keyWord);
        }
        if(!TextUtils.isEmpty(WQShaiXuanActivity.startTime)){
            map.put("startTime", WQShaiXuanActivity.startTime);
        }
        if(!TextUtils.isEmpty(WQShaiXuanActivity.endTime)){
            map.put("endTime", WQShaiXuanActivity.endTime);
        }
        if(!TextUtils.isEmpty(WQShaiXuanActivity.xuanzeIds)){
            map.put("operateType",WQShaiXuanActivity.xuanzeIds);
        }
        // Capture the generation and page now. The callbacks compare them with the fields as they
        // stand when the reply lands.
        final int generation=listGeneration;
        final int page=pageIndex;
        IRequest.post(this, RequestPathConfig.GETSMSLIST, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                if(generation!=listGeneration){
                    return;
                }
                WeChatQualist weChatQualist= GsonUtils.object(response, WeChatQualist.class);
                // Only code "10000" counts as success. Any other code shows the server message and
                // undoes the page advance.
                if(weChatQualist.getCode().equals("10000")){
                    setQxLinkUpData(weChatQualist.getData().getPageList());
                }else{
                    MSToast.showCenter(weChatQualist.getMessage());
                    rollBackPage(generation,page);
                }
            }
            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                rollBackPage(generation,page);
            }
        });
    }

    /**
     * Fetches the SMS sensitive-word list with no parameters and stores the raw response when its
     * code is "10000". Failures are silent and leave the cache as it was.
     */
    private void getSmsSensitiveList() {
        Map<String, String> map = new HashMap<>();
        IRequest.post(this, RequestPathConfig.GETSMSSENSITIVELIST, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                SensitSmslist sensitivelist= GsonUtils.object(response, SensitSmslist.class);
                if(sensitivelist.getCode().equals("10000")){
                    CacheManager.saveWXSensSmslist(response);
                }
            }
            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Same paging and filters as getSmsList, sent to the operation-record endpoint.
     */
    private void getWxOperateList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageIndex+"");
        map.put("pageSize",  "10"+"");
        if(!TextUtils.isEmpty(keyWord)){
            map.put("keyWord",keyWord);
        }
        if(!TextUtils.isEmpty(WQShaiXuanActivity.startTime)){
            map.put("startTime", WQShaiXuanActivity.startTime);
        }
        if(!TextUtils.isEmpty(WQShaiXuanActivity.endTime)){
            map.put("endTime", WQShaiXuanActivity.endTime);
        }
        if(!TextUtils.isEmpty(WQShaiXuanActivity.xuanzeIds)){
            map.put("operateType",WQShaiXuanActivity.xuanzeIds);
        }
        final int generation=listGeneration;
        final int page=pageIndex;
        IRequest.post(this, RequestPathConfig.GETWXOPERATELIST, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                if(generation!=listGeneration){
                    return;
                }
                WeChatQualist weChatQualist= GsonUtils.object(response, WeChatQualist.class);
                if(weChatQualist.getCode().equals("10000")){
                    setQxLinkUpData(weChatQualist.getData().getPageList());
                }else{
                    MSToast.showCenter(weChatQualist.getMessage());
                    rollBackPage(generation,page);
                }
            }
            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                rollBackPage(generation,page);
            }
        });
    }

    /**
     * Caches the sensitive-operation list on a "10000" reply; errors are ignored.
     */
    private void getSensitiveOperateList() {
        Map<String, String> map = new HashMap<>();
        IRequest.post(this, RequestPathConfig.GETSENSITIVEOPERATELIST, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                SensitiveOperalist sensitivelist=GsonUtils.object(response, SensitiveOperalist.class);
                if(sensitivelist.getCode().equals("10000")){
                    CacheManager.saveWXSensOperalist(response);
                }
            }
            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Link-up records. batchType "1" or "2" is passed on as messageType and any other value sends
     * none. The filter ids go out as senId instead of operateType.
     */
    private void getWxLinkList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageIndex+"");
        map.put("pageSize",  "10"+"");
        if(batchType!=null){
            if(batchType.equals("1")){
                map.put("messageType",  "1"+"");
            }else if(batchType.equals("2")){
                map.put("messageType",  "2"+"");
            }
        }
        if(!TextUtils.isEmpty(keyWord)){
            map.put("keyWord",keyWord);
        }
        if(!TextUtils.isEmpty(WQShaiXuanActivity.startTime)){
            map.put("startTime", WQShaiXuanActivity.startTime);
        }
        if(!TextUtils.isEmpty(WQShaiXuanActivity.endTime)){
            map.put("endTime", WQShaiXuanActivity.endTime);
        }
        if(!TextUtils.isEmpty(WQShaiXuanActivity.xuanzeIds)){
            map.put("senId",WQShaiXuanActivity.xuanzeIds);
        }
        final int generation=listGeneration;
        final int page=pageIndex;
        IRequest.post(this, RequestPathConfig.GETWXLINKUPLIST, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                if(generation!=listGeneration){
                    return;
                }
                WeChatQualist weChatQualist= GsonUtils.object(response, WeChatQualist.class);
                if(weChatQualist.getCode().equals("10000")){
                    setQxLinkUpData(weChatQualist.getData().getPageList());
                }else{
                    MSToast.showCenter(weChatQualist.getMessage());
                    rollBackPage(generation,page);
                }
            }
            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                rollBackPage(generation,page);
            }
        });
    }

    /**
     * Caches the general sensitive-word list on a "10000" reply; errors are ignored.
     */
    private void getSensitiveList() {
        Map<String, String> map = new HashMap<>();
        IRequest.post(this, RequestPathConfig.GETSENSITIVELIST, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                Sensitivelist sensitivelist=GsonUtils.object(response, Sensitivelist.class);
                if(sensitivelist.getCode().equals("10000")){
                    CacheManager.saveWXSenslist(response);
                }
            }
            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Appends rather than replaces, so a restart must have emptied pageList before its first page
     * arrives.
     */
    private void setQxLinkUpData(List<WeChatQualist.DataBean.PageListBean> pageListBeans) {
        pageList.addAll(pageListBeans);
        quailtyListAdapter.setPageList(pageList);
    }

    /**
     * Steps pageIndex back by one only if all three hold: the failed request is from the current
     * generation, it was a load-more (page above 1), and no later load-more has moved pageIndex
     * since. Example: load-more sends page 3 and fails while pageIndex is still 3, so pageIndex
     * becomes 2 and the next load-more asks for page 3 again. A failed page 1 changes nothing.
     */
    private void rollBackPage(int generation, int page) {
        if(generation==listGeneration&&page>1&&pageIndex==page){
            pageIndex=page-1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // Leaving the list drops the shared filter state
                if(WQShaiXuanActivity.startTime!=null){
                    WQShaiXuanActivity.startTime=null;
                }
                if(WQShaiXuanActivity.endTime!=null){
                    WQShaiXuanActivity.endTime=null;
                }
                if(WQShaiXuanActivity.xuanzeIds!=null){
                    WQShaiXuanActivity.xuanzeIds=null;
                }
                finish();
                break;
            case R.id.iv_right:
                // The type string tells the filter screen which variant is open, and request code
                // 10987 is used for its result.
                Bundle bundle=new Bundle();
                if(batchType!=null&&batchType.equals("4")){
                    bundle.putString("type","duanxin");
                }else if(batchType!=null&&batchType.equals("3")){
                    bundle.putString("type","wxcz");
                }else{
                    bundle.putString("type","wx");

                }
                UIAppManager.start(this,WQShaiXuanActivity.class,bundle,10987);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filter screen applied new conditions: reload from the first page
        if(resultCode==10987){
            // Matching is on resultCode 10987 alone. The reload picks up whatever filter values
            // now sit in WQShaiXuanActivity's static fields.
            pageIndex=1;
            pageList.clear();
            getWxlinkUplist();
        }
    }
}
