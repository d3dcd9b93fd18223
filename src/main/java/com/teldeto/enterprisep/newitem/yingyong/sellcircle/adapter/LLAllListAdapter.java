/*
 * Binds a feed of sales-activity records into cards in a RecyclerView. The host sets a data list
 * and a LLSellListener, and onBindViewHolder fills one reused LLSellItemViewHolder per record. It
 * fills the common parts first: avatar, name, department, time, like count, customer row, praise
 * names, comment list and click handlers. Then it branches on dataType ("call", "wechat", "voice",
 * "location", "modify") to choose the tag text, the middle content block and which result rows
 * show. Every tap is routed through small listener classes that capture the bound record and
 * forward it to the LLSellListener, which does nothing while no listener has been set.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.model.bean.LLAllListModel;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.widget.CenterAlignImageSpan;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.listener.LLSellListener;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools.LLAllToos;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Adapter with a single view type. Every card uses item_ll_all_list, and the variation between
 * record kinds is produced by toggling visibility and text on the same holder.
 */
public class LLAllListAdapter extends RecyclerView.Adapter{

    /**
     * Held by reference, not copied. Null until setAllLists is first called, in which case
     * getItemCount reports zero rows.
     */
    private List<LLAllListModel.LLAllData.LLAllList> allLists;
    /**
     * Used for inflation, Glide requests, colors, drawables, window metrics and toasts. It is
     * captured once in the constructor.
     */
    final Context mContext;
    private final int select = 0;
    /**
     * Receives every user action from the cards. Each forwarding call checks it for null, so taps
     * before setListener are silently dropped.
     */
    LLSellListener listener;

