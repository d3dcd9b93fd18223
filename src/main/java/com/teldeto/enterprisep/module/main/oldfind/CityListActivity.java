/*
 * Shows a searchable list of cities read from a local SQLite file and returns the picked city's
 * name and coordinates to the caller as an OK result. onCreate builds the views, then initData
 * opens the database, loads every row of T_city and wires the list, the letter bar and the search
 * box. Typing swaps mCityNames for a prefix query, and the adapter rereads that field. The
 * location label is filled from YunApp.yonghuweizhi, either at once or when a GPSLocationEvent
 * arrives after dingwei. A pick also sets the static cityModel and qiehuanCity and caches the name
 * under "city_list_current_city".
 */
package com.teldeto.enterprisep.module.main.oldfind;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.tools.DBManager;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.widget.MyLetterListView;
import com.teldeto.enterprisep.event.GPSLocationEvent;
import com.teldeto.enterprisep.model.bean.CityModel;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择城市
 */
public class CityListActivity extends JichuActivity implements View.OnClickListener {

    /**
     * Matches one or more characters in the CJK range U+4E00 to U+9FA5; getSelectCityNames uses it
     * to tell a Chinese name query from a letter query.
     */
    private static final Pattern p_str = Pattern.compile("[\\u4e00-\\u9fa5]+");
    private EditText et;
    private ArrayList<CityModel> mCityNames;
    private ListView mCityLit;
    /**
     * Static so code outside this activity can read the last pick after it finishes; it is written
     * by both row clicks and the location label click.
     */
    public static CityModel cityModel;
    public static boolean qiehuanCity = false;
    private TextView overlay;
    /**
     * Text of the location label up to and including the last 市; it stays null until
     * setCurrentLocation finds one, and a null or empty value makes the label click do nothing.
     */
    private String city;
    private TextView name;
    private RelativeLayout faxian_minglu_chengshi1;
    private ImageView chengshi_fanhui_ImageView;
    private String type;// 表明页面跳转之前，界面的标志位

    private MyLetterListView letterListView;// 字母导航布局
    /**
     * Maps a NameSort value to the first row position carrying it; it is rebuilt only when a
     * ListAdapter is constructed, so filtering keeps the positions of the full list.
     */
    private HashMap<String, Integer> alphaIndexer;// 字母对应的位置
    /**
     * The initial A to Z values are replaced in ListAdapter's constructor by an array sized to the
     * list, holding a value only at rows that start a new group.
     */
    private String[] sections = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z" };// 字母布局
    private BaseAdapter adapter;

