/*
 * Two-column industry picker. The left column is built once from
 * HangyeEntity().hangyesousuoList(), one row per industry, with the first row chosen. The right
 * column is rebuilt with the selected industry's second-level entries. This view listens to every
 * row it creates. A left tap moves the selection and refills the right column; a right tap reports
 * a name to HangyeListener. show and hide animate the panel in and out and switch its dimmed
 * background.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.ViewExtensions;
import com.teldeto.enterprisep.model.bean.HangyeCellVM;
import com.teldeto.enterprisep.model.bean.HangyeEntity;
import com.teldeto.enterprisep.model.bean.HangyeFenleiCellVM;

import java.util.ArrayList;

//地下行业/企业搜索行业
public class Faxian_hangyeView extends FrameLayout implements Faxian_hangyeCellView.Faxian_hangyefenleiListener {

    private LinearLayout oneFenleiLL;
    private LinearLayout twoFenleiLL;

    private ArrayList<HangyeCellVM> hangyeList = new ArrayList<>();//行业集合

    /**
     * After each rebuild this refers to the selected industry model's own fenleiList, not a copy.
     */
    private ArrayList<HangyeFenleiCellVM> fenleiList = new ArrayList<>();//分类集合

    private HangyeListener listener;

    public void setListener(HangyeListener listener) {
        this.listener = listener;
    }

    public Faxian_hangyeView(Context context) {
        super(context);
        ViewExtensions.loadLayout(this, R.layout.view_faxian_hangye);
        // Both constructors load the layout and look up the columns before initData, because
        // initData adds rows to oneFenleiLL.
        init();
        initData();
    }

    public Faxian_hangyeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewExtensions.loadLayout(this, R.layout.view_faxian_hangye);
        init();
        initData();
    }

    private void init() {
        oneFenleiLL = (LinearLayout) findViewById(R.id.oneFenleiLL);
        twoFenleiLL = (LinearLayout) findViewById(R.id.twoFenleiLL);
    }

    /**
     * Each model's position is overwritten with its index; cells report it on click and tupian
     * uses it to pick the icon. Row 0 is marked chosen before it is bound, so it starts
     * highlighted. If the list were empty, hangyeList.get(0) at the end would throw
     * IndexOutOfBoundsException.
     */
    private void initData() {
        hangyeList = new HangyeEntity().hangyesousuoList();
        for (int i = 0;i < hangyeList.size();i++){
            HangyeCellVM hangyeVM = hangyeList.get(i);
            hangyeVM.position = i;

            if (i == 0){
               hangyeVM.isChosed = true;
            }
            Faxian_hangyeCellView cellView = new Faxian_hangyeCellView(getContext());
            cellView.bindHangye(hangyeVM);
            cellView.setListener(this);
            if (i == hangyeList.size()-1){
                cellView.hideBottomLine();
            }
            oneFenleiLL.addView(cellView);
        }
        fenlei(0,hangyeList.get(0).name);
    }
    //需要此分类下的二级内容
    private void fenlei(int position,String oneName){

        // Old right-column rows are removed first, otherwise each selection would append to the
        // previous entries. Each entry also gets its index and the parent industry's name, which a
        // later click may report.
        twoFenleiLL.removeAllViews();
        fenleiList = hangyeList.get(position).fenleiList;
        for (int i = 0;i < fenleiList.size();i++){
            HangyeFenleiCellVM fenleiVM = fenleiList.get(i);
            fenleiVM.position = i;
            fenleiVM.oneName = oneName;
            Faxian_hangyeCellView cellView2 = new Faxian_hangyeCellView(getContext());
            cellView2.bindFenlei(fenleiVM);
            cellView2.setListener(this);
            twoFenleiLL.addView(cellView2);
        }
    }

    /**
     * Level 1: every left row is re-bound, with isChosed true only on the tapped row (views
     * compare by identity), then the right column is refilled for pos. Level 2: the entry at index
     * 0 reports its parent industry name (oneName), and any other entry reports its own
     * fenleiName. Example: tapping the third right-hand entry reports that entry's fenleiName.
     */
    @Override
    public void fenlei(int fenlei,int pos,View view) {//pos 点击哪一个行业

        Faxian_hangyeCellView cellView = (Faxian_hangyeCellView)view;
        if (fenlei == 1){
            for (int j = 0;j < oneFenleiLL.getChildCount();j++){
                Faxian_hangyeCellView cellView2 = (Faxian_hangyeCellView)oneFenleiLL.getChildAt(j);
                if (cellView.equals(cellView2)){
                    cellView2.hangyeVM.isChosed = true;
                }else {
                    cellView2.hangyeVM.isChosed = false;
                }
                cellView2.bindHangye(cellView2.hangyeVM);
            }

            fenlei(pos,cellView.hangyeVM.name);
        }else {
            if (pos == 0){
                listener.hangyefenlei(cellView.fenleiVM.oneName);
            }else {
                listener.hangyefenlei(cellView.fenleiVM.fenleiName);
            }

        }

    }

    //收起动画
    public void hide() {
        // The background goes transparent when the exit animation starts, and the view becomes
        // GONE only at its end, so the panel stays visible while it slides out.
        Animation anim = AnimationUtils.loadAnimation(getContext(),
                R.anim.popup_exit);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                Faxian_hangyeView.this.setBackgroundResource(android.R.color.transparent);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Faxian_hangyeView.this.setVisibility(View.GONE);
            }
        });
        startAnimation(anim);
    }

    //弹出动画
    public void show() {

        // Must be made visible before the animation starts so the animation is seen; the
        // R.color.black_percent50 background is applied only once the enter animation has ended.
        setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getContext(),
                R.anim.popup_enter);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Faxian_hangyeView.this.setBackgroundResource(R.color.black_percent50);
            }
        });
        startAnimation(anim);
    }

    public interface HangyeListener{
        void hangyefenlei(String name);
    }
}
