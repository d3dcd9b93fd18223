/*
 * Shows the user agreement or the privacy policy page, chosen by the "type" intent extra. initView
 * sets the title to match. Only for the privacy policy does it read the raw yinsizhengce resource
 * as text and render it as HTML. The left icon closes the page.
 */
package com.teldeto.enterprisep.newitem.login.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.AppUtils;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.io.InputStream;

//用户协议，隐私政策
public class XieyiZhanShiActivity extends BaseImmerBarActivity {
    private ImageView ivLeft;
    private LLMediumTextView tvTitle;
    private TextView tvT1;

    @Override
    protected int setContentView() {
        return R.layout.activity_xieyizhengce;
    }

    @Override
    protected void initView() {
        super.initView();
        ivLeft=(ImageView)findViewById(R.id.iv_left);
        tvTitle=(LLMediumTextView)findViewById(R.id.tv_title);
        tvT1=(TextView)findViewById(R.id.tv_t1);
        Intent intent = getIntent();
        // The user agreement branch sets only the title. Any other value leaves the title and body
        // as the layout defines them.
        String type = intent.getStringExtra("type");

        if(type.equals("yonghuxieyi")){
            tvTitle.setText("用户协议");
        }else if(type.equals("yinsi")){
            tvTitle.setText("隐私政策");
            String s = rawRead();
            tvT1.setText(Html.fromHtml(s));
        }
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Returns the privacy policy text from the raw resource. If reading fails it returns an empty
     * string, which leaves the body blank.
     */
    private String rawRead(){
        String result = "";
        try{
            Resources resources = this.getResources();
            InputStream in = resources.openRawResource(R.raw.yinsizhengce);

            result = AppUtils.readTextFromSDcard(in);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
