/*
 * RecyclerView adapter for the customers of a call task. Binding fills in the name with the phone
 * text, company and position, receive status and call status. Mode strings set from outside can
 * hide controls for given-up lists or mark the phone icon with a tag and a matching image. Each
 * bind attaches new select, phone and row listeners, which report codes 10, 20/40/50 and 30 with
 * the row's model through the single cellItemListener. Until setListener is called, taps do
 * nothing.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.model.bean.CustomerModel;

import java.util.List;

public class RenWuListAdapter extends RecyclerView.Adapter {

    /**
     * Selection mode flag: only the value 1 shows the select icons, while the default -1 and every
     * other value hide them.
     */
    private  int xuanze =-1;
    private  Context mContext;
    private List<CustomerModel> models;
    /**
     * These three mode strings are only tested for emptiness, so any non-empty value turns a mode
     * on. Their setters do not refresh the list, so a value set after setModels shows only on rows
     * bound later.
     */
    private String giveUpStatus;//放弃状态
    private String jinxingType;//进行中状态 显示本地未提交的数据
    private String planFlickScreen; //飞屏

    public RenWuListAdapter(Context mContext) {
        this.mContext =mContext;
    }

    public void setModels(List<CustomerModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }
    public void setXuanze(int xuanze) {
        this.xuanze = xuanze;
        notifyDataSetChanged();
    }
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters on the item's root element are not
        // applied.
        View convertView = View.inflate(mContext, R.layout.item_renwu_list,null);
        RenWuListHolder hodeler = new RenWuListHolder(convertView);

        return  hodeler;
    }

    @Override
    public  void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        CustomerModel customerModel = models.get(position);
        final String  name = customerModel.getCustomerName();
        // The displayed phone comes from MobileDisplay.showRenwu, while the raw cell phone is
        // still what the local lookup further down uses.
        final  String  phone = MobileDisplay.showRenwu(customerModel.getCellPhone());

        final  String  company =customerModel.getCompany();
        String  position1 = customerModel.getPosition();
        final RenWuListHolder hodeler = (RenWuListHolder)holder;
        if (xuanze==1){
            hodeler.mIvXuanze.setVisibility(View.VISIBLE);
        }else {
            hodeler.mIvXuanze.setVisibility(View.GONE);
        }
        hodeler.mTvName.setText(name+"\t\t"+phone);
        // Company and position are joined by two tabs when both are present; if only one is
        // present it is shown alone. If neither is present the text is cleared, so a recycled row
        // never keeps the previous customer's text.
        if (!TextUtils.isEmpty(company) && !TextUtils.isEmpty(position1)) {
            hodeler.mTvCompany.setText(company+"\t\t"+position1);
        }else if (!TextUtils.isEmpty(company)){
            hodeler.mTvCompany.setText(company);
        }else if (!TextUtils.isEmpty(position1)){
            hodeler.mTvCompany.setText(position1);
        }else {
            hodeler.mTvCompany.setText("");
        }

        // The status is boxed, so it is null-checked before comparing, and null counts as not
        // received. The same applies to the call status below.
        if (customerModel.getPlanReceiveStatus()!=null && customerModel.getPlanReceiveStatus() == 1){
            hodeler.mTvZhuangtai.setText("已领取");
            hodeler.mTvZhuangtai.setTextColor(Color.parseColor("#66A6FF"));
            hodeler.mTvZhuangtai.setBackgroundResource(R.drawable.circle_blue_sell);
        }else {
            hodeler.mTvZhuangtai.setText("未领取");
            hodeler.mTvZhuangtai.setTextColor(Color.parseColor("#FF9700"));
            hodeler.mTvZhuangtai.setBackgroundResource(R.drawable.weilingqu);
        }
        if (customerModel.getPlanCallStatus()!=null&& customerModel.getPlanCallStatus() == 1){
            hodeler.mTvBoda.setText("已拨打");
            hodeler.mTvBoda.setTextColor(Color.parseColor("#228b22"));
        }else {
            hodeler.mTvBoda.setText("未拨打");
            hodeler.mTvBoda.setTextColor(Color.parseColor("#007aff"));
        }
        // Selection state is read from the model on every bind, so a recycled view does not keep
        // the last row's selection.
        hodeler.mIvXuanze.setSelected(customerModel.isRenwuselected());
        // Give-up mode hides the phone icon and the receive status. The call status view then
        // shows the give-up reason, or is hidden when the reason is empty.
        if (!TextUtils.isEmpty(giveUpStatus)){
            //放弃的状态
            hodeler.mIvPhone.setVisibility(View.GONE);
            hodeler.mTvZhuangtai.setVisibility(View.GONE);
            if (TextUtils.isEmpty(customerModel.getGiveUpReason())){
                hodeler.mTvBoda.setVisibility(View.GONE);
            }else {
                hodeler.mTvBoda.setText("放弃原因:"+customerModel.getGiveUpReason());
            }
        }


        // New listeners are created on each bind and capture the current model, so a recycled
        // holder never reports its previous customer.
        hodeler.mIvXuanze.setOnClickListener(new SelectClickListener(this, customerModel));
        //复用的条目先清除旧的点击标记
        hodeler.mIvPhone.setTag(null);
        // The flick-screen marker 222222 applies only when that mode is on and the model's flag is
        // exactly 0. Otherwise the plain dial image is shown.
        if (!TextUtils.isEmpty(planFlickScreen) && customerModel.getPlanFlickScreen()!=null && customerModel.getPlanFlickScreen() ==0){
            hodeler.mIvPhone.setTag(222222);
            hodeler.mIvPhone.setImageResource(R.mipmap.coll_edit);
        }else {
            hodeler.mIvPhone.setImageResource(R.mipmap.dianhuaboda_new);
        }
        // In ongoing mode the local lookup runs on every bind. A non-null result overwrites a
        // 222222 tag with 1111111, so the uncommitted-result case wins. For example, a
        // flick-screen row that also has a local result sends 40 when its phone icon is tapped.
        if (!TextUtils.isEmpty(jinxingType)){
            //本地数据库存在数据
            if (GreenDaoUtils.queryUnCommitedCallResult(customerModel.getCellPhone())!=null){
                hodeler.mIvPhone.setTag(1111111);
                hodeler.mIvPhone.setImageResource(R.mipmap.coll_edit);
            }else {
                hodeler.mIvPhone.setImageResource(R.mipmap.dianhuaboda_new);
            }
        }
        // The holder is passed along so the listener reads the tag set in this bind at the moment
        // of the tap.
        hodeler.mIvPhone.setOnClickListener(new PhoneClickListener(this, hodeler, customerModel));
        //详情
        hodeler.itemView.setOnClickListener(new ItemClickListener(this, customerModel));
    }

    public void setGiveUpStatus(String giveUpStatus) {
        this.giveUpStatus = giveUpStatus;

    }

    public void setJinXingType(String jinxingTpe) {
        this.jinxingType = jinxingTpe;
    }

    public void setPlanFlickScreen(String planFlickScreen) {
        this.planFlickScreen = planFlickScreen;
    }

    class RenWuListHolder extends RecyclerView.ViewHolder{

        private TextView mTvBoda;
        ImageView mIvPhone;
        private ImageView mIvXuanze;
        private TextView mTvName;
        private TextView mTvZhuangtai;
        private TextView mTvCompany;

        public RenWuListHolder(View convertView) {
            super(convertView);
            mTvBoda = (TextView) convertView.findViewById(R.id.tv_boda);
            mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            mTvZhuangtai = (TextView) convertView.findViewById(R.id.tv_zhuangtai);
            mTvCompany = (TextView) convertView.findViewById(R.id.tv_company);
            mIvPhone = (ImageView) convertView.findViewById(R.id.iv_phone);
            mIvXuanze = (ImageView) convertView.findViewById(R.id.iv_xuanze);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setModels is called.
        if (models==null){
            return 0;
        }
        return models.size();
    }
    /**
     * The only receiver for every row code; while it is null, each click listener drops its tap.
     */
    cellItemListener listener;

    public void setListener(cellItemListener listener) {
        this.listener = listener;
    }

    public interface cellItemListener{
        void cellCickItem(int i ,CustomerModel customerModel);
    }
}
