/*
 * Renders a customer's follow-up detail screen as one RecyclerView list. Adapter position 0 is a
 * header card built from the CustomerModel given to setCustomerData. Each later position shows one
 * TimeAxisModel from showList, shifted by one index. bindTimeData groups entries by month, resets
 * views that a recycled holder may carry over, then switches on getTimeLineType to helper methods
 * that fill the content text, the call-recording row, attachment lists, the image pager and the
 * address row. Clicks are forwarded to the GenJinListener, PTimeListener and
 * ClickVoicePlayListener set by the host, and the string fields near the top are scratch state
 * that setWechatQiyeTimeRemark clears and refills for each row it binds.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.ColorFontTextView;
import com.teldeto.enterprisep.common.widget.CustomViewPager;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.GenJinContent;
import com.teldeto.enterprisep.model.bean.TimeAxisModel;
import com.teldeto.enterprisep.model.bean.UploadCustomeFile;
import com.teldeto.enterprisep.newitem.tongxunlu.fenbu.NavMapActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.xiegenjin.GJFujianAdapter;
import com.teldeto.enterprisep.newitem.tongxunlu.xiegenjin.GenjinViewPaper;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.yingyong.tongji.TongJiH5Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跟进adapter
 */

public class GenjinAdapter extends RecyclerView.Adapter {


    /**
     * Used to inflate rows and build child adapters, and also cast to Activity when a click opens
     * another screen, so the adapter must be created with an Activity context.
     */
    private final Context mContext;
    /**
     * Timeline entries, where index i is drawn at adapter position i + 1. While this is null the
     * list holds only the header.
     */
    private List<TimeAxisModel> showList;
    private GenJinListener listener;
    /**
     * Customer shown in the header card; type-8 timeline rows also read its name and phone, so it
     * must be set before such rows bind.
     */
    private CustomerModel mData;
    /**
     * Maps a sales-progress code to its label. It is loaded once when the adapter is built, and
     * bindTopData draws nothing in the header when it is null.
     */
    private final Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();
    private PTimeListener wlistener;
    private ClickVoicePlayListener playListener;//播放录音监听
    /**
     * A non-empty value hides the booking row, blocks the progress and add-remark clicks, and
     * selects the masked phone format for type-8 rows.
     */
    private String gonghaiType;
    /**
     * Checked after gonghaiType when choosing the phone mask, and also keeps the order row hidden
     * when non-empty.
     */
    private String tasktype;


    /**
     * These fields belong to the adapter, not to a row, so their values outlive each bind;
     * setWechatQiyeTimeRemark nulls all of them first so that one row's parsed values cannot show
     * up on the next.
     */
    String  timeString= null;
    String remarksString = null;
    String start_time = null;
    String from_id =null;
    String to_id = null;
    String type = null;
    String biangeng =null;
    String zonggeng = null;

    public GenjinAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only stores the two values and does not notify, so the header and type-8 rows use them at
     * their next bind.
     */
    public void setGonghaiType(String gonghaiType, String task_type) {
        this.gonghaiType = gonghaiType;
        this.tasktype = task_type;
    }

    /**
     * Keeps the caller's list reference rather than copying it, then redraws every position,
     * header included.
     */
    public void setShowList(List<TimeAxisModel> data) {
        this.showList = data;
        notifyDataSetChanged();
    }

    public void setListener(GenJinListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds only position 0; timeline rows that read mData pick up the new customer only when
     * they are bound again.
     */
    public void setCustomerData(CustomerModel data) {
        this.mData = data;
        notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 only for position 0, so the header layout is inflated just
        // once per holder and every other position gets a timeline cell.
        if (viewType == 0) {
            return new TopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.detail_genjin_top, null));
        } else {
            return new TimeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.kehu_xiangqing_time_cell, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Index 0 of showList sits at position 1, so for example position 3 binds showList.get(2).
        if (position == 0) {
            bindTopData((TopViewHolder) holder);
        } else {
            bindTimeData((TimeViewHolder) holder, position - 1);
        }
    }


