/*
 * Shows which outbound calling modes are active for the account. initView binds the header views
 * and makes the back icon close the screen. initData then fetches the bound phone list through
 * AppFunctionUtils.getComWaiHus. For each entry it marks a status label as opened, choosing the
 * label by the entry's isAxb value.
 */
package com.teldeto.enterprisep.newitem.wode.waihu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.model.response.BngPhones;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

public class WaiHuHelperActivity extends BaseImmerBarActivity {

    private ImageView ivLeft;
    private LLMediumTextView tvTitle;
    private TextView tvStatewaihu;
    private TextView tvAxbstatu;

    @Override
    protected void initView() {
        super.initView();
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvStatewaihu = findViewById(R.id.tv_statewaihu);
        tvAxbstatu = findViewById(R.id.tv_axbstatu);
        tvTitle.setText("外呼助手");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getWaihuSheZhis();
    }

    /**
     *  获取外呼方式的开通状态
     */
    private void getWaihuSheZhis() {
        AppFunctionUtils.getComWaiHus(new AppFunctionUtils.CallBindListener() {
            @Override
            public void callBackBindSuccess(String beans) {
                BngPhones model = GsonUtils.object(beans, BngPhones.class);
                // Only a response code of "10000" counts as success; any other code, or the error
                // callback, leaves both labels with their layout text.
                if (model.getCode().equals("10000")){
                    if (model.getData()!=null){
                        for ( BngPhones.DataBean bean:model.getData()){
                            // isAxb 1 marks tvStatewaihu and every other value marks tvAxbstatu.
                            // Labels are only ever set to opened, so a list with isAxb 1 and isAxb
                            // 2 entries leaves both showing it.
                            if (bean.getIsAxb()==1){
                                tvStatewaihu.setText("已开通");
                            }else {
                                tvAxbstatu.setText("已开通");
                            }
                        }
                    }
                }
            }
            @Override
            public void callBackBindError() {

            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_waihuhelper;
    }
}
