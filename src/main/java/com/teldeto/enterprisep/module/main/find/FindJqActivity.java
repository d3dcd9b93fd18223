/*
 * An Android screen that gathers precise company-search criteria and passes the ones that are set
 * to FindHangyeActivity in a Bundle. The criteria are name, product and position text, a district
 * from a three-level province/city/district picker, a registered-capital range and a
 * registration-age range. initData queues a task that reads the region tree from china_city.db
 * into parallel name lists (pro, ci, ar) and QuyuCity lists (pros, citys, areas) whose indexes
 * line up. Picker callbacks write the shared fields longidu, latidu, zijin and nianxian, which
 * onClick reads when search is tapped.
 */
package com.teldeto.enterprisep.module.main.find;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.tools.DBManager;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.QuyuPopWindow.QuyuCity;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.List;

public class FindJqActivity extends BaseActivity implements View.OnClickListener {
    private SQLiteDatabase database;
    /**
     * Starts as an empty list, but getdiqu replaces it, while ci and ar stay null until that load
     * has run.
     */
    private List<String> pro = new ArrayList<String>();
    /**
     * ci.get(i) holds the city names of province i in pro, and ar.get(i).get(j) holds the district
     * names of city j of that province.
     */
    private List<List<String>> ci;
    private List<List<List<String>>> ar;
    /**
     * erji and sanji are scratch lists that getdiqu reassigns on each loop pass before adding them
     * to citys and areas.
     */
    private List<QuyuCity> pros, erji, sanji;
    private List<String> e, s;
    /**
     * sjil is scratch for one province's district lists, while citys.get(i) holds the QuyuCity
     * cities of province i.
     */
    private List<List<QuyuCity>> citys,sjil;
    private List<List<List<QuyuCity>>> areas;
    private List<List<String>> sj;
    private LinearLayout mLlDq,mLlZj,mLlNx;
    private TitleBarUI mTitleBarUI;
    private EditText mEtName,mEtPro,mEtPostion;
    private TextView mTvSear, mTvDq, mTvZj, mTvNx;
    /**
     * longidu and latidu are set together by the region picker, and zijin and nianxian stay null
     * when no limit is chosen.
     */
    private String company,product,zhiwei,longidu,latidu,zijin,nianxian;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_find_jq);
    }

    @Override
    protected void findIDs() {
        mTitleBarUI = (TitleBarUI) findViewById(R.id.titleBarUI);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtPro = (EditText) findViewById(R.id.et_pro);
        mEtPostion = (EditText) findViewById(R.id.et_postion);
        mLlDq = (LinearLayout) findViewById(R.id.ll_dq);
        mLlZj = (LinearLayout) findViewById(R.id.ll_zj);
        mLlNx = (LinearLayout) findViewById(R.id.ll_nx);
        mTvSear = (TextView) findViewById(R.id.tv_sear);
        mTvDq = (TextView) findViewById(R.id.tv_dq);
        mTvZj = (TextView) findViewById(R.id.tv_zj);
        mTvNx = (TextView) findViewById(R.id.tv_nx);
    }

    @Override
    protected void initData() {
        MSToast.show(this,"");
        getdiqu();
    }

    // Loads the province / city / district tree from the bundled region database
    private void getdiqu() {
        // A Handler built without a Looper uses the current thread's queue, so the load runs after
        // initData returns, on that same thread rather than in the background.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                DBManager dbManager = new DBManager(getApplicationContext());
                dbManager.openDateBase();
                dbManager.closeDatabase();
                // openOrCreateDatabase creates an empty file if none exists at this path, in which
                // case the sh_area queries below have no table to read.
                database = SQLiteDatabase.openOrCreateDatabase(DBManager.DB_PATH + "/china_city.db", null);
                // Rows with pid 0 form the top level, and each row's id becomes the pid filter for
                // the next level down.
                String pros1 = "SELECT * FROM sh_area WHERE pid=0";
                Cursor cursor = database.rawQuery(pros1, null);
                pros = new ArrayList<QuyuCity>(); citys = new ArrayList<List<QuyuCity>>(); areas = new ArrayList<List<List<QuyuCity>>>();
                pro = new ArrayList<String>(); ci = new ArrayList<List<String>>(); ar = new ArrayList<List<List<String>>>();
                // Each row adds its shortname to both pros and pro, so index i in pro names the
                // same province as index i in pros.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    QuyuCity city = new QuyuCity();
                    city.setName(cursor.getString(cursor.getColumnIndex("shortname")));
                    city.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    pros.add(city);
                    pro.add(cursor.getString(cursor.getColumnIndex("shortname")));
                }
                // One query runs per province, and a province with no rows still adds empty lists,
                // which keeps ci and citys aligned with pro.
                for (int j = 0; j < pros.size(); j++) {
                    erji = new ArrayList<QuyuCity>();
                    e = new ArrayList<String>();
                    // The id comes from getInt, so the concatenated filter is a plain number, for
                    // example pid =11.
                    String pros2 = "SELECT * FROM sh_area WHERE pid =" + pros.get(j).getId();
                    Cursor cityCursor = database.rawQuery(pros2, null);
                    for (int i = 0; i < cityCursor.getCount(); i++) {
                        cityCursor.moveToPosition(i);
                        QuyuCity city = new QuyuCity();
                        city.setName(cityCursor.getString(cityCursor.getColumnIndex("shortname")));
                        city.setId(cityCursor.getInt(cityCursor.getColumnIndex("id")));
                        erji.add(city);
                        e.add(cityCursor.getString(cityCursor.getColumnIndex("shortname")));
                    }
                    cityCursor.close();
                    citys.add(erji);
                    ci.add(e);
                }
                // Every city of every province gets its own district query. If province 0 has two
                // cities with 3 and 0 districts, ar.get(0) becomes [[d1,d2,d3],[]], and
                // areas.get(0) has the same shape.
                for (int a = 0; a < citys.size(); a++) {
                    sjil = new ArrayList<List<QuyuCity>>();
                    sj = new ArrayList<List<String>>();
                    for (QuyuCity city : citys.get(a)) {
                        String pros2 = "SELECT * FROM sh_area WHERE pid =" + city.getId();
                        Cursor districtCursor = database.rawQuery(pros2, null);
                        sanji = new ArrayList<QuyuCity>();
                        s = new ArrayList<String>();
                        for (int i = 0; i < districtCursor.getCount(); i++) {
                            districtCursor.moveToPosition(i);
                            QuyuCity city2 = new QuyuCity();
                            city2.setName(districtCursor.getString(districtCursor.getColumnIndex("shortname")));
                            city2.setId(districtCursor.getInt(districtCursor.getColumnIndex("id")));
                            // The lng column is stored through setLongitude and lat through
                            // setLngitude, so diquChange's longidu holds the lng value and latidu
                            // the lat value.
                            city2.setLongitude(districtCursor.getString(districtCursor.getColumnIndex("lng")));
                            city2.setLngitude(districtCursor.getString(districtCursor.getColumnIndex("lat")));
                            sanji.add(city2);
                            s.add(districtCursor.getString(districtCursor.getColumnIndex("shortname")));
                        }
                        districtCursor.close();
                        sj.add(s);
                        sjil.add(sanji);
                    }
                    ar.add(sj);
                    areas.add(sjil);
                }
                // The top-level cursor stays open through all three passes and is closed only
                // here. The database is closed afterwards, so the pickers use only the in-memory
                // lists.
                if (cursor != null) {
                    cursor.close();
                }
                database.close();
            }
        });
    }

    @Override
    protected void setListener() {
        // Only the left title button does anything, closing the screen; the right and centre
        // callbacks are empty.
        mTitleBarUI.setZhongjianText("精确搜索");
        mTitleBarUI.setLeftImageResources(R.mipmap.fanhui_black);
        mTitleBarUI.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void youbian() {
            }

            @Override
            public void zhongjian() {
            }
        });

        mLlDq.setOnClickListener(this);
        mLlZj.setOnClickListener(this);
        mLlNx.setOnClickListener(this);
        mTvSear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Handles clicks from the three picker rows and the search text.
        switch (view.getId()) {
            case R.id.ll_dq:
                diquChange();
                break;
            case R.id.ll_zj:
                zijinChange();
                break;
            case R.id.ll_nx:
                nianChange();
                break;
            case R.id.tv_sear:
                company = mEtName.getText().toString();
                product = mEtPro.getText().toString();
                zhiwei = mEtPostion.getText().toString();
                // A search needs at least one criterion. Text fields are checked for emptiness,
                // while picker fields are checked for null, since choosing 不限 resets them to null.
                if (TextUtils.isEmpty(company) && TextUtils.isEmpty(product)
                        && TextUtils.isEmpty(zhiwei) && zijin == null
                        && nianxian == null && latidu == null && longidu == null) {
                    MSToast.show(this,"需填写一项即可查询");
                }else{
                    Bundle bundle = new Bundle();
                    // getText().toString() does not return null, so company, product and zhiwei
                    // are always put, possibly as empty strings.
                    if (company != null) {
                        bundle.putString("company",company);
                    }
                    if (product != null) {
                        bundle.putString("product",product);
                    }
                    if (zhiwei != null) {
                        bundle.putString("zhiwei",zhiwei);
                    }
                    // latidu is put under longidu's check because the region picker sets both at
                    // once.
                    if (longidu != null) {
                        bundle.putString("longidu",longidu);
                        bundle.putString("latidu",latidu);
                    }
                    if (zijin != null) {
                        bundle.putString("zijin",zijin);
                    }
                    if (nianxian != null) {
                        bundle.putString("nianxian",nianxian);
                    }
                    UIAppManager.start(this, FindHangyeActivity.class, bundle,0);
                }

                break;
        }
    }

    private void diquChange() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(FindJqActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three picker indexes walk the name tree, and the same indexes into areas
                // give the matching QuyuCity, whose coordinates fill the search fields.
                String tx = ar.get(options1).get(options2).get(options3);
                mTvDq.setText(tx);
                QuyuCity quyuCity = areas.get(options1).get(options2).get(options3);
                longidu = quyuCity.getLongitude();
                latidu = quyuCity.getLngitude();
            }
        })
                .setSubmitColor(Color.parseColor("#50d2c2"))
                .setCancelColor(Color.parseColor("#50d2c2"))
                .setTitleText("地区选择")
                .build();
        // The three levels are linked, so the second and third wheels follow the chosen province.
        // This needs ci and ar to be filled, which happens only after getdiqu's queued task has
        // run.
        pvOptions.setPicker(pro, ci, ar);
        pvOptions.show();
    }

    private void nianChange() {
        // The labels are shown in this order, and the callback maps each one by text to a
        // "min,max" year string.
        final List<String> nxx = new ArrayList<String>();
        nxx.add("不限");
        nxx.add("1年内");
        nxx.add("1-2年");
        nxx.add("2-3年");
        nxx.add("3-5年");
        nxx.add("5-10年");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(FindJqActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index of the selected row in nxx, so for example index 4 gives
                // "3-5年" and nianxian becomes "3,5".
                String text = nxx.get(options1);
                mTvNx.setText(text);
                if (text.equals("不限")) {
                    // Resetting to null, rather than to an empty string, lets the search check and
                    // the Bundle step treat the field as unset.
                    nianxian = null;
                } else if (text.equals("1年内")) {
                    nianxian = "0,1";
                } else if (text.equals("1-2年")) {
                    nianxian = "1,2";
                } else if (text.equals("2-3年")) {
                    nianxian = "2,3";
                } else if (text.equals("3-5年")) {
                    nianxian = "3,5";
                } else if (text.equals("5-10年")) {
                    nianxian = "5,10";
                }
            }
        })
                .setSubmitColor(Color.parseColor("#50d2c2"))
                .setCancelColor(Color.parseColor("#50d2c2"))
                .setTitleText("注册年限")
                .build();
        pvOptions.setPicker(nxx);
        pvOptions.show();
    }

    private void zijinChange() {
        // The ranges are in 万, and each label maps to a "min,max" string.
        final List<String> zjoPtions = new ArrayList<String>();
        zjoPtions.add("不限");
        zjoPtions.add("100万以下");
        zjoPtions.add("100-200万");
        zjoPtions.add("200-500万");
        zjoPtions.add("500-1000万");
        zjoPtions.add("1000万以上");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(FindJqActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String text = zjoPtions.get(options1);
                mTvZj.setText(text);
                // 不限 clears zijin so it is left out of the Bundle.
                if (text.equals("不限")) {
                    zijin = null;
                } else if (text.equals("100万以下")) {
                    zijin = "0,100";
                } else if (text.equals("100-200万")) {
                    zijin = "100,200";
                } else if (text.equals("200-500万")) {
                    zijin = "200,500";
                } else if (text.equals("500-1000万")) {
                    zijin = "500,1000";
                } else if (text.equals("1000万以上")) {
                    // The top range leaves the part after the comma empty, giving an open upper
                    // bound of "1000,".
                    zijin = "1000,";
                }
            }
        })
                .setSubmitColor(Color.parseColor("#50d2c2"))
                .setCancelColor(Color.parseColor("#50d2c2"))
                .setTitleText("注册资金")
                .build();
        pvOptions.setPicker(zjoPtions);
        pvOptions.show();
    }
}
