/*
 * Runs the address-book search screen. Each edit of the search field resets paging to page 1 and
 * posts the keyword to the inner-search endpoint. Replies are merged into the shared dataList,
 * which is handed to LLAddressBookAdapter. The swipe layout drives refresh and load-more through
 * the same loadData path, so searchString, pageIndex and dataList are state shared by every
 * callback. Each request captures its own keyword and page, so late replies can be dropped or
 * rolled back. Tapping a person opens a detail screen, and an OK result from it reloads page 1.
 */
package com.teldeto.newitem.yingyong.addressbook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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

import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.LLAddressBookModel;
import com.teldeto.model.bean.LLAddressBookSearchModel;
import com.teldeto.mylibrary.swipetoloadlayout.OnLoadMoreListener;
import com.teldeto.mylibrary.swipetoloadlayout.OnRefreshListener;
import com.teldeto.mylibrary.swipetoloadlayout.SwipeToLoadLayout;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.yingyong.addressbook.adapter.LLAddressBookAdapter;
import com.teldeto.newitem.yingyong.sellcircle.listener.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:通讯录搜索界面
 */
public class LLSearchAddressBookActivity extends BaseImmerBarActivity {

    private EditText searchEditText;
    private TextView cancleTextView;
    private LinearLayout listLinearLayout;
    private LinearLayout resultLinearLayout;
    private LinearLayout clearLinearLayout;
    private RecyclerView listRecyclerView;

    private SwipeToLoadLayout mSwipeToLoadLayout;

    private LLAddressBookAdapter addressBookAdapter;

    /**
     * Rows shown by the adapter; the same instance is cleared, refilled in place and handed over
     * again through setDataList after each change.
     */
    private List<LLAddressBookModel.LLAddressBookData> dataList;
    /**
     * 1-based page number sent as pageNumber; reset to 1 on each new text, refresh, clear and
     * return from the detail screen, and raised by load-more.
     */
    private int pageIndex = 1;//默认为1

    /**
     * Current keyword; null until the first edit, and null or empty means loadData clears the list
     * instead of sending a request.
     */
    private String searchString;

    public LLSearchAddressBookActivity() {
        dataList = new ArrayList<>();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_llsearch_address_book;
    }

