/*
 * Shows photos from a list of path strings, where an entry equal to "add" is drawn as a tile from
 * a drawable resource instead of a loaded photo. The type given at construction picks that tile's
 * icon and whether photo tiles show the delete button. Taps on the image and on the delete button
 * go to OnItemClickListener with the adapter position.
 */
package com.teldeto.enterprisep.module.activity.clock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldeto.R;

import java.util.List;

public class ClockPhotoAdapter extends RecyclerView.Adapter<ClockPhotoAdapter.PhotoViewHolder> {

    // 变量定义
    private Context mContext;
    /**
     * Held by reference, so the caller can change the paths and then notify the adapter; the "add"
     * entry is matched by exact string.
     */
    private List<String> photoPaths;
    public OnItemClickListener listener;// 点击事件监听
    // 0：隐藏删除按钮，其他：显示删除按钮
    private int type;

    public ClockPhotoAdapter(FragmentActivity activity, List<String> photoPaths,
                             int type) {
        this.photoPaths = photoPaths;
        this.mContext = activity;
        this.type = type;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_clock_goout, null));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // An empty or null path leaves the holder's views untouched.
        if (!TextUtils.isEmpty(photoPaths.get(position))) {
            if (photoPaths.get(position).equals("add")) {// 添加Item
                holder.iv_delte.setVisibility(View.GONE);
                // Type 0 shows ic_camer, any other type img_checkimage; the delete button stays
                // hidden on this tile either way.
                if (type == 0) {
                    holder.iv_photo.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_camer));
                } else {
                    holder.iv_photo.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_checkimage));
                }
            } else {
                // On photo tiles type 0 hides the delete button and any other type shows it.
                if (type == 0) {
                    holder.iv_delte.setVisibility(View.GONE);
                } else {
                    holder.iv_delte.setVisibility(View.VISIBLE);
                }
                // The path is passed to Glide unchanged, unlike ClockRecordAdapter, which builds
                // an image URL first.
                Glide.with(mContext).load(photoPaths.get(position)).into(holder.iv_photo);
            }
        }
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    // Item控件，初始化一些点击事件
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_photo;
        private final ImageView iv_delte;// 删除按钮

        // Item元素布局
        public PhotoViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_add);
            iv_delte = itemView.findViewById(R.id.iv_delte);
            // 点击监听
            if (null != listener) {
                iv_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.OnItemClickListener(view, PhotoViewHolder.this.getAdapterPosition());
                    }
                });
                iv_delte.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.OnItemDelClickListener(view, PhotoViewHolder.this.getAdapterPosition());
                    }
                });
            }
        }
    }

    // Item点击监听事件
    public interface OnItemClickListener {
        // 中间位置点击，删除点击
        void OnItemClickListener(View itemView, int position);

        /**
         * Called from the delete button, which is visible only on photo tiles when type is not 0.
         */
        void OnItemDelClickListener(View delteView, int position);
    }

    // Item点击监听开放接口
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
