/*
 * Builds a full-screen popup with two single-choice grids, each backed by a fixed list of six
 * labels, plus a reset button and a confirm button. A grid click marks exactly one model in its
 * list as selected and records that label in zb or nian. Reset clears both lists and both labels.
 * Confirm hands the two labels to the listener and closes the popup. The lists are changed in
 * place and the adapters are refreshed with notifyDataSetChanged, so the lists must be filled
 * before initView builds the adapters.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.MoreFind_Model;
import com.teldeto.enterprisep.module.main.adapter.MoreFindAdapter;

import java.util.ArrayList;
import java.util.List;

public class MorePopWindow extends PopupWindow {

	private JoeGridView jg_zb, jg_nx;
	private TextView tv_cz, tv_qd;
	/**
	 * Shared by reference with zbAdapter; selection flags are changed here and the grid redraws on
	 * notifyDataSetChanged. nxs plays the same role for findAdapter.
	 */
	List<MoreFind_Model> zbs = new ArrayList<>();
	List<MoreFind_Model> nxs = new ArrayList<>();
	private MoreFindAdapter zbAdapter, findAdapter;
	/**
	 * An empty string means nothing is chosen in that grid; the reset button restores both to "".
	 */
	private String zb = "", nian = "";

	public MorePopWindow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// initData runs first so the lists already hold their items when initView hands them to
		// the adapters.
		initData();

		initView(context);

	}

	/**
	 * While this is null, confirm does nothing, not even dismiss.
	 */
	private MoreListener listener;

	public void setListener(MoreListener listener) {
		this.listener = listener;
	}

	/**
	 * Every model starts unselected. Grid position i is list index i, which the click handlers
	 * rely on.
	 */
	private void initData() {
		List<String> zb_s = new ArrayList<String>();
		zb_s.add("不限");
		zb_s.add("100万以下");
		zb_s.add("100-200万");
		zb_s.add("200-500万");
		zb_s.add("500-1000万");
		zb_s.add("1000万以上");
		for (String src : zb_s) {
			MoreFind_Model finds = new MoreFind_Model();
			finds.setName(src);
			finds.setSelected(false);
			zbs.add(finds);
		}

		List<String> nx_s = new ArrayList<String>();
		nx_s.add("不限");
		nx_s.add("1年内");
		nx_s.add("1-2年");
		nx_s.add("2-3年");
		nx_s.add("3-5年");
		nx_s.add("5-10年");
		for (String src : nx_s) {
			MoreFind_Model finds = new MoreFind_Model();
			finds.setName(src);
			finds.setSelected(false);
			nxs.add(finds);
		}

	}

	private void initView(final Context context) {
		View view = View.inflate(context, R.layout.more_popwindow, null);
		setContentView(view);
		// A non-null background together with setOutsideTouchable lets the popup close on touches
		// outside it on older platform versions.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		jg_zb = (JoeGridView) view.findViewById(R.id.jg_zb);
		jg_nx = (JoeGridView) view.findViewById(R.id.jg_nx);
		tv_cz = (TextView) view.findViewById(R.id.tv_cz);
		tv_qd = (TextView) view.findViewById(R.id.tv_qd);
		this.setOutsideTouchable(true);

		zbAdapter = new MoreFindAdapter(zbs, context, 1);
		jg_zb.setAdapter(zbAdapter);
		findAdapter = new MoreFindAdapter(nxs, context, 2);
		jg_nx.setAdapter(findAdapter);

		jg_zb.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Single choice: only the clicked position stays selected and zb takes its label.
				// Clicking the same item again keeps it selected.
				for (int i = 0; i < zbs.size(); i++) {
					if (i == position) {
						zbs.get(i).setSelected(true);
						zb = zbs.get(i).getName();
					} else {
						zbs.get(i).setSelected(false);
					}
				}
				zbAdapter.notifyDataSetChanged();
			}
		});

		// Same single-choice logic as the first grid, applied to nxs and recorded in nian.
		jg_nx.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				for (int i = 0; i < nxs.size(); i++) {
					if (i == position) {
						nxs.get(i).setSelected(true);
						nian = nxs.get(i).getName();
					} else {
						nxs.get(i).setSelected(false);
					}
				}
				findAdapter.notifyDataSetChanged();
			}
		});

		// Clears both grids and both labels but keeps the popup open and does not call the
		// listener.
		tv_cz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				for (int i = 0; i < zbs.size(); i++) {
					zbs.get(i).setSelected(false);
				}
				zb = "";
				nian = "";
				zbAdapter.notifyDataSetChanged();
				for (int i = 0; i < nxs.size(); i++) {
					nxs.get(i).setSelected(false);
				}
				findAdapter.notifyDataSetChanged();
			}
		});

		tv_qd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					// If only the second grid has a choice, the listener gets ("", that label). If
					// neither has one, it gets (null, null), so null means no filter at all.
					if (zb.length() > 0 || nian.length() > 0) {
						listener.setZb(zb, nian);
					} else {
						listener.setZb(null, null);
					}
					dismiss();
				}
			}
		});
	}

	/**
	 * Receives the first grid's label and the second grid's label, or two nulls.
	 */
	public interface MoreListener {
		public void setZb(String zb, String nx);
	}
}
