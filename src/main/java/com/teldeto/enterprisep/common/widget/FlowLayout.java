/*
 * Lays out children left to right and wraps to a new line when the next child, including its
 * horizontal margins, would pass the width minus horizontal padding. onMeasure runs this wrap to
 * work out the size it needs. onLayout repeats the wrap, storing each line's views in mAllViews
 * and its tallest height in mLineHeight, then places the children line by line. Children are cast
 * to MarginLayoutParams; generateLayoutParams supplies that type for children declared in XML.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout  extends ViewGroup {

    //记录所有行中的所有View集合，以行为单位
    private final List<List<View>> mAllViews = new ArrayList<List<View>>();
    //存储每行的最大高度
    private final List<Integer> mLineHeight = new ArrayList<Integer>();

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    /**
     * Example: width 320 with padding 10 and 10 leaves 300. Children of 120, 120 and 100 wide
     * (margins included) and 40, 50 and 30 tall fit the first two on one line (240 wide, 50 tall).
     * The third would make 340, so it wraps; at that point needed width is 240 and needed height
     * 50. As the last child, its line adds its height, giving 80. In a non-EXACTLY mode the result
     * is 260 by 80 plus vertical padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取最外层的设置宽，高的数值
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        //获取最外层的设置宽，高的模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //计算
        int lineWidth = 0; //每一行的总宽度
        int lineHeight = 0; //每一行的总高度

        int selfNeedWidth = 0;  //自己需要的宽度
        int selfNeedHeight = 0; //自己需要的高度

        // With no children the loop never runs, so a non-EXACTLY dimension comes out as padding
        // only.
        int childView = getChildCount(); //获取View子类的个数

        // The last child's line is closed inside the loop with the i == childView - 1 check,
        // because no later child exists to trigger the wrap branch for it.
        for (int i = 0; i < childView; i++){
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //获取View的LayoutParams
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //child占的需要的宽度需要加上左右margin
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            //child占的需要的高度需要加上上下的margin
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            //如果当前的child需要的宽度加上已经存在的宽度，大于自身的需要的宽度，则需要将当前的child换行
            if ((lineWidth + childWidth) > (selfWidth - getPaddingLeft() - getPaddingRight())){
                //比较当下自身的需要的宽度大还是已经存在的行中总宽度大
                selfNeedWidth = Math.max(selfNeedWidth, lineWidth);
                //计算控件的需要的总高度
                selfNeedHeight += lineHeight;
                //更新一行中的总宽度
                lineWidth = childWidth;
                //更新一行中的总高度
                lineHeight = childHeight;
            }else {
                //lineWidth相加
                lineWidth += childWidth;
                //比较更新一行中高度的最大值
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //处理最后最后一行没被纳入计算
            if (i == (childView - 1)){
                //如果是最后一行，则直接比较lineWidth与selfNeedWidth
                selfNeedWidth = Math.max(lineWidth, selfNeedWidth);
                //直接加上最后一行的高度
                selfNeedHeight += lineHeight;
            }
        }
        //最终设置View的宽和高
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ?selfWidth : (selfNeedWidth + getPaddingLeft() + getPaddingRight()),
                (heightMode == MeasureSpec.EXACTLY) ?selfHeight : (selfNeedHeight + getPaddingTop() + getPaddingBottom()));
    }

    /**
     * Both lists are cleared because layout can run many times, and stale lines would otherwise be
     * placed again. This pass uses getWidth(), the final width, as the wrap limit.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
       //清空mAllViews和mLineHeight里的数据
        mAllViews.clear();
        mLineHeight.clear();

        //得到控件自身的宽度
        int selfWidth = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        List<View> lineViews = new ArrayList<>();
        int childCount = getChildCount();
        //遍历所有的孩子
        for (int i = 0; i < childCount; i++){
            View childView = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();

            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            //如果需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > selfWidth - getPaddingLeft() - getPaddingRight()){
                //获取行的总高度
                mLineHeight.add(lineHeight);
                //将当前行的View集合添加到总集合中
                mAllViews.add(lineViews);

                //重置行宽、行高
                lineWidth = 0;
                // A new line starts with the wrapping child's height including margins; the max
                // below then keeps it unless a later child on that line is taller.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                //重置view的集合
                lineViews = new ArrayList<>();

            }
            // After a wrap lineWidth is 0, so the new line's width starts at this child's width
            // with margins.
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            // 保存每一行的最大高度
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            // 保存每一行的View
            lineViews.add(childView);
        }
        //将最后一行的高度添加到该集合中
        mLineHeight.add(lineHeight);
        //将最后一行的集合添加到总集合中
        mAllViews.add(lineViews);

        //确定每一个子View的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNums = mAllViews.size();

        // Lines are stacked from the top padding, each moved down by the previous line's tallest
        // height. Example: paddingTop 10 and line heights 50 and 30 put the lines at tops 10 and
        // 60. Within a line each child is placed at the running left offset plus its left margin.
        for (int i = 0; i < lineNums; i++){
            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);
            for (int j = 0; j < lineViews.size(); j++){
                View child = lineViews.get(j);
                //获取子View的状态
                if (child.getVisibility() == View.GONE){
                    // A GONE child is not placed and does not move left forward, though its
                    // measured width was still counted when lines were split.
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int lc = left + lp.leftMargin;//leftChild
                int tc = top + lp.topMargin;//topChild
                int rc = lc + child.getMeasuredWidth();//rightChild
                int bc = tc + child.getMeasuredHeight();//bottomChild

                //设置子view的位置
                child.layout(lc, tc, rc, bc);

                //更新left
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            //重置left和top
            left = getPaddingLeft();
            top += lineHeight;
        }

    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives XML-declared children MarginLayoutParams, so the casts in onMeasure and onLayout
        // succeed for them.
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }
}
