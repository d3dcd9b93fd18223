/*
 * Feeds a RecyclerView that shows a customer follow-up header followed by a timeline of contact
 * events. Position 0 always uses the header layout and is filled from the CustomerModel passed to
 * setCustomerData. Every later position is filled from the TimeAxisModel at the same index of the
 * list given to setShowList, so element 0 of that list only reserves the header slot, and the list
 * must be non-empty for the header to appear. Each timeline row's timeLineType code picks a title
 * and a helper that fills the content text and the recording or attachment strip. Taps go out
 * through three listener interfaces, each set separately and checked for null at tap time.
 */
package com.teldeto.newitem.tongxunlu.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.widget.ColorFontTextView;
import com.teldeto.common.widget.VerScroListView;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.TimeAxisModel;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Uses the raw RecyclerView.Adapter type, so each bind casts the holder to the class created for
 * its view type; the casts hold only while getItemViewType and onCreateViewHolder keep the same
 * position 0 versus rest split.
 */
public class GenjinAdapter extends RecyclerView.Adapter {
    /**
     * Timeline data; null counts as empty in getItemCount. Index 0 is never bound as a timeline
     * row because that position is the header.
     */
    private List<TimeAxisModel> showList;
    /**
     * Receives header taps on the progress row and the add-remark row; set through
     * setListener(GenJinListener).
     */
    private GenJinListener listener;
    /**
     * Receives taps on WeChat timeline rows; set through the setListener(PTimeListener) overload.
     */
    private PTimeListener wlistener;
    /**
     * Receives taps on call and on-site recording strips whose entry has a record file.
     */
    private ClickVoicePlayListener playListener;
    /**
     * Customer shown in the header; type 8 timeline rows also read its name. The header is not
     * filled while this is null.
     */
    private CustomerModel mData;
    /**
     * Maps progress codes to display labels; loaded once when the adapter is constructed and
     * looked up with the customer's progress in bindTopData.
     */
    private Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();

    /**
     * Keeps the given list reference as is and rebinds every row, header included.
     */
    public void setShowList(List<TimeAxisModel> showList) {
        this.showList = showList;
        notifyDataSetChanged();
    }

    private Context mContext;

    public GenjinAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListener(GenJinListener listener) {
        this.listener = listener;
    }

    /**
     * Only position 0 is re-notified, since the header is the part built from the customer model.
     */
    public void setCustomerData(CustomerModel data) {
        this.mData = data;
        notifyItemChanged(0);
    }

