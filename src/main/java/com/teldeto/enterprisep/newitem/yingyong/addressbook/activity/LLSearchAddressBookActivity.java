/*
 * Searches the address book as the user types, sending a paged POST to
 * /usercenter/dept/innerSearch and showing the results in a pull-to-refresh list. Each text change
 * resets to page 1 and calls autoRefresh; the refresh listener then calls loadData, and load-more
 * advances pageIndex. Responses that arrive after the keyword changed, or after paging was reset,
 * are dropped, and a failed later page rolls pageIndex back. Tapping a department opens the
 * structure screen. Tapping a person either hands the person back through the SPUtils cache or
 * opens the detail screen, and the other item action can write the row to the local database. The
 * edit text is made focusable only while typing, so that a tap on it reaches its click listener.
 */
package com.teldeto.enterprisep.newitem.yingyong.addressbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LLAddressBookDB;
import com.teldeto.enterprisep.model.bean.LLAddressBookData;
import com.teldeto.enterprisep.model.bean.LLAddressBookSearchModel;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.adapter.LLAddressBookAdapter;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.listener.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LLSearchAddressBookActivity extends BaseImmerBarActivity {
    private EditText searchEditText;
    private TextView cancleTextView;
    private LinearLayout resultLinearLayout;
    private LinearLayout listLinearLayout;
    private RecyclerView listRecyclerView;
    private LLAddressBookAdapter addressBookAdapter;
    private SmartRefreshLayout mSwipeToLoadLayout;

    /**
     * Rows gathered across pages. It is cleared for page 1 and for an empty keyword.
     */
    private final List<LLAddressBookData> dataList = new ArrayList<>();
    private LinearLayout clearLinearLayout;
    /**
     * Set by the text watcher and by the clear button, and read by loadData and by its response
     * handlers.
     */
    private String searchString;
    /**
     * 1-based page number, sent as pageNumber.
     */
    private int pageIndex = 1;
    /**
     * Taken from the Intent and handed to the adapter.
     */
    private String type;

    @Override
    protected int setContentView() {
        return R.layout.activity_llsearch_address_book;
    }

    @Override
    protected void initView() {
        super.initView();
        UIAppManager.addActivity(this);
        searchEditText = findViewById(R.id.searchEditText);
        cancleTextView = findViewById(R.id.cancleTextView);
        listLinearLayout = findViewById(R.id.listLinearLayout);
        resultLinearLayout = findViewById(R.id.resultLinearLayout);
        clearLinearLayout = findViewById(R.id.clearLinearLayout);

        listRecyclerView = findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SmartRefreshLayout) findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        listRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        listRecyclerView.setHasFixedSize(true);
        addressBookAdapter = new LLAddressBookAdapter(LLSearchAddressBookActivity.this,type);
        listRecyclerView.setAdapter(addressBookAdapter);
        // Starts on the empty-result panel with the list hidden.
        resultLinearLayout.setVisibility(View.VISIBLE);
        listLinearLayout.setVisibility(View.GONE);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                if (editable.length() != 0) {
                    clearLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    clearLinearLayout.setVisibility(View.GONE);
                }
                // Each keystroke restarts at page 1 and goes through autoRefresh, so that the
                // refresh listener runs loadData.
                pageIndex = 1;
                searchString = editable;
                mSwipeToLoadLayout.autoRefresh();
            }
        });
        initRefresh();

    }

    @Override
    protected void setListener() {
        cancleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel action returns result code 400.
                setResult(400);
                finish();
            }
        });
        listRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll movement hides the keyboard.
                if (dx != 0 || dy != 0) {
                    hiddenKeyBoard(searchEditText);
                }
            }
        });
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyBoard(searchEditText);
            }
        });
        clearLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");

                searchString="";
                pageIndex = 1;
                mSwipeToLoadLayout.autoRefresh();
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes, the field becomes non-focusable but clickable, so the
                // next tap goes to showKeyBoard.
                searchEditText.setFocusable(false);
                searchEditText.setFocusableInTouchMode(false);
                searchEditText.setClickable(true);
            }
        });
        addressBookAdapter.setLitener(new LLAddressBookAdapter.LLAddressBookOnItemLitener() {
            @Override
            public void onItemClick(LLAddressBookData model, boolean changeColor) {
                if (model.isDept()) {//是组织架构 点进入
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addressboook", model);
                    UIAppManager.start(LLSearchAddressBookActivity.this, LLAddressBokkActivity.class, bundle);
                } else {
                    // When the "screenNew" cache (default "0") equals "12", the person is stored
                    // as JSON under "shaixuanashuju". The flag is then removed, so this hand-off
                    // happens once, and the activities are closed through finishAllSingActivity.
                    if (SPUtils.getCache(LLSearchAddressBookActivity.this, "screenNew", "0").equals("12")) {
                        //拿到数据
                        TeldeToLog.d("==getCache==" + GsonUtils.toJson(model));
                        String jsonStr = new Gson().toJson(model, LLAddressBookData.class);
                        SPUtils.removeCache(LLSearchAddressBookActivity.this, "screenNew");
                        SPUtils.putCache(LLSearchAddressBookActivity.this, "shaixuanashuju", jsonStr);
                        UIAppManager.finishAllSingActivity();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("changecolor", changeColor);
                        bundle.putSerializable("addressboook", model);
                        // Request code 1300 is matched in onActivityResult.
                        UIAppManager.start(LLSearchAddressBookActivity.this, LLAddressBookUserDetailActivity.class, bundle, 1300);
                    }
                }
            }

            @Override
            public void onItemOtherClick(LLAddressBookData model, String type) {
                // Only type "1" is handled; any other type is ignored.
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("1")) {
                        setAddXiezuoren(model);
                    }
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard, because the search already runs on each
                // text change.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hiddenKeyBoard(searchEditText);
                    return true;
                }
                return false;
            }
        });
    }

    private void setAddXiezuoren(LLAddressBookData model) {
        // Builds the database row with "-1" and "" in fixed positions. insertOrReplaceInTx
        // overwrites any existing row that has the same key.
        LLAddressBookDB resp = new LLAddressBookDB(model.getId(), model.getName(), "-1", model.getHeadUrl(),
                model.getPhone(), model.isDept(), model.getUserCount(), model.getMajor(), model.isSelected(), "");

        YunApp.getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                YunApp.getDaoSession().getLLAddressBookDBDao().insertOrReplaceInTx(resp);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The results are reloaded when the detail screen returns RESULT_OK.
        if (requestCode == 1300 && resultCode == RESULT_OK) {
            mSwipeToLoadLayout.autoRefresh();
        }
    }

    //初始化刷新
    private void initRefresh() {
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more animation right away. The response handlers end it again when
                // the reply arrives.
                mSwipeToLoadLayout.finishLoadMore();
                pageIndex++;
                loadData();
            }
        });
    }

    private void loadData() {
        // An empty keyword sends no request: the list is cleared, the empty panel is shown and the
        // refresh is ended.
        if (searchString.length() == 0) {
            dataList.clear();
            System.out.print(dataList.size());
            addressBookAdapter.setDataList(dataList);
            resultLinearLayout.setVisibility(View.VISIBLE);
            listLinearLayout.setVisibility(View.GONE);
            mSwipeToLoadLayout.finishRefresh();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("keyword", searchString);
        params.put("pageNumber", pageIndex);
        // Pages hold 10 rows. The "power" extra defaults to true.
        params.put("limit", 10);
        params.put("power", getIntent().getBooleanExtra("power", true));
        // Snapshots of the keyword and page, used to spot stale replies.
        final String requestKeyword = searchString;
        final int requestPage = pageIndex;
        IRequest.post(this, "/usercenter/dept/innerSearch", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                // Drops stale replies. For example, a reply for "ab" arriving after the user typed
                // "abc" is ignored. A page 3 reply arriving after a refresh reset pageIndex to 1
                // is also ignored, since 3 is greater than 1.
                if (!requestKeyword.equals(searchString) || requestPage > pageIndex) {
                    return;
                }
                LLAddressBookSearchModel model = GsonUtils.object(response, LLAddressBookSearchModel.class);
                if (model != null && model.getData() != null && model.isSuccess()) {

                    // Page 1 replaces the list and later pages append to it. Null entries are
                    // skipped.
                    if (requestPage == 1) {
                        dataList.clear();
                    }

                    for (LLAddressBookData data : model.getData().getUserList()) {
                        if (data != null) {
                            dataList.add(data);
                        }

                    }
                    // Shows the empty panel when nothing matched, and the list otherwise.
                    if (dataList.size() == 0) {
                        resultLinearLayout.setVisibility(View.VISIBLE);
                        listLinearLayout.setVisibility(View.GONE);
                    } else {
                        resultLinearLayout.setVisibility(View.GONE);
                        listLinearLayout.setVisibility(View.VISIBLE);
                    }
                    if (searchString.length() == 0) {
                        resultLinearLayout.setVisibility(View.VISIBLE);
                        listLinearLayout.setVisibility(View.GONE);
                        dataList.clear();
                    }
                    addressBookAdapter.setDataList(dataList);
                } else if (requestPage > 1 && requestPage == pageIndex) {
                    pageIndex--;
                }

            }

            @Override
            public void onError(String msg) {
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                // Same rollback on a network error, and only if the keyword has not changed
                // meanwhile.
                if (requestPage > 1 && pageIndex == requestPage && requestKeyword.equals(searchString)) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Re-enables focus and turns off clickable, so taps go to the text. It forces the keyboard
     * open, then requests focus again 1 ms later through a Handler.
     */
    private void showKeyBoard(final EditText editText) {
        editText.setHint("搜索关键词");
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(false);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);//强制显示键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
            }
        }, 1);
    }

    /**
     * Reverses showKeyBoard: focus is disabled and clickable restored, so the next tap reaches the
     * click listener. The keyboard is hidden only when the input method is active.
     */
    private void hiddenKeyBoard(final EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(true);
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(editText.getApplicationWindowToken(),
                    0);
        }
        editText.clearFocus();
    }
}
