/*
 * Shows a paged list of sales-activity records of one type, fetched with a cursor-style query and,
 * when isSave is set, cached per type in a local greenDAO table. initData wires the RecyclerView
 * and the swipe layout; its refresh and load-more callbacks call loadTypeData, which builds the
 * query map per type and hands it to loadData. Responses update the shared dataList, scrollId,
 * cleanMap, pageIndex-dependent cache and the empty-state image. setListener needs listAdapter,
 * which only initRecyclerView creates, so it must run after initData. Adapter events are forwarded
 * to an optional listener, and likes are also toggled on the server here.
 */
package com.teldeto.newitem.yingyong.sellcircle.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.joe.greendao.LLAllListModelDBDao;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.LLAllListModel;
import com.teldeto.model.bean.LLAllListModelDB;
import com.teldeto.model.bean.LLStateChangeModel;
import com.teldeto.mylibrary.swipetoloadlayout.OnLoadMoreListener;
import com.teldeto.mylibrary.swipetoloadlayout.OnRefreshListener;
import com.teldeto.mylibrary.swipetoloadlayout.SwipeToLoadLayout;
import com.teldeto.newitem.base.BaseImmerBarFragment;
import com.teldeto.newitem.yingyong.sellcircle.adapter.LLAllListAdapter;
import com.teldeto.newitem.yingyong.sellcircle.listener.LLSellListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LLAllListFragment extends BaseImmerBarFragment {

    public static final int ALLTYPE = 0; //所有动态
    public static final int PHONETYPE = 1; //电话流水

    /**
     * The codes depend on PhoneUtil.isShowWeChat(), read once when the class is initialized: when
     * true the six types are 0..5 in order; when false WECHATTYPE becomes 100 so no selectType of
     * 0..4 matches it, and voice, location and change shift down to 2, 3 and 4.
     */
    public static final int WECHATTYPE = ( PhoneUtil.isShowWeChat() )?2:100; //微信流水
    public static final int VOICETYPE = ( PhoneUtil.isShowWeChat() )?3:2; //语音流水
    public static final int LOCATIONTYPE = ( PhoneUtil.isShowWeChat() )?4:3; // 定位流水
    public static final int CHANGETYPE = ( PhoneUtil.isShowWeChat() )?5:4; //客户动态

    /**
     * selectType picks the branch in loadTypeData and keys both cleanMap and the cached rows;
     * selectFrom == 1 makes every branch filter by preuserId instead of an empty user_id.
     */
    public int selectType;
    public int selectFrom;
    private RecyclerView mSwipeTarget;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    ImageView backImageView;
    /**
     * Cursor sent as sale_db; emptied when a first page is requested and replaced from the
     * first-page response, so later pages continue from it.
     */
    private String scrollId = "";
    /**
     * Starts at 1; load-more increments it before requesting and pullDownRefresh resets it to 1,
     * and loadData treats 1 as "replace" and anything higher as "append".
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set from the last response: true when it returned fewer than pageSize items.
     */
    private Boolean isStop;
    /**
     * The list handed to the adapter; cleared on refresh and on a successful first page, appended
     * to on later pages.
     */
    private List<LLAllListModel.LLAllData.LLAllList> dataList = new ArrayList<>();
    LLAllListAdapter listAdapter;
    private LLAllListFragmentListener fragmentListener;
    public String preuserId = "";
    /**
     * Sent as a query parameter only when non-empty.
     */
    public String isComment = "";
    /**
     * When true, refreshes show cached rows first and successful first pages overwrite the cache
     * for selectType.
     */
    public boolean isSave;
    /**
     * Maps selectType (as a string) to the scroll id of that type's last successful first page;
     * sent as clean_scrollId only with page 1.
     */
    private Map<String,String> cleanMap = new HashMap<>();

    /**
     * Optional; every forwarding call below checks it for null, so events are dropped when no
     * listener is set.
     */
    public void setFragmentListener(LLAllListFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_ll_all_list;
    }

    @Override
    protected void findIDs(View rootView) {
        mSwipeTarget = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        backImageView = (ImageView) rootView.findViewById(R.id.backImageView);
    }

    @Override
    public void initData() {
        super.initData();
        System.out.print(selectType);

        initRecyclerView();
        initSwipRefresh();

        // Starts as true and is recomputed by every successful non-empty load.
        isStop = true;
    }

    /**
     * Starts the refresh indicator and reads this type's cached rows once; the refresh listener
     * captures that list, so later pull-downs reuse this snapshot instead of querying the table
     * again.
     */
    private void initSwipRefresh() {
        System.out.print(dataList);
        mSwipeToLoadLayout.setRefreshing(true);
        List<LLAllListModelDB> list = YunApp.daoSession.getLLAllListModelDBDao().queryBuilder().where(LLAllListModelDBDao.Properties.SelectType.eq(selectType+"")).build().forCurrentThread().list();

        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pullDownRefresh(list);
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before loading so loadData sees pageIndex > 1, keeps the cursor and
                // appends to dataList.
                pageIndex++;
                loadTypeData(selectType);
                System.out.print(selectType);
            }
        });
    }

    /**
     * Resets paging and clears the shown data. With isSave and a non-empty cache, getDBData shows
     * the cached rows and then fetches; with isSave false, or an empty cache, it fetches directly.
     */
    private void pullDownRefresh(List<LLAllListModelDB> list) {
        pageIndex = 1;
        dataList.clear();
        if (isSave) {
            if (list != null && list.size() != 0) {
                getDBData(list);
            } else {
                loadTypeData(selectType);
            }
        }
        else loadTypeData(selectType);
    }

    private void initRecyclerView() {
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getContext(), R.drawable.line_0dp_di)));
        listAdapter = new LLAllListAdapter(getActivity());
        mSwipeTarget.setAdapter(listAdapter);
        // Any vertical scroll (dy != 0) asks the host to hide the keyboard; purely horizontal
        // movement is ignored.
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    if (fragmentListener != null) {
                        fragmentListener.hiddenKeyboard();
                    }
                }
            }
        });
    }

    /**
     * Every branch calls the same endpoint and differs in the type and index values: ALLTYPE sends
     * empty type and index and no companyCode, and WECHATTYPE sends sortFiled instead of
     * companyCode. A type matching no constant sends no request.
     */
    public void loadTypeData(int type) {

        Map<String, String> map = new HashMap<>();

        // A first page restarts the cursor, so a refresh doesn't continue from the position of an
        // earlier load.
        if (pageIndex == 1) scrollId = "";

        map.put("createUserId", userid);
        String company = AppFunctionUtils.getLoginCompany();
        // Omitted entirely when empty rather than sent as an empty value.
        if (isComment.length() != 0) map.put("isComment", isComment);
        if (type == ALLTYPE) {
            map.put("id","");
            if (selectFrom == 1) map.put("user_id", preuserId);
            else map.put("user_id","");
            map.put("type","");
            map.put("sale_db",scrollId);
            map.put("index","");

            loadData("/salesaction/action/record/list", map);

        } else if (type == PHONETYPE) {

            if (selectFrom == 1) map.put("user_id", preuserId);
            else map.put("user_id","");
            map.put("id","");
            map.put("type","t_call");
            map.put("index", "sale_call");
            map.put("companyCode",company);
            map.put("sale_db", scrollId);

            loadData("/salesaction/action/record/list", map);
        }   else if (type == WECHATTYPE) {

            if (selectFrom == 1) map.put("user_id", preuserId);
            else map.put("user_id","");
            map.put("id","");
            map.put("type","t_wechat");
            map.put("index", "sale_wechat");
            map.put("sale_db", scrollId);
            map.put("sortFiled","startTime");

            loadData("/salesaction/action/record/list", map);
        }   else if (type == VOICETYPE) {
            if (selectFrom == 1) map.put("user_id", preuserId);
            else map.put("user_id","");
            map.put("id","");
            map.put("type","t_voice");
            map.put("index", "sale_voice");
            map.put("companyCode",company);
            map.put("sale_db", scrollId);

            loadData("/salesaction/action/record/list", map);
        }  else if (type == LOCATIONTYPE) {
            if (selectFrom == 1) map.put("user_id", preuserId);
            else map.put("user_id","");
            map.put("id","");
            map.put("type","t_location");
            map.put("index", "sale_location");
            map.put("companyCode", company);
            map.put("sale_db", scrollId);

            loadData("/salesaction/action/record/list", map);

        }  else if (type == CHANGETYPE) {
            if (selectFrom == 1) map.put("user_id", preuserId);
            else map.put("user_id","");
            map.put("id","");
            map.put("type","t_modify");
            map.put("index", "sale_modify");
            map.put("companyCode", company);
            map.put("sale_db", scrollId);

            loadData("/salesaction/action/record/list", map);
        }
    }


    /**
     * 获取列表数据
     * @param url
     * @param map
     */
    private void loadData(String url, Map<String, String> map) {

        // Requests only while attached to an activity that isn't finishing; otherwise nothing is
        // sent.
        if (getActivity() != null && (getActivity() == null || !getActivity().isFinishing())) {

            // Example: after type 1's first page returned scroll id "abc", the next page-1 request
            // for type 1 sends clean_scrollId=abc, while its page 2 sends an empty value; a type
            // with no stored id always sends empty.
            String cleanScrollId = cleanMap.get(selectType + "");
            if (cleanScrollId == null || cleanScrollId.length() == 0 ) map.put("clean_scrollId","");
            else {
                if (pageIndex == 1) map.put("clean_scrollId", cleanScrollId);
                else map.put("clean_scrollId","");
            }
            IRequest.get(getContext(), url, map)
                    .execute1(new RequestListener() {
                        @Override
                        public void onSuccess(String responses) {
                            // Both indicators are stopped before any check, so every return path
                            // below leaves the layout idle.
                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                            LLAllListModel model = GsonUtils.object(responses, LLAllListModel.class);
                            // An unparseable response changes no data; only the empty-state image
                            // follows whether dataList already holds items.
                            if (model == null) {
                                if (dataList.size() > 0 ) {
                                    backImageView.setVisibility(View.GONE);
                                } else {
                                    backImageView.setVisibility(View.VISIBLE);
                                }
                                return;
                            }
                            // A failed first page returns here without a toast; failures on later
                            // pages fall through to the check below, which shows the server
                            // message.
                            if (pageIndex == 1 && !model.isSuccess()) {
                                if (dataList.size() > 0 ) {
                                    backImageView.setVisibility(View.GONE);
                                } else {
                                    backImageView.setVisibility(View.VISIBLE);
                                }
                                return;
                            }

                            // An empty first page returns without touching the adapter, cursor or
                            // cache; after a pull-down, dataList was already cleared, so the empty
                            // image shows.
                            if (pageIndex == 1) {
                                if (model.getData().getList().size() == 0) {
                                    if (dataList.size() > 0 ) {
                                        backImageView.setVisibility(View.GONE);
                                    } else {
                                        backImageView.setVisibility(View.VISIBLE);
                                    }
                                    return;
                                }
                            }

                            backImageView.setVisibility(View.GONE);

                            // Only later pages reach this: the adapter is re-given the current
                            // list and the server message is shown.
                            if (!model.isSuccess()) {
                                if (dataList.size() > 0) listAdapter.setAllLists(dataList);
                                MSToast.show(getContext(), model.getMessage());
                                return;
                            }

                            // A successful first page records the scroll id both for the next
                            // clean_scrollId and as the cursor, replaces whatever was shown
                            // (including cached rows) and rewrites the cache.
                            if (pageIndex == 1) {
                                cleanMap.put(selectType + "", model.getData().getScrollId());
                                scrollId = model.getData().getScrollId();
                                dataList.clear();

                                if (isSave) {
                                    saveDBData(model.getData().getList());
                                }
                            }
                            // Example: 7 items with pageSize 10 gives true; exactly 10 gives
                            // false.
                            isStop = (model.getData().getList().size() < pageSize);
                            dataList.addAll(model.getData().getList());

                            listAdapter.setAllLists(dataList);
                        }

                        @Override
                        public void onError(String msg) {
                            mSwipeToLoadLayout.setRefreshing(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                            if (dataList.size() > 0 ) {
                                backImageView.setVisibility(View.GONE);
                                listAdapter.setAllLists(dataList);
                            } else {
                                backImageView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    /**
     * Converts cached rows to list entries and shows them at once, then fetches; the first-page
     * success in loadData clears dataList and replaces these rows.
     */
    private void getDBData(List<LLAllListModelDB> list) {
            dataList.clear();
            for (LLAllListModelDB model : list) {
                LLAllListModel.LLAllData.LLAllList tempModel = new LLAllListModel.LLAllData.LLAllList(model);
                dataList.add(tempModel);
            }
            listAdapter.setAllLists(dataList);

            loadTypeData(selectType);
    }

    /**
     * Deletes every cached row for selectType before inserting the new ones, so the cache holds
     * only the latest first page of that type; the inserts run in one transaction.
     */
    private void saveDBData(List<LLAllListModel.LLAllData.LLAllList> list) {
        LLAllListModelDBDao dbDao = YunApp.daoSession.getLLAllListModelDBDao();
        List<LLAllListModelDB> saveList = new ArrayList<>();
        for (LLAllListModel.LLAllData.LLAllList model : list) {
            LLAllListModelDB tempModel = new LLAllListModelDB(selectType+"",model);
            saveList.add(tempModel);
        }

        dbDao.queryBuilder().where(LLAllListModelDBDao.Properties.SelectType.eq(selectType+"")).buildDelete().executeDeleteWithoutDetachingEntities();
        dbDao.insertOrReplaceInTx(saveList);
    }

    @Override
    protected void setListener() {
        // Each adapter callback is forwarded to fragmentListener when one is set; likeClick
        // additionally calls the server here.
        listAdapter.setListener(new LLSellListener() {

            @Override
            public void userInfoClick(LLAllListModel.LLAllData.LLAllList model) {
                if (fragmentListener != null) {
                    fragmentListener.userInfoClick(model);
                }
            }

            @Override
            public void companyOnItemClick(LLAllListModel.LLAllData.LLAllList model) {
                if (fragmentListener != null) {
                    fragmentListener.companyOnItemClick(model);
                }
            }
            @Override
            public void playVocieClick(Boolean isPlay, LLAllListModel.LLAllData.LLAllList model) {
                if (fragmentListener != null) {
                    fragmentListener.playVocieClick(isPlay , model);
                }

            }

            @Override
            public void commentClick(int position, LLAllListModel.LLAllData.LLAllList model) {
                if (fragmentListener != null) {
                    fragmentListener.commentClick(position, model);
                }
            }

            @Override
            public void likeClick(int position, LLAllListModel.LLAllData.LLAllList model) {

                if (fragmentListener != null) {
                    fragmentListener.likeClick(position, model);
                }

                // praiseType "1" means already liked, so the tap cancels; any other value adds a
                // like. The host is notified before the server call, not after it succeeds.
                if (model.getPraiseType().equals("1")) {
                    cancleLike(position, model);
                } else {
                    addLike(position, model);
                }
            }

            @Override
            public void longPressClick(int position, LLAllListModel.LLAllData.LLAllList parent, LLAllListModel.LLAllData.LLAllList.LLAllComments child) {
                if (fragmentListener != null) {
                    fragmentListener.longPressClick( position, parent, child);
                }
            }

            @Override
            public void commentToUserClick(int position, LLAllListModel.LLAllData.LLAllList parent, LLAllListModel.LLAllData.LLAllList.LLAllComments child) {
                if (fragmentListener != null) {
                    fragmentListener.commentToUserClick( position, parent, child);
                }
            }

            @Override
            public void voiceTo(LLAllListModel.LLAllData.LLAllList model) {
                if (fragmentListener != null) {
                    fragmentListener.voiceTo(model);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Posts the like; on a successful response it marks the entry liked with "1", takes the
     * server's praise list if one came back and rebinds that row with the model as payload.
     * Unparseable, unsuccessful or failed requests leave the entry unchanged.
     */
    private void addLike(int postion, LLAllListModel.LLAllData.LLAllList model) {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("actionId", model.getId());
        postMap.put("companyCode", AppFunctionUtils.getLoginCompany());
        postMap.put("userId", userid);
        postMap.put("createId", model.getUserId());

        IRequest.post(getContext(), "/salesaction/salesaction/addPraise", postMap)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String responses) {

                        LLStateChangeModel mModel = GsonUtils.object(responses, LLStateChangeModel.class);
                        if (mModel == null || !mModel.isSuccess()) {
                            return;
                        }
                        model.setPraiseType("1");
                        if (mModel.getData().getPraises() != null) model.setPraises(mModel.getData().getPraises());
                        // The position is the one captured at click time.
                        listAdapter.notifyItemChanged(postion, model);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Posts the unlike; on success it marks the entry "2" and, unlike addLike, sets praises to
     * null when the server returns none, so the old list doesn't stay shown.
     */
    private void cancleLike(int postion, LLAllListModel.LLAllData.LLAllList model) {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("actionId", model.getId());
        postMap.put("companyCode", AppFunctionUtils.getLoginCompany());
        postMap.put("userId", userid);
        postMap.put("createId", model.getUserId());

        IRequest.post(getContext(), "/salesaction/salesaction/delPraise", postMap)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String responses) {
                        LLStateChangeModel mModel = GsonUtils.object(responses, LLStateChangeModel.class);
                        if (mModel == null || !mModel.isSuccess()) {
                            return;
                        }
                        model.setPraiseType("2");
                        if (mModel.getData().getPraises() != null) model.setPraises(mModel.getData().getPraises());
                        else model.setPraises(null);
                        listAdapter.notifyItemChanged(postion, model);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Lets outside code rebind one row after changing its model, passing the model as the payload
     * like the like handlers do.
     */
    public void changeItem(int postion, LLAllListModel.LLAllData.LLAllList model) {
        listAdapter.notifyItemChanged(postion,model);
    }
}
