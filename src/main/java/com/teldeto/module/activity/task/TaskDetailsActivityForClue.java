/*
 * Shows a detail screen for one customer or clue record: a header with name, position, company and
 * a follow-state icon, and a three-page ViewPager whose tab row shows the selected page with an
 * underline and bold, coloured text. The record normally arrives as the "data" parcelable extra.
 * When it is absent, bindData fetches it by id from the customer-detail endpoint, the clue
 * endpoint or the recommended-clue endpoint, chosen by the clue flags. The fetched record goes
 * into mData, and initData runs again so the toolbar, pager and header are built from it. The
 * integer type extra decides which adapter constructor is used and which of the follow block,
 * submit button and third tab are shown.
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

/**
 * 任务、线索、项目跟进进入详情
 */
public class TaskDetailsActivityForClue extends BaseActivity {


    private Toolbar mToolBar;
    private CustomerModel mData;
    private TextView tv_name, tv_position, tv_company, tv_submit, tv_genjin;
    private LinearLayout ll_genjin;
    private ImageView iv_genjin;
    private ViewPager vp_details;
    private TaskDetailsAdapter mAdapter;
    private RelativeLayout ll_client, ll_company, ll_time;
    private View v_client, v_company, v_time;
    private TextView tv_kehu, tv_gongsi, tv_shijian;
    /**
     * A non-empty clue_flag sends loading to the clue endpoints and hides ll_time. A non-empty
     * clue_recommend_flag picks the recommended-clue endpoint. A non-empty clue_cellphone replaces
     * the phone number taken from the fetched clue.
     */
    private String poolId, mFinishClass, customerId, clue_cellphone, clue_flag, clue_recommend_flag;
    /**
     * Defaults to 0 when the extra is missing. Types 2, 3 and 4 build the adapter with poolId, 2
     * and 3 hide ll_genjin, 4 shows tv_submit, and 1 hides the ll_time tab.
     */
    private int type;
    private String url;

    @Override
    protected void setContentView() {

        // setStatusBarColor exists only from API 21, so the layout is drawn under a transparent
        // status bar only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mData = getIntent().getParcelableExtra("data");
        mFinishClass = getIntent().getStringExtra("finish_class");
        type = getIntent().getIntExtra("type", 0);
        poolId = getIntent().getStringExtra("poolId");
        customerId = getIntent().getStringExtra("customerId");
        clue_flag = getIntent().getStringExtra("clue_flag");
        clue_cellphone = getIntent().getStringExtra("clue_cellphone");
        clue_recommend_flag = getIntent().getStringExtra("clue_recommend_flag");
        // Takes the id from the passed record when no explicit customerId extra was given.
        if (TextUtils.isEmpty(customerId) && mData != null) {
            customerId = mData.getId();
        }
        // The layout is inflated only after every extra has been read, so findIDs can already use
        // clue_flag.
        setContentView(R.layout.activity_task_details);
    }


