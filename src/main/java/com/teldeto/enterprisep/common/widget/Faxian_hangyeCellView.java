/*
 * One list row that shows either a top-level industry entry or a second-level category entry.
 * Which one depends on whether bindHangye or bindFenlei was called last. The bind method records
 * the mode in fenlei, keeps the model and styles the row. A tap on the row container sends the
 * mode, the bound model's position and this view to the listener, and the owner re-binds rows in
 * response. For top-level rows, tupian picks the icon from the model's position and chosen state.
 * setListener must be called before the row can be tapped, because onClick calls the listener
 * directly.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.ViewExtensions;
import com.teldeto.enterprisep.model.bean.HangyeCellVM;
import com.teldeto.enterprisep.model.bean.HangyeFenleiCellVM;

//发现行业
public class Faxian_hangyeCellView extends FrameLayout implements View.OnClickListener{


    private LinearLayout nameLL;
    private ImageView tupianIV;
    private TextView nameTV;
    private View view;
    /**
     * Mode flag: 1 means a top-level row (hangyeVM is bound) and 2 means a second-level row
     * (fenleiVM is bound). Each bind method sets it, and onClick reads it to pick which model's
     * position to report.
     */
    private int fenlei = 1;

    /**
     * Set only by bindHangye; public so the owning view can flip isChosed on it and re-bind.
     */
    public HangyeCellVM hangyeVM;//一级行业

    /**
     * Set only by bindFenlei; the owner reads its oneName and fenleiName after a click.
     */
    public HangyeFenleiCellVM fenleiVM;//其二级分类菜单

    private Faxian_hangyefenleiListener listener;

    public void setListener(Faxian_hangyefenleiListener listener) {
        this.listener = listener;
    }

    public Faxian_hangyeCellView(Context context) {
        super(context);
        // The layout must be loaded into this view before init runs, since init looks up the
        // inflated children by id.
        ViewExtensions.loadLayout(this, R.layout.view_faxian_hangyecell);
        init();
    }

    private void init() {
        nameLL = (LinearLayout) findViewById(R.id.hangyeLL);
        tupianIV = (ImageView) findViewById(R.id.tupianIV);
        nameTV = (TextView) findViewById(R.id.nameTV);
        view = findViewById(R.id.view);
        // Only the row container gets this view as its click listener, which is why onClick
        // handles just hangyeLL.
        nameLL.setOnClickListener(this);
    }

    /**
     * Removes the divider entirely; the owner calls this for the last top-level row.
     */
    public void hideBottomLine(){
        view.setVisibility(GONE);
    }

    /**
     * The cast means any item that is not a HangyeCellVM throws ClassCastException. Calling it
     * again on the same model re-applies background, text colour and icon, which is how a
     * selection change is redrawn. Example: isChosed true gives an R.color.baise background,
     * R.color.lanse text and the pressed icon.
     */
    public void bindHangye(Object item) {// 一级行业

        fenlei = 1;
        tupianIV.setVisibility(VISIBLE);
        nameTV.getPaint().setFakeBoldText(true);
        hangyeVM = (HangyeCellVM) item;
        nameTV.setText(hangyeVM.name);
        if (hangyeVM.isChosed){
            nameLL.setBackgroundColor(getResources().getColor(R.color.baise));
        }else {
            nameLL.setBackgroundColor(Color.parseColor("#fafafa"));
        }
        if (hangyeVM.isChosed){
            nameTV.setTextColor(getResources().getColor(R.color.lanse));
        }else {
            nameTV.setTextColor(getResources().getColor(R.color.heise));
        }

        // tupian reads hangyeVM, so it must run after the assignment above.
        tupian();

    }

    public void bindFenlei(Object item) {//分类行业的二级行业

        fenlei = 2;
        // INVISIBLE rather than GONE keeps the icon's and divider's space in the row while hiding
        // them.
        tupianIV.setVisibility(View.INVISIBLE);
        view.setVisibility(View.INVISIBLE);
        fenleiVM = (HangyeFenleiCellVM) item;
        nameLL.setBackgroundColor(getResources().getColor(R.color.baise));
        nameTV.setText(fenleiVM.fenleiName);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.hangyeLL:
                // Reports the position of whichever model matches the current mode. Example: a
                // second-level row whose fenleiVM.position is 3 calls fenlei(2, 3, this).
                if (fenlei == 1){
                    listener.fenlei(fenlei,hangyeVM.position,this);
                }else {

                    listener.fenlei(fenlei,fenleiVM.position,this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the owner of the rows; view is the tapped row, so the owner can reach its
     * bound model.
     */
    public interface Faxian_hangyefenleiListener {
        void fenlei(int fenlei,int pos,View view);
    }

    //行业类别里的图片
    private void tupian(){
        // Positions 0 to 10 each map to a plain icon and a pressed one, with the pressed one used
        // when isChosed is true. Example: position 1 and chosen gives jinrong_press. Any other
        // position leaves the current image as it is.
        switch (hangyeVM.position){
            case 0:
                if (hangyeVM.isChosed){
                    tupianIV.setImageResource(R.mipmap.it_press);
                }else {
                    tupianIV.setImageResource(R.mipmap.it);
                }

                break;
            case 1:
                if (hangyeVM.isChosed){
                    tupianIV.setImageResource(R.mipmap.jinrong_press);
                }else {
                    tupianIV.setImageResource(R.mipmap.jinrong);
                }

                break;
            case 2:
                if (hangyeVM.isChosed){
                    tupianIV.setImageResource(R.mipmap.fangdichan_press);
                }else {
                    tupianIV.setImageResource(R.mipmap.fangdichan);
                }

                break;
            case 3:
                if (hangyeVM.isChosed){
                    tupianIV.setImageResource(R.mipmap.shangye_press);
                }else {
                    tupianIV.setImageResource(R.mipmap.shangye);
                }

                break;
            case 4:
                if (hangyeVM.isChosed){
                    tupianIV.setImageResource(R.mipmap.maoyi_press);
                }else {
                    tupianIV.setImageResource(R.mipmap.maoyi);
                }

                break;
            case 5:
                if (hangyeVM.isChosed){
                    tupianIV.setImageResource(R.mipmap.wenjiao_press);
                }else {
                    tupianIV.setImageResource(R.mipmap.wenjiao);
                }

                break;
            case 6:
                if (hangyeVM.isChosed){
                    tupianIV.setImageResource(R.mipmap.shengchan_press);
                }else {
                    tupianIV.setImageResource(R.mipmap.shengchan);
                }

                break;
            case 7:
                if (hangyeVM.isChosed){
                    tupianIV.setImageResource(R.mipmap.cangchu_press);
                }else {
                    tupianIV.setImageResource(R.mipmap.cangchu);
                }

                break;
            case 8:
                if (hangyeVM.isChosed){
                    tupianIV.setImageResource(R.mipmap.nengyuan_press);
                }else {
                    tupianIV.setImageResource(R.mipmap.nengyuan);
                }

                break;
            case 9:
                if (hangyeVM.isChosed){
                    tupianIV.setImageResource(R.mipmap.zhengfu_press);
                }else {
                    tupianIV.setImageResource(R.mipmap.zhengfu);
                }

                break;
            case 10:
                if (hangyeVM.isChosed){
                    tupianIV.setImageResource(R.mipmap.nonglin_press);
                }else {
                    tupianIV.setImageResource(R.mipmap.nonglin);
                }

                break;
            default:
                break;
        }

    }

}
