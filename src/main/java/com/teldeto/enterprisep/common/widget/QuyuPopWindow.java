/*
 * Presents a three-column region picker read from the china_city.db SQLite file under
 * DBManager.DB_PATH. Rows of table sh_area link to their parent through pid, and top-level rows
 * (pid=0) fill the left column. Picking a left row loads its children into the center, and picking
 * a center row loads its children into the right. Picking a right row sends that QuyuCity to the
 * listener and closes the popup. Each query replaces the citys or areas list with a new list, so
 * the adapters are handed the new list through setCities after every query.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.PopWindowListener;
import com.teldeto.enterprisep.common.tools.DBManager;
import com.teldeto.enterprisep.module.main.adapter.QuyuAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuyuPopWindow extends PopupWindow {

    private ListView lv_zuoce,lv_center,lv_youce;
    private QuyuAdapter proAdapter,cityAdapter,areaAdapter;
    private List<QuyuCity> pros,citys,areas;
    private PopWindowListener listener;
    private SQLiteDatabase database;
    public QuyuPopWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        initData(context);
        
        initView(context);
        
    }
    public void setListener(PopWindowListener listener) {
		this.listener = listener;
	}
    private void initData(Context context){
        // This open/close pair runs before the file at dbPath is opened directly.
        // openOrCreateDatabase would create an empty file if none existed there, and the sh_area
        // query would then throw for lack of the table.
        DBManager dbManager = new DBManager(context);
        dbManager.openDateBase();
        dbManager.closeDatabase(); 

        String dbPath= DBManager.DB_PATH + "/" + "china_city.db";

        // The handle stays open in this field because SearhCity and SearhArea query it again on
        // later clicks.
        database = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        String sql = "SELECT * FROM sh_area WHERE pid=0";
        Cursor cursor = database.rawQuery(sql, null);
        pros = new ArrayList<QuyuCity>();
        // Reads every row by position, taking name from column shortname and the numeric key from
        // column id.
        for(int i=0;i<cursor.getCount();i++)
        {
            cursor.moveToPosition(i);
            QuyuCity bean = new QuyuCity();
            bean.setName(cursor.getString(   cursor.getColumnIndex("shortname")));
            bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
            pros.add(bean);
        }
        if (cursor!=null)
            cursor.close();
    }
   
    /**
     * The id string is appended to the SQL as it is. Callers convert an int id, so id 5 gives "...
     * WHERE pid =5". An id with no children yields an empty list, never null.
     */
    private void SearhCity(String id){
        String sql = "SELECT * FROM sh_area WHERE pid ="+id;
        Cursor cursor = database.rawQuery(sql, null);
        citys = new ArrayList<QuyuCity>();
        for(int i=0;i<cursor.getCount();i++)
        {
            cursor.moveToPosition(i);
            QuyuCity bean = new QuyuCity();
            bean.setName(cursor.getString(   cursor.getColumnIndex("shortname")));
            bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
            citys.add(bean);
        }
        if(cursor!=null){
            cursor.close();
        }
    }
    
    /**
     * Same as SearhCity, but also reads coordinates: column lng goes to setLongitude and column
     * lat to setLngitude.
     */
    private void SearhArea(String id){
        String sql = "SELECT * FROM sh_area WHERE pid ="+id;
        Cursor cursor = database.rawQuery(sql, null);
        areas = new ArrayList<QuyuCity>();
        for(int i=0;i<cursor.getCount();i++)
        {
            cursor.moveToPosition(i);
            QuyuCity bean = new QuyuCity();
            bean.setName(cursor.getString(   cursor.getColumnIndex("shortname")));
            bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
            bean.setLongitude(cursor.getString(   cursor.getColumnIndex("lng")));
            bean.setLngitude(cursor.getString(   cursor.getColumnIndex("lat")));
            areas.add(bean);
        }
        if(cursor!=null){
            cursor.close();
        }
    }
    private void initView(final Context context)
    {
       View view = View.inflate(context, R.layout.quyu_popwindow, null);
        this.setContentView(view);
        this.setOutsideTouchable(true);
        // Preloads the center and right columns for fixed pids "1" and "2", so citys and areas are
        // non-null when the adapters below are built.
        SearhCity("1");
        SearhArea("2");

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        lv_zuoce = (ListView) view.findViewById(R.id.lv_zuoce);
        lv_center = (ListView) view.findViewById(R.id.lv_center);
        lv_youce = (ListView) view.findViewById(R.id.lv_youce);

        proAdapter = new QuyuAdapter(context, pros,0);
        lv_zuoce.setAdapter(proAdapter);

        cityAdapter = new QuyuAdapter(context, citys,1);
        lv_center.setAdapter(cityAdapter);

        areaAdapter = new QuyuAdapter(context, areas,1);
        lv_youce.setAdapter(areaAdapter);
        // Marks the tapped row, reloads the center list and clears the right column. When the new
        // center list is not empty, the right column is filled with the first center row's
        // children and neither column shows a marked row. When it is empty, the right column stays
        // cleared.
        lv_zuoce.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                proAdapter.setIndex(position);
                SearhCity(pros.get(position).id+"");
                // setCities is needed after each query because SearhCity assigns a new list to
                // citys rather than refilling the old one.
                cityAdapter.setCities(citys);
                areaAdapter.setCities(null);
                if (citys.size()>0) {
                    SearhArea(citys.get(0).getId()+"");
                    areaAdapter.setCities(areas);
                    cityAdapter.setIndex(-1);
                    areaAdapter.setIndex(-1);
                }
            }
        });

        // Marks the tapped center row and replaces the right column with that row's children.
        lv_center.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position,
                                    long arg3) {
                cityAdapter.setIndex(position);
                SearhArea(citys.get(position).id+"");
                areaAdapter.setCities(areas);
            }
        });

        // With no listener, the tap only marks the row and the popup stays open.
        lv_youce.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position,
                                    long arg3) {
                areaAdapter.setIndex(position);
                if(listener != null){
                    listener.OnItemClickListener(view,areas.get(position) , PopWindowListener.TYPE.QUYU);
                    dismiss();
                }
            }
        });
    }
    /**
     * Value object for one sh_area row. The click handlers read its private id directly, which
     * works because it is a nested class of the popup.
     */
    public static class QuyuCity {
        private String name;
        private int id;
        private String longitude;
        private String lngitude;

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLngitude() {
            return lngitude;
        }

        public void setLngitude(String lngitude) {
            this.lngitude = lngitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }
}
