/*
 * Binds a list of sales-activity records (LLAllList) to feed rows in a RecyclerView: an avatar and
 * name header, a customer strip, a content block that depends on the record's data type, like
 * names and a nested comment list. setAllLists stores the list and triggers a full rebind,
 * onCreateViewHolder inflates one row layout whose views LLSellItemViewHolder looks up once, and
 * onBindViewHolder fills a reused holder on every bind. Because holders are recycled, each bind
 * first restores the shared defaults and then sets visibility and text explicitly for the branch
 * it takes. Every user action is passed to the single LLSellListener field, which is read when the
 * tap happens, so the listener can be set before or after the list.
 */
package com.teldeto.newitem.yingyong.sellcircle.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.teldeto.R;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.model.bean.LLAllListModel;
import com.teldeto.model.bean.LLAllListModel.LLAllData.LLAllList;
import com.teldeto.model.bean.LLAllListModel.LLAllData.LLAllList.LLAllComments;
import com.teldeto.model.bean.LLAllListModel.LLAllData.LLAllList.LLAllPraises;
import com.teldeto.newitem.widget.CenterAlignImageSpan;
import com.teldeto.newitem.yingyong.sellcircle.listener.LLSellListener;
import com.teldeto.newitem.yingyong.sellcircle.tools.LLAllToos;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every row uses the same view type and layout, so getItemViewType is not overridden and
 * onCreateViewHolder ignores viewType.
 */
public class LLAllListAdapter extends RecyclerView.Adapter {

    /**
     * Used for Glide requests, resources, colours, the window service and toasts, so it should be
     * an Activity or another context that can reach the window manager.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, and null until setAllLists is called; getItemCount reports 0
     * while it is null, so onBindViewHolder is never reached with a null list.
     */
    private List<LLAllList> allLists;
    /**
     * May stay null; every click handler checks it at the moment of the tap, so taps before a
     * listener is set do nothing and need no rebind afterwards.
     */
    private LLSellListener listener;

