/*
 * An attendance screen with two pages in a ViewPager: a routine clock-in fragment at position 0
 * and an outing clock-in fragment at position 1. The radio group and the pager keep each other in
 * step: a checked button moves the pager, and a selected page checks its button. initData shows
 * today's date and weekday in views that initView has already looked up, then builds the pager.
 * Activity results go to both fragments whenever they exist, and the record link opens the clock
 * record list.
 */
package com.teldeto.enterprisep.module.activity.clock;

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

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.module.activity.clock.activity.ClockRecordActivity;
import com.teldeto.enterprisep.module.activity.clock.fragment.GoOutClockFragment;
import com.teldeto.enterprisep.module.activity.clock.fragment.RoutineClockFragment;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

/**
 * 日常考勤活动页面
 */
public class ClockActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private FrameLayout fl_top;
    private ImageView tv_back;
    private TextView tv_time;
    private TextView tv_day;
    private TextView tv_record;

    private RadioGroup rg_clock;
    private RadioButton rb_routine;
    private RadioButton rb_goout;
    private ViewPager vp_clock;
    private ClockViewPagerAdapter mAdapter;

    private RoutineClockFragment routine_frag;
    private GoOutClockFragment goout_frag;

    @Override
    protected int setContentView() {
        // Sets up the immersive status bar with keyboard handling before the layout id is
        // returned.
        ImmersionBar.with(this).reset().keyboardEnable(true).init();
        return R.layout.activity_clock;
    }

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
        //年月日
        tv_time.setText(DateUtils.stringToDateDAY(DateUtils.getCurrentTime()));
        //日期和星期
        tv_day.setText(DateUtils.getDateAndWeek(DateUtils.getCurrentTime()));
        initViewPager();
    }

    /**
     * 初始化ViewPager
     */
    public void initViewPager() {
        // The routine fragment is taken from restored state or created up front. getItem reuses it,
        // and onActivityResult can reach it before the pager builds page 0.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof RoutineClockFragment) {
                routine_frag = (RoutineClockFragment) f;
            } else if (f instanceof GoOutClockFragment) {
                // A restored outing fragment is reused as well; if there is none, getItem creates
                // it the first time page 1 is needed.
                goout_frag = (GoOutClockFragment) f;
            }
        }
        if (routine_frag == null) {
            routine_frag = new RoutineClockFragment();//设置默认的是日常打卡
        }

        // FragmentPagerAdapter calls getItem only for a position it has no fragment for yet, so
        // the instances kept in the fields are the ones it uses.
        mAdapter = new ClockViewPagerAdapter(getSupportFragmentManager()); //设置ViewPager的适配器
        vp_clock.setAdapter(mAdapter);
        // Checks the routine button to match page 0, which the pager shows first.
        rb_routine.setChecked(true);
    }

    /**
     * 添加点击监听器
     */
    @Override
    protected void setListener() {
        tv_back.setOnClickListener(this);
        tv_record.setOnClickListener(this);

        // Radio to page. Checking a button that is already checked raises no change event, and
        // moving to the current page does not call onPageSelected, so the two listeners do not
        // call each other in a loop.
        rg_clock.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == rb_routine.getId()) {
                vp_clock.setCurrentItem(0, true);
            } else if (checkedId == rb_goout.getId()) {
                vp_clock.setCurrentItem(1, true);
            }
        });

        // Page to radio, so a swipe also updates the checked button.
        vp_clock.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_record://打卡记录
                UIAppManager.start(this, ClockRecordActivity.class, 0);
                break;
        }
    }

    //ViewPager的适配器
    class ClockViewPagerAdapter extends FragmentPagerAdapter {
        public ClockViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The fields are filled lazily here when they were not taken from restored state, so
            // both page instances stay reachable for onActivityResult.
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
            // Only reached for a position above 1, which getCount keeps from happening.
            return null;
        }

        @Override
        public int getCount() {
            // Two pages, one for each radio button.
            return 2;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment gets every result whatever its requestCode; the null checks skip the
        // outing fragment before page 1 has been created.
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
        // Logs an analytics event each time the screen comes to the front.
        MobclickAgent.onEvent(this, "clock_in", "clock_in");
    }
}
