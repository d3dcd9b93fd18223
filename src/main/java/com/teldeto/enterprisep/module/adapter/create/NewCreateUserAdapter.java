/*
 * Builds one form row for each CustomerResultBean when creating a customer or contact. Each row
 * shows a label, a required marker, and either a free-text EditText or a tap-to-choose row; which
 * one depends on the field code, the bean's ft type and the isDefine flag, and later checks can
 * override earlier ones. Typed text is written back into the ShowFieldBean's itemValue and passed
 * to the hosting NewPCreateContactsActivity through saveCustomerData. Picker choices are written
 * into the bean and then notifyDataSetChanged redraws the rows from the changed data. The Context
 * is cast to NewPCreateContactsActivity, so the adapter only works inside that activity.
 */
package com.teldeto.enterprisep.module.adapter.create;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel.DataBean.CustomerResultBean;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean;
import com.teldeto.enterprisep.module_phone.activity.NewPCreateContactsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class NewCreateUserAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Creation mode read only in getView: 6 skips phone masking of prefilled values, and 1 or 5
     * skip the step that locks non-editable fields.
     */
    private int cusCreate;
    /**
     * On the customerName row, 0 shows the ll_image tap area and any other value hides it.
     */
    private int isEdits;
    private List<CustomerResultBean> customerResultBeans;
    /**
     * Called only when a row's ll_image area is tapped.
     */
    private final CallBack mCallback;


    public NewCreateUserAdapter(Context context, CallBack mCallback) {
        this.mContext = context;
        this.mCallback = mCallback;
    }

    /**
     * Both values are read only inside getView, so rows already drawn keep the old behaviour until
     * the list is redrawn.
     */
    public void setCreate(int cusCreate, int isEdit) {
        this.cusCreate = cusCreate;
        this.isEdits = isEdit;
    }

    /**
     * Stores the caller's list reference, and the pickers and text watchers change beans in this
     * same list; a null list gives zero rows.
     */
    public void setCustomerResultBeans(List<CustomerResultBean> customerResultBeans) {
        this.customerResultBeans = customerResultBeans;
    }

    @Override
    public int getCount() {
        return Objects.nonNull(customerResultBeans) ? customerResultBeans.size() : 0;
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
        // A fresh row is inflated on every call and convertView is ignored, so each row starts
        // from layout defaults and listeners added below never pile up on a reused view.
        View view = View.inflate(mContext, R.layout.file_value_new, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // The position must lie inside the list; a null bean returns the row with its layout
        // defaults and no listeners.
        CustomerResultBean bean = customerResultBeans.get(position);
        if (Objects.nonNull(bean)) {
            ShowFieldBean showFieldBean = bean.getShowField();
            if (Objects.nonNull(showFieldBean)) {
                TeldeToLog.d("==CustomerResultBean==" + showFieldBean.getFieldCode());
                viewHolder.mTvFiled.setText(showFieldBean.getShowName());
                // customerName hides the text input, but the ft and isDefine branches below run
                // later and can make it visible again.
                if (showFieldBean.getFieldCode().equals("customerName")) {
                    if (isEdits == 0) {
                        viewHolder.ll_image.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.ll_image.setVisibility(View.GONE);
                    }
                    viewHolder.mEtInput.setVisibility(View.GONE);
                } else {
                    viewHolder.ll_image.setVisibility(View.GONE);
                    viewHolder.mEtInput.setVisibility(View.VISIBLE);
                }
                // Caps cellPhone input at 20 characters, which replaces any filters set in the
                // layout.
                if (showFieldBean.getFieldCode().equals("cellPhone")) {
                    InputFilter[] filters = new InputFilter[1];
                    filters[0] = new InputFilter.LengthFilter(20);
                    viewHolder.mEtInput.setFilters(filters);
                }
                // INVISIBLE, not GONE, keeps the marker's space so labels stay aligned whether or
                // not a field is required.
                if (showFieldBean.getRequired() == 1) {
                    viewHolder.mTvRequired.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTvRequired.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.mTvFiled.setText("");
                viewHolder.mTvRequired.setVisibility(View.INVISIBLE);
            }
            // The click goes to the callback even when ll_image is hidden, but a hidden view
            // receives no taps.
            viewHolder.ll_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.OnItemClicked();
                }
            });
            if (Objects.nonNull(bean.getFt())) {
                //类型：0单行文本， 1数字， 2选项， 3多行文本, 4日期选择, 5非法，6创建联系人  7 选择出单地址
                if (bean.getFt() == 0) { //文本
                    viewHolder.mEtInput.setHint("请输入" + showFieldBean.getShowName());
                    viewHolder.mEtInput.setVisibility(View.VISIBLE);
                    viewHolder.mRlChoose.setVisibility(View.GONE);
                } else if (bean.getFt() == 1) {  //数字
                    viewHolder.mEtInput.setHint("请输入" + showFieldBean.getShowName());
                    // A numeric field uses the phone keypad, which also accepts characters such as
                    // + and *.
                    viewHolder.mEtInput.setInputType(InputType.TYPE_CLASS_PHONE);
                    viewHolder.mEtInput.setVisibility(View.VISIBLE);
                    viewHolder.mRlChoose.setVisibility(View.GONE);
                } else if (bean.getFt() == 2) { //选项
                    if (Objects.nonNull(showFieldBean.getFieldCode())) {
                        //性别
                        if (showFieldBean.getFieldCode().equals("gender")) {
                            // The two option strings are rebuilt on each tap, and the chosen
                            // string becomes the field's itemValue.
                            viewHolder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<String> list = new ArrayList<>();
                                    list.add("男");
                                    list.add("女");
                                    initOptionsPickerView(list, showFieldBean);
                                }
                            });
                        }
                    }
                    viewHolder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                    viewHolder.mRlChoose.setVisibility(View.VISIBLE);
                    viewHolder.mEtInput.setVisibility(View.GONE);
                } else if (bean.getFt() == 3) {
                    viewHolder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                    viewHolder.mRlChoose.setVisibility(View.VISIBLE);
                    viewHolder.mEtInput.setVisibility(View.GONE);
                } else if (bean.getFt() == 4) {  //日期
                    if (bean.getShowField() != null) {
                        // Type 10 makes the date picker write the date into itemValue instead of
                        // the v list.
                        viewHolder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initTimePickerView(bean, 10);
                            }
                        });
                    }
                    viewHolder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                    viewHolder.mRlChoose.setVisibility(View.VISIBLE);
                    viewHolder.mEtInput.setVisibility(View.GONE);
                } else if (bean.getFt() == 5) { //非法
                    viewHolder.mEtInput.setHint("请输入" + showFieldBean.getShowName());
                    viewHolder.mEtInput.setVisibility(View.VISIBLE);
                    viewHolder.mRlChoose.setVisibility(View.GONE);
                } else if (bean.getFt() == 6) {  //创建联系人
                } else if (bean.getFt() == 7) {
                }
            }

            if (Objects.nonNull(showFieldBean)) {
                // A custom field always uses the choose row. Because setOnClickListener replaces
                // the earlier listener, this overrides any gender or date listener set above: date
                // fields (ft 4) open the picker in type 20, which writes into v, and every other
                // type is handed to the activity's clickWithBean.
                if (showFieldBean.getIsDefine() == 1) {  //1是自定义
                    viewHolder.mEtInput.setVisibility(View.GONE);
                    viewHolder.mRlChoose.setVisibility(View.VISIBLE);
                    if (bean.getFt() == 2 || bean.getFt() == 3 || bean.getFt() == 4) {
                        viewHolder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                    } else {
                        viewHolder.mTvChoose.setHint("请输入" + showFieldBean.getShowName());
                    }
                    viewHolder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean.getFt() == 4) {
                                initTimePickerView(bean, 20);
                            } else {
                                ((NewPCreateContactsActivity) mContext).clickWithBean(bean, 10);
                            }
                        }
                    });
                }

                // Runs last among the listener setters, so a groups field always opens the
                // activity's chooser, whatever listener its ft or isDefine set earlier.
                if (showFieldBean.getFieldCode().equals("groups")) {
                    viewHolder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((NewPCreateContactsActivity) mContext).clickWithBean(bean, 10);
                        }
                    });
                }
                if (showFieldBean.getIsDefine() == 1) { //是自定义字段样式
                    if (Objects.nonNull(bean.getV()) && bean.getV().size() > 0 && !TextUtils.isEmpty(bean.getV().get(0))) {
                        if (Objects.nonNull(bean.getT()) && !TextUtils.isEmpty(bean.getT())) {
                            // The v list is shown through List.toString with the brackets removed,
                            // so ["a", "b"] becomes "a, b"; a non-empty t is shown underneath in
                            // mTvSub.
                            viewHolder.mTvChoose.setText(bean.getV().toString().replace("[", "").replace("]", ""));
                            viewHolder.mTvSub.setVisibility(View.VISIBLE);
                            viewHolder.mTvSub.setText("" + bean.getT());
                        } else {
                            viewHolder.mTvChoose.setText(bean.getV().toString().replace("[", "").replace("]", ""));
                            viewHolder.mTvSub.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (Objects.nonNull(showFieldBean.getItemValue())) {
                        // The value goes into both views, and whichever one is visible shows it.
                        viewHolder.mEtInput.setText(showFieldBean.getItemValue());
                        viewHolder.mTvChoose.setText(showFieldBean.getItemValue());
                        if (showFieldBean.getFieldCode().equals("groups")) {
                            // The stored value "1" is shown as a fixed label rather than as the
                            // raw code.
                            if (showFieldBean.getItemValue().equals("1")) { //客户
                                viewHolder.mTvChoose.setText("客户");
                            }
                        }

                        // Unless cusCreate is 6, a cellPhone value that does not start with "tj"
                        // is shown through MobileDisplay.show. It is replaced by
                        // StringTeldetoUtils.replacePhone when both PhoneUtil.isShowBlackNumber
                        // and AppBlackListUtils.isGetBlackList return true. These setText calls
                        // run before the text watcher is attached, so itemValue keeps the raw
                        // number.
                        if (Objects.nonNull(cusCreate) && cusCreate != 6) {
                            if (showFieldBean.getFieldCode().equals("customerName")) {
                                String customerName = showFieldBean.getItemValue();
                                if (showFieldBean.getFieldCode().equals("cellPhone")
                                        && StringTeldetoUtils.isNumber(customerName, showFieldBean.getItemValue())) {
                                    viewHolder.mEtInput.setText(MobileDisplay.show(showFieldBean.getItemValue()));
                                }
                            }
                            //客户手机号
                            if (showFieldBean.getFieldCode().equals("cellPhone") && !TextUtils.isEmpty(showFieldBean.getItemValue()) && !showFieldBean.getItemValue().startsWith("tj")) {
                                viewHolder.mEtInput.setText(MobileDisplay.show(showFieldBean.getItemValue()));
                                if (PhoneUtil.isShowBlackNumber() && AppBlackListUtils.isGetBlackList(showFieldBean.getItemValue())) {
                                    viewHolder.mEtInput.setText(StringTeldetoUtils.replacePhone(showFieldBean.getItemValue()));
                                }
                            }
                        }
                    }
                }
            }

            // Because the row is freshly inflated, nothing here has to re-enable a field. An
            // editValue of 1 disables only fields that already show text, so an empty non-editable
            // field can still be filled in.
            if (cusCreate != 1 && cusCreate != 5 && Objects.nonNull(showFieldBean)) {
                if (viewHolder.mEtInput.getText().length() > 0) {
                    if (showFieldBean.getEditValue() == 1) { //是否可编辑 1为不可编辑
                        viewHolder.mEtInput.setEnabled(false);
                    }
                }
                if (viewHolder.mTvChoose.getText().length() > 0) {
                    if (showFieldBean.getEditValue() == 1) { //是否可编辑 1为不可编辑
                        viewHolder.mRlChoose.setOnClickListener(null);
                    }
                }
                //电话号码是*****
                viewHolder.mEtInput.setOnFocusChangeListener(null);
                // A displayed phone containing '*' is cleared on first focus so the user types a
                // full number. The clear fires the text watcher, which stores "" in itemValue and
                // reports it to the activity.
                if (showFieldBean.getFieldCode().equals("cellPhone") && viewHolder.mEtInput.getText().toString().contains("*")) {
                    viewHolder.mEtInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            EditText editText = (EditText) v;
                            if (hasFocus) {
                                editText.setText("");
                                editText.setOnFocusChangeListener(null);
                            }
                        }
                    });
                } else {
                    viewHolder.mEtInput.setOnFocusChangeListener(null);
                }
            }

            // Attached last, so the programmatic setText calls above are not saved. From here on
            // every change, including the focus clear above, copies the whole text into itemValue
            // and calls saveCustomerData.
            viewHolder.mEtInput.addTextChangedListener(new CusTextSwitcher(showFieldBean));

        }

        return view;
    }


    /**
     * Hides the keyboard through the activity, then builds a new year-month-day picker that starts
     * at today. The chosen date is formatted with DateUtils.stringTosYMD. Type 10 writes it to the
     * ShowFieldBean's itemValue; any other type replaces v with a one-element list.
     * notifyDataSetChanged then redraws the rows so the choice appears.
     */
    private void initTimePickerView(final CustomerResultBean bean, final int type) {
        //解决键盘不收起的问题
        ((NewPCreateContactsActivity) mContext).hideIM();
        TimePickerView pvTime = null;
        if (Objects.isNull(pvTime)) {
            pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String str = DateUtils.stringTosYMD(date);
                    if (type == 10) {
                        bean.getShowField().setItemValue(str);
                    } else {
                        List<String> list = new ArrayList<>();
                        list.add(str);
                        bean.setV(list);
                    }
                    notifyDataSetChanged();
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("请选择日期")
                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))
                    .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue))
                    .build();
            pvTime.setDate(Calendar.getInstance());
        }
        if (Objects.nonNull(pvTime)) {
            if (pvTime.isShowing()) {
                return;
            }
            pvTime.show();
        }
    }

    /**
     * Shows a single-column picker over arrs that cannot be dismissed by tapping outside it. The
     * selected index options1 picks the string stored as the bean's itemValue, for example index 1
     * of the gender list gives "女", and the rows are redrawn afterwards.
     */
    private void initOptionsPickerView(final List<String> arrs, final ShowFieldBean bean) {
        //解决键盘不收起的问题
        ((NewPCreateContactsActivity) mContext).hideIM();
        OptionsPickerView pvTime = null;
        if (Objects.isNull(pvTime)) {
            pvTime = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String s = arrs.get(options1);
                    bean.setItemValue(s);
                    notifyDataSetChanged();
                }
            })
                    .setOutSideCancelable(false)
                    .setTitleText("请选择性别")
                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))
                    .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue))
                    .build();
            pvTime.setPicker(arrs, null, null);
        }
        if (Objects.nonNull(pvTime)) {
            if (pvTime.isShowing()) {
                return;
            }
            pvTime.show();
        }
    }

    /**
     * Holds the child views of one inflated row. It is not stored as the view's tag, so it lives
     * only through one getView call and the listeners it captures.
     */
    class ViewHolder {
        TextView mTvRequired;
        TextView mTvFiled;
        EditText mEtInput;
        AutoCompleteTextView mActvCompany;
        TextView mTvChoose;
        TextView mTvSub;
        RelativeLayout mRlChoose;
        RelativeLayout mRlInput;
        RelativeLayout ll_image;

        ViewHolder(View view) {
            mTvRequired = (TextView) view.findViewById(R.id.tv_required);
            mTvFiled = (TextView) view.findViewById(R.id.tv_filed);
            mEtInput = (EditText) view.findViewById(R.id.et_input);
            mActvCompany = (AutoCompleteTextView) view.findViewById(R.id.actv_company);
            mTvChoose = (TextView) view.findViewById(R.id.tv_choose);
            mTvSub = (TextView) view.findViewById(R.id.tv_sub);
            mRlChoose = (RelativeLayout) view.findViewById(R.id.rl_choose);
            mRlInput = (RelativeLayout) view.findViewById(R.id.rl_input);
            ll_image = (RelativeLayout) view.findViewById(R.id.ll_image);

        }
    }

    /**
     * Bound to a single ShowFieldBean. Each text change overwrites that bean's itemValue with the
     * full current text and forwards it to the activity.
     */
    class CusTextSwitcher implements TextWatcher {

        private final ShowFieldBean bean;

        public CusTextSwitcher(ShowFieldBean bean) {
            this.bean = bean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            bean.setItemValue(s.toString());
            ((NewPCreateContactsActivity) mContext).saveCustomerData(s.toString(), bean);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * The single hook the owner supplies; it is called only from the customerName row's ll_image
     * tap.
     */
    public interface CallBack {
        void OnItemClicked();
    }
}