    @Override
    protected void initView() {
        super.initView();
        searchEditText = (EditText) findViewById(R.id.searchEditText);
        cancleTextView = (TextView) findViewById(R.id.cancleTextView);
        listLinearLayout = (LinearLayout) findViewById(R.id.listLinearLayout);
        resultLinearLayout = (LinearLayout) findViewById(R.id.resultLinearLayout);
        clearLinearLayout = (LinearLayout) findViewById(R.id.clearLinearLayout);
        listRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);

    }

    @Override
    protected void initData() {
        listRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        listRecyclerView.setHasFixedSize(true);
        addressBookAdapter = new LLAddressBookAdapter(this);
        listRecyclerView.setAdapter(addressBookAdapter);
        // Starting state before any query: the panel used when there is nothing to list is shown
        // and the list is hidden.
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
                // Every edit, deletions included, sends a fresh page-1 request; replies for
                // earlier text are discarded by the keyword check in loadData.
                pageIndex = 1;
                searchString = editable;
                loadData();

            }
        });
        initRefresh();

    }

    @Override
    protected void setListener() {
        cancleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            //滚动回调
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //正在拖动的情况下
                if (dx != 0 || dy != 0) {
                    // 隐藏输入键盘
                    hiddenKeyBoard(searchEditText);
                }
            }
        });
        // hiddenKeyBoard and keyBoardHide leave the field non-focusable but clickable, so a click
        // is the way to give it focus and the keyboard back.
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyBoard(searchEditText);
            }
        });

        clearLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") already fires the text watcher; with an empty keyword loadData only
                // clears the list and shows the empty panel, so no request is sent.
                searchEditText.setText("");
                searchString = "";
                pageIndex = 1;
                loadData();
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes by any means, the field returns to the clickable,
                // non-focusable state that the click listener above expects.
                searchEditText.setFocusable(false);
                searchEditText.setFocusableInTouchMode(false);
                searchEditText.setClickable(true);
            }
        });

        // Department rows open LLAddressBokkActivity with the item; person rows open the detail
        // screen with request code 1300, whose result onActivityResult checks.
        addressBookAdapter.setLitener(new LLAddressBookAdapter.LLAddressBookOnItemLitener() {
            @Override
            public void onItemClick(LLAddressBookModel.LLAddressBookData addressBookdata, boolean isChangeColor) {
                if (addressBookdata.isDept()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("addressboook", addressBookdata);
                    UIAppManager.start(LLSearchAddressBookActivity.this, LLAddressBokkActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("changecolor", isChangeColor);
                    bundle.putSerializable("addressboook", addressBookdata);
                    UIAppManager.start(LLSearchAddressBookActivity.this, LLAddressBookUserDetailActivity.class, bundle, 1300);
                }
            }
        });

        //点击搜索执行隐藏搜索框
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only closes the keyboard, because the query has already run as
                // the text changed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hiddenKeyBoard(searchEditText);
                    return true;

                }
                return false;
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从详情界面回来的，需要列表刷新一下状态
        if (requestCode == 1300 && resultCode == RESULT_OK) {
            // A person's state may have changed on the detail screen, so the list is reloaded from
            // page 1, replacing the current rows.
            pageIndex = 1;
            loadData();
        }
    }

    private void initRefresh() {
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, so the reply replaces the list rather than
                // appending to it.
                pageIndex = 1;
                //刷新时改为1
                loadData();
            }
        });

        // pageIndex is raised before the request is sent; if the request fails, the reply handlers
        // lower it again so the next load-more asks for the same page.
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //开始加载更多
                mSwipeToLoadLayout.setLoadingMore(true);
                //加载更多时加一
                pageIndex++;
                loadData();
            }
        });
    }

    /**
     * @Description: 获取数据
     */
    private void loadData() {
        // With no keyword no request is sent; the list is emptied and the empty panel shown.
        if (searchString == null || searchString.length() == 0) {
            dataList.clear();
            System.out.print(dataList.size());
            addressBookAdapter.setDataList(dataList);
            resultLinearLayout.setVisibility(View.VISIBLE);
            listLinearLayout.setVisibility(View.GONE);
            return;
        }
        // Each page holds up to 10 rows.
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", searchString);
        params.put("pageNumber", pageIndex);
        params.put("limit", 10);
        // Snapshot of the keyword and page this request was sent with, compared against the live
        // fields when the reply arrives.
        final String requestKeyword = searchString;
        final int requestPage = pageIndex;
        IRequest.post(this, "/usercenter/dept/innerSearch", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // The indicators are stopped before the stale check, so even a discarded reply
                // ends the spinner.
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
                // Drops replies for old text or for a page past the current one; e.g. a page-3
                // load-more reply arriving after an edit reset pageIndex to 1 is ignored.
                if (!requestKeyword.equals(searchString) || requestPage > pageIndex) {
                    return;
                }
                LLAddressBookSearchModel response1 = GsonUtils.object(response, LLAddressBookSearchModel.class);
                if (response1 != null && response1.getData() != null && response1.isSuccess()) {
                    // The page sent with the request decides: page 1 replaces the list.
                    if (requestPage == 1) {
                        dataList.clear();
                    }
                    // Null entries in the returned user list are skipped.
                    for (LLAddressBookModel.LLAddressBookData mData : response1.getData().getUserList()) {
                        if (mData != null) {
                            dataList.add(mData);
                        }
                    }

                    // The empty panel and the list are mutually exclusive: zero rows after merging
                    // shows the panel, otherwise the list.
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
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
                // Same rollback on a network error, but only while the keyword is unchanged and no
                // newer page has been requested since.
                if (requestPage > 1 && pageIndex == requestPage && requestKeyword.equals(searchString)) {
                    pageIndex--;
                }
            }
        });

    }

    /**
     * @Description:弹出软键盘
     */
    private void showKeyBoard(final EditText editText) {
        editText.setHint("\u641c\u7d22\u5173\u952e\u8bcd");
        // Reverses hiddenKeyBoard: the field becomes focusable and takes touches for editing
        // instead of firing the click listener.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(false);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flag value 2 is InputMethodManager.SHOW_FORCED.
        inputManager.showSoftInput(editText, 2);
        // The Handler binds to the calling thread's looper, so focus is requested again on the
        // main thread about one millisecond later, after the current click has been handled.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延迟后再次获取焦点
                editText.requestFocus();
            }
        }, 1);
    }

    /**
     * @Description: 收起软键盘
     */
    private void hiddenKeyBoard(EditText mEditText) {
        // Leaves the field clickable but not focusable, so the next tap goes to the click listener
        // that calls showKeyBoard.
        mEditText.setFocusable(false);
        mEditText.setFocusableInTouchMode(false);
        mEditText.setClickable(true);
        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request is only sent while the input method manager reports itself active.
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(mEditText.getApplicationWindowToken(), 0);
        }
        mEditText.clearFocus();
    }
}