    /**
     * The int argument is the view type from getItemViewType, not a position: 0 inflates the
     * header layout and any other value the timeline cell.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new TopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.detail_genjin_top, viewGroup, false));
        } else {
            return new TimeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.kehu_xiangqing_time_cell, viewGroup, false));
        }
    }

    /**
     * Here the int is the adapter position; position 0 is the header, matching getItemViewType.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (i == 0) {
            bindTopData((TopViewHolder) viewHolder);
        } else {
            bindTimeData((TimeViewHolder) viewHolder, i);
        }
    }

    /**
     * Fills one timeline row in three steps: the day marker column, the time of day, then the type
     * title and content chosen by timeLineType. Branches set visibility explicitly because holders
     * are recycled and would otherwise keep the state of the row they showed before.
     */
    private void bindTimeData(TimeViewHolder viewHolder, final int i) {
        final TimeAxisModel model = showList.get(i);
        // True only from position 2 on. Such a row hides its day marker when its formatted day
        // equals the previous row's, so consecutive entries of one day share the marker on the
        // first of them and the rest show the thin connector line instead.
        if (i - 1 > 0) {
            if (DateUtils.getFormatYearMonthDay(showList.get(i - 1).getCreatedTime()).equals(DateUtils.getFormatYearMonthDay(model.getCreatedTime()))) {
                viewHolder.mLlShijian.setVisibility(View.GONE);
                viewHolder.mLineView.setVisibility(View.GONE);
                viewHolder.mIvIcon.setVisibility(View.GONE);
                viewHolder.mLine1View.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mLlShijian.setVisibility(View.VISIBLE);
                viewHolder.mIvIcon.setVisibility(View.VISIBLE);
                viewHolder.mLineView.setVisibility(View.VISIBLE);
                viewHolder.mLine1View.setVisibility(View.GONE);
            }
            // When the formatter returns the literal 今天, that label replaces the day number, the
            // month label is hidden and the blue icon is used; other days show day number plus
            // month with the grey icon.
            if (DateUtils.getFormatYearMonthDay(model.getCreatedTime()).equals("今天")) {
                viewHolder.mTvTime.setText(DateUtils.getFormatYearMonthDay(model.getCreatedTime()));
                viewHolder.mTvYuefen.setVisibility(View.GONE);
                viewHolder.mIvIcon.setImageResource(R.mipmap.kehuzhonxin_leibiaoblue);
            } else {
                viewHolder.mTvYuefen.setVisibility(View.VISIBLE);
                viewHolder.mIvIcon.setImageResource(R.mipmap.kehuzhongxin_libeiaohui);
                viewHolder.mTvTime.setText(DateUtils.getDayWithString(model.getCreatedTime()));
                viewHolder.mTvYuefen.setText(DateUtils.getMounthWithString(model.getCreatedTime()) + "月");
            }
        } else {
            // Position 1 is the first timeline row and has no earlier entry to compare with, so
            // its marker is always shown.
            viewHolder.mLlShijian.setVisibility(View.VISIBLE);
            viewHolder.mIvIcon.setVisibility(View.VISIBLE);
            viewHolder.mLineView.setVisibility(View.VISIBLE);
            viewHolder.mLine1View.setVisibility(View.GONE);
            if (DateUtils.getFormatYearMonthDay(model.getCreatedTime()).equals("今天")) {
                viewHolder.mTvTime.setText(DateUtils.getFormatYearMonthDay(model.getCreatedTime()));
                viewHolder.mTvYuefen.setVisibility(View.GONE);
                viewHolder.mIvIcon.setImageResource(R.mipmap.kehuzhonxin_leibiaoblue);
            } else {
                viewHolder.mTvYuefen.setVisibility(View.VISIBLE);
                viewHolder.mIvIcon.setImageResource(R.mipmap.kehuzhongxin_libeiaohui);
                viewHolder.mTvTime.setText(DateUtils.getDayWithString(model.getCreatedTime()));
                viewHolder.mTvYuefen.setText(DateUtils.getMounthWithString(model.getCreatedTime()) + "月");
            }
        }
        // Cleared on empty input so a recycled row does not keep the previous row's time of day.
        if (!TextUtils.isEmpty(model.getCreatedTime())) {
            viewHolder.mTvtimel.setText(DateUtils.getFormatHHMMSS(model.getCreatedTime()));
        } else {
            viewHolder.mTvtimel.setText("");
        }
        // Reset before dispatch because only the WeChat branch installs a content tap handler;
        // without this a recycled row could keep one from an earlier WeChat entry.
        viewHolder.mTvContent.setOnClickListener(null);
        // Types 0 and 1 are outgoing and incoming calls. The third argument is the text shown when
        // there is no recording duration, and its containing 电话 also selects the call icon in
        // setRecordFile.
        if (model.getTimeLineType() == 0) {
            viewHolder.mTvType.setText("电话沟通");
            setRecordFile(viewHolder, model, "呼出电话未接通");

        } else if (model.getTimeLineType() == 1) {
            viewHolder.mTvType.setText("电话沟通");
            setRecordFile(viewHolder, model, "呼入电话未接通");

        } else if (model.getTimeLineType() == 4) {
            viewHolder.mTvType.setText("发送短信");
            setSMSNote(viewHolder, model);
        } else if (model.getTimeLineType() == 5) {
            viewHolder.mTvType.setText("群发短信");
            setSMSNote(viewHolder, model);
        } else if (model.getTimeLineType() == 6 || model.getTimeLineType() == 7) {
            viewHolder.mTvType.setText("添加客户备注");
            setRemark(viewHolder, model.getRemark());
        } else if (model.getTimeLineType() == 8) {
            viewHolder.mTvType.setText("添加客户");
            // Reads the name from mData, not from the timeline entry, so setCustomerData must have
            // been called before these rows bind.
            if (!TextUtils.isEmpty(mData.getCustomerName())) {
                viewHolder.mTvContent.setVisibility(View.VISIBLE);
                viewHolder.mTvContent.setText("添加此客户 " + mData.getCustomerName());
            } else {
                viewHolder.mTvContent.setVisibility(View.GONE);
            }
            viewHolder.mRlLuyin.setVisibility(View.GONE);
        } else if (model.getTimeLineType() == 9) {
            viewHolder.mRlLuyin.setVisibility(View.GONE);
            viewHolder.mTvType.setText("修改客户信息");
            // Builds one line per modify-detail entry of the form title：old--->new, split on the
            // full-width colon. Example: 电话：123--->456 becomes 电话：“123”修改为“456”.
            if (model.getModifyDetail() != null) {
                if (model.getModifyDetail().size() > 0) {
                    String s = "";
                    String bianjie = "";
                    // Entries with no full-width colon, or nothing after it, add no text, yet the
                    // newline separator is still appended after every entry except the last.
                    for (int k = 0; k < model.getModifyDetail().size(); k++) {
                        String str = model.getModifyDetail().get(k);
                        if (str.contains("：")) {
                            String[] split = str.split("：");
                            String title = split[0];
                            if (split.length > 1) {
                                String neirong = split[1];
                                if (neirong.contains("--->")) {
                                    String[] shuzhu = neirong.split("--->");
                                    // String.split drops trailing empty parts, so a value like
                                    // abc---> yields one part and reads “abc”修改为“空”; a value that
                                    // is only the arrow yields no parts and takes the else branch.
                                    if (shuzhu != null && shuzhu.length > 0) {
                                        for (int h = 0; h < shuzhu.length; h++) {
                                            // With two or more parts each part is quoted and
                                            // joined by 修改为, so a--->b--->c gives “a”修改为“b”修改为“c”.
                                            if (shuzhu.length == 1) {
                                                bianjie += "“" + shuzhu[0] + "”" + "修改为“空”";
                                            } else {
                                                bianjie += "“" + shuzhu[h] + "”";
                                                if (h != shuzhu.length - 1) {
                                                    bianjie += "修改为";
                                                }
                                            }
                                        }
                                    } else {
                                        bianjie = "“空”";
                                    }
                                    s = s + title + "：" + bianjie;
                                    // Reset per entry so the next field starts from an empty
                                    // fragment.
                                    bianjie = "";
                                } else {
                                    // 不含 ---> 时只显示修改后的值
                                    bianjie = "修改为“" + neirong + "”";

                                    s = s + title + "：" + bianjie;
                                    bianjie = "";

                                }
                            }


                        }
                        if (k != model.getModifyDetail().size() - 1) {
                            s = s + "\n";
                        }
                    }
                    // Group values stored as 1 are displayed as 客户. Once any line mentions the
                    // group field, the second replacement rewrites 修改为“1” in every line of the
                    // text, not only the group line.
                    if (s.contains("群组：")) {
                        s = s.replace("群组：“1”", "群组：“客户”");
                        if (s.contains("修改为“1”")) {
                            s = s.replace("修改为“1”", "修改为“客户”");
                        }

                    }
                    viewHolder.mTvContent.setVisibility(View.VISIBLE);
                    viewHolder.mTvContent.setText(s);
                } else {
                    viewHolder.mTvContent.setVisibility(View.GONE);
                    viewHolder.mTvContent.setText("");
                }
            } else {
                viewHolder.mTvContent.setVisibility(View.GONE);
                viewHolder.mTvContent.setText("");
            }
        } else if (model.getTimeLineType() == 10) {
            viewHolder.mTvType.setText("删除客户");
            viewHolder.mRlLuyin.setVisibility(View.GONE);
            viewHolder.mTvContent.setVisibility(View.GONE);

        } else if (model.getTimeLineType() == 11) {
            // Hidden first; setRemark shows it again only when the remark is non-empty.
            viewHolder.mTvContent.setVisibility(View.GONE);
            viewHolder.mTvType.setText("变更跟进人");
            setRemark(viewHolder, model.getRemark());
        } else if (model.getTimeLineType() == 12) {
            viewHolder.mTvType.setText("收到短信");
            setSMSNote(viewHolder, model);
        } else if (model.getTimeLineType() == 21) {
            viewHolder.mTvType.setText("现场录音");
            setRecordFile(viewHolder, model, "添加拜访录音");
        } else if (model.getTimeLineType() == 22) {
            viewHolder.mTvType.setText("添加通话备注");
            // Call-note rows read remarkRecord rather than remark.
            setRemark(viewHolder, model.getRemarkRecord());
        } else if (model.getTimeLineType() == 23 || model.getTimeLineType() == 24 || model.getTimeLineType() == 25) {
            viewHolder.mTvType.setText("个人微信沟通");
            setWechatTimeRemark(viewHolder, model, "personal");
        } else if (model.getTimeLineType() == 26) {
            viewHolder.mTvType.setText("变更协作人");
            setRemark(viewHolder, model.getRemark());
        } else if (model.getTimeLineType() == 27 || model.getTimeLineType() == 28 || model.getTimeLineType() == 29) {
            viewHolder.mTvType.setText("企业微信沟通");
            setWechatTimeRemark(viewHolder, model, "enterprise");
        } else {
            viewHolder.mTvType.setText("");
            viewHolder.mRlLuyin.setVisibility(View.GONE);
            viewHolder.mTvContent.setVisibility(View.GONE);
        }
    }

