/*
 * A GridView that always reports the full height of its content, so all rows are shown inside a
 * parent that does the scrolling.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * gridview显示全部
 *
 */
public class JoeGridView extends GridView {

	public JoeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JoeGridView(Context context) {
		super(context);
	}

	public JoeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		// The top two bits of a MeasureSpec hold the mode, so the size is shifted right by 2 to
		// keep it in range; AT_MOST with that huge bound lets GridView measure every row.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