    @Override
    protected void findIDs() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_position = (TextView) findViewById(R.id.tv_position);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        ll_genjin = (LinearLayout) findViewById(R.id.ll_genjin);
        iv_genjin = (ImageView) findViewById(R.id.iv_genjin);
        tv_genjin = (TextView) findViewById(R.id.tv_genjin);
        vp_details = (ViewPager) findViewById(R.id.vp_details);
        ll_client = (RelativeLayout) findViewById(R.id.ll_client);
        ll_company = (RelativeLayout) findViewById(R.id.ll_company);
        ll_time = (RelativeLayout) findViewById(R.id.ll_time);
        v_client = findViewById(R.id.v_client);
        v_company = findViewById(R.id.v_company);
        v_time = findViewById(R.id.v_time);
        // Hides the third tab whenever a clue flag is present; this depends on clue_flag, which
        // setContentView set earlier.
        ll_time.setVisibility(TextUtils.isEmpty(clue_flag) ? View.VISIBLE : View.GONE);
        tv_kehu = (TextView) findViewById(R.id.tv_kehu);
        tv_gongsi = (TextView) findViewById(R.id.tv_gongsi);
        tv_shijian = (TextView) findViewById(R.id.tv_shijian);
    }

    @Override
    protected void initData() {
        // initData runs again from both fetch paths once mData is filled, so the toolbar, pager
        // and header bindings are all redone with the loaded record.
        initToolBar();
        // With no record yet, the pager gets no adapter; it is set up on the rerun after the
        // fetch.
        if (mData != null)
            initViewPager();
        bindData();
    }

    private void initToolBar() {
        mToolBar.setTitle("");
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_customer_details));
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(this, R.color.text_white));
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //添加默认的返回图标
    }

    /**
     * With no record, this starts a fetch only when an id is known, then returns; the fetch
     * callback fills mData and comes back here through initData.
     */
    private void bindData() {
        if (mData == null) {
            if (customerId != null) getCustomerDetails();
            return;
        }
        // For types 2 and 3 the follow block is hidden.
        if (type == 2 || type == 3) {
            ll_genjin.setVisibility(View.GONE);
        }

        // The submit button is shown and wired only for type 4; its click is handled in onClick
        // under R.id.tv_submit.
        if (type == 4) {
            tv_submit.setVisibility(View.VISIBLE);
            tv_submit.setOnClickListener(this);
        }

        if (!TextUtils.isEmpty(mData.getCustomerName())) {
            // When StringUtils.isNumber reports true for the name and phone, the name is shown
            // through MobileDisplay.show instead of as plain text.
            if (StringUtils.isNumber(mData.getCustomerName(), mData.getCellPhone())) {
                tv_name.setText(MobileDisplay.show(mData.getCustomerName()));
            } else
                tv_name.setText(mData.getCustomerName());
        } else tv_name.setText("未知");

        if (!TextUtils.isEmpty(mData.getPosition())) {
            tv_position.setText(mData.getPosition());
            tv_position.setVisibility(View.VISIBLE);
        } else tv_position.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(mData.getCompany())) {
            tv_company.setText(mData.getCompany());
            tv_company.setVisibility(View.VISIBLE);
        } else tv_company.setVisibility(View.GONE);

        // A null customer level leaves the icon and label as the layout has them. Level 0 shows
        // the _n image with "跟进"; any other level shows the _p image with "跟进中".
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

    //初始化ViewPager
    private void initViewPager() {
        // For types 2, 3 and 4 this instance is replaced by the poolId variant on the next lines,
        // so only other types keep it.
        mAdapter = new TaskDetailsAdapter(getSupportFragmentManager(), mData, type);
        if (type == 2 || type == 4 || type == 3) {
            mAdapter = new TaskDetailsAdapter(getSupportFragmentManager(), mData, type, poolId);
        }
        mAdapter.setClueFlag(clue_flag);//线索标识
        mAdapter.setFinishClass(mFinishClass);
        vp_details.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0, 1 and 2 match the ll_client, ll_company and ll_time tabs. The selected
                // tab's label is always passed as setShow's first TextView, because that argument
                // is the one highlighted. Any other position changes nothing.
                switch (position) {
                    case 0:
                        setShow(View.VISIBLE, View.INVISIBLE, View.INVISIBLE,
                                tv_kehu, tv_gongsi, tv_shijian);
                        break;
                    case 1:
                        setShow(View.INVISIBLE, View.VISIBLE, View.INVISIBLE,
                                tv_gongsi, tv_kehu, tv_shijian);
                        break;
                    case 2:
                        setShow(View.INVISIBLE, View.INVISIBLE, View.VISIBLE,
                                tv_shijian, tv_gongsi, tv_kehu);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is attached before the adapter, so page changes made from here on restyle
        // the tab row.
        vp_details.setAdapter(mAdapter);
        // Type 1 hides the third tab even when no clue flag is set.
        if (type == 1) {
            ll_time.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        ll_client.setOnClickListener(this);
        ll_company.setOnClickListener(this);
        ll_time.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The bundle is filled only in the submit branch.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_client:
                // A tab click moves the pager and restyles at once. If the page actually changes,
                // onPageSelected applies the same styling again, so both paths must stay in step.
                vp_details.setCurrentItem(0);
                setShow(View.VISIBLE, View.INVISIBLE, View.INVISIBLE,
                        tv_kehu, tv_gongsi, tv_shijian);
                break;
            case R.id.ll_company:
                vp_details.setCurrentItem(1);
                setShow(View.INVISIBLE, View.VISIBLE, View.INVISIBLE,
                        tv_gongsi, tv_kehu, tv_shijian);
                break;
            case R.id.ll_time:
                vp_details.setCurrentItem(2);
                setShow(View.INVISIBLE, View.INVISIBLE, View.VISIBLE,
                        tv_shijian, tv_gongsi, tv_kehu);
                break;
            case R.id.tv_submit:
                // With a record, this opens PCallResultActivity with type 6, poolId and the
                // record, then closes this screen. Before the fetch finishes it only shows a toast
                // asking the user to wait.
                if (mData != null) {
                    bundle.putInt("type", 6);
                    bundle.putString("poolId", poolId);
                    bundle.putParcelable("data", mData);
                    UIAppManager.start(this, PCallResultActivity.class, bundle);
                    finish();
                } else MSToast.show(TaskDetailsActivityForClue.this, "请等待数据加载完成!");
                break;
        }
    }

    /**
     * p1 to p3 always go to the v_client, v_company and v_time underlines in that fixed order. tv1
     * gets the accent colour and bold style (defaultFromStyle(1) is Typeface.BOLD), while tv2 and
     * tv3 get grey and normal, so callers order the labels by selection, not by position.
     */
    private void setShow(int p1, int p2, int p3, TextView tv1, TextView tv2, TextView tv3) {
        v_client.setVisibility(p1);
        v_company.setVisibility(p2);
        v_time.setVisibility(p3);
        tv1.setTextColor(Color.parseColor("#50d2c2"));
        tv2.setTextColor(Color.parseColor("#bebebe"));
        tv3.setTextColor(Color.parseColor("#bebebe"));
        tv1.setTypeface(Typeface.defaultFromStyle(1));
        tv2.setTypeface(Typeface.defaultFromStyle(0));
        tv3.setTypeface(Typeface.defaultFromStyle(0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // 详情请求
    private void getCustomerDetails() {

        // A clue flag sends the request to the clue endpoints, whose response has a different
        // shape.
        if (!TextUtils.isEmpty(clue_flag)) {//查询线索信息
            getCustomerDetailsForClue();
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userid);
        map.put("customerId", customerId);
        // Only code "10000" counts as success. A successful response with null data leaves the
        // screen empty, a failure shows a toast only when the message is non-empty, and network
        // errors are ignored.
        IRequest.post(this, "/teldetoCellPhone/customer/detail", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                CustomerDetailsResponse mCustomerDetailsResponse = GsonUtils.object(result, CustomerDetailsResponse.class);
                if (mCustomerDetailsResponse != null && !TextUtils.isEmpty(mCustomerDetailsResponse.getCode())
                        && mCustomerDetailsResponse.getCode().equals("10000")) {
                    if (mCustomerDetailsResponse.getData() != null) {
                        mData = mCustomerDetailsResponse.getData();
                        initData();
                    }
                } else {
                    if (mCustomerDetailsResponse != null && !TextUtils.isEmpty(mCustomerDetailsResponse.getMessage()))
                        MSToast.show(TaskDetailsActivityForClue.this, mCustomerDetailsResponse.getMessage());
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }


    // 详情请求
    private void getCustomerDetailsForClue() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userAccount", userid);
        param.put("clueId", customerId);
        // A recommend flag selects the recommended-clue query; otherwise the plain clue query is
        // used.
        String method = !TextUtils.isEmpty(clue_recommend_flag) ? "/teldetoCellPhone/discovery/queryRecommendClueByClueId" : "/teldetoCellPhone/discovery/queryClubByClueId.action";
        IRequest.get(this, method, param).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                Faxian_xiansuoxiangqingSM sm = GsonUtils.object(result, Faxian_xiansuoxiangqingSM.class);
                // Calling equals on the literal accepts a null code without throwing, and such a
                // response falls to the toast branch.
                if (sm != null && "10000".equals(sm.code)) {
                    if (sm.data != null) {
                        setData(sm.data);
                    }
                } else if (sm != null) {
                    MSToast.show(TaskDetailsActivityForClue.this, sm.message);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }


    /**
     * Copies the clue fields into a new CustomerModel whose clueId is the requested id. The
     * clue_cellphone extra, when given, overrides the phone from the response. Then initData binds
     * the whole screen.
     */
    private void setData(Faxian_xiansuoxiangqing_dataSM sm) {
        mData = new CustomerModel();

        mData.setClueId(customerId);
        mData.setCustomerName(sm.getClueEntryName());
        mData.setCompany(sm.getClueEntryComName());
        mData.setPosition(sm.getClueEntryMajor());
        mData.setCellPhone(sm.getClueEntryCellphone());
        mData.setComAdress(sm.getComAddress());
        mData.setEmail(sm.getClueEntryEmail());
        mData.setComType(sm.getComType());
        mData.setIndustry(sm.getMainIndustry());
        mData.setMainProduce(sm.getMainProduce());
        mData.setRegistCapi(sm.getRegistedCapital());
        mData.setComInfo(sm.getComInfo());
        mData.setCreatedTime(sm.getCreateTime());
        mData.setOperName(sm.getLegalPerson());
        mData.setEmployeesNum(sm.getEmployeesNum());
        if (!TextUtils.isEmpty(clue_cellphone))
            mData.setCellPhone(clue_cellphone);
        initData();
    }

    // 不检查通话结果页面
    @Override
    protected boolean dontCheckoutCallResultActivity() {
        return true;
    }
}
