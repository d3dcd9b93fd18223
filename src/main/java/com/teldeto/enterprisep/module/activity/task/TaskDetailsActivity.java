/*
 * Shows the details of one customer or sales clue: a header with name, position, company and
 * follow-up state, and a three-tab pager for client, company and time. The record arrives as a
 * parcelable intent extra, or is fetched by id, and is held in mData, which every display step
 * reads. When no record is passed, bindData requests it: the customer endpoint when clue_flag is
 * empty, the clue endpoint otherwise, where the clue is first converted into a CustomerModel. Both
 * success paths store mData and call initData again, which builds the pager and fills the header
 * on that second run. The submit button hands mData to the call-result screen.
 */
package com.teldeto.enterprisep.module.activity.task;

import android.graphics.Color;
import android.graphics.Typeface;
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

import com.gyf.immersionbar.ImmersionBar;
import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.Faxian_xiansuoxiangqingSM;
import com.teldeto.enterprisep.model.bean.Faxian_xiansuoxiangqing_dataSM;
import com.teldeto.enterprisep.model.response.CustomerDetailsResponse;
import com.teldeto.enterprisep.module.adapter.task.TaskDetailsAdapter;
import com.teldeto.enterprisep.module_phone.activity.PCallResultActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务单-详情界面
 */
public class TaskDetailsActivity extends BaseActivity {
    private Toolbar mToolBar;
    private TextView tv_name;
    private TextView tv_position;
    private TextView tv_company;
    private TextView tv_submit;
    private ViewPager vp_details;
    private RelativeLayout ll_client;
    private RelativeLayout ll_company;
    private RelativeLayout ll_time;
    private View v_client;
    private View v_company;
    private View v_time;
    private TextView tv_kehu;
    private TextView tv_gongsi;
    private TextView tv_shijian;
    private TaskDetailsAdapter mAdapter;
    private CustomerModel mData;
    private String customerId;
    /**
     * Extra that may be absent; it is not read anywhere else in this class.
     */
    private String poolId;
    /**
     * 是否为线索详情
     */
    private String clue_flag;
    private ImageView iv_genjin;
    private TextView tv_genjin;
    private LinearLayout ll_genjin;
    /**
     * 0 by default, or the "type" intent extra; becomes 1 for records recommended by the app's
     * channel. It is passed to TaskDetailsAdapter, and the value 1 hides the time tab.
     */
    private int type = 0;

    @Override
    protected void setContentView() {
        ImmersionBar.with(this)
                .reset()
                .keyboardEnable(true)
                .init();
        // All extras are read here, before the layout is inflated, because findIDs uses type and
        // clue_flag to decide whether the time tab is shown.
        type = getIntent().getIntExtra("type", 0);
        poolId = getIntent().getStringExtra("poolId");
        customerId = getIntent().getStringExtra("customerId");
        clue_flag = getIntent().getStringExtra("clue_flag");
        mData = getIntent().getParcelableExtra("data");
        if (mData != null) {
            //跳转到电话结果界面需要的数据
            //由推荐进入详情页
            if (!TextUtils.isEmpty(mData.getCustomerSource()) && (AppGlobalVariable.channelName + "推荐").equals(mData.getCustomerSource())) {
                type = 1;
            }
            // An explicit customerId extra takes precedence over the id inside the passed record.
            if (TextUtils.isEmpty(customerId))
                customerId = mData.getId();
        }
        setContentView(R.layout.activity_task_details);
    }

    @Override
    protected void findIDs() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_position = (TextView) findViewById(R.id.tv_position);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        vp_details = (ViewPager) findViewById(R.id.vp_details);
        ll_client = (RelativeLayout) findViewById(R.id.ll_client);
        ll_company = (RelativeLayout) findViewById(R.id.ll_company);
        ll_time = (RelativeLayout) findViewById(R.id.ll_time);
        v_client = findViewById(R.id.v_client);
        v_company = findViewById(R.id.v_company);
        v_time = findViewById(R.id.v_time);
        // The time tab is visible only for non-clue records. The type check below can still hide
        // it.
        ll_time.setVisibility(TextUtils.isEmpty(clue_flag) ? View.VISIBLE : View.GONE);
        ll_genjin = (LinearLayout) findViewById(R.id.ll_genjin);
        iv_genjin = (ImageView) findViewById(R.id.iv_genjin);
        tv_genjin = (TextView) findViewById(R.id.tv_genjin);

