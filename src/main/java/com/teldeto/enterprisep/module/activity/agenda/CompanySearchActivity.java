/*
 * Shows the customers from the local database whose name or company contains a search string,
 * ordered by letter, so the user can pick one for a new agenda entry. The first string comes from
 * the launching intent. Later strings come from the edit box or the search icon, and each search
 * re-runs the whole screen setup through init2. Both load paths empty the shared mData list, query
 * the database, set each model's nameSort from the pinyin of its name, sort the list and give it
 * to the adapter. Picking a row opens CreateAgendaActivity, and a RESULT_OK from it is passed on
 * to this screen's caller.
 */
package com.teldeto.enterprisep.module.activity.agenda;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joe.greendao.CustomerModelDao;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.comparator.SortHelper;
import com.teldeto.enterprisep.module.activity.agenda.adapter.GuanKehu_Adapger;
import com.teldeto.enterprisep.module.activity.agenda.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class CompanySearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {

    private LinearLayout searchLayout;
    private TitleBarUI titleBar;
    private ImageView search_Img;
    private EditText search_Ed;
    /**
     * Read from the "type" intent extra, defaulting to 0, and passed to each new adapter.
     */
    private int type;
    private XListView xListView;
    private String titleName;
    private GuanKehu_Adapger mAdapter;

    /**
     * Backs both the adapter and the row lookup in onItemClick, so a row's position always refers
     * to the latest search. clearData reuses this one instance.
     */
    private ArrayList<CustomerModel> mData;
    /**
     * Typed search text with all spaces removed, so " Li Ming " becomes "LiMing".
     */
    private String searchStr1;
    private String searchStr;

    @Override
    protected void setContentView() {
        // Null when the extra is absent; initData then skips the query and shows an empty list.
        searchStr = getIntent().getStringExtra("searchStr");
        type = getIntent().getIntExtra("type", 0);
        setContentView(R.layout.company_search_activity);
        if (TextUtils.isEmpty(searchStr)) {
            return;
        }
    }

    @Override
    protected void findIDs() {
        init();
    }

    private void init() {
        initTitleBar();
        initSearch();
        initListView();
        initData();
    }

    /**
     * Builds a new adapter and sets the listeners again, so every search replaces the list's
     * adapter.
     */
    private void init2() {
        initTitleBar();
        initSearch();
        initListView();
        initData2();
    }

    private void initTitleBar() {
        titleBar = (TitleBarUI) findViewById(R.id.search_TitleBarUI);
        titleBar.setLeftImageResources(R.mipmap.fanhui_black);
        titleBar.setZhongjianText("选择客户");
        titleBar.setListener(new TitleBarListener() {

            @Override
            public void youbian() {

            }

            @Override
            public void zhongjian() {

            }

            @Override
            public void zuobian() {
                finish();
            }
        });
    }

    private void initSearch() {
        searchLayout = (LinearLayout) findViewById(R.id.search_LinearLayout);
        search_Ed = (EditText) findViewById(R.id.search_Ed);
        search_Ed.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search_Ed.setOnEditorActionListener(new EditText.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions may arrive with a null event, so the Enter key check guards against
                // null.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchStr1 = search_Ed.getText().toString().trim().replace(" ", "");
                    // Unlike the icon path, an empty string is not rejected here. The query
                    // becomes LIKE '%%', which matches every row whose name or company is not
                    // null.
                    init2();
                    return true;
                }
                return false;
            }
        });
        search_Img = (ImageView) findViewById(R.id.search_Img);
        search_Img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                searchStr1 = search_Ed.getText().toString().trim().replace(" ", "");
                // The icon ignores an empty search and keeps the current list.
                if (TextUtils.isEmpty(searchStr1)) return;
                init2();

            }
        });
    }

    private void initListView() {
        xListView = (XListView) findViewById(R.id.search_Listview);
        // Pull-to-refresh is off, and onRefresh has no body.
        xListView.setPullRefreshEnable(false);
        mAdapter = new GuanKehu_Adapger(this, type);
        xListView.setAdapter(mAdapter);
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
    }


    @Override
    protected void setListener() {

    }

    @Override
    public void initData() {
        clearData();
        List<CustomerModel> vals = TextUtils.isEmpty(searchStr) ? null : chaxunbylike(searchStr);

        if (vals != null && vals.size() > 0) {
            for (CustomerModel model : vals) {
                // nameSort must be set before sortByLetter runs below.
                model.setNameSort(PhoneUtil.getPinYinCase(model.getCustomerName()));
                mData.add(model);
            }
        }
        SortHelper.sortByLetter(mData);
        mAdapter.update(mData);
        // Stops the list's refresh state once the new data is shown.
        xListView.stopRefresh();
    }

    /**
     * The text is placed between % signs without escaping, so a % or _ typed by the user also acts
     * as a wildcard.
     */
    private List<CustomerModel> chaxunbylike(String like) {
        // The string may stand anywhere in the name or the company.
        return YunApp.getDaoSession().getCustomerModelDao().queryBuilder().whereOr(CustomerModelDao.Properties.CustomerName.like("%" + like + "%"), CustomerModelDao.Properties.Company.like("%" + like + "%")).build().list();

    }

    private void initData2() {
        clearData();
        List<CustomerModel> vals = chaxunbylike(searchStr1);


        if (vals != null && vals.size() > 0) {
            for (CustomerModel model : vals) {
                model.setNameSort(PhoneUtil.getPinYinCase(model.getCustomerName()));
                mData.add(model);
            }
        }
        SortHelper.sortByLetter(mData);
        mAdapter.update(mData);
        xListView.stopRefresh();
    }

    /**
     * Empties the list in place once it exists, keeping the same object the adapter was given.
     */
    private void clearData() {
        if (mData == null) {
            mData = new ArrayList<CustomerModel>();
        } else {
            mData.clear();
        }
    }


    @Override
    public void onRefresh() {


    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getApplicationContext(), CreateAgendaActivity.class);
        // the list's header view takes position 0
        intent.putExtra("cilent_name", mData.get(position - 1).getCustomerName());
        // The customer's id goes with the name, so the next screen can link the agenda entry to
        // this customer.
        intent.putExtra("cilent_id", mData.get(position - 1).getId());
        // The request code 1204 is matched in onActivityResult.
        startActivityForResult(intent, 1204);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as a cancel, leaves this screen open so the user can pick again.
        if (requestCode == 1204 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }
}
