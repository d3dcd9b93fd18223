/*
 * Lists customers fetched page by page from a server, optionally filtered by a company search
 * term, and lets the user claim one after confirming in a popup. Three actions go through
 * searchNumber and getAgentCustomer: a keyboard search, a pull-to-refresh and a load-more. Each
 * posts the current term and page and appends the returned rows to dailiBeanList, which is then
 * handed to the adapter. The three paths share page, search and dailiBeanList. Search and refresh
 * set page to 1 and start a new list, while load-more increments page. Tapping a row confirms,
 * then posts that row's id to a claim endpoint.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.baobei;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.KehuBaoBeiRes;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.PublicPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaoBeiKeHuActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mIvLeft;
    public LLMediumTextView mTvTitle;
    private SmartRefreshLayout mSwipeToLoadLayout;
    private RecyclerView mRlView;
    private BaobeiKehuAdapter baobeiKehuAdapter;
    private ImageView mIvRight;
    private EditText mEtSearchText;
    private RelativeLayout mIvEmaty;
    private TextView mTvTiaoshu;
    private TextView mTvAdd;
    /**
     * A 1-based page number sent with each list request. It is reset to 1 on search or refresh,
     * raised before a load-more request and lowered again only when a request fails while it is
     * above 1, so failures never take it below 1.
     */
    private int page=1;
    private ImageView mTvShanchu;
    /**
     * Written on every text change, so refresh and load-more query whatever the box currently
     * holds, even if Search was never pressed.
     */
    private String search="";
    /**
     * Collects rows across pages, because each successful reply appends to it. Row click positions
     * index into it, and resets assign a new list object rather than clearing this one.
     */
    private List<KehuBaoBeiRes.DataDTO> dailiBeanList=new ArrayList<>();
    private String type;

    @Override
    protected int setContentView() {
        return R.layout.activity_baobeikehu_search;
    }

    @Override
    protected void initView() {
        super.initView();

        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mIvLeft.setOnClickListener(this);
        mEtSearchText = (EditText) findViewById(R.id.et_searchText);
        mIvEmaty = (RelativeLayout) findViewById(R.id.rl_ematy);
        mRlView = (RecyclerView) findViewById(R.id.swipe_target);
        mTvTiaoshu = (TextView) findViewById(R.id.tv_tiaoshu);
        mTvAdd = (TextView) findViewById(R.id.tv_add);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mIvRight.setOnClickListener(this);
        mIvRight.setImageResource(R.mipmap.dailikehuadd);
        mIvRight.setVisibility(View.VISIBLE);
        mSwipeToLoadLayout = (SmartRefreshLayout)findViewById(R.id.swipeToLoadLayout);
        mRlView.setLayoutManager(new LinearLayoutManager(this));
        mRlView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.divider_1dp)));
        mTvShanchu = (ImageView) findViewById(R.id.tv_shanchu);
        mTvShanchu.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("客户报备");
        type=getIntent().getStringExtra("type");
        baobeiKehuAdapter = new BaobeiKehuAdapter(this);
        mRlView.setAdapter(baobeiKehuAdapter);


        mEtSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's Search action starts a query. Returning true consumes it,
                // and any other action returns false so default handling continues.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Shows a loading indicator that dismiss() hides in either request callback.
                    loadDingShow("数据搜索中");
                    // Starts again from the first page with an empty list, so the new term's rows
                    // are not appended to the previous term's rows.
                    page=1;
                    dailiBeanList=new ArrayList<>();
                    search=mEtSearchText.getText().toString();
                    searchNumber(search);
                    return true;
                }
                return false;
            }
        });


        mEtSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                search=editable.toString();

                // The clear button shows only while the box has text. Tapping it sets the text to
                // "", which ends up here and hides it again.
                if (search.length()<=0){
                    mTvShanchu.setVisibility(View.GONE);
                }else {
                    mTvShanchu.setVisibility(View.VISIBLE);
                }
                // Any edit hides the result count, since it describes the previous query. It
                // reappears only when initBaobeiDailiKehu finds rows.
                mTvTiaoshu.setVisibility(View.GONE);
            }
        });


        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                dailiBeanList=new ArrayList<>();
                searchNumber(search);
                // Closes the refresh indicator as soon as the request is sent. The reply handlers
                // in getAgentCustomer also call finishRefresh.
                mSwipeToLoadLayout.finishRefresh();
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request is sent. If it fails, onError lowers it
                // again, so page 3 failing goes back to 2 and the next load-more asks for page 3
                // again.
                page++;
                searchNumber(search);

            }
        });


        baobeiKehuAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Position indexes dailiBeanList; after a new search or refresh it may be emptier
                // than the rows the adapter still shows until the reply arrives.
                if (position>=dailiBeanList.size()){
                    return;
                }
                KehuBaoBeiRes.DataDTO customer=dailiBeanList.get(position);
                // Null entries are ignored, so a tap on them does nothing.
                if (customer!=null){

                    lingquSea(customer);

                }
            }

            @Override
            public void OnItemChildClickListener(View view, int position) {

            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }
        });

    }




    /**
     * Asks for confirmation. Only the confirm button leads to the claim request, and cancel does
     * nothing.
     */
    private void lingquSea(KehuBaoBeiRes.DataDTO customer){
        PublicPopup publicPopup=new PublicPopup(BaoBeiKeHuActivity.this);
        publicPopup.setHiddenContent(true).setTitle("确定领取这个客户吗?")
                .setListner(new PublicPopup.DialogClickListner() {
                    @Override
                    public void dialogItemSuccessClick() {
                        lingqueJiekouSea(customer);
                    }

                    @Override
                    public void dialogItemCancleClick() {

                    }
                }).showPublicPop();
    }

    /**
     * Posts the row's id under "cusids". A reply code other than "10000" shows the server's
     * message in a popup, while success shows nothing and does not reload the list.
     */
    private void lingqueJiekouSea(KehuBaoBeiRes.DataDTO customer){
        Map<String,String> array=new HashMap<>();
        array.put("cusids",customer.getId());
        IRequest.post(this, RequestPathConfig.CHANGEFOLLOWSEAAUTHUSER ,array).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseResponse baseResponse = GsonUtils.object(result, BaseResponse.class);
                if (!baseResponse.getCode().equals("10000")){
                    PublicPopup publicPopup=new PublicPopup(BaoBeiKeHuActivity.this);
                    publicPopup.setTitle("提示").setContent(baseResponse.getMessage()).showPublicPop();
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    /**
     * Passes the term through unchanged to getAgentCustomer, which also reads the shared page
     * field.
     */
    private void searchNumber(String search){

        getAgentCustomer(search);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_left:
                hideIM();
                finish();
                break;
            case R.id.tv_add:
            // The add text and the right icon share one action that opens DailiAddPopup.
            case R.id.iv_right:
                new DailiAddPopup(BaoBeiKeHuActivity.this)
                        .showDailiPop();

                break;

            case R.id.tv_shanchu:
                // Emptying the text fires afterTextChanged, which sets search to "" and hides this
                // button. No query is sent until the next search, refresh or load-more.
                mEtSearchText.setText("");
                break;

            default:
                break;
        }
    }


    private void getAgentCustomer(String search){
        Map<String,String> array=new HashMap<>();
        // The company filter is left out when the term is null or empty, so an empty box requests
        // unfiltered rows.
        if(!TextUtils.isEmpty(search)){
            array.put("company",search);
        }
        array.put("page",""+page);
        // Asks for 30 rows per page, alongside the current page number.
        array.put("pageSize","30");

        IRequest.post(BaoBeiKeHuActivity.this, RequestPathConfig.GETAGENTPLANCUSTOMERFORREPORTANDES,array).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                dismiss();
                KehuBaoBeiRes dailiKehuRes = GsonUtils.object(result, KehuBaoBeiRes.class);
                // Only code "10000" counts as success. Any other code leaves the list and views as
                // they are and just stops the refresh and load-more indicators.
                if (dailiKehuRes.getCode().equals("10000")){
                    if (dailiKehuRes.getData()!=null && dailiKehuRes.getData()!=null){
                        // Appends, so load-more pages stack after earlier ones. The count text
                        // shows the server's getDataTotal value rather than the number of rows
                        // loaded so far.
                        dailiBeanList.addAll(dailiKehuRes.getData());
                        mTvTiaoshu.setText("找到"+dailiKehuRes.getDataTotal()+"条数据");
                        initBaobeiDailiKehu();

                    }else {
                        // With no data in the reply, the empty view is shown and the count is
                        // hidden, and the adapter is not given a new list.
                        mIvEmaty.setVisibility(View.VISIBLE);
                        mTvTiaoshu.setVisibility(View.GONE);
                    }
                }
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();

            }

            @Override
            public void onError(String error) {
                dismiss();
                // Undoes a load-more increment, while page 1 stays at 1.
                if (page>1){
                    page--;
                }
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }




    private void initBaobeiDailiKehu(){
        // The empty state depends on the whole collected list. For example, a load-more reply with
        // zero rows after 30 loaded still leaves the list and count visible.
        if (dailiBeanList.size()>0){
            mTvTiaoshu.setVisibility(View.VISIBLE);
            mIvEmaty.setVisibility(View.GONE);
        }else {
            mIvEmaty.setVisibility(View.VISIBLE);
            mTvTiaoshu.setVisibility(View.GONE);
        }


        // Hands over the whole collected list on each reply, not just the newly fetched page.
        baobeiKehuAdapter.setDataBeanList(dailiBeanList);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
