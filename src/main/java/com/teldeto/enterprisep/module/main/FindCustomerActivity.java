/*
 * Hosts the customer-finding screen: a ViewPager with a nearby fragment at index 0 and a
 * recommended fragment at index 1, kept in step with a two-button RadioGroup in both directions.
 * initData clears a cached city value, wires the search box, then builds the pages, so the views
 * found in initView must already exist. The search box and the search icon both open
 * SearchOldClueActivity with the cleaned query. The more link opens MoreActivity with request code
 * 1222, and a successful return from it switches to the recommended tab. Every result is forwarded
 * to both fragments, and each resume refreshes location and logs an analytics event.
 */
package com.teldeto.enterprisep.module.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.module.main.adapter.Found_ViewPagerAdapter;
import com.teldeto.enterprisep.module.main.oldfind.FoundNearbyFragment;
import com.teldeto.enterprisep.module.main.oldfind.FoundRecommendFragment;
import com.teldeto.enterprisep.module.main.oldfind.MoreActivity;
import com.teldeto.enterprisep.module.main.oldfind.SearchOldClueActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 寻客主页
 */

public class FindCustomerActivity extends BaseImmerBarActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private TextView tv_more;
    private RadioGroup rg_found;
    private RadioButton rb_recommend;
    private RadioButton rb_nearby;
    private EditText ed_found;
    private ImageView iv_found;
    private ViewPager vp_found;

    /**
     * Page order matters: index 0 must be the nearby fragment and index 1 the recommended one,
     * because the radio listener and onPageSelected use those fixed indices.
     */
    private final List<Fragment> viewList = new ArrayList<>();
    private Found_ViewPagerAdapter mAdapter;
    /**
     * Kept as fields so onActivityResult can forward results to them; they stay null until
     * initFragment runs, hence the null checks there.
     */
    private FoundNearbyFragment nearby;
    private FoundRecommendFragment recommend;

    /**
     * Public so FindShowCustomerActivity can make the back icon visible; clicking it finishes this
     * activity.
     */
    public ImageView mIvFanhui;

    private int currentItem = 0; //当前fragment的索引，0 附近的人，1 推荐的人
    /**
     * Created lazily in onResume and reused on later resumes.
     */
    private PhoneUtil phoneUtil = null;

    @Override
    protected int setContentView() {
        // Reset here so the nearby page is the first one shown.
        currentItem = 0;
        return R.layout.fragment_found;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_more = (TextView) findViewById(R.id.tv_more);
        rg_found = (RadioGroup) findViewById(R.id.rg_found);
        rb_recommend = (RadioButton) findViewById(R.id.rb_recommend);
        rb_nearby = (RadioButton) findViewById(R.id.rb_nearby);
        ed_found = (EditText) findViewById(R.id.ed_found);
        iv_found = (ImageView) findViewById(R.id.iv_found);
        vp_found = (ViewPager) findViewById(R.id.vp_found);
        mIvFanhui = (ImageView) findViewById(R.id.iv_fanhui);
    }

    @Override
    protected void initData() {
        // Stores an empty string under this cache key each time data is initialized, overwriting
        // any city chosen before.
        SPUtils.putCache(this, "city_list_current_city", "");
        initSearch();
        initFragment();
    }

    /**
     * 搜索里的老线索
     */
    private void initSearch() {
        // Makes the keyboard show a search action, which the editor listener below handles.
        ed_found.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ed_found.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ed_found.setCursorVisible(true);
                    ed_found.setHint("");
                } else {
                    // Losing focus hides the soft keyboard.
                    hideIM();
                }
            }
        });
        ed_found.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME search action and a hardware Enter key; event is null for a
                // plain IME action, so it is checked before reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Trims and strips every space, e.g. " 138 00 " becomes "13800", so a query of
                    // only spaces counts as empty and opens nothing.
                    String s = ed_found.getText().toString().trim().replace(" ", "");
                    if (!TextUtils.isEmpty(s)) {
                        Intent intent = new Intent();
                        intent.setClass(FindCustomerActivity.this, SearchOldClueActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("searchStr", s);
                        startActivityForResult(intent, 0);
                    }
                    // The key is consumed even when the query is empty; any other action returns
                    // false and keeps its default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void initFragment() {
        nearby = new FoundNearbyFragment();
        recommend = new FoundRecommendFragment();
        viewList.add(nearby);
        viewList.add(recommend);
        mAdapter = new Found_ViewPagerAdapter(getSupportFragmentManager(), viewList);
        vp_found.setAdapter(mAdapter);

        // currentItem is 0 here since setContentView resets it, so the nearby button is checked.
        // This happens before the group listener is attached, which is why the pager is moved
        // explicitly next.
        if (currentItem == 0) {
            rb_nearby.setChecked(true);
        } else {
            rb_recommend.setChecked(true);
        }
        vp_found.setCurrentItem(currentItem, true);

        //设置切换
        rg_found.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb_recommend.getId()) {
                    vp_found.setCurrentItem(1, true);
                } else if (checkedId == rb_nearby.getId()) {
                    vp_found.setCurrentItem(0, true);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        tv_more.setOnClickListener(this);
        iv_found.setOnClickListener(this);
        // Page changes come back through onPageSelected to update the radio buttons.
        vp_found.addOnPageChangeListener(this);

        mIvFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //设置查看更多按钮和搜索按钮的点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                // Request code 1222 is the one onActivityResult checks to switch tabs after
                // MoreActivity returns OK.
                UIAppManager.start(FindCustomerActivity.this, MoreActivity.class, 1222);
                break;
            case R.id.iv_found:
                //搜索老客户, trimmed and without spaces as with the keyboard's search key
                String s = ed_found.getText().toString().trim().replace(" ", "");
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(FindCustomerActivity.this, SearchOldClueActivity.class);
                intent.putExtra("type", 0);  //搜索
                intent.putExtra("searchStr", s);  //搜索
                // Uses request code 0, the same as the keyboard path; onActivityResult forwards
                // the result to both fragments.
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 leave the buttons untouched.
        if (position == 0) {
            rb_nearby.setChecked(true);
        } else if (position == 1) {
            rb_recommend.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, reaches both fragments, recommended first and
        // then nearby, so each fragment has to ignore codes it does not own.
        if (recommend != null) {
            recommend.onActivityResult(requestCode, resultCode, data);
        }
        if (nearby != null) {
            nearby.onActivityResult(requestCode, resultCode, data);
        }
        // 从“更多”页成功返回后切换标签页
        if (1222 == requestCode && RESULT_OK == resultCode) {
            switch2NearByFragment();
        }
    }

    /**
     * 选中“推荐”标签页
     */
    private void switch2NearByFragment() {
        // Checking the recommended button fires the group listener, which pages the ViewPager to
        // index 1.
        rg_found.check(rb_recommend.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        TeldeToLog.e("FoundCustomer--Resume-- Reloaction-->>");
        if (phoneUtil == null) {
            phoneUtil = new PhoneUtil();
        }
        // Called on every resume, so location is requested again each time the screen comes back.
        phoneUtil.getLatitudeAndLongitude();
        // Logs the Umeng event "looking_for_customers" once per resume.
        MobclickAgent.onEvent(this, "looking_for_customers", "looking_for_customers");
    }
}