    public LLAllListAdapter(Context context){
        super();
        this.mContext = context;
    }
    public void setListener(LLSellListener listener){
        this.listener = listener;
    }
    /**
     * Replaces the whole list and rebinds every visible row through notifyDataSetChanged. Later
     * changes made to the same list object are not shown until the adapter is notified again.
     */
    public void setAllLists(List<LLAllListModel.LLAllData.LLAllList> allLists) {
        this.allLists = allLists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent but attachToRoot false, as RecyclerView requires, so the
        // parent's layout params are applied while RecyclerView keeps control of attaching the
        // view.
        return new LLSellItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ll_all_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Captures the adapter position at bind time. Every listener created below reports this
        // value, not a position looked up at click time.
        final int selectdIndex = position;
        final LLAllListModel.LLAllData.LLAllList llAllList = allLists.get(position);
        // The cast is valid because onCreateViewHolder only ever creates LLSellItemViewHolder
        // instances.
        LLSellItemViewHolder viewHolder = (LLSellItemViewHolder) holder;

        // Holders are reused, so the vertical-centering rule a previous record may have added to
        // the title line is removed first. Branches below re-add it only when the second content
        // line is hidden.
        setTextViewCenter(viewHolder.content_nameTextView,false);

        //头像
        if (llAllList.getHeadImg() == null || llAllList.getHeadImg().length() == 0) {
            // Cancels any Glide load still pending for this reused ImageView before the default
            // picture is set, so a late load for the previous record cannot replace it.
            Glide.with(mContext).clear(viewHolder.headerImageView);
            viewHolder.headerImageView.setImageResource(R.mipmap.sell_default_header);
        } else {
            // Builds the full URL from the stored image path with RequestPathConfig.getImageURL.
            // The picture is cropped to a circle.
            String imgUrl = RequestPathConfig.getImageURL(llAllList.getHeadImg());
            Glide.with(mContext).load(imgUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(viewHolder.headerImageView);
        }
        //个人姓名
        if (llAllList.getName() == null || llAllList.getName().length() == 0) {
            // Null and empty names both show an empty text, which also clears text left over from
            // the record last bound to this holder.
            viewHolder.nameTextView.setText("");
        } else {
            viewHolder.nameTextView.setText(llAllList.getName());
        }
        if (llAllList.getDepartment() == null || llAllList.getDepartment().length() == 0) {
            viewHolder.departmentTextView.setText("");
        } else {
            viewHolder.departmentTextView.setText(llAllList.getDepartment());
        }
        //时间
        String startData = DateUtils.getDataOther(llAllList.getTime(), mContext);
        viewHolder.dateTextView.setText(startData);

        //点赞
        if (llAllList.getPraises() == null || llAllList.getPraises().size() == 0) {
            // The like label shows the number of praises, or the word 点赞 when there are none. For
            // example, three praise entries give the text "3".
            viewHolder.likeTextView.setText("点赞");
        } else {
            viewHolder.likeTextView.setText(llAllList.getPraises().size() + "");
        }

        // Both content lines are reset to full opacity because the unanswered-call branch dims
        // them to 0.2.
        viewHolder.content_nameTextView.setAlpha(1f);
        viewHolder.content_contentTextView.setAlpha(1f);

        // Window metrics are read only for metrics.density, which converts the fixed dp allowance
        // in the company-layout width checks below into pixels.
        WindowManager wm= (WindowManager) (mContext.getSystemService(Context.WINDOW_SERVICE));//获取屏幕分辩率
        DisplayMetrics metrics=new DisplayMetrics();//创建一个显示标准的对象
        wm.getDefaultDisplay().getMetrics(metrics);//获取

        //联系人、公司
        if (llAllList.getCustomerName() != null) {
            if (llAllList.getCustomerName().length() == 0) {
                viewHolder.customRL.setVisibility(View.GONE);
            } else {
                viewHolder.customRL.setVisibility(View.VISIBLE);
                // isNumber receives both name and phone, and its result decides whether the name
                // is passed through MobileDisplay.show with the 客户 prefix or shown as stored.
                if (StringTeldetoUtils.isNumber(llAllList.getCustomerName(), llAllList.getCustomerPhone())) {
                    viewHolder.customNameTextView.setText("客户 " + MobileDisplay.show(llAllList.getCustomerName()));
                } else {
                    viewHolder.customNameTextView.setText(llAllList.getCustomerName());
                }

                // With a company present, the code decides whether name and company fit on one
                // line. It measures both texts with their own TextPaints and compares the sum with
                // the window width minus 82 dp.
                if (llAllList.getCustomerCompany() != null && llAllList.getCustomerCompany().length() != 0) {//有公司
                    //客户名与公司放不下一行时，公司另起一行显示
                    TextPaint textPaint = viewHolder.customNameTextView.getPaint();
                    //计算上方客户名长度
                    String customName = "客户 " + llAllList.getCustomerName();
                    // This first measurement is replaced in both branches of the following if,
                    // which measure the text for the chosen display form.
                    float customNameLength = textPaint.measureText(customName);
                    //计算客户名长度
                    if (StringTeldetoUtils.isNumber(llAllList.getCustomerName(), llAllList.getCustomerPhone())) {
                        customNameLength = textPaint.measureText("客户 " + MobileDisplay.show(llAllList.getCustomerName()));
                    } else {
                        customNameLength = textPaint.measureText("客户 " + llAllList.getCustomerName());
                    }
                    //计算公司长度
                    TextPaint textPaint1 = viewHolder.companyTextView.getPaint();
                    float companyLength = textPaint1.measureText(llAllList.getCustomerCompany());
                    float total = customNameLength+companyLength;
                    // Available width in pixels. For a 1080 px wide window at density 3 the limit
                    // is 1080 - 82*3 = 834 px. A 300 px name plus a 600 px company gives 900 >
                    // 834, so the company moves to its own line.
                    float ratio = XPopupUtils.getWindowWidth(mContext)-82*metrics.density;
                    // Too wide: the inline company view and its separator image are hidden and
                    // companyTextView1, the second-line view, carries the company instead. The
                    // else branch does the opposite, so exactly one of the two company views is
                    // visible.
                    if (total>ratio){
                        //超过一行
                        viewHolder.lineImageView.setVisibility(View.GONE);
                        viewHolder.companyTextView.setVisibility(View.GONE);
                        viewHolder.companyTextView1.setVisibility(View.VISIBLE);
                        viewHolder.companyTextView1.setText(llAllList.getCustomerCompany());
                    }else {
                        viewHolder.companyTextView.setVisibility(View.VISIBLE);
                        viewHolder.companyTextView1.setVisibility(View.GONE);
                        viewHolder.lineImageView.setVisibility(View.VISIBLE);
                        viewHolder.companyTextView.setText(llAllList.getCustomerCompany());
                    }

                } else {
                    // No company: the inline view is emptied rather than hidden, while the
                    // separator and the second-line view are hidden so nothing from a reused
                    // holder remains.
                    viewHolder.companyTextView.setText("");
                    viewHolder.lineImageView.setVisibility(View.GONE);
                    viewHolder.companyTextView1.setVisibility(View.GONE);
                }
            }
        } else {
            // With a null name the row depends on the phone alone. An empty or null phone hides
            // the whole row, including any company.
            if (llAllList.getCustomerPhone() == null || llAllList.getCustomerPhone().length() == 0) {
                viewHolder.customRL.setVisibility(View.GONE);
            } else {
                viewHolder.customRL.setVisibility(View.VISIBLE);
                // The phone is always shown through MobileDisplay.show with the 客户 prefix here,
                // without the isNumber check used for names.
                viewHolder.customNameTextView.setText("客户 " + MobileDisplay.show(llAllList.getCustomerPhone()));
                if (llAllList.getCustomerCompany() != null && llAllList.getCustomerCompany().length() != 0) {

                    TextPaint textPaint = viewHolder.customNameTextView.getPaint();
                    //计算上方客户名长度
                    String customName = "客户 " + MobileDisplay.show(llAllList.getCustomerPhone());
                    // The measured text is exactly the displayed text, so the width check below
                    // matches what the user sees.
                    float mobileLength = textPaint.measureText(customName);
                    //计算公司长度
                    TextPaint textPaint1 = viewHolder.companyTextView.getPaint();
                    float companyLength = textPaint1.measureText(llAllList.getCustomerCompany());
                    float total = mobileLength+companyLength;
                    // Same limit as the name branch: window width minus 82 dp in pixels.
                    float ratio = XPopupUtils.getWindowWidth(mContext)-82*metrics.density;
                    if (total>ratio){
                        //超过一行
                        viewHolder.lineImageView.setVisibility(View.GONE);
                        viewHolder.companyTextView.setVisibility(View.GONE);
                        viewHolder.companyTextView1.setVisibility(View.VISIBLE);
                        viewHolder.companyTextView1.setText(llAllList.getCustomerCompany());
                    }else {
                        viewHolder.companyTextView.setVisibility(View.VISIBLE);
                        viewHolder.companyTextView1.setVisibility(View.GONE);
                        viewHolder.lineImageView.setVisibility(View.VISIBLE);
                        viewHolder.companyTextView.setText(llAllList.getCustomerCompany());
                    }
                } else {
                    viewHolder.companyTextView.setText("");
                    viewHolder.lineImageView.setVisibility(View.GONE);
                    viewHolder.companyTextView1.setVisibility(View.GONE);
                }
            }
        }

        //点赞是否高亮
        if (llAllList.getPraiseType().equals("1")) {
            viewHolder.likeImageView.setLiked(true);
            viewHolder.likeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.sell_blue));
        } else if (llAllList.getPraiseType().equals("2")) {
            viewHolder.likeImageView.setLiked(false);
            viewHolder.likeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.sell_likegray));
        }

        if (llAllList.getComments() == null || llAllList.getComments().size() == 0) {

        } else {
            //挑选userId
            List<String> userIdList = new ArrayList<>();
            for (LLAllListModel.LLAllData.LLAllList.LLAllComments allComments : llAllList.getComments()) {
                userIdList.add(allComments.getUserId());
            }
        }

        //点赞列表 点赞文案
        if (llAllList.getPraises() == null || llAllList.getPraises().size() <= 0) {
            viewHolder.likeNumberLayout.setVisibility(View.GONE);
        } else {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < llAllList.getPraises().size(); i++) {
                LLAllListModel.LLAllData.LLAllList.LLAllPraises praises = llAllList.getPraises().get(i);
                // For any i after the first the condition holds, so a comma precedes every name
                // but the first. Usernames A, B and C produce "A,B,C".
                if (i > 0 && i <= llAllList.getPraises().size() - 1) {
                    buffer.append(",");
                }
                buffer.append(praises.getUsername());
            }
            String originalString = buffer.toString();
            // setLikeString puts the like icon in front of the joined names before the text is
            // set.
            setLikeString(viewHolder.likeNumberTextView, originalString);
            viewHolder.likeNumberLayout.setVisibility(View.VISIBLE);
        }


        if (llAllList.getComments() == null || llAllList.getComments().size() <= 0) {//没有评论
            viewHolder.commentLayout.setVisibility(View.GONE);
        } else {//评论列表
            // A fresh layout manager and a fresh LLCommentAdapter are created on every bind. The
            // nested list therefore always starts from this record's comments instead of reusing
            // the adapter of the record previously shown in this holder.
            viewHolder.commentListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // The divider is added only once per holder. Without this check each rebind of a
            // reused holder would stack another decoration and thicken the dividers.
            if (viewHolder.commentListView.getItemDecorationCount() == 0) {
                viewHolder.commentListView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(mContext, R.drawable.line_0dp_di)));
            }
            viewHolder.listAdapter = new LLCommentAdapter(mContext, viewHolder.commentListView);//创建自定义的adapter
            viewHolder.commentListView.setAdapter(viewHolder.listAdapter);
            viewHolder.commentLayout.setVisibility(View.VISIBLE);
            viewHolder.dataList = llAllList.getComments();
            // Header text with the comment count. For example, four comments read 全部4条评论.
            viewHolder.allConmmentNumberTextView.setText("全部"+llAllList.getComments().size()+"条评论");
            viewHolder.listAdapter.resetData(viewHolder.dataList);

            // Clicks inside the nested comment list arrive with the comment's own index. The
            // handler pairs it with the outer card's bind-time position and record, and looks the
            // comment up in the record's list, not in the holder's dataList.
            viewHolder.listAdapter.setListener(new RecyclerViewListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    if (listener != null) {
                        listener.commentToUserClick(selectdIndex, llAllList, llAllList.getComments().get(position));
                    }
                }

                @Override
                public void OnItemLongClickListener(View view, int position) {
                    if (listener != null) {
                        listener.longPressClick(selectdIndex, llAllList, llAllList.getComments().get(position));
                    }
                }

                // Child clicks in the comment list are received but produce no action.
                @Override
                public void OnItemChildClickListener(View view, int position) {

                }
            });
        }

        //用户头像和姓名
        viewHolder.headerImageView.setOnClickListener(new AvatarClickListener(llAllList));
        viewHolder.userInfoRelativeLayout.setOnClickListener(new UserInfoClickListener(llAllList));
        //客户名、公司名
        viewHolder.customRL.setOnClickListener(new CompanyClickListener(llAllList));
        //录音播放条
        viewHolder.appendixRL.setOnClickListener(new PlayVoiceClickListener(llAllList));
        //我要评论
        viewHolder.commentNumberLayout.setOnClickListener(new CommentClickListener(selectdIndex, llAllList, viewHolder));
        //点赞
        viewHolder.likeImageView.setOnLikeListener(new LikeStateListener(selectdIndex, llAllList));
        //语音资料
        viewHolder.content_voiceLayout.setOnClickListener(new VoiceClickListener(llAllList));

        // Returning here skips everything below for a record without dataType. That includes the
        // bottom-margin change and the enabling of the customer row.
        if (llAllList.getDataType() == null) return;
        // Resets the shared result area before the type branches. Result block and top divider are
        // shown and the four extra middle rows hidden. Each branch then turns on only what it
        // needs, so rows from the previous record do not leak.
        viewHolder.resultLayout.setVisibility(View.VISIBLE);
        viewHolder.topLineImageView.setVisibility(View.VISIBLE);
        viewHolder.middle1Layout.setVisibility(View.GONE);
        viewHolder.middle2Layout.setVisibility(View.GONE);
        viewHolder.middle3Layout.setVisibility(View.GONE);
        viewHolder.middle4Layout.setVisibility(View.GONE);
        //按照dataType为标记，去筛选类型
        if (llAllList.getDataType().equals("call")) {
            if (llAllList.getDirection() == 1) {
                viewHolder.tagTextView.setText("电话 I 呼出");
                viewHolder.content_voiceLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tagTextView.setText("电话 I 呼入");
                viewHolder.content_voiceLayout.setVisibility(View.VISIBLE);
            }
            viewHolder.appendixRL.setVisibility(View.VISIBLE);
            viewHolder.content_playImageView.setVisibility(View.VISIBLE);
            viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
            viewHolder.content_contentTextView.setVisibility(View.VISIBLE);

            // Call rows use the third line for the customer remark, the second for progress and
            // the first for the contact result. Each line is hidden when its value is null or
            // empty.
            if (llAllList.getRemark() == null || llAllList.getRemark().length() == 0) {
                viewHolder.thirdLayout.setVisibility(View.GONE);
            } else {
                viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                viewHolder.thirdTextView.setText("客户备注：" + llAllList.getRemark() );
            }
            if (llAllList.getProgress() == null || llAllList.getProgress().length() == 0) {
                viewHolder.secondLayout.setVisibility(View.GONE);
            } else {
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                viewHolder.secondTextView.setText("沟通进度：" + llAllList.getProgress());
            }
            if (llAllList.getTipName() == null || llAllList.getTipName().length() == 0) {
                viewHolder.firstLayout.setVisibility(View.GONE);
            } else {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                // Concatenating the builder with a string produces a plain String, so the text
                // view receives unstyled text.
                SpannableStringBuilder builder = new SpannableStringBuilder(llAllList.getTipName());
                viewHolder.firstTextView.setText("联系结果：" + builder);
            }
            // Title of the recording. Without a customer name it is a generic label. Otherwise the
            // name, passed through MobileDisplay.show when isNumber says so, precedes 的电话录音.
            String voiceTitle;
            if (llAllList.getCustomerName() == null || llAllList.getCustomerName().length() == 0) {
                voiceTitle = "电话录音";
            } else if (StringTeldetoUtils.isNumber(llAllList.getCustomerName(), llAllList.getCustomerPhone())) {
                voiceTitle = MobileDisplay.show(llAllList.getCustomerName()) + "的电话录音";
            } else {
                voiceTitle = llAllList.getCustomerName() + "的电话录音";
            }
            viewHolder.content_nameTextView.setText(voiceTitle);
            // Duration is formatted by LLAllToos.getRunTime for the second content line.
            viewHolder.content_contentTextView.setText("时长 " + LLAllToos.getRunTime(llAllList.getDuration()));
            viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_voice);

            // A zero duration is treated as an unanswered call. It overrides the tag, title, icon
            // and second line set above, dims both lines to 0.2 and hides play and voice controls.
            if (llAllList.getDuration() == 0) {
                viewHolder.tagTextView.setText("电话 I 未接通");
                viewHolder.content_nameTextView.setText("未接通");
                viewHolder.content_nameTextView.setAlpha(0.2f);
                viewHolder.content_contentTextView.setAlpha(0.2f);
                // Takes the first 16 characters of the time string. The time must have at least 16
                // characters, otherwise substring throws StringIndexOutOfBoundsException during
                // binding.
                viewHolder.content_contentTextView.setText("时间 "+llAllList.getTime().substring(0, 16));
                viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_not_voice);
                viewHolder.content_playImageView.setVisibility(View.GONE);
                viewHolder.content_voiceLayout.setVisibility(View.GONE);
            }
        } else if (llAllList.getDataType().equals("wechat")) {
            viewHolder.appendixRL.setVisibility(View.VISIBLE);
            //联系结果
            if (llAllList.getTipName() == null || llAllList.getTipName().length() == 0) {
                viewHolder.middle1Layout.setVisibility(View.GONE);
            } else {
                viewHolder.middle1Layout.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder(llAllList.getTipName());
                viewHolder.middle1TextView.setText("联系结果：" + builder);
            }

            //沟通进度
            if (llAllList.getProgress() == null || llAllList.getProgress().length() == 0) {
                viewHolder.firstLayout.setVisibility(View.GONE);
            } else {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                viewHolder.firstTextView.setText("沟通进度："+ llAllList.getProgress());
            }
            //客户备注
            if (llAllList.getRemark() == null || llAllList.getRemark().length() == 0) {
                viewHolder.secondLayout.setVisibility(View.GONE);
            } else {
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                viewHolder.secondTextView.setText("客户备注：" + llAllList.getRemark());
            }
            //敏感词
            if (llAllList.getSensitiveWord() == null || llAllList.getSensitiveWord().length() == 0) {
                viewHolder.thirdLayout.setVisibility(View.GONE);
            } else {
                viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder(llAllList.getSensitiveWord());
                viewHolder.thirdTextView.setText("敏感词：" + builder);
            }
            // Chat records never show playback controls. The title line is always visible, and the
            // second line is shown or hidden per recodeType below.
            viewHolder.content_playImageView.setVisibility(View.GONE);
            viewHolder.content_voiceLayout.setVisibility(View.GONE);
            viewHolder.content_nameTextView.setVisibility(View.VISIBLE);

            // recodeType picks the sub-kind, compared as strings. It must be non-null, since
            // equals is called on it. An empty string is handled as the chat-summary case.
            if (llAllList.getRecodeType().equals("")) {
                viewHolder.tagTextView.setText("微信 I 聊天");
                viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_wechat);
                // Title reports the message count taken from getNumCount.
                viewHolder.content_nameTextView.setText("本次微信产生" + llAllList.getNumCount() + "条聊天记录");
                if (llAllList.getKeyword() == null || llAllList.getKeyword().length() == 0) {
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    // Without keywords only the title remains, so it is centered vertically in its
                    // RelativeLayout.
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                } else {
                    String content = "";
                    //处理关键词数据
                    List<String> keyword = new ArrayList<>();
                    // Keywords arrive comma-separated and are shown as hashtags joined without
                    // spaces. For example, "price,delivery" becomes "#price#delivery".
                    // String.split drops trailing empty pieces, so "a,b," gives "#a#b".
                    String[] split = llAllList.getKeyword().split(",");
                    for (int i = 0; i < split.length; i++) {
                        keyword.add(split[i]);
                    }
                    for (String s : keyword) {
                        content += ("#" + s);
                    }
                    viewHolder.content_contentTextView.setText(content);
                    viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
                    setTextViewCenter(viewHolder.content_nameTextView,false);

                }
            } else if (llAllList.getRecodeType().equals("436207665")) {
                viewHolder.tagTextView.setText("微信 I 红包");
                viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_redwallet);
                viewHolder.content_nameTextView.setText(llAllList.getTitle());
                if (llAllList.getText() == null || llAllList.getText().length() == 0) {
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                } else {
                    viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_contentTextView.setText(llAllList.getText());
                    setTextViewCenter(viewHolder.content_nameTextView, false);
                }
            } else if (llAllList.getRecodeType().equals("419430449")) {
                viewHolder.tagTextView.setText("微信 I 转帐");
                viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_zhuan);
                viewHolder.content_nameTextView.setText(llAllList.getTitle());
                if (llAllList.getText() == null || llAllList.getText().length() == 0) {
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                    // Besides the layout rule, this branch also sets the text view's gravity to
                    // CENTER_VERTICAL.
                    viewHolder.content_nameTextView.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_contentTextView.setText(llAllList.getText());
                    setTextViewCenter(viewHolder.content_nameTextView, false);
                }

            } else if (llAllList.getRecodeType().equals("50")) {
                if (llAllList.getContent().equals("voip_content_video")) {
                    viewHolder.tagTextView.setText("微信 I 视频通话");
                    viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_wechat);
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_nameTextView.setText("视频通话");
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);

                } else if (llAllList.getContent().equals("voip_content_voice")) {
                    viewHolder.tagTextView.setText("微信 I 语音通话");
                    viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_wechat);
                    viewHolder.content_nameTextView.setText("语音通话");
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);

                }

            } else if (!llAllList.getRecodeType().equals("50")) {
                if (llAllList.getRecodeType().equals("42")) {
                    viewHolder.tagTextView.setText("微信 I 名片");
                    viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_card);
                    viewHolder.content_nameTextView.setText(llAllList.getTitle());
                    if (llAllList.getText() == null || llAllList.getText().length() == 0) {
                        viewHolder.content_contentTextView.setVisibility(View.GONE);
                        setTextViewCenter(viewHolder.content_nameTextView, true);
                    } else {
                        viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
                        viewHolder.content_contentTextView.setText(llAllList.getText());
                        setTextViewCenter(viewHolder.content_nameTextView, false);

                    }
                } else if (llAllList.getRecodeType().equals("48")) {
                    viewHolder.tagTextView.setText("微信 I 位置");
                    viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_location);
                    viewHolder.content_nameTextView.setText(llAllList.getTitle());
                    if (llAllList.getText() == null || llAllList.getText().length() == 0) {
                        viewHolder.content_contentTextView.setVisibility(View.GONE);
                        setTextViewCenter(viewHolder.content_nameTextView, true);
                    } else {
                        viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
                        viewHolder.content_contentTextView.setText(llAllList.getText());
                        setTextViewCenter(viewHolder.content_nameTextView, false);
                    }
                } else if (llAllList.getRecodeType().equals("-1879048186")) {
                    // Both isSend outcomes fall through to the same display. getIsSend must be
                    // non-null because equals is called on it.
                    if (llAllList.getIsSend().equals("0")) {

                    } else if (llAllList.getIsSend().equals("1")) {

                    }
                    viewHolder.tagTextView.setText("微信 I 共享位置");
                    viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_location);
                    viewHolder.content_nameTextView.setText("共享位置");
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                }

            }
        } else if (llAllList.getDataType().equals("voice")) {
            //现场录音
            viewHolder.appendixRL.setVisibility(View.VISIBLE);
            viewHolder.resultLayout.setVisibility(View.GONE);
            viewHolder.topLineImageView.setVisibility(View.GONE);
            viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_voice);
            viewHolder.content_voiceLayout.setVisibility(View.VISIBLE);
            viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
            viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
            viewHolder.content_playImageView.setVisibility(View.VISIBLE);
            String content;
            if (llAllList.getTopic() == null || llAllList.getTopic().length() == 0) {
                viewHolder.content_nameTextView.setText("暂无主题");
            } else {
                viewHolder.content_nameTextView.setText("录音主题:" + llAllList.getTopic());
            }
            // Second line is the formatted duration, with " I 位置 " and the location appended when
            // a location is present. For example, a location L gives 时长 X I 位置 L.
            content = "时长 " + LLAllToos.getRunTime(llAllList.getDuration());
            if (llAllList.getLocation() == null || llAllList.getLocation().length() == 0) {
            } else {
                content += (" I 位置 " + llAllList.getLocation());
            }
            viewHolder.content_contentTextView.setText(content);
            viewHolder.tagTextView.setText("现场录音 I 添加");
        } else if (llAllList.getDataType().equals("location")) {
            viewHolder.appendixRL.setVisibility(View.VISIBLE);

            viewHolder.firstLayout.setVisibility(View.GONE);
            viewHolder.secondLayout.setVisibility(View.GONE);
            viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
            // With a company address the address is the title and the location the second line.
            // Without one, the location alone becomes a centered title.
            if (llAllList.getLocationType() == 1) {
                viewHolder.tagTextView.setText("位置 I 外出打卡");
                if (llAllList.getCompanyAddress() == null || llAllList.getCompanyAddress().length() == 0) {
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_nameTextView.setText(llAllList.getLocation());
                } else {
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_nameTextView.setText(llAllList.getCompanyAddress());
                    viewHolder.content_contentTextView.setText(llAllList.getLocation());
                    setTextViewCenter(viewHolder.content_nameTextView, false);

                }
                // The third row shows the raw time string as the check-in time, or is hidden when
                // the time is empty.
                if (llAllList.getTime() == null || llAllList.getTime().length() == 0) {
                    viewHolder.thirdLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                    viewHolder.thirdTextView.setText("打卡时间：" + llAllList.getTime());
                }

            } else if (llAllList.getLocationType() == 2) {
                viewHolder.tagTextView.setText("位置 I 公司打卡");
                if (llAllList.getCompanyAddress() == null || llAllList.getCompanyAddress().length() == 0) {
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_nameTextView.setText(llAllList.getLocation());
                } else {
                    viewHolder.content_nameTextView.setText(llAllList.getCompanyAddress());
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_contentTextView.setText(llAllList.getLocation());
                    setTextViewCenter(viewHolder.content_nameTextView, false);
                }
                if (llAllList.getTime() == null || llAllList.getTime().length() == 0) {
                    viewHolder.thirdLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                    viewHolder.thirdTextView.setText("打卡时间：" + llAllList.getTime());
                }
            } else if (llAllList.getLocationType() == 3) {
                // Type 3 titles with the building name when present and otherwise shows
                // getOutLocation as a centered single line.
                if (llAllList.getBuildName() == null || llAllList.getBuildName().length() == 0) {
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                    viewHolder.content_nameTextView.setText(llAllList.getOutLocation());
                } else {
                    viewHolder.content_nameTextView.setText(llAllList.getBuildName());
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_contentTextView.setText(llAllList.getOutLocation());
                    setTextViewCenter(viewHolder.content_nameTextView, false);
                }
                // loctype "1" is shown as passing by, with one time. Anything else, including null
                // or empty, is shown as a stay built from start and end times.
                if (!TextUtils.isEmpty(llAllList.getLoctype()) && llAllList.getLoctype().equals("1")) {
                    viewHolder.tagTextView.setText("位置 I 经过");
                    if (llAllList.getTime() == null || llAllList.getTime().length() == 0) {
                        viewHolder.thirdLayout.setVisibility(View.GONE);
                    } else {
                        viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                        viewHolder.thirdTextView.setText("经过时间：" + llAllList.getTime());
                    }
                } else {//停留
                    viewHolder.tagTextView.setText("位置 I 停留");
                    if (llAllList.getStartTime() == null || llAllList.getStartTime().length() == 0) {
                        viewHolder.thirdLayout.setVisibility(View.GONE);
                    } else {
                        viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                        // Stay text with an optional end. Start S and end E produce 停留时间：S  -  E.
                        // A missing end leaves only the start.
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("停留时间：" + llAllList.getStartTime());
                        if (llAllList.getEndTime() == null || llAllList.getEndTime().length() == 0) {
                        } else {
                            buffer.append("  -  " + llAllList.getEndTime());
                        }
                        viewHolder.thirdTextView.setText(buffer.toString());
                    }
                }
            }
            // Applied after all three location types, so every location card uses the same icon
            // and never shows playback controls.
            viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_location_new_defalut);
            viewHolder.content_playImageView.setVisibility(View.GONE);
            viewHolder.content_voiceLayout.setVisibility(View.GONE);
        } else if (llAllList.getDataType().equals("modify")) {
            viewHolder.firstLayout.setVisibility(View.GONE);
            viewHolder.secondLayout.setVisibility(View.GONE);
            viewHolder.appendixRL.setVisibility(View.GONE);
            if (llAllList.getContactType() == 1) {
                viewHolder.tagTextView.setText("客户变更 I 录入");
            } else if (llAllList.getContactType() == 2) {
                viewHolder.tagTextView.setText("客户变更 I 修改");
            } else if (llAllList.getContactType() == 3) {
                viewHolder.tagTextView.setText("客户变更 I 删除");
            } else if (llAllList.getContactType() == 4) {
                viewHolder.tagTextView.setText("客户变更 I 变更");
            }
            if (llAllList.getModify() == null || llAllList.getModify().length() == 0) {
                viewHolder.thirdLayout.setVisibility(View.GONE);
            } else {
                viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                // For contactType 2 the value is parsed as a JSON array of strings. With N entries
                // the last three always fill first, second and third, and earlier entries fill
                // middle1 to middle4 in order.
                if (llAllList.getContactType() == 2) {
                    List<String> list = new ArrayList<>();
                    try {
                        JSONArray array = new JSONArray(llAllList.getModify());
                        for (int i = 0; i < array.length(); i++) {
                            list.add(array.getString(i));
                        }
                        // Example with five entries e0 to e4: middle1=e0, middle2=e1, first=e2,
                        // second=e3, third=e4. Arrays with zero entries or more than seven match
                        // none of these branches, so no row text is set here.
                        if (list.size() == 1) {
                            viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                            viewHolder.thirdTextView.setText(list.get(0));
                        } else if (list.size() == 2) {
                            viewHolder.secondLayout.setVisibility(View.VISIBLE);
                            viewHolder.secondTextView.setText(list.get(0));
                            viewHolder.thirdTextView.setText(list.get(1));
                        } else if (list.size() == 3) {
                            viewHolder.firstLayout.setVisibility(View.VISIBLE);
                            viewHolder.secondLayout.setVisibility(View.VISIBLE);

                            viewHolder.firstTextView.setText(list.get(0));
                            viewHolder.secondTextView.setText(list.get(1));
                            viewHolder.thirdTextView.setText(list.get(2));
                        } else if (list.size() == 4) {
                            viewHolder.firstLayout.setVisibility(View.VISIBLE);
                            viewHolder.secondLayout.setVisibility(View.VISIBLE);

                            viewHolder.middle1Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle1TextView.setText(list.get(0));

                            viewHolder.firstTextView.setText(list.get(1));
                            viewHolder.secondTextView.setText(list.get(2));
                            viewHolder.thirdTextView.setText(list.get(3));
                        } else if (list.size() == 5) {
                            viewHolder.firstLayout.setVisibility(View.VISIBLE);
                            viewHolder.secondLayout.setVisibility(View.VISIBLE);

                            viewHolder.middle1Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle2Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle1TextView.setText(list.get(0));
                            viewHolder.middle2TextView.setText(list.get(1));

                            viewHolder.firstTextView.setText(list.get(2));
                            viewHolder.secondTextView.setText(list.get(3));
                            viewHolder.thirdTextView.setText(list.get(4));
                        } else if (list.size() == 6) {
                            viewHolder.firstLayout.setVisibility(View.VISIBLE);
                            viewHolder.secondLayout.setVisibility(View.VISIBLE);
                            viewHolder.middle1Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle2Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle3Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle1TextView.setText(list.get(0));
                            viewHolder.middle2TextView.setText(list.get(1));
                            viewHolder.middle3TextView.setText(list.get(2));

                            viewHolder.firstTextView.setText(list.get(3));
                            viewHolder.secondTextView.setText(list.get(4));
                            viewHolder.thirdTextView.setText(list.get(5));
                        } else if (list.size() == 7) {
                            viewHolder.firstLayout.setVisibility(View.VISIBLE);
                            viewHolder.secondLayout.setVisibility(View.VISIBLE);
                            viewHolder.middle1Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle2Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle3Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle4Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle1TextView.setText(list.get(0));
                            viewHolder.middle2TextView.setText(list.get(1));
                            viewHolder.middle3TextView.setText(list.get(2));
                            viewHolder.middle4TextView.setText(list.get(3));

                            viewHolder.firstTextView.setText(list.get(4));
                            viewHolder.secondTextView.setText(list.get(5));
                            viewHolder.thirdTextView.setText(list.get(6));
                        }
                    } catch (JSONException e) {
                        // If the value is not a JSON array, the raw string is shown in the third
                        // row instead.
                        e.printStackTrace();
                        viewHolder.thirdTextView.setText(llAllList.getModify());
                    }


                } else {
                    // Other contact types show the value unparsed in the third row.
                    viewHolder.thirdTextView.setText(llAllList.getModify());
                }
            }
        }


        // The third result row's bottom margin follows the attachment row. It is zero when the
        // attachment row is gone, otherwise the margin recorded when the holder was built. That
        // recorded value is what lets a reused holder get its original spacing back.
        if (viewHolder.appendixRL.getVisibility() == View.GONE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.thirdLayout.getLayoutParams();
            layoutParams.bottomMargin = 0;
            viewHolder.thirdLayout.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.thirdLayout.getLayoutParams();
            layoutParams.bottomMargin = viewHolder.thirdLayoutBottomMargin;
            viewHolder.thirdLayout.setLayoutParams(layoutParams);
        }

        // Without a customerId the customer row is dimmed to 0.3 and disabled. A disabled view
        // does not deliver clicks, so CompanyClickListener set above does not fire for that row.
        if (llAllList.getCustomerId() == null || llAllList.getCustomerId().length() == 0) {
            viewHolder.customRL.setAlpha(0.3f);
            viewHolder.customRL.setEnabled(false);
        } else {
            viewHolder.customRL.setAlpha(1f);
            viewHolder.customRL.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setAllLists provides a list.
        return allLists == null ? 0 : allLists.size();
    }

    //设置文字是否居中
    private void setTextViewCenter(TextView textView, boolean isCenter) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        if (isCenter) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        }
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Caches every view of one card so binding does no repeated findViewById lookups. It also
     * keeps the nested comment adapter and the third row's original bottom margin.
     */
    class LLSellItemViewHolder extends RecyclerView.ViewHolder {

        private final ImageView headerImageView;//用户头像
        private final TextView nameTextView;//用户姓名
        private final TextView departmentTextView;//用户部门

        private final ImageView tagImageView;//标签图片
        private final TextView tagTextView;//标签内容

        private final ImageView lineImageView;//分线图片
        /**
         * Shows the customer name or the formatted phone, with or without the 客户 prefix.
         */
        private final TextView customNameTextView;//客户姓名/号码
        /**
         * Inline company text beside the customer name. It is used when both fit within the width
         * limit.
         */
        private final TextView companyTextView;//客户公司
        /**
         * Company on its own line, used instead of companyTextView when name plus company are too
         * wide.
         */
        private final TextView companyTextView1;//客户公司

        private final ImageView rightImageView;//右侧图片

        private final ImageView topLineImageView;//上下分割线

        private final TextView firstTextView;//结果数据第一行
        private final TextView secondTextView;//结果数据第二行
        private final LinearLayout thirdLayout;//结果数据第三行 布局
        private final TextView thirdTextView;//结果数据第三行
        /**
         * Read from the inflated layout before any bind changes it. onBindViewHolder uses it to
         * restore the margin after setting it to zero for cards without an attachment row.
         */
        private final int thirdLayoutBottomMargin;//结果数据第三行 原始底部间距

        private final ImageView content_headerImageView;//中间内容的头像
        private final TextView content_nameTextView;//中间内容第一行
        private final TextView content_contentTextView;//中间内容第二行
        private final ImageView content_voiceImageView;//中间内容录音图片
        private final ImageView content_playImageView;//录音播放动画

        private final TextView dateTextView;//底部时间
        final TextView commentTextView;//评论内容
        private final TextView likeTextView;//点赞内容

        private final TextView likeNumberTextView;//点赞列表
        final ImageView commentImageView;//底部评论按钮
        private final LikeButton likeImageView;//底部点赞按钮

        private final LinearLayout resultLayout;//结果数据

        private final LinearLayout firstLayout;//结果数据第一行
        private final LinearLayout secondLayout;//结果数据第二行

        private final LinearLayout middle1Layout;//结果数据中间第一行
        private final LinearLayout middle2Layout;//结果数据中间第二行
        private final LinearLayout middle3Layout;//结果数据中间第三行
        private final LinearLayout middle4Layout;//结果数据中间第四行
        private final TextView middle1TextView;//结果数据中间第一行
        private final TextView middle2TextView;//结果数据中间第二行
        private final TextView middle3TextView;//结果数据中间第三行
        private final TextView middle4TextView;//结果数据中间第四行
        private final TextView allConmmentNumberTextView;//全部评论

        private final RelativeLayout userInfoRelativeLayout;//点击查看用户信息
        private final RelativeLayout customRL;//点击查看企业信息
        private final RelativeLayout appendixRL;//点击播放音频
        private final LinearLayout commentNumberLayout;//底部评论
        private final LinearLayout commentLayout;//评论列表
        private final LinearLayout likeLayout;//点赞按钮

        private final LinearLayout likeNumberLayout;//点赞列表
        private final LinearLayout content_voiceLayout;//播放按钮显示

        private final RecyclerView commentListView;//评论列表

        /**
         * Replaced on every bind that has comments with the record's own comment list, which is
         * then handed to the nested adapter.
         */
        private List<LLAllListModel.LLAllData.LLAllList.LLAllComments> dataList = new ArrayList<>();//评论列表数据

        /**
         * Rebuilt on every bind that has comments and set as the nested RecyclerView's adapter.
         */
        private LLCommentAdapter listAdapter;//评论列表适配器

        public LLSellItemViewHolder(View view) {
            super(view);

            headerImageView = (ImageView) view.findViewById(R.id.headerImageView);//个人头像
            nameTextView = (TextView) view.findViewById(R.id.nameTextView);//个人姓名
            departmentTextView = (TextView) view.findViewById(R.id.departmentTextView);//用户部门

            tagImageView = (ImageView) view.findViewById(R.id.tagImageView);//tag图片
            tagTextView = (TextView) view.findViewById(R.id.tagTextView);//tag内容

            lineImageView = (ImageView) view.findViewById(R.id.lineImageView);
            customNameTextView = (TextView) view.findViewById(R.id.customNameTextView);//客户姓名
            companyTextView = (TextView) view.findViewById(R.id.companyTextView);//公司
            companyTextView1 = (TextView) view.findViewById(R.id.companyTextView1);//公司

            rightImageView = (ImageView) view.findViewById(R.id.rightImageView);

            topLineImageView = (ImageView) view.findViewById(R.id.topLineImageView);

            firstTextView = (TextView) view.findViewById(R.id.firstTextView);//结果数据第一行
            secondTextView = (TextView) view.findViewById(R.id.secondTextView);//结果数据第二行
            thirdTextView = (TextView) view.findViewById(R.id.thirdTextView);//结果数据第三行

            content_headerImageView = (ImageView) view.findViewById(R.id.content_headerImageView);//中间内容图片
            content_nameTextView = (TextView) view.findViewById(R.id.content_nameTextView);//中间内容第一行
            content_contentTextView = (TextView) view.findViewById(R.id.content_contentTextView);//中间内容第二行

            content_voiceImageView = (ImageView) view.findViewById(R.id.content_voiceImageView);
            content_playImageView = (ImageView) view.findViewById(R.id.content_playImageView);

            commentTextView = (TextView) view.findViewById(R.id.commentTextView);//评论内容
            likeTextView = (TextView) view.findViewById(R.id.likeTextView);//点赞内容

            likeNumberTextView = (TextView) view.findViewById(R.id.likeNumberTextView);//点赞列表
            allConmmentNumberTextView = (TextView) view.findViewById(R.id.allConmmentNumberTextView);//全部评论

            middle1TextView = (TextView) view.findViewById(R.id.middle1TextView);
            middle2TextView = (TextView) view.findViewById(R.id.middle2TextView);
            middle3TextView = (TextView) view.findViewById(R.id.middle3TextView);
            middle4TextView = (TextView) view.findViewById(R.id.middle4TextView);

            dateTextView = (TextView) view.findViewById(R.id.dateTextView);//底部时间
            commentImageView = (ImageView) view.findViewById(R.id.commentImageView);//底部评论按钮
            likeImageView = (LikeButton) view.findViewById(R.id.likeImageView);//底部点赞按钮

            userInfoRelativeLayout = (RelativeLayout) view.findViewById(R.id.userInfoRelativeLayout);//点击查看用户信息
            customRL = (RelativeLayout) view.findViewById(R.id.customRL);//点击查看企业信息
            appendixRL = (RelativeLayout) view.findViewById(R.id.appendixRL);//点击查看音频信息

            resultLayout = (LinearLayout) view.findViewById(R.id.resultLayout);//结果数据

            firstLayout = (LinearLayout) view.findViewById(R.id.firstLayout);//结果数据第一行
            secondLayout = (LinearLayout) view.findViewById(R.id.secondLayout);//结果数据第二行
            thirdLayout = (LinearLayout) view.findViewById(R.id.thirdLayout);//结果数据第三行
            // Must run here, right after lookup, so the stored value is the margin from the XML
            // layout and not one altered by an earlier bind.
            thirdLayoutBottomMargin = ((LinearLayout.LayoutParams) thirdLayout.getLayoutParams()).bottomMargin;

            commentLayout = (LinearLayout) view.findViewById(R.id.commentLayout);//评论列表
            commentNumberLayout = (LinearLayout) view.findViewById(R.id.commentNumberLayout);//底部评论
            likeLayout = (LinearLayout) view.findViewById(R.id.likeLayout);//点赞按钮

            likeNumberLayout = (LinearLayout) view.findViewById(R.id.likeNumberLayout);//点赞列表

            middle1Layout = (LinearLayout) view.findViewById(R.id.middle1Layout);
            middle2Layout = (LinearLayout) view.findViewById(R.id.middle2Layout);
            middle3Layout = (LinearLayout) view.findViewById(R.id.middle3Layout);
            middle4Layout = (LinearLayout) view.findViewById(R.id.middle4Layout);

            content_voiceLayout = (LinearLayout) view.findViewById(R.id.content_voiceLayout);//播放按钮显示

            commentListView = (RecyclerView) view.findViewById(R.id.commentListView);//评论列表
        }
    }

    /**
     * 可点击的文字，点击时提示该文字
     */
    public SpannableString setClickableSpan(final String originalText) {
        // Makes the whole text one clickable span. A tap shows the text in a toast through
        // MSToast. The span draws in a fixed color without underline. The target TextView needs
        // LinkMovementMethod for the click to reach the span.
        SpannableString spannableString2 = new SpannableString(originalText);

        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MSToast.show(mContext, originalText);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Text color for the span as an ARGB int, with full alpha in the top byte.
                ds.setColor(0xFF597194);
                //去掉下划线，默认有下划线
                ds.setUnderlineText(false);
            }
        }, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString2;

    }

    /**
     * 点赞列表 点赞文案
     * @param textView
     * @param original
     */
    private void setLikeString(TextView textView, String original) {
        // The icon span comes first, then the comma-joined names. LinkMovementMethod is installed
        // so any clickable spans in this text can receive taps.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(setImageSpan());

        builder.append(original);
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 添加点赞图片
     * @return
     */
    private SpannableString setImageSpan() {

        // A two-space string gives the image span a character to replace. Only the first character
        // carries the image, so the second space separates the icon from the first name.
        SpannableString spannableString = new SpannableString("  ");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.sell_like_defalut_new);
        // Bounds keep the drawable's minimum size but shift it 6 px upward: top -6, bottom minimum
        // height minus 6. CenterAlignImageSpan then draws with these bounds.
        drawable.setBounds(0, -6, drawable.getMinimumWidth(), drawable.getMinimumHeight()-6);
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, 0);
        return spannableString;
    }

    /**
     * Tap on the avatar. It forwards the record captured at bind time to userInfoClick.
     */
    private class AvatarClickListener implements View.OnClickListener {
        final LLAllListModel.LLAllData.LLAllList llAllList;

        AvatarClickListener(LLAllListModel.LLAllData.LLAllList llAllList) {
            this.llAllList = llAllList;
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            if (listener != null) {
                listener.userInfoClick(llAllList);
            }
        }
    }

    /**
     * Tap on the user-info area. It makes the same userInfoClick call as the avatar, so both areas
     * behave alike.
     */
    private class UserInfoClickListener implements View.OnClickListener {
        final LLAllListModel.LLAllData.LLAllList llAllList;

        UserInfoClickListener(LLAllListModel.LLAllData.LLAllList llAllList) {
            this.llAllList = llAllList;
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            if (listener != null) {
                listener.userInfoClick(llAllList);
            }
        }
    }



    /**
     * Tap on the customer row. It does not fire for records without a customerId, because the row
     * is disabled for them at the end of binding.
     */
    private class CompanyClickListener implements View.OnClickListener {
        final LLAllListModel.LLAllData.LLAllList llAllList;

        CompanyClickListener(LLAllListModel.LLAllData.LLAllList llAllList) {
            this.llAllList = llAllList;
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            if (listener != null) {
                listener.companyOnItemClick(llAllList);
            }
        }
    }

    /**
     * Tap on the attachment row. It always passes true together with the record to playVocieClick.
     */
    private class PlayVoiceClickListener implements View.OnClickListener {
        final LLAllListModel.LLAllData.LLAllList llAllList;

        PlayVoiceClickListener(LLAllListModel.LLAllData.LLAllList llAllList) {
            this.llAllList = llAllList;
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            if (listener != null) {
                listener.playVocieClick(true, llAllList);
            }
        }
    }

    /**
     * Tap on the comment button. It keeps the holder so it can briefly restyle that card's comment
     * icon and label after reporting the click.
     */
    private class CommentClickListener implements View.OnClickListener {
        final int position;
        final LLAllListModel.LLAllData.LLAllList llAllList;
        final LLSellItemViewHolder viewHolder;

        CommentClickListener(int position, LLAllListModel.LLAllData.LLAllList llAllList, LLSellItemViewHolder viewHolder) {
            this.position = position;
            this.llAllList = llAllList;
            this.viewHolder = viewHolder;
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            if (listener != null) {
                listener.commentClick(position, llAllList);
                // The highlight is shown only when a listener exists, since it is applied inside
                // the null check.
                viewHolder.commentImageView.setBackgroundResource(R.mipmap.sell_comment_select);
                viewHolder.commentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.sell_blue));

                //短暂高亮后恢复默认样式
                Handler handler1 = new Handler();
                // The Handler is bound to the looper of the thread that handles the click,
                // normally the main thread, so the restore runs there after 500 ms. It restores
                // the holder it captured even if that holder has been rebound in the meantime.
                handler1.postDelayed(() -> {
                    viewHolder.commentImageView.setBackgroundResource(R.mipmap.sell_comment_defalut);
                    viewHolder.commentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.sell_likegray));
                }, 500);
            }
        }
    }

    /**
     * Forwards like-button state changes. liked and unLiked both call likeClick with the same
     * arguments, so the receiver must work out the new state itself, for example from the record's
     * praiseType.
     */
    private class LikeStateListener implements OnLikeListener {
        final int position;
        final LLAllListModel.LLAllData.LLAllList llAllList;

        LikeStateListener(int position, LLAllListModel.LLAllData.LLAllList llAllList) {
            this.position = position;
            this.llAllList = llAllList;
        }

        @Override
        @SingleClick
        public void liked(LikeButton likeButton) {
            if (listener != null) {
                listener.likeClick(position, llAllList);
            }
        }

        @Override
        @SingleClick
        public void unLiked(LikeButton likeButton) {
            if (listener != null) {
                listener.likeClick(position, llAllList);
            }
        }
    }

    /**
     * Tap on the voice layout, the play area shown for calls and on-site recordings. It forwards
     * the record to voiceTo.
     */
    private class VoiceClickListener implements View.OnClickListener {
        final LLAllListModel.LLAllData.LLAllList llAllList;

        VoiceClickListener(LLAllListModel.LLAllData.LLAllList llAllList) {
            this.llAllList = llAllList;
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            if (listener != null) {
                listener.voiceTo(llAllList);
            }
        }
    }
}
