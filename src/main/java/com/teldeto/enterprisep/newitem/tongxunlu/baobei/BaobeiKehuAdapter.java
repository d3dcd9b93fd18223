/*
 * Shows a list of reported customer records as cards, each one laid out by its customer type.
 * setDataBeanList stores the list and redraws it, and onBindViewHolder fills each recycled holder
 * in two passes. First it hides every optional view and fills the views for the record's type (0,
 * 1 or 2). Then shared rules hide the company name and phone according to the PhoneUtil flags, and
 * attach or clear the click handlers. The claim button reports to the RecyclerViewListener set
 * through setListener. Row clicks go to BaobeiKehuItemClickListener, which reads mContext back
 * from this adapter.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.baobei;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.response.KehuBaoBeiRes;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;
import java.util.Map;

public class BaobeiKehuAdapter extends RecyclerView.Adapter{
    /**
     * Package-private because BaobeiKehuItemClickListener reads it and casts it to Activity, so
     * row clicks on public-pool records need an Activity context here.
     */
    final Context mContext;
    /**
     * Maps a record's progress code to its label; it is fetched once at construction, so later
     * changes to that mapping are not seen by this adapter.
     */
    private final Map<Integer, String> progresMap;
    private RecyclerViewListener listener;
    private List<KehuBaoBeiRes.DataDTO> dataBeanList;

    public BaobeiKehuAdapter(Context context) {
        mContext = context;
        progresMap = AppFunctionUtils.getXiaoshouProgress();
    }

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }


    /**
     * Keeps the caller's list reference rather than a copy and redraws every row.
     */
    public void setDataBeanList(List<KehuBaoBeiRes.DataDTO> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder looks up all its child views once, in its constructor, so the layout must
        // define every id BaobeiViewHolder reads, with matching view types.
        View view = LayoutInflater.from(mContext).inflate(R.layout.baobei_gongsi, null);
        return new BaobeiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaobeiViewHolder baobeiViewHolder = ((BaobeiViewHolder) holder);
        // position indexes dataBeanList directly, so the list must not shrink between getItemCount
        // and binding without another notify call.
        KehuBaoBeiRes.DataDTO listBean = dataBeanList.get(position);

        String customerName = listBean.getCustomerName();
        String cellPhone = listBean.getCellPhone();
        String company = listBean.getCompany();
        String createdTime = listBean.getCreatedTime();

        String remark = listBean.getRemark();
        String userName = listBean.getUserName();
        int customerType = listBean.getCustomerType();
        String shortName = listBean.getShortName();
        String iPro = listBean.getIntentionProduct();
        listBean.getCompanyCode();
        listBean.getEditorName();

        String lastConnTime = listBean.getLastConnectTime();
        String jobPosition = listBean.getPosition();
        int progress = listBean.getProgress();
        String lastToSeaTime = listBean.getLastToSeaTime();

        boolean ourCompany = listBean.isOurCompany();
        boolean planComplete = listBean.isPlanComplete();
        boolean canReceive = listBean.isCanReceive();

        // Holders are reused across rows, so every optional view is hidden first; each branch
        // below then shows only what its record has, and views a branch never touches stay hidden.
        // For example, a type 2 row never shows mTvSpace3 to mTvSpace5. A customerType other than
        // 0, 1 or 2 leaves all these views hidden.
        baobeiViewHolder.mTvCustomer.setVisibility(GONE);
        baobeiViewHolder.mIvGonghai.setVisibility(GONE);// 客戶标签
        baobeiViewHolder.mTvPhone.setVisibility(GONE);
        baobeiViewHolder.mLlName.setVisibility(GONE);
        baobeiViewHolder.mIvDianhua.setVisibility(GONE);
        baobeiViewHolder.mTvCompany.setVisibility(GONE);
        baobeiViewHolder.mIvShangji.setVisibility(GONE);
        baobeiViewHolder.mLlCompany.setVisibility(GONE);

        baobeiViewHolder.mTvSpace1.setVisibility(GONE);
        baobeiViewHolder.mTvSpace2.setVisibility(GONE);
        baobeiViewHolder.mTvSpace3.setVisibility(GONE);
        baobeiViewHolder.mTvSpace4.setVisibility(GONE);
        baobeiViewHolder.mTvSpace5.setVisibility(GONE);
        baobeiViewHolder.mTvSpace6.setVisibility(GONE);

        baobeiViewHolder.mTvLingqu.setVisibility(GONE);
        baobeiViewHolder.mIvYiguoqi.setVisibility(GONE);

        // Company record: the company title and a labelled list of contact phone, short name,
        // intended product, remark, sales follower and entry time, each row shown only when its
        // value is non-empty.
        if (customerType == 0) { // 公司
            if (!TextUtils.isEmpty(company)) {
                baobeiViewHolder.mTvCompany.setText(company);
                baobeiViewHolder.mTvCompany.setVisibility(VISIBLE);
                baobeiViewHolder.mIvShangji.setVisibility(VISIBLE);
                baobeiViewHolder.mLlCompany.setVisibility(VISIBLE);
            } else {
                baobeiViewHolder.mTvCompany.setVisibility(GONE);
                baobeiViewHolder.mIvShangji.setVisibility(GONE);
                baobeiViewHolder.mLlCompany.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(cellPhone)) {
                baobeiViewHolder.mTvSpace1.setVisibility(VISIBLE);
                // The phone goes through StringTeldetoUtils.replacePhone before display, as it
                // does in the other two branches.
                baobeiViewHolder.mTvSpace1.setText("联系人电话：" + StringTeldetoUtils.replacePhone(cellPhone));
            } else {
                baobeiViewHolder.mTvSpace1.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(shortName)) {
                baobeiViewHolder.mTvSpace2.setVisibility(VISIBLE);
                baobeiViewHolder.mTvSpace2.setText("企业简称：" + shortName);
            } else {
                baobeiViewHolder.mTvSpace2.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(iPro)) {
                baobeiViewHolder.mTvSpace3.setVisibility(VISIBLE);
                baobeiViewHolder.mTvSpace3.setText("意向产品：" + iPro);
            } else {
                baobeiViewHolder.mTvSpace3.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(remark)) {
                baobeiViewHolder.mTvSpace4.setVisibility(VISIBLE);
                baobeiViewHolder.mTvSpace4.setText("备注：" + remark);
            } else {
                baobeiViewHolder.mTvSpace4.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(userName)) {
                baobeiViewHolder.mTvSpace5.setVisibility(VISIBLE);
                baobeiViewHolder.mTvSpace5.setText("跟进销售：" + userName);
            } else {
                baobeiViewHolder.mTvSpace5.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(createdTime)) {
                baobeiViewHolder.mTvSpace6.setVisibility(VISIBLE);
                baobeiViewHolder.mTvSpace6.setText("录入系统时间：" + createdTime);
            } else {
                baobeiViewHolder.mTvSpace6.setVisibility(GONE);
            }
            // The planComplete badge is the only per-state marker in the company branch.
            if(planComplete) {
                baobeiViewHolder.mIvYiguoqi.setVisibility(VISIBLE);
            } else {
                baobeiViewHolder.mIvYiguoqi.setVisibility(GONE);
            }

        } else if (customerType == 1) {

            // The name row is hidden only when both name and phone are empty; if either one is
            // present, the row shows, and each part inside it toggles on its own.
            if (TextUtils.isEmpty(customerName) && TextUtils.isEmpty(cellPhone)) {
                baobeiViewHolder.mLlName.setVisibility(GONE);
            } else {
                baobeiViewHolder.mLlName.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(customerName)) {
                    baobeiViewHolder.mTvCustomer.setVisibility(VISIBLE);
                    baobeiViewHolder.mTvCustomer.setText(customerName);
                } else {
                    baobeiViewHolder.mTvCustomer.setVisibility(GONE);
                }
                if (!TextUtils.isEmpty(cellPhone)) {
                    baobeiViewHolder.mTvPhone.setVisibility(VISIBLE);
                    baobeiViewHolder.mTvPhone.setText(StringTeldetoUtils.replacePhone(cellPhone));

                    // The call icon shows here only for records of our own company; the shared
                    // phone rules after the branches may still hide it.
                    if (ourCompany) {
                        baobeiViewHolder.mIvDianhua.setVisibility(VISIBLE);
                    } else {
                        baobeiViewHolder.mIvDianhua.setVisibility(GONE);
                    }
                } else {
                    baobeiViewHolder.mTvPhone.setVisibility(GONE);
                }
            }

            if (!TextUtils.isEmpty(company)) {
                baobeiViewHolder.mTvCompany.setText(company);
                baobeiViewHolder.mTvCompany.setVisibility(VISIBLE);
                baobeiViewHolder.mLlCompany.setVisibility(VISIBLE);
            } else {
                baobeiViewHolder.mTvCompany.setVisibility(GONE);
                baobeiViewHolder.mLlCompany.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(jobPosition)) {
                baobeiViewHolder.mTvSpace1.setVisibility(VISIBLE);
                baobeiViewHolder.mTvSpace1.setText("职位：" + jobPosition);
            } else {
                baobeiViewHolder.mTvSpace1.setVisibility(GONE);
            }
            // Builds one combined line from follower and collaborator. If both are empty, sb stays
            // empty and the line is hidden. If only the collaborator is set, the line holds just
            // that part.
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(listBean.getUserName())) {
                // When followers are hidden, only the fact that a follower exists is shown, not
                // the name.
                if (PhoneUtil.isHiddenFollower()) {
                    sb.append("已有跟进人   ");
                } else {
                    sb.append("跟进人：" +  listBean.getUserName() + "    ");
                }
            }
            if (!TextUtils.isEmpty(listBean.getEditorName())) {
                sb.append("协作人：" + listBean.getEditorName());
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                baobeiViewHolder.mTvSpace2.setVisibility(VISIBLE);
                baobeiViewHolder.mTvSpace2.setText(sb.toString());
            } else {
                baobeiViewHolder.mTvSpace2.setVisibility(GONE);
            }

            // If progresMap is null, or has no label for this progress code, mTvSpace3 keeps the
            // hidden state set at the top.
            if (progresMap != null) {
                String proStr = progresMap.get(progress);
                if (!TextUtils.isEmpty(proStr)) {
                    baobeiViewHolder.mTvSpace3.setText("跟进状态：" + proStr);
                    baobeiViewHolder.mTvSpace3.setVisibility(VISIBLE);
                } else {
                    baobeiViewHolder.mTvSpace3.setVisibility(GONE);
                }
            }
            // The added time shows only for the user type; otherwise mTvSpace4 stays hidden from
            // the reset.
            if (PhoneUtil.isUserType()) {
                if (!TextUtils.isEmpty(createdTime)) {
                    baobeiViewHolder.mTvSpace4.setVisibility(VISIBLE);
                    baobeiViewHolder.mTvSpace4.setText("添加时间：" + createdTime);
                } else {
                    baobeiViewHolder.mTvSpace4.setVisibility(GONE);
                }
            }
            if (!TextUtils.isEmpty(lastConnTime)) {
                baobeiViewHolder.mTvSpace5.setText("最近联系时间：" + listBean.getLastConnectTime());
                baobeiViewHolder.mTvSpace5.setVisibility(VISIBLE);
            } else {
                baobeiViewHolder.mTvSpace5.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(remark)) {
                baobeiViewHolder.mTvSpace6.setText("客户备注：" + remark);
                baobeiViewHolder.mTvSpace6.setVisibility(VISIBLE);
            } else {
                baobeiViewHolder.mTvSpace6.setVisibility(GONE);
            }

        }  else if (customerType == 2) {

            // Public-pool record: the same name, phone, company and position rows as type 1, then
            // the time it entered the pool, the last contact time and the pool tag.
            if (TextUtils.isEmpty(customerName) && TextUtils.isEmpty(cellPhone)) {
                baobeiViewHolder.mLlName.setVisibility(GONE);
            } else {
                baobeiViewHolder.mLlName.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(customerName)) {
                    baobeiViewHolder.mTvCustomer.setVisibility(VISIBLE);
                    baobeiViewHolder.mTvCustomer.setText(customerName);
                } else {
                    baobeiViewHolder.mTvCustomer.setVisibility(GONE);
                }
                if (!TextUtils.isEmpty(cellPhone)) {
                    baobeiViewHolder.mTvPhone.setVisibility(VISIBLE);
                    baobeiViewHolder.mTvPhone.setText(StringTeldetoUtils.replacePhone(cellPhone));

                    if (ourCompany) {
                        baobeiViewHolder.mIvDianhua.setVisibility(VISIBLE);
                    } else {
                        baobeiViewHolder.mIvDianhua.setVisibility(GONE);
                    }
                } else {
                    baobeiViewHolder.mTvPhone.setVisibility(GONE);
                }
            }

            if (!TextUtils.isEmpty(company)) {
                baobeiViewHolder.mTvCompany.setText(company);
                baobeiViewHolder.mTvCompany.setVisibility(VISIBLE);
                baobeiViewHolder.mLlCompany.setVisibility(VISIBLE);
            } else {
                baobeiViewHolder.mTvCompany.setVisibility(GONE);
                baobeiViewHolder.mLlCompany.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(jobPosition)) {
                baobeiViewHolder.mTvSpace1.setVisibility(VISIBLE);
                baobeiViewHolder.mTvSpace1.setText("职位：" + jobPosition);
            } else {
                baobeiViewHolder.mTvSpace1.setVisibility(GONE);
            }


            if (!TextUtils.isEmpty(lastToSeaTime)) {
                baobeiViewHolder.mTvSpace2.setText("划入公海时间：" + lastToSeaTime);
                baobeiViewHolder.mTvSpace2.setVisibility(VISIBLE);
            } else {
                baobeiViewHolder.mTvSpace2.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(lastConnTime)) {
                baobeiViewHolder.mTvSpace6.setText("最近联系时间：" + lastConnTime);
                baobeiViewHolder.mTvSpace6.setVisibility(VISIBLE);
            } else {
                baobeiViewHolder.mTvSpace6.setVisibility(GONE);
            }

            baobeiViewHolder.mIvGonghai.setVisibility(VISIBLE);// 公海客户标签

            // The claim button shows only when the record is ours and claimable. A non-empty
            // userName means someone already claims it, so the button is greyed out and has no
            // click action.
            if (ourCompany && canReceive) {
                baobeiViewHolder.mTvLingqu.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(userName)) {
                    baobeiViewHolder.mTvLingqu.setText("已领取");
                    baobeiViewHolder.mTvLingqu.setBackgroundResource(R.drawable.bg_anniu_huise);
                    baobeiViewHolder.mTvLingqu.setOnClickListener(null);
                } else {
                    baobeiViewHolder.mTvLingqu.setText("领取");
                    baobeiViewHolder.mTvLingqu.setBackgroundResource(R.drawable.bg_anniu_lanse);
                    // On click, the button turns to the claimed look at once, and the listener
                    // gets the position captured at bind time. listBean itself is not changed
                    // here, so a later bind builds the button again from userName.
                    baobeiViewHolder.mTvLingqu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baobeiViewHolder.mTvLingqu.setText("已领取");
                            baobeiViewHolder.mTvLingqu.setBackgroundResource(R.drawable.bg_anniu_huise);
                            if (listener != null) {
                                listener.OnItemClickListener(v, position);
                            }
                        }
                    });
                }

            }

        }

        // Applies to every type after the branches and hides only the company text; mLlCompany and
        // mIvShangji keep the visibility chosen above.
        if (PhoneUtil.ishideCompanyName()) {// 隐藏公司名称
            baobeiViewHolder.mTvCompany.setVisibility(GONE);
        }

        // 客户不能拨打电话
        if (TextUtils.isEmpty(cellPhone) || PhoneUtil.isStart9(cellPhone)) {
            // Shared phone rule for every type: an empty number, or one that PhoneUtil.isStart9
            // matches, hides both the number and the call icon, whatever the branch chose.
            baobeiViewHolder.mTvPhone.setVisibility(GONE);
            baobeiViewHolder.mIvDianhua.setVisibility(GONE);
        } else {
            // For the user type, a record not of our company hides number and icon; for any other
            // user type the number may stay but the icon is always hidden.
            if(PhoneUtil.isUserType()){
                if(!ourCompany){
                    baobeiViewHolder.mTvPhone.setVisibility(GONE);
                    baobeiViewHolder.mIvDianhua.setVisibility(GONE);
                }
            } else {
                baobeiViewHolder.mIvDianhua.setVisibility(GONE);
            }
        }

        // Handlers are set or cleared on every bind, so a recycled holder never keeps the previous
        // row's actions. They are attached only for types 1 and 2, for the user type and
        // our-company records. In every other case both are set to null.
        if (customerType == 1 || customerType == 2) {//通讯录 和公海 的客户才显示 电话号图标
            if(PhoneUtil.isUserType() && ourCompany){
                baobeiViewHolder.mIvDianhua.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Public-pool calls also pass the record id and the "gonghai" tag; type 1
                        // records use a plain call with number and name.
                        if (customerType == 2) {
                            CallUtils.callWithGongHaiPhone(mContext, cellPhone, customerName, "gonghai", listBean.getId(), null);

                        } else {
                            CallUtils.callWithPhone(mContext, cellPhone, customerName);
                        }
                    }
                });

                // Attached for both types, but BaobeiKehuItemClickListener acts only when
                // customerType is 2, so tapping a type 1 row does nothing.
                baobeiViewHolder.itemView.setOnClickListener(new BaobeiKehuItemClickListener(this, customerType, listBean));
            } else {
                baobeiViewHolder.mIvDianhua.setOnClickListener(null);
                baobeiViewHolder.itemView.setOnClickListener(null);
            }
        } else {
            baobeiViewHolder.mIvDianhua.setOnClickListener(null);
            baobeiViewHolder.itemView.setOnClickListener(null);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the list shows empty until setDataBeanList is
        // called.
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    /**
     * Caches the card's child views, so binding does not look them up on each scroll.
     */
    class BaobeiViewHolder extends RecyclerView.ViewHolder {

        private LLMediumTextView mTvCustomer;
        private TextView mIvGonghai;
        private LLMediumTextView mTvPhone;
        private LinearLayout mLlName;
        private ImageView mIvDianhua;
        private LLMediumTextView mTvCompany;
        private TextView mIvShangji;
        private LinearLayout mLlCompany;
        private TextView mTvSpace1;
        private TextView mTvSpace2;
        private TextView mTvSpace3;
        private TextView mTvSpace4;
        private TextView mTvSpace5;
        private TextView mTvSpace6;
        private View mView1;
        private LLMediumTextView mTvLingqu;
        private TextView mIvYiguoqi;

        BaobeiViewHolder(View itemView) {
            super(itemView);
            mTvCustomer = (LLMediumTextView)itemView.findViewById(R.id.tv_customer);
            mIvGonghai = (TextView) itemView.findViewById(R.id.iv_gonghai);
            mTvPhone = (LLMediumTextView) itemView.findViewById(R.id.tv_phone);
            mLlName = (LinearLayout) itemView.findViewById(R.id.ll_name);
            mIvDianhua = (ImageView) itemView.findViewById(R.id.iv_dianhua);
            mTvCompany = (LLMediumTextView) itemView.findViewById(R.id.tv_company);
            mIvShangji = (TextView) itemView.findViewById(R.id.iv_shangji);
            mLlCompany = (LinearLayout) itemView.findViewById(R.id.ll_company);
            mTvSpace1 = (TextView) itemView.findViewById(R.id.tv_space1);
            mTvSpace2 = (TextView) itemView.findViewById(R.id.tv_space2);
            mTvSpace3 = (TextView) itemView.findViewById(R.id.tv_space3);
            mTvSpace4 = (TextView) itemView.findViewById(R.id.tv_space4);
            mTvSpace5 = (TextView) itemView.findViewById(R.id.tv_space5);
            mTvSpace6 = (TextView) itemView.findViewById(R.id.tv_space6);
            mView1 = itemView.findViewById(R.id.view1);
            mTvLingqu = (LLMediumTextView) itemView.findViewById(R.id.tv_lingqu);
            mIvYiguoqi = (TextView) itemView.findViewById(R.id.iv_yiguoqi);
        }
    }
}