    public LLAllListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * No refresh is needed here, because the handlers attached in onBindViewHolder read this field
     * only when they fire.
     */
    public void setListener(LLSellListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row from the new list. Later changes made to the
     * same list object are not announced until another notify call.
     */
    public void setAllLists(List<LLAllList> list) {
        this.allLists = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself;
        // passing the parent still lets the layout's root params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ll_all_list, parent, false);
        return new LLSellItemViewHolder(view);
    }

    private int select = 0;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because onCreateViewHolder only ever returns LLSellItemViewHolder.
        final LLSellItemViewHolder viewHolder = (LLSellItemViewHolder) holder;
        // The position i and this item are captured by the click handlers below and passed to the
        // listener exactly as they were at bind time.
        final LLAllListModel.LLAllData.LLAllList allList = allLists.get(i);
        // A reused holder may carry the centred title of an earlier row, so the top-aligned
        // default is restored before any branch decides again.
        setTextViewCenter(viewHolder.content_nameTextView, false);
        // The "voice" branch hides the result area and the top line, so both are shown again here
        // for every other row.
        viewHolder.resultLayout.setVisibility(View.VISIBLE);
        viewHolder.topLineImageView.setVisibility(View.VISIBLE);
        // A non-empty avatar path is turned into a full address by RequestPathConfig.getImageURL
        // and loaded circle-cropped.
        if (allList.getHeadImg() != null && allList.getHeadImg().length() != 0) {
            String url = RequestPathConfig.getImageURL(allList.getHeadImg());
            Glide.with(mContext).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.headerImageView);
        } else {
            // Clearing the view cancels any Glide request still running for the row this holder
            // showed before, so that avatar cannot arrive after the default image is set.
            Glide.with(mContext).clear(viewHolder.headerImageView);
            viewHolder.headerImageView.setImageResource(R.mipmap.sell_default_header);
        }
        // An empty text is written explicitly so a recycled holder does not keep the previous
        // row's name; the department below follows the same rule.
        if (allList.getName() != null && allList.getName().length() != 0) {
            viewHolder.nameTextView.setText(allList.getName());
        } else {
            viewHolder.nameTextView.setText("");
        }
        if (allList.getDepartment() != null && allList.getDepartment().length() != 0) {
            viewHolder.departmentTextView.setText(allList.getDepartment());
        } else {
            viewHolder.departmentTextView.setText("");
        }
        String time = allList.getTime();
        // The raw time string is formatted by DateUtils.getDataOther with the context; the row
        // header always shows this formatted form, while several branches below show the raw
        // string.
        String formatTime = DateUtils.getDataOther(time, mContext);
        viewHolder.dateTextView.setText(formatTime);
        // With praises the label becomes their count, for example 3 praises give "3"; without them
        // it reads "点赞".
        if (allList.getPraises() != null && allList.getPraises().size() != 0) {
            viewHolder.likeTextView.setText(allList.getPraises().size() + "");
        } else {
            viewHolder.likeTextView.setText("点赞");
        }
        // These are the default alphas. An unanswered call dims both lines to 0.2.
        viewHolder.content_nameTextView.setAlpha(1f);
        viewHolder.content_contentTextView.setAlpha(1f);
        //获取当前屏幕的密度
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // A non-null customer name decides the strip on its own: empty hides it without looking at
        // the phone, non-empty shows it. Only a null name falls back to the phone number.
        if (allList.getCustomerName() != null) {
            if (allList.getCustomerName().length() == 0) {
                viewHolder.customRL.setVisibility(View.GONE);
            } else {
                viewHolder.customRL.setVisibility(View.VISIBLE);
                viewHolder.customNameTextView.setText("客户 " + allList.getCustomerName());
                if (allList.getCustomerCompany() != null && allList.getCustomerCompany().length() != 0) {
                    // The label and company widths are measured with each view's own paint so that
                    // the sum matches what the views would draw.
                    float w1 = viewHolder.customNameTextView.getPaint().measureText("客户 " + allList.getCustomerName());
                    float w = viewHolder.companyTextView.getPaint().measureText(allList.getCustomerCompany());
                    int wScreen = PhoneUtil.getInstance(mContext).getScreenWidth();
                    float wRight = 82 * dm.density;
                    // If label plus company is wider than the screen minus 82dp, the company moves
                    // to the second-line view and the separator is hidden. Example: a 1080px
                    // screen at density 3 leaves 1080 - 246 = 834px, so a 300px label with a 600px
                    // company (900px) wraps, while a 500px company (800px) stays inline.
                    if ((w1 + w) > (PhoneUtil.getInstance(mContext).getScreenWidth() - 82 * dm.density)) {
                        viewHolder.lineImageView.setVisibility(View.GONE);
                        viewHolder.companyTextView.setVisibility(View.GONE);
                        viewHolder.companyTextView1.setVisibility(View.VISIBLE);
                        viewHolder.companyTextView1.setText(allList.getCustomerCompany());
                    } else {
                        viewHolder.companyTextView.setVisibility(View.VISIBLE);
                        viewHolder.companyTextView1.setVisibility(View.GONE);
                        viewHolder.lineImageView.setVisibility(View.VISIBLE);
                        viewHolder.companyTextView.setText(allList.getCustomerCompany());
                    }
                } else {
                    // Without a company the inline text is emptied and the second-line view and
                    // separator are hidden.
                    viewHolder.companyTextView.setText("");
                    viewHolder.companyTextView1.setVisibility(View.GONE);
                    viewHolder.lineImageView.setVisibility(View.GONE);
                }
            }
        } else {
            // Reached only when the name is null; the phone number takes the name's place in the
            // label and in the same width rule.
            if (allList.getCustomerPhone() != null && allList.getCustomerPhone().length() != 0) {
                viewHolder.customRL.setVisibility(View.VISIBLE);
                viewHolder.customNameTextView.setText("客户 " + allList.getCustomerPhone());
                if (allList.getCustomerCompany() != null && allList.getCustomerCompany().length() != 0) {
                    float w1 = viewHolder.customNameTextView.getPaint().measureText("客户 " + allList.getCustomerPhone());
                    float w = viewHolder.companyTextView.getPaint().measureText(allList.getCustomerCompany());
                    if ((w1 + w) > (PhoneUtil.getInstance(mContext).getScreenWidth() - 82 * dm.density)) {
                        viewHolder.lineImageView.setVisibility(View.GONE);
                        viewHolder.companyTextView.setVisibility(View.GONE);
                        viewHolder.companyTextView1.setVisibility(View.VISIBLE);
                        viewHolder.companyTextView1.setText(allList.getCustomerCompany());
                    } else {
                        viewHolder.companyTextView.setVisibility(View.VISIBLE);
                        viewHolder.companyTextView1.setVisibility(View.GONE);
                        viewHolder.lineImageView.setVisibility(View.VISIBLE);
                        viewHolder.companyTextView.setText(allList.getCustomerCompany());
                    }
                } else {
                    viewHolder.companyTextView.setText("");
                    viewHolder.companyTextView1.setVisibility(View.GONE);
                    viewHolder.lineImageView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.customRL.setVisibility(View.GONE);
            }
        }
        // "1" shows the button liked with a blue count and "2" shows it unliked with a grey count;
        // other values change neither the button nor the colour.
        if (allList.getPraiseType().equals("1")) {
            viewHolder.likeImageView.setLiked(true);
            viewHolder.likeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.sell_blue));
        } else if (allList.getPraiseType().equals("2")) {
            viewHolder.likeImageView.setLiked(false);
            viewHolder.likeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.sell_likegray));
        }
        if (allList.getComments() != null && allList.getComments().size() != 0) {
            List<String> commentList = new ArrayList<>();
            for (LLAllComments comment : allList.getComments()) {
                String toUserId = comment.getUserId();
                commentList.add(toUserId);
            }
        }
        // Usernames are joined with commas in list order, so praises by A, B and C become "A,B,C";
        // the comma is added before each name after the first.
        if (allList.getPraises() != null && allList.getPraises().size() > 0) {
            String likeString = "";
            for (int m = 0; m < allList.getPraises().size(); m++) {
                LLAllPraises likeBean = allList.getPraises().get(m);
                if (m > 0 && m <= allList.getPraises().size() - 1) {
                    likeString = likeString + ",";
                }
                String content = likeBean.getUsername();
                likeString = likeString + content;
            }
            // setLikeString prefixes the joined names with a small heart image.
            setLikeString(viewHolder.likeNumberTextView, likeString);
            viewHolder.likeNumberLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.likeNumberLayout.setVisibility(View.GONE);
        }
        // For each bound row, a new layout manager and comment adapter are attached to the nested
        // list. The divider decoration is added only once per holder.
        if (allList.getComments() != null && allList.getComments().size() > 0) {
            // The nested list scrolls vertically inside the row and shows every comment of this
            // item.
            viewHolder.commentListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // Checking the decoration count keeps rebinds of the same holder from stacking one
            // more divider on each bind.
            if (viewHolder.commentListView.getItemDecorationCount() == 0) {
                viewHolder.commentListView.addItemDecoration(new DividerItemDecoration(mContext,
                        LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(mContext, R.drawable.line_0dp_di)));
            }
            // The new comment adapter is given the nested RecyclerView as well as the context.
            viewHolder.listAdapter = new LLCommentAdapter(mContext, viewHolder.commentListView);
            viewHolder.commentListView.setAdapter(viewHolder.listAdapter);
            viewHolder.commentLayout.setVisibility(View.VISIBLE);
            // The holder keeps the item's own comment list, not a copy, and hands it to the nested
            // adapter through resetData.
            viewHolder.dataList = allList.getComments();
            // The header counts all comments, for example 3 comments give "全部3条评论".
            viewHolder.allConmmentNumberTextView.setText("全部" + allList.getComments().size() + "条评论");
            viewHolder.listAdapter.resetData(viewHolder.dataList);
            // Positions reported by the nested adapter index allList.getComments(), so they stay
            // valid only while that list matches what resetData received.
            viewHolder.listAdapter.setListener(new RecyclerViewListener() {
                @Override
                public void OnItemClickListener(View view, int postion) {
                    if (listener != null) {
                        listener.commentToUserClick(i, allList, allList.getComments().get(postion));
                    }
                }

                @Override
                public void OnItemLongClickListener(View view, int position) {
                    if (listener != null) {
                        listener.longPressClick(i, allList, allList.getComments().get(position));
                    }
                }

                @Override
                public void OnItemChildClickListener(View view, int postion) {
                }
            });
        } else {
            viewHolder.commentLayout.setVisibility(View.GONE);
        }
        // An item without a data type returns here. Everything below is skipped for that row,
        // including the type-specific rows and the customer enable state. Its click listeners are
        // cleared instead of set.
        if (allList.getDataType() == null) {
            viewHolder.headerImageView.setOnClickListener(null);
            viewHolder.userInfoRelativeLayout.setOnClickListener(null);
            viewHolder.customRL.setOnClickListener(null);
            viewHolder.appendixRL.setOnClickListener(null);
            viewHolder.commentNumberLayout.setOnClickListener(null);
            viewHolder.likeImageView.setOnLikeListener(null);
            viewHolder.content_voiceLayout.setOnClickListener(null);
            return;
        }
        // For calls the rows hold, from the top, the contact result, the sales progress and the
        // customer remark, each shown only when its text is non-empty.
        if (allList.getDataType().equals("call")) {
            // Only direction 1 gets the outgoing tag; every other value, including 0, is shown as
            // incoming.
            if (allList.getDirection() == 1) {
                viewHolder.tagTextView.setText("电话 I 呼出");
                viewHolder.content_voiceLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tagTextView.setText("电话 I 呼入");
                viewHolder.content_voiceLayout.setVisibility(View.VISIBLE);
            }
            viewHolder.content_playImageView.setVisibility(View.VISIBLE);
            viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
            viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
            if (allList.getRemark() != null && allList.getRemark().length() != 0) {
                viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                viewHolder.thirdTextView.setText("客户备注：" + allList.getRemark());
            } else {
                viewHolder.thirdLayout.setVisibility(View.GONE);
            }
            if (allList.getProgress() != null && allList.getProgress().length() != 0) {
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                viewHolder.secondTextView.setText("销售进度：" + allList.getProgress());
            } else {
                viewHolder.secondLayout.setVisibility(View.GONE);
            }
            if (allList.getTipName() != null && allList.getTipName().length() != 0) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                // Concatenating the builder with a string uses its toString, so the first row
                // receives plain text.
                SpannableStringBuilder builder = new SpannableStringBuilder(allList.getTipName());
                viewHolder.firstTextView.setText("联系结果：" + builder);
            } else {
                viewHolder.firstLayout.setVisibility(View.GONE);
            }
            String callTitle;
            // With a customer name the title becomes that name followed by "的电话录音"; otherwise just
            // "电话录音".
            if (allList.getCustomerName() != null && allList.getCustomerName().length() != 0) {
                callTitle = allList.getCustomerName() + "的电话录音";
            } else {
                callTitle = "电话录音";
            }
            viewHolder.content_nameTextView.setText(callTitle);
            // The duration is formatted by LLAllToos.getRunTime; the zero-duration case below
            // replaces this text.
            viewHolder.content_contentTextView.setText("时长 " + LLAllToos.getRunTime(allList.getDuration()));
            viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_voice);
            // A duration of 0 is shown as an unanswered call: it overrides the tag, title and
            // subtitle set above, dims both lines, swaps the icon and hides the play icon and
            // voice area, so the voice tap handler cannot be reached.
            if (allList.getDuration() == 0) {
                viewHolder.tagTextView.setText("电话 I 未接通");
                viewHolder.content_nameTextView.setText("未接通");
                viewHolder.content_nameTextView.setAlpha(0.2f);
                viewHolder.content_contentTextView.setAlpha(0.2f);
                // Only the first 16 characters of the raw time are shown; substring needs the
                // string to have at least 16 characters, or it throws
                // StringIndexOutOfBoundsException.
                String timeString = allList.getTime().substring(0, 16);
                viewHolder.content_contentTextView.setText("时间 " + timeString);
                viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_not_voice);
                viewHolder.content_playImageView.setVisibility(View.GONE);
                viewHolder.content_voiceLayout.setVisibility(View.GONE);
            }
        } else if (allList.getDataType().equals("wechat")) {
            // For this data type the rows are filled in a different order than for calls: middle1
            // holds the contact result, first the progress, second the remark and third the
            // sensitive words.
            viewHolder.appendixRL.setVisibility(View.VISIBLE);
            if (allList.getTipName() != null && allList.getTipName().length() != 0) {
                viewHolder.middle1Layout.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder(allList.getTipName());
                viewHolder.middle1TextView.setText("联系结果：" + builder);
            } else {
                viewHolder.middle1Layout.setVisibility(View.GONE);
            }
            if (allList.getProgress() != null && allList.getProgress().length() != 0) {
                viewHolder.firstLayout.setVisibility(View.VISIBLE);
                viewHolder.firstTextView.setText("销售进度：" + allList.getProgress());
            } else {
                viewHolder.firstLayout.setVisibility(View.GONE);
            }
            if (allList.getRemark() != null && allList.getRemark().length() != 0) {
                viewHolder.secondLayout.setVisibility(View.VISIBLE);
                viewHolder.secondTextView.setText("客户备注：" + allList.getRemark());
            } else {
                viewHolder.secondLayout.setVisibility(View.GONE);
            }
            if (allList.getSensitiveWord() != null && allList.getSensitiveWord().length() != 0) {
                viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder(allList.getSensitiveWord());
                viewHolder.thirdTextView.setText("敏感词：" + builder);
            } else {
                viewHolder.thirdLayout.setVisibility(View.GONE);
            }
            // Entries of this type have no playback, so the play icon and the voice area are
            // hidden whatever the record type is.
            viewHolder.content_playImageView.setVisibility(View.GONE);
            viewHolder.content_voiceLayout.setVisibility(View.GONE);
            viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
            // An empty record type is shown as a chat summary whose title counts the messages from
            // getNumCount.
            if (allList.getRecodeType().equals("")) {
                viewHolder.tagTextView.setText("微信 I 聊天");
                viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_wechat);
                String title = "本次微信产生" + allList.getNumCount() + "条聊天记录";
                viewHolder.content_nameTextView.setText(title);
                if (allList.getKeyword() != null && allList.getKeyword().length() != 0) {
                    List<String> keywordList = new ArrayList<>();
                    // Keywords are split on commas and each gets a leading "#", joined with no
                    // separator: "a,b" gives "#a#b", "a,,b" gives "#a##b", and a trailing comma
                    // adds nothing because split drops trailing empty pieces.
                    String[] array = allList.getKeyword().split(",");
                    for (int k = 0; k < array.length; k++) {
                        keywordList.add(array[k]);
                    }
                    String keywordString = "";
                    for (String keyword : keywordList) {
                        keyword = "#" + keyword;
                        keywordString = keywordString + keyword;
                    }
                    viewHolder.content_contentTextView.setText(keywordString);
                    viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
                    // The title stays top-aligned when a keyword line sits below it and is centred
                    // when that line is hidden; the branches below follow the same pairing.
                    setTextViewCenter(viewHolder.content_nameTextView, false);
                } else {
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                }
            } else if (allList.getRecodeType().equals("436207665")) {
                viewHolder.tagTextView.setText("微信 I 红包");
                viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_redwallet);
                viewHolder.content_nameTextView.setText(allList.getTitle());
                if (allList.getText() != null && allList.getText().length() != 0) {
                    viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_contentTextView.setText(allList.getText());
                    setTextViewCenter(viewHolder.content_nameTextView, false);
                } else {
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                }
            } else if (allList.getRecodeType().equals("419430449")) {
                viewHolder.tagTextView.setText("微信 I 转帐");
                viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_zhuan);
                viewHolder.content_nameTextView.setText(allList.getTitle());
                if (allList.getText() != null && allList.getText().length() != 0) {
                    viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_contentTextView.setText(allList.getText());
                    setTextViewCenter(viewHolder.content_nameTextView, false);
                } else {
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                    // Only this branch also sets vertical-centre gravity inside the title view
                    // itself, on top of the centred layout rule.
                    viewHolder.content_nameTextView.setGravity(Gravity.CENTER_VERTICAL);
                }
            } else if (allList.getRecodeType().equals("50")) {
                // This record type is split by two content values, one for a video call and one
                // for a voice call; both hide the second line and centre the title.
                if (allList.getContent().equals("voip_content_video")) {
                    viewHolder.tagTextView.setText("微信 I 视频通话");
                    viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_wechat);
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_nameTextView.setText("视频通话");
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                } else if (allList.getContent().equals("voip_content_voice")) {
                    viewHolder.tagTextView.setText("微信 I 语音通话");
                    viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_wechat);
                    viewHolder.content_nameTextView.setText("语音通话");
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                }
            } else if (!allList.getRecodeType().equals("50")) {
                if (allList.getRecodeType().equals("42")) {
                    viewHolder.tagTextView.setText("微信 I 名片");
                    viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_card);
                    viewHolder.content_nameTextView.setText(allList.getTitle());
                    if (allList.getText() != null && allList.getText().length() != 0) {
                        viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
                        viewHolder.content_contentTextView.setText(allList.getText());
                        setTextViewCenter(viewHolder.content_nameTextView, false);
                    } else {
                        viewHolder.content_contentTextView.setVisibility(View.GONE);
                        setTextViewCenter(viewHolder.content_nameTextView, true);
                    }
                } else if (allList.getRecodeType().equals("48")) {
                    viewHolder.tagTextView.setText("微信 I 位置");
                    viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_location);
                    viewHolder.content_nameTextView.setText(allList.getTitle());
                    if (allList.getText() != null && allList.getText().length() != 0) {
                        viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
                        viewHolder.content_contentTextView.setText(allList.getText());
                        setTextViewCenter(viewHolder.content_nameTextView, false);
                    } else {
                        viewHolder.content_contentTextView.setVisibility(View.GONE);
                        setTextViewCenter(viewHolder.content_nameTextView, true);
                    }
                } else if (allList.getRecodeType().equals("-1879048186")) {
                    if (allList.getIsSend().equals("0")) {
                    } else if (allList.getIsSend().equals("1")) {
                    }
                    // Both send states get the same tag, icon and centred title.
                    viewHolder.tagTextView.setText("微信 I 共享位置");
                    viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_location);
                    viewHolder.content_nameTextView.setText("共享位置");
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                }
            }
        } else if (allList.getDataType().equals("voice")) {
            // Voice recordings hide the result area and the top line; both are shown again at the
            // top of the next bind of this holder.
            viewHolder.resultLayout.setVisibility(View.GONE);
            viewHolder.topLineImageView.setVisibility(View.GONE);
            viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_voice);
            viewHolder.content_voiceLayout.setVisibility(View.VISIBLE);
            viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
            viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
            viewHolder.content_playImageView.setVisibility(View.VISIBLE);
            // The title shows the recording topic, or "暂无主题" when there is none.
            if (allList.getTopic() != null && allList.getTopic().length() != 0) {
                String topicName = "录音主题:" + allList.getTopic();
                viewHolder.content_nameTextView.setText(topicName);
            } else {
                String topicName = "暂无主题";
                viewHolder.content_nameTextView.setText(topicName);
            }
            // The subtitle is the formatted duration, with " I 位置 " and the place appended when a
            // location is known.
            String duration = "时长 " + LLAllToos.getRunTime(allList.getDuration());
            if (allList.getLocation() != null && allList.getLocation().length() != 0) {
                duration = duration + " I 位置 " + allList.getLocation();
            } else {
                duration = duration + "";
            }
            viewHolder.content_contentTextView.setText(duration);
            viewHolder.tagTextView.setText("现场录音 I 添加");
        } else if (allList.getDataType().equals("location")) {
            // Location entries use only the third row, for the check-in or stay time, so the first
            // and second rows are hidden.
            viewHolder.appendixRL.setVisibility(View.VISIBLE);
            viewHolder.firstLayout.setVisibility(View.GONE);
            viewHolder.secondLayout.setVisibility(View.GONE);
            viewHolder.content_contentTextView.setVisibility(View.VISIBLE);
            // Types 1 and 2 show the company address as the title with the location below; without
            // an address the location alone is shown, centred. Type 3 uses the building name and
            // getOutLocation the same way. Any other type sets no tag or texts.
            if (allList.getLocationType() == 1) {
                viewHolder.tagTextView.setText("位置 I 外出打卡");
                if (allList.getCompanyAddress() != null && allList.getCompanyAddress().length() != 0) {
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_nameTextView.setText(allList.getCompanyAddress());
                    viewHolder.content_contentTextView.setText(allList.getLocation());
                    setTextViewCenter(viewHolder.content_nameTextView, false);
                } else {
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_nameTextView.setText(allList.getLocation());
                }
                if (allList.getTime() != null && allList.getTime().length() != 0) {
                    viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                    // The raw time string is shown here, not the formatted one used in the row
                    // header.
                    viewHolder.thirdTextView.setText("打卡时间：" + allList.getTime());
                } else {
                    viewHolder.thirdLayout.setVisibility(View.GONE);
                }
            } else if (allList.getLocationType() == 2) {
                viewHolder.tagTextView.setText("位置 I 公司打卡");
                if (allList.getCompanyAddress() != null && allList.getCompanyAddress().length() != 0) {
                    viewHolder.content_nameTextView.setText(allList.getCompanyAddress());
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_contentTextView.setText(allList.getLocation());
                    setTextViewCenter(viewHolder.content_nameTextView, false);
                } else {
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_nameTextView.setText(allList.getLocation());
                }
                if (allList.getTime() != null && allList.getTime().length() != 0) {
                    viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                    viewHolder.thirdTextView.setText("打卡时间：" + allList.getTime());
                } else {
                    viewHolder.thirdLayout.setVisibility(View.GONE);
                }
            } else if (allList.getLocationType() == 3) {
                viewHolder.tagTextView.setText("位置 I 停留");
                if (allList.getBuildName() != null && allList.getBuildName().length() != 0) {
                    viewHolder.content_nameTextView.setText(allList.getBuildName());
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    viewHolder.content_contentTextView.setText(allList.getOutLocation());
                    setTextViewCenter(viewHolder.content_nameTextView, false);
                } else {
                    viewHolder.content_contentTextView.setVisibility(View.GONE);
                    viewHolder.content_nameTextView.setVisibility(View.VISIBLE);
                    setTextViewCenter(viewHolder.content_nameTextView, true);
                    viewHolder.content_nameTextView.setText(allList.getOutLocation());
                }
                if (allList.getTime() != null && allList.getTime().length() != 0) {
                    viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                    viewHolder.thirdTextView.setText("停留时间：" + allList.getTime());
                } else {
                    viewHolder.thirdLayout.setVisibility(View.GONE);
                }
            }
            // The icon and the hidden playback views apply whatever the location type is.
            viewHolder.content_headerImageView.setImageResource(R.mipmap.sell_location_new_defalut);
            viewHolder.content_playImageView.setVisibility(View.GONE);
            viewHolder.content_voiceLayout.setVisibility(View.GONE);
        } else if (allList.getDataType().equals("modify")) {
            // All optional rows except the third are hidden first, so only the JSON branch below
            // can show them again.
            viewHolder.firstLayout.setVisibility(View.GONE);
            viewHolder.secondLayout.setVisibility(View.GONE);
            viewHolder.appendixRL.setVisibility(View.GONE);
            viewHolder.middle1Layout.setVisibility(View.GONE);
            viewHolder.middle2Layout.setVisibility(View.GONE);
            viewHolder.middle3Layout.setVisibility(View.GONE);
            viewHolder.middle4Layout.setVisibility(View.GONE);
            // Contact types 1 to 4 choose the tag text; other values leave the tag unchanged.
            if (allList.getContactType() == 1) {
                viewHolder.tagTextView.setText("客户变更 I 录入");
            } else if (allList.getContactType() == 2) {
                viewHolder.tagTextView.setText("客户变更 I 修改");
            } else if (allList.getContactType() == 3) {
                viewHolder.tagTextView.setText("客户变更 I 删除");
            } else if (allList.getContactType() == 4) {
                viewHolder.tagTextView.setText("客户变更 I 变更");
            }
            // Only contact type 2 is parsed as a JSON array of lines; the other types show the
            // whole modify text in the third row.
            if (allList.getModify() != null && allList.getModify().length() != 0) {
                if (allList.getContactType() == 2) {
                    List<String> modifyList = new ArrayList<>();
                    try {
                        // The JSONArray constructor throws JSONException when the text is not a
                        // JSON array, which leads to the fallback below.
                        JSONArray array = new JSONArray(allList.getModify());
                        for (int j = 0; j < array.length(); j++) {
                            modifyList.add(array.getString(j));
                        }
                        // The last entry always goes to the third row, and earlier entries fill
                        // upward through second, first, then middle4 to middle1. With 3 entries
                        // they land in first, second, third. With 7 they land in middle1 to
                        // middle4, then first, second, third. An empty array or more than 7
                        // entries sets no text, and the third row keeps its previous visibility
                        // and text.
                        if (modifyList.size() == 1) {
                            viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                            viewHolder.thirdTextView.setText(modifyList.get(0));
                        } else if (modifyList.size() == 2) {
                            viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                            viewHolder.secondLayout.setVisibility(View.VISIBLE);
                            viewHolder.secondTextView.setText(modifyList.get(0));
                            viewHolder.thirdTextView.setText(modifyList.get(1));
                        } else if (modifyList.size() == 3) {
                            viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                            viewHolder.firstLayout.setVisibility(View.VISIBLE);
                            viewHolder.secondLayout.setVisibility(View.VISIBLE);
                            viewHolder.firstTextView.setText(modifyList.get(0));
                            viewHolder.secondTextView.setText(modifyList.get(1));
                            viewHolder.thirdTextView.setText(modifyList.get(2));
                        } else if (modifyList.size() == 4) {
                            viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                            viewHolder.firstLayout.setVisibility(View.VISIBLE);
                            viewHolder.secondLayout.setVisibility(View.VISIBLE);
                            viewHolder.middle1Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle1TextView.setText(modifyList.get(0));
                            viewHolder.firstTextView.setText(modifyList.get(1));
                            viewHolder.secondTextView.setText(modifyList.get(2));
                            viewHolder.thirdTextView.setText(modifyList.get(3));
                        } else if (modifyList.size() == 5) {
                            viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                            viewHolder.firstLayout.setVisibility(View.VISIBLE);
                            viewHolder.secondLayout.setVisibility(View.VISIBLE);
                            viewHolder.middle1Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle2Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle1TextView.setText(modifyList.get(0));
                            viewHolder.middle2TextView.setText(modifyList.get(1));
                            viewHolder.firstTextView.setText(modifyList.get(2));
                            viewHolder.secondTextView.setText(modifyList.get(3));
                            viewHolder.thirdTextView.setText(modifyList.get(4));
                        } else if (modifyList.size() == 6) {
                            viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                            viewHolder.firstLayout.setVisibility(View.VISIBLE);
                            viewHolder.secondLayout.setVisibility(View.VISIBLE);
                            viewHolder.middle1Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle2Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle3Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle1TextView.setText(modifyList.get(0));
                            viewHolder.middle2TextView.setText(modifyList.get(1));
                            viewHolder.middle3TextView.setText(modifyList.get(2));
                            viewHolder.firstTextView.setText(modifyList.get(3));
                            viewHolder.secondTextView.setText(modifyList.get(4));
                            viewHolder.thirdTextView.setText(modifyList.get(5));
                        } else if (modifyList.size() == 7) {
                            viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                            viewHolder.firstLayout.setVisibility(View.VISIBLE);
                            viewHolder.secondLayout.setVisibility(View.VISIBLE);
                            viewHolder.middle1Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle2Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle3Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle4Layout.setVisibility(View.VISIBLE);
                            viewHolder.middle1TextView.setText(modifyList.get(0));
                            viewHolder.middle2TextView.setText(modifyList.get(1));
                            viewHolder.middle3TextView.setText(modifyList.get(2));
                            viewHolder.middle4TextView.setText(modifyList.get(3));
                            viewHolder.firstTextView.setText(modifyList.get(4));
                            viewHolder.secondTextView.setText(modifyList.get(5));
                            viewHolder.thirdTextView.setText(modifyList.get(6));
                        }
                    } catch (JSONException e) {
                        // On a parse failure the raw text is shown in the third row, so the change
                        // is still visible.
                        e.printStackTrace();
                        viewHolder.thirdLayout.setVisibility(View.VISIBLE);
                        viewHolder.thirdTextView.setText(allList.getModify());
                    }
                } else {
                    viewHolder.thirdTextView.setText(allList.getModify());
                }
            } else {
                // Without modify text the third row is hidden.
                viewHolder.thirdLayout.setVisibility(View.GONE);
            }
        }
        // Only rows whose appendix area ended up hidden get a zero bottom margin on the third row.
        // Other rows get back the margin recorded when the holder was created.
        if (viewHolder.appendixRL.getVisibility() == View.GONE) {
            // The cast relies on thirdLayout sitting inside a LinearLayout, the same assumption
            // the holder constructor makes when it reads the margin.
            LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) viewHolder.thirdLayout.getLayoutParams();
            parmas.bottomMargin = 0;
            viewHolder.thirdLayout.setLayoutParams(parmas);
        } else {
            LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) viewHolder.thirdLayout.getLayoutParams();
            // thirdBottomMargin was read once at construction, so the margin comes back to the
            // layout's own value even after earlier binds set it to 0.
            parmas.bottomMargin = viewHolder.thirdBottomMargin;
            viewHolder.thirdLayout.setLayoutParams(parmas);
        }
        // A row with a customer ID gets a fully opaque, enabled strip; without one the strip is
        // dimmed to 0.3 and disabled, so the click listener set below does not fire.
        if (allList.getCustomerId() != null && allList.getCustomerId().length() != 0) {
            viewHolder.customRL.setAlpha(1f);
            viewHolder.customRL.setEnabled(true);
        } else {
            viewHolder.customRL.setAlpha(0.3f);
            viewHolder.customRL.setEnabled(false);
        }
        // The avatar and the user-info area both report userInfoClick with the same item.
        viewHolder.headerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.userInfoClick(allList);
                }
            }
        });
        viewHolder.userInfoRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.userInfoClick(allList);
                }
            }
        });
        // Taps reach companyOnItemClick only while the strip is enabled by the customer-ID check
        // above.
        viewHolder.customRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.companyOnItemClick(allList);
                }
            }
        });
        // A tap on the appendix area reports playVocieClick with true and the item.
        viewHolder.appendixRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.playVocieClick(true, allList);
                }
            }
        });
        viewHolder.commentNumberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The listener is told first; then the comment icon and text turn blue and
                    // switch back to grey after 500 ms as brief tap feedback.
                    listener.commentClick(i, allList);
                    viewHolder.commentImageView.setBackgroundResource(R.mipmap.sell_comment_select);
                    viewHolder.commentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.sell_blue));
                    // The handler is created on the thread running onClick, the main thread, so
                    // the colour reset also runs on the main thread.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            viewHolder.commentImageView.setBackgroundResource(R.mipmap.sell_comment_defalut);
                            viewHolder.commentTextView.setTextColor(ContextCompat.getColor(mContext, R.color.sell_likegray));
                        }
                    }, 500);
                }
            }
        });
        // LikeButton toggles its own look before calling back, and both directions call the same
        // likeClick, so the listener has to work out from the item whether this is a like or an
        // unlike.
        viewHolder.likeImageView.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (listener != null) {
                    listener.likeClick(i, allList);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (listener != null) {
                    listener.likeClick(i, allList);
                }
            }
        });
        // The voice area is visible only for calls with a non-zero duration and for voice
        // recordings, so only those rows can reach voiceTo.
        viewHolder.content_voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.voiceTo(allList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so binding is never attempted on a null list.
        return allLists == null ? 0 : allLists.size();
    }

    /**
     * An inner class, so each holder can reach the adapter; it looks up all of the row's views
     * once so binds avoid repeated findViewById calls.
     */
    class LLSellItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView, departmentTextView, tagTextView, customNameTextView, companyTextView,
                firstTextView, secondTextView, thirdTextView, companyTextView1;
        private TextView content_nameTextView, content_contentTextView, dateTextView, commentTextView,
                likeTextView, likeNumberTextView, allConmmentNumberTextView;
        private TextView middle1TextView, middle2TextView, middle3TextView, middle4TextView;
        private ImageView headerImageView, tagImageView, rightImageView, lineImageView,
                content_headerImageView, content_voiceImageView, commentImageView, content_playImageView, topLineImageView;
        private RelativeLayout userInfoRelativeLayout, customRL, appendixRL;
        /**
         * Replaced on every bind that has comments, so it always belongs to the row most recently
         * bound to this holder.
         */
        private LLCommentAdapter listAdapter;
        /**
         * Starts empty and is then pointed at the bound item's own comment list, not a copy.
         */
        private List<LLAllComments> dataList = new ArrayList<>();
        private LinearLayout resultLayout, firstLayout, secondLayout, commentNumberLayout,
                thirdLayout, commentLayout, likeNumberLayout, likeLayout, content_voiceLayout, middle1Layout, middle2Layout, middle3Layout, middle4Layout;
        private RecyclerView commentListView;
        private LikeButton likeImageView;
        /**
         * The bottom margin of the third row as inflated from XML, kept so binds can restore it
         * after setting it to 0.
         */
        private int thirdBottomMargin;

        public LLSellItemViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            departmentTextView = (TextView) itemView.findViewById(R.id.departmentTextView);
            tagTextView = (TextView) itemView.findViewById(R.id.tagTextView);
            customNameTextView = (TextView) itemView.findViewById(R.id.customNameTextView);
            companyTextView = (TextView) itemView.findViewById(R.id.companyTextView);
            companyTextView1 = (TextView) itemView.findViewById(R.id.companyTextView1);
            topLineImageView = (ImageView) itemView.findViewById(R.id.topLineImageView);
            firstTextView = (TextView) itemView.findViewById(R.id.firstTextView);
            secondTextView = (TextView) itemView.findViewById(R.id.secondTextView);
            thirdTextView = (TextView) itemView.findViewById(R.id.thirdTextView);
            content_nameTextView = (TextView) itemView.findViewById(R.id.content_nameTextView);
            content_contentTextView = (TextView) itemView.findViewById(R.id.content_contentTextView);
            dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
            commentTextView = (TextView) itemView.findViewById(R.id.commentTextView);
            likeTextView = (TextView) itemView.findViewById(R.id.likeTextView);
            likeNumberTextView = (TextView) itemView.findViewById(R.id.likeNumberTextView);
            allConmmentNumberTextView = (TextView) itemView.findViewById(R.id.allConmmentNumberTextView);
            middle1TextView = (TextView) itemView.findViewById(R.id.middle1TextView);
            middle2TextView = (TextView) itemView.findViewById(R.id.middle2TextView);
            middle3TextView = (TextView) itemView.findViewById(R.id.middle3TextView);
            middle4TextView = (TextView) itemView.findViewById(R.id.middle4TextView);
            headerImageView = (ImageView) itemView.findViewById(R.id.headerImageView);
            lineImageView = (ImageView) itemView.findViewById(R.id.lineImageView);
            tagImageView = (ImageView) itemView.findViewById(R.id.tagImageView);
            rightImageView = (ImageView) itemView.findViewById(R.id.rightImageView);
            content_headerImageView = (ImageView) itemView.findViewById(R.id.content_headerImageView);
            content_voiceImageView = (ImageView) itemView.findViewById(R.id.content_voiceImageView);
            content_playImageView = (ImageView) itemView.findViewById(R.id.content_playImageView);
            commentImageView = (ImageView) itemView.findViewById(R.id.commentImageView);
            likeImageView = (LikeButton) itemView.findViewById(R.id.likeImageView);
            userInfoRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.userInfoRelativeLayout);
            customRL = (RelativeLayout) itemView.findViewById(R.id.customRL);
            appendixRL = (RelativeLayout) itemView.findViewById(R.id.appendixRL);
            resultLayout = (LinearLayout) itemView.findViewById(R.id.resultLayout);
            firstLayout = (LinearLayout) itemView.findViewById(R.id.firstLayout);
            secondLayout = (LinearLayout) itemView.findViewById(R.id.secondLayout);
            thirdLayout = (LinearLayout) itemView.findViewById(R.id.thirdLayout);
            // Must be read here, before any bind changes the params; reading it later could
            // capture 0 from an earlier row.
            thirdBottomMargin = ((LinearLayout.LayoutParams) thirdLayout.getLayoutParams()).bottomMargin;
            commentLayout = (LinearLayout) itemView.findViewById(R.id.commentLayout);
            commentNumberLayout = (LinearLayout) itemView.findViewById(R.id.commentNumberLayout);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.likeLayout);
            likeNumberLayout = (LinearLayout) itemView.findViewById(R.id.likeNumberLayout);
            middle1Layout = (LinearLayout) itemView.findViewById(R.id.middle1Layout);
            middle2Layout = (LinearLayout) itemView.findViewById(R.id.middle2Layout);
            middle3Layout = (LinearLayout) itemView.findViewById(R.id.middle3Layout);
            middle4Layout = (LinearLayout) itemView.findViewById(R.id.middle4Layout);
            content_voiceLayout = (LinearLayout) itemView.findViewById(R.id.content_voiceLayout);
            commentListView = (RecyclerView) itemView.findViewById(R.id.commentListView);
        }
    }

    /**
     * 设置textView 高度居中 或者 居上
     */
    private void setTextViewCenter(TextView view, boolean isCenter) {
        // The cast requires the view's parent to be a RelativeLayout;
        // RelativeLayout.LayoutParams.removeRule needs API level 17 or higher.
        RelativeLayout.LayoutParams parmas = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (isCenter) {
            // Centring adds CENTER_VERTICAL and top alignment removes it, so calling either one
            // twice in a row changes nothing.
            parmas.addRule(RelativeLayout.CENTER_VERTICAL);//设置居中
        } else {
            parmas.removeRule(RelativeLayout.CENTER_VERTICAL);
        }
        // Setting the params again requests a new layout, so the rule change takes effect on the
        // next layout pass.
        view.setLayoutParams(parmas);
    }

    private void setLikeString(TextView view, String likeString) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The heart span comes first, so the names always follow the icon.
        builder.append(setImageSpan());
        builder.append(likeString);
        view.setText(builder);
        // LinkMovementMethod lets any ClickableSpan inside the text react to taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置心形
     */
    private SpannableString setImageSpan() {
        // Two spaces: the image span covers only the first one, and the second stays as a gap
        // between the heart and the names.
        SpannableString spannableString = new SpannableString("  ");
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.sell_like_defalut_new);
        int height = -6;
        // Both bounds are moved by -6, so the drawable keeps its minimum size but is shifted up 6
        // pixels; a 40px-high heart gets top -6 and bottom 34 before CenterAlignImageSpan draws
        // it.
        drawable.setBounds(0, height, drawable.getMinimumWidth(), drawable.getMinimumHeight() + height);
        // The span covers only the first character; flags 0 is enough because this text is not
        // edited afterwards.
        spannableString.setSpan(new CenterAlignImageSpan(drawable), 0, 1, 0);
        return spannableString;
    }

    /**
     * 可点击的文字，点击时以 Toast 显示内容
     */
    public SpannableString setClickableSpan(final String item) {
        // The span covers the whole item text, and a tap shows that same text through MSToast.
        SpannableString spanString = new SpannableString(item);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MSToast.show(mContext, item);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The superclass applies the default link colour and underline first, and the next
                // two lines override both.
                super.updateDrawState(ds);
                ds.setColor(0xFF597194);
                ds.setUnderlineText(false);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end outside the clickable span.
        spanString.setSpan(clickableSpan, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
