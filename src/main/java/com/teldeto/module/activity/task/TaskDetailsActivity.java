/*
 * Shows a customer or sales-lead detail screen: a header with name, position, company and a
 * follow-up indicator, plus a three-tab ViewPager. Intent extras set the screen mode (type), the
 * pool and customer ids, an optional clue_flag and an optional preloaded CustomerModel. When no
 * model is passed, bindData fetches one: from the customer detail endpoint, or from the clue
 * endpoint when clue_flag is set. Either fetch stores the result in mData and runs initData again,
 * which then builds the pager and fills the header. Tab clicks and page swipes both go through
 * setShow, so the indicators and tab labels stay matched to the visible page.
 */
package com.teldeto.module.activity.task;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.Faxian_xiansuoxiangqingSM;
import com.teldeto.model.bean.Faxian_xiansuoxiangqing_dataSM;
import com.teldeto.model.response.CustomerDetailsResponse;
import com.teldeto.module.adapter.task.TaskDetailsAdapter;
import com.teldeto.module_phone.activity.PCallResultActivity;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 客户详情
 */

public class TaskDetailsActivity extends BaseActivity {
    /**
     * Screen mode read from the intent, default 0. Value 1 hides the time tab, 2 and 3 hide the
     * follow-up block, 4 shows the submit button, and 2, 3 and 4 pass poolId to the adapter.
     */
    private int type;

    /**
     * Clickable containers for the three tabs, in pager order client, company, time.
     */
    private RelativeLayout ll_client, ll_company, ll_time;
    /**
     * Indicator views under each tab; setShow makes exactly one of them visible.
     */
    private View v_client, v_company, v_time;
    private LinearLayout ll_genjin;
    private Toolbar mToolBar;
    private ViewPager vp_details;
    private TextView tv_name, tv_position, tv_company, tv_gongsi, tv_kehu, tv_shijian, tv_submit, tv_genjin;
    private ImageView iv_genjin;
    private CustomerModel mData;
    private TaskDetailsAdapter mAdapter;
    private String poolId;
    private String customerId;
    /**
     * A non-empty value marks the record as a lead: the time tab is hidden and details come from
     * the clue endpoint instead of the customer endpoint.
     */
    private String clue_flag;

    @Override
    protected void setContentView() {
        transparent();
        // Extras are read before the layout is inflated because findIDs uses type and clue_flag to
        // choose which views to show.
        type = getIntent().getIntExtra("type", 0);
        poolId = getIntent().getStringExtra("poolId");
        customerId = getIntent().getStringExtra("customerId");
        clue_flag = getIntent().getStringExtra("clue_flag");

        mData = getIntent().getParcelableExtra("data");
        if (Objects.nonNull(mData)) {
            // A customer whose source equals YunApp.channelName plus the fixed suffix is forced
            // into mode 1, whatever type the intent carried.
            if (!TextUtils.isEmpty(mData.getCustomerSource()) && (YunApp.channelName + "推荐").equals(mData.getCustomerSource())) {
                type = 1;
            }
            // An explicit customerId extra wins; the model's id is only a fallback, so a later
            // fetch uses the same id.
            if (TextUtils.isEmpty(customerId)) {
                customerId = mData.getId();
            }
        }
        setContentView(R.layout.activity_task_details);
    }

