/*
 * Renders a list of configurable call-result fields in a RecyclerView, one row per
 * LabelResultListBean, and picks by labelType and labelShowMode which of five sections of a shared
 * row layout to show: text or number input, a tiled grid, a four-tab pager, a drop-down popup, or
 * a date-time picker. User input is written straight back into the bound beans through setValue
 * and setSelected, so the list given to setZiDingYiResultList ends up holding the results.
 * Choosing a tiled option in the field coded caseActStatus shows or hides other rows according to
 * their preLabelDataId, then rebinds every row. Tab rows split their current tab's data into pages
 * of twelve for a pager, staging it in lists owned by the adapter.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.CustomViewPager;
import com.teldeto.enterprisep.common.widget.JoeGridView;
import com.teldeto.enterprisep.model.response.CallResultRes;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Per-field state lives in the beans of labelResultList, which rows read on bind and write on user
 * input; the adapter's own lists only stage tab data for paging.
 */
public class PCallZidingyiAdapter extends RecyclerView.Adapter<PCallZidingyiAdapter.ViewHolder> {


    private final Context mContext;
    //所有的自定义
    private List<CallResultRes.DataBean.LabelResultListBean> labelResultList;
    //每个tab装载的数据
    private final List<CallResultRes.DataBean.LabelResultListBean.SubLabelListBean.LabelDataListBean> resultLabelList = new ArrayList<>();
    //按每页12个分页后的数据
    private final List<List<CallResultRes.DataBean.LabelResultListBean.SubLabelListBean.LabelDataListBean>> resultLabelLists = new ArrayList<>();

    /**
     * Replaced by a new instance on every updateData call, so it only refers to the pager adapter
     * built most recently.
     */
    private PCallDingyiLabelPager callResultLabelPager;

