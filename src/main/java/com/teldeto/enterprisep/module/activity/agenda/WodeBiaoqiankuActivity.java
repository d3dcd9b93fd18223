/*
 * Screen that edits the user's tag library, split into a grid of common tags and a ViewPager of
 * custom tags shown twelve per page with a dot indicator. On start it loads every tag from the
 * server and sorts each one into a list by its commonlyUsed flag. Tapping a tag moves it between
 * morenList and zidingyiAll. Each change to zidingyiAll rebuilds the pages through
 * zidingyibiaoqian(), and the grid is refreshed with updata(). Creating and deleting custom tags
 * change the local list only after the server reports success. Saving sends the common tags' ids
 * in order, caches the common list as JSON and finishes with RESULT_OK.
 */
package com.teldeto.enterprisep.module.activity.agenda;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.common.widget.dialog.CurrencyDialog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.AllBiaoqianSM;
import com.teldeto.enterprisep.model.bean.Wode_biaoqiankuCellVM;
import com.teldeto.enterprisep.model.bean.XinjianBiaoqianSM;
import com.teldeto.enterprisep.model.bean.XinjianBiaoqian_dataSM;
import com.teldeto.enterprisep.model.bean.deleteCustomerByIdSM;
import com.teldeto.enterprisep.module.activity.agenda.adapter.Wode_biaoqianListener;
import com.teldeto.enterprisep.module.activity.agenda.adapter.Wode_biaoqianPagerAdapter;
import com.teldeto.enterprisep.module.activity.agenda.adapter.Wode_biaoqianku_morenAdapter;
import com.teldeto.enterprisep.module.activity.agenda.widget.CenterDialog;
import com.teldeto.enterprisep.module.activity.agenda.widget.ChuangJian_BiaoQian_ui;
import com.teldeto.enterprisep.module.activity.agenda.widget.MyGridView;
import com.teldeto.enterprisep.module.activity.agenda.widget.Wode_biaoqiankuPageScrollCell;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;

import java.util.ArrayList;
import java.util.HashMap;

/*
* 我的标签库
* */
public class WodeBiaoqiankuActivity extends BaseImmerBarActivity implements TitleBarListener, Wode_biaoqiankuPageScrollCell.ZidingyiListener, Wode_biaoqianListener, ViewPager.OnPageChangeListener {
    private TitleBarUI titleBarUI;//标题
    private ViewPager vPager;
    private LinearLayout pointLL;//自定义标签的分页指示图标
    private MyGridView morenGV;
    /**
     * Common tags in display order, and this order is what paixu() saves. clickZidingyi refuses to
     * add a sixth entry, but tags loaded by getData are not counted against that limit.
     */
    private final ArrayList<Wode_biaoqiankuCellVM> morenList = new ArrayList<>();//默认标签（选中标签最多5个）
    /**
     * Custom tags that are not in the common list. Every change to this list is followed by
     * zidingyibiaoqian(), which rebuilds the pages from it.
     */
    final ArrayList<Wode_biaoqiankuCellVM> zidingyiAll = new ArrayList<>();//自定义标签（未选中）
    /**
     * One page view per group of up to twelve custom tags. It is cleared and refilled on each
     * rebuild and then passed to a new pager adapter.
     */
    private final ArrayList<Wode_biaoqiankuPageScrollCell> pageList = new ArrayList<>();//page

    private Wode_biaoqianku_morenAdapter morenAdapter;//默认标签的适配器
    private Wode_biaoqianPagerAdapter pageAdapter;
    /**
     * Set when a tag moves between the two lists and cleared after a successful save. While it is
     * set, leaving through the title bar or the back key asks whether to save first.
     */
    private boolean isShow = false;
    /**
     * Set true when the save prompt is shown on leaving, and false when the delete prompt is
     * shown.
     */
    private boolean isFanhui = false;

    @Override
    protected int setContentView() {
        // Resets the immersion bar and enables its soft-keyboard adjustment before the layout id
        // is handed to the base class.
        ImmersionBar.with(this)
                .reset()
                .keyboardEnable(true)
                .init();
        return R.layout.activity_wode_biaoqianku;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarUI = findViewById(R.id.titleBarUI);
        titleBarUI.setZhongjianTextColor("标签库", getResources().getColor(R.color.baise));//标题颜色
        titleBarUI.setLeftImageResources(R.mipmap.fanhui_white);
        titleBarUI.setRightTextcolor("保存", getResources().getColor(R.color.baise));
        titleBarUI.setListener(this);

        morenGV = (MyGridView) findViewById(R.id.morenGV);
        vPager = (ViewPager) this.findViewById(R.id.viewpager);
        // onPageSelected in this activity receives page changes and keeps the indicator dots in
        // step with the pager.
        vPager.setOnPageChangeListener(this);
        pointLL = (LinearLayout) this.findViewById(R.id.pointLL);
    }

