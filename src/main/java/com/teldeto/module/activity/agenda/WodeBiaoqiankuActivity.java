/*
 * Shows a user's tag library split into common tags in a grid and custom tags on a ViewPager with
 * twelve tags per page and a row of dot indicators. getData loads every tag and sorts each into
 * morenList or zidingyiAll by its commonlyUsed flag. Moving, creating or deleting a tag changes
 * those two lists and then calls zidingyibiaoqian to rebuild the pages. isShow records unsaved
 * changes, so back and the left title button offer to save first. paixu sends the ordered
 * common-tag ids, caches morenList locally and, on success, closes with RESULT_OK.
 */
package com.teldeto.module.activity.agenda;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.widget.TitleBarListener;
import com.teldeto.common.widget.TitleBarUI;
import com.teldeto.common.widget.dialog.CurrencyDialog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.AllBiaoqianSM;
import com.teldeto.model.bean.Wode_biaoqiankuCellVM;
import com.teldeto.model.bean.XinjianBiaoqianSM;
import com.teldeto.model.bean.XinjianBiaoqian_dataSM;
import com.teldeto.model.bean.deleteCustomerByIdSM;
import com.teldeto.module.activity.agenda.adapter.Wode_biaoqianListener;
import com.teldeto.module.activity.agenda.adapter.Wode_biaoqianPagerAdapter;
import com.teldeto.module.activity.agenda.adapter.Wode_biaoqianku_morenAdapter;
import com.teldeto.module.activity.agenda.widget.CenterDialog;
import com.teldeto.module.activity.agenda.widget.ChuangJian_BiaoQian_ui;
import com.teldeto.module.activity.agenda.widget.MyGridView;
import com.teldeto.module.activity.agenda.widget.Wode_biaoqiankuPageScrollCell;
import com.teldeto.newitem.base.BaseImmerBarActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的标签库
 */
