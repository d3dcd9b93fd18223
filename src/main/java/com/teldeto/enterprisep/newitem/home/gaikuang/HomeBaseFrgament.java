/*
 * Base fragment for a home statistics card: it inflates one shared card layout, keeps that view
 * for the life of the fragment instance, and binds its child views into a ViewHolder that
 * subclasses fill in. onCreateView inflates the view or reuses the cached one, then rebuilds
 * holder. onResume then calls the initData hook, which subclasses override to style the card.
 * Because onCreateView runs before onResume, holder is set by the time initData reads it.
 */
package com.teldeto.enterprisep.newitem.home.gaikuang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.MySupportFragment;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

public class HomeBaseFrgament extends MySupportFragment {
    /**
     * Rebuilt on every onCreateView; subclasses read it in initData and in their network
     * callbacks, so it must not be touched before the view is created.
     */
    public ViewHolder holder;
    /**
     * Cached across view recreations, so a recreated view keeps whatever text and visibility was
     * set on it before.
     */
    private View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once per fragment instance; attachToRoot is false because the fragment
        // manager adds the returned view to the container itself.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.home_scroller_viewpaper, container, false);
        } else {
            // reuse the cached view; detach it from its previous parent first
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            // A View can have only one parent, and Android throws IllegalStateException when a
            // view that is still attached elsewhere is added again, so the reused view is detached
            // first.
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Runs for reused views too; the lookups resolve to the same child views, so only the
        // holder object is new.
        initView(mRootView);
        return mRootView;
    }

    private void initView(View view) {
        holder = new ViewHolder(view);
    }

    /**
     * Caches findViewById lookups for the card: a background, an icon, a title, three title
     * labels, three total values (mTvCusount, mTvYxusount, mTvWmqusount), three increment values
     * (mTvCount, mTvYxiang, mTvWeiming) and the ll_right group.
     */
    static class ViewHolder {
        LLMediumTextView mTvTitle;
        RelativeLayout mRlBg;
        LLMediumTextView mTvCusount;
        LLMediumTextView mTvCount;
        LLMediumTextView mTvYxusount;
        LLMediumTextView mTvYxiang;
        LLMediumTextView mTvWmqusount;
        LLMediumTextView mTvWeiming;
        ImageView mIvIcon;
        TextView mTvKehuTitle;
        TextView mTvYixiangTitle;
        TextView mTvMingqueTitle;
        RelativeLayout mLlRight;

        ViewHolder(View view) {
            mIvIcon = view.findViewById(R.id.iv_icon);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvCusount = view.findViewById(R.id.tv_cusount);
            mTvCount = view.findViewById(R.id.tv_count);
            mTvKehuTitle = view.findViewById(R.id.tv_kehu_title);
            mTvYxusount = view.findViewById(R.id.tv_yxusount);
            mTvYxiang = view.findViewById(R.id.tv_yxiang);
            mTvYixiangTitle = view.findViewById(R.id.tv_yixiang_title);
            mTvWmqusount = view.findViewById(R.id.tv_wmqusount);
            mTvWeiming = view.findViewById(R.id.tv_weiming);
            mTvMingqueTitle = view.findViewById(R.id.tv_mingque_title);
            mRlBg = view.findViewById(R.id.rl_bg);
            mLlRight = view.findViewById(R.id.ll_right);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs on every resume, not just once, so subclasses reapply their styling each
        // time the fragment resumes.
        initData();
    }

    /**
     * Empty hook; subclasses call super and then style the holder's views.
     */
    protected void initData() {

    }

}
