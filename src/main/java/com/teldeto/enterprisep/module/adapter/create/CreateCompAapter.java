/*
 * Builds an editable form of company fields for PCreateContactsActivity, with one row per
 * CompanyResultBean, and writes edits back into those beans. The bean's ft picks the row widget:
 * free text for 0 and 5, numeric text for 1, and a tap-to-choose line for 2, 3 and 4, where 4
 * opens a date picker. The show field's fieldCode and isDefine then adjust the row: the company
 * field uses an autocomplete box, custom fields show their chosen values, and filled fields with
 * editValue 1 are locked. ComTextSwitcher saves typed text into the bean and hands it to the
 * activity, while the date picker stores its date and redraws the list. mContext must be a
 * PCreateContactsActivity, because clicks, typing and the picker all cast it.
 */
package com.teldeto.enterprisep.module.adapter.create;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CreateCompAapter extends BaseAdapter {
    private final Context mContext;
    private List<ShowFieldsModel.DataBean.CompanyResultBean> companyResultBeans;

    public CreateCompAapter(Context context) {
        mContext = context;
    }
    /**
     * Replacing the list redraws it at once.
     */
    public void setCompanyResultBeans(List<ShowFieldsModel.DataBean.CompanyResultBean> companyResultBeans) {
        this.companyResultBeans = companyResultBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives an empty form.
        return companyResultBeans != null ? companyResultBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row, so the listeners attached below belong only to this
        // row's bean and never pile up on a reused view.
        View inflate = View.inflate(mContext, R.layout.file_value, null);
        ViewHolder holder = new ViewHolder(inflate);
        ShowFieldsModel.DataBean.CompanyResultBean bean = companyResultBeans.get(position);
        Log.e("打印公司",bean.toString());
        if (bean != null) {
            ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean showField = bean.getShowField();
            if (showField != null) {
                holder.mTvFiled.setText(showField.getShowName());
                int required = showField.getRequired();//是否必填1-是 0-否
                if (required == 1){
                    //必填
                    holder.mTvRequired.setVisibility(View.VISIBLE);
                }else {
                    // INVISIBLE keeps the marker's layout space, unlike GONE.
                    holder.mTvRequired.setVisibility(View.INVISIBLE);
                }
            }else {
                holder.mTvFiled.setText("");
                holder.mTvRequired.setVisibility(View.INVISIBLE);
            }
            // These ft branches use showField's name for the hint, or an empty name when it is absent.
            String showName = showField != null ? showField.getShowName() : "";
            // An ft outside 0 to 5 leaves the input and chooser visibility as inflated.
            if (bean.getFt() == 0) {
                holder.mEtInput.setHint("请输入" + showName);
                holder.mEtInput.setVisibility(View.VISIBLE);
                holder.mRlChoose.setVisibility(View.GONE);
            } else if (bean.getFt() == 1) {
                holder.mEtInput.setHint("请输入" + showName);
                // Same as ft 0, but with a number keyboard.
                holder.mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                holder.mEtInput.setVisibility(View.VISIBLE);
                holder.mRlChoose.setVisibility(View.GONE);
            } else if (bean.getFt() == 2) {
                holder.mTvChoose.setHint("请选择" + showName);
                holder.mRlChoose.setVisibility(View.VISIBLE);
                holder.mEtInput.setVisibility(View.GONE);
            } else if (bean.getFt() == 3) {
                holder.mTvChoose.setHint("请选择" + showName);
                holder.mRlChoose.setVisibility(View.VISIBLE);
                holder.mEtInput.setVisibility(View.GONE);
            } else if (bean.getFt() == 4) {
                // Ft 4 opens the date picker only when a show field exists, because type 10 writes
                // the date into it.
                if (bean.getShowField() != null) {
                    //处理时间选择的
                    holder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initTimePickerView(bean,10);
                        }
                    });
                }
                holder.mTvChoose.setHint("请选择" + showName);
                holder.mRlChoose.setVisibility(View.VISIBLE);
                holder.mEtInput.setVisibility(View.GONE);
            } else if (bean.getFt() == 5) {
                holder.mEtInput.setHint("请输入" + showName);
                holder.mEtInput.setVisibility(View.VISIBLE);
                holder.mRlChoose.setVisibility(View.GONE);
            }
            // From here the row is adjusted by its show field. fieldCode is dereferenced below, so
            // it must be non-null.
            if (showField != null) {
                //判断一下是否是创建时间
                String fieldCode = showField.getFieldCode();
                // createdTime rows open the date picker whatever their ft, and the chosen date
                // goes into itemValue.
                if(fieldCode.equals("createdTime")){
                    holder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initTimePickerView(bean,10);
                        }
                    });
                }
                if(fieldCode.equals("company")){
                    // The company row swaps the plain input for the autocomplete box. Because the
                    // watcher is attached before setText, restoring itemValue fires it and sends
                    // that value to saveCompanyData.
                    holder.mActvCompany.addTextChangedListener(new ComTextSwitcher(bean,holder.mActvCompany,holder.mActvCompany));
                    holder.mActvCompany.setVisibility(View.VISIBLE);
                    holder.mEtInput.setVisibility(View.GONE);
                    String itemValue = showField.getItemValue();
                    if(itemValue!=null){
                        holder.mActvCompany.setText(itemValue);
                    }
                }
                // Custom fields always use the chooser line. They replace any click listener set
                // above with one that saves into v as type 20.
                if (showField.getIsDefine() == 1) {
                    if (bean.getFt() == 2 || bean.getFt() == 3 || bean.getFt() == 4) {
                        holder.mTvChoose.setHint("请选择" + showField.getShowName());
                    }else {
                        holder.mTvChoose.setHint("请输入" + showField.getShowName());
                    }
                    holder.mEtInput.setVisibility(View.GONE);
                    holder.mRlChoose.setVisibility(View.VISIBLE);
                    holder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A date custom field opens the picker; any other custom field goes to
                            // the activity's clickWithBean.
                            if (bean.getFt() == 4) {
                                initTimePickerView(bean,20);
                            } else {
                                ((PCreateContactsActivity) mContext).clickWithBean(bean,20);
                            }
                        }
                    });
                    if (bean.getV() != null && bean.getV().size() > 0) {
                        if (bean.getT() != null && !TextUtils.isEmpty(bean.getT())) {
                            // The value list is shown without brackets, so a list of "A" and "B"
                            // reads "A, B". When t is present, it goes on the second line.
                            holder.mTvChoose.setText(bean.getV().toString().replace("[", "").replace("]", ""));
                            holder.mTvSub.setVisibility(View.VISIBLE);
                            holder.mTvSub.setText(bean.getT() + "");
                        } else {
                            holder.mTvChoose.setText(bean.getV().toString().replace("[", "").replace("]", ""));
                            holder.mTvSub.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Built-in fields show itemValue in both the input and the chooser, whichever
                    // of the two is visible.
                    String itemValue = showField.getItemValue();
                    if (itemValue != null) {
                        holder.mEtInput.setText(showField.getItemValue());
                        holder.mTvChoose.setText(showField.getItemValue());
                        if (fieldCode.equals("createdTime")) {
                            // Replaces the text just set with DateUtils' date form of the same
                            // value.
                            holder.mTvChoose.setText(DateUtils.stringToYMD(showField.getItemValue()));
                        }
                        if (fieldCode.equals("telephone")) {
                            // Telephone numbers are shown through MobileDisplay.show rather than
                            // as stored.
                            holder.mEtInput.setText(MobileDisplay.show(showField.getItemValue()));
                        }
                    }
                }
            }
            // These locks run after the values are filled, so a field with editValue 1 is locked
            // only when it already has text; an empty one stays editable.
            int length = holder.mEtInput.getText().length();
            if(length > 0 && showField != null && showField.getEditValue() == 1){
                //1-是  0-否
                holder.mEtInput.setEnabled(false);
            }
            int length1 = holder.mTvChoose.getText().length();
            // For the chooser, locking means removing its click listener.
            if (length1 > 0 && showField != null && showField.getEditValue() == 1){
                //1-是  0-否
                holder.mRlChoose.setOnClickListener(null);
            }
            int length2 = holder.mActvCompany.getText().length();
            if (length2 > 0 && showField != null && showField.getEditValue() == 1){
                //1-是  0-否
                holder.mActvCompany.setEnabled(false);
            }
            // A telephone value containing '*' is cleared the first time the box gains focus. The
            // focus listener then removes itself, so later focus changes keep whatever was typed.
            if(showField != null && "telephone".equals(showField.getFieldCode()) && holder.mEtInput.getText().toString().contains("*")){
                holder.mEtInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText v1 = (EditText)v;
                        if(hasFocus){
                            v1.setText("");
                            v1.setOnFocusChangeListener(null);
                        }
                    }
                });
            }
            // Attached after the text is set, so filling the row does not fire it; every later
            // edit is saved into this bean.
            holder.mEtInput.addTextChangedListener(new ComTextSwitcher(bean,holder.mEtInput));
        }
            return inflate;
        }

        
    
    /**
     * 时间选择器
     */
    private void initTimePickerView(ShowFieldsModel.DataBean.CompanyResultBean bean, int type) {
        ((PCreateContactsActivity) mContext).hideIM();
        // Shows only year, month and day. Type 10 stores the chosen date in the show field's
        // itemValue, and any other type replaces v with a one-item list.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String s = DateUtils.stringTosYMD(date);
                //点击确定
                if (type == 10){
                    //判断一下给哪个字段使用
                    bean.getShowField().setItemValue(s);
                }else {
                    List<String> strings = new ArrayList<>();
                    strings.add(s);
                    bean.setV(strings);
                }
                // Redraws so the row reads the new value back from the bean.
                notifyDataSetChanged();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("请选择日期")
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue))
                .build();
        pvTime.setDate(Calendar.getInstance());
        if (pvTime != null) {
            // Returns without showing when the picker is already up.
            if (pvTime.isShowing()){
                return;
            }
            pvTime.show();
        }
    }

    /**
     * Saves every change to one bean's text field. The two-argument form leaves autoComplete null,
     * and that null is what saveCompanyData then receives.
     */
    class ComTextSwitcher implements TextWatcher {
        private final EditText mEtInput;
        private AutoCompleteTextView autoComplete;
        private final ShowFieldsModel.DataBean.CompanyResultBean bean;

        public ComTextSwitcher(ShowFieldsModel.DataBean.CompanyResultBean bean,EditText mEtInput){
            this.bean = bean;
            this.mEtInput = mEtInput;
        }

        public ComTextSwitcher(ShowFieldsModel.DataBean.CompanyResultBean bean,AutoCompleteTextView autoComplete,EditText mEtInput) {
            this.bean = bean;
            this.autoComplete = autoComplete;
            this.mEtInput = mEtInput;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            CharSequence text = s.toString();
            // Acts only when the new text equals the watched box's current text. Both the show
            // field's itemValue and v, as a one-item list, then get the text.
            if (text.equals(mEtInput.getText().toString())){
                //数据同步
                //保存值
                if (bean.getShowField() != null) {
                    bean.getShowField().setItemValue(s.toString());
                }
                bean.setV(Arrays.asList(s.toString()));
                String currValue = s.toString();
                ((PCreateContactsActivity) mContext).saveCompanyData(currValue,autoComplete,bean);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Holds all of a row's views; getView decides which of them are shown from ft, fieldCode and
     * isDefine.
     */
    class ViewHolder {
        TextView mTvFiled;//字段名称
        TextView mTvRequired;//必填
        EditText mEtInput;//文字输入栏
        AutoCompleteTextView mActvCompany;//公司输入
        RelativeLayout mRlInput;//一整行输入
        RelativeLayout mRlChoose;//带有箭头的选择
        TextView mTvChoose;//选择框1(主要展示)
        TextView mTvSub;//二级主要展示用作分类


        ViewHolder(View view) {
            mTvFiled = (TextView) view.findViewById(R.id.tv_filed);
            mTvRequired = (TextView) view.findViewById(R.id.tv_required);
            mEtInput = (EditText) view.findViewById(R.id.et_input);
            mActvCompany = (AutoCompleteTextView) view.findViewById(R.id.actv_company);
            mTvChoose = (TextView) view.findViewById(R.id.tv_choose);
            mTvSub = (TextView) view.findViewById(R.id.tv_sub);
            mRlChoose = (RelativeLayout) view.findViewById(R.id.rl_choose);
            mRlInput = (RelativeLayout) view.findViewById(R.id.rl_input);
        }
    }
}
