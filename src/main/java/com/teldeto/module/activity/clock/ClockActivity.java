/*
 * Shows the clock-in home screen: the current time and date at the top, and a two-page pager
 * holding the routine and go-out clock-in fragments, with a radio group kept in step with the
 * pager. initView binds the views, initData fills the date texts and builds the pager, and
 * setListener wires the clicks and the two-way sync between tabs and pages. Activity results are
 * handed on to both fragments, and each resume logs a Umeng analytics event.
 */
package com.teldeto.module.activity.clock;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.module.activity.clock.activity.ClockRecordActivity;
import com.teldeto.module.activity.clock.fragment.GoOutClockFragment;
import com.teldeto.module.activity.clock.fragment.RoutineClockFragment;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;

/**
 * 打卡 - 主界面
 *
 */
public class ClockActivity extends BaseImmerBarActivity implements View.OnClickListener {

    /**
     * 父类，主界面
     */
    private FrameLayout fl_top;

    /**
     * 返回
     */
    private ImageView tv_back;

    /**
     * 时间
     */
    private TextView tv_time;

    /**
     * 日期
     */
    private TextView tv_day;

    /**
     * 打卡记录
     */
    private TextView tv_record;

    /**
     * 日常打卡和外出打卡选项
     */
    private RadioGroup rg_clock;
    private RadioButton rb_routine;
    private RadioButton rb_goout;

    /**
     * 日常打卡和外出打卡列表
     */
    private ViewPager vp_clock;
    /**
     * The fragment fields are shared with the adapter, which fills any that are still null, so
     * onActivityResult can reach whichever fragments exist.
     */
    private ClockViewPagerAdapter mAdapter;
    private RoutineClockFragment routine_frag;  //日常打卡
    private GoOutClockFragment goout_frag;      //外出打卡

    @Override
    protected void initView() {
        super.initView();
        fl_top = (FrameLayout) findViewById(R.id.fl_top);
        tv_back = (ImageView) findViewById(R.id.tv_back);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_record = (TextView) findViewById(R.id.tv_record);
        rg_clock = (RadioGroup) findViewById(R.id.rg_clock);
        rb_routine = (RadioButton) findViewById(R.id.rb_routine);
        rb_goout = (RadioButton) findViewById(R.id.rb_goout);
        vp_clock = (ViewPager) findViewById(R.id.vp_clock);
    }

    @Override
    protected void initData() {
        // Both texts come from the current time once, here, and are not updated while the screen
        // stays open.
        tv_time.setText(DateUtils.stringToDateDAY(DateUtils.getCurrentTime()));
        tv_day.setText(DateUtils.getDateAndWeek(DateUtils.getCurrentTime()));
        initViewPager();
    }

    public void initViewPager() {

        // Fragments the pager restored are reused, so results reach the ones shown.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof RoutineClockFragment) {
                routine_frag = (RoutineClockFragment) f;
            } else if (f instanceof GoOutClockFragment) {
                goout_frag = (GoOutClockFragment) f;
            }
        }
        //日常打卡
        if (routine_frag == null) {
            // The routine fragment is made eagerly here, while the go-out fragment is only created
            // when the adapter first asks for page 1.
            routine_frag = new RoutineClockFragment();
        }

        // FragmentPagerAdapter looks up fragments it already added by tag and calls getItem only
        // for missing pages, which is why the restored instances were picked up above.
        mAdapter = new ClockViewPagerAdapter(getSupportFragmentManager());
        vp_clock.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        tv_back.setOnClickListener(this);
        tv_record.setOnClickListener(this);
        // Checking a button jumps the pager to its page with a smooth scroll; the page listener
        // below does the reverse.
        rg_clock.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == rb_routine.getId()) {
                vp_clock.setCurrentItem(0, true);
            } else if (checkedId == rb_goout.getId()) {
                vp_clock.setCurrentItem(1, true);
            }
        });
        vp_clock.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button of the page just selected fires the group listener, which
                // asks for the page already shown, so the two listeners don't keep calling each
                // other.
                if (position == 0) {
                    rb_routine.setChecked(true);
                } else if (position == 1) {
                    rb_goout.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:  //返回
                finish();
                break;
            case R.id.tv_record:  //打卡记录
                UIAppManager.start(this, ClockRecordActivity.class, 0);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initWithTransParentBar();
    }

    //设置主要内容界面
    @Override
    protected int setContentView() {
        return R.layout.activity_clock;
    }

    //viewPager适配器
    class ClockViewPagerAdapter extends FragmentPagerAdapter {

        public ClockViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 are asked for, because getCount returns 2; each fragment is
            // created at most once and kept in the activity's fields.
            if (position == 0) {
                if (routine_frag == null) {
                    routine_frag = new RoutineClockFragment();
                }
                return routine_frag;
            } else if (position == 1) {
                if (goout_frag == null) {
                    goout_frag = new GoOutClockFragment();
                }
                return goout_frag;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to both fragments with its request code unchanged; no filtering is
        // done here, and a fragment not yet created is skipped.
        super.onActivityResult(requestCode, resultCode, data);

        if (goout_frag != null) {
            goout_frag.onActivityResult(requestCode, resultCode, data);
        }

        if (routine_frag != null) {
            routine_frag.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from the record screen logs the event again.
        MobclickAgent.onEvent(this, "clock_in", "clock_in");
    }
}
