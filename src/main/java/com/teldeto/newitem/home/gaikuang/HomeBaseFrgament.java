/*
 * Base fragment for the home overview cards. It inflates one shared card layout, keeps that root
 * view across view recreation and wraps its children in a ViewHolder. onResume calls initData,
 * which subclasses override to set their colours and labels and to request their figures.
 * onCreateView runs before onResume, so holder is already set when initData runs.
 */
package com.teldeto.newitem.home.gaikuang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teldeto.R;
import com.teldeto.newitem.widget.LLMediumTextView;

public class HomeBaseFrgament extends Fragment {
    private boolean isFirstLoading= true;
    public ViewHolder holder;
    /**
     * Kept for the fragment's lifetime and reused when the framework asks for the view again.
     */
    private View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mRootView == null) {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            mRootView = inflater.inflate(R.layout.home_scroller_viewpaper, container, false);
        }else{
            //缓存的rootView需要判断是否已经被加了parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Rebuilds the holder each time, even for a reused root view, so holder always points at
        // the views being returned.
        initView(mRootView);
        isFirstLoading = true;
        return mRootView;
    }

    private void initView(View view) {
        holder = new ViewHolder(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so subclasses refetch their figures each time the fragment returns
        // to the foreground.
        initData();
    }

    /**
     * Empty hook; subclasses call super and then fill the card.
     */
    protected void initData(){
    }

    /**
     * The same ids serve all four card subclasses. Each card has three metric slots, and each slot
     * pairs a total view with an increment view.
     */
    static class ViewHolder {
        ImageView mIvIcon;
        LLMediumTextView mTvTitle;
        LLMediumTextView mTvCusount;
        LLMediumTextView mTvCount;
        TextView mTvKehuTitle;
        LLMediumTextView mTvYxusount;
        LLMediumTextView mTvYxiang;
        TextView mTvYixiangTitle;
        LLMediumTextView mTvWmqusount;
        LLMediumTextView mTvWeiming;
        TextView mTvMingqueTitle;
        RelativeLayout mRlBg;
        RelativeLayout mLlRight;

        ViewHolder(View view) {
            this.mIvIcon = view.findViewById(R.id.iv_icon);
            this.mTvTitle = view.findViewById(R.id.tv_title);
            this.mTvCusount = view.findViewById(R.id.tv_cusount);
            this.mTvCount = view.findViewById(R.id.tv_count);
            this.mTvKehuTitle = view.findViewById(R.id.tv_kehu_title);
            this.mTvYxusount = view.findViewById(R.id.tv_yxusount);
            this.mTvYxiang = view.findViewById(R.id.tv_yxiang);
            this.mTvYixiangTitle = view.findViewById(R.id.tv_yixiang_title);
            this.mTvWmqusount = view.findViewById(R.id.tv_wmqusount);
            this.mTvWeiming = view.findViewById(R.id.tv_weiming);
            this.mTvMingqueTitle = view.findViewById(R.id.tv_mingque_title);
            this.mRlBg = view.findViewById(R.id.rl_bg);
            this.mLlRight = view.findViewById(R.id.ll_right);

        }
    }
}
