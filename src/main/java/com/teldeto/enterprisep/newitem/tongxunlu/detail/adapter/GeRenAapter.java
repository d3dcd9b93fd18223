/*
 * Builds the person-detail list, choosing one of three row forms from each CustomerDetailRankSM's
 * ft field. ft "6" shows a nested list of other contacts. ft "9" shows a nested list of
 * attachments, and tapping one opens it in PdfReaderActivity. Any other ft shows a text value with
 * an optional extra line. In text rows the mobile field and a customer name equal to the mobile
 * number are shown in one of three ways, depending on gonghaiId: if it is empty they go through
 * MobileDisplay.show with call and SMS buttons; if it contains "ddd" they go through showRenwu,
 * otherwise through showGongHai. Both buttons act on the shared mData's cell phone, not on the row
 * value. setGonghaiId and setCusSMSLists set the state that every later getView reads.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.model.bean.CustomerDetailRankSM;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.UploadCustomeFile;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.PdfReaderActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.HeChangShouCiPopup;

import java.util.ArrayList;
import java.util.List;

public class GeRenAapter extends BaseAdapter {
    private List<CustomerDetailRankSM> cusSMSLists;

    private final Context mContext;

    /**
     * Both nested adapters are rebuilt on every bind of their row, so these fields only hold the
     * one made last.
     */
    private FuJianAdapter fuJianAdapter;
    private GerenLianxiAdapter qitaAapter;
    /**
     * Null or empty turns on the normal view with visible numbers and action buttons; any other
     * value masks numbers.
     */
    private String gonghaiId;

    private String customeName;
    private String cusCellphone;

    private CustomerModel mData;

    public GeRenAapter(Context context) {
        super();
        this.mContext = context;
    }

    public void setGonghaiId(String gonghaiId) {
        this.gonghaiId = gonghaiId;
        Log.e("teldetoEnterprisep", "任务" + gonghaiId);
    }

    /**
     * mData must be non-null before a text row with a non-empty value is bound, because getView
     * reads its name and cell phone there.
     */
    public void setCusSMSLists(List<CustomerDetailRankSM> cusSMSLists, CustomerModel mData) {
        this.cusSMSLists = cusSMSLists;
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cusSMSLists == null ? 0 : cusSMSLists.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        //复用convertView
        GeRenViewHolder viewHoder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.detail_xiangqing_geren, null);
            //view的标记物
            viewHoder = new GeRenViewHolder(view);
            view.setTag(viewHoder);

        } else {
            viewHoder = (GeRenViewHolder) view.getTag();


        }

        // The row must be final so the click listeners below can read it after getView returns.
        final CustomerDetailRankSM smPhoneVM = cusSMSLists.get(i);
        if (!TextUtils.isEmpty(smPhoneVM.getKey())) {
            viewHoder.mTvKey.setText(smPhoneVM.getKey());
        } else {
            viewHoder.mTvKey.setText("");
        }
        // Buttons and the extra text line are hidden on every bind, because a recycled view may
        // still show them from another row.
        viewHoder.mIvDainhuaboda.setVisibility(View.GONE);
        viewHoder.mIvDaunxinfasong.setVisibility(View.GONE);
        viewHoder.mTvTvalue.setVisibility(View.GONE);
        if (smPhoneVM.getFt() != null && smPhoneVM.getFt().equals("6")) {
            //如果是其他联系人
            viewHoder.mTvValue.setVisibility(View.GONE);
            viewHoder.mLlQita.setVisibility(View.VISIBLE);
            // Clearing the field first means a new nested adapter is always built from this row's
            // contacts, never one left from another row.
            qitaAapter = null;
            if (qitaAapter == null) {
                qitaAapter = new GerenLianxiAdapter(mContext, smPhoneVM.getMultiContacts(), mData);
            }
            viewHoder.mTvKey.setText(smPhoneVM.getKey());

            viewHoder.mLlQita.setAdapter(qitaAapter);
            // Removes any attachment click listener left on a recycled nested list.
            viewHoder.mLlQita.setOnItemClickListener(null);

        } else if (smPhoneVM.getFt() != null && smPhoneVM.getFt().equals("9")) {
            //如果是附件
            viewHoder.mTvValue.setVisibility(View.GONE);
            viewHoder.mLlQita.setVisibility(View.VISIBLE);
            if (smPhoneVM.getFileBeanV() != null) {
                List<FuJianAdapter.FuJianModel> fuJianModels = new ArrayList<>();
                // Each file becomes a display model whose fileValue is its value if non-empty,
                // else its url. If both are empty, fileValue is left unset.
                for (int s = 0; s < smPhoneVM.getFileBeanV().size(); s++) {
                    UploadCustomeFile.DataBean.SuccessListBean fileBean = smPhoneVM.getFileBeanV().get(s);
                    FuJianAdapter.FuJianModel fuJianModel = new FuJianAdapter.FuJianModel();
                    fuJianModel.fileType = fileBean.getFileType();
                    if (!TextUtils.isEmpty(fileBean.getValue())) {
                        fuJianModel.fileValue = fileBean.getValue();
                    } else if (!TextUtils.isEmpty(fileBean.getUrl())) {
                        fuJianModel.fileValue = fileBean.getUrl();
                    }
                    fuJianModels.add(fuJianModel);
                }
                fuJianAdapter = null;
                if (fuJianAdapter == null) {
                    fuJianAdapter = new FuJianAdapter(mContext, fuJianModels);
                }

                viewHoder.mLlQita.setAdapter(fuJianAdapter);

                // The i here is the tapped position in the nested list, and mData here is the
                // file, both shadowing the outer names. The title is the last path segment, so
                // "x/docs/a.pdf" gives "a.pdf". A split failure is only logged, and the reader
                // still opens with fileType and whatever was put in the bundle.
                viewHoder.mLlQita.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        UploadCustomeFile.DataBean.SuccessListBean mData = smPhoneVM.getFileBeanV().get(i);
                        Bundle bundle = new Bundle();
                        try {

                            if (!TextUtils.isEmpty(mData.getValue())) {
                                String[] videoSplits = mData.getValue().split("/");
                                bundle.putString("title", videoSplits[videoSplits.length - 1]);
                                bundle.putString("fileurl", mData.getValue());
                            } else if (!TextUtils.isEmpty(mData.getUrl())) {
                                String[] videoSplits = mData.getUrl().split("/");
                                bundle.putString("title", videoSplits[videoSplits.length - 1]);
                                bundle.putString("fileurl", mData.getUrl());
                            }
                        } catch (Exception e) {
                            TeldeToLog.e("文件名" + e.getMessage());

                        }
                        bundle.putString("fileType", mData.getFileType());
                        UIAppManager.start((Activity) mContext, PdfReaderActivity.class, bundle);
                    }
                });

            } else {
                // A file row with no files clears the nested adapter, so a recycled view shows no
                // stale attachments.
                viewHoder.mLlQita.setAdapter(null);
            }

        } else {
            viewHoder.mTvValue.setVisibility(View.VISIBLE);
            viewHoder.mLlQita.setVisibility(View.GONE);
            // Clears any address icon left on a recycled view before the value is set.
            viewHoder.mTvValue.setCompoundDrawables(null, null, null, null);
            if (!TextUtils.isEmpty(smPhoneVM.getValue())) {
                String valuess = smPhoneVM.getValue();
                if (!TextUtils.isEmpty(smPhoneVM.getKeyDuan()) && smPhoneVM.getKeyDuan().equals("cellPhone")) {
                    //非公海需要展示
                    String s1 = smPhoneVM.getValue();
                    // With no gonghaiId, the number is formatted by MobileDisplay.show and the
                    // call and SMS buttons appear; otherwise they stay hidden.
                    if (TextUtils.isEmpty(gonghaiId)) {
                        valuess = MobileDisplay.show(s1);
                        viewHoder.mIvDainhuaboda.setVisibility(View.VISIBLE);


                        viewHoder.mIvDainhuaboda.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bodadianhua(smPhoneVM.getValue());
                            }
                        });


                        viewHoder.mIvDaunxinfasong.setVisibility(View.VISIBLE);
                        viewHoder.mIvDaunxinfasong.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                fasongdaunxin(smPhoneVM.getValue());
                            }
                        });


                    } else {
                        viewHoder.mIvDainhuaboda.setVisibility(View.GONE);
                        if (gonghaiId.contains("ddd")) {
                            valuess = MobileDisplay.showRenwu(s1);
                        } else {
                            valuess = MobileDisplay.showGongHai(s1);
                        }
                    }


                }

                //对地址处理
                if ("7".equals(smPhoneVM.getKeyDuan())) {
                    if (valuess.contains("###")) {
                        String[] value = valuess.split("###");
                        valuess = value[0];
                    }
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.chakandizhi);
                    // The address icon is scaled to 2/5 of its minimum size, dividing first in
                    // integer arithmetic. A width of 12 gives 12/5*2 = 4, not 4.8.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth() / 5 * 2, drawable.getMinimumHeight() / 5 * 2);
                    viewHoder.mTvValue.setCompoundDrawablePadding(5);
                    viewHoder.mTvValue.setCompoundDrawables(null, null, drawable, null);
                } else {
                    viewHoder.mTvValue.setCompoundDrawables(null, null, null, null);

                }
                //对客户名称进行判断处理
                customeName = mData.getCustomerName();
                cusCellphone = mData.getCellPhone();
                if (!TextUtils.isEmpty(customeName) && !TextUtils.isEmpty(cusCellphone)) {
                    if (!TextUtils.isEmpty(smPhoneVM.getKeyDuan()) && smPhoneVM.getKeyDuan().equals("customerName")) {
                        if (customeName.equals(cusCellphone)) {
                            //非公海需要展示
                            if (TextUtils.isEmpty(gonghaiId)) {
                                valuess = MobileDisplay.show(customeName);


                            } else {
                                viewHoder.mIvDainhuaboda.setVisibility(View.GONE);
                                if (gonghaiId.contains("ddd")){
                                    valuess = MobileDisplay.showRenwu(cusCellphone);
                                } else {
                                    valuess = MobileDisplay.showGongHai(cusCellphone);
                                }
                            }
                        }

                    }
                }
                viewHoder.mTvValue.setText(valuess);
            } else {
                viewHoder.mTvValue.setText("");
            }

            // The optional extra line under the value, shown only when the row carries one.
            if (!TextUtils.isEmpty(smPhoneVM.getT())) {
                viewHoder.mTvTvalue.setVisibility(View.VISIBLE);
                viewHoder.mTvTvalue.setText(smPhoneVM.getT());
            } else {
                viewHoder.mTvTvalue.setVisibility(View.GONE);
                viewHoder.mTvTvalue.setText("");
            }
        }


        return view;
    }

    /**
     * Texts mData's cell phone and ignores the argument. In HeChang mode it opens a type-10 popup
     * with the customer's name and phone instead of sending. Nothing happens when mData is null.
     */
    private void fasongdaunxin(String mDetailGerenPhon) {
        if (mData != null) {
            if (PhoneUtil.isHeChang()){
                HeChangShouCiPopup heChangShouCiPopup = new HeChangShouCiPopup(mContext);
                heChangShouCiPopup.setType(10);
                heChangShouCiPopup.setCustName(mData.getCustomerName());
                heChangShouCiPopup.setCustPhone(mData.getCellPhone());
                heChangShouCiPopup.showCustomerHcPop();
                if (heChangShouCiPopup.isShow()){return;}
            }else {
                SMSUtils.send(mContext, mData.getCellPhone());
            }
        }
    }

    /**
     * Dials mData's cell phone with the customer name, and does nothing if there is no customer or
     * no cell phone.
     */
    private void bodadianhua(String mDetailGerenPhon) {
        if (mData != null && !TextUtils.isEmpty(mData.getCellPhone())) {
            CallUtils.callWithPhone(mContext, mData.getCellPhone(), mData.getCustomerName());
        }
    }


    static class GeRenViewHolder {

        TextView mTvKey;
        TextView mTvValue;
        TextView mTvTvalue;
        ImageView mIvDainhuaboda;
        ImageView mIvDaunxinfasong;
        ImageView mIvChakanddizhi;
        VerScroListView mLlQita;

        GeRenViewHolder(View view) {
            mTvKey = view.findViewById(R.id.tv_key);
            mTvValue = view.findViewById(R.id.tv_value);
            mIvDainhuaboda = view.findViewById(R.id.iv_dainhuaboda);
            mIvDaunxinfasong = view.findViewById(R.id.iv_daunxinfasong);
            mLlQita = view.findViewById(R.id.ll_qita);
            mTvTvalue = view.findViewById(R.id.tv_tvalue);
        }
    }
}
