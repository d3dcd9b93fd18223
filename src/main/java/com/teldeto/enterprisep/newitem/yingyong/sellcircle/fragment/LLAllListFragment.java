/*
 * Shows one filtered feed of sales-activity records in a pull-to-refresh list, with optional local
 * caching per filter type. A refresh resets to page 1, optionally shows rows cached in the
 * database for the current selectType, then calls loadTypeData, which builds query parameters for
 * that type and passes them to loadData for the HTTP request. Page-1 responses seed the scroll ids
 * and, when isSave is set, overwrite the cache; later pages append to dataList, which is handed to
 * the adapter whole. Adapter events are forwarded to the host listener, and like taps also post
 * add or remove requests and redraw that row.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.joe.greendao.LLAllListModelDBDao;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LLAllListModel;
import com.teldeto.enterprisep.model.bean.LLAllListModelDB;
import com.teldeto.enterprisep.model.bean.LLStateChangeModel;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.adapter.LLAllListAdapter;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.listener.LLSellListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LLAllListFragment extends BaseImmerBarFragment {
    private RecyclerView mSwipeTarget;
    private SmartRefreshLayout mSwipeToLoadLayout;
    LLAllListAdapter listAdapter;
    public final static int ALLTYPE = 0;
    public final static int PHONETYPE = 1;
    /**
     * Type ids shift with PhoneUtil.isShowWeChat(): when true, WeChat, voice, location and change
     * are 2, 3, 4 and 5; when false, WeChat becomes 100 and the others move down to 2, 3 and 4.
     * Being static finals set by a method call, they are fixed once when the class is first
     * loaded.
     */
    public final static int WECHATTYPE = PhoneUtil.isShowWeChat() ? 2 : 100;
    public final static int VOICETYPE = PhoneUtil.isShowWeChat() ? 3 : 2;
    public final static int LOCATIONTYPE = PhoneUtil.isShowWeChat() ? 4 : 3;
    public final static int CHANGETYPE = PhoneUtil.isShowWeChat() ? 5 : 4;
    /**
     * Rows per page expected from the server; a page shorter than this sets isStop.
     */
    private final int pageSize = 10;
    /**
     * selectType picks the branch loadTypeData takes and keys both cleanMap and the cached
     * database rows; selectFrom 1 sends preuserId as user_id, any other value sends an empty
     * user_id.
     */
    public int selectType;
    public int selectFrom;
    /**
     * When true, a refresh shows cached rows first and each successful first page replaces the
     * cache for this selectType.
     */
    public boolean isSave;
    private Boolean isStop;
    /**
     * Rows currently shown; every setAllLists call passes this whole list, not just the newest
     * page.
     */
    private final List<LLAllListModel.LLAllData.LLAllList> dataList = new ArrayList<>();
    // first-page scroll id per select type, sent as clean_scrollId on refresh
    private final Map<String, String> cleanMap = new HashMap<>();
    public String preuserId = "";
    public String isComment = "";
    /**
     * Sent as sale_db; reset to empty for page 1 and set only from page-1 responses, so later
     * pages reuse the first page's value.
     */
    private String scrollId = "";
    /**
     * 1-based page counter; load more increments it before requesting and onError undoes that
     * increment.
     */
    private int pageIndex = 1;

    private LLAllListFragmentListener fragmentListener;


    ImageView backImageView;

    public void setFragmentListener(LLAllListFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Looks up the list, the refresh layout and the image shown when no rows exist.
     */
    @Override
    protected void findIDs(View rootView) {
        mSwipeTarget = rootView.findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        backImageView = rootView.findViewById(R.id.backImageView);
    }


    /**
     * The adapter must exist before initSwipRefresh starts a refresh, because responses are handed
     * to listAdapter.
     */
    @Override
    public void initData() {
        super.initData();
        System.out.print(selectType);

        initRecyclerView();
        initSwipRefresh();
        isStop = true;
    }

    private void initSwipRefresh() {

        System.out.print(dataList);
        // Starts a refresh programmatically so the first page loads without a user gesture.
        mSwipeToLoadLayout.autoRefresh();
        // The cached rows are queried once here and captured by the refresh listener, so every
        // later pull-down reuses this same list rather than reading the database again.
        final List<LLAllListModelDB> list = getLlAllListModelDBDao().queryBuilder()
                .where(LLAllListModelDBDao.Properties.SelectType.eq(selectType + "")).build().list();
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pullDownRefresh(list);
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advance the page first; loadTypeData and loadData read pageIndex to choose
                // between a fresh first page and an appended one.
                pageIndex++;
                loadTypeData(selectType);
            }
        });
    }

    private static LLAllListModelDBDao getLlAllListModelDBDao() {
        return YunApp.getDaoSession().getLLAllListModelDBDao();
    }

    /**
     * Page 1 is reset and dataList cleared before either path. Example: isSave true with three
     * cached rows shows those three at once, then fetches; with isSave false or no cache it
     * fetches straight away.
     */
    private void pullDownRefresh(List<LLAllListModelDB> list) {
        pageIndex = 1;
        dataList.clear();
        if (isSave) {
            if (list != null && list.size() != 0) {
                this.getDBData(list);

            } else {
                this.loadTypeData(selectType);
            }
        } else {
            this.loadTypeData(selectType);
        }

    }

    private void initRecyclerView() {
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL, ContextCompat.getDrawable(getContext(), R.drawable.line_0dp_di)));

        listAdapter = new LLAllListAdapter(getActivity());
        mSwipeTarget.setAdapter(listAdapter);
        // 滚动监听
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also reports onScrolled with zero deltas after layout changes;
                // ignoring dy == 0 keeps those from hiding the keyboard.
                if (dy == 0) {
                    return;
                }

                if (fragmentListener != null)
                    fragmentListener.hiddenKeyboard();


            }
        });
    }


    /**
     * Every branch uses the same listV3 path and differs only in type, index and extra fields:
     * ALLTYPE leaves type and index empty and sends no companyCode, WECHATTYPE adds sortFiled
     * instead of companyCode, and the rest send companyCode. A type matching no branch sends
     * nothing.
     */
    public void loadTypeData(int type) {

        Map<String, String> map = new HashMap<>();
        // Clearing scrollId on page 1 makes the first request send an empty sale_db.
        if (pageIndex == 1) {
            scrollId = "";
        }
        map.put("createUserId", userid);

        String loginCompany = GreenDaoUtils.getLoginCompany();
        // isComment (the notices' filter) is sent for every type, only when non-empty.
        if (isComment.length() != 0) {
            map.put("isComment", isComment);
        }
        if (type == ALLTYPE) {



            map.put("id", "");

            if (selectFrom == 1) {
                map.put("user_id", preuserId);
            } else {
                map.put("user_id", "");
            }


            map.put("type", "");
            map.put("sale_db", scrollId);
            map.put("index", "");


            String url = "/salesaction/action/record/listV3";
            this.loadData(url, map);

        } else if (type == PHONETYPE) {

            if (selectFrom == 1) {
                map.put("user_id", preuserId);
            } else {
                map.put("user_id", "");
            }


            map.put("id", "");
            map.put("type", "t_call");
            map.put("index", "sale_call");

            map.put("companyCode", loginCompany);
            map.put("sale_db", scrollId);

            String url = "/salesaction/action/record/listV3";
            this.loadData(url, map);

        } else if (type == WECHATTYPE) {

            if (selectFrom == 1) {
                map.put("user_id", preuserId);
            } else {
                map.put("user_id", "");
            }

            map.put("id", "");
            map.put("type", "t_wechat");
            map.put("index", "sale_wechat");

            map.put("sale_db", scrollId);
            map.put("sortFiled", "startTime");

            String url = "/salesaction/action/record/listV3";
            this.loadData(url, map);

        } else if (type == VOICETYPE) {

            if (selectFrom == 1) {
                map.put("user_id", preuserId);
            } else {
                map.put("user_id", "");
            }

            map.put("id", "");
            map.put("type", "t_voice");
            map.put("index", "sale_voice");

            map.put("companyCode", loginCompany);
            map.put("sale_db", scrollId);

            String url = "/salesaction/action/record/listV3";
            this.loadData(url, map);

        } else if (type == LOCATIONTYPE) {

            if (selectFrom == 1) {
                map.put("user_id", preuserId);
            } else {
                map.put("user_id", "");
            }

            map.put("id", "");
            map.put("type", "t_location");
            map.put("index", "sale_location");

            map.put("companyCode", loginCompany);
            map.put("sale_db", scrollId);

            String url = "/salesaction/action/record/listV3";
            this.loadData(url, map);

        } else if (type == CHANGETYPE) {

            if (selectFrom == 1) {
                map.put("user_id", preuserId);
            } else {
                map.put("user_id", "");
            }

            map.put("id", "");
            map.put("type", "t_modify");
            map.put("index", "sale_modify");

            map.put("companyCode", loginCompany);
            map.put("sale_db", scrollId);

            String url = "/salesaction/action/record/listV3";
            this.loadData(url, map);

        }

    }


    /**
     * Runs the GET and reconciles the result with dataList, the empty-state image and the refresh
     * layout; it does nothing if the activity is gone or finishing.
     */
    private void loadData(String url, Map<String, String> map) {
        if (getActivity() == null || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }

        String cleanScrollId = cleanMap.get(selectType + "");

        // clean_scrollId carries the previous first-page scroll id for this type only on page 1.
        // Example: the first refresh of a type finds no entry and sends empty; once page 1 returns
        // scroll id X, the next refresh of that type sends X, while page 2 and beyond always send
        // empty.
        if (cleanScrollId == null || cleanScrollId.length() == 0 || pageIndex != 1) {
            map.put("clean_scrollId", "");
        } else {
            map.put("clean_scrollId", cleanScrollId);
        }

        IRequest.get(getContext(), url, map).execute1(new RequestListener() {
            @Override
            public void onSuccess(final String response) {
                // Both indicators are finished whichever gesture started the request.
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();

                LLAllListModel model = GsonUtils.object(response, LLAllListModel.class);

                // Unparseable responses, failed first pages and empty first pages all return
                // early, leaving dataList untouched; the empty-state image shows only when nothing
                // is already listed, such as cached rows from getDBData.
                if (model == null) {
                    if (dataList.size() > 0) {
                        backImageView.setVisibility(View.GONE);
                    } else {
                        backImageView.setVisibility(View.VISIBLE);

                    }
                    return;
                }
                if (pageIndex == 1 && !model.isSuccess()) {
                    if (dataList.size() > 0) {
                        backImageView.setVisibility(View.GONE);
                    } else {
                        backImageView.setVisibility(View.VISIBLE);

                    }
                    return;
                }


                if (pageIndex == 1 && model.getData().getList().size() == 0) {
                    if (dataList.size() > 0) {
                        backImageView.setVisibility(View.GONE);
                    } else {
                        backImageView.setVisibility(View.VISIBLE);

                    }
                    return;
                }
                backImageView.setVisibility(View.GONE);

                // Reached only for a failed page after the first: the existing rows are set again
                // and the server message is shown as a toast.
                if (!model.isSuccess()) {
                    if (dataList.size() > 0) {
                        listAdapter.setAllLists(dataList);
                    }

                    MSToast.show(getContext(), model.getMessage());

                    return;
                }


                // A successful first page records its scroll id in cleanMap and scrollId, then
                // drops whatever was shown, cached rows included, before appending the new page.
                if (pageIndex == 1) {

                    cleanMap.put(selectType + "", model.getData().getScrollId());

                    scrollId = model.getData().getScrollId();

                    dataList.clear();

                    if (isSave) {
                        saveDBData(model.getData().getList());

                    }
                }
                // Example: with pageSize 10, a page of 7 rows sets isStop true and a page of 10
                // sets it false.
                isStop = model.getData().getList().size() < pageSize;
                dataList.addAll(model.getData().getList());

                listAdapter.setAllLists(dataList);


            }

            @Override
            public void onError(String errorMsg) {
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                // Undo the load-more increment so the next load more asks for the same page again;
                // page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (dataList.size() > 0) {
                    backImageView.setVisibility(View.GONE);
                    listAdapter.setAllLists(dataList);
                } else {
                    backImageView.setVisibility(View.VISIBLE);

                }
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Fills dataList from the cached rows and shows them, then requests page 1; a successful
     * response clears and replaces them.
     */
    private void getDBData(List<LLAllListModelDB> list) {
        dataList.clear();
        for (LLAllListModelDB each :
                list) {
            LLAllListModel.LLAllData.LLAllList allListDB = new LLAllListModel.LLAllData.LLAllList(each);
            dataList.add(allListDB);
        }
        listAdapter.setAllLists(dataList);
        this.loadTypeData(selectType);
    }

    /**
     * Replaces the cache for the current selectType: each row is tagged with selectType, existing
     * rows with that tag are deleted, then the new ones are inserted in one transaction, so the
     * cache holds only the latest first page per type.
     */
    private void saveDBData(List<LLAllListModel.LLAllData.LLAllList> data) {


        LLAllListModelDBDao llAllListModelDBDao = getLlAllListModelDBDao();
        List<LLAllListModelDB> list = new ArrayList<>();
        for (LLAllListModel.LLAllData.LLAllList each :
                data) {
            LLAllListModelDB allList = new LLAllListModelDB(selectType + "", each);
            list.add(allList);
        }
        llAllListModelDBDao.queryBuilder()
                .where(LLAllListModelDBDao.Properties.SelectType.eq(selectType + "")).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        llAllListModelDBDao.insertOrReplaceInTx(list);
    }


    /**
     * Forwards every adapter event to fragmentListener when one is set; likeClick additionally
     * toggles the like on the server.
     */
    @Override
    protected void setListener() {


        listAdapter.setListener(new LLSellListener() {

            @Override
            public void userInfoClick(LLAllListModel.LLAllData.LLAllList allList) {
                if (fragmentListener != null)
                    fragmentListener.userInfoClick(allList);

            }


            @Override
            public void companyOnItemClick(LLAllListModel.LLAllData.LLAllList allList) {
                if (fragmentListener != null)
                    fragmentListener.companyOnItemClick(allList);

            }

            @Override
            public void playVocieClick(Boolean selected, LLAllListModel.LLAllData.LLAllList allList) {

                if (fragmentListener != null)
                    fragmentListener.playVocieClick(selected, allList);
            }


            @Override
            public void commentClick(int postion, LLAllListModel.LLAllData.LLAllList allList) {
                if (fragmentListener != null)
                    fragmentListener.commentClick(postion, allList);
            }

            @Override
            public void likeClick(int postion, LLAllListModel.LLAllData.LLAllList allList) {
                if (fragmentListener != null)
                    fragmentListener.likeClick(postion, allList);

                // praiseType "1" means already liked, so the tap removes the like; any other value
                // adds one.
                if (allList.getPraiseType().equals("1")) {
                    cancleLike(postion, allList);

                } else {
                    addLike(postion, allList);
                }
            }

            @Override
            public void longPressClick(int position, LLAllListModel.LLAllData.LLAllList allList, LLAllListModel.LLAllData.LLAllList.LLAllComments comments) {
                if (fragmentListener != null)
                    fragmentListener.longPressClick(position, allList, comments);

            }

            @Override
            public void commentToUserClick(int position, LLAllListModel.LLAllData.LLAllList list, LLAllListModel.LLAllData.LLAllList.LLAllComments allComments) {
                if (fragmentListener != null)
                    fragmentListener.commentToUserClick(position, list, allComments);

            }

            @Override
            public void voiceTo(LLAllListModel.LLAllData.LLAllList allList) {
                if (fragmentListener != null)
                    fragmentListener.voiceTo(allList);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Posts a like for the record; on success marks it "1", takes the server's praise list when
     * present and redraws only that row by passing the record as payload. A failure just shows a
     * toast and the row keeps its old state.
     */
    private void addLike(final int postion, final LLAllListModel.LLAllData.LLAllList allList) {
        Map<String, String> map = new HashMap<>();
        map.put("actionId", allList.getId());
        map.put("companyCode", GreenDaoUtils.getLoginCompany());
        map.put("userId", userid);
        map.put("createId", allList.getUserId());

        String url = "/salesaction/salesaction/addPraise";


        IRequest.post(getContext(), url, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                LLStateChangeModel model = GsonUtils.object(response, LLStateChangeModel.class);
                if (model != null && model.isSuccess()) {
                    allList.setPraiseType("1");

                    if (model.getData().getPraises() != null) {
                        allList.setPraises(model.getData().getPraises());
                    }
                    listAdapter.notifyItemChanged(postion, allList);
                }
            }

            @Override
            public void onError(String errorMsg) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");

            }
        });
    }

    /**
     * Counterpart of addLike against delPraise; on success sets praiseType "2" and clears the
     * praise list when the server returns none, so the row stops showing the removed like.
     */
    private void cancleLike(final int postion, final LLAllListModel.LLAllData.LLAllList allList) {
        Map<String, String> map = new HashMap<>();
        map.put("actionId", allList.getId());
        map.put("companyCode", GreenDaoUtils.getLoginCompany());
        map.put("userId", userid);
        map.put("createId", allList.getUserId());

        String url = "/salesaction/salesaction/delPraise";

        IRequest.post(getContext(), url, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                LLStateChangeModel model = GsonUtils.object(response, LLStateChangeModel.class);
                if (model != null && model.isSuccess()) {
                    allList.setPraiseType("2");
                    if (model.getData().getPraises() != null) {
                        allList.setPraises(model.getData().getPraises());
                    } else {
                        allList.setPraises(null);
                    }

                    listAdapter.notifyItemChanged(postion, allList);


                }
            }

            @Override
            public void onError(String errorMsg) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    /**
     * Lets the host redraw one row after changing its record, passing the record as a
     * partial-update payload.
     */
    public void changeItem(int postion, LLAllListModel.LLAllData.LLAllList list) {

        listAdapter.notifyItemChanged(postion, list);
    }

    /**
     * Layout resource this fragment supplies to its base class.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_ll_all_list;
    }


}