    /**
     * position here is already a showList index, not an adapter position.
     */
    private void bindTimeData(TimeViewHolder holder, int position) {
        final TimeAxisModel model = showList.get(position);
        boolean mounthEqull = false;
        // Compares with the previous entry's month label; the bounds check leaves mounthEqull
        // false for the first entry.
        int positionT = position - 1;
        if (positionT >= 0 && positionT < showList.size()) {
            mounthEqull = showList.get(positionT).getGenjinMounth().equals(model.getGenjinMounth());
        }

        // The first entry always shows its date column, icon and long line. A later entry hides
        // them and shows the short line when its month equals the previous entry's, so months [今天,
        // 今天, X] give a visible date on entry 0, none on entry 1 and a visible date on entry 2.
        if (position == 0) {
            holder.mLlShijian.setVisibility(View.VISIBLE);
            holder.mIvIcon.setVisibility(View.VISIBLE);
            holder.mLineView.setVisibility(View.VISIBLE);
            holder.mLine1View.setVisibility(View.GONE);
        } else {
            if (mounthEqull) {
                holder.mLlShijian.setVisibility(View.GONE);
                holder.mLineView.setVisibility(View.GONE);
                holder.mIvIcon.setVisibility(View.GONE);
                holder.mLine1View.setVisibility(View.VISIBLE);
            } else {
                holder.mLlShijian.setVisibility(View.VISIBLE);
                holder.mIvIcon.setVisibility(View.VISIBLE);
                holder.mLineView.setVisibility(View.VISIBLE);
                holder.mLine1View.setVisibility(View.GONE);
            }
        }

        // Entries labelled 今天 show that label and the blue icon. Others show the day in the big
        // label, with year and month from createdTime below, next to the grey icon.
        if (model.getGenjinMounth().equals("今天")) {
            holder.mTvTime.setText(model.getGenjinMounth());
            holder.mTvYuefen.setVisibility(View.GONE);
            holder.mIvIcon.setImageResource(R.mipmap.kehuzhonxin_leibiaoblue);
        } else {
            holder.mTvYuefen.setVisibility(View.VISIBLE);
            holder.mIvIcon.setImageResource(R.mipmap.kehuzhongxin_libeiaohui);
            holder.mTvTime.setText(DateUtils.getDayWithString(model.getCreatedTime()));
            holder.mTvYuefen.setText(DateUtils.getYear(model.getCreatedTime()) + "年" + DateUtils.getMounthWithString(model.getCreatedTime()) + "月");
        }

        //显示时间问题
        if (!TextUtils.isEmpty(model.getHideHourTime()) && model.getHideHourTime().equals("1")) {
            // Only a hideHourTime of exactly "1" hides the time label; null, empty or any other
            // value shows it.
            holder.mTvTimel.setVisibility(View.GONE);
        } else {
            holder.mTvTimel.setVisibility(View.VISIBLE);
        }
        // An empty createdTime clears the label so a recycled holder does not keep the previous
        // entry's time.
        if (!TextUtils.isEmpty(model.getCreatedTime())) {
            holder.mTvTimel.setText(DateUtils.getFormatHHMMSS(model.getCreatedTime()));
        } else {
            holder.mTvTimel.setText("");
        }
        //置空文件列表
        holder.mLvList.setVisibility(View.GONE);
        // Holders are reused, so every optional area is reset here and each type helper turns on
        // only what it needs. The text color goes back to the colors captured when the holder was
        // built, because setWechatQiyeTimeRemark recolors it, and the content click listener is
        // cleared for the same reason.
        holder.vImgpaper.setVisibility(View.GONE);
        holder.lvFujian.setVisibility(View.GONE);
        holder.llAdress.setVisibility(View.GONE);
        holder.mTvContent.setOnClickListener(null);
        holder.mTvContent.setTextColor(holder.mContentColors);

        // Some branches below replace this label, for example types 27 to 29, 63 and unknown
        // types.
        holder.mTvType.setText(model.getTimeLineTypeName());

        //操作人名称，本人操作时不显示
        String userName = "";
        if (!TextUtils.isEmpty(model.getUserName())) {
            // The name is wrapped in a black font tag because the helpers pass the text through
            // Html.fromHtml; the trailing space keeps it apart from the remark that follows.
            userName = "<font color='black'>" + model.getUserName() + "</font> ";
        }
        // Entries made by the logged-in user show no name at all, even when getUserName is set.
        if (model.getUserId() != null && model.getUserId().equals(GreenDaoUtils.getLoginUserId())) {
            userName = "";
        }
        if (model.getTimeLineType() == 0) {//呼出电话
            // Types 0 and 1 pass a not-connected text that setRecordFile falls back to when the
            // call lasted zero seconds.
            setRecordFile(holder, model, userName + "呼出电话未接通", userName);

        } else if (model.getTimeLineType() == 1) {//呼入电话
            setRecordFile(holder, model, userName + "呼入电话未接通", userName);

        } else if (model.getTimeLineType() == 31) {//呼出电话
            // Type 31 uses the two-argument overload, which shows label and status lines instead
            // of the remark.
            setRecordFile(holder, model);

        } else if (model.getTimeLineType() == 4) {//呼出短信
            setSMSNote(holder, model);

        } else if (model.getTimeLineType() == 5) {//呼入短信
            setSMSNote(holder, model);

        } else if (model.getTimeLineType() == 6) {//备注添加
            setRemark(holder, userName + model.getRemark());

        } else if (model.getTimeLineType() == 7) {//备注编辑
            setRemark(holder, userName + model.getRemark());

        } else if (model.getTimeLineType() == 8) {//编辑客户
            // Type 8 takes its name from the header customer mData, not from the entry, and hides
            // the content when that name is empty.
            if (!TextUtils.isEmpty(mData.getCustomerName())) {
                holder.mTvContent.setVisibility(View.VISIBLE);
                String customerName = mData.getCustomerName();
                // When the customer name is judged a number by StringTeldetoUtils.isNumber against
                // the cell phone, the phone is shown masked instead. The gonghai format wins over
                // the task format, and the plain format is used when neither is set.
                if (StringTeldetoUtils.isNumber(mData.getCustomerName(), mData.getCellPhone())) {
                    if (!TextUtils.isEmpty(gonghaiType)) {
                        customerName = MobileDisplay.showGongHai(mData.getCellPhone());
                    } else if (!TextUtils.isEmpty(tasktype)) {
                        customerName = MobileDisplay.showRenwu(mData.getCellPhone());

                    } else {
                        customerName = MobileDisplay.show(mData.getCellPhone());
                    }
                }

                // API 24 and up need the flag form of Html.fromHtml, and older releases only have
                // the single-argument form; the same split recurs in each HTML branch below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.mTvContent.setText(Html.fromHtml(userName + model.getRemark() + customerName, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    holder.mTvContent.setText(Html.fromHtml(userName + model.getRemark() + customerName));
                }
            } else {
                holder.mTvContent.setVisibility(View.GONE);
            }
            holder.mRlLuyin.setVisibility(View.GONE);

        } else if (model.getTimeLineType() == 9) {//编辑联系人
            holder.mRlLuyin.setVisibility(View.GONE);

            // Builds remark, then one modifyDetail item per line, with <br> only between items. A
            // null or empty list hides and clears the content.
            if (model.getModifyDetail() != null) {
                if (model.getModifyDetail().size() > 0) {
                    String string = userName + model.getRemark() + "<br>";
                    for (int i = 0; i < model.getModifyDetail().size(); i++) {
                        string += model.getModifyDetail().get(i);
                        if (i != model.getModifyDetail().size() - 1) {
                            string += "<br>";
                        }
                    }
                    // Replaces the group value written as 1 with a black 客户 and turns each --->
                    // arrow into 修改为. For example, a remark plus ["姓名：A--->B"] becomes the remark,
                    // a <br> and then 姓名：A 修改为 B.
                    if (string.contains("群组：")) {
                        string = string.replace("群组： 1 ", "群组： <font color='black'>客户</font>");
                    }
                    if (string.contains("--->")) {
                        string = string.replace("--->", " 修改为 ");
                    }
                    holder.mTvContent.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.mTvContent.setText(Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        holder.mTvContent.setText(Html.fromHtml(string));
                    }
                } else {//为空赋值 置为空
                    holder.mTvContent.setVisibility(View.GONE);
                    holder.mTvContent.setText("");
                }
            } else {//为空赋值 置为空
                holder.mTvContent.setVisibility(View.GONE);
                holder.mTvContent.setText("");
            }

        } else if (model.getTimeLineType() == 10) {//动态
            // Type 10 entries show only their type label and time, with no body.
            holder.mRlLuyin.setVisibility(View.GONE);
            holder.mTvContent.setVisibility(View.GONE);
        } else if (model.getTimeLineType() == 11) {//添加多人跟进
            // The content is hidden first but setRemark below shows it again whenever the built
            // text is non-empty.
            holder.mTvContent.setVisibility(View.GONE);
            //修改内容
            StringBuffer buffer = new StringBuffer();
            // When both names are set this produces, for example with user C, before A and after
            // B, C将跟进人由A变更为B with the three names in black. Otherwise the raw remark is shown.
            if (!TextUtils.isEmpty(model.getModifyBeforeName())
                    && !TextUtils.isEmpty(model.getModifyAfterName())) {
                if (!TextUtils.isEmpty(model.getUserName())) {
                    buffer.append("<font color='black'>").append(model.getUserName()).append("</font>");
                }
                buffer.append("将跟进人由<font color='black'>").append(model.getModifyBeforeName()).append("</font>变更为<font color='black'>").append(model.getModifyAfterName()).append("</font>");
            } else {
                buffer.append(model.getRemark());
            }
            setRemark(holder, buffer.toString());

        } else if (model.getTimeLineType() == 12) {//记录短信
            setSMSNote(holder, model);

        } else if (model.getTimeLineType() == 21) {//呼出电话有录音
            // Type 21 passes the user name plus remark as display text, which setRecordFile shows
            // for calls with a recording.
            setRecordFile(holder, model, userName + model.getRemark(), userName);
        } else if (model.getTimeLineType() == 22) {//复制粘贴
            // Type 22 shows getRemarkRecord rather than getRemark.
            setRemark(holder, userName + model.getRemarkRecord());

        } else if (model.getTimeLineType() == 23 || model.getTimeLineType() == 24 || model.getTimeLineType() == 25) {//微信时间轴

            // The tag is passed back through PTimeListener.wechatclickeItem so the host can tell
            // these types from types 27 to 29, which use enterprisep.
            setWechatTimeRemark(holder, model, "personal");

        } else if (model.getTimeLineType() == 26) {
            StringBuffer buffer = new StringBuffer();
            // With a timeLineShow text this builds user name, that text and the after-name, the
            // names in black; without it the plain remark is used.
            if (!TextUtils.isEmpty(model.getTimeLineShow())) {
                if (!TextUtils.isEmpty(model.getUserName())) {
                    buffer.append("<font color='black'>").append(model.getUserName()).append("</font>");
                }
                buffer.append(model.getTimeLineShow());
                if (!TextUtils.isEmpty(model.getModifyAfterName())) {
                    buffer.append("<font color='black'>").append(model.getModifyAfterName()).append("</font>");
                }
            } else {
                buffer.append(model.getRemark());
            }
            setRemark(holder, buffer.toString());

        } else if (model.getTimeLineType() == 27 || model.getTimeLineType() == 28 || model.getTimeLineType() == 29) {

            holder.mTvType.setText("企业微信沟通");
            // setWechatTimeRemark sets the type label itself, so the label written just above is
            // replaced during this call.
            setWechatTimeRemark(holder, model, "enterprisep");

        } else if (model.getTimeLineType() == 40) {//企业微信 时间轴

            // Type 40 parses its remark as JSON when it looks like an object; see
            // setWechatQiyeTimeRemark.
            setWechatQiyeTimeRemark(holder, model);

        } else if (model.getTimeLineType() == 30) {//导入客户
            // Type 30 shows its type name as the body text as well.
            setRemark(holder, model.getTimeLineTypeName());


        } else if (model.getTimeLineType() == 32) {//附件添加
            setFujianRemark(holder, userName, model);

        } else if (model.getTimeLineType() == 107) {//添加松鼠标签
            setRemark(holder, userName + model.getRemark());
        } else if (model.getTimeLineType() == 63) {//写跟进
            // Type 63 reads everything from the JSON in getContent; the remark text built here is
            // passed in but the method body does not read it.
            genjinjilu(holder, userName + model.getRemark(), model);
        } else {
            // Unknown types blank the label and hide both the body and the recording row, leaving
            // only the date and time.
            holder.mTvType.setText("");
            holder.mRlLuyin.setVisibility(View.GONE);
            holder.mTvContent.setVisibility(View.GONE);
        }
    }
    private void genjinjilu(TimeViewHolder holder, String remark, final TimeAxisModel model) {
        // Builds a written follow-up row: the body text, an attachment list, an image pager and a
        // clickable address, all taken from the entry's content JSON.
        holder.mTvType.setText("写跟进");
        holder.mRlLuyin.setVisibility(View.GONE);
        // When GsonUtils returns null, none of the areas below are touched and they keep the reset
        // state from bindTimeData.
        GenJinContent genJinContent = GsonUtils.object(model.getContent(), GenJinContent.class);
        if (genJinContent != null) {
            if (!TextUtils.isEmpty(genJinContent.getText())) {
                holder.mTvContent.setVisibility(View.VISIBLE);
                // The text is rendered as HTML with the single-argument Html.fromHtml on every API
                // level.
                holder.mTvContent.setText(Html.fromHtml(genJinContent.getText()));
            } else {
                holder.mTvContent.setVisibility(View.GONE);
            }
            // Each attachment URL becomes a file bean whose type comes from FileUtil.getFileType
            // and whose name is the part after the last slash.
            List<String> annexList = genJinContent.getAnnexList();
            if (annexList != null && annexList.size() > 0) {
                holder.lvFujian.setVisibility(View.VISIBLE);
                List<UploadCustomeFile.DataBean.SuccessListBean> fileBeans = new ArrayList<>();
                for (int i = 0; i < annexList.size(); i++) {
                    UploadCustomeFile.DataBean.SuccessListBean baen = new UploadCustomeFile.DataBean.SuccessListBean();
                    String url = annexList.get(i);
                    baen.setUrl(url);
                    baen.setFileType(FileUtil.getFileType(url));
                    baen.setFileName(url.substring(url.lastIndexOf("/") + 1));
                    fileBeans.add(baen);
                }
                // A fresh child adapter is built on every bind, so a recycled row never shows the
                // previous entry's files.
                GJFujianAdapter fujianAdapter = new GJFujianAdapter(mContext);
                holder.lvFujian.setAdapter(fujianAdapter);
                fujianAdapter.setListBeans(fileBeans);
            }else {
                holder.lvFujian.setVisibility(View.GONE);
            }
            List<String> imgList = genJinContent.getImgList();
            if (imgList != null&& imgList.size() >0){
                List<UploadCustomeFile.DataBean.SuccessListBean> listBeans = new ArrayList<>();
                // Image beans carry only URL and type, with no file name, unlike attachment beans.
                for (int i = 0; i <imgList.size(); i++) {
                    UploadCustomeFile.DataBean.SuccessListBean baen = new UploadCustomeFile.DataBean.SuccessListBean();
                    String url = imgList.get(i);
                    baen.setUrl(url);
                    baen.setFileType(FileUtil.getFileType(url));
                    listBeans.add(baen);
                }
                holder.vImgpaper.setVisibility(View.VISIBLE);
                updateData(listBeans, holder.vImgpaper);
            }else {
                holder.vImgpaper.setVisibility(View.GONE);
            }
            // A missing positioning object hides the address row and drops its click listener so a
            // recycled row cannot open a stale location.
            final GenJinContent.PositioningBean positioningBean = genJinContent.getPositioning();

            if (positioningBean != null){
                holder.llAdress.setVisibility(View.VISIBLE);
                holder.tvAdress.setText(positioningBean.getAddress());
                holder.llAdress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Packs the text for NavMapActivity as address###loc,lat; for example,
                        // address X, loc 120.1 and lat 30.2 give X###120.1,30.2, with loc before
                        // lat.
                        String adress = positioningBean.getAddress() +"###" + positioningBean.getLoc() +"," + positioningBean.getLat();
                        Bundle bundle = new Bundle();
                        bundle.putString("adress",adress);
                        // The context is cast to Activity here, which fails if the adapter was
                        // created with another context type.
                        UIAppManager.start((Activity) mContext, NavMapActivity.class,bundle );
                    }
                });
            }else {
                holder.llAdress.setOnClickListener(null);
                holder.llAdress.setVisibility(View.GONE);
            }
        }


    }
    private void updateData(List<UploadCustomeFile.DataBean.SuccessListBean> list, CustomViewPager vpager) {
        // Guava's Lists.partition cuts the list into consecutive chunks of six, the last one
        // shorter, so 14 images give pages of 6, 6 and 2.
        List<List<UploadCustomeFile.DataBean.SuccessListBean>> arrs = Lists.partition(list, 6);//分割list数据
        // A new pager adapter is made for each bind and replaces whatever the recycled pager
        // showed.
        GenjinViewPaper vpaper = new GenjinViewPaper(mContext);
        vpaper.setArrs(arrs);
        vpager.setAdapter(vpaper);
    }


    private void setFujianRemark(TimeViewHolder holder, String userName, TimeAxisModel oldmodel) {

        // Attachment entries never show the recording row; the remark and user name go to the
        // ColorFontTextView styling call below.
        holder.mRlLuyin.setVisibility(View.GONE);
        holder.mTvContent.setTextStyle(oldmodel.getRemark(), userName, "null").setTextStyle("#000000");
        // The file list is shown only when getFileV has at least one item, with a new
        // GenJFileVAdapter each time; otherwise it stays hidden.
        if (oldmodel.getFileV() != null && oldmodel.getFileV().size() > 0) {
            List<TimeAxisModel.FileVBean> data = oldmodel.getFileV();
            GenJFileVAdapter mAdapter = new GenJFileVAdapter(mContext, data);
            holder.mLvList.setAdapter(mAdapter);
            holder.mLvList.setVisibility(View.VISIBLE);
        } else {
            holder.mLvList.setVisibility(View.GONE);
        }
    }

    private void setWechatTimeRemark(TimeViewHolder holder, final TimeAxisModel oldmodel, final String tag) {
        // Handles chat timeline entries, types 23 to 25 and 27 to 29: a body listing the contact,
        // keyword and sensitive word, a summary row of message counts, and a click that reports
        // the entry to PTimeListener.
        holder.mTvType.setText("微信信息");

        // The body is hidden only when name, keyword and sensitive word are all empty.
        if (TextUtils.isEmpty(oldmodel.getCustomerName())
                && TextUtils.isEmpty(oldmodel.getKeyword())
                && TextUtils.isEmpty(oldmodel.getSensitiveWord())
        ) {
            holder.mTvContent.setVisibility(View.GONE);
        } else {
            holder.mTvContent.setVisibility(View.VISIBLE);

            String customerName = oldmodel.getCustomerName();
            // The same string is passed as both arguments to isNumber; when it counts as a number,
            // the masked form from MobileDisplay.show replaces it.
            if (StringTeldetoUtils.isNumber(oldmodel.getCustomerName(), oldmodel.getCustomerName())) {
                customerName = MobileDisplay.show(oldmodel.getCustomerName());
            }

            // Each present part ends in a newline, so name A and keyword K give A, then 关键词：K,
            // each on its own line.
            String userName = TextUtils.isEmpty(customerName) ? "" : customerName + "\n";
            if (!TextUtils.isEmpty(oldmodel.getKeyword())) {
                userName += "关键词：" + oldmodel.getKeyword() + "\n";
            }

            if (!TextUtils.isEmpty(oldmodel.getSensitiveWord())) {
                userName += "敏感词：" + oldmodel.getSensitiveWord() + "\n";
            }

            holder.mTvContent.setTextStyle(oldmodel.getRemark(), userName, "null").setTextStyle("#ffb258");
        }

        // Every non-zero count adds a # and a label; for example, 2 images and 1 file give
        // #2个图片#1个文件. A transfer count also adds its amount after a comma when one is set.
        StringBuffer buffer = new StringBuffer();
        if (oldmodel.getImagesNum() != 0) {
            buffer.append("#").append(oldmodel.getImagesNum()).append("个图片");
        }
        if (oldmodel.getVoiceCallsNum() != 0) {
            buffer.append("#").append(oldmodel.getVoiceCallsNum()).append("个语音");
        }
        if (oldmodel.getVideoCallsNum() != 0) {
            buffer.append("#").append(oldmodel.getVideoCallsNum()).append("个视频");
        }
        if (oldmodel.getRedPacketsNum() != 0) {
            buffer.append("#").append(oldmodel.getRedPacketsNum()).append("个红包");
        }
        if (oldmodel.getTransferNum() != 0) {
            buffer.append("#").append(oldmodel.getTransferNum()).append("次转账");
            if (!TextUtils.isEmpty(oldmodel.getTransferAmount())) {
                buffer.append(",金额").append(oldmodel.getTransferAmount());
            }
        }

        if (oldmodel.getVideoNum() != 0) {
            buffer.append("#").append(oldmodel.getVideoNum()).append("个视频");
        }
        if (oldmodel.getVoiceNum() != 0) {
            buffer.append("#").append(oldmodel.getVoiceNum()).append("个语音");
        }
        if (oldmodel.getSendLocationNum() != 0) {
            buffer.append("#").append(oldmodel.getSendLocationNum()).append("个定位");
        }
        if (oldmodel.getVisitingCard() != 0) {
            buffer.append("#").append(oldmodel.getVisitingCard()).append("个名片");
        }
        if (oldmodel.getFileNum() != 0) {
            buffer.append("#").append(oldmodel.getFileNum()).append("个文件");
        }
        if (oldmodel.getCollateNum() != 0) {
            buffer.append("#").append(oldmodel.getCollateNum()).append("个填表");
        }
        if (oldmodel.getLinkNum() != 0) {
            buffer.append("#").append(oldmodel.getLinkNum()).append("个链接");
        }
        if (oldmodel.getDocmsgNum() != 0) {
            buffer.append("#").append(oldmodel.getDocmsgNum()).append("个微文档");
        }
        if (oldmodel.getMeetingNum() != 0) {
            buffer.append("#").append(oldmodel.getMeetingNum()).append("个会议邀请");
        }
        if (oldmodel.getVoteNum() != 0) {
            buffer.append("#").append(oldmodel.getVoteNum()).append("个投票");
        }
        if (oldmodel.getTodoNum() != 0) {
            buffer.append("#").append(oldmodel.getTodoNum()).append("个待办");
        }
        // No counts means no summary row. Otherwise the row shows the chat icon and the joined
        // text in the place the call-duration text uses.
        if (TextUtils.isEmpty(buffer)) {
            holder.mRlLuyin.setVisibility(View.GONE);
            holder.mContentHeaderImageView.setVisibility(View.GONE);
            holder.mTvLuyinshichang.setVisibility(View.GONE);

        } else {
            holder.mRlLuyin.setVisibility(View.VISIBLE);
            holder.mContentHeaderImageView.setVisibility(View.VISIBLE);
            holder.mTvLuyinshichang.setVisibility(View.VISIBLE);

            holder.mContentHeaderImageView.setImageResource(R.mipmap.xiangqing_shijianzhouweixin);//时间轴微信动态
            holder.mTvLuyinshichang.setText(buffer.toString());
        }

        // Only one view is made clickable: the summary row when it is visible, otherwise the body.
        // In both cases the listener fires only when getShowRecord is null, empty or anything
        // other than "1".
        if (holder.mRlLuyin.getVisibility() == View.VISIBLE) {
            holder.mRlLuyin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (wlistener != null) {
                        if (TextUtils.isEmpty(oldmodel.getShowRecord()) || (!"1".equals(oldmodel.getShowRecord()))) {
                            wlistener.wechatclickeItem(oldmodel, tag);
                        }
                    }
                }
            });
        } else {
            holder.mRlLuyin.setOnClickListener(null);

            if (holder.mTvContent.getVisibility() == View.VISIBLE) {
                holder.mTvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (wlistener != null) {
                            if (TextUtils.isEmpty(oldmodel.getShowRecord()) || (!"1".equals(oldmodel.getShowRecord()))) {
                                wlistener.wechatclickeItem(oldmodel, tag);
                            }
                        }
                    }
                });
            } else {
                holder.mTvContent.setOnClickListener(null);
            }
        }
    }

    private void setWechatQiyeTimeRemark(TimeViewHolder holder, final TimeAxisModel oldmodel) {

        // The scratch fields are cleared first, since they keep the last bound row's values
        // otherwise.
        timeString= null;
        remarksString = null;
        start_time = null;
        from_id =null;
        to_id = null;
        type =null;
        biangeng =null;
        zonggeng =null;

        timeString = oldmodel.getCreatedTime();

        holder.mTvType.setText("企业微信信息");
        // This writes the raw createdTime string over the formatted time that bindTimeData set.
        holder.mTvTimel.setText(timeString);
        holder.mTvContent.setOnClickListener(null);
        // A remark that begins with { is parsed as JSON, and any other remark is shown as written.
        if(oldmodel.getRemark().startsWith("{") ){ //备注为JSON时解析
            try {
                JSONObject jsonObject = new JSONObject(oldmodel.getRemark());
                remarksString = jsonObject.optString("remark");
                JSONObject senderJson = null;

                // The info value may be an array of field changes, which builds the change text,
                // or an object, whose fields are read and logged only.
                if(jsonObject.opt("info") instanceof JSONArray){
                    JSONArray jsonArray = jsonObject.optJSONArray("info");
                    for(int i = 0 ; i < jsonArray.length(); i++){
                        JSONObject jsonObject_ = jsonArray.optJSONObject(i);
                        String title = jsonObject_.optString("title");
                        String oldvalue = jsonObject_.optString("old_value");
                        String value1 = jsonObject_.optString("value");
                        // Each change adds one line in the form title:old 修改为 new, or title:new
                        // when old_value is empty. Because biangeng starts as null, the first
                        // append yields text that begins with null.
                        biangeng += title + ":" +(TextUtils.isEmpty(oldvalue)? "":oldvalue +" 修改为 ") +value1;
                        biangeng  += "\n";
                    }
                    TeldeToLog.e("打印数据" + jsonArray);

                }else{
                    senderJson = jsonObject.optJSONObject("info");
                    start_time = senderJson.optString("start_time");
                    from_id =senderJson.optString("from_id");
                    to_id =senderJson.optString("to_id");
                    type =senderJson.optString("type");
                    TeldeToLog.e("打印数据"+ senderJson+" "+start_time +" " + from_id +" " + to_id +" " + type);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                TeldeToLog.e("打印数据"+ e.getMessage());
            }

        }else {
            remarksString = oldmodel.getRemark();
        }

        // A remark containing 聊天 is shown in blue as a link that calls wechatclickeQiyeItem, and
        // any change lines are not shown.
        if (remarksString.contains("聊天")) {
            holder.mTvContent.setTextColor(Color.parseColor("#66A6FF"));
            holder.mTvContent.setText(remarksString);
            holder.mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wlistener != null) {
                        wlistener.wechatclickeQiyeItem(oldmodel);
                    }
                }
            });
        } else {

            // Every null substring is removed, including the one left by appending to a null
            // field, and substring drops the final newline. For example, null名称:A 修改为 B plus a
            // newline becomes 名称:A 修改为 B.
            if (!TextUtils.isEmpty(biangeng) ) {
                biangeng = biangeng.replace("null","");
                biangeng = biangeng.substring(0,biangeng.length()-1);
                zonggeng = remarksString +"\n" + biangeng;
            } else {
                zonggeng = remarksString;
            }
            // Non-chat rows are drawn grey with the remark, then the change lines below it.
            holder.mTvContent.setTextColor(Color.parseColor("#ff777777"));
            holder.mTvContent.setText(zonggeng);

        }


    }

    /**
     * 设置备注信息
     */
    private void setRemark(TimeViewHolder holder, String remark) {

        // Hides the recording row and shows the given text as HTML; null or empty text hides and
        // clears the body.
        holder.mRlLuyin.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(remark)) {
            holder.mTvContent.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.mTvContent.setText(Html.fromHtml(remark, Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.mTvContent.setText(Html.fromHtml(remark));
            }
        } else {
            holder.mTvContent.setVisibility(View.GONE);
            holder.mTvContent.setText("");
        }
    }

    /**
     * 短信内容显示
     */
    private void setSMSNote(TimeViewHolder holder, TimeAxisModel model) {

        // Shows the entry content as plain text after 短信内容：, and hides and clears the body when it
        // is empty.
        holder.mRlLuyin.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(model.getContent())) {
            holder.mTvContent.setVisibility(View.VISIBLE);
            holder.mTvContent.setText("短信内容：" + model.getContent());
        } else {
            holder.mTvContent.setVisibility(View.GONE);
            holder.mTvContent.setText("");
        }

    }

    /**
     * Overload of setListener for the chat callbacks; Java picks it by the argument's type, so it
     * does not replace the GenJinListener.
     */
    public void setListener(PTimeListener listener) {
        wlistener = listener;
    }


    /**
     * Without this listener, taps on a recording row that has a file do nothing.
     */
    public void setPlayListener(ClickVoicePlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * 呼叫内容展示
     */
    private void setRecordFile(final TimeViewHolder holder, final TimeAxisModel oldmodel, String remark, String userName) {
        // Handles types 0, 1 and 21 only, and any other type leaves the row unchanged.
        if (oldmodel.getTimeLineType() == 0 || oldmodel.getTimeLineType() == 1 || oldmodel.getTimeLineType() == 21) {//呼出电话//呼入电话//呼出有录音
            // A null call duration hides the body and the whole recording area.
            if (oldmodel.getCallDuration() != null) {
                if (oldmodel.getCallDuration() > 0) {
                    if (TextUtils.isEmpty(oldmodel.getRemark())) {
                        holder.mTvContent.setVisibility(View.GONE);
                    } else {
                        holder.mTvContent.setVisibility(View.VISIBLE);

                        // Type 21 shows the text built by the caller, user name included, while
                        // types 0 and 1 show the entry's own remark without the name.
                        if (oldmodel.getTimeLineType() == 21) {//呼出电话有录音
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                holder.mTvContent.setText(Html.fromHtml(remark, Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                holder.mTvContent.setText(Html.fromHtml(remark));
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                holder.mTvContent.setText(Html.fromHtml(oldmodel.getRemark(), Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                holder.mTvContent.setText(Html.fromHtml(oldmodel.getRemark()));
                            }
                        }
                    }

                    holder.mRlLuyin.setVisibility(View.VISIBLE);
                    holder.mContentHeaderImageView.setVisibility(View.VISIBLE);
                    holder.mTvLuyinshichang.setVisibility(View.VISIBLE);

                    // The duration is in seconds, split into minutes and seconds with the seconds
                    // padded to two digits; 125 shows as 2:05 and 7 as 0:07.
                    int m60s = oldmodel.getCallDuration();
                    int mm = m60s / 60; //	分钟
                    int ss = m60s % 60; //	秒
                    // Makes the text read at least 0:01 if both parts come out zero.
                    if (mm <= 0 && ss <= 0) {
                        ss = 1;
                    }
                    // The icon depends on whether the display text contains 电话; for types 0 and 1
                    // the passed text always ends in a call phrase that contains it.
                    if (remark.contains("电话")) {
                        holder.mContentHeaderImageView.setImageResource(R.mipmap.xiangqing_luyin_tingqu);
                    } else {
                        holder.mContentHeaderImageView.setImageResource(R.mipmap.xaingqing_shijainzhou_luyin);
                    }
                    holder.mTvLuyinshichang.setText("录音时长 " + mm + ":" + (ss < 10 ? "0" + ss : String.valueOf(ss)));

                    // When PhoneUtil reports that call-record links are hidden, the row cannot be
                    // tapped and its arrow is hidden, but the duration is still shown.
                    if (PhoneUtil.timeline_hide_call_record_url()) {
                        holder.mRlLuyin.setEnabled(false);
                        holder.mIvYoujinatou.setVisibility(View.GONE);
                    } else {
                        holder.mRlLuyin.setEnabled(true);
                        holder.mIvYoujinatou.setVisibility(View.VISIBLE);
                        // With no record file, a tap only shows a toast; with one, the entry goes
                        // to playListener.play.
                        if (TextUtils.isEmpty(oldmodel.getRecordFile())) {
                            holder.mRlLuyin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MSToast.showCenter("暂无录音文件");
                                }
                            });
                        } else {
                            holder.mRlLuyin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (playListener != null) {
                                        playListener.play(oldmodel);
                                    }
                                }
                            });
                        }
                    }
                } else if (oldmodel.getCallDuration() == 0) {
                    holder.mTvContent.setVisibility(View.VISIBLE);
                    // A zero-second call shows the entry's remark, or the caller's not-connected
                    // text when the remark is empty. The stock remark 进行电话沟通 is also replaced by
                    // that text, so an unanswered outgoing call reads 呼出电话未接通, after the user name
                    // when one is shown.
                    String string = TextUtils.isEmpty(oldmodel.getRemark()) ? remark : oldmodel.getRemark();
                    if (string.equals("进行电话沟通")) {
                        string = remark;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.mTvContent.setText(Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        holder.mTvContent.setText(Html.fromHtml(string));
                    }
                    holder.mRlLuyin.setVisibility(View.GONE);
                    holder.mContentHeaderImageView.setVisibility(View.GONE);
                    holder.mTvLuyinshichang.setVisibility(View.GONE);

                }
            } else {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mRlLuyin.setVisibility(View.GONE);
                holder.mContentHeaderImageView.setVisibility(View.GONE);
                holder.mTvLuyinshichang.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 呼叫内容展示
     */
    private void setRecordFile(final TimeViewHolder holder, final TimeAxisModel oldmodel) {
        // Handles type 31 only: for a call longer than zero seconds, a label and status summary
        // plus the recording row; for a zero-second call, the plain remark.
        if (oldmodel.getTimeLineType() == 31) {//呼出电话
            if (oldmodel.getCallDuration() != null) {
                if (oldmodel.getCallDuration() > 0) {
                    String string = "";
                    // Label and status are joined by a newline; label A and status B give 标签：A,
                    // then 类型：B on the next line. When both are empty, the body is hidden.
                    if (!TextUtils.isEmpty(oldmodel.getLabel())) {
                        string += "标签：" + oldmodel.getLabel();
                        string += "\n";
                    }

                    if (!TextUtils.isEmpty(oldmodel.getStatus())) {
                        string += "类型：" + oldmodel.getStatus();
                    }
                    if (TextUtils.isEmpty(string)) {
                        holder.mTvContent.setVisibility(View.GONE);
                    } else {
                        holder.mTvContent.setVisibility(View.VISIBLE);
                        holder.mTvContent.setText(string);
                    }
                    holder.mRlLuyin.setVisibility(View.VISIBLE);
                    holder.mContentHeaderImageView.setVisibility(View.VISIBLE);
                    holder.mTvLuyinshichang.setVisibility(View.VISIBLE);

                    // Same minutes and seconds format as the four-argument overload, always with
                    // the listen icon.
                    int m60s = oldmodel.getCallDuration();
                    int mm = m60s / 60; //	分钟
                    int ss = m60s % 60; //	秒
                    if (mm <= 0 && ss <= 0) {
                        ss = 1;
                    }
                    holder.mContentHeaderImageView.setImageResource(R.mipmap.xiangqing_luyin_tingqu);
                    holder.mTvLuyinshichang.setText("录音时长 " + mm + ":" + (ss < 10 ? "0" + ss : String.valueOf(ss)));

                    // Tapping shows a toast when no record file is set, and otherwise passes the
                    // entry to playListener.
                    if (TextUtils.isEmpty(oldmodel.getRecordFile())) {
                        holder.mRlLuyin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MSToast.showCenter("暂无录音文件");
                            }
                        });
                    } else {
                        holder.mRlLuyin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (playListener != null) {
                                    playListener.play(oldmodel);
                                }
                            }
                        });
                    }
                } else if (oldmodel.getCallDuration() == 0) {//没通话，有文字
                    // The remark is set as plain text here, not through Html.fromHtml.
                    holder.mTvContent.setVisibility(View.VISIBLE);
                    String string = oldmodel.getRemark();
                    holder.mTvContent.setText(string);
                    holder.mRlLuyin.setVisibility(View.GONE);
                    holder.mContentHeaderImageView.setVisibility(View.GONE);
                    holder.mTvLuyinshichang.setVisibility(View.GONE);

                }
            } else {
                holder.mTvContent.setVisibility(View.GONE);
                holder.mRlLuyin.setVisibility(View.GONE);
                holder.mContentHeaderImageView.setVisibility(View.GONE);
                holder.mTvLuyinshichang.setVisibility(View.GONE);
            }
        }
    }

    private void bindTopData(TopViewHolder holder) {
        // Nothing in the header is set until a customer exists; setCustomerData then rebinds
        // position 0.
        if (mData == null || progresMap == null) {
            return;
        }
        //是否隐藏时间轴
        if (PhoneUtil.hiddenTimeline()) {
            // The timeline area is only ever hidden here, never shown again, so its default comes
            // from the layout.
            holder.mRlShijianzhou.setVisibility(View.GONE);
        }

        // Shows the last call result, or 暂无 when there is none.
        if (!TextUtils.isEmpty(mData.getLastAction())) {
            holder.mTvJieguo.setText(mData.getLastAction());
        } else {
            holder.mTvJieguo.setText("暂无");
        }

        if (mData.getProgress() != null && progresMap != null) {
            // The progress code is looked up in the map; an unknown code or a null progress shows
            // 选择 instead of a label.
            String string = progresMap.get(mData.getProgress());
            if (!TextUtils.isEmpty(string)) {
                holder.mTvXiaoshou.setText(string);
            } else {
                holder.mTvXiaoshou.setText("选择");
            }
        } else {
            holder.mTvXiaoshou.setText("选择");
        }
        //备注
        GenjinBeiZhuAdapter mBeiZhuAdapter = new GenjinBeiZhuAdapter(mContext);
        // A new remark adapter is set on each bind and gets a list of zero or one item, the
        // customer's remark.
        holder.mLvBeizhu.setAdapter(mBeiZhuAdapter);
        List<String> remarkList = new ArrayList<>();
        if (!TextUtils.isEmpty(mData.getRemark())) {
            remarkList.add(mData.getRemark());
        }
        mBeiZhuAdapter.setBeiZhu(remarkList);
        // With a remark, one divider style is shown; with none, the other.
        if (remarkList.size() > 0) {
            holder.mLlLine1.setVisibility(View.VISIBLE);
            holder.mLlLine.setVisibility(View.GONE);
        } else {
            holder.mLlLine1.setVisibility(View.GONE);
            holder.mLlLine.setVisibility(View.VISIBLE);
        }

        // In gonghai mode the booking row is hidden. Otherwise the booking time is written only
        // when non-empty, so an empty value leaves the text already in the view.
        if (!TextUtils.isEmpty(gonghaiType)) {
            holder.mRlXiaci.setVisibility(View.GONE);
        } else {
            holder.mRlXiaci.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mData.getBookingTime())) {
                holder.mTvXiacigoutong.setText(mData.getBookingTime());
            }
        }


        //隐藏销售进度和通话结果
        if (PhoneUtil.isYonYouBipCompany()) {
            // When this PhoneUtil company check returns true, the progress and call-result rows
            // are hidden.
            holder.rlProgress.setVisibility(View.GONE);
            holder.rlCallresult.setVisibility(View.GONE);
        }

        if (PhoneUtil.showInnerOrder() && TextUtils.isEmpty(gonghaiType) && TextUtils.isEmpty(tasktype)) {
            // The order row is made visible only when PhoneUtil allows inner orders and neither
            // gonghaiType nor tasktype is set; nothing here hides it again.
            holder.rlDingdan.setVisibility(View.VISIBLE);
        }

        holder.rlDingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The customer id is added only when non-empty, so the opened page may get an
                // empty bundle.
                if (mData != null && !TextUtils.isEmpty(mData.getId())) {
                    bundle.putString("customerId", mData.getId());
                }
                UIAppManager.start((Activity) mContext, TongJiH5Activity.class, bundle);
            }
        });

        holder.mLlXiaoshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In gonghai mode the progress tap is ignored; otherwise it goes to jinduClick
                // when a listener is set.
                if (TextUtils.isEmpty(gonghaiType)) {
                    if (listener != null) {
                        listener.jinduClick();//进度
                    }
                }

            }
        });

        holder.mLlTianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding a remark is likewise blocked in gonghai mode.
                if (TextUtils.isEmpty(gonghaiType)) {
                    if (listener != null) {
                        listener.addRemark();//添加备注
                    }
                }
            }
        });

        holder.mRlXiaci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The booking tap is forwarded whatever gonghaiType holds, but the row is hidden
                // in that mode.
                if (listener != null) {
                    listener.yuyueClick();//预约
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, so a null or empty list still yields the header alone.
        return showList != null ? 1 + showList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Exactly two view types: 0 for the header position and 1 for every timeline entry.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * Holds the header card's views, looked up once when the holder is created.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        TextView mTvXiaoshou;
        LinearLayout mLlXiaoshou;
        TextView mTvJieguo;
        LinearLayout mLlTianjia;
        VerScroListView mLvBeizhu;
        View mLlLine;
        View mLlLine1;
        TextView mTvXiacigoutong;
        RelativeLayout mRlXiaci;

        private RelativeLayout rlDingdan, rlProgress, rlCallresult, mRlShijianzhou;

        TopViewHolder(View view) {
            super(view);
            mTvXiaoshou = view.findViewById(R.id.tv_xiaoshou);
            mLlXiaoshou = view.findViewById(R.id.ll_xiaoshou);
            mTvJieguo = view.findViewById(R.id.tv_jieguo);
            mLlTianjia = view.findViewById(R.id.ll_tianjia);
            mLvBeizhu = view.findViewById(R.id.lv_beizhu);
            mLlLine = view.findViewById(R.id.ll_line);
            mLlLine1 = view.findViewById(R.id.ll_line1);
            mTvXiacigoutong = view.findViewById(R.id.tv_xiacigoutong);
            mRlXiaci = view.findViewById(R.id.rl_xiaci);
            mRlShijianzhou = view.findViewById(R.id.rl_shijianzhou);
            //订单
            rlDingdan = view.findViewById(R.id.rl_dingdan);
            rlProgress = view.findViewById(R.id.rl_progress);
            rlCallresult = view.findViewById(R.id.rl_callresult);
        }
    }

    /**
     * Holds one timeline cell's views; bindTimeData and its helpers switch their visibility on
     * each bind.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
        LLMediumTextView mTvTime;
        TextView mTvYuefen;
        LinearLayout mLlShijian;
        ImageView mIvIcon;
        View mLineView;
        View mLine1View;
        LLMediumTextView mTvType;
        TextView mTvTimel;
        ColorFontTextView mTvContent;
        ColorStateList mContentColors;
        ImageView mContentHeaderImageView;
        TextView mTvLuyinshichang;
        RelativeLayout mRlLuyin;
        VerScroListView mLvList;
        LinearLayout mLlBottom;
        ImageView mIvYoujinatou;
        private CustomViewPager vImgpaper;
        private VerScroListView lvFujian;
        private LinearLayout llAdress;
        private TextView tvAdress;

        TimeViewHolder(View view) {
            super(view);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvYuefen = view.findViewById(R.id.tv_yuefen);
            mLlShijian = view.findViewById(R.id.ll_shijian);
            mIvIcon = view.findViewById(R.id.iv_icon);
            mLineView = view.findViewById(R.id.line_view);
            mLine1View = view.findViewById(R.id.line1_view);
            mTvType = view.findViewById(R.id.tv_type);
            mTvTimel = view.findViewById(R.id.tv_timel);
            mTvContent = view.findViewById(R.id.tv_content);
            // The body's default colors are saved once here so that bindTimeData can undo the blue
            // or grey set by setWechatQiyeTimeRemark on a reused holder.
            mContentColors = mTvContent.getTextColors();
            mContentHeaderImageView = view.findViewById(R.id.content_headerImageView);
            mTvLuyinshichang = view.findViewById(R.id.tv_luyinshichang);
            mRlLuyin = view.findViewById(R.id.rl_luyin);
            mLvList = view.findViewById(R.id.lv_list);
            mLlBottom = view.findViewById(R.id.ll_bottom);
            mIvYoujinatou = view.findViewById(R.id.iv_youjinatou);

            vImgpaper = view.findViewById(R.id.v_imgpaper);
            lvFujian = view.findViewById(R.id.lv_fujian);
            llAdress = view.findViewById(R.id.ll_adress);
            tvAdress = view.findViewById(R.id.tv_adress);
        }
    }


    /**
     * Header callbacks: progress tap, add remark and booking; the first two are not called in
     * gonghai mode.
     */
    public interface GenJinListener {
        void jinduClick();

        void addRemark();

        void yuyueClick();
    }

    /**
     * Receives the timeline entry whose recording row was tapped when it has a record file.
     */
    public interface ClickVoicePlayListener {//播放
        void play(TimeAxisModel model);
    }


    /**
     * Chat timeline callbacks: wechatclickeItem gets the entry and its personal or enterprisep
     * tag, and wechatclickeQiyeItem gets type-40 entries whose remark mentions 聊天.
     */
    public interface PTimeListener { //微信交流时间轴内容
        void wechatclickeItem(TimeAxisModel model, String tag);

        void wechatclickeQiyeItem(TimeAxisModel model);
    }


}
