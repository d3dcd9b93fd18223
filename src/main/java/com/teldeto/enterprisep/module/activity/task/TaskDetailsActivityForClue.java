/*
 * Shows one customer or clue record: a header with name, position, company and follow-up state,
 * and a ViewPager of up to three tabs. The tabs change by swiping or by tapping the tab bar. The
 * record comes from the intent extra "data". If that extra is absent, it is fetched by customerId:
 * from the clue endpoint when clue_flag is set, otherwise from the customer endpoint. A fetched
 * record is stored in mData and initData runs again, so the pager and header are only built once a
 * record exists. setShow keeps the tab underlines and text styling in step with the selected page.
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

public class TaskDetailsActivityForClue extends BaseActivity {

    private LinearLayout ll_genjin;
    private RelativeLayout ll_client, ll_company, ll_time;
    private ImageView iv_genjin;
    private TextView tv_name;
    private TextView tv_position;
    private TextView tv_company;
    private TextView tv_submit;
    private TextView tv_genjin;
    private ViewPager vp_details;
    private TextView tv_kehu, tv_gongsi, tv_shijian;
    private View v_client, v_company, v_time;

    private Toolbar mToolBar;
    private TaskDetailsAdapter mAdapter;

    /**
     * It is replaced by the fetched or clue-built record later on. While it is null, no pager is
     * built and the call button only shows a wait message.
     */
    private CustomerModel mData;//接收外部传入的客户数据
    private String url;
    private String mFinishClass;
    /**
     * This value is handed to TaskDetailsAdapter. A value of 1 also hides the time tab once the
     * pager is built.
     */
    private int type;
    /**
     * A non-empty clue_flag switches the screen to clue mode, which hides the time tab and uses
     * the clue request. A non-empty clue_recommend_flag picks the recommend clue endpoint. A
     * non-empty clue_cellphone overrides the phone number taken from the clue response.
     */
    private String poolId, customerId, clue_flag, clue_cellphone, clue_recommend_flag; //传入的poolId

    @Override
    protected void setContentView() {
        // 透明状态栏
        ImmersionBar.with(this)
                .reset()
                .keyboardEnable(true)
                .init();
        // The extras are read before the layout is inflated so that findIDs can already use
        // clue_flag when it sets up the tab bar.
        mData = getIntent().getParcelableExtra("data");
        mFinishClass = getIntent().getStringExtra("finish_class");
        type = getIntent().getIntExtra("type", 0);
        poolId = getIntent().getStringExtra("poolId");
        customerId = getIntent().getStringExtra("customerId");
        clue_flag = getIntent().getStringExtra("clue_flag");
        clue_cellphone = getIntent().getStringExtra("clue_cellphone");
        clue_recommend_flag = getIntent().getStringExtra("clue_recommend_flag");
        // When no customerId extra is given, the id of the passed model is used, so a later fetch
        // still has a key.
        if (TextUtils.isEmpty(customerId) && mData != null)
            customerId = mData.getId();
        setContentView(R.layout.activity_task_details);
    }

    @Override
    protected void findIDs() {
        mToolBar = findViewById(R.id.toolbar);
        tv_name = findViewById(R.id.tv_name);
        tv_position = findViewById(R.id.tv_position);
        tv_company = findViewById(R.id.tv_company);
        tv_submit = findViewById(R.id.tv_submit);
        ll_genjin = findViewById(R.id.ll_genjin);
        iv_genjin = findViewById(R.id.iv_genjin);
        tv_genjin = findViewById(R.id.tv_genjin);
        vp_details = findViewById(R.id.vp_details);
        ll_client = findViewById(R.id.ll_client);
        ll_company = findViewById(R.id.ll_company);
        ll_time = findViewById(R.id.ll_time);
        v_client = findViewById(R.id.v_client);
        v_company = findViewById(R.id.v_company);
        v_time = findViewById(R.id.v_time);
        // The time tab is shown only outside clue mode. Example: clue_flag "1" gives GONE, and a
        // null clue_flag gives VISIBLE.
        ll_time.setVisibility(TextUtils.isEmpty(clue_flag) ? View.VISIBLE : View.GONE);
        tv_kehu = findViewById(R.id.tv_kehu);
        tv_gongsi = findViewById(R.id.tv_gongsi);
        tv_shijian = findViewById(R.id.tv_shijian);
    }

    /**
     * initData runs once at start-up. It runs again from the success path of getCustomerDetails
     * and from setData after mData has been filled. On that second pass, mData is non-null, so the
     * pager gets built and bindData fills the header instead of fetching again.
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
     * 初始化Toolbar
     */
    private void initToolBar() {

        // The built-in title is blanked so that only the layout's own tv_title text appears in the
        // toolbar.
        mToolBar.setTitle("");
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_customer_details));
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(this, R.color.text_white));
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * bindData fills the header from mData when it exists. Otherwise it starts a fetch. With both
     * mData and customerId null, the header keeps its layout defaults.
     */
    private void bindData() {
        if (mData != null) {
            if (!TextUtils.isEmpty(mData.getCustomerName())) {
                // The name and cell phone are both passed to StringTeldetoUtils.isNumber. When
                // that check holds, the name is shown through MobileDisplay.show rather than as it
                // is.
                if (StringTeldetoUtils.isNumber(mData.getCustomerName(), mData.getCellPhone())) {
                    tv_name.setText(MobileDisplay.show(mData.getCustomerName()));
                } else {
                    tv_name.setText(mData.getCustomerName());
                }
            } else {
                tv_name.setText("未知");
            }

            if (!TextUtils.isEmpty(mData.getPosition())) {
                tv_position.setText(mData.getPosition());
                tv_position.setVisibility(View.VISIBLE);
            } else {
                tv_position.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mData.getCompany())) {
                tv_company.setText(mData.getCompany());
                tv_company.setVisibility(View.VISIBLE);
            } else {
                tv_company.setVisibility(View.GONE);
            }

            // A null level leaves the layout's default follow-up icon and text. Level 0 shows the
            // 跟进 state. Any other value shows 跟进中.
            if (mData.getCustLevel() != null) {
                if (mData.getCustLevel() == 0) {
                    iv_genjin.setImageResource(R.mipmap.xiangqing_genjin_n);
                    tv_genjin.setText("跟进");
                } else {
                    iv_genjin.setImageResource(R.mipmap.xiangqing_genjin_p);
                    tv_genjin.setText("跟进中");
                }
            }
        } else if (customerId != null) {
            // The fetch completes asynchronously, and its success path calls initData again to
            // render the result.
            getCustomerDetails();
        }
    }

    private void initViewPager() {
        // The adapter gets the record and the type, plus the clue flag and the finish class from
        // the intent.
        mAdapter = new TaskDetailsAdapter(getSupportFragmentManager(), mData, type);
        mAdapter.setClueFlag(clue_flag);
        mAdapter.setFinishClass(mFinishClass);
        vp_details.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page index maps to one tab. Only the first TextView argument is the
                // highlighted one. For example, page 1 passes tv_gongsi first, so the company tab
                // turns bold and coloured while tv_kehu and tv_shijian turn grey.
                switch (i) {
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
            public void onPageScrollStateChanged(int i) {

            }
        });
        vp_details.setAdapter(mAdapter);
        // This hides the time tab even outside clue mode, overriding the visibility set in
        // findIDs.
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

    /**
     * This returns true for this screen. How the flag is used is decided in BaseActivity.
     */
    @Override
    protected boolean dontCheckoutCallResultActivity() {
        return true;
    }

    /**
     * The tab clicks call setShow directly as well as changing the page. This matters because
     * ViewPager does not fire onPageSelected when the tapped tab is already the current page, so
     * the styling is still applied. The bundle is only filled for the call case.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            default:
                break;
            case R.id.ll_client:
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

            // A call needs the record, so the poolId and mData are handed to PCallResultActivity.
            // This screen then closes. Before the record has loaded, a wait toast is shown
            // instead.
            case R.id.tv_submit://打电话
                if (mData != null) {
                    bundle.putString("poolId", poolId);
                    bundle.putParcelable("data", mData);
                    UIAppManager.start(this, PCallResultActivity.class, bundle);
                    finish();
                } else {
                    MSToast.show(this, "请等待数据加载完成!");
                }
                break;
        }
    }

    /**
     * 设置视图的底色和字体颜色
     */
    private void setShow(int clientVisibility, int companyVisibility, int timeVisibility,
                         TextView selected, TextView other, TextView another) {
        // The three visibility arguments always apply to the underline views in the fixed order
        // client, company, time. The TextViews, by contrast, are ordered by role: selected gets
        // #50d2c2 and bold, and the other two get #bebebe and normal weight.
        v_client.setVisibility(clientVisibility);
        v_company.setVisibility(companyVisibility);
        v_time.setVisibility(timeVisibility);
        selected.setTextColor(Color.parseColor("#50d2c2"));
        other.setTextColor(Color.parseColor("#bebebe"));
        another.setTextColor(Color.parseColor("#bebebe"));
        selected.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
        other.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//重新归0
        another.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen, and the event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * In clue mode, the whole lookup is delegated to the clue endpoint, and the customer request
     * below is skipped.
     */
    private void getCustomerDetails() {
        if (!TextUtils.isEmpty(clue_flag)) {
            getCustomerDetailsForClue();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", userid);
        params.put("customerId", customerId);
        IRequest.post(this, RequestPathConfig.G_CUSTOMER_DETAILS, params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                CustomerDetailsResponse customerDetailsResponse = GsonUtils.object(response, CustomerDetailsResponse.class);
                // Only code "10000" with non-null data counts as success. A failed response with a
                // message shows that message as a toast, and a failure without a message is
                // ignored silently.
                if (customerDetailsResponse != null && !TextUtils.isEmpty(customerDetailsResponse.getCode()) && customerDetailsResponse.getCode().equals("10000")) {
                    if (customerDetailsResponse.getData() != null) {
                        mData = customerDetailsResponse.getData();
                        initData();
                    }
                } else if (customerDetailsResponse != null && !TextUtils.isEmpty(customerDetailsResponse.getMessage())) {
                    MSToast.show(TaskDetailsActivityForClue.this, customerDetailsResponse.getMessage());
                }
            }

            @Override
            public void onError(String code) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 获取线索信息
     */
    private void getCustomerDetailsForClue() {
        // In clue mode, customerId holds the clue id. It is sent as clueId, together with the user
        // as userAccount, in a GET request.
        HashMap<String, String> params = new HashMap<>();
        params.put("userAccount", userid);
        params.put("clueId", customerId);
        String url = RequestPathConfig.CLUE_DETAIL_BY_CLUEID;
        // A non-empty recommend flag swaps in the recommend variant of the clue detail endpoint.
        // The parameters stay the same.
        if (!TextUtils.isEmpty(clue_recommend_flag)) {
            url = RequestPathConfig.CLUE_DETAIL_BY_CLUEID_FOR_RECOMMEND;
        }
        IRequest.get(this, url, params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // This local variable shadows the mData field. The field is only assigned inside
                // setData, after a successful response with data.
                Faxian_xiansuoxiangqingSM mData = GsonUtils.object(response, Faxian_xiansuoxiangqingSM.class);
                if (mData != null && "10000".equals(mData.code)) {
                    //线索详情
                    if (mData.data != null)
                        setData(mData.data);
                } else if (mData != null) {
                    MSToast.show(TaskDetailsActivityForClue.this, mData.message);
                }
            }

            @Override
            public void onError(String code) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 填充数据，由于客户信息和clue信息不一致这里再做一次CustomerModel的赋值
     */
    private void setData(Faxian_xiansuoxiangqing_dataSM data) {
        // A fresh CustomerModel is built field by field from the clue data, so that the header,
        // pager and call button can use the same model type as in customer mode.
        mData = new CustomerModel();
        mData.setClueId(customerId);
        mData.setCustomerName(data.getClueEntryName());
        mData.setCompany(data.getClueEntryComName());
        mData.setPosition(data.getClueEntryMajor());
        mData.setCellPhone(data.getClueEntryCellphone());
        mData.setComAdress(data.getComAddress());
        mData.setEmail(data.getClueEntryEmail());
        mData.setComType(data.getComType());
        mData.setIndustry(data.getMainIndustry());
        mData.setMainProduce(data.getMainProduce());
        mData.setRegistCapi(data.getRegistedCapital());
        mData.setComInfo(data.getComInfo());
        mData.setCreatedTime(data.getCreateTime());
        mData.setOperName(data.getLegalPerson());
        mData.setEmployeesNum(data.getEmployeesNum());
        // A cell phone passed in through the intent takes priority over the one returned by the
        // server.
        if (!TextUtils.isEmpty(clue_cellphone)) {
            mData.setCellPhone(clue_cellphone);
        }
        // Rerunning initData with the now non-null mData builds the pager and fills the header.
        initData();
    }

}
