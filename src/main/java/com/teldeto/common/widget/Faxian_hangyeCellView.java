/*
 * A list cell that is bound either from a HangyeCellVM (fenlei 1) or from a HangyeFenleiCellVM
 * (fenlei 2), and reports taps to a Faxian_hangyefenleiListener. bindHangye and bindFenlei switch
 * the mode and restyle the same shared views. onClick reads fenlei to decide which bound model's
 * position to send. The last model of each kind stays in its public field, so fenlei, not a null
 * check, says which one is current.
 */
package com.teldeto.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.common.utils.ViewExtensions;
import com.teldeto.model.bean.HangyeCellVM;
import com.teldeto.model.bean.HangyeFenleiCellVM;

public class Faxian_hangyeCellView extends FrameLayout implements View.OnClickListener{



    private LinearLayout nameLL;
    private TextView nameTV;
    private ImageView tupianIV;
    /**
     * Holds the last model given to bindHangye and is kept after bindFenlei, so it can be stale
     * while fenlei is 2.
     */
    public HangyeCellVM hangyeVM;
    public HangyeFenleiCellVM fenleiVM;
    private View view;
    /**
     * Starts at 1, so a tap before any bind reads hangyeVM; a cell must be bound before it can be
     * tapped.
     */
    private int fenlei = 1;
    private Faxian_hangyefenleiListener listener;


    public void setListener(Faxian_hangyefenleiListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up children of the loaded layout, so the constructor must load
     * R.layout.view_faxian_hangyecell first; only nameLL forwards taps to onClick.
     */
    private void init(){
        nameLL = (LinearLayout) findViewById(R.id.hangyeLL);
        tupianIV = (ImageView) findViewById(R.id.tupianIV);
        nameTV = (TextView) findViewById(R.id.nameTV);
        view = findViewById(R.id.view);
        nameLL.setOnClickListener(this);
    }
    //底部分割线隐藏方法
    public void hideBottomLine() {
        view.setVisibility(View.GONE);
    }

    public Faxian_hangyeCellView(Context context){
        super(context);
        ViewExtensions.loadLayout(this, R.layout.view_faxian_hangyecell);
        init();
    }

    public void   bindHangye(Object model){
        // Checked before fenlei is reset, so a cell last bound by bindFenlei gets its divider
        // back, while a cell already in mode 1 keeps its current visibility.
        if (fenlei == 2) {
            view.setVisibility(View.VISIBLE);
        }
        fenlei = 1;
        // Icon and bold text are set again on every bind because bindFenlei hides the icon.
        tupianIV.setVisibility(View.VISIBLE);
        nameTV.getPaint().setFakeBoldText(true);
        // Any model that is not a HangyeCellVM throws ClassCastException here.
        hangyeVM = (HangyeCellVM) model;
        nameTV.setText(hangyeVM.name);
        // Chosen rows get the baise background and lanse text, others #fafafa and heise; tupian
        // then picks the matching icon.
        if(hangyeVM.isChosed)   {
            nameLL.setBackgroundColor(getResources().getColor(R.color.baise));
            nameTV.setTextColor(getResources().getColor(R.color.lanse));
        } else {
            nameLL.setBackgroundColor(Color.parseColor("#fafafa"));
            nameTV.setTextColor(getResources().getColor(R.color.heise));
        }
        tupian();
    }



    /**
     * The model must be a HangyeFenleiCellVM. The divider is hidden here, and bindHangye makes
     * it visible again; a line hidden by hideBottomLine stays hidden. The text colour and bold
     * set by bindHangye are left as they were.
     */
    public void bindFenlei(Object model){
        fenlei = 2;
        tupianIV.setVisibility(View.INVISIBLE);
        view.setVisibility(View.INVISIBLE);
        fenleiVM = (HangyeFenleiCellVM) model;
        nameLL.setBackgroundColor(getResources().getColor(R.color.baise));
        nameTV.setText(fenleiVM.fenleiName);
    }

    @Override
    public void onClick(View v) {
        // Sends the mode, the position of the model for that mode, and this cell; listener must be
        // set first, as it is called without a null check.
        if (v.getId() == R.id.hangyeLL) {

            if (fenlei == 1){
                listener.fenlei(fenlei,hangyeVM.position,this);
            } else {
              listener.fenlei(fenlei,fenleiVM.position,this);
            }

        }
    }

    // 按行业位置和选中状态设置图标
    private void tupian() {
        // Each position from 0 to 10 maps to an icon pair, with the _press one used when isChosed
        // is true, e.g. position 3 chosen gives shangye_press. Any other position matches no case,
        // so the ImageView keeps the image from its previous binding.
        switch (hangyeVM.position){
            case 0 :
                if(hangyeVM.isChosed) {
                    tupianIV.setImageResource(R.mipmap.it_press);
                } else {
                    tupianIV.setImageResource(R.mipmap.it);
                }
                break;
            case 1 :
                if(hangyeVM.isChosed) {
                    tupianIV.setImageResource(R.mipmap.jinrong_press);
                } else {
                    tupianIV.setImageResource(R.mipmap.jinrong);
                }
                break;
            case 2 :
                if(hangyeVM.isChosed) {
                    tupianIV.setImageResource(R.mipmap.fangdichan_press);
                } else {
                    tupianIV.setImageResource(R.mipmap.fangdichan);
                }
                break;
            case 3 :
                if(hangyeVM.isChosed) {
                    tupianIV.setImageResource(R.mipmap.shangye_press);
                } else {
                    tupianIV.setImageResource(R.mipmap.shangye);
                }
                break;
            case 4 :
                if(hangyeVM.isChosed) {
                    tupianIV.setImageResource(R.mipmap.maoyi_press);
                } else {
                    tupianIV.setImageResource(R.mipmap.maoyi);
                }
                break;
            case 5 :
                if(hangyeVM.isChosed) {
                    tupianIV.setImageResource(R.mipmap.wenjiao_press);
                } else {
                    tupianIV.setImageResource(R.mipmap.wenjiao);
                }
                break;
            case 6 :
                if(hangyeVM.isChosed) {
                    tupianIV.setImageResource(R.mipmap.shengchan_press);
                } else {
                    tupianIV.setImageResource(R.mipmap.shengchan);
                }
                break;
            case 7 :
                if(hangyeVM.isChosed) {
                    tupianIV.setImageResource(R.mipmap.cangchu_press);
                } else {
                    tupianIV.setImageResource(R.mipmap.cangchu);
                }
                break;
            case 8 :
                if(hangyeVM.isChosed) {
                    tupianIV.setImageResource(R.mipmap.nengyuan_press);
                } else {
                    tupianIV.setImageResource(R.mipmap.nengyuan);
                }
                break;
            case 9 :
                if(hangyeVM.isChosed) {
                    tupianIV.setImageResource(R.mipmap.zhengfu_press);
                } else {
                    tupianIV.setImageResource(R.mipmap.zhengfu);
                }
                break;
            case 10 :
                if(hangyeVM.isChosed) {
                    tupianIV.setImageResource(R.mipmap.nonglin_press);
                } else {
                    tupianIV.setImageResource(R.mipmap.nonglin);
                }
                break;
        }
    }


    /**
     * Receives fenlei (1 or 2), the bound model's position and the tapped cell.
     */
    public interface Faxian_hangyefenleiListener {
        void fenlei(int fenlei,int position,View v);
    }
}
