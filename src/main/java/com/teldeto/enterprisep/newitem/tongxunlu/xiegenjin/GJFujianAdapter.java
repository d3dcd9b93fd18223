/*
 * ListView adapter for the uploaded attachments of a follow-up. Each row gets an icon from the
 * file-type string and the file name. A tap opens the file's URL in PdfReaderActivity when the
 * network is up, or shows a toast otherwise. setListBeans replaces the list and redraws it.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.xiegenjin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.model.bean.UploadCustomeFile;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.PdfReaderActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 写跟进的附件列表：图标按文件类型，名字为文件名，点击用 PdfReaderActivity 打开。
 */
public class GJFujianAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Starts empty; setListBeans may set null, which getCount shows as no rows.
     */
    private List<UploadCustomeFile.DataBean.SuccessListBean> listBeans = new ArrayList<>();

    public GJFujianAdapter(Context context) {
        mContext = context;
    }

    public void setListBeans(List<UploadCustomeFile.DataBean.SuccessListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on each call instead of reusing convertView, so no state from
        // another row carries over.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.genjinfujian_cell, null);
        ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
        TextView tvName = itemView.findViewById(R.id.tv_name);
        final UploadCustomeFile.DataBean.SuccessListBean bean = listBeans.get(position);
        // A null type becomes "", which matches no digit and gets the zip icon.
        String fileType = bean.getFileType() == null ? "" : bean.getFileType();
        // Same type codes as the timeline's attachment rows: 2 picture, 1 document, 3 audio, 4 video.
        if (fileType.contains("2")) {
            ivIcon.setImageResource(R.mipmap.cspace_category_pic);
        } else if (fileType.contains("1")) {
            ivIcon.setImageResource(R.mipmap.cspace_category_doc);
        } else if (fileType.contains("3")) {
            ivIcon.setImageResource(R.mipmap.cspace_category_audio);
        } else if (fileType.contains("4")) {
            ivIcon.setImageResource(R.mipmap.cspace_category_video);
        } else {
            ivIcon.setImageResource(R.mipmap.cspace_category_zip);
        }
        tvName.setText(bean.getFileName());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked before opening, because the reader is given a URL rather
                // than a local file.
                if (NetworkUtils.isAvailable()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fileurl", bean.getUrl());
                    bundle.putString("fileType", bean.getFileType());
                    // The cast needs mContext to be an Activity; any other Context makes the tap
                    // throw.
                    UIAppManager.start((Activity) mContext, PdfReaderActivity.class, bundle);
                } else {
                    MSToast.showCenter("请检查网络是否可用");
                }
            }
        });
        return itemView;
    }
}
