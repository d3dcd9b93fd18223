/*
 * A GridView that measures itself with a very large AT_MOST height limit, so it takes the full
 * height of all its rows and does not scroll within itself.
 */
package com.teldeto.enterprisep.module.activity.agenda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class Custom_GridView extends GridView {
	public Custom_GridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Custom_GridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Custom_GridView(Context context) {
		super(context);
	}

	// Measure with an unbounded AT_MOST height so all rows are laid out
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The right shift by 2 keeps the size inside the 30 bits MeasureSpec keeps for it; the top
		// two bits hold the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