    /**
     * Opened in initData and held until onDestroy closes it; every query in this activity runs on
     * this handle.
     */
    private SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.city_list);
        
        UIAppManager.onCreate(this);
        
        type = getIntent().getStringExtra("type");
        // initUI must run before initData, which attaches listeners and the adapter to the views
        // found in initUI.
        initUI();// 新的UI
        // 初始化数据
        initData();
        // Registered so onLocationEvent can fill the label when a location event comes after
        // dingwei; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * 布局
     */
    private void initUI() {
        et = findViewById(R.id.et);
        overlay = findViewById(R.id.overlay);
        mCityLit = findViewById(R.id.city_list);
        letterListView = findViewById(R.id.cityLetterListView);
        name = findViewById(R.id.name);
        faxian_minglu_chengshi1 = findViewById(R.id.faxian_minglu_chengshi1);
        // 返回
        chengshi_fanhui_ImageView = findViewById(R.id.chengshi_fanhui_ImageView);
        faxian_minglu_chengshi1.setOnClickListener(this);
        chengshi_fanhui_ImageView.setOnClickListener(this);
        // A known address fills the label at once; otherwise dingwei calls getLatitudeAndLongitude
        // and the label waits for the event.
        if (!TextUtils.isEmpty(YunApp.yonghuweizhi)) {
            setCurrentLocation();
        } else {
            dingwei();
        }
    }

    /**
     * 数据
     */
    private void initData() {
        DBManager dbHelper = new DBManager(this);
        // The helper is opened and closed again before the activity opens its own handle on
        // china_city.db under DB_PATH, which is the one all queries use.
        dbHelper.openDateBase();
        dbHelper.closeDatabase();
        database = SQLiteDatabase.openOrCreateDatabase(DBManager.DB_PATH + "/china_city.db", null);
        // Loads every city sorted by CityName; a row whose Latitude or Longitude does not parse as
        // a number makes parseDouble throw here.
        mCityNames = this.getCityNames();

        // 首字母导航数据
        letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        alphaIndexer = new HashMap<String, Integer>();
        // Builds the ListAdapter and the letter index from the full list.
        this.setAdapter(mCityNames);

        // 确定当前城市
        mCityLit.setOnItemClickListener(new CityListOnItemClick());

        /* 根据输入框输入值的改变来过滤搜索 */
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box reloads all rows. The adapter reads mCityNames directly, so
                // reassigning the field and notifying is enough to refresh the list.
                if (et.getText().toString().equals("")) {
                    mCityNames = CityListActivity.this.getCityNames();
                    adapter.notifyDataSetChanged();
                } else {
                    // Any non-empty text refilters; getSelectCityNames picks the column to search.
                    mCityNames = CityListActivity.this.getSelectCityNames("" + et.getText().toString());
                    adapter.notifyDataSetChanged();
                }
            }

        });
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is cleared while the box is focused and restored on blur only if the
                // box holds nothing but whitespace.
                if (hasFocus) {
                    et.setHint("");
                } else {
                    if (TextUtils.isEmpty(et.getText().toString().trim())) {
                        et.setHint("请输入城市或拼音查询");
                    }
                }
            }
        });
    }

    /** 当前地址 */
    private PhoneUtil phoneUtil;

    private void dingwei() {
        // One PhoneUtil is created lazily and reused for later calls.
        if (phoneUtil == null) {
            phoneUtil = new PhoneUtil();
        }
        // 初始化定位
        phoneUtil.getLatitudeAndLongitude();
    }

    /**
     * 获取定位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(GPSLocationEvent event) {
        // Reads YunApp.yonghuweizhi again rather than the event, so the label changes only if that
        // field is set by then.
        setCurrentLocation();
    }

    private void setCurrentLocation() {
        if (!TextUtils.isEmpty(YunApp.yonghuweizhi)) {
            String add = YunApp.yonghuweizhi;
            // Cuts after the last 市, e.g. 甲省乙市丙区 becomes 甲省乙市. With no 市, lastIndexOf gives -1 and
            // substring(0, 0) is empty, so the label and city keep their old values.
            add = add.substring(0, add.lastIndexOf("市") + 1);
            if (!TextUtils.isEmpty(add)) {
                city = add;
                name.setText(add);
            }
        }
    }

    /**
     * 获取相应的城市名称
     */
    private ArrayList<CityModel> getSelectCityNames(String select) {

        ArrayList<CityModel> cityModels = new ArrayList<CityModel>();
        String str = "SELECT * FROM T_city WHERE NameSort LIKE ? ORDER BY CityName";
        Matcher m = p_str.matcher(select);
        // The search switches to AllNameSort only when the whole input is CJK characters; Latin or
        // mixed input such as "bj" or "北j" stays on NameSort.
        if (m.find() && m.group(0).equals(select)) {
            str = "SELECT * FROM T_city WHERE AllNameSort LIKE ? ORDER BY CityName";
            Log.i("xyz", "是");
        }

        database.isOpen();

        // The bound argument is a prefix pattern, so input "ab" matches values that start with
        // "ab"; % and _ typed by the user keep their LIKE meaning.
        Cursor cursor = database.rawQuery(str, new String[] { select + "%" });
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            CityModel cityModel = new CityModel();
            // AllNameSort goes into cityName and CityName into nameSort, the same as in
            // getCityNames; the list shows getCityName and groups rows by getNameSort.
            cityModel.setCityName(cursor.getString(cursor
                    .getColumnIndex("AllNameSort")));
            cityModel.setNameSort(cursor.getString(cursor
                    .getColumnIndex("CityName")));
            cityModel.setLatitude(Double.parseDouble(cursor.getString(cursor
                    .getColumnIndex("Latitude"))));
            cityModel.setLongitude(Double.parseDouble(cursor.getString(cursor
                    .getColumnIndex("Longitude"))));
            cityModels.add(cityModel);
        }
        // The cursor is closed before returning; no matches yields an empty list and an empty list
        // view.
        cursor.close();
        return cityModels;
    }

    /**
     * 获取所有城市名称
     */
    private ArrayList<CityModel> getCityNames() {

        ArrayList<CityModel> cityModels = new ArrayList<CityModel>();
        String str = "SELECT * FROM T_city ORDER BY CityName";

        Cursor cursor = database.rawQuery(str, null);
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            CityModel cityModel = new CityModel();
            cityModel.setCityName(cursor.getString(cursor
                    .getColumnIndex("AllNameSort")));
            cityModel.setNameSort(cursor.getString(cursor
                    .getColumnIndex("CityName")));
            cityModel.setLatitude(Double.parseDouble(cursor.getString(cursor
                    .getColumnIndex("Latitude"))));
            cityModel.setLongitude(Double.parseDouble(cursor.getString(cursor
                    .getColumnIndex("Longitude"))));
            cityModels.add(cityModel);
        }
        cursor.close();
        return cityModels;
    }

    /**
     * 将城市添加到数据适配器
     */
    private void setAdapter(List<CityModel> list) {
        // A null list leaves adapter null, which makes row clicks return early.
        if (list != null) {
            adapter = new ListAdapter(this, list);
            mCityLit.setAdapter(adapter);
        }
    }

    /**
     * Rows are read from the outer mCityNames rather than from the list passed in, which is used
     * only to build the letter index.
     */
    private class ListAdapter extends BaseAdapter {

        private final LayoutInflater inflater;

        public ListAdapter(Context context, List<CityModel> list) {
            inflater = LayoutInflater.from(context);
            alphaIndexer = new HashMap<String, Integer>();
            sections = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {
                // 得到首字母
                String currentStr = list.get(i).getNameSort();
                // The first row is compared with a single space, so it opens a group unless its
                // NameSort is a space; later rows open one only when their NameSort differs from
                // the row above.
                String previewStr = (i - 1) >= 0 ? list.get(i - 1).getNameSort() : " ";
                if (!previewStr.equals(currentStr)) {
                    String name = list.get(i).getNameSort();
                    // Only the first position of each run is stored, so for rows A, A, B the map
                    // holds A→0 and B→2.
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item, null);
                holder = new ViewHolder();
                holder.alpha = convertView.findViewById(R.id.alpha);
                holder.name = convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Views are recycled through the ViewHolder tag, so alpha visibility is set on both
            // paths to clear whatever an earlier row left.
            holder.name.setText(mCityNames.get(position).getCityName());
            String currentStr = mCityNames.get(position).getNameSort();
            String previewStr = (position - 1) >= 0
                    ? mCityNames.get(position - 1).getNameSort()
                    : " ";
            // Same group test as the constructor, so the header text appears only on the first row
            // of each NameSort run.
            if (!previewStr.equals(currentStr)) {
                holder.alpha.setVisibility(View.VISIBLE);
                holder.alpha.setText(currentStr);
            } else {
                holder.alpha.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class ViewHolder {

            TextView alpha;
            TextView name;
        }

        @Override
        public int getCount() {
            return mCityNames.size();
        }

        @Override
        public Object getItem(int position) {
            return mCityNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    private class LetterListViewListener implements
            MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            // Touching a letter jumps only if some NameSort equals that exact string; otherwise
            // nothing happens.
            if (alphaIndexer.get(s) != null) {// 存在,则跳转到选择的字母的位置
                int position = alphaIndexer.get(s);
                mCityLit.setSelection(position);
            }
        }

    }

    /**
     * 隐藏字母悬浮框
     */
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    class CityListOnItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos,
                                long id) {
            // A null adapter means no list was set, so the click is ignored.
            if (adapter == null || view == null) {
                return;
            }
            qiehuanCity = true;
            // The row is read through the list's adapter, so after filtering pos returns the
            // filtered row.
            cityModel = (CityModel) mCityLit.getAdapter().getItem(pos);
            // Both branches put the same three extras, so the caller gets city, latitude and
            // longitude either way.
            if (type != null && !type.isEmpty() && type.equals("hangye")) {
                Intent i = new Intent();
                i.putExtra("city", cityModel.getCityName());
                i.putExtra("latitude", cityModel.getLatitude());
                i.putExtra("longitude", cityModel.getLongitude());
                setResult(RESULT_OK, i);
            } else {
                Intent i = new Intent();
                i.putExtra("latitude", cityModel.getLatitude());
                i.putExtra("longitude", cityModel.getLongitude());
                i.putExtra("city", cityModel.getCityName());
                setResult(RESULT_OK, i);
            }
            // The picked name is cached before finish so it is kept beyond this screen.
            SPUtils.putCache(CityListActivity.this, "city_list_current_city",
                    cityModel.getCityName());

            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.faxian_minglu_chengshi1:
                if (TextUtils.isEmpty(city)) {
                    break;
                }
                qiehuanCity = true;
                cityModel = new CityModel();
                // The cached name comes from the label text, while the "city" extra is the city
                // field, which stays null until setCurrentLocation has found a "市"; until then a
                // tap does nothing. Coordinates come from APPConfig rather than from a list row.
                cityModel.setCityName(name.getText().toString().trim());
                cityModel.setLatitude(APPConfig.LATITUDE);
                cityModel.setLongitude(APPConfig.LONGITUDE);
                Intent i = new Intent();
                i.putExtra("latitude", APPConfig.LATITUDE);
                i.putExtra("longitude", APPConfig.LONGITUDE);
                i.putExtra("city", city);
                setResult(RESULT_OK, i);
                SPUtils.putCache(CityListActivity.this, "city_list_current_city", cityModel.getCityName());
                finish();
                break;
            case R.id.chengshi_fanhui_ImageView:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // EventBus is unregistered first; the database handle is closed last, after the superclass
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        database.close();
    }
}
