/*
 * Hosts two fragments in a ViewPager kept in step with a two-button RadioGroup. Searching, from
 * either the keyboard action or the iv_found image, starts SearchOldClueActivity with the cleaned
 * keyword. Views are looked up in initView and used by initData and setListener, so those must run
 * after it. Every activity result is passed on to both fragments. A RESULT_OK reply to request
 * 1222 moves the screen to the second page.
 */
package com.teldeto.module.main;

import android.app.Activity;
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
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.module.main.adapter.Found_ViewPagerAdapter;
import com.teldeto.module.main.oldfind.FoundNearbyFragment;
import com.teldeto.module.main.oldfind.FoundRecommendFragment;
import com.teldeto.module.main.oldfind.MoreActivity;
import com.teldeto.module.main.oldfind.SearchOldClueActivity;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：找客主界面(不是底部Fragment)
 */
public class FindCustomerActivity extends BaseImmerBarActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private TextView tv_more;
    private RadioGroup rg_found;
    private RadioButton rb_recommend, rb_nearby;
    private EditText ed_found;
    private ImageView iv_found;
    private ViewPager vp_found;
    public ImageView mIvFanhui;
    private Found_ViewPagerAdapter mAdapter;
    private FoundRecommendFragment recommend;
    private FoundNearbyFragment nearby;
    /**
     * This is the index of the page shown first. setContentView resets it to 0, and initFragment
     * checks the matching button before moving the pager there.
     */
    private int currentItem = 0;
    private List<Fragment> viewList = new ArrayList<>();

    @Override
    protected int setContentView() {
        currentItem = 0;
        return R.layout.fragment_found;
    }

    @Override
    protected void initView() {
        super.initView();

        tv_more = this.findViewById(R.id.tv_more);
        rg_found = this.findViewById(R.id.rg_found);
        rb_recommend = this.findViewById(R.id.rb_recommend);
        rb_nearby = this.findViewById(R.id.rb_nearby);
        ed_found = this.findViewById(R.id.ed_found);
        iv_found = this.findViewById(R.id.iv_found);
        vp_found = this.findViewById(R.id.vp_found);
        mIvFanhui = this.findViewById(R.id.iv_fanhui);
    }

    @Override
    protected void initData() {
        // Writes an empty string under "city_list_current_city" each time initData runs, before
        // the fragments are built.
        SPUtils.putCache(this, "city_list_current_city", "");
        initSearch();
        initFragment();
    }

    private void initSearch() {
        ed_found.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ed_found.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ed_found.setCursorVisible(true);
                    ed_found.setHint("");
                } else {
                    hideIM();
                }
            }
        });
        ed_found.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or an Enter key event. event is null for
                // plain IME actions, hence the null check.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Trims the ends, then removes every remaining ASCII space, so " ab cd "
                    // becomes "abcd". Input made only of spaces becomes empty and starts nothing.
                    String searchKey = ed_found.getText().toString().trim().replace(" ", "");
                    if (!TextUtils.isEmpty(searchKey)) {
                        Intent intent = new Intent();
                        intent.setClass(FindCustomerActivity.this, SearchOldClueActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("searchStr", searchKey);
                        startActivityForResult(intent, 0);
                    }
                    // Returns true for these actions even when nothing was searched, so the action
                    // counts as handled.
                    return true;
                }
                return false;
            }
        });
    }

    private void initFragment() {
        recommend = new FoundRecommendFragment();
        nearby = new FoundNearbyFragment();
        // The order of this list fixes the page indices: recommend is page 0 and nearby is page 1.
        // The radio listener and onPageSelected both rely on this.
        viewList.add(recommend);
        viewList.add(nearby);

        mAdapter = new Found_ViewPagerAdapter(getSupportFragmentManager(), viewList);
        vp_found.setAdapter(mAdapter);
        //默认选中的方法--位置
        if (currentItem == 0) {
            rb_recommend.setChecked(true);
        } else {
            rb_nearby.setChecked(true);
        }
        vp_found.setCurrentItem(currentItem, true);

        //radiobutton的点击选中事件
        rg_found.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Together with onPageSelected, this keeps the pager and the buttons in step in
                // both directions. After a swipe checks a button, this listener asks for the page
                // already shown.
                if (checkedId == rb_recommend.getId()) {
                    vp_found.setCurrentItem(0, true);
                } else if (checkedId == rb_nearby.getId()) {
                    vp_found.setCurrentItem(1, true);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        tv_more.setOnClickListener(this);
        iv_found.setOnClickListener(this);
        vp_found.addOnPageChangeListener(this);
        mIvFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:        //更多
                // Passes 1222, the same code onActivityResult tests before switching to the nearby
                // page.
                UIAppManager.start(this, MoreActivity.class, 1222);
                break;
            case R.id.iv_found:        //搜索
                // This path trims and removes spaces the same way as the keyboard action.
                String searchKey = ed_found.getText().toString().trim().replace(" ", "");
                if (!TextUtils.isEmpty(searchKey)) {
                    Intent intent = new Intent();
                    intent.setClass(FindCustomerActivity.this, SearchOldClueActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("searchStr", searchKey);
                    startActivityForResult(intent, 0);
                }
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                rb_recommend.setChecked(true);
                break;
            case 1:
                rb_nearby.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of requests this activity started reach the fragments only through these calls.
        // Both fragments get every result, including request code 0 from searches.
        if (recommend != null)
            recommend.onActivityResult(requestCode, resultCode, data);
        if (nearby != null)
            nearby.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && 1222 == requestCode) {
            switch2NearByFragment();
        }
    }

    private void switch2NearByFragment() {
        // Checking the button fires the RadioGroup listener set in initFragment, which moves the
        // pager to page 1.
        rg_found.check(rb_nearby.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        TeldeToLog.e("FoundCustomer--Resume-- Reloaction-->>");
        // Runs on every resume, not only the first, so this call repeats each time the screen
        // returns.
        PhoneUtil.getInstance(this).getLatitudeAndLongitude();
        MobclickAgent.onEvent(this, "looking_for_customers", "looking_for_customers");
    }
}