public class WodeBiaoqiankuActivity extends BaseImmerBarActivity implements  TitleBarListener,
        Wode_biaoqiankuPageScrollCell.ZidingyiListener, Wode_biaoqianListener, ViewPager.OnPageChangeListener {

    private TitleBarUI titleBarUI;
    private MyGridView morenGV;//常用标签
    /**
     * Set true when a tag is created or moved between lists, and cleared only by a successful save
     * in paixu; when true, leaving the screen shows the save prompt instead of finishing.
     */
    private boolean isShow=false;
    private boolean isFanhui=false;
    /**
     * Custom tags in display order; the pages are always rebuilt from this list, and tianjia
     * allows a new tag only while it holds fewer than 20.
     */
    ArrayList<Wode_biaoqiankuCellVM> zidingyiAll = new ArrayList<>();
    private Wode_biaoqianku_morenAdapter morenAdapter;//常用标签适配器
    private ArrayList<Wode_biaoqiankuCellVM> morenList = new ArrayList<>();//常用标签list

    private ViewPager vPager;
    private Wode_biaoqianPagerAdapter pageAdapter;//自定义标签适配器
    /**
     * Holds one page view per group of up to twelve custom tags; it is cleared and refilled on
     * every rebuild.
     */
    private ArrayList<Wode_biaoqiankuPageScrollCell> pageList = new ArrayList<>();
    /**
     * Holds one indicator image per page, in page order, so child index j matches page j.
     */
    private LinearLayout pointLL;
    private int selectedPage = 0;//当前页数
    private boolean isSaveAddFinish = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_wode_biaoqianku;
    }


    @Override
    protected void initView() {
        super.initView();
        init();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        getData();
    }

    private void init(){
        titleBarUI =  findViewById(R.id.titleBarUI);
        titleBarUI.setZhongjianTextColor("标签库", getResources().getColor(R.color.baise));
        titleBarUI.setLeftImageResources(R.mipmap.fanhui_);
        titleBarUI.setRightTextcolor("保存",getResources().getColor(R.color.baise));
        titleBarUI.setListener(this);

        morenGV =  findViewById(R.id.morenGV);

        vPager = findViewById(R.id.viewpager);
        vPager.setOnPageChangeListener(this);
        pointLL = findViewById(R.id.pointLL);
        // The pager starts with the still-empty page list and gets real pages once the tag request
        // returns.
        pageAdapter = new Wode_biaoqianPagerAdapter(pageList);
        vPager.setAdapter(pageAdapter);

        // The count passed to the adapter is the list size plus one, and the same value is passed
        // again on every later updata call.
        morenAdapter =new Wode_biaoqianku_morenAdapter(this, morenList, this, morenList.size() + 1);
        morenGV.setAdapter(morenAdapter);
    }

    private void getData(){
        // Both lists are emptied before the request so a repeated load does not add duplicate
        // entries.
        zidingyiAll.clear();
        morenList.clear();

        HashMap<String,String> map = new HashMap<>();
        map.put("userId",userid);
        IRequest.get(this, "/xdapi/acTags/getAllTagsByUserId.action",map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                AllBiaoqianSM sm = GsonUtils.object(data, AllBiaoqianSM.class);
                if (sm != null) {
                   if(sm.data!=null&&sm.data.size()>0){
                       for (XinjianBiaoqian_dataSM data2 : sm.data) {
                           // A flag of "0" marks a custom tag; any other value puts the tag in the
                           // common list.
                           if(data2.commonlyUsed.equals("0")){
                               Wode_biaoqiankuCellVM vm = new Wode_biaoqiankuCellVM(data2);
                               zidingyiAll.add(vm);
                           }else{
                               Wode_biaoqiankuCellVM vm =new Wode_biaoqiankuCellVM(data2);
                               morenList.add(vm);
                           }
                       }
                       // This runs only when the response has at least one tag; an empty or
                       // unparsable response leaves both adapters untouched.
                       morenAdapter.updata(morenList, morenList.size() + 1);
                       zidingyibiaoqian();
                   }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }


    /**
     * Rebuilds all custom-tag pages and dots from zidingyiAll, then restores the selected page;
     * every add, move and delete ends here.
     */
    public void zidingyibiaoqian(){

        pageAdapter=null;
        pointLL.removeAllViews();
        pageList.clear();
        ArrayList<Wode_biaoqiankuCellVM> list = null;
        Log.e("","--size--"+zidingyiAll.size());
        if (zidingyiAll != null && zidingyiAll.size() > 0) {
            for (int i =0;i<zidingyiAll.size();i++) {
                Wode_biaoqiankuCellVM cell = zidingyiAll.get(i);
                // A page starts at every index divisible by 12 and closes at index 11 of the page
                // or at the last tag. For example, 25 tags open pages at 0, 12 and 24 and close
                // them at 11, 23 and 24, giving pages of 12, 12 and 1 tags and three dots.
                if(i % 12 == 0){//最多12个标签一页
                    list = new ArrayList<>();
                    list.add(cell);
                }else{
                    list.add(cell);
                }

                if((i % 12 == 11)||(i== zidingyiAll.size()-1))
                {
                    // Each finished page gets this activity as listener, so taps on its tags come
                    // back to tianjia, clickZidingyi and shanchuZidingyi.
                    Wode_biaoqiankuPageScrollCell pageCell = new Wode_biaoqiankuPageScrollCell(WodeBiaoqiankuActivity.this);
                    pageCell.setListener(WodeBiaoqiankuActivity.this);
                    pageCell.bind(list);
                    pageList.add(pageCell);

                    ImageView imageView = new ImageView(this);
                    imageView.setImageResource(R.mipmap.biaoqianku);
                    imageView.setPadding(5,0, 5, 0);
                    pointLL.addView(imageView);
                }
            }

            // With 12 or fewer tags everything fits on one page, so the dot row is hidden.
            if (zidingyiAll.size()<=12)
            {
                pointLL.setVisibility(View.GONE);

            }else {
                pointLL.setVisibility(View.VISIBLE);
            }

            // A new adapter is set on the pager instead of notifying the old one, so the pager
            // reloads every page.
            pageAdapter = new Wode_biaoqianPagerAdapter(pageList);
            vPager.setAdapter(pageAdapter);
            selectPage();
        }else {
            // pageList was cleared above, so with no custom tags the pager is given an empty
            // adapter and shows nothing.
            if(pageList!=null){
                pageAdapter = new Wode_biaoqianPagerAdapter(pageList);
                vPager.setAdapter(pageAdapter);
            }
        }

    }

    /**
     * Keeps selectedPage in range after the page count changes, then moves the pager there and
     * highlights the matching dot. Fewer than 13 tags means a single page, so the index resets to
     * 0. Otherwise the index steps back one page when it is at or past size/12+1; for example,
     * with 30 tags the limit is 3, so a stored 3 becomes 2.
     */
    public void selectPage(){
        if(zidingyiAll.size()<13){
            selectedPage=0;
        }else if(selectedPage>=zidingyiAll.size()/12+1){
            selectedPage--;
        }
        vPager.setCurrentItem(selectedPage);
        for (int j = 0; j < pointLL.getChildCount(); j++) {
            ImageView imageView = (ImageView) pointLL.getChildAt(j);
            if (j == selectedPage) {
                imageView.setImageResource(R.mipmap.biaoqianku_chosed);
            } else {
                imageView.setImageResource(R.mipmap.biaoqianku);
            }
        }
    }


    /**
     * The left title button uses the same rule as the back key: it prompts to save when isShow is
     * set and otherwise finishes at once. Confirming calls paixu, which closes the screen only if
     * the save succeeds.
     */
    @Override
    public void zuobian() {
        if (isShow) {
            isFanhui=true;

            CurrencyDialog diglog = new CurrencyDialog(this);
            diglog.setCancelable(false);
            diglog.setTitleText("标签库已重新设置,是否保存？");
            diglog.setConfirmClickListener(v -> {
                paixu();
                isSaveAddFinish = true;
            });
            diglog.show();
        } else {
            finish();
        }
    }

    @Override
    public void zhongjian() {

    }

    /**
     * The right "保存" button saves straight away with no prompt.
     */
    @Override
    public void youbian() {
        paixu();
    }

    /**
     * Called when adding a custom tag. The name typed in the dialog goes to getBiaoqian, and the
     * limit counts only custom tags.
     */
    @Override
    public void tianjia() {
        if(zidingyiAll.size()<20){//最多添加20个标签
            CenterDialog movieDialog = new CenterDialog(this);
            movieDialog.show(new ChuangJian_BiaoQian_ui(this, new ChuangJian_BiaoQian_ui.okClickListener() {

                @Override
                public void getBiaoqianName(String str) {
                    getBiaoqian(str);
                }

                @Override
                public void close() {
                    movieDialog.dismiss();
                }
            }));
        }else{
            MSToast.show(this,"最多添加20个自定义标签");
        }

    }

    /**
     * Creates the tag on the server and marks the library as changed before the reply arrives. On
     * result 0 it appends a cell with the server-given id and the typed name, then rebuilds the
     * pages. Any other parsed reply shows the server's message.
     */
    public void getBiaoqian(final String namestr){
        isShow=true;
        HashMap<String,String> map = new HashMap<>();
        map.put("userId",userid);
        map.put("name",namestr);
        IRequest.get(this, "/xdapi/acTags/create.action",map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                XinjianBiaoqianSM sm = GsonUtils.object(data, XinjianBiaoqianSM.class);
                if(sm!=null&&sm.result==0&&sm.data!=null){
                    Wode_biaoqiankuCellVM vm = new Wode_biaoqiankuCellVM();
                    vm.id = sm.data.id;
                    vm.name =namestr;
                    zidingyiAll.add(vm);
                    zidingyibiaoqian();
                }else if(sm!=null){
                    MSToast.show(WodeBiaoqiankuActivity.this,sm.message);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    //点击常用标签的x
    @Override
    public void shanchu(Object cell) {

    }

    /**
     * Moves a common tag into the custom list: it is appended to zidingyiAll and the pages are
     * rebuilt, then equal entries are removed from morenList and the grid is refreshed.
     */
    @Override
    public void morenBiaoqian(Object cell) {
        isShow=true;
        Wode_biaoqiankuCellVM vm = (Wode_biaoqiankuCellVM) cell;
        zidingyiAll.add(vm);
        zidingyibiaoqian();

        for(int  x =0;x<morenList.size();x++){
            Wode_biaoqiankuCellVM cellcell = morenList.get(x);
            if(cellcell.equals(vm)){
                morenList.remove(cellcell);
            }
        }
        morenAdapter.updata(morenList, morenList.size() + 1);
    }

    //点击自定义标签的x
    @Override
    public void clickZidingyi(Object cell) {
        // Moves a custom tag into the common list only while fewer than five common tags exist. It
        // is added to morenList, equal entries are removed from zidingyiAll and the pages are
        // rebuilt; otherwise a limit toast is shown.
        isShow=true;
        Wode_biaoqiankuCellVM vm = (Wode_biaoqiankuCellVM) cell;
        if(morenList.size()<5){
            morenList.add(vm);
            morenAdapter.updata(morenList, morenList.size() + 1);
            for(int x=0;x<zidingyiAll.size();x++){
                Wode_biaoqiankuCellVM data = zidingyiAll.get(x);
                if(data.equals(vm)){
                    zidingyiAll.remove(data);
                }
            }

            zidingyibiaoqian();
        }else{
            MSToast.show(this,"最多添加5个常用标签");
        }

    }

    //删除自定义标签
    @Override
    public void shanchuZidingyi(Object cell) {
        // Deletes a custom tag on the server after confirmation, then removes equal entries
        // locally and rebuilds. isShow is not set because the server already holds the deletion.
        final Wode_biaoqiankuCellVM vm = (Wode_biaoqiankuCellVM) cell;
        isFanhui=false;
        CurrencyDialog diglog = new CurrencyDialog(this );
        diglog.setTitleText("是否确定删除此条标签");
        diglog.setConfirmClickListener(view -> {
            HashMap<String,String> map = new HashMap<>();
            map.put("id",vm.id);
            IRequest.get(this, "/xdapi/acTags/delete.action",map).execute1(new RequestListener() {
                @Override
                public void onSuccess(String data) {
                    deleteCustomerByIdSM sm = GsonUtils.object(data, deleteCustomerByIdSM.class);
                    if (sm != null) {
                        if(sm.result==0){
                            for(int  x =0;x<zidingyiAll.size();x++){
                                Wode_biaoqiankuCellVM cellcell = zidingyiAll.get(x);
                                if(cellcell.equals(vm)){
                                    zidingyiAll.remove(x);
                                }
                            }
                            zidingyibiaoqian();
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    MSToast.show(WodeBiaoqiankuActivity.this,"删除失败");
                }
            });
        });
        diglog.show();
    }

    /**
     * Builds a comma-joined id list from morenList in its current order; ids a, b and c give
     * "a,b,c", and an empty list sends an empty string. Only the common tags' order is sent.
     */
    private void paixu(){

        String ids="";
        if(morenList!=null&&morenList.size()>0){
            for(int i=0;i<morenList.size();i++){
                Wode_biaoqiankuCellVM cell = morenList.get(i);
                if(i==0){
                    ids +=cell.id;
                }else {
                    ids +=","+cell.id;
                }
            }
        }

        HashMap<String,String> map = new HashMap<>();
        map.put("userId",userid);
        map.put("id",ids);
        IRequest.get(this, "/xdapi/acTags/orderTagsByUserId.action",map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                deleteCustomerByIdSM sm = GsonUtils.object(data, deleteCustomerByIdSM.class);
                if (sm != null) {
                    if(sm.result==0){
                        isShow=false;
                        Gson gson = new Gson();
                        // The cached JSON is stored under the cell class name as key, so other
                        // screens reading that key get the saved common tags in the same order.
                        SPUtils.putCache(YunApp.mContext, Wode_biaoqiankuCellVM.class.getName(), gson.toJson(morenList));
                        isSaveAddFinish = true;
                        // The flag is set just above, so a successful save always sets RESULT_OK
                        // and closes the screen.
                        if(isSaveAddFinish){
                            setResult(RESULT_OK);
                            finish();
                        }

                    }else{
                        MSToast.show(WodeBiaoqiankuActivity.this,sm.message);
                    }
                }else{
                    MSToast.show(WodeBiaoqiankuActivity.this,"保存失败");
                }
            }

            @Override
            public void onError(String error) {
                MSToast.show(WodeBiaoqiankuActivity.this,"保存失败");
            }
        });

    }


    /** 屏蔽功能按键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled (repeat count 0), and returning true consumes it,
        // so the base class never finishes the activity from the back key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (isShow) {
                isFanhui=true;
                CurrencyDialog diglog = new CurrencyDialog(this);
                diglog.setCancelable(false);
                diglog.setTitleText("标签库已重新设置,是否保存？");
                diglog.setConfirmClickListener(v -> {
                    paixu();
                    isSaveAddFinish = true;
                });
                diglog.show();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Stores the page the user swiped to, so the next rebuild in selectPage can return to it, then
     * repaints every dot with only index j equal to that page shown as chosen.
     */
    @Override
    public void onPageSelected(int selectedPage) {
        this.selectedPage = selectedPage;

        for (int j = 0; j < pointLL.getChildCount(); j++) {
            ImageView imageView = (ImageView) pointLL.getChildAt(j);
            if (j == this.selectedPage) {
                imageView.setImageResource(R.mipmap.biaoqianku_chosed);
            } else {
                imageView.setImageResource(R.mipmap.biaoqianku);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }


    /**初始化沉浸式*/
    @Override
    protected void initImmersionBar() {
        // Sets up the base immersive bar first, then makes the status bar transparent.
        super.initImmersionBar();
        initWithTransParentBar();
    }
}
