/*
 * RecyclerView adapter for the related-customer list, whose rows can swipe open to show delete and
 * update buttons. setGuanLianData installs the list, the callback and the GongHaiType flag, then
 * rebinds everything. onBindViewHolder fills each row and attaches the four listener classes,
 * which all report through mCallback. The recyclers field holds the one row whose swipe menu is
 * open. onMenuIsOpen sets it, onDownOrMove and body taps clear it, and closeMenu resets it.
 * mCallback is assigned only in setGuanLianData, so that method must run before any row can be
 * tapped.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.RecyclerItemView;
import com.teldeto.enterprisep.common.widget.RecyclerUtils;
import com.teldeto.enterprisep.model.bean.GuanlianListData;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.LLNormalTextView;

import java.util.List;

/**
 * fileName : GuanLianAdapter
 * des : 关联客户
 */
public class GuanLianAdapter extends RecyclerView.Adapter<GuanLianAdapter.ViewHolder> implements RecyclerItemView.onSlidingButtonListener {
    /**
     * Used to inflate rows and to measure the screen width on every bind.
     */
    Context context;
    /**
     * Stays null until data arrives; getItemCount then reports 0.
     */
    List<GuanlianListData> allModelList;
    /**
     * Only setGuanLianData sets this; setData swaps the list but keeps the callback.
     */
    CallBack mCallback;

    public GuanLianAdapter(Context context) {
        this.context = context;
    }
    /**
     * Only its emptiness is checked, to choose between the two MobileDisplay formats.
     */
    private String GongHaiType;
    public void setGuanLianData(List<GuanlianListData> lists, CallBack callBack, String GongHaiType){
        allModelList = lists;
        mCallback= callBack;
        this.GongHaiType = GongHaiType;
        // Closes any open swipe menu first, because after the refresh that row view may be rebound
        // to a different item.
        closeMenu();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GuanLianAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root's XML layout attributes are not applied; the bind step sets
        // the content width itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_guanlian_new, null);
        return new GuanLianAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GuanLianAdapter.ViewHolder holder, int position) {
        GuanlianListData clueListData = allModelList.get(position);
        // Names that StringTeldetoUtils.isNumber matches against the cell phone go through
        // MobileDisplay. A non-empty GongHaiType picks showGongHai instead of show. Other names
        // are shown as given.
        if( StringTeldetoUtils.isNumber(clueListData.getCustomerName(),clueListData.getCellPhone())){
            if(!TextUtils.isEmpty(GongHaiType)){
                holder.nameTextView.setText(MobileDisplay.showGongHai(clueListData.getCustomerName()));
            }else {
                holder.nameTextView.setText(MobileDisplay.show(clueListData.getCustomerName()));
            }
        }else {
            holder.nameTextView.setText(clueListData.getCustomerName());
        }
        // Only the exact value 1 shows the icon. Every branch here sets both states because a
        // recycled holder keeps the previous row's visibility.
        if(clueListData.getWechatMatch() == 1){
            holder.iconTextView.setVisibility(View.VISIBLE);
        }else {
            holder.iconTextView.setVisibility(View.GONE);
        }
        holder.contentTextView.setText(clueListData.getPosition());
        // A null or empty time clears the text, so a recycled holder does not show the previous
        // customer's time.
        if(!TextUtils.isEmpty(clueListData.getLastConnectTime())){
            holder.timeTextView.setText("最近联系时间: "+clueListData.getLastConnectTime());
        }else {
            holder.timeTextView.setText("");
        }
        // The two blacklist checks are independent, so a row can show both badges, either one, or
        // neither.
        if (AppBlackListUtils.isExBlackNumber(clueListData.getCellPhone())) {
            holder.mTvheimingdan.setVisibility(View.VISIBLE);
        } else {
            holder.mTvheimingdan.setVisibility(View.GONE);
        }
        if (AppBlackListUtils.isGetBlackList(clueListData.getCellPhone())) {
              holder.mtvJinzhi.setVisibility(View.VISIBLE);
        } else {
              holder.mtvJinzhi.setVisibility(View.GONE);
        }
        // When PhoneUtil.isStart9 is true for the cell phone, the call button is hidden.
        if(PhoneUtil.isStart9(clueListData.getCellPhone())){
            holder.phoneRelativeLayout.setVisibility(View.GONE);
        }else {
            holder.phoneRelativeLayout.setVisibility(View.VISIBLE);
        }
        //呼出电话
        holder.phoneRelativeLayout.setOnClickListener(new GuanLianAdapter$1(this, clueListData, position));

        // Sizes the content part to the full screen width.
        holder.layout_left.getLayoutParams().width = RecyclerUtils.getScreenWidth(context);
        //跳转详情点击
        holder.layout_left.setOnClickListener(new GuanLianAdapter$2(this, holder, clueListData));
        //删除按钮
        holder.delete.setOnClickListener(new GuanLianAdapter$3(this, holder, clueListData));
        // The update button reports type 2 through the same callback that the delete button uses
        // with type 1.
        holder.update.setOnClickListener(new GuanLianAdapter$4(this, holder, clueListData));
        holder.setStudent(clueListData);
    }

