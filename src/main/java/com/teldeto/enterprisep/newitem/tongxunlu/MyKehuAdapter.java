/*
 * Feeds a RecyclerView with a customer list: a fixed action header at position 0, one row per
 * customer, and a footer with a total count, plus sticky letter headers through
 * StickyRecyclerHeadersAdapter. setModels appends a placeholder entry so that models.size() equals
 * the footer's adapter position, and every customer-related method subtracts one from the adapter
 * position to reach the model index. Header taps are forwarded to an ItemCellListener as short
 * string tags, row taps go to a CustomerDataListener with the model index, and the phone icon
 * dials directly. Sticky header ids come from the first character of each model's sort string, so
 * rows sharing that character share a header.
 */
package com.teldeto.enterprisep.newitem.tongxunlu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.tongxunlu.listener.ItemCellListener;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

import java.util.List;
import java.util.Map;

/**
 * 我的客户
 */

public class MyKehuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Used for every layout inflation here, for reading the package name when checking the app
     * version code, and as the context for dialing.
     */
    final Context mContext;

    /**
     * Holds the real customers followed by the one placeholder added in setModels; stays null
     * until setModels is first called.
     */
    private List<CustomerModel> models;

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final static int ITEM_TYPE_FOOTER = 2;
    private final static int ITEM_TYEP_CENTER = 1;
    private final static int ITEM_TYPE_TOP = 0;
    /**
     * Maps a customer's progress key to its display label; it is read once, when the adapter is
     * constructed, so later changes are not picked up by this instance.
     */
    Map<Integer,String> progresMap = AppFunctionUtils.getXiaoshouProgress();

    public MyKehuAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list passed in is modified in place and kept by reference rather than copied. For three
     * customers it grows to four entries, getItemCount returns five, and the positions are 0
     * header, 1 to 3 customers, 4 footer.
     */
    public void setModels(List<CustomerModel> models) {
        // placeholder entry that occupies the footer position
        CustomerModel limit = new CustomerModel();
        // The placeholder is never bound as a customer row, because its adapter position (size
        // minus one, plus one) is exactly the footer position.
        models.add(limit);
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One slot is added for the top header; the footer slot is already counted by the
        // placeholder. With no models yet only the header is shown.
        return models == null ? 1 : models.size() + 1;
    }

    /**
     * 判断当前item
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so this method does not read models while it is still null,
        // which is when the count is 1.
        if (position == 0) return ITEM_TYPE_TOP;
        // models.size() includes the placeholder, so this matches the last position; for three
        // customers it is 4.
        if (position == models.size()) return ITEM_TYPE_FOOTER;
        return ITEM_TYEP_CENTER;
    }

    /**
     * Receives taps on customer rows; it is read when the tap happens, so it may be set after
     * binding.
     */
    CustomerDataListener listener;

    public void setListener(CustomerDataListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are inflated without a parent, so root layout params come from the RecyclerView
        // rather than from the parent.
        if (viewType == ITEM_TYPE_TOP) {
            TopViewHolder topViewHolder = new TopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mykehu_cell, null));
            return topViewHolder;
        } else if (viewType == ITEM_TYPE_FOOTER) {
            FootViewHolder footViewHolder = new FootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.call_log_footer, null));
            return footViewHolder;
        } else {
            CustomerViewHolder viewHolder = new CustomerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tongxunlu_xiaoshou_cell, null));
            return viewHolder;
        }
    }

    /**
     * Receives the header's shortcut taps as string tags such as "search" or "guanli".
     */
    ItemCellListener cellListener;

    public void setCellListener(ItemCellListener listener) {
        this.cellListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_TOP) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            // In the older UI two entries are hidden and the follow entry is shown; in the new UI
            // their visibility is left as the layout defines it.
            if(!RequestConfig.isNewUI){
                topViewHolder.rlGonghai.setVisibility(View.GONE);
                topViewHolder.rlGenjin.setVisibility(View.GONE);
                topViewHolder.mRlGuanzhu.setVisibility(View.VISIBLE);
            }
            // Each header shortcut only forwards a fixed tag; what the tag opens is decided by the
            // ItemCellListener.
            topViewHolder.mLlSearch.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    // The listener is checked at click time, so taps before setCellListener is
                    // called are silently ignored.
                    if (cellListener != null)
                        cellListener.clickType("search");
                }
            });

            topViewHolder.mLlQiri.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null)
                        cellListener.clickType("qiri");
                }
            });


            topViewHolder.mLlXiaoshou.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null)
                        cellListener.clickType("xiaoshou");
                }
            });

            topViewHolder.mLlYuyue.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null)
                        cellListener.clickType("yuyue");
                }
            });

            topViewHolder.mRlXiezuo.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null)
                        cellListener.clickType("xiezuo");
                }
            });

            topViewHolder.mRlGuanzhu.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null)
                        cellListener.clickType("guanzhu");
                }
            });

            topViewHolder.rlGonghai.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null)
                        cellListener.clickType("gonghai");
                }
            });

            topViewHolder.mRlSaoyisao.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null)
                        cellListener.clickType("saoyisao");
                }
            });

            // This runs before the isNshBank check further down, which may hide the same entry
            // again.
            if(PhoneUtil.isCustomerConfig()){
                topViewHolder.mRlBaobei.setVisibility(View.VISIBLE);
            }else{
                topViewHolder.mRlBaobei.setVisibility(View.GONE);
            }

            topViewHolder.mRlBaobei.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null)
                        cellListener.clickType("baobei");
                }
            });
            // The management entry is only ever made visible here and otherwise keeps whatever
            // visibility it already has. For example, a user type at version 700 becomes visible
            // when isApp is false, but stays as before when isApp is true, since that case needs
            // at least 796.
            int teldetoVersionCode = PhoneUtil.getAppVersionCode(mContext.getPackageName());
            if (PhoneUtil.isUserType() && teldetoVersionCode >= 630) {
                if (PhoneUtil.isApp()) {
                    if (teldetoVersionCode >= 796) {
                        topViewHolder.mRlGuanli.setVisibility(View.VISIBLE);
                    }
                } else {
                    topViewHolder.mRlGuanli.setVisibility(View.VISIBLE);
                }
            }
            topViewHolder.mRlGuanli.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null)
                        cellListener.clickType("guanli");
                }
            });

            // Placed after the earlier visibility settings so that it overrides them, including a
            // VISIBLE just set for the report entry.
            if(RequestConfig.isNshBank){
                topViewHolder.mRlSaoyisao.setVisibility(View.GONE);
                topViewHolder.mRlBaobei.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == ITEM_TYPE_FOOTER) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // The count shown comes from UtilsCustomer rather than from models.size(), so it can
            // differ from the number of rows bound.
            if (position > 0) {
                footViewHolder.tv_count.setText("共 " + UtilsCustomer.getCustomerCount() + " 个客户");
            }
        } else {

            // Shifts past the top header: adapter position 1 becomes model index 0, and the
            // shifted value is also what row clicks report.
            position = position - 1;
            Log.e("teldetoEnterprisep", "position == " +position);
            CustomerViewHolder viewHolder = (CustomerViewHolder) holder;
            final CustomerModel model = models.get(position);

            if (model != null) {
                if (!TextUtils.isEmpty(model.getCustomerName())) {
                    // When StringTeldetoUtils.isNumber accepts the name together with the phone,
                    // the name is shown through MobileDisplay.show instead of as raw text.
                    if (StringTeldetoUtils.isNumber(model.getCustomerName(),model.getCellPhone())) {
                        viewHolder.mTvName.setText(MobileDisplay.show(model.getCustomerName()));
                    } else {
                        viewHolder.mTvName.setText(model.getCustomerName());
                    }
                } else {
                    viewHolder.mTvName.setText("");
                }

                // With a known progress key and a non-empty label the badge is shown; otherwise
                // its text and background are cleared and it is hidden, which also resets state
                // left over from a recycled row.
                if(model.getProgress() != null){
                    if(progresMap != null){
                        String progress = progresMap.get(model.getProgress());
                        if(!TextUtils.isEmpty(progress)){
                            viewHolder.mTvProgress.setVisibility(View.VISIBLE);
                            viewHolder.mTvProgress.setText(progress);
                            viewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_chengjiaokehu);
                        }else{
                            viewHolder.mTvProgress.setText("");
                            viewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
                            viewHolder.mTvProgress.setVisibility(View.GONE);
                        }
                    }
                }else{
                    viewHolder.mTvProgress.setText("");
                    viewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
                    viewHolder.mTvProgress.setVisibility(View.GONE);
                }

                // Builds the subtitle: "Acme/Manager" when both company and position are present,
                // else whichever one is present, else the subtitle is cleared and hidden.
                StringBuffer sBuffer = new StringBuffer();
                if((!TextUtils.isEmpty(model.getCompany())) && (!TextUtils.isEmpty(model.getPosition()))){
                    sBuffer.append(model.getCompany()+"/"+model.getPosition());
                }else{
                    if(!TextUtils.isEmpty(model.getCompany())){
                        sBuffer.append(model.getCompany());
                    }
                    if(!TextUtils.isEmpty(model.getPosition())){
                        sBuffer.append(model.getPosition());
                    }
                }
                if(TextUtils.isEmpty(sBuffer.toString())){
                    viewHolder.mTvContent.setText("");
                    viewHolder.mTvContent.setVisibility(View.GONE);
                }else{
                    viewHolder.mTvContent.setText(sBuffer.toString());
                    viewHolder.mTvContent.setVisibility(View.VISIBLE);
                }

                // Two separate blacklist checks on the same number drive two independent badges,
                // so a row may show both, one or neither.
                if (AppBlackListUtils.isExBlackNumber(model.getCellPhone())) {
                    viewHolder.mTvheimingdan.setVisibility(View.VISIBLE);
                } else {

                    viewHolder.mTvheimingdan.setVisibility(View.GONE);
                }

                if (AppBlackListUtils.isGetBlackList(model.getCellPhone())) {
                    viewHolder.mtvJinzhi.setVisibility(View.VISIBLE);
                } else {

                    viewHolder.mtvJinzhi.setVisibility(View.GONE);
                }

                // Codes "1", "2", "3", "4", "6" and "7" each set a fixed status label; any other
                // non-empty code hides the badge, and an empty code hides it too.
                if(!TextUtils.isEmpty(model.getCleanResult())){
                    viewHolder.mTvCleanResult.setVisibility(View.VISIBLE);
                    if(model.getCleanResult().equals("1")){
                        viewHolder.mTvCleanResult.setText("活跃号");
                    }else if(model.getCleanResult().equals("2")){
                        viewHolder.mTvCleanResult.setText("沉默号");
                    }
                    else if(model.getCleanResult().equals("3")){
                        viewHolder.mTvCleanResult.setText("空号");
                    }
                    else if(model.getCleanResult().equals("4")){
                        viewHolder.mTvCleanResult.setText("风险号");
                    }else if(model.getCleanResult().equals("6")){
                        viewHolder.mTvCleanResult.setText("停机号");
                    }else if(model.getCleanResult().equals("7")){
                        viewHolder.mTvCleanResult.setText("库无");
                    }else{
                        viewHolder.mTvCleanResult.setVisibility(View.GONE);
                    }
                }else{
                    viewHolder.mTvCleanResult.setVisibility(View.GONE);
                }

                // The call icon is hidden for numbers that PhoneUtil.isStart9 accepts, and shown
                // for all others.
                if (PhoneUtil.isStart9(model.getCellPhone())) {
                    viewHolder.mIvPhone.setVisibility(View.GONE);
                } else {
                    viewHolder.mIvPhone.setVisibility(View.VISIBLE);
                }
                viewHolder.mIvPhone.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        // Dialing is skipped for an empty number; the customer name is passed
                        // along with the number to CallUtils.
                        if(!TextUtils.isEmpty(model.getCellPhone())){
                            CallUtils.callWithPhone(mContext, model.getCellPhone(), model.getCustomerName());
                        }
                    }
                });

                // Copied into a final local so the click listener can capture it; it is the model
                // index, not the adapter position.
                final int pos = position;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.itemClick(pos,model);
                    }
                });


            }
        }

    }

    @Override
    public long getHeaderId(int position) {
        // The top header has no sticky letter.
        if (position < 1) {
            return -1;
        } else {
            // Index N for N customers is the placeholder under the footer, so the footer's id
            // depends on that entry's sort value.
            int posit = position - 1;
            try {
                if (posit < models.size()) {
                    String sort = models.get(posit).getNameSort();
                    if (!TextUtils.isEmpty(sort)) {
                        // The first character's code is the id, so "B" and "Bob" both give 66 and
                        // share a header, while "b" gives 98 and gets its own.
                        return (long) sort.charAt(0);
                    }
                }
            } catch (Exception e) {
                // Any exception while reading the model is logged and falls through to -1, meaning
                // no header.
                TeldeToLog.e("打印错误" + e.getMessage());
            }
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Every sticky header uses the same letter layout; its text is set in
        // onBindHeaderViewHolder.
        return new LetterHolder(LayoutInflater.from(mContext).inflate(R.layout.widget_letter_customer, null));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Uses the same position-to-index shift as getHeaderId; an empty sort leaves whatever
            // text the recycled holder already had.
            LetterHolder letterHolder = (LetterHolder) holder;
            if (position > 0) {
                int posit = position - 1;
                if(posit < models.size()){
                    String sort = models.get(posit).getNameSort();
                    if (!TextUtils.isEmpty(sort)) {
                        // The full sort string is shown, not only the first character used for the
                        // header id.
                        letterHolder.mTvTetter2.setText(sort);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Holds the header's search box and shortcut entries; onBindViewHolder sets their listeners
     * and visibility.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlSearch;
        LinearLayout mLlQiri;
        LinearLayout mLlYuyue;
        LinearLayout mLlXiaoshou;
        RelativeLayout mRlMykehu;
        RelativeLayout mRlGuanli;
        RelativeLayout mRlXiezuo;
        RelativeLayout mRlGuanzhu;
        RelativeLayout mRlBaobei;
        RelativeLayout mRlSaoyisao;
        private RelativeLayout rlGenjin;
        private RelativeLayout rlGonghai;

        TopViewHolder(View itemView) {
            super(itemView);
            mLlSearch = (LinearLayout) itemView.findViewById(R.id.ll_search);
            mLlQiri = (LinearLayout) itemView.findViewById(R.id.ll_qiri);
            mLlYuyue = (LinearLayout) itemView.findViewById(R.id.ll_yuyue);
            mLlXiaoshou = (LinearLayout) itemView.findViewById(R.id.ll_xiaoshou);
            mRlMykehu = (RelativeLayout) itemView.findViewById(R.id.rl_mykehu);
            mRlGuanli = (RelativeLayout) itemView.findViewById(R.id.rl_guanli);
            mRlXiezuo = (RelativeLayout) itemView.findViewById(R.id.rl_xiezuo);
            mRlGuanzhu = (RelativeLayout) itemView.findViewById(R.id.rl_guanzhu);
            mRlBaobei = (RelativeLayout) itemView.findViewById(R.id.rl_baobei);
            mRlSaoyisao = (RelativeLayout) itemView.findViewById(R.id.rl_saoyisao);
            rlGenjin = (RelativeLayout) itemView.findViewById(R.id.rl_genjin);
            rlGonghai = (RelativeLayout) itemView.findViewById(R.id.rl_gonghai);
        }
    }

    /**
     * Footer row whose only content is the total-count text.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_count;

        public FootViewHolder(View itemView) {
            super(itemView);
            tv_count = (TextView) itemView.findViewById(R.id.footer_textview);
        }
    }

    /**
     * Views for one customer row: name, company and position, call icon, and the four status
     * badges.
     */
    class CustomerViewHolder extends RecyclerView.ViewHolder {

        TextView mTvName;
        TextView mTvContent;
        ImageView mIvPhone;
        LLMediumTextView mtvJinzhi;
        LLMediumTextView mTvheimingdan;
        LLMediumTextView mTvCleanResult;
        LLMediumTextView mTvProgress;

        CustomerViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mIvPhone = (ImageView) itemView.findViewById(R.id.iv_phone);
            mTvProgress = (LLMediumTextView) itemView.findViewById(R.id.tv_progress);
            mtvJinzhi = (LLMediumTextView) itemView.findViewById(R.id.tv_jinzhi);
            mTvheimingdan = (LLMediumTextView) itemView.findViewById(R.id.tv_heiming);
            mTvCleanResult = (LLMediumTextView) itemView.findViewById(R.id.tv_fengxian);
        }
    }

    /**
     * Sticky header view showing the sort letter.
     */
    class LetterHolder extends RecyclerView.ViewHolder {

        LLMediumTextView mTvTetter2;

        public LetterHolder(View view) {
            super(view);
            mTvTetter2 = (LLMediumTextView) view.findViewById(R.id.tv_tetter2);
        }
    }

    /**
     * Returns a model index, not an adapter position, so a caller scrolling the list has to add
     * one for the top header.
     */
    public int getPositionForSection(String letter) {
        // getItemCount() minus 2 equals the number of real customers, so the placeholder is
        // skipped. With models null the bound is -1, the loop does not run, and -1 is returned.
        for (int i = 0; i < getItemCount() - 2; i++) {
            String sort = models.get(i).getNameSort();
            // The whole sort string is upper-cased and compared to the letter, so "b" matches "B"
            // but a longer value such as "Bo" does not.
            String firstC = !TextUtils.isEmpty(sort) ? sort.toUpperCase() : "";
            if (firstC.equals(letter)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Called from row taps with the model index (adapter position minus one) and the bound model.
     */
    public interface CustomerDataListener {
        public void itemClick(int position, CustomerModel data);
    }


}
