/*
 * Drives a RecyclerView customer list with three kinds of rows: a header at position 0, one row
 * per customer, and a footer at the end. setModels appends an empty CustomerModel to the list it
 * gets, so that list's last index lines up with the footer's adapter position, and getItemCount
 * adds one more slot for the header. A customer row at adapter position p therefore reads
 * models.get(p - 1). onCreateViewHolder picks a holder from the type getItemViewType returns, and
 * onBindViewHolder fills it, sending header taps to cellListener as string keys and customer taps
 * to listener. The header's collapsible starred-customer section keeps its adapter and collapsed
 * state in fields, so both outlive rebinds.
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
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.tongxunlu.listener.ItemCellListener;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的客户界面
 */
public class MyKehuUIAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate every row, to build the starred-list adapter and to start phone calls from a
     * row.
     */
    final Context mContext;
    /**
     * Holds the list passed to setModels, with the appended blank placeholder as its last element;
     * stays null until setModels runs, and then only the header is counted.
     */
    private List<CustomerModel> models;
    CustomerDataListener listener;
    /**
     * Fetched once when the adapter is built and reused on every bind to turn a customer's
     * progress code into the label shown on its row.
     */
    Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the names are used as they stand.
     */
    private static final int ITEM_TYPE_TOP = 0;
    private static final int ITEM_TYEP_CENTER = 1;
    private static final int ITEM_TYPE_FOOTER = 2;

    public MyKehuUIAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Adds to the caller's own list, so the list passed in must accept add, and a null list throws
     * before anything is stored. Example: 3 customers become a 4-element list, getItemCount
     * returns 5, position 0 is the header, positions 1–3 are customers and position 4 is the
     * footer.
     */
    public void setModels(List<CustomerModel> models) {
        // 最后加一栏空数组作为自定义footer
        CustomerModel customerModel = new CustomerModel();
        models.add(customerModel);
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Only the header slot is added here; the footer slot is the placeholder already inside
        // models. With no models set the count is 1, the header alone.
        return models != null ? 1 + models.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so models.size() is never read while models is still null
        // and the count is 1.
        if (position == 0) {
            return ITEM_TYPE_TOP;
        } else if (position == models.size()) {
            return ITEM_TYPE_FOOTER;
        } else {
            return ITEM_TYEP_CENTER;
        }
    }

    public void setListener(CustomerDataListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so layout attributes declared on the root of each layout
        // are not applied to the created view.
        if (viewType == ITEM_TYPE_TOP) {
            return new TopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mykehu_cell, null));
        } else if (viewType == ITEM_TYPE_FOOTER) {
            return new FootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.call_log_footer, null));
        } else {
            return new CustomerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tongxunlu_xiaoshou_cell, null));
        }
    }

    /**
     * Receives header taps as one string key per entry: search, qiri, xiaoshou, yuyue, xiezuo,
     * guanzhu, gonghai, genjin, saoyisao or baobei. Each tap is dropped while no listener is set.
     */
    ItemCellListener cellListener;

    public void setCellListener(ItemCellListener cellListener) {
        this.cellListener = cellListener;
    }

    /**
     * Created on the first header bind that finds starred customers, then reused, so the starred
     * list keeps one adapter across rebinds.
     */
    private XingBiaoAdapter xingBiaoAdapter;
    /**
     * True while the starred list is collapsed; kept on the adapter rather than the holder so the
     * state survives the header being rebound or recycled.
     */
    private boolean isArrowup = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderView, int position) {
        // Header branch: wires every shortcut entry to cellListener, decides which optional
        // entries show, then builds the starred section.
        if (getItemViewType(position) == ITEM_TYPE_TOP) {
            TopViewHolder topViewHolder = (TopViewHolder) viewHolderView;
            topViewHolder.mLlSearch.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null) {
                        cellListener.clickType("search");
                    }
                }
            });
            topViewHolder.mLlQiri.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null) {
                        cellListener.clickType("qiri");
                    }
                }
            });
            topViewHolder.mLlXiaoshou.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null) {
                        cellListener.clickType("xiaoshou");
                    }
                }
            });
            topViewHolder.mLlYuyue.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null) {
                        cellListener.clickType("yuyue");
                    }
                }
            });
            topViewHolder.mRlXiezuo.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null) {
                        cellListener.clickType("xiezuo");
                    }
                }
            });
            topViewHolder.mRlGuanzhu.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null) {
                        cellListener.clickType("guanzhu");
                    }
                }
            });
            topViewHolder.rlGonghai.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null) {
                        cellListener.clickType("gonghai");
                    }
                }
            });

            topViewHolder.rlGenjin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cellListener != null) {
                        cellListener.clickType("genjin");
                    }
                }
            });

            topViewHolder.mRlSaoyisao.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null) {
                        cellListener.clickType("saoyisao");
                    }
                }
            });

            // Baobei shows only when PhoneUtil.isCustomerConfig holds. The isNshBank check runs
            // after this one, so it can hide baobei even when the config check has just shown it,
            // and it also hides saoyisao.
            if (PhoneUtil.isCustomerConfig()) {
                topViewHolder.mRlBaobei.setVisibility(View.VISIBLE);
            } else {
                topViewHolder.mRlBaobei.setVisibility(View.GONE);
            }
            if (RequestConfig.isNshBank) {
                topViewHolder.mRlSaoyisao.setVisibility(View.GONE);
                topViewHolder.mRlBaobei.setVisibility(View.GONE);
            }

            topViewHolder.mRlBaobei.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    if (cellListener != null) {
                        cellListener.clickType("baobei");
                    }
                }
            });

            // The starred section is handled only in the new UI, and the starred list is fetched
            // again with UtilsCustomer.getCustomerListsWithFollowTime(1) on every header bind.
            if (RequestConfig.isNewUI == true) {
                final List<CustomerModel> models = UtilsCustomer.getCustomerListsWithFollowTime(1);
                if (models != null && models.size() != 0) {
                    topViewHolder.llXingbiao.setVisibility(View.VISIBLE);
                    if (xingBiaoAdapter == null) {
                        xingBiaoAdapter = new XingBiaoAdapter(mContext);
                    }
                    // When collapsed, the star adapter gets an empty list and the zhediexia icon;
                    // when expanded, it gets the full list and the zhedieshang icon.
                    xingBiaoAdapter.setModels(isArrowup ? new ArrayList<CustomerModel>() : models, topViewHolder.lvXingbiao);
                    topViewHolder.iv_xingbiaojiantou.setImageResource(isArrowup ? R.mipmap.zhediexia : R.mipmap.zhedieshang);
                    topViewHolder.lvXingbiao.setAdapter(xingBiaoAdapter);
                    // Star taps reach the same listener as customer rows but always carry position
                    // 0, not the tap's position in the star list.
                    xingBiaoAdapter.setListener(new XingBiaoAdapter.CustomerDataListener() {
                        @Override
                        public void itemClick(int position, CustomerModel model) {
                            if (listener != null) {
                                listener.itemClick(0, model);
                            }
                        }
                    });
                    // Uses the size of the full fetched list, so the count text stays the same
                    // while the section is collapsed.
                    topViewHolder.tvXingbiao.setText(models.size() + "个星标客户");
                } else {
                    topViewHolder.llXingbiao.setVisibility(View.GONE);
                }
                // Each tap flips isArrowup and swaps the star adapter between an empty list and
                // the models captured at this bind, without fetching again.
                topViewHolder.llXingbiaoup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isArrowup = !isArrowup;
                        if (isArrowup) {
                            xingBiaoAdapter.setModels(new ArrayList<>(), topViewHolder.lvXingbiao);
                            topViewHolder.iv_xingbiaojiantou.setImageResource(R.mipmap.zhediexia);
                        } else {
                            xingBiaoAdapter.setModels(models, topViewHolder.lvXingbiao);
                            topViewHolder.iv_xingbiaojiantou.setImageResource(R.mipmap.zhedieshang);
                        }
                    }
                });
            }

        } else if (getItemViewType(position) == ITEM_TYPE_FOOTER) {
            FootViewHolder footViewHolder = (FootViewHolder) viewHolderView;
            // Once setModels has run, the footer sits at models.size(), which is at least 1, so
            // this check holds whenever a footer row is bound.
            if (position > 0) {
                // The total comes from UtilsCustomer.getCustomerCount, not from models.size(), so
                // it does not include the placeholder.
                footViewHolder.tv_count.setText("共 " + UtilsCustomer.getCustomerCount() + " 个客户");
            }
        } else {
            CustomerViewHolder customerViewHolder = (CustomerViewHolder) viewHolderView;
            // Removes the header slot: adapter position 1 reads models index 0.
            int index = position - 1;
            Log.e("teldetoEnterprisep", "position == " + index);
            final CustomerModel model = models.get(index);
            if (model != null) {
                if (!TextUtils.isEmpty(model.getCustomerName())) {
                    // When StringTeldetoUtils.isNumber holds for the name and phone, the name is
                    // passed through MobileDisplay.show before display; otherwise it is shown as
                    // stored.
                    if (StringTeldetoUtils.isNumber(model.getCustomerName(), model.getCellPhone())) {
                        customerViewHolder.mTvName.setText(MobileDisplay.show(model.getCustomerName()));
                    } else {
                        customerViewHolder.mTvName.setText(model.getCustomerName());
                    }
                } else {
                    customerViewHolder.mTvName.setText("");
                }
                // Every branch below sets the text, background and visibility, because a recycled
                // holder may still show the previous customer's progress tag.
                if (model.getProgress() != null && progresMap != null) {
                    // Example: if progresMap maps this row's progress code to a non-empty label,
                    // that label shows on the bg_chengjiaokehu background; a code with no entry or
                    // an empty label hides the tag.
                    String value = progresMap.get(model.getProgress());
                    if (!TextUtils.isEmpty(value)) {
                        customerViewHolder.mTvProgress.setVisibility(View.VISIBLE);
                        customerViewHolder.mTvProgress.setText(value);
                        customerViewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_chengjiaokehu);
                    } else {
                        customerViewHolder.mTvProgress.setText("");
                        customerViewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
                        customerViewHolder.mTvProgress.setVisibility(View.GONE);
                    }
                } else {
                    customerViewHolder.mTvProgress.setText("");
                    customerViewHolder.mTvProgress.setBackgroundResource(R.drawable.bg_transparent);
                    customerViewHolder.mTvProgress.setVisibility(View.GONE);
                }
                StringBuffer sb = new StringBuffer();
                // Company and position are joined as company/position when both exist. With only
                // one, that one is shown alone, and with neither the line is hidden.
                if (!TextUtils.isEmpty(model.getCompany()) && !TextUtils.isEmpty(model.getPosition())) {
                    sb.append(model.getCompany() + "/" + model.getPosition());
                } else {
                    if (!TextUtils.isEmpty(model.getCompany())) {
                        sb.append(model.getCompany());
                    }
                    if (!TextUtils.isEmpty(model.getPosition())) {
                        sb.append(model.getPosition());
                    }
                }
                if (TextUtils.isEmpty(sb.toString())) {
                    customerViewHolder.mTvContent.setText("");
                    customerViewHolder.mTvContent.setVisibility(View.GONE);
                } else {
                    customerViewHolder.mTvContent.setText(sb.toString());
                    customerViewHolder.mTvContent.setVisibility(View.VISIBLE);
                }

                // The two blacklist checks are independent of each other, so a row can show both
                // tags at once.
                if (AppBlackListUtils.isExBlackNumber(model.getCellPhone())) {
                    customerViewHolder.mTvheimingdan.setVisibility(View.VISIBLE);
                } else {
                    customerViewHolder.mTvheimingdan.setVisibility(View.GONE);
                }

                if (AppBlackListUtils.isGetBlackList(model.getCellPhone())) {
                    customerViewHolder.mtvJinzhi.setVisibility(View.VISIBLE);
                } else {
                    customerViewHolder.mtvJinzhi.setVisibility(View.GONE);
                }

                // Codes 1, 2, 3, 4, 6 and 7 each set a label after the tag is made visible; any
                // other non-empty code, such as 5, hides the tag again.
                if (!TextUtils.isEmpty(model.getCleanResult())) {
                    customerViewHolder.mTvCleanResult.setVisibility(View.VISIBLE);
                    if (model.getCleanResult().equals("1")) {
                        customerViewHolder.mTvCleanResult.setText("活跃号");
                    } else if (model.getCleanResult().equals("2")) {
                        customerViewHolder.mTvCleanResult.setText("沉默号");
                    } else if (model.getCleanResult().equals("3")) {
                        customerViewHolder.mTvCleanResult.setText("空号");
                    } else if (model.getCleanResult().equals("4")) {
                        customerViewHolder.mTvCleanResult.setText("风险号");
                    } else if (model.getCleanResult().equals("6")) {
                        customerViewHolder.mTvCleanResult.setText("停机号");
                    } else if (model.getCleanResult().equals("7")) {
                        customerViewHolder.mTvCleanResult.setText("库无");
                    } else {
                        customerViewHolder.mTvCleanResult.setVisibility(View.GONE);
                    }
                } else {
                    customerViewHolder.mTvCleanResult.setVisibility(View.GONE);
                }
                // The call icon is hidden when PhoneUtil.isStart9 holds for the row's phone
                // number.
                if (PhoneUtil.isStart9(model.getCellPhone())) {
                    customerViewHolder.mIvPhone.setVisibility(View.GONE);
                } else {
                    customerViewHolder.mIvPhone.setVisibility(View.VISIBLE);
                }

                customerViewHolder.mIvPhone.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        // With an empty phone number the tap does nothing; otherwise the number
                        // and name go to CallUtils.callWithPhone.
                        if (!TextUtils.isEmpty(model.getCellPhone())) {
                            CallUtils.callWithPhone(mContext, model.getCellPhone(), model.getCustomerName());
                        }
                    }
                });

                customerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Reports the models index, one less than the row's adapter position.
                            listener.itemClick(index, model);
                        }
                    }
                });
            }
        }
    }

    /**
     * Scans real customers only: getItemCount() - 2 removes the header and the placeholder, so
     * with 3 customers i runs from 0 to 2. The whole nameSort, upper-cased, must equal sortLe. The
     * result is a models index, one less than the matching adapter position, or -1 when nothing
     * matches or no models are set, since the bound is then -1.
     */
    public int getPositionForSection(String sortLe) {
        for (int i = 0; i < getItemCount() - 2; i++) {
            String sortStr = models.get(i).getNameSort();
            String firstChar = !TextUtils.isEmpty(sortStr) ? sortStr.toUpperCase() : "";
            if (firstChar.equals(sortLe)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Footer holder; its text view shows the total customer count.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_count;

        public FootViewHolder(View view) {
            super(view);
            tv_count = (TextView) view.findViewById(R.id.footer_textview);
        }
    }

    class LetterHolder extends RecyclerView.ViewHolder {
        LLMediumTextView mTvTetter2;

        public LetterHolder(View view) {
            super(view);
            mTvTetter2 = (LLMediumTextView) view.findViewById(R.id.tv_tetter2);
        }
    }

    /**
     * Caches the row views that onBindViewHolder fills for each customer; each bind sets the
     * visibility of the four LLMediumTextView tags.
     */
    class CustomerViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvContent;
        ImageView mIvPhone;
        LLMediumTextView mTvProgress;
        LLMediumTextView mtvJinzhi;
        LLMediumTextView mTvheimingdan;
        LLMediumTextView mTvCleanResult;

        CustomerViewHolder(View cellView) {
            super(cellView);
            mTvName = (TextView) cellView.findViewById(R.id.tv_name);
            mTvContent = (TextView) cellView.findViewById(R.id.tv_content);
            mIvPhone = (ImageView) cellView.findViewById(R.id.iv_phone);
            mTvProgress = (LLMediumTextView) cellView.findViewById(R.id.tv_progress);
            mtvJinzhi = (LLMediumTextView) cellView.findViewById(R.id.tv_jinzhi);
            mTvheimingdan = (LLMediumTextView) cellView.findViewById(R.id.tv_heiming);
            mTvCleanResult = (LLMediumTextView) cellView.findViewById(R.id.tv_fengxian);
        }
    }

    /**
     * Caches the header's shortcut entries wired to cellListener and the starred section: the
     * toggle row, the nested list, the count text and the arrow icon.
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

        private RelativeLayout llXingbiaoup;
        private LinearLayout llXingbiao;
        private VerScroListView lvXingbiao;
        private ImageView ivXingbiao;
        private TextView tvXingbiao;
        private ImageView iv_xingbiaojiantou;

        TopViewHolder(View cellView) {
            super(cellView);
            mLlSearch = (LinearLayout) cellView.findViewById(R.id.ll_search);
            mLlQiri = (LinearLayout) cellView.findViewById(R.id.ll_qiri);
            mLlYuyue = (LinearLayout) cellView.findViewById(R.id.ll_yuyue);
            mLlXiaoshou = (LinearLayout) cellView.findViewById(R.id.ll_xiaoshou);
            mRlMykehu = (RelativeLayout) cellView.findViewById(R.id.rl_mykehu);
            mRlGuanli = (RelativeLayout) cellView.findViewById(R.id.rl_guanli);
            mRlXiezuo = (RelativeLayout) cellView.findViewById(R.id.rl_xiezuo);
            mRlGuanzhu = (RelativeLayout) cellView.findViewById(R.id.rl_guanzhu);
            mRlBaobei = (RelativeLayout) cellView.findViewById(R.id.rl_baobei);
            mRlSaoyisao = (RelativeLayout) cellView.findViewById(R.id.rl_saoyisao);
            rlGenjin = (RelativeLayout) cellView.findViewById(R.id.rl_genjin);
            rlGonghai = (RelativeLayout) cellView.findViewById(R.id.rl_gonghai);

            llXingbiaoup = (RelativeLayout) cellView.findViewById(R.id.lv_xingbiaoup);
            llXingbiao = (LinearLayout) cellView.findViewById(R.id.ll_xingbiao);
            lvXingbiao = (VerScroListView) cellView.findViewById(R.id.lv_xingbiao);
            ivXingbiao = (ImageView) cellView.findViewById(R.id.iv_xingbiao);
            tvXingbiao = (TextView) cellView.findViewById(R.id.tv_xingbiao);
            iv_xingbiaojiantou = (ImageView) cellView.findViewById(R.id.iv_xingbiaojiantou);
        }
    }

    /**
     * Callback for customer taps: row taps pass the models index, and starred-list taps pass 0.
     */
    public interface CustomerDataListener {
        void itemClick(int position, CustomerModel model);
    }
}
