/*
 * Callback for a click on an item, passing the item value and one of four TYPE tags.
 */
package com.teldeto.enterprisep.common.listener;

import android.view.View;

public interface PopWindowListener {
	public void OnItemClickListener(View view, Object position, TYPE Type);

	public enum TYPE {
		QUYU, HANGYE, ZHIYE, MORE;
	}

}