    private void transparent() {
        // 安卓5.0 以上支持将状态栏设置为透明
        if (Build.VERSION.SDK_INT >= 21) {
            // LAYOUT_FULLSCREEN lets the content draw under the status bar, which this method also
            // makes transparent.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void findIDs() {
        mToolBar = findViewById(R.id.toolbar);
        tv_name = findViewById(R.id.tv_name);
        tv_position = findViewById(R.id.tv_position);
        tv_company = findViewById(R.id.tv_company);
        tv_submit = findViewById(R.id.tv_submit);

        vp_details = findViewById(R.id.vp_details);

        ll_client = findViewById(R.id.ll_client);
        ll_company = findViewById(R.id.ll_company);
        ll_time = findViewById(R.id.ll_time);
        v_client = findViewById(R.id.v_client);
        v_company = findViewById(R.id.v_company);
        v_time = findViewById(R.id.v_time);
        // The time tab starts visible only for non-lead records; mode 1 can still hide it below.
        ll_time.setVisibility(TextUtils.isEmpty(clue_flag) ? View.VISIBLE : View.GONE);

        ll_genjin = findViewById(R.id.ll_genjin);
        iv_genjin = findViewById(R.id.iv_genjin);
        tv_genjin = findViewById(R.id.tv_genjin);
        tv_kehu = findViewById(R.id.tv_kehu);
        tv_gongsi = findViewById(R.id.tv_gongsi);
        tv_shijian = findViewById(R.id.tv_shijian);

        if (this.type == 4) {
            tv_submit.setVisibility(View.VISIBLE);
            // The submit click is only wired in mode 4, so the tv_submit case in onClick is
            // unreachable in other modes.
            tv_submit.setOnClickListener(this);
        }
        if (this.type == 2 || this.type == 3) {
            ll_genjin.setVisibility(View.GONE);
        }
        if (this.type == 1) {
            ll_time.setVisibility(View.GONE);
        }
    }

    private void initToolBar() {
        mToolBar.setTitle("");
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_customer_details));
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(this, R.color.text_white));
        setSupportActionBar(mToolBar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initData() {
        // This method runs at startup and again after each successful fetch. On the first run
        // without a model only the toolbar is set up and bindData starts the request.
        initToolBar();
        if (Objects.nonNull(mData)) {
            initViewPager();
        }
        bindData();
    }

    private void bindData() {
        if (Objects.isNull(mData)) {
            // A null customerId skips the fetch and leaves the header with its layout defaults.
            if (Objects.nonNull(customerId)) {
                getCustomerDetails();
            }
            return;
        }

        // 姓名
        if (!TextUtils.isEmpty(mData.getCustomerName())) {
            // When StringUtils.isNumber accepts the name together with the cell phone, the name is
            // shown through MobileDisplay.show instead of as raw text.
            if (StringUtils.isNumber(mData.getCustomerName(), mData.getCellPhone())) {
                tv_name.setText(MobileDisplay.show(mData.getCustomerName()));
            } else {
                tv_name.setText(mData.getCustomerName());
            }
        }
        // 职位
        if (!TextUtils.isEmpty(mData.getPosition())) {
            tv_position.setText(mData.getPosition());
        }
        // 公司名
        if (!TextUtils.isEmpty(mData.getCompany())) {
            tv_company.setText(mData.getCompany());
        }
        // 跟进
        if (Objects.nonNull(mData.getCustLevel())) {
            // A level of 0 shows the plain follow-up icon and label. Any other non-null level
            // shows the in-progress icon and label, and a null level leaves both unchanged.
            if (mData.getCustLevel() == 0) {
                iv_genjin.setImageResource(R.mipmap.xiangqing_genjin_n);
                tv_genjin.setText("跟进");
            } else {
                iv_genjin.setImageResource(R.mipmap.xiangqing_genjin_p);
                tv_genjin.setText("跟进中");
            }
        }
    }

    private void initViewPager() {
        mAdapter = new TaskDetailsAdapter(getSupportFragmentManager(), mData, type);
        // For modes 2, 3 and 4 the adapter is rebuilt with poolId, and that second instance is the
        // one attached below.
        if (this.type == 2 || this.type == 4 || this.type == 3) {
            mAdapter = new TaskDetailsAdapter(getSupportFragmentManager(), mData, type, poolId);
        }
        mAdapter.setClueFlag(clue_flag);
        vp_details.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0, 1 and 2 match the client, company and time tabs. Any other position
                // leaves the tab strip unchanged.
                switch (position) {
                    case 0:
                        setShow(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, tv_kehu, tv_gongsi, tv_shijian);
                        break;
                    case 1:
                        setShow(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, tv_gongsi, tv_kehu, tv_shijian);
                        break;
                    case 2:
                        setShow(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, tv_shijian, tv_gongsi, tv_kehu);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vp_details.setAdapter(mAdapter);
    }

    /**
     * The first TextView becomes the active tab, in the highlight color and bold. The other two
     * get the shared inactive color and normal weight, so callers pass the active label first.
     */
    private void setShow(int client, int company, int time, TextView tv1, TextView tv2, TextView tv3) {
        v_client.setVisibility(client);
        v_company.setVisibility(company);
        v_time.setVisibility(time);
        tv1.setTextColor(Color.parseColor("#50d2c2"));
        tv2.setTextColor(Color.parseColor("#bebebe"));
        tv3.setTextColor(Color.parseColor("#bebebe"));

        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    protected void setListener() {
        ll_client.setOnClickListener(this);
        ll_company.setOnClickListener(this);
        ll_time.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_client:
                vp_details.setCurrentItem(0);
                // setShow is also called directly here, with the same mapping as onPageSelected,
                // so the strip is updated on click without relying on the page listener.
                setShow(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, tv_kehu, tv_gongsi, tv_shijian);
                break;
            case R.id.ll_company:
                vp_details.setCurrentItem(1);
                setShow(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, tv_gongsi, tv_kehu, tv_shijian);
                break;
            case R.id.ll_time:
                vp_details.setCurrentItem(2);
                setShow(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, tv_shijian, tv_gongsi, tv_kehu);
                break;
            case R.id.tv_submit:
                // The next screen is opened in mode 6 with the model attached; poolId is copied
                // into the model first so it travels inside the parcel.
                bundle.putInt("type", 6);
                if (mData != null) {
                    mData.setPoolId(poolId);
                    bundle.putParcelable("data", mData);
                    UIAppManager.start(this, PCallResultActivity.class, bundle);
                    finish();
                } else {
                    // A click before a fetch has filled mData only shows a toast and keeps this
                    // screen open.
                    MSToast.show(this, "请等待数据加载完成!");
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes the screen, and the event is still passed to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取客户详情
     */
    private void getCustomerDetails() {
        // Lead records always use the clue endpoint; the customer endpoint below is used only when
        // clue_flag is empty.
        if (!TextUtils.isEmpty(clue_flag)) {
            getCustomerDetailsForClue();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("customerId", customerId);
        IRequest.post(this, "/teldetoCellPhone/customer/detail", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                CustomerDetailsResponse response = GsonUtils.object(result, CustomerDetailsResponse.class);
                // Only the code string 10000 counts as success. A success with null data changes
                // nothing, and a failure shows the server message when it is non-empty.
                if (response != null && !TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                    if (response.getData() != null) {
                        mData = response.getData();
                        // Re-running initData with mData set builds the pager and fills the header
                        // from the fetched model.
                        initData();
                    }
                } else {
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        MSToast.show(TaskDetailsActivity.this, response.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 获取线索详情
     */
    private void getCustomerDetailsForClue() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userAccount", userid);
        // The lead id is the same customerId field, sent under the clueId key with the user as
        // userAccount.
        map.put("clueId", customerId);
        IRequest.get(this, "/teldetoCellPhone/discovery/queryClubByClueId.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                Faxian_xiansuoxiangqingSM sm = GsonUtils.object(response, Faxian_xiansuoxiangqingSM.class);
                // Success again requires code 10000 and non-null data. Any other non-null response
                // shows its message.
                if (sm != null && "10000".equals(sm.code)) {
                    // 成功返回数据
                    if (sm.data != null) {
                        setData(sm.data);
                    }
                } else if (sm != null) {
                    MSToast.show(TaskDetailsActivity.this, sm.message);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void setData(Faxian_xiansuoxiangqing_dataSM clueData) {
        // A fresh CustomerModel is built from the lead fields. Fields with no lead counterpart,
        // such as the id, keep the new model's defaults, so the header and tabs only see the
        // values copied here.
        mData = new CustomerModel();
        mData.setCustomerName(clueData.getClueEntryName());
        mData.setCompany(clueData.getClueEntryComName());
        mData.setPosition(clueData.getClueEntryMajor());
        mData.setCellPhone(clueData.getClueEntryCellphone());
        mData.setComAdress(clueData.getComAddress());
        // 邮箱
        mData.setEmail(clueData.getClueEntryEmail());
        mData.setComType(clueData.getComType());
        mData.setIndustry(clueData.getMainIndustry());
        mData.setMainProduce(clueData.getMainProduce());
        mData.setRegistCapi(clueData.getRegistedCapital());
        mData.setComInfo(clueData.getComInfo());

        mData.setCreatedTime(clueData.getCreateTime());
        mData.setOperName(clueData.getLegalPerson());
        mData.setEmployeesNum(clueData.getEmployeesNum());

        // Like the customer path, this re-runs initData so the pager and header are built from the
        // converted lead.
        initData();
    }

}