    @Override
    protected void initData() {
        // Adapters over the still-empty lists are attached before the request starts. The last
        // argument to the grid adapter is always the common list size plus one, which is 1 here.
        pageAdapter = new Wode_biaoqianPagerAdapter(pageList);//自定义标签
        vPager.setAdapter(pageAdapter);
        morenAdapter = new Wode_biaoqianku_morenAdapter(this, morenList, this, morenList.size() + 1);//默认标签
        morenGV.setAdapter(morenAdapter);
        getData();
    }

    /*
     * 标签库列表
     * */
    private void getData() {
        // Both lists are cleared so that a reload does not duplicate tags.
        zidingyiAll.clear();
        morenList.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userid);
        IRequest.get(this, "/xdapi/acTags/getAllTagsByUserId.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                AllBiaoqianSM sm = GsonUtils.object(result, AllBiaoqianSM.class);
                // This endpoint signals success with code "10000". The create, delete and order
                // endpoints use getResult() == 0 instead.
                if (sm.getCode().equals("10000")) {//成功
                    if (sm.data != null) {
                        if (sm.data.size() > 0) {
                            for (XinjianBiaoqian_dataSM dataSM : sm.data) {
                                // A commonlyUsed value of "0" marks a custom tag, and any other
                                // value puts the tag in the common list.
                                if (dataSM.commonlyUsed.equals("0")) {//自定义标签
                                    Wode_biaoqiankuCellVM vm = new Wode_biaoqiankuCellVM(dataSM);
                                    zidingyiAll.add(vm);
                                } else {//默认标签
                                    Wode_biaoqiankuCellVM vm = new Wode_biaoqiankuCellVM(dataSM);
                                    morenList.add(vm);
                                }
                            }
                            // The grid and the pages are refreshed only when data has at least one
                            // tag. Empty or null data leaves the adapters from initData in place.
                            morenAdapter.updata(morenList, morenList.size() + 1);//默认标签

                            zidingyibiaoqian();//自定义标签
                        }
                    }
                } else {
                    MSToast.showCenter(sm.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /*
     * 自定义标签 page分页
     * */
    public void zidingyibiaoqian() {
        pageAdapter = null;
        // Old dots and pages are removed first so that the loop below rebuilds them from
        // zidingyiAll alone.
        pointLL.removeAllViews();
        pageList.clear();
        Log.e("", "--size--" + zidingyiAll.size());
        if (zidingyiAll != null && zidingyiAll.size() > 0) {
            ArrayList<Wode_biaoqiankuCellVM> cellVMList = null;
            for (int i = 0; i < zidingyiAll.size(); i++) {
                Wode_biaoqiankuCellVM vm = zidingyiAll.get(i);
                // Index i starts a new group when i % 12 == 0. The group is closed when i % 12 ==
                // 11 or when i is the last tag. For 25 tags the pages hold indices 0–11, 12–23 and
                // 24, and three dots are added.
                if (i % 12 == 0) {
                    cellVMList = new ArrayList<>();
                    cellVMList.add(vm);
                } else {
                    cellVMList.add(vm);
                }
                if ((i % 12 == 11) || (i == zidingyiAll.size() - 1)) {//12一页
                    Wode_biaoqiankuPageScrollCell cell = new Wode_biaoqiankuPageScrollCell(this);
                    // The page reports taps on its cells back to this activity.
                    cell.setListener(this);
                    cell.bind(cellVMList);
                    pageList.add(cell);
                    //分页指示器
                    ImageView pointIV = new ImageView(this);
                    pointIV.setImageResource(R.mipmap.biaoqianku);
                    pointIV.setPadding(5, 0, 5, 0);
                    pointLL.addView(pointIV);
                }
            }

            // With 12 or fewer tags there is only one page, so the indicator is hidden. From 13
            // tags on it is shown.
            if (zidingyiAll.size() <= 12) {
                pointLL.setVisibility(View.GONE);
            } else {
                pointLL.setVisibility(View.VISIBLE);
            }
            // A new adapter is attached, rather than notifying the old one, so the pager rebuilds
            // from the refilled pageList. selectPage then returns the pager to the page the user
            // was on.
            pageAdapter = new Wode_biaoqianPagerAdapter(pageList);
            vPager.setAdapter(pageAdapter);
            selectPage();
        } else {
            // With no custom tags, pageList has just been cleared, so the pager gets an adapter
            // with no pages.
            if (pageList != null) {
                pageAdapter = new Wode_biaoqianPagerAdapter(pageList);
                vPager.setAdapter(pageAdapter);
            }
        }
    }

    //自定义标签 page选中
    private int selectedPage = 0;

    /**
     * Puts the pager back on selectedPage after a rebuild. Fewer than 13 tags means there is a
     * single page, so the index resets to 0. When the stored page is at or past size/12 + 1, it
     * steps back one page. For example, on page 2 with 23 tags, 23/12 + 1 = 2, so the pager moves
     * to page 1.
     */
    public void selectPage() {
        if (zidingyiAll.size() < 13) {
            selectedPage = 0;
        } else if (selectedPage >= (zidingyiAll.size() / 12 + 1)) {
            selectedPage--;
        }
        vPager.setCurrentItem(selectedPage);
        // The dots are repainted here because they were just recreated with the unselected image.
        for (int i = 0; i < pointLL.getChildCount(); i++) {
            ImageView iv = (ImageView) pointLL.getChildAt(i);
            if (i == selectedPage) {
                iv.setImageResource(R.mipmap.biaoqianku_chosed);
            } else {
                iv.setImageResource(R.mipmap.biaoqianku);
            }
        }
    }


    @Override
    public void zhongjian() {

    }

    @Override
    public void zuobian() {
        // Leaving after tags have moved shows a save prompt that the back key cannot dismiss.
        // Confirming starts paixu(), which closes the screen when the save succeeds.
        if (isShow) {//已经编辑标签者=需要提示+保存
            isFanhui = true;
            CurrencyDialog dialog = new CurrencyDialog(this);
            dialog.setCancelable(false);//设置点击返回按钮，Dialog不消失
            dialog.setTitleText("标签库已重新设置,是否保存？");
            dialog.setConfirmClickListener(v -> {
                paixu();
                isSaveAddFinish = true;
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void youbian() {
        // The right title button saves straight away, even when nothing has changed.
        paixu();
    }

    @Override
    public void tianjia() {//添加标签
        // Only custom tags count toward the limit of 20. For example, 5 common tags and 19 custom
        // tags still allow one more to be added.
        if (zidingyiAll.size() < 20) {
            CenterDialog centerDialog = new CenterDialog(this);
            centerDialog.show(new ChuangJian_BiaoQian_ui(this, new ChuangJian_BiaoQian_ui.okClickListener() {
                @Override
                public void getBiaoqianName(String mingcheng) {
                    // The entered name is sent to the server, and the tag appears only after the
                    // server confirms it.
                    getBiaoqian(mingcheng);
                }

                @Override
                public void close() {
                    centerDialog.dismiss();
                }
            }));
        } else {
            MSToast.show(this, "最多添加20个自定义标签");
        }
    }

    public void getBiaoqian(String mingcheng) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("name", mingcheng);
        IRequest.get(this, "/xdapi/acTags/create.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                XinjianBiaoqianSM sm = GsonUtils.object(result, XinjianBiaoqianSM.class);
                if (sm.getResult() == 0) {
                    if (sm.getData() != null) {
                        // The new cell model is built from the returned id and name only and is
                        // appended to the end of zidingyiAll, so it lands on the last page.
                        Wode_biaoqiankuCellVM vm = new Wode_biaoqiankuCellVM();
                        vm.id = sm.getData().getId();
                        vm.name = sm.getData().getName();
                        zidingyiAll.add(vm);
                        zidingyibiaoqian();
                    }
                } else {
                    MSToast.show(WodeBiaoqiankuActivity.this, sm.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    /*
     * 自定义标签中的取消选中
     * */
    @Override
    public void morenBiaoqian(Object object) {//默认标签切换到自定义标签
        isShow = true;
        Wode_biaoqiankuCellVM vm = (Wode_biaoqiankuCellVM) object;
        // The tag is appended to the custom list and the pages are rebuilt. After that, every
        // entry equal to it under equals is removed from the common list.
        zidingyiAll.add(vm);//添加到自定义标签
        zidingyibiaoqian();
        for (int i = 0; i < morenList.size(); i++) {//从默认标签中去除
            Wode_biaoqiankuCellVM cellVM = morenList.get(i);
            if (cellVM.equals(vm)) {
                morenList.remove(cellVM);
            }
        }
        morenAdapter.updata(morenList, morenList.size() + 1);
    }

    /*
     * 添加标签 的点击（自定义标签中未选中切换到默认标签）
     * */
    @Override
    public void clickZidingyi(Object object) {
        isShow = true;
        Wode_biaoqiankuCellVM vm = (Wode_biaoqiankuCellVM) object;
        // The limit is checked before anything changes. When five common tags are already chosen,
        // the tag stays in the custom list and a toast is shown.
        if (morenList.size() < 5) {
            morenList.add(vm);
            morenAdapter.updata(morenList, morenList.size() + 1);
            // Matching uses Wode_biaoqiankuCellVM.equals, as in morenBiaoqian.
            for (int i = 0; i < zidingyiAll.size(); i++) {
                Wode_biaoqiankuCellVM cellVM = zidingyiAll.get(i);
                if (cellVM.equals(vm)) {
                    zidingyiAll.remove(cellVM);
                }
            }
            zidingyibiaoqian();
        } else {
            MSToast.show(this, "最多添加5个常用标签");
        }
    }

    @Override
    public void shanchu(Object object) {

    }

    /*
     * 自定义标签中的 删除
     * */
    @Override
    public void shanchuZidingyi(Object object) {
        // Deletion goes to the server by vm.id only after the dialog is confirmed. It does not set
        // isShow, because the server has already applied the change.
        Wode_biaoqiankuCellVM vm = (Wode_biaoqiankuCellVM) object;
        isFanhui = false;
        CurrencyDialog dialog = new CurrencyDialog(this);
        dialog.setTitleText("是否确定删除此条标签");
        dialog.setConfirmClickListener(v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", vm.id);
            IRequest.get(this, "/xdapi/acTags/delete.action", map).execute1(new RequestListener() {
                @Override
                public void onSuccess(String result) {
                    deleteCustomerByIdSM sm = GsonUtils.object(result, deleteCustomerByIdSM.class);
                    if (sm != null) {
                        if (sm.getResult() == 0) {
                            for (int i = 0; i < zidingyiAll.size(); i++) {
                                Wode_biaoqiankuCellVM cellVM = zidingyiAll.get(i);
                                if (cellVM.equals(vm)) {
                                    // On success the entry is removed locally and the pages are
                                    // rebuilt, which may shift the current page through
                                    // selectPage.
                                    zidingyiAll.remove(i);
                                }
                            }
                            zidingyibiaoqian();
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                }
            });
        });
        dialog.show();
    }

    /**
     * Checked in paixu()'s success callback to decide whether the screen should close with
     * RESULT_OK.
     */
    private boolean isSaveAddFinish = false;

    /*
     * 保存+自定义标签排序
     * */
    private void paixu() {
        // The common tag ids are joined in list order, so ids 7, 3 and 9 become "7,3,9". An empty
        // common list sends an empty string.
        String str = "";
        if (morenList != null && morenList.size() > 0) {
            for (int i = 0; i < morenList.size(); i++) {
                Wode_biaoqiankuCellVM vm = morenList.get(i);
                if (i == 0) {
                    str = str + vm.id;
                } else {
                    str = str + "," + vm.id;
                }
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("id", str);
        IRequest.get(this, "/xdapi/acTags/orderTagsByUserId.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                deleteCustomerByIdSM sm = GsonUtils.object(result, deleteCustomerByIdSM.class);
                if (sm != null) {
                    if (sm.getResult() == 0) {
                        // After the server accepts the order, the unsaved-changes state is
                        // cleared.
                        isShow = false;
                        Gson gson = new Gson();
                        String saveArrayStr = gson.toJson(morenList);
                        // The common list is stored as JSON in the SPUtils cache, keyed by the
                        // cell model's class name.
                        SPUtils.putCache(YunApp.mContext, Wode_biaoqiankuCellVM.class.getName(), saveArrayStr);
                        isSaveAddFinish = true;
                        if (isSaveAddFinish) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        MSToast.show(WodeBiaoqiankuActivity.this, sm.getMessage());
                    }
                } else {
                    // A response that does not parse gives a generic save-failure toast.
                    MSToast.show(WodeBiaoqiankuActivity.this, "保存失败");
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled, so auto-repeat does not stack dialogs.
        // Returning true consumes the key, so the base class does not close the screen while the
        // prompt is open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (isShow) {
                isFanhui = true;
                CurrencyDialog dialog = new CurrencyDialog(this);
                dialog.setCancelable(false);//设置点击返回按钮，Dialog不消失
                dialog.setTitleText("标签库已重新设置,是否保存？");
                dialog.setConfirmClickListener(v -> {
                    paixu();
                    isSaveAddFinish = true;
                });
                dialog.show();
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

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int page) {
        // The page is stored so that selectPage can restore it after the next rebuild, and the
        // matching dot is shown as selected.
        selectedPage = page;
        for (int i = 0; i < pointLL.getChildCount(); i++) {
            ImageView iv = (ImageView) pointLL.getChildAt(i);
            if (i == selectedPage) {
                iv.setImageResource(R.mipmap.biaoqianku_chosed);
            } else {
                iv.setImageResource(R.mipmap.biaoqianku);
            }
        }
    }
}