        tv_kehu = (TextView) findViewById(R.id.tv_kehu);
        tv_gongsi = (TextView) findViewById(R.id.tv_gongsi);
        tv_shijian = (TextView) findViewById(R.id.tv_shijian);
        if (type == 1)
            ll_time.setVisibility(View.GONE);
    }

    /**
     * The title is drawn in a custom TextView inside the toolbar, so the built-in toolbar title is
     * blanked to avoid showing it twice.
     */
    private void initToolBar() {
        mToolBar.setTitle("");
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_customer_details));
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(this, R.color.text_white));
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Runs once at startup and again after each successful fetch. The pager is only built once
     * mData exists, because the adapter is constructed with the record.
     */
    @Override
    protected void initData() {
        initToolBar();
        if (mData != null) {
            initViewPager();
        }
        bindData();

    }

    /**
     * 界面数据绑定
     */
    private void bindData() {
        // With no passed record and no id, nothing is requested and the header keeps its layout
        // defaults.
        if (mData == null) {//无数据，就从服务器获取详细信息
            if (!TextUtils.isEmpty(customerId))
                getCustomerDetails();
            return;
        }
        if (!TextUtils.isEmpty(mData.getCustomerName()))
            if (StringTeldetoUtils.isNumber(mData.getCustomerName(), mData.getCellPhone())) {
                tv_name.setText(MobileDisplay.show(mData.getCustomerName()));
            } else {
                tv_name.setText(mData.getCustomerName());
            }
        if (!TextUtils.isEmpty(mData.getPosition()))
            tv_position.setText(mData.getPosition());
        if (!TextUtils.isEmpty(mData.getCompany()))
            tv_company.setText(mData.getCompany());
        // A null level leaves the follow-up icon and text from the layout. A level of 0 shows "跟进"
        // with the _n icon; any other value shows "跟进中" with the _p icon.
        if (mData.getCustLevel() != null) {
            if (mData.getCustLevel() == 0) {
                iv_genjin.setImageResource(R.mipmap.xiangqing_genjin_n);
                tv_genjin.setText("跟进");
            } else {
                iv_genjin.setImageResource(R.mipmap.xiangqing_genjin_p);
                tv_genjin.setText("跟进中");
            }
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The adapter receives the record, type and clue flag, so all of these must be set before
        // this runs.
        mAdapter = new TaskDetailsAdapter(getSupportFragmentManager(), this.mData, this.type);
        mAdapter.setClueFlag(clue_flag);
        vp_details.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicators in sync when the user swipes. Positions outside 0 to 2
                // leave the indicators unchanged.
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
        // The listener is attached before the adapter is set.
        vp_details.setAdapter(mAdapter);
    }

    /**
     * @param v     客户 v 显示不显示
     * @param v1    公司 v1 显示不显示
     * @param v2    时间 v2 显示不显示
     * @param slect 被选中的textview
     * @param noSlect1   没有选中的textview
     * @param noSlect2   没有选中的textview
     */
    private void setShow(int v, int v1, int v2, TextView slect, TextView noSlect1, TextView noSlect2) {
        v_client.setVisibility(v);
        v_company.setVisibility(v1);
        v_time.setVisibility(v2);
        slect.setTextColor(Color.parseColor("#50d2c2"));
        noSlect1.setTextColor(Color.parseColor("#bebebe"));
        noSlect2.setTextColor(Color.parseColor("#bebebe"));
        slect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        noSlect1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        noSlect2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    protected void setListener() {
        ll_client.setOnClickListener(this);
        ll_company.setOnClickListener(this);
        ll_time.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The bundle is only filled and used by the submit branch.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_client://客户
                // Tapping a tab moves the pager and also applies the indicator directly.
                // setCurrentItem triggers onPageSelected when the page changes, so the same
                // styling is applied again.
                vp_details.setCurrentItem(0);
                setShow(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, tv_kehu, tv_gongsi, tv_shijian);
                break;
            case R.id.ll_company://公司
                vp_details.setCurrentItem(1);
                setShow(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, tv_gongsi, tv_kehu, tv_shijian);
                break;
            case R.id.ll_time://时间
                vp_details.setCurrentItem(2);
                setShow(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, tv_shijian, tv_gongsi, tv_kehu);
                break;
            // The submit screen needs the full record, so it is blocked with a toast until mData
            // has loaded. On success this screen closes, so back navigation does not return to it.
            case R.id.tv_submit://提交电话结果
                if (mData != null) {
                    bundle.putParcelable("data", mData);
                    UIAppManager.start(TaskDetailsActivity.this, PCallResultActivity.class, bundle);
                    finish();
                } else {
                    MSToast.show(this, "请等待数据加载完成!");
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow closes the screen, and the event is still passed to the superclass.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * --------------------------------服务器交互---------------------------------------
     **/
    /**
     * 获取客户的详细信息
     */
    private void getCustomerDetails() {
        // When clue_flag is set, customerId actually holds a clue id, and the clue endpoint is
        // used instead.
        if (!TextUtils.isEmpty(clue_flag)) {
            getCustomerDetailsForClue();
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // userid is inherited from BaseActivity.
        map.put("userId", userid);
        map.put("customerId", customerId);
        IRequest.post(this, RequestPathConfig.G_CUSTOMER_DETAILS, map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                CustomerDetailsResponse mResponse = GsonUtils.object(result, CustomerDetailsResponse.class);
                // Only code "10000" with non-null data counts as success. A "10000" response
                // without data is ignored silently.
                if (mResponse != null && !TextUtils.isEmpty(mResponse.getCode()) && mResponse.getCode().equals("10000")) {
                    if (mResponse.getData() != null) {
                        TaskDetailsActivity.this.mData = mResponse.getData();
                        // Re-running initData builds the pager and fills the header now that mData
                        // is set.
                        initData();
                    }
                } else {
                    // Failure codes show the server message only when one is present. Otherwise
                    // the user sees nothing.
                    if (mResponse != null && !TextUtils.isEmpty(mResponse.getMessage()))
                        MSToast.show(TaskDetailsActivity.this, mResponse.getMessage());
                }
            }

            @Override
            public void onError(String ex) {
                // Network failures leave mData null, so the submit button keeps showing its wait
                // toast.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }

    /**
     * 获取线索详情
     */
    private void getCustomerDetailsForClue() {
        // Unlike the customer request, this is a GET whose keys are userAccount and clueId.
        HashMap<String, String> params = new HashMap<>();
        params.put("userAccount", userid);
        params.put("clueId", customerId);
        IRequest.get(TaskDetailsActivity.this, RequestPathConfig.CLUE_DETAIL_BY_CLUEID, params)
                .execute1(new com.teldeto.enterprisep.http.RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        Faxian_xiansuoxiangqingSM sm = GsonUtils.object(result, Faxian_xiansuoxiangqingSM.class);
                        // An unparseable body is dropped without feedback.
                        if (sm == null) {
                            return;
                        }
                        if ("10000".equals(sm.code)) {
                            if (sm.data != null) {
                                setData(sm.data);
                            }
                        } else {
                            MSToast.show(TaskDetailsActivity.this, sm.message);
                        }
                    }

                    @Override
                    public void onError(String ex) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    /**
     * 将线索数据转化为CustomerModel对象
     */
    private void setData(Faxian_xiansuoxiangqing_dataSM d) {
        // A fresh model replaces mData. Only the fields copied below are set, so any other
        // CustomerModel field, such as id or level, is left at its default.
        mData = new CustomerModel();
        mData.setCustomerName(d.getClueEntryName());
        mData.setCompany(d.getClueEntryComName());
        mData.setPosition(d.getClueEntryMajor());
        mData.setCellPhone(d.getClueEntryCellphone());
        mData.setComAdress(d.getComAddress());
        mData.setEmail(d.getClueEntryEmail());
        mData.setComType(d.getComType());
        mData.setIndustry(d.getMainIndustry());
        mData.setMainProduce(d.getMainProduce());
        mData.setRegistCapi(d.getRegistedCapital());
        mData.setComInfo(d.getComInfo());
        mData.setCreatedTime(d.getCreateTime());
        mData.setOperName(d.getLegalPerson());
        mData.setEmployeesNum(d.getEmployeesNum());
        // Same re-entry as the customer path: initData creates the pager from this converted
        // record and then binds the header.
        initData();
    }

}
