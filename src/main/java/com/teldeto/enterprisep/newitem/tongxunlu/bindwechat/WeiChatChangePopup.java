/*
 * Drop-down popup from XPopup, anchored under a view, that lists WeChat accounts in a
 * RecyclerView. The list comes from setDataDTOS. If none was set, it is fetched from
 * QUERYUSERWECHATLIST when the popup is shown. onCreate sets up mRvList before onShow fills it.
 * Tapping a row flips that item's selected flag and passes its position to the WetChatPaiListener.
 * The popup then closes.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.bindwechat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CusWeChatListRes;

import java.util.HashMap;
import java.util.List;

public class WeiChatChangePopup  extends PartShadowPopupView {
    private final Context mContext;
    private RecyclerView mRvList;

    /**
     * Shared with the adapter and also with the caller when set through setDataDTOS, since the
     * list reference is stored as given, so selection flags changed here are seen on the same
     * objects.
     */
    private List<CusWeChatListRes.DataDTO> dataDTOS;
    private WeChatAdapter weChatAdapter;

    private WetChatPaiListener listener;

    public WeiChatChangePopup( Context context) {
        super(context);
        this.mContext=context;
    }
    public void setDataDTOS(List<CusWeChatListRes.DataDTO> mResourcesBeans) {
        dataDTOS=mResourcesBeans;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Runs before onShow, which needs mRvList to already have its layout manager.
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void onShow() {
        super.onShow();
        // A fresh adapter is built on every show when data exists, so rows always reflect the
        // current list; otherwise the list is requested once per show.
        if(dataDTOS!=null){
            weChatAdapter=new WeChatAdapter();
            mRvList.setAdapter(weChatAdapter);
        }else{
            getUserWechatList();
        }

    }
    /**
     * 微信列表
     */
    private void getUserWechatList() {
        HashMap<String,String> map=new HashMap<>();
        // Posts an empty parameter map; only the response decides what is listed.
        IRequest.post(mContext, RequestPathConfig.QUERYUSERWECHATLIST,map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        CusWeChatListRes weChatListRes = GsonUtils.object(response, CusWeChatListRes.class);
                        // Only code "10000" with a non-empty list fills the popup; any other code
                        // or an empty list leaves it blank without a message, and onError shows a
                        // toast.
                        if(weChatListRes.getCode().equals("10000")){
                            if(weChatListRes.getData()!=null&&weChatListRes.getData().size()>0){
                                dataDTOS=weChatListRes.getData();
                                weChatAdapter=new WeChatAdapter();
                                mRvList.setAdapter(weChatAdapter);
                            }
                        }

                    }

                    @Override
                    public void onError(String e) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    /**
     * Returns this so the listener can be chained before showPartShadow.
     */
    public WeiChatChangePopup setListener(WetChatPaiListener listener) {
        this.listener = listener;
        return this;
    }


    public void showPartShadow(View view) {
        // Acts as a toggle: calling it while the popup is open closes it instead of opening
        // another.
        if(isShow()){
            dismiss();
            return;
        }
        TeldeToLog.e("打印下弹框"+getClass().getSimpleName());
        // Anchors to the given view, keeps the soft keyboard closed, and closes on a touch
        // outside.
        new XPopup.Builder(mContext)
                .atView(view)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(true)
                .dismissOnTouchOutside(true)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.gwetcaht_change_popup;
    }

    class WeChatAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.user_wechat_cell, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder holder1 = (ViewHolder) holder;
            // Reads from the outer dataDTOS by position, so the adapter always shows the list that
            // the popup currently holds.
            CusWeChatListRes.DataDTO dataBean = dataDTOS.get(position);

            Glide.with(mContext)
                    .load(dataBean.getWechatAvtar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_head))
                    .into(holder1.mIvHead);
            holder1.mTvName.setText(dataBean.getWechatNickName());
            holder1.mTvWechatid.setText("微信号:"+dataBean.getWechatAlias());




            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item's selected flag is toggled, but the row view is always marked
                    // selected; position is the one bound here, and the popup closes after the
                    // listener runs.
                    dataBean.setSelected(!dataBean.isSelected());
                    holder1.itemView.setSelected(true);
                    if(listener!=null){
                        listener.userWeCahtClick(position);
                    }
                   dismiss();
                }
            });

        }



        @Override
        public int getItemCount() {
            // Reports zero rows while the list is null, so an adapter set before data arrives
            // stays empty.
            return dataDTOS != null ? dataDTOS.size() : 0;
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView mIvHead;
            private TextView mTvName;
            private TextView mTvWechatid;

            public ViewHolder(View itemView) {
                super(itemView);
                mIvHead = (ImageView) itemView.findViewById(R.id.iv_head);
                mTvName = (TextView) itemView.findViewById(R.id.tv_name);
                mTvWechatid = (TextView) itemView.findViewById(R.id.tv_wechatid);

            }

        }
    }

    /**
     * Callback for a row tap, given the tapped row's index in the popup's list.
     */
    public interface  WetChatPaiListener {
        void userWeCahtClick(int  position);
    }
}
