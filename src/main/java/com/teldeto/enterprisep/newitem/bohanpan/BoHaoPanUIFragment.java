package com.teldeto.enterprisep.newitem.bohanpan;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.bohanpan.fragment.CallLogFragment;
import com.teldeto.enterprisep.newitem.bohanpan.fragment.DialpadFragment;
import com.teldeto.enterprisep.newitem.bohanpan.fragment.SearchFragment;
import com.teldeto.enterprisep.newitem.bohanpan.listner.ButtonClickListener;

import me.yokeyword.fragmentation.ISupportFragment;

public class BoHaoPanUIFragment extends BaseImmerBarFragment implements View.OnClickListener {

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    /**
     * This is static, so it is shared by every instance and outlives the fragment. It records
     * whether the button may be shown again when the page becomes visible.
     */
    private static boolean isShow = true;

    private ISupportFragment[] mFragments = new ISupportFragment[3];

    private FloatingActionButton floatingActionButton;
    private DialpadFragment callPanFragment;
    private CallLogFragment callLogFragment;
    private SearchFragment searchFragment;


    public static BoHaoPanUIFragment newInstance() {

        Bundle args = new Bundle();

        BoHaoPanUIFragment fragment = new BoHaoPanUIFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.bohaopan_fragment;
    }

    @Override
    protected void findIDs(View view) {
        floatingActionButton = (FloatingActionButton) view.findViewById(R.id.bohaopan_btn);
        floatingActionButton.setOnClickListener(this);

        // findIDs runs before setListener in the base onCreateView, so the three child fields are
        // set before setListener uses them.
        showUI();
    }

    private void showUI() {
        // After a restore, the child fragments already exist, so they are looked up instead of
        // loaded twice. Only the call log fragment is checked, and the other two are expected to
        // have been restored with it.
        ISupportFragment channelFragment = findChildFragment(CallLogFragment.class);

        if (channelFragment == null) {

            mFragments[FIRST] = CallLogFragment.newInstance();
            mFragments[SECOND] = SearchFragment.newInstance();
            mFragments[THIRD] = DialpadFragment.newInstance();

            // FIRST (the call log) is shown, and the search and dialpad fragments are added
            // hidden.
            loadMultipleRootFragment(R.id.dialtacts_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]
            );

        } else {
            mFragments[FIRST] = channelFragment;
            mFragments[SECOND] = findChildFragment(SearchFragment.class);
            mFragments[THIRD] = findChildFragment(DialpadFragment.class);
        }

        callLogFragment = (CallLogFragment) mFragments[FIRST];
        searchFragment = (SearchFragment) mFragments[SECOND];
        callPanFragment = (DialpadFragment) mFragments[THIRD];

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Closing the dialpad or the search returns to the call log and shows the button again.
        callPanFragment.setClickListener(new ButtonClickListener() {
            @Override
            public void clickSuccess() {
                isShow = true;
                showHideFragment(mFragments[FIRST]);
                floatingActionButton.show();

            }
        });
        callLogFragment.setClickListener(new ButtonClickListener() {
            @Override
            public void clickSuccess() {
                showSearUi();
            }
        });

        searchFragment.setClickListener(new ButtonClickListener() {
            @Override
            public void clickSuccess() {
                isShow = true;
                showHideFragment(mFragments[FIRST]);
                floatingActionButton.show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bohaopan_btn) {
            // isShow is cleared so that onSupportVisible does not bring the button back while the
            // dialpad is open.
            isShow = false;
            showHideFragment(mFragments[THIRD]);
            floatingActionButton.hide();
        }
    }

    private void showSearUi() {
        isShow = false;
        showHideFragment(mFragments[SECOND]);
        floatingActionButton.hide();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // When the dialpad is reported hidden, the button stays hidden whatever isShow says.
        if (PhoneUtil.isDiaIpadHidden()) {
            //隐藏状态
            floatingActionButton.hide();
        }else {
            if (isShow) {
                floatingActionButton.show();
            }
        }

    }


}