    /**
     * 显示微信沟通记录
     */
    private void setWechatTimeRemark(TimeViewHolder viewHolder, TimeAxisModel oldmodel, String type) {

        // The content text is shown when at least one of customer name, keyword or sensitive word
        // is present; each present item becomes its own line ending in a newline and is passed
        // with the remark to the styled text view.
        if (TextUtils.isEmpty(oldmodel.getCustomerName())
                && TextUtils.isEmpty(oldmodel.getKeyword())
                && TextUtils.isEmpty(oldmodel.getSensitiveWord())
        ) {
            viewHolder.mTvContent.setVisibility(View.GONE);
        } else {
            viewHolder.mTvContent.setVisibility(View.VISIBLE);
            String showNotice = "";
            String customerName = oldmodel.getCustomerName();
            // A customer name that passes StringUtils.isNumber is replaced by the result of
            // MobileDisplay.show before display.
            if (StringUtils.isNumber(oldmodel.getCustomerName(), oldmodel.getCustomerName())) {
                customerName = MobileDisplay.show(oldmodel.getCustomerName());
            }
            if (!TextUtils.isEmpty(customerName)) {
                showNotice += customerName + "\n";
            }
            if (!TextUtils.isEmpty(oldmodel.getKeyword())) {

                showNotice +=   "关键词：" + oldmodel.getKeyword() + "\n";
            }
            if (!TextUtils.isEmpty(oldmodel.getSensitiveWord())) {
                showNotice += "敏感词：" + oldmodel.getSensitiveWord() + "\n";
            }
            viewHolder.mTvContent.setTextStyle(oldmodel.getRemark(), showNotice, "null").setTextStyle("#ffb258");
        }
        // Non-zero attachment counters are concatenated in fixed order, each prefixed with #.
        // Example: 2 images and 1 transfer with amount 50 give #2个图片#1次转账,金额50.
        StringBuffer notice = new StringBuffer();
        if (oldmodel.getImagesNum() != 0) {
            notice.append("#" + oldmodel.getImagesNum() + "个图片");
        }
        if (oldmodel.getVoiceCallsNum() != 0) {
            notice.append("#" + oldmodel.getVoiceCallsNum() + "个语音");
        }
        if (oldmodel.getVideoCallsNum() != 0) {
            notice.append("#" + oldmodel.getVideoCallsNum() + "个视频");
        }
        if (oldmodel.getRedPacketsNum() != 0) {
            notice.append("#" + oldmodel.getRedPacketsNum() + "个红包");
        }
        if (oldmodel.getTransferNum() != 0) {
            notice.append("#" + oldmodel.getTransferNum() + "次转账");
            // The amount is appended only when present, directly after its transfer count.
            if (!TextUtils.isEmpty(oldmodel.getTransferAmount()))
                notice.append(",金额" + oldmodel.getTransferAmount());
        }
        if (oldmodel.getVideoNum() != 0) {
            notice.append("#" + oldmodel.getVideoNum() + "个视频");
        }
        if (oldmodel.getVoiceNum() != 0) {
            notice.append("#" + oldmodel.getVoiceNum() + "个语音");
        }
        if (oldmodel.getSendLocationNum() != 0) {
            notice.append("#" + oldmodel.getSendLocationNum() + "个定位");
        }
        if (oldmodel.getVisitingCard() != 0) {
            notice.append("#" + oldmodel.getVisitingCard() + "个名片");
        }
        if (oldmodel.getFileNum() != 0) {
            notice.append("#" + oldmodel.getFileNum() + "个文件");
        }
        if (oldmodel.getCollateNum() != 0) {
            notice.append("#" + oldmodel.getCollateNum() + "个填表");
        }
        if (oldmodel.getLinkNum() != 0) {
            notice.append("#" + oldmodel.getLinkNum() + "个链接");
        }
        if (oldmodel.getDocmsgNum() != 0) {
            notice.append("#" + oldmodel.getDocmsgNum() + "个微文档");
        }
        if (oldmodel.getMeetingNum() != 0) {
            notice.append("#" + oldmodel.getMeetingNum() + "个会议邀请");
        }
        if (oldmodel.getVoteNum() != 0) {
            notice.append("#" + oldmodel.getVoteNum() + "个投票");
        }
        if (oldmodel.getTodoNum() != 0) {
            notice.append("#" + oldmodel.getTodoNum() + "个待办");
        }
        // With no non-zero counter the strip is hidden; otherwise it shows the WeChat icon and the
        // notice text in the duration label.
        if (TextUtils.isEmpty(notice)) {
            viewHolder.mRlLuyin.setVisibility(View.GONE);
            viewHolder.mContentHeaderImageView.setVisibility(View.GONE);
            viewHolder.mTvluyinshichang.setVisibility(View.GONE);
        } else {
            viewHolder.mRlLuyin.setVisibility(View.VISIBLE);
            viewHolder.mContentHeaderImageView.setVisibility(View.VISIBLE);
            viewHolder.mTvluyinshichang.setVisibility(View.VISIBLE);
            viewHolder.mContentHeaderImageView.setImageResource(R.mipmap.xiangqing_shijianzhouweixin);
            viewHolder.mTvluyinshichang.setText(notice.toString());
        }

        // Exactly one tap target is wired: the strip if visible, else the content text if visible,
        // else neither. Both handlers report the entry only while showRecord is empty or any value
        // other than 1.
        if (viewHolder.mRlLuyin.getVisibility() == View.VISIBLE) {
            viewHolder.mRlLuyin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wlistener != null) {
                        if (TextUtils.isEmpty(oldmodel.getShowRecord()) || !"1".equals(oldmodel.getShowRecord())) {//1 为已查看，0是没有
                            wlistener.wechatclickeItem(oldmodel, type);
                        }

                    }
                }
            });
        } else {
            // Cleared because a recycled holder may carry a strip handler from a recording row or
            // an earlier WeChat row.
            viewHolder.mRlLuyin.setOnClickListener(null);
            if (viewHolder.mTvContent.getVisibility() == View.VISIBLE) {
                viewHolder.mTvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (wlistener != null) {
                            if (TextUtils.isEmpty(oldmodel.getShowRecord()) || !"1".equals(oldmodel.getShowRecord())) {//1 为已查看，0是没有
                                wlistener.wechatclickeItem(oldmodel, type);
                            }

                        }
                    }
                });
            } else {
                viewHolder.mTvContent.setOnClickListener(null);
            }
        }

    }

    /**
     * Shared by the remark-style types; always hides the recording strip and shows the given text
     * only when it is non-empty.
     */
    private void setRemark(TimeViewHolder viewHolder, String remark) {
        viewHolder.mRlLuyin.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(remark)) {
            viewHolder.mTvContent.setVisibility(View.VISIBLE);
            viewHolder.mTvContent.setText(remark);
        } else {
            viewHolder.mTvContent.setVisibility(View.GONE);
            viewHolder.mTvContent.setText("");

        }
    }

    /**
     * Used by sent, bulk and received SMS rows; prefixes the message content with a label and
     * hides the content when the message is empty.
     */
    private void setSMSNote(TimeViewHolder viewHolder, TimeAxisModel model) {
        viewHolder.mRlLuyin.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(model.getContent())) {
            viewHolder.mTvContent.setVisibility(View.VISIBLE);
            viewHolder.mTvContent.setText("短信内容：" + model.getContent());
        } else {
            viewHolder.mTvContent.setVisibility(View.GONE);
            viewHolder.mTvContent.setText("");
        }
    }

    /**
     * Overload of setListener for the WeChat callback; the field set depends on the argument's
     * static type, so a bare null argument is ambiguous and needs a cast.
     */
    public void setListener(PTimeListener listener) {
        this.wlistener = listener;
    }

    /**
     * The player is read at tap time, so it can be set after rows are bound.
     */
    public void setPlayListener(ClickVoicePlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * A positive callDuration shows the strip with a duration label and any remark as content; a
     * null or non-positive duration shows the fallback text passed as empty and hides the strip. A
     * strip tap plays through playListener when a record file exists, and otherwise shows a toast.
     */
    private void setRecordFile(TimeViewHolder viewHolder, final TimeAxisModel oldmodel, String empty) {
        if (oldmodel.getCallDuration() != null && oldmodel.getCallDuration() > 0) {
            if (TextUtils.isEmpty(oldmodel.getRemark())) {
                viewHolder.mTvContent.setVisibility(View.GONE);

            } else {
                viewHolder.mTvContent.setVisibility(View.VISIBLE);
                viewHolder.mTvContent.setText(oldmodel.getRemark());
            }
            viewHolder.mRlLuyin.setVisibility(View.VISIBLE);
            viewHolder.mContentHeaderImageView.setVisibility(View.VISIBLE);
            viewHolder.mTvluyinshichang.setVisibility(View.VISIBLE);
            // The outer check already excluded null, so this unboxing cannot throw.
            int duratTime = oldmodel.getCallDuration();
            // Seconds are zero-padded. Example: 125 s gives "2:05" and 120 s gives "2:00".
            int  fenzhongshu = duratTime / 60;
            int  miao = duratTime % 60;
            if (fenzhongshu <= 0 && miao <= 0) {
                miao = 1;
            }
            if (empty.contains("电话")) {
                viewHolder.mContentHeaderImageView.setImageResource(R.mipmap.xiangqing_luyin_tingqu);
            } else {
                viewHolder.mContentHeaderImageView.setImageResource(R.mipmap.xaingqing_shijainzhou_luyin);
            }
            viewHolder.mTvluyinshichang.setText("录音时长 "+ fenzhongshu + ":" + (miao < 10 ? "0" + miao : String.valueOf(miao)));
            if (!TextUtils.isEmpty(oldmodel.getRecordFile())) {
                viewHolder.mRlLuyin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (playListener != null) {
                            playListener.play(oldmodel);
                        }
                    }
                });
            } else {
                viewHolder.mRlLuyin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MSToast.showCenter("暂无录音文件");
                    }
                });
            }
        } else {
            viewHolder.mTvContent.setVisibility(View.VISIBLE);
            viewHolder.mTvContent.setText(empty);
            viewHolder.mRlLuyin.setVisibility(View.GONE);
            viewHolder.mContentHeaderImageView.setVisibility(View.GONE);
            viewHolder.mTvluyinshichang.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header only when mData is set; with no customer its views keep whatever they held.
     * Last action falls back to 暂无, and the progress label falls back to 选择 when the code is
     * missing or has no entry in progresMap.
     */
    private void bindTopData(TopViewHolder viewHolder) {
        if (mData != null && progresMap != null) {
            if (!TextUtils.isEmpty(mData.getLastAction())) {
                viewHolder.mTvJieguo.setText(mData.getLastAction());
            } else {
                viewHolder.mTvJieguo.setText("暂无");

            }
            if (mData.getProgress() != null && progresMap != null) {
                String progress = progresMap.get(mData.getProgress());
                if (!TextUtils.isEmpty(progress)) {
                    viewHolder.mTvXiaoshou.setText(progress);

                } else {
                    viewHolder.mTvXiaoshou.setText("选择");
                }
            } else {
                viewHolder.mTvXiaoshou.setText("选择");
            }
            //列表
            GenjinBeiZhuAdapter adapter = new GenjinBeiZhuAdapter(mContext);
            // A new GenjinBeiZhuAdapter is attached on every header bind and holds at most one
            // entry: the customer's remark when it is non-empty.
            viewHolder.mLvBeizhu.setAdapter(adapter);
            List<String> beizhuList = new ArrayList<>();
            if (!TextUtils.isEmpty(mData.getRemark())) {
                beizhuList.add(mData.getRemark());
            }
            adapter.setBeiZhu(beizhuList);
            // The two divider views are toggled so exactly one is visible: the first when a remark
            // is listed, the second when the list is empty.
            if (beizhuList.size() > 0) {
                viewHolder.mLlLine1.setVisibility(View.VISIBLE);
                viewHolder.mLlLine.setVisibility(View.GONE);
            } else {
                viewHolder.mLlLine1.setVisibility(View.GONE);
                viewHolder.mLlLine.setVisibility(View.VISIBLE);
            }

        }


    }

    @Override
    public int getItemCount() {
        // Counts list elements, the first of which occupies the header position; an empty or null
        // list shows nothing, not even the header.
        return showList == null ? 0 : showList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position decides the type, never the entry's content.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Click handlers are set once here and read the adapter's listener field at tap time, so
     * setListener can be called before or after the header is created.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {

        TextView mTvXiaoshou;
        LinearLayout mLlXiaoshou;
        TextView mTvJieguo;
        LinearLayout mLlTianjia;
        VerScroListView mLvBeizhu;
        View mLlLine;
        View mLlLine1;


        TopViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvXiaoshou = itemView.findViewById(R.id.tv_xiaoshou);
            mLlXiaoshou = itemView.findViewById(R.id.ll_xiaoshou);
            mTvJieguo = itemView.findViewById(R.id.tv_jieguo);
            mLlTianjia = itemView.findViewById(R.id.ll_tianjia);
            mLvBeizhu = itemView.findViewById(R.id.lv_beizhu);
            mLlLine = itemView.findViewById(R.id.ll_line);
            mLlLine1 = itemView.findViewById(R.id.ll_line1);
            mLlXiaoshou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.jinduClick();
                    }
                }
            });
            mLlTianjia.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.addRemark();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Holds the timeline cell views; the same holder is reused across all entry types, which is
     * why the binding code resets visibility per type.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
        LLMediumTextView mTvTime;
        TextView mTvYuefen;
        TextView mTvtimel;
        TextView mTvluyinshichang;
        LinearLayout mLlShijian;
        ImageView mIvIcon;
        View mLineView;
        View mLine1View;
        LLMediumTextView mTvType;
        ColorFontTextView mTvContent;
        ImageView mContentHeaderImageView;
        RelativeLayout mRlLuyin;
        LinearLayout mLlBottom;


        TimeViewHolder(@NonNull View view) {
            super(view);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvYuefen = view.findViewById(R.id.tv_yuefen);
            mTvtimel = view.findViewById(R.id.tv_timel);
            mTvluyinshichang = view.findViewById(R.id.tv_luyinshichang);
            mLlShijian = view.findViewById(R.id.ll_shijian);
            mIvIcon = view.findViewById(R.id.iv_icon);
            mLineView = view.findViewById(R.id.line_view);
            mLine1View = view.findViewById(R.id.line1_view);
            mTvType = view.findViewById(R.id.tv_type);
            mTvContent = view.findViewById(R.id.tv_content);
            mContentHeaderImageView = view.findViewById(R.id.content_headerImageView);
            mRlLuyin = view.findViewById(R.id.rl_luyin);
            mLlBottom = view.findViewById(R.id.ll_bottom);
        }
    }

    /**
     * Header callbacks: jinduClick for the progress row, addRemark for the add-remark row.
     */
    public interface GenJinListener {

        void jinduClick();

        void addRemark();
    }

    /**
     * type is personal or enterprise, as passed from bindTimeData.
     */
    public interface PTimeListener {
        void wechatclickeItem(TimeAxisModel model, String type);//微信点击跳转

    }

    /**
     * Called only for entries with a positive call duration and a non-empty record file.
     */
    public interface ClickVoicePlayListener {
        void play(TimeAxisModel model);//录音试听
    }

}