    /**
     * Replaces the list only. The callback, GongHaiType and any open menu are left as they are.
     */
    public void setData(List<GuanlianListData> allModelList){
        this.allModelList = allModelList;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return allModelList != null ? allModelList.size() : 0;
    }


    @Override
    public void onMenuIsOpen(View view) {
        // The sliding row calls this when its menu opens; the view must be a RecyclerItemView, or
        // the cast throws.
        recyclers = (RecyclerItemView) view;
    }

    @Override
    public void onDownOrMove(RecyclerItemView slidingButtonView) {
        // A touch on a different row closes the open menu. Touching the open row itself leaves it
        // open, so its buttons can be pressed.
        if(menuIsOpen()){
            if(recyclers != slidingButtonView){
                closeMenu();
            }
        }
    }

    //关闭侧滑删除菜单
    public void closeMenu(){
        // The null check makes this a no-op when no menu is open, so setGuanLianData can always
        // call it.
        if(recyclers != null){
            recyclers.closeMenu();
            recyclers = null;
        }
    }
    //判断菜单是否打开
    public Boolean menuIsOpen(){
        TeldeToLog.d("===返回=menuIsOpen="+recyclers);

        // A menu counts as open whenever some row is recorded; the result is never null.
        if(recyclers != null){
            return true;
        }
        return false;
    }


    /**
     * Holds one row's views. The inflated root must be a RecyclerItemView, because the constructor
     * casts it to register this adapter as its slide listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        LinearLayout rl_item_onclick,layout_left;
        TextView delete,update;
        LinearLayout phoneRelativeLayout;
        LLNormalTextView nameTextView,contentTextView,timeTextView;
        LLNormalTextView iconTextView;
        LLMediumTextView mtvJinzhi,mTvheimingdan;//禁止标志，黑名单标志
        GuanlianListData allModel;


        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ((RecyclerItemView) itemView).setSlidingButtonListener(GuanLianAdapter.this);
            phoneRelativeLayout= itemView.findViewById(R.id.phoneRelativeLayout);
            rl_item_onclick=(LinearLayout)itemView.findViewById(R.id.rl_item_onclick);
            nameTextView = (LLNormalTextView) mView.findViewById(R.id.nameTextView);
            iconTextView = (LLNormalTextView) itemView.findViewById(R.id.iconTextView);
            contentTextView = (LLNormalTextView) mView.findViewById(R.id.contentTextView);
            timeTextView = (LLNormalTextView) mView.findViewById(R.id.timeTextView);
            mtvJinzhi = (LLMediumTextView) mView.findViewById(R.id.tv_jinzhi);
            mTvheimingdan = (LLMediumTextView) mView.findViewById(R.id.tv_heiming);

            layout_left=(LinearLayout)itemView.findViewById(R.id.layout_left);
            delete = (TextView) itemView.findViewById(R.id.delete);
            update = (TextView) itemView.findViewById(R.id.update);
        }
        public void setStudent(GuanlianListData mStu) {
            this.allModel = mStu;
        }

    }


    /**
     * Implemented by the screen that owns the list. In OnItemDelectClicked, type is 1 from the
     * delete button and 2 from the update button.
     */
    public interface CallBack {
        void OnItemClicked(GuanlianListData item,int position);
        void OnItemCallClicked(GuanlianListData item,int position);
        void OnItemDelectClicked(GuanlianListData item,int position,int type);
    }
    /**
     * The row whose swipe menu is currently open, or null; because only one is stored, at most one
     * menu is tracked at a time.
     */
    private RecyclerItemView recyclers;

}
