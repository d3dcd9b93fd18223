/*
 * Shows a grid of photos from a list of path strings in which the entry "add" is a placeholder
 * tile. With type 0 the placeholder shows a camera icon and photos have no delete icon; with any
 * other type the placeholder shows a different icon and each photo shows a delete icon. Taps on a
 * photo or its delete icon go to OnItemClickListener with the adapter position. Holders read the
 * listener only when they are built, so setListener must come before the first layout.
 */
package com.teldeto.module.activity.clock.adapter;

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

/**
 * 拍照
 */
public class ClockPhotoAdapter extends RecyclerView.Adapter<ClockPhotoAdapter.PhotoViewHolder> {

	private Context mContext;
	/**
	 * The caller's list, held by reference, so changes made to it appear after a notify call.
	 */
	private List<String> photoPaths;
	public OnItemClickListener listener;
	/**
	 * 0 selects the camera placeholder and hides delete icons; any other value shows them.
	 */
	private int type;

	/**
	 * @param context
	 * @param photoPaths 图片集合
	 * @param type 类型
	 */
	public ClockPhotoAdapter(FragmentActivity context, List<String> photoPaths, int type) {
		this.photoPaths = photoPaths;
		this.mContext = context;
		this.type = type;
	}

	@Override
	public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new PhotoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_clock_goout, parent, false));
	}

	@Override
	public void onBindViewHolder(PhotoViewHolder holder, int position) {
		// An empty path returns without binding, so the tile keeps whatever image and delete
		// visibility it had before.
		if (!TextUtils.isEmpty(photoPaths.get(position))){
			//如果是添加图片
			if (photoPaths.get(position).equals("add")){
				holder.iv_delte.setVisibility(View.GONE);
				if (type == 0){
					holder.iv_photo.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_camer));
				}else {
					holder.iv_photo.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_checkimage));
				}
			}else {
				if (type == 0){
					holder.iv_delte.setVisibility(View.GONE);
				}else {
					holder.iv_delte.setVisibility(View.VISIBLE);
				}
				// Glide loads the path string as given and puts the image into the tile.
				Glide.with(mContext).load(photoPaths.get(position)).into(holder.iv_photo);
			}
		}
	}

	@Override
	public int getItemCount() {
		return photoPaths.size();
	}

	public class PhotoViewHolder extends RecyclerView.ViewHolder {
		private ImageView iv_photo;
		private ImageView iv_delte;

		public PhotoViewHolder(View itemView) {
			super(itemView);

			iv_photo = itemView.findViewById(R.id.iv_add);
			iv_delte = itemView.findViewById(R.id.iv_delte);


			// Without a listener at construction time, neither the photo nor the delete icon gets
			// a click handler.
			if (listener != null) {
				iv_photo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.OnItemClickListener(v,getAdapterPosition());
					}
				});

				iv_delte.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.OnItemDelClickListener(v,getAdapterPosition());
					}
				});
			}

		}
	}

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnItemClickListener {

		void OnItemClickListener(View view, int position);

		void OnItemDelClickListener(View view, int position);
	}
}
