/*
 * Renders one row per attached file: an icon chosen from the file type code, the last path segment
 * of the file's value as its name, and a tap that opens PdfReaderActivity with the value and type.
 * GenJFileVAdapter creates one of these for each file group. A tap checks the network first and
 * shows a toast instead of opening anything when it is unavailable.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.TimeAxisModel;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.PdfReaderActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.List;

@SuppressWarnings("ALL")
public class GenJinFujianAdapter extends BaseAdapter {

    /**
     * The caller's list is held by reference, so later changes to it show up on the next redraw.
     */
    private final List<TimeAxisModel.FileVBean.FileBean> fileVBeans;

    private final Context mContext;

    public GenJinFujianAdapter(Context context, List<TimeAxisModel.FileVBean.FileBean> mData) {

        mContext = context;
        fileVBeans = mData;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return fileVBeans != null ? fileVBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    class ViewHolder {
        ImageView mIvIcon;
        TextView mTvName;
        LinearLayout mLlLiner;

        ViewHolder(View view) {
            mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mLlLiner = (LinearLayout) view.findViewById(R.id.ll_liner);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.genjinfujian_cell, null);
        ViewHolder holder = new ViewHolder(itemView);
        final TimeAxisModel.FileVBean.FileBean bean = fileVBeans.get(position);
        // getFileType must not be null, since contains is called on it directly below.
        String fileType = bean.getFileType();

        // Tests are substring checks in a fixed order, so a type such as "12" matches "2" first
        // and gets cspace_category_pic. Any type holding none of 1 to 4 falls through to
        // cspace_category_zip.
        if (fileType.contains("2")) {
            holder.mIvIcon.setImageResource(R.mipmap.cspace_category_pic);
        } else if (fileType.contains("1")) {
            holder.mIvIcon.setImageResource(R.mipmap.cspace_category_doc);
        } else if (fileType.contains("3")) {
            holder.mIvIcon.setImageResource(R.mipmap.cspace_category_audio);
        } else if (fileType.contains("4")) {
            holder.mIvIcon.setImageResource(R.mipmap.cspace_category_video);
        } else {
            holder.mIvIcon.setImageResource(R.mipmap.cspace_category_zip);
        }
        try {
            // For a value "a/b/report.pdf" the split gives three parts and the last, "report.pdf",
            // is shown. A value without a slash is shown whole, and "a/b/" shows "b" because split
            // drops trailing empty parts. A null value throws here; the exception is only logged
            // and the name stays empty.
            String[] split = bean.getValue().split("/");
            String name = split[split.length - 1];
            holder.mTvName.setText(name);
        } catch (Exception e) {

            TeldeToLog.e("文件名" + e.getMessage());
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isAvailable()) {
                    Bundle bundle = new Bundle();
                    // fileurl is only added when the value is non-empty, while fileType is always
                    // passed.
                    if (!TextUtils.isEmpty(bean.getValue()))
                        bundle.putString("fileurl", bean.getValue());
                    bundle.putString("fileType", bean.getFileType());
                    // The cast requires the adapter to have been built with an Activity context,
                    // otherwise the click throws ClassCastException.
                    UIAppManager.start((Activity) mContext, PdfReaderActivity.class, bundle);
                } else {
                    MSToast.showCenter("请检查网络是否可用");
                }
            }
        });
        return itemView;
    }
}
