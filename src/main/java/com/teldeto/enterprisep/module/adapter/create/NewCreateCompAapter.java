/*
 * Builds one form row per CompanyResultBean, showing its label, a required marker, and either a
 * text input, a company autocomplete or a tap-to-choose row, selected by ft, field code and
 * isDefine. Values entered through text watchers, the date picker or the gender picker are written
 * back into the beans (setItemValue or setV), and notifyDataSetChanged then redraws so each row
 * shows the stored value. The Context must be a NewPCreateContactsActivity, because the adapter
 * casts it to call hideIM, clickWithBean and saveCompanyData. A field with editValue 1 that
 * already shows a value is locked against editing.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;
import com.teldeto.enterprisep.module_phone.activity.NewPCreateContactsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class NewCreateCompAapter extends BaseAdapter {


    /**
     * Null until setCompanyResultBeans is called, and getCount reports zero in the meantime.
     */
    private List<ShowFieldsModel.DataBean.CompanyResultBean> companyResultBeans;

    private final Context mContext;


    public NewCreateCompAapter(Context context) {

        this.mContext = context;
    }

    public void setCompanyResultBeans(List<ShowFieldsModel.DataBean.CompanyResultBean> companyResultBeans) {
        this.companyResultBeans = companyResultBeans;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return Objects.nonNull(companyResultBeans) ? companyResultBeans.size() : 0;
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
        // A new row is inflated on each call, so the watchers and click listeners added below
        // never pile up on a reused view, and every redraw starts again from the layout defaults.
        convertView = View.inflate(mContext, R.layout.file_value_new, null);
        ViewHolder holder = new ViewHolder(convertView);
        ShowFieldsModel.DataBean.CompanyResultBean bean = companyResultBeans.get(position);
        ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean showFieldBean;
        if (Objects.nonNull(bean)) {
            showFieldBean = bean.getShowField();
            if (Objects.nonNull(showFieldBean)) {
                holder.mTvFiled.setText(showFieldBean.getShowName());//设置字段
                // The marker shows only when getRequired is 1; INVISIBLE keeps its space in the
                // layout, while GONE would remove it.
                if (showFieldBean.getRequired() == 1) {
                    holder.mTvRequired.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvRequired.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.mTvFiled.setText("");//设置字段
                holder.mTvRequired.setVisibility(View.INVISIBLE);
            }

            // ft picks the widget: 0 and 5 use plain text input, 1 uses numeric input, 2 and 3 use
            // the chooser row, and 4 uses the chooser with a date picker. Any other value keeps
            // the layout defaults.
            if (Objects.isNull(showFieldBean)) {
                // No field info: the row keeps its layout defaults.
            } else if (bean.getFt() == 0) { //文本输入字段
                holder.mEtInput.setHint("请输入" + showFieldBean.getShowName());
                holder.mEtInput.setVisibility(View.VISIBLE);
                holder.mRlChoose.setVisibility(View.GONE);
            } else if (bean.getFt() == 1) {//数字类型
                holder.mEtInput.setHint("请输入" + showFieldBean.getShowName());
                holder.mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                holder.mEtInput.setVisibility(View.VISIBLE);
                holder.mRlChoose.setVisibility(View.GONE);
            } else if (bean.getFt() == 2) {//单选选项
                //性别特殊处理
                if (Objects.nonNull(showFieldBean.getFieldCode()) && showFieldBean.getFieldCode().equals("gender")) {
                    holder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> arrs = new ArrayList<>();
                            arrs.add("男");
                            arrs.add("女");
                            initOptionsPickerView(arrs, showFieldBean);
                        }
                    });
                }
                holder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                holder.mRlChoose.setVisibility(View.VISIBLE);
                holder.mEtInput.setVisibility(View.GONE);
            } else if (bean.getFt() == 3) {
                holder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                holder.mRlChoose.setVisibility(View.VISIBLE);
                holder.mEtInput.setVisibility(View.GONE);
            } else if (bean.getFt() == 4) {//时间类型
                if (Objects.nonNull(bean.getShowField())) {
                    holder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type 10 stores the chosen date in the field's itemValue instead of
                            // in v.
                            initTimePickerView(bean, 10);
                        }
                    });
                }
                holder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                holder.mRlChoose.setVisibility(View.VISIBLE);
                holder.mEtInput.setVisibility(View.GONE);
            } else if (bean.getFt() == 5) {
                holder.mEtInput.setHint("请输入" + showFieldBean.getShowName());
                holder.mEtInput.setVisibility(View.VISIBLE);
                holder.mRlChoose.setVisibility(View.GONE);
            }

            if (Objects.nonNull(showFieldBean)) {

                // A "createdTime" field opens the date picker whatever its ft is.
                if ("createdTime".equals(showFieldBean.getFieldCode())) {
                    holder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            initTimePickerView(bean, 10);
                        }
                    });
                }


                //公司字段特殊处理联想
                if ("company".equals(showFieldBean.getFieldCode())) {
                    // The watcher is added before setText, so filling in a saved company value
                    // also fires onTextChanged, which stores it again and passes it to
                    // saveCompanyData.
                    holder.mActvCompany.addTextChangedListener(new ComTextSwitcher(showFieldBean, holder.mActvCompany));
                    holder.mActvCompany.setVisibility(View.VISIBLE);
                    holder.mEtInput.setVisibility(View.GONE);
                    if (Objects.nonNull(showFieldBean.getItemValue())) {//设置公司值
                        holder.mActvCompany.setText(showFieldBean.getItemValue());
                    }
                }

                //已有联系方式时禁止修改
                if ("telephone".equals(showFieldBean.getFieldCode())) {
                    // Only a null value leaves the field editable; any non-null value, an empty
                    // one included, disables the input.
                    if (Objects.nonNull(showFieldBean.getItemValue())) {
                        holder.mEtInput.setEnabled(false);
                    }
                }

                // Custom fields always use the chooser row. Tapping it opens the date picker with
                // type 20 for ft 4, which stores the date in v, and calls the activity's
                // clickWithBean with 20 for any other ft.
                if (showFieldBean.getIsDefine() == 1) {//自定义字段
                    if (bean.getFt() == 2 || bean.getFt() == 3 || bean.getFt() == 4) {
                        holder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                    } else {
                        holder.mTvChoose.setHint("请输入" + showFieldBean.getShowName());
                    }
                    holder.mEtInput.setVisibility(View.GONE);
                    holder.mRlChoose.setVisibility(View.VISIBLE);

                    holder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean.getFt() == 4) {
                                initTimePickerView(bean, 20);
                            }  else {
                                ((NewPCreateContactsActivity) mContext).clickWithBean(bean,20);
                            }
                        }
                    });

                    if (Objects.nonNull(bean.getV()) && bean.getV().size() > 0) {
                        if (Objects.nonNull(bean.getT()) && !TextUtils.isEmpty(bean.getT())) {
                            // The list is shown as joined text: ["A", "B"] gives "[A, B]" from
                            // toString, and removing the brackets leaves "A, B". t, when not
                            // empty, goes in the extra line below.
                            holder.mTvChoose.setText(bean.getV().toString().replace("[", "").replace("]", ""));
                            holder.mTvSub.setVisibility(View.VISIBLE);
                            holder.mTvSub.setText("" + bean.getT());
                        } else {
                            holder.mTvChoose.setText(bean.getV().toString().replace("[", "").replace("]", ""));
                            holder.mTvSub.setVisibility(View.GONE);
                        }

                    }


                } else {
                    if (Objects.nonNull(showFieldBean.getItemValue())) {
                        // The value is copied to both the input and the chooser text, so whichever
                        // one is visible shows it. createdTime is shown reformatted through
                        // stringToYMD.
                        holder.mEtInput.setText(showFieldBean.getItemValue());
                        holder.mTvChoose.setText(showFieldBean.getItemValue());
                        if ("createdTime".equals(showFieldBean.getFieldCode())) {
                            holder.mTvChoose.setText(DateUtils.stringToYMD(showFieldBean.getItemValue()));
                        }
                    }
                }
            }

            //不可编辑的字段已有值时锁定
            if (holder.mEtInput.getText().length() > 0) {
                if (showFieldBean.getEditValue() == 1) {
                    holder.mEtInput.setEnabled(false);
                }
            }

            if (holder.mTvChoose.getText().length() > 0) {
                if (showFieldBean.getEditValue() == 1) {
                    holder.mRlChoose.setOnClickListener(null);
                }
            }

            if (holder.mActvCompany.getText().length() > 0) {
                if (showFieldBean.getEditValue() == 1) {
                    holder.mActvCompany.setEnabled(false);
                }
            }
            // This watcher is added after the input text is set, so the initial value does not
            // fire it. Each later change is stored in itemValue and passed to saveCompanyData with
            // a null autocomplete view.
            holder.mEtInput.addTextChangedListener(new ComTextSwitcher(showFieldBean));
        }
        return convertView;
    }

    /**
     * Hides the keyboard and then shows a picker for year, month and day that starts at today's
     * date. On selection the date is formatted with stringTosYMD. Type 10 stores it in the field's
     * itemValue; any other type replaces v with a one-element list. notifyDataSetChanged then
     * redraws the row with the new value.
     */
    private void initTimePickerView(ShowFieldsModel.DataBean.CompanyResultBean bean, int type) {
        ((NewPCreateContactsActivity) mContext).hideIM();

        TimePickerView pvTime = null;
        if (Objects.isNull(pvTime)) {
            pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String ymdTime = DateUtils.stringTosYMD(date);
                    if (type == 10) { //普通字段时间选择
                        bean.getShowField().setItemValue(ymdTime);
                    } else {
                        List<String> str = new ArrayList<>();
                        str.add(ymdTime);
                        bean.setV(str);
                    }
                    notifyDataSetChanged();
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("请选择日期")
                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))
                    .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue))
                    .build();

            Calendar calendar = Calendar.getInstance();
            pvTime.setDate(calendar);
        }

        if (Objects.nonNull(pvTime)) {
            // Stops a second tap from showing the picker again while it is open.
            if (pvTime.isShowing()) return;
            pvTime.show();
        }
    }

    /**
     * Shows a single-column picker over arrs, and the picked index becomes the field's itemValue;
     * for example, choosing the second entry stores arrs.get(1). setOutSideCancelable(false) means
     * only the picker's own buttons close it.
     */
    private void initOptionsPickerView(List<String> arrs, ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean bean) {
        ((NewPCreateContactsActivity) mContext).hideIM();
        OptionsPickerView pvCusCategory = null;
        if (Objects.isNull(pvCusCategory)) {
            pvCusCategory = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String text = arrs.get(options1);
                    bean.setItemValue(text);
                    notifyDataSetChanged();
                }
            })
                    .setOutSideCancelable(false)
                    .setTitleText("选择性别")
                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))
                    .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue))
                    .build();
            // The second and third columns are null, so the picker has one column and only
            // options1 matters.
            pvCusCategory.setPicker(arrs, null, null);
        }

        if (Objects.nonNull(pvCusCategory)) {
            if (pvCusCategory.isShowing()) return;
            pvCusCategory.show();
        }
    }


    /**
     * Text watcher that stores the current text in the field bean and sends it to the activity's
     * saveCompanyData, along with the company autocomplete view when one was given, or null when
     * it was not.
     */
    class ComTextSwitcher implements TextWatcher {

        private AutoCompleteTextView autoComplete;
        private final ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean bean;


        public ComTextSwitcher(ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean bean) {
            this.bean = bean;
        }

        public ComTextSwitcher(ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean bean, AutoCompleteTextView mActvCompany) {
            this.bean = bean;
            this.autoComplete = mActvCompany;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This runs in onTextChanged, so the value is stored on every keystroke, not only when
            // editing ends.
            bean.setItemValue(s.toString());
            ((NewPCreateContactsActivity) mContext).saveCompanyData(s.toString(), autoComplete, bean);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class ViewHolder {
        TextView mTvFiled;

        TextView mTvRequired;

        EditText mEtInput;

        AutoCompleteTextView mActvCompany;

        TextView mTvChoose;

        TextView mTvSub;

        RelativeLayout mRlChoose;

        RelativeLayout mRlInput;

        ViewHolder(View view) {
            mTvFiled = view.findViewById(R.id.tv_filed);
            mTvRequired = view.findViewById(R.id.tv_required);
            mEtInput = view.findViewById(R.id.et_input);
            mActvCompany = view.findViewById(R.id.actv_company);
            mTvChoose = view.findViewById(R.id.tv_choose);
            mTvSub = view.findViewById(R.id.tv_sub);
            mRlChoose = view.findViewById(R.id.rl_choose);
            mRlInput = view.findViewById(R.id.rl_input);
        }
    }
}
