/*
 * Shows uploaded files as list rows, each with an icon chosen from the file type, a name taken
 * from the file path, and a delete button. Taps on the delete button or on the row are passed to a
 * delClickListener, together with that row's bean, as delClick or itemClick. getView inflates a
 * new row every time and reads it through a short-lived ViewHolder. The list given to the
 * constructor is read directly, so changes to it appear on the next redraw.
 */
package com.teldeto.enterprisep.module.adapter.create;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.UploadCustomeFile;

import java.util.List;

public class CustomeFileAdapter  extends BaseAdapter {
    private final Context mContext;
    private final List<UploadCustomeFile.DataBean.SuccessListBean> list;

    /**
     * Stays null until setListener is called, and until then every tap is ignored.
     */
    private delClickListener listener;

    public CustomeFileAdapter(Context context, List<UploadCustomeFile.DataBean.SuccessListBean> list) {
        this.list = list;
        this.mContext = context;
    }

    public void setListener(delClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never called with a position to read.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UploadCustomeFile.DataBean.SuccessListBean retBean = list.get(position);

        String fileType = retBean.getFileType();
        // convertView is replaced by a newly inflated row, so no text or click listener from an
        // earlier row can carry over.
        convertView = View.inflate(mContext, R.layout.customer_file_cell, null);
        ViewHolder holder = new ViewHolder(convertView);

        // The checks run in this order and the first match wins; for example, fileType "21"
        // contains both "2" and "1" but gets the cspace_category_pic icon because "2" is tested
        // first, while "7" falls through to the zip icon.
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

        // The name is the text after the last slash of value, or of url when value is null, so
        // "a/b/report.pdf" shows "report.pdf". Any exception is only logged, and the name view
        // keeps its layout text.
        try {
            if (retBean.getValue() != null) {
                String[] strings = retBean.getValue().split("/");
                String name = strings[strings.length - 1];
                holder.mTvName.setText(name);
            }else{
                String[] strings = retBean.getUrl().split("/");
                String name = strings[strings.length - 1];
                holder.mTvName.setText(name);
            }
        } catch (Exception e) {
            TeldeToLog.e("文件名" + e.getMessage());
        }
        // retBean is captured for each row, so each callback receives the bean of the row that was
        // tapped.
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delClick(retBean);
                }
            }
        });

        holder.ll_liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemClick(retBean);
                }
            }
        });


        return convertView;
    }

    class ViewHolder {
       ImageView mIvIcon;
       TextView mTvName;
       ImageView mIvDelete;
       LinearLayout ll_liner;

        ViewHolder(View view) {
            mIvIcon = view.findViewById(R.id.iv_icon);
            mTvName = view.findViewById(R.id.tv_name);
            mIvDelete = view.findViewById(R.id.iv_delete);
            ll_liner= view.findViewById(R.id.ll_liner);
        }
    }


    public interface delClickListener {
        void delClick(UploadCustomeFile.DataBean.SuccessListBean bean);

        void itemClick(UploadCustomeFile.DataBean.SuccessListBean bean);
    }
}
