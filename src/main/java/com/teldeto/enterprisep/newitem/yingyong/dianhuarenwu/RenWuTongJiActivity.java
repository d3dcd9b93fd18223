/*
 * Shows the statistics for one call plan. It reads the plan id, name and status from the launching
 * intent, posts the id to the task-statistics endpoint, and fills the counter text views, a pie
 * chart of result rates and a bar chart of progress counts from the reply. initView must run
 * before initData, because initData writes into the views and charts that initView looks up and
 * configures. The plan id and name kept in fields are reused by the click handler, which either
 * finishes the screen or opens the plan detail screen in one of two modes.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.DianHuaTongJI;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenWuTongJiActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private TextView mRenwuzhuangtai;
    private TextView mYibodaliang;
    private TextView mYibodayijietong;
    private TextView mYibodaweijietong;
    private TextView mPingjunshichang;
    private TextView mJietonglv;
    private TextView mFangqibodaliang;
    private TextView mRenwulingqukehuliang;
    private TextView mYiguanlianweixin;
    private PieChart mPiechat;
    private BarChart mLinchart;
    private RelativeLayout mRlRenwulingqu;
    private TextView mRenwuzonglaing;
    private RelativeLayout mRlFangqi;
    /**
     * Filled from the intent extras in initData. planId is the only request parameter, and
     * together with planName it is forwarded to the detail screen on click.
     */
    private String planId, planName, status;

    @Override
    protected void initView() {
        super.initView();

        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mRenwuzhuangtai = (TextView) findViewById(R.id.renwuzhuangtai);
        mYibodaliang = (TextView) findViewById(R.id.yibodaliang);
        mYibodayijietong = (TextView) findViewById(R.id.yibodayijietong);
        mYibodaweijietong = (TextView) findViewById(R.id.yibodaweijietong);
        mPingjunshichang = (TextView) findViewById(R.id.pingjunshichang);
        mJietonglv = (TextView) findViewById(R.id.jietonglv);
        mFangqibodaliang = (TextView) findViewById(R.id.fangqibodaliang);
        mRenwulingqukehuliang = (TextView) findViewById(R.id.renwulingqukehuliang);
        mYiguanlianweixin = (TextView) findViewById(R.id.yiguanlianweixin);
        mPiechat = (PieChart) findViewById(R.id.piechat);
        mLinchart = (BarChart) findViewById(R.id.linchart);
        mPiechat.setNoDataText("暂无数据");
        // With percent values on, each slice is labelled with its share of the sum of all entries,
        // not with its raw rate.
        mPiechat.setUsePercentValues(true);
        mPiechat.getDescription().setEnabled(false);
        //饼状图参数
        mPiechat.setExtraOffsets(5.f, 10.f, 5.f, 5.f);
        mPiechat.setDragDecelerationFrictionCoef(0.95f);
        mPiechat.setDrawHoleEnabled(true);
        mPiechat.setHoleColor(Color.WHITE);
        mPiechat.setTransparentCircleColor(Color.WHITE);
        mPiechat.setTransparentCircleAlpha(110);
        // Because the hole and the transparent circle have the same radius (40), no translucent
        // ring shows around the hole.
        mPiechat.setHoleRadius(40f);
        mPiechat.setTransparentCircleRadius(40f);
        mPiechat.setRotationEnabled(true);
        mPiechat.setHighlightPerTapEnabled(true);
        mPiechat.setEntryLabelTextSize(12f);
        mPiechat.animateY(1400, Easing.EaseInOutQuad);
        Legend l = mPiechat.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(5f);
        l.setTextColor(Color.parseColor("#1A1A1A"));
        l.setTextSize(11f);
        l.setYEntrySpace(0f);
        l.setYOffset(8f);


        //柱状图参数
        mLinchart.setDrawBarShadow(false);
        mLinchart.setDrawValueAboveBar(true);
        mLinchart.getDescription().setEnabled(false);
        // Bar values are drawn only while fewer entries than this are visible, but shezhiLineChat
        // also turns drawing off per data set.
        mLinchart.setMaxVisibleValueCount(6000);
        mLinchart.setNoDataText("暂无数据");

        // The back arrow and both rows share this activity as their click listener, and onClick
        // tells them apart by view id.
        mIvLeft.setOnClickListener(this);
        mRlRenwulingqu = (RelativeLayout) findViewById(R.id.rl_renwulingqu);
        mRlRenwulingqu.setOnClickListener(this);
        mRenwuzonglaing = (TextView) findViewById(R.id.renwuzonglaing);
        mRlFangqi = (RelativeLayout) findViewById(R.id.rl_fangqi);
        mRlFangqi.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // These three extras are read before anything uses them. status is compared right below
        // and planId becomes the request body.
        planId = getIntent().getStringExtra("planId");
        planName = getIntent().getStringExtra("planName");
        status = getIntent().getStringExtra("status");
        mTvTitle.setText(planName);
        // Only statuses 3, 4 and 5 change the status label, with 3 in green and 4 and 5 in red.
        // Any other value leaves the label as the layout defines it.
        if (status.equals("3")) {
            mRenwuzhuangtai.setText("已完成");
            mRenwuzhuangtai.setTextColor(Color.parseColor("#00BF40"));
        } else if (status.equals("4")) {
            mRenwuzhuangtai.setText("已终止");
            mRenwuzhuangtai.setTextColor(Color.parseColor("#FF3042"));
        } else if (status.equals("5")) {
            mRenwuzhuangtai.setText("已结束");
            mRenwuzhuangtai.setTextColor(Color.parseColor("#FF3042"));
        }

        // The request is sent only after planId has been read, because it is the sole parameter.
        getPlanTongJi();

    }

    //计划统计信息
    private void getPlanTongJi() {
        Map<String, String> params = new HashMap<>();
        params.put("planId", planId);
        IRequest.post(this, RequestPathConfig.QUERYTASKSTATISTICS, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String datas) {
                // The whole reply is parsed into DianHuaTongJI. Only code 10000 fills the views
                // and charts; any other code shows the server's message as a centred toast
                // instead.
                DianHuaTongJI dianHuaTongJI = GsonUtils.object(datas, DianHuaTongJI.class);
                if (dianHuaTongJI.getCode().equals("10000")) {
                    DianHuaTongJI.DataBean data = dianHuaTongJI.getData();
                    mRenwuzonglaing.setText(data.getPlanTotalNumber() + "");
                    mYibodaliang.setText(data.getCallNumber() + "");
                    mYibodayijietong.setText(data.getConnectNumber() + "");
                    mYibodaweijietong.setText(data.getNotConnectNumber() + "");
                    mPingjunshichang.setText(DateUtils.second2Time(data.getCallDurationAvg()));
                    // A percent sign is appended as is, so the call rate is expected to arrive
                    // already scaled to a percentage.
                    mJietonglv.setText(data.getCallRate() + "%");
                    mFangqibodaliang.setText(data.getGiveUpNumber() + "");
                    mRenwulingqukehuliang.setText(data.getReceiveNumber() + "");
                    mYiguanlianweixin.setText(data.getRefWxNumber() + "");
                    //设置饼状图
                    shezhipieChat(data.getActionTypeRates());
                    //设置柱状图
                    shezhiLineChat(data.getPlanTotalNumber(), data.getProgressStatistics());
                } else {
                    MSToast.showCenter(dianHuaTongJI.getMessage());
                }
            }

            @Override
            public void onError(String throwable) {
                // Any transport failure shows one fixed toast, and the counters and charts are
                // left unchanged.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }

    //设置柱状图
    private void shezhiLineChat(int planTotalNumber, List<DianHuaTongJI.DataBean.ProgressStatisticsBean> progressStatistics) {
        YAxis leftAxis = mLinchart.getAxisLeft();
        // The y axis runs from 0 to the plan total plus 5, and the label count is forced so that
        // labels fall evenly. For a total of 20 the maximum is 25 and 25/5+1 = 6 labels give steps
        // of 5. For a total of 22 the maximum is 27 and 27/5+1 = 6 labels give steps of 5.4.
        leftAxis.setAxisMaximum(planTotalNumber + 5);
        leftAxis.setTextColor(Color.parseColor("#353E4D"));
        leftAxis.setTextSize(10f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount((planTotalNumber + 5) / 5 + 1, true);

        YAxis rightAxis = mLinchart.getAxisRight();
        rightAxis.setEnabled(false);
        mLinchart.animateX(750);
        final ArrayList<String> xLabel = new ArrayList<>();
        ArrayList<BarEntry> values1 = new ArrayList<>();
        // Each progress item becomes one bar at x equal to its list index, and its name is stored
        // at the same index in xLabel so the formatter can map the x value back to the name.
        for (int i = 0; i < progressStatistics.size(); i++) {
            DianHuaTongJI.DataBean.ProgressStatisticsBean progressStatisticsBean = progressStatistics.get(i);
            xLabel.add(progressStatisticsBean.getName());
            values1.add(new BarEntry(i, progressStatisticsBean.getNumber()));
        }

        XAxis xAxis = mLinchart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(Color.parseColor("#353E4D"));
        xAxis.setTextSize(11f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to an int and used directly as an index into xLabel.
                return xLabel.get((int) value);
            }
        });

        BarDataSet set1 = new BarDataSet(values1, "");

        // A single colour is given, so every bar is drawn in the same blue.
        ArrayList<Integer> colors1 = new ArrayList<>();
        colors1.add(Color.parseColor("#3388FF"));
        set1.setColors(colors1);
        set1.setDrawValues(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        mLinchart.setData(data);
        // Fitting the bars pads the x range by half a bar width, so the first and last bars are
        // not cut off at the edges.
        mLinchart.setFitBars(true);
        mLinchart.invalidate();
    }

    //设置拨打结果状态饼状图
    private void shezhipieChat(List<DianHuaTongJI.DataBean.ActionTypeRatesBean> actionTypeRates) {
        ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();
        for (DianHuaTongJI.DataBean.ActionTypeRatesBean actionTypeRatesBean : actionTypeRates) {
            // Zero rates are dropped, so no empty slice appears. The percentages are then shares
            // of the remaining rates only.
            if (actionTypeRatesBean.getRate() == 0) {
                continue;
            } else {
                yValues.add(new PieEntry(actionTypeRatesBean.getRate(), actionTypeRatesBean.getName()));
            }
        }

        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setDrawIcons(false);
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setIconsOffset(new MPPointF(0, 40));
        pieDataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Colours are assigned by entry position and repeat after the sixth slice. Because zero
        // rates are skipped, a given result type can change colour depending on how many zero
        // rates came before it.
        colors.add(Color.parseColor("#FFA836"));
        colors.add(Color.parseColor("#1AD8F5"));
        colors.add(Color.parseColor("#478AFF"));
        colors.add(Color.parseColor("#FFCD50"));
        colors.add(Color.parseColor("#44DD95"));
        colors.add(Color.parseColor("#AB84FF"));
        pieDataSet.setColors(colors);

        PieData pieDatas = new PieData(pieDataSet);
        // Slice labels go through NoZeroPercentFormatter, which is built with the pie chart. The
        // text is white so it shows on the coloured slices.
        pieDatas.setValueFormatter(new NoZeroPercentFormatter(mPiechat));
        pieDatas.setValueTextSize(12f);
        pieDatas.setValueTextColor(Color.WHITE);
        mPiechat.setData(pieDatas);
        // Clearing highlights keeps a slice selected on earlier data from staying marked after the
        // data is replaced.
        mPiechat.highlightValues(null);
        mPiechat.invalidate();
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_dianhuarenwu_tongji;
    }

    @Override
    public void onClick(View v) {
        // The back arrow closes the screen. The two rows both open RenWuXqActivity with the same
        // plan id and name and differ only in the extra they add.
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.rl_renwulingqu) {
            Bundle bundle = new Bundle();
            bundle.putString("planId", planId);
            bundle.putString("planName", planName);
            // This branch marks the detail screen through a planStatus key, while the give-up
            // branch below uses a giveUpStatus key set to 1.
            bundle.putString("planStatus", "planStatus");
            UIAppManager.start(RenWuTongJiActivity.this, RenWuXqActivity.class, bundle);
        } else if (v.getId() == R.id.rl_fangqi) {
            Bundle bundle = new Bundle();
            bundle.putString("planId", planId);
            bundle.putString("planName", planName);
            bundle.putString("giveUpStatus","1");
            UIAppManager.start(RenWuTongJiActivity.this, RenWuXqActivity.class, bundle);
        }
    }


}
