/*
 * RecyclerView adapter for linked contact rows; each row's body can swipe aside to show a delete
 * button. The list and callback are given in the constructor, and setData or removeData can change
 * the list later. Like GuanLianAdapter, it stores the single open swipe row in recyclers:
 * onMenuIsOpen sets it, onDownOrMove closes it when another row is touched, and a body tap closes
 * it instead of reporting a click. Both listeners read the holder's layout position at click time,
 * so positions stay right after removeData shifts the rows.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.widget.RecyclerItemView;
import com.teldeto.enterprisep.common.widget.RecyclerUtils;
import com.teldeto.enterprisep.model.bean.GuanLianLianXiRenModel;

import java.util.List;

public class InfomitionAdapter extends RecyclerView.Adapter<InfomitionAdapter.ViewHolder> implements RecyclerItemView.onSlidingButtonListener {

    List<GuanLianLianXiRenModel> myLearnList;
    Context mContext;
    int num;
    /**
     * Set once in the constructor and used by both row listeners.
     */
    private final CallBack mCallback;
    public InfomitionAdapter(Context context, List<GuanLianLianXiRenModel> myLearnList, CallBack callBack) {
        this.myLearnList=myLearnList;
        this.mContext=context;
        mCallback= callBack;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout attributes are dropped; the bind
        // step sets the content width.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_infomation, null);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final GuanLianLianXiRenModel myLearnData = myLearnList.get(position);

        //设置内容布局的宽为屏幕宽度
        holder.layout_left.getLayoutParams().width = RecyclerUtils.getScreenWidth(mContext);

        //单击事件
        holder.layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a menu is open, the first tap only closes it and sends nothing to the
                // callback.
                if(menuIsOpen()){
                    closeMenu();
                }else {
                    // Taken at click time rather than bind time, so rows removed since the bind
                    // are taken into account.
                    int n = holder.getLayoutPosition();
                    mCallback.onItemClick(v,n,myLearnData);
                }
            }
        });
        //删除
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = holder.getLayoutPosition();
                // The adapter does not remove the row here; the callback can call removeData with
                // this same position.
                mCallback.onDeleteBtnCilck(v,n,myLearnData);
            }
        });

        holder.setStudent(myLearnData);
    }

    /**
     * Swaps in a new list and rebinds everything; any open swipe menu is left as it is.
     */
    public void setData(List<GuanLianLianXiRenModel> activitys, String type){
        this.myLearnList=activitys;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return myLearnList != null ? myLearnList.size() : 0;
    }

    private RecyclerItemView recyclers;
    @Override
    public void onMenuIsOpen(View view) {
        // Called by the sliding row when its menu opens; the view must be a RecyclerItemView for
        // the cast.
        recyclers = (RecyclerItemView) view;
    }

    @Override
    public void onDownOrMove(RecyclerItemView slidingButtonView) {
        if(menuIsOpen()){
            // Touching a different row closes the open menu; touching the open row keeps it, so
            // its delete button stays reachable.
            if(recyclers != slidingButtonView){
                closeMenu();
            }
        }
    }


    /**
     * The inflated root must be a RecyclerItemView, because the constructor casts it to register
     * this adapter for slide events.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        LinearLayout  layout_left;
        TextView delete;

        GuanLianLianXiRenModel student;
        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ((RecyclerItemView) itemView).setSlidingButtonListener(InfomitionAdapter.this);
            layout_left=(LinearLayout)itemView.findViewById(R.id.layout_left);
            delete = (TextView) itemView.findViewById(R.id.delete);

        }
        public void setStudent(GuanLianLianXiRenModel mStu) {
            this.student = mStu;
        }

    }

    //删除数据
    public void removeData(int position){
        // The position must lie inside the list, or List.remove throws IndexOutOfBoundsException.
        // Only the removed row is announced, and later rows shift up by one.
        myLearnList.remove(position);
        notifyItemRemoved(position);
    }
    //关闭侧滑删除菜单
    public void closeMenu(){
        // Expects an open menu. The row click and onDownOrMove call this only after menuIsOpen
        // returns true.
        recyclers.closeMenu();
        recyclers = null;
    }
    //判断菜单是否打开
    public Boolean menuIsOpen(){
        // Returns true whenever a row is recorded as open; the result is never null.
        if(recyclers != null){
            return true;
        }
        return false;
    }

    /**
     * Implemented by the owning screen; n is the holder's layout position at the moment of the
     * click.
     */
    public interface CallBack {
        void onItemClick(View v,int n,GuanLianLianXiRenModel model);

        void onDeleteBtnCilck(View v,int n,GuanLianLianXiRenModel model);
    }

}