    public PCallZidingyiAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout carries all five field sections, and onBindViewHolder makes at most one of
        // them visible per row.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.call_result_label, null);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //监听输入框内容
        final CallResultRes.DataBean.LabelResultListBean labelListBean = labelResultList.get(position);
        // The watcher from the previous bind must be detached before setText runs below; otherwise
        // setting this row's text would fire the old watcher and write it into the previously
        // bound bean.
        holder.mEtRemark.removeTextChangedListener(holder.mWatcher);
        // Holders are recycled, so every section is hidden first; a row whose labelShow is not 1,
        // or whose type or show mode matches no branch, stays blank.
        holder.mLlWenben.setVisibility(View.GONE);
        holder.mLlLabelPp.setVisibility(View.GONE);
        holder.mLlLabel.setVisibility(View.GONE);
        holder.mLlNextTime.setVisibility(View.GONE);
        holder.mRlChangeprogress.setVisibility(View.GONE);
        if (labelListBean.getLabelShow() == 1) {
            // 标签类型；0：文本框，1：数字，2：单选，3：多选，4：时间，97：标签分类
            if (labelListBean.getLabelType() == 0) {
                holder.mLlWenben.setVisibility(View.VISIBLE);
                holder.mTvWenben.setText(labelListBean.getLabelName());
                // Restores the input type captured when the holder was created, because a recycled
                // holder may still carry the number input type left by a type 1 row.
                holder.mEtRemark.setInputType(holder.mDefaultInputType);
                if (!TextUtils.isEmpty(labelListBean.getValue()))
                    holder.mEtRemark.setText(labelListBean.getValue());
                else {
                    // Clearing the text is needed because the recycled EditText may still show the
                    // previous row's text, which would hide the hint.
                    holder.mEtRemark.setText("");
                    holder.mEtRemark.setHint("请输入" + labelListBean.getLabelName());
                }
                // The watcher is kept in the holder so the next bind can detach it; each change
                // stores the whole current text as the bean's value, so an emptied box stores an
                // empty string.
                holder.mEtRemark.addTextChangedListener(holder.mWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        labelListBean.setValue(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else if (labelListBean.getLabelType() == 1) {//数字
                holder.mLlWenben.setVisibility(View.VISIBLE);
                holder.mTvWenben.setText(labelListBean.getLabelName());
                // Limits the keyboard to digits and a decimal point; the value is still stored as
                // the raw typed string.
                holder.mEtRemark.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                if (!TextUtils.isEmpty(labelListBean.getValue()))
                    holder.mEtRemark.setText(labelListBean.getValue());
                else {
                    holder.mEtRemark.setText("");
                    holder.mEtRemark.setHint("请输入" + labelListBean.getLabelName());
                }
                holder.mEtRemark.addTextChangedListener(holder.mWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        labelListBean.setValue(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else if (labelListBean.getLabelType() == 2) {//单选
                // Single choice, multiple choice and label category (type 97) rows dispatch the
                // same way on show mode: 1 tiled grid, 2 tabs, 3 drop-down popup, and all three
                // types use the same helpers.
                if (labelListBean.getLabelShowMode() == 1) {//平铺
                    setPingpuLabel(holder, labelListBean, position);
                } else if (labelListBean.getLabelShowMode() == 2) {//tab
                    setTabLabel(holder, labelListBean);
                } else if (labelListBean.getLabelShowMode() == 3) {//下拉
                    setXialaLabel(holder, labelListBean);
                }
            } else if (labelListBean.getLabelType() == 3) {//多选
                if (labelListBean.getLabelShowMode() == 1) {//平铺
                    setPingpuLabel(holder, labelListBean, position);
                } else if (labelListBean.getLabelShowMode() == 2) {//tab
                    setTabLabel(holder, labelListBean);
                } else if (labelListBean.getLabelShowMode() == 3) {//下拉
                    setXialaLabel(holder, labelListBean);
                }
            } else if (labelListBean.getLabelType() == 4) {
                holder.mLlNextTime.setVisibility(View.VISIBLE);
                holder.mTvTime.setText(labelListBean.getLabelName());
                // A stored value is shown as text; when there is none, only the hint is set. The
                // click opens the picker, which writes the chosen time to both the view and the
                // bean.
                if (!TextUtils.isEmpty(labelListBean.getValue()))
                    holder.mTvNextContact.setText(labelListBean.getValue());
                else holder.mTvNextContact.setHint("请选择" + labelListBean.getLabelName());
                holder.mTvNextContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTimePickerView(holder, labelListBean);
                    }
                });

            } else if (labelListBean.getLabelType() == 97) {//标签分类
                if (labelListBean.getLabelShowMode() == 1) {//平铺
                    setPingpuLabel(holder, labelListBean, position);
                } else if (labelListBean.getLabelShowMode() == 2) {//tab
                    setTabLabel(holder, labelListBean);
                } else if (labelListBean.getLabelShowMode() == 3) {//下拉
                    setXialaLabel(holder, labelListBean);
                }

            }

        }

    }

    /**
     * @param holder           设置标签的下拉
     * @param labelResultListX
     */

    private void setXialaLabel(final ViewHolder holder, final CallResultRes.DataBean.LabelResultListBean
            labelResultListX) {
        // Drop-down mode shows the label name and the name of the selected option; tapping the
        // value opens a single-choice popup over the same option list.
        holder.mRlChangeprogress.setVisibility(View.VISIBLE);
        holder.mTvXiala.setText(labelResultListX.getLabelName());
        // If several options are flagged selected, the last one's name is shown; if none is, the
        // text is left as it is.
        for (CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX labelDataListBean : labelResultListX.getLabelDataList()) {
            if (labelDataListBean.getSelected()) {
                holder.mTvProgresses.setText(labelDataListBean.getDataName());
            }
        }
        holder.mTvProgresses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                PCallDanxuanPopup popup = new PCallDanxuanPopup(mContext);
                popup.setTitle(labelResultListX.getLabelName());
                popup.setModels(labelResultListX.getLabelDataList());
                popup.setListener(new PCallDanxuanPopup.XiaoShouListener() {
                    @Override
                    public void XiaoShouClick(CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX arr) {
                        // Selection is matched by dataId: options whose id equals the chosen one
                        // become selected and all others are cleared. For example, choosing B
                        // among A, B and C leaves only B selected.
                        for (CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX labelData : labelResultListX.getLabelDataList()) {
                            if (labelData.getDataId().equals(arr.getDataId())) {
                                labelData.setSelected(true);
                            } else {
                                labelData.setSelected(false);
                            }
                        }
                        holder.mTvProgresses.setText(arr.getDataName());
                    }
                });
                popup.showXiaoShouPop();
            }
        });
    }


    /**
     * @param holder        设置标签的平铺
     * @param labelListBean 设置数据的
     * @param lableI        第几个标签
     */
    private void setPingpuLabel(final ViewHolder holder, final CallResultRes.DataBean.LabelResultListBean labelListBean, int lableI) {
        // Tiled mode gives the holder's grid a fresh PCallPingPuAdapter on every bind; the click
        // handler changes the same models list the grid was given, so the new flags appear once
        // rows are rebound.
        holder.mLlLabelPp.setVisibility(View.VISIBLE);
        holder.mTvLabelpp.setText(labelListBean.getLabelName());
        PCallPingPuAdapter adapter = new PCallPingPuAdapter(mContext);
        holder.mGvLabel.setAdapter(adapter);
        final List<CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX> models = labelListBean.getLabelDataList();
        adapter.setArrs(models);
        holder.mGvLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX arr = models.get(position);
                // Matching here uses dataName rather than dataId, so options that share a name are
                // selected together.
                for (CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX model : models) {
                    if (model.getDataName().equals(arr.getDataName())) {
                        model.setSelected(true);
                    } else {
                        model.setSelected(false);
                    }
                }
                // Only a choice in the field coded caseActStatus drives dependent fields. Each row
                // with a non-empty preLabelDataId is shown and made required when that id equals
                // the chosen option's dataId, and hidden and made optional otherwise; rows without
                // one are left alone. For example, choosing option X shows the rows pointing at X
                // and hides the rows pointing at any other option.
                if (labelListBean.getLabelFieldCode().equals("caseActStatus")) {
                    for (int i = 0; i < labelResultList.size(); i++) {
                        CallResultRes.DataBean.LabelResultListBean labelListBeans = labelResultList.get(i);
                        TeldeToLog.e("打印" + labelListBeans.getPreLabelId() + "prelabeId-----" + labelListBeans.getPreLabelDataId() +
                                "----dataid" + arr.getDataId());
                        if (!TextUtils.isEmpty(labelListBeans.getPreLabelDataId())) {
                            if (labelListBeans.getPreLabelDataId().equals(arr.getDataId())) {
                                labelListBeans.setLabelShow(1);
                                labelListBeans.setLabelDataRequired(1);
                            } else {
                                labelListBeans.setLabelShow(0);
                                labelListBeans.setLabelDataRequired(0);
                            }

                        }
                    }
                }
                // Rebinding all rows makes the new selection flags and labelShow changes visible,
                // since onBindViewHolder checks labelShow again for each row.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * @param holder        设置标签的tab
     * @param labelListBean 设置标签的tab
     */

    private void setTabLabel(final ViewHolder holder, final CallResultRes.DataBean.LabelResultListBean labelListBean) {
        // Tab mode expects subLabelList to hold at least four entries; indices 0 to 3 map to the
        // tabs Yyx, Wyx, Zlcw and Wmq, which supply both the titles and the data.
        holder.mLlLabel.setVisibility(View.VISIBLE);
        holder.mLlYyx.setVisibility(View.VISIBLE);
        holder.mLlWyx.setVisibility(View.VISIBLE);
        holder.mLlZlcw.setVisibility(View.VISIBLE);
        holder.mLlWmq.setVisibility(View.VISIBLE);
        holder.mTvYyx.setText(labelListBean.getSubLabelList().get(0).getLabelName());
        holder.mTvWmq.setText(labelListBean.getSubLabelList().get(3).getLabelName());
        holder.mTvWyx.setText(labelListBean.getSubLabelList().get(1).getLabelName());
        holder.mTvZlcw.setText(labelListBean.getSubLabelList().get(2).getLabelName());
        // Each bind pages the first sub-label's data, so a rebind, such as the one a tiled click
        // triggers through notifyDataSetChanged, returns the pager to the first tab's data.
        resultLabelList.clear();
        resultLabelList.addAll(labelListBean.getSubLabelList().get(0).getLabelDataList());
        updateData(holder);

        holder.mLlYyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultLabelList.clear();
                resultLabelList.addAll(labelListBean.getSubLabelList().get(0).getLabelDataList());
                updateData(holder);

                // Each tab passes its own title and indicator first and the other four after them,
                // so setVisable highlights it; the Wjt pair is dimmed by every tab, since none of
                // the four selects it.
                setVisable(holder.mTvYyx, holder.mTvWyx, holder.mTvZlcw, holder.mTvWjt, holder.mTvWmq,
                        holder.mVYyx, holder.mVWyx, holder.mVZlcw, holder.mVWjt, holder.mVWmq);

            }
        });
        holder.mLlWyx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultLabelList.clear();
                resultLabelList.addAll(labelListBean.getSubLabelList().get(1).getLabelDataList());
                updateData(holder);

                setVisable(holder.mTvWyx, holder.mTvYyx, holder.mTvZlcw, holder.mTvWjt, holder.mTvWmq,
                        holder.mVWyx, holder.mVYyx, holder.mVZlcw, holder.mVWjt, holder.mVWmq);
            }
        });
        holder.mLlZlcw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultLabelList.clear();
                resultLabelList.addAll(labelListBean.getSubLabelList().get(2).getLabelDataList());
                updateData(holder);
                setVisable(holder.mTvZlcw, holder.mTvWyx, holder.mTvYyx, holder.mTvWjt, holder.mTvWmq,
                        holder.mVZlcw, holder.mVWyx, holder.mVYyx, holder.mVWjt, holder.mVWmq);
            }
        });
        holder.mLlWmq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultLabelList.clear();
                resultLabelList.addAll(labelListBean.getSubLabelList().get(3).getLabelDataList());
                updateData(holder);
                setVisable(holder.mTvWmq, holder.mTvZlcw, holder.mTvWyx, holder.mTvYyx, holder.mTvWjt,
                        holder.mVWmq, holder.mVZlcw, holder.mVWyx, holder.mVYyx, holder.mVWjt);
            }
        });

    }

    //每个界面每页有12个 如果有超出本页的则切换页，共用这 记录显示哪页的 父集合
    private void updateData(ViewHolder holder) {
        // Splits resultLabelList into pages of twelve: each loop pass copies items 12*page to
        // 12*page+11 and lowers size by twelve, then the tail from page*12 onward becomes the last
        // page. With 30 items the pages are 0-11, 12-23 and 24-29. With exactly 24 the loop stops
        // at size 12 and the tail takes 12-23, giving two full pages. An empty list still yields
        // one empty page.
        resultLabelLists.clear();
        //当大于12时 取前12条
        int size = resultLabelList.size();
        int page = 0;//多少页
        while (size > 12) {

            List<CallResultRes.DataBean.LabelResultListBean.SubLabelListBean.LabelDataListBean> arrs = new ArrayList<>();
            int itemCount = 12;
            if (size > itemCount) {
                for (int i = itemCount * page; i < itemCount * page + itemCount; i++) {
                    arrs.add(resultLabelList.get(i));
                }
            }
            resultLabelLists.add(arrs);
            size = size - itemCount;
            page++;
        }
        List<CallResultRes.DataBean.LabelResultListBean.SubLabelListBean.LabelDataListBean> arr = new ArrayList<>();

        for (int i = page * 12; i < resultLabelList.size(); i++) {
            arr.add(resultLabelList.get(i));
        }
        resultLabelLists.add(arr);
        // A new pager adapter is built on every call, and no action is attached to its label click
        // callback here.
        callResultLabelPager = new PCallDingyiLabelPager(mContext);
        callResultLabelPager.setArrs(resultLabelLists);
        callResultLabelPager.setListener(new PCallDingyiLabelPager.LabelClickListener() {
            @Override
            public void labelClick(String id) {

            }
        });
        holder.mVPager.setAdapter(callResultLabelPager);
    }

    @Override
    public int getItemCount() {
        return labelResultList == null ? 0 : labelResultList.size();
    }

    /**
     * Looks up each section's views once per inflated row; each of the five tabs has a text, an
     * indicator and a container view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LLMediumTextView mTvLabelpp;
        JoeGridView mGvLabel;
        LinearLayout mLlLabelPp;

        TextView mTvYyx;
        View mVYyx;
        RelativeLayout mLlYyx;

        TextView mTvWyx;
        View mVWyx;
        RelativeLayout mLlWyx;
        TextView mTvZlcw;
        View mVZlcw;
        RelativeLayout mLlZlcw;

        TextView mTvWmq;
        View mVWmq;
        RelativeLayout mLlWmq;

        TextView mTvWjt;
        View mVWjt;
        RelativeLayout mLlWjt;
        CustomViewPager mVPager;
        LinearLayout mLlLabel;
        TextView mTvTitle;
        LLMediumTextView mTvWenben;
        EditText mEtRemark;
        /**
         * The watcher attached by the last text or number bind, kept so onBindViewHolder can
         * remove it before the EditText is reused.
         */
        TextWatcher mWatcher;
        int mDefaultInputType;
        LinearLayout mLlWenben;
        LLMediumTextView mTvTime;
        TextView mTvNextContact;
        RelativeLayout mLlNextTime;
        LLMediumTextView mTvXiala;
        TextView mTvProgresses;
        RelativeLayout mRlChangeprogress;

        ViewHolder(View view) {
            super(view);
            mTvLabelpp = (LLMediumTextView) view.findViewById(R.id.tv_labelpp);
            mGvLabel = (JoeGridView) view.findViewById(R.id.gv_label);
            mLlLabelPp = (LinearLayout) view.findViewById(R.id.ll_label_pp);
            mTvYyx = (TextView) view.findViewById(R.id.tv_yyx);
            mVYyx = view.findViewById(R.id.v_yyx);
            mLlYyx = (RelativeLayout) view.findViewById(R.id.ll_yyx);
            mTvWyx = (TextView) view.findViewById(R.id.tv_wyx);
            mVWyx = view.findViewById(R.id.v_wyx);
            mLlWyx = (RelativeLayout) view.findViewById(R.id.ll_wyx);
            mTvZlcw = (TextView) view.findViewById(R.id.tv_zlcw);
            mVZlcw = view.findViewById(R.id.v_zlcw);
            mLlZlcw = (RelativeLayout) view.findViewById(R.id.ll_zlcw);
            mTvWmq = (TextView) view.findViewById(R.id.tv_wmq);
            mVWmq = view.findViewById(R.id.v_wmq);
            mLlWmq = (RelativeLayout) view.findViewById(R.id.ll_wmq);
            mTvWjt = (TextView) view.findViewById(R.id.tv_wjt);
            mVWjt = view.findViewById(R.id.v_wjt);
            mLlWjt = (RelativeLayout) view.findViewById(R.id.ll_wjt);
            mVPager = (CustomViewPager) view.findViewById(R.id.v_pager);
            mLlLabel = (LinearLayout) view.findViewById(R.id.ll_label);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvWenben = (LLMediumTextView) view.findViewById(R.id.tv_wenben);
            mEtRemark = (EditText) view.findViewById(R.id.et_remark);
            // Read before any bind changes it, so text rows can go back to the layout's own input
            // type.
            mDefaultInputType = mEtRemark.getInputType();
            mLlWenben = (LinearLayout) view.findViewById(R.id.ll_wenben);
            mTvTime = (LLMediumTextView) view.findViewById(R.id.tv_time);
            mTvNextContact = (TextView) view.findViewById(R.id.tv_next_contact);
            mLlNextTime = (RelativeLayout) view.findViewById(R.id.ll_next_time);
            mTvXiala = (LLMediumTextView) view.findViewById(R.id.tv_xiala);
            mTvProgresses = (TextView) view.findViewById(R.id.tv_progresses);
            mRlChangeprogress = (RelativeLayout) view.findViewById(R.id.rl_changeprogress);
        }
    }

    //设置tab是否显示
    private void setVisable(TextView tvVisable, TextView tvFirst, TextView tvSecond, TextView
            tvThird, TextView tvForth, View vVisable, View vFirst, View vSecond, View vThird,
                            View vForth) {
        // The first text and view belong to the selected tab: its title gets the darker color and
        // its indicator is shown, while the other four titles get the same color at partial
        // opacity and their indicators are removed from layout.
        tvVisable.setTextColor(Color.parseColor("#1A1A1A"));
        tvFirst.setTextColor(Color.parseColor("#661A1A1A"));
        tvSecond.setTextColor(Color.parseColor("#661A1A1A"));
        tvThird.setTextColor(Color.parseColor("#661A1A1A"));
        tvForth.setTextColor(Color.parseColor("#661A1A1A"));
        vVisable.setVisibility(View.VISIBLE);
        vFirst.setVisibility(View.GONE);
        vSecond.setVisibility(View.GONE);
        vThird.setVisibility(View.GONE);
        vForth.setVisibility(View.GONE);

    }

    /**
     * Replaces the whole list and rebinds every row; the beans passed in are the ones rows later
     * update in place.
     */
    public void setZiDingYiResultList(List<CallResultRes.DataBean.LabelResultListBean> labelResultList) {
        this.labelResultList = labelResultList;
        notifyDataSetChanged();
    }

    private void showTimePickerView(final ViewHolder holder, final CallResultRes.DataBean
            .LabelResultListBean labelResultListBean) {// 弹出时间选择器

        // The picker shows year, month, day, hour and minute with seconds hidden; tapping outside
        // does not dismiss it, and the wheels do not wrap around.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(mContext, new
                OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        long second = System.currentTimeMillis() / 1000;
                        long getTime = date.getTime() / 1000;
                        // Whole minutes from now, truncated toward zero by integer division. A
                        // pick about 90 seconds ahead gives 1 and is accepted, while 30 seconds
                        // ahead or 30 seconds in the past both give 0 and are rejected.
                        long time = (getTime - second) / 60;
                        System.out.println("时间" + time);
                        if (time <= 0) {
                            // A pick less than a whole minute in the future opens a fresh picker
                            // and shows a toast; nothing is stored, so the bean keeps its old
                            // value.
                            showTimePickerView(holder, labelResultListBean);
                            MSToast.show(mContext, "请重新选择时间");
                        } else {

                            // The 00 in the pattern is literal text, so seconds are always written
                            // as zero, and Locale.US keeps the digits Western whatever the device
                            // locale. For example, a pick of 9:05 pm is stored with the time part
                            // 21:05:00.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:00",
                                    Locale.US);
                            holder.mTvNextContact.setText(format.format(date));
                            labelResultListBean.setValue(format.format(date));
                        }
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .setOutSideCancelable(false)// 点击空白处是否消失，默认true
                .isCyclic(false)// 是否循环滚动，默认true
                .setTitleText(labelResultListBean.getLabelName())
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue));
        pickerBuilder.build().show();
    }
}
