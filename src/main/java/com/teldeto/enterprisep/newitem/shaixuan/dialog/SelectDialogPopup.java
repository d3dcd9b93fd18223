/*
 * Shows a bottom sheet of options from a UsingModel and writes the user's choice back into that
 * same model. On show, getProgress marks the options named in the model's item values and loads
 * them into ScreenCommonAdapter, which calls ItemClicked back. Types 0 and 2 pick one option and
 * close at once. Type 3 toggles several options and waits for the sure button, while clear resets
 * them. Typing in the search box swaps the shown list for a literal, case-insensitive match over
 * the full options, and emptying the box reloads the full list.
 */
package com.teldeto.enterprisep.newitem.shaixuan.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.KeboardUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.UsingModel;
import com.teldeto.enterprisep.newitem.shaixuan.adapter.ScreenCommonAdapter;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectDialogPopup extends BottomPopupView implements ScreenCommonAdapter.CallBack, View.OnClickListener {
    Context mcontext;
    ScreenCommonAdapter screenCommonAdapter;

    /**
     * 数据监听
     */
    public interface selectDialogListener {
        void selectDialogClick(UsingModel usingModel);
    }

    /**
     * Receives the updated model after a single pick or after sure is pressed.
     */
    private final selectDialogListener listener;
    /**
     * The list the adapter currently shows: the full options after getProgress, or the filtered
     * list after a search. Type 3 toggles redraw from it.
     */
    List<UsingModel.Options> optionsList;
    private RecyclerView recyclerView;
    private LLMediumTextView title;
    Button clear, sure;
    LinearLayout line_select;
    private LinearLayout mLlSearch;
    private EditText mTvSearch;

    /**
     * 传递进来的数据
     **/
    private UsingModel usingModel;

    /**
     * 搜索返回的数据
     **/
    private UsingModel seusingModel;

    /**
     * Only keeps references here; views and the adapter are built in onCreate, and the list is
     * loaded in onShow.
     */
    public SelectDialogPopup(Context context, selectDialogListener listener, UsingModel usingModel) {
        super(context);
        this.mcontext = context;
        this.listener = listener;
        this.usingModel = usingModel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pnew_common_activity;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void ItemClicked(UsingModel.Options itemList, int zend, int type) {
        // Single-choice types: every other option is unchecked by name across the full list, so
        // options with the clicked name keep their state. Clicking the option that is already
        // checked clears the item values and id instead.
        if (type == 2 || type == 0) {
            for (UsingModel.Options list : usingModel.getOptions()) {
                if (!itemList.getName().equals(list.getName())) {
                    list.setIscheck(false);
                }
            }
            TeldeToLog.d("==ItemClicked==" + optionsList.toString());
            TeldeToLog.d("==ItemClicked=isIscheck=" + itemList.toString());
            if (itemList.isIscheck()) {
                usingModel.setItemValues("");
                usingModel.setItemId("");
                itemList.setIscheck(false);
                TeldeToLog.d("==ItemClicked=isIscheck=11111");
            } else {
                TeldeToLog.d("==ItemClicked=isIscheck=2222");
                usingModel.setItemValues(itemList.getName());
                usingModel.setItemId(itemList.getId() + "");
                itemList.setIscheck(true);
            }
            TeldeToLog.d("==ItemClicked=usingModel=" + usingModel.toString());
            // The listener gets the same model instance with its values already set, and the popup
            // closes without waiting for sure.
            listener.selectDialogClick(usingModel);
            this.dismiss();
        } else if (type == 3) {
            clear.setClickable(true);
            clear.setTextColor(mcontext.getResources().getColor(R.color.login_text));
            clear.setBackground(mcontext.getResources().getDrawable(R.drawable.bg_yuanjiao_fang_line_lanse));
            itemList.setIscheck(!itemList.isIscheck());
            screenCommonAdapter.setData(optionsList, type);
        }

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                // Unchecks every option of the full list, not just the shown ones, and redraws
                // with the full list. Clear then stays grey and disabled until the next type 3
                // toggle or show.
                for (UsingModel.Options itemList : usingModel.getOptions()) {
                    itemList.setIscheck(false);
                }
                screenCommonAdapter.setData(usingModel.getOptions(), usingModel.getCustomFieldType());
                clear.setTextColor(mcontext.getResources().getColor(R.color.white));
                clear.setBackground(mcontext.getResources().getDrawable(R.drawable.bg_yuanjiao_fang_huise));
                clear.setClickable(false);
                break;
            case R.id.sure:
                // Joins the checked names, each preceded by a comma; for example, options A and C
                // checked give ",A,C". getIsCheck later splits this on commas. The item id is left
                // unchanged.
                String toak = "";
                for (UsingModel.Options itemList : usingModel.getOptions()) {
                    if (itemList.isIscheck()) {
                        toak = toak + "," + itemList.getName();
                    }
                }
                usingModel.setItemValues(toak);
                listener.selectDialogClick(usingModel);
                this.dismiss();
                break;

        }

    }

    @SuppressLint({"SetTextI18n", "CutPasteId", "ClickableViewAccessibility", "NonConstantResourceId"})
    @Override
    protected void onCreate() {
        recyclerView = findViewById(R.id.lv_xu);
        title = findViewById(R.id.popup_title);
        clear = findViewById(R.id.clear);
        sure = findViewById(R.id.sure);
        line_select = findViewById(R.id.line_select);
        mTvSearch = findViewById(R.id.tv_search);
        mLlSearch = findViewById(R.id.ll_search);
        // Clear starts grey and unclickable; getProgress or a type 3 toggle enables it.
        clear.setTextColor(mcontext.getResources().getColor(R.color.white));
        clear.setBackground(mcontext.getResources().getDrawable(R.drawable.bg_yuanjiao_fang_huise));
        clear.setOnClickListener(this);
        sure.setOnClickListener(this);
        clear.setClickable(false);
        // The adapter is created empty here; getProgress fills it each time the popup is shown.
        initGridView();
        setSeracher();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Reloads the full option list on every show, so a model replaced through setTypeLeixing
        // appears then.
        getProgress();
    }

    /**
     * 搜索筛选
     */
    private void setSeracher() {
        mTvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-empty text filters. Deleting the last character calls getProgress, which
                // restores the full list and re-marks options from the model's item values.
                if (mTvSearch.getText().toString().length() > 0) {
                    searchShuJu(mTvSearch.getText().toString());
                } else {
                    getProgress();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search key on the keyboard: hides it and runs the same filter. Returning true
                // consumes the action; other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    KeboardUtils.hideIM(mTvSearch);

                    if (mTvSearch.getText().toString().length() > 0) {
                        searchShuJu(mTvSearch.getText().toString());
                    } else {
                        getProgress();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void searchShuJu(String key) {
        // optionsList stays null until getProgress loads a list, so typing before that changes
        // nothing.
        if (optionsList != null && usingModel != null) {
            // 按字面文本匹配，并且始终在完整选项中搜索
            List findGoodsList = search(Pattern.quote(key), usingModel.getOptions());
            // search returns the same option objects it was given; the model copy is used to carry
            // the filtered list to the adapter.
            seusingModel = new UsingModel(usingModel);
            seusingModel.setOptions(findGoodsList);
            optionsList = seusingModel.getOptions();
            screenCommonAdapter.setData(seusingModel.getOptions(), seusingModel.getCustomFieldType());
        }
    }

    //忽略大小写筛选
    public List search(String key, List days) {
        List searchDays = new ArrayList();
        // find matches anywhere in the name; for example, key "ab" matches "xAbc". Other callers
        // pass a raw regex unless they quote it, as searchShuJu does.
        Pattern compile = Pattern.compile(key, Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < days.size(); i++) {
            Matcher matcher = compile.matcher(((UsingModel.Options) days.get(i)).getName());
            boolean result = matcher.find();
            if (result) {
                searchDays.add(days.get(i));
            }
        }
        return searchDays;
    }

    private void initGridView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Starts with no data; getProgress supplies the list and the field type.
        screenCommonAdapter = new ScreenCommonAdapter(null, mcontext, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        recyclerView.setAdapter(screenCommonAdapter);
    }


    @SuppressLint("SetTextI18n")
    private void getProgress() {
        TeldeToLog.d("==getProgress==" + usingModel.toString());
        TeldeToLog.d("==getProgress=getName=" + usingModel.getName());
        // Custom fields: only types 2 and 3 load the list. Other custom types leave the adapter
        // and optionsList as they were.
        if (usingModel != null && usingModel.isCustom()) {
            //自定义字段
            title.setText(usingModel.getName());
            // Type 2 hides line_select. Type 3 shows it and enables clear when any option is
            // already checked.
            if (usingModel.getCustomFieldType() == 2) {
                line_select.setVisibility(GONE);
            }

            if (usingModel.getCustomFieldType() == 3) {
                line_select.setVisibility(VISIBLE);
                for (UsingModel.Options listName : usingModel.getOptions()) {
                    if (listName.isIscheck()) {
                        clear.setClickable(true);
                        clear.setTextColor(mcontext.getResources().getColor(R.color.login_text));
                        clear.setBackground(mcontext.getResources().getDrawable(R.drawable.bg_yuanjiao_fang_line_lanse));
                        break;
                    }
                }
            }
            if (usingModel.getCustomFieldType() == 2 || usingModel.getCustomFieldType() == 3) {
                //多选单选
                getIsCheck();
                // getIsCheck runs first, so marks taken from the item values are on the options
                // before the adapter draws them.
                optionsList = usingModel.getOptions();
                screenCommonAdapter.setData(usingModel.getOptions(), usingModel.getCustomFieldType());
            }
        } else {
            // Non-custom models hide line_select and load the list with whatever field type they
            // carry.
            line_select.setVisibility(GONE);
            title.setText(usingModel.getName());
            getIsCheck();
            optionsList = usingModel.getOptions();
            screenCommonAdapter.setData(usingModel.getOptions(), usingModel.getCustomFieldType());
        }
    }

    /**
     * 获取选中效果
     **/
    private void getIsCheck() {
        // Marks each option whose name equals one comma piece of the item values; for example,
        // "A,C" checks A and C. It never unchecks, so marks from earlier clicks remain. Null or
        // empty values change nothing.
        if (!TextUtils.isEmpty(usingModel.getItemValues())) {
            String[] typeid;
            typeid = usingModel.getItemValues().split(",");
            for (UsingModel.Options listName : usingModel.getOptions()) {
                for (String type : typeid) {
                    if (type.equals(listName.getName())) {
                        listName.setIscheck(true);
                    }
                }
            }
        }
    }

    /**
     * Replaces the model; the list is reloaded from it on the next show.
     */
    public void setTypeLeixing(UsingModel usingModel ) {
        this.usingModel = usingModel;
    }

    public void showXiaoShouPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        // Closes on an outside tap and does not open the keyboard on show.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 60% of screen height; for example, 1200 px on a 2000 px screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .6f);
    }
}
