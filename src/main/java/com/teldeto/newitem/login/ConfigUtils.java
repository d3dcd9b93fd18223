/*
 * Builds the layout config for the one-key login authorization screen. The SDK's own title bar,
 * logo and slogan are hidden. Two inflated layouts take their place: a header with the app name
 * and slogan, and a bottom panel whose "other login" row leaves the one-key flow. dp2px converts
 * the fixed dp sizes into pixels for those custom views.
 */
package com.teldeto.newitem.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.teldeto.R;
import com.teldeto.newitem.login.activity.CodeAndPasLoginActivity;

public class ConfigUtils {
    /**
     * Multiplies by the screen density and adds 0.5 before truncating to int, so positive values
     * round to the nearest pixel. For example, 420dp at density 2.0 gives 840.5, which becomes
     * 840, and 13dp at density 1.5 gives 19.5 + 0.5, which becomes 20.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Each call loads the drawables and inflates new custom views from the given activity. The
     * same activity is captured by the click listener and is used to open the fallback login
     * screen.
     */
    public static ShanYanUIConfig getCJSConfig(final Activity context) {
        Drawable imgDrawable = context.getResources().getDrawable(R.mipmap.login_l9);
        Drawable btnDrawable = context.getResources().getDrawable(R.drawable.bg_anniu_lanse);//一键登录按钮

        Drawable uncheck = context.getResources().getDrawable(R.drawable.umcsdk_uncheck_image);//协议选勾
        Drawable checked = context.getResources().getDrawable(R.drawable.umcsdk_check_image);


        //以下是添加自定义view,此段代码为添加除sdk一键登录按钮以外的其他view(如:其他登录方式按钮)
        TextView other = new TextView(context);
        other.setText("其他号码登录");
        other.setTextColor(0xff3a404c);
        other.setTextSize(2, 13);
        RelativeLayout.LayoutParams  lm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lm.setMargins(0, ConfigUtils.dp2px(context, 420), 0, 0);
        lm.addRule(RelativeLayout.CENTER_HORIZONTAL);
        other.setLayoutParams(lm);
        //设置控件的布局参数


        RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.login_relative_item_view_two, null);
        TextView tv_app_name = (TextView) linearLayout.findViewById(R.id.tv_app_name);
        tv_app_name.setText("云客");
        TextView tv_sloga = (TextView) linearLayout.findViewById(R.id.tv_sloga);
        tv_sloga.setText("为\t销\t售\t而\t生");

        // The layouts are inflated with a null parent, so the root's layout params from XML are
        // dropped and must be set here. The header spans the full width, is 288dp tall and sits at
        // the top with no offset.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConfigUtils.dp2px(context, 288));
        lp.setMargins(0, ConfigUtils.dp2px(context, 0), 0,0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(lp);



        // The bottom panel wraps its content, is centred horizontally and is anchored to the
        // parent's bottom edge, lifted by 100dp.
        RelativeLayout cj = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.login_relative_item_view, null);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rp.setMargins(0, 0, 0, ConfigUtils.dp2px(context, 100));
        rp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cj.setLayoutParams(rp);
        LinearLayout ll = cj.findViewById(R.id.other_login);
        // The SDK listeners are removed before the fallback screen starts and the auth screen
        // closes. This way no privacy-click or other SDK callbacks stay registered after the user
        // leaves the one-key flow.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneKeyLoginManager.getInstance().unregisterOnClickPrivacyListener();
                OneKeyLoginManager.getInstance().removeAllListener();
                CodeAndPasLoginActivity.start(context);
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });


        // The number field's Y offset (298) is smaller than the login button's (350), so the
        // number sits above the button. The slogan colour and offset are set but have no visible
        // effect because the slogan is hidden. Both custom views are added after the SDK widgets
        // are configured.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(0xff080808)
                .setAuthNavHidden(true)
                .setLogoHidden(true)

                .setNumberColor(Color.parseColor("#000000"))
                .setNumFieldOffsetY(298)
                .setNumberSize(24)

                .setLogBtnText("一键登录")
                .setLogBtnTextColor(Color.parseColor("#ffffff"))
                .setLogBtnImgPath(btnDrawable)
                .setLogBtnOffsetY(350)
                .setLogBtnTextSize(16)
                .setLogBtnHeight(44)
                .setLogBtnWidth(240)


                .setAppPrivacyOne("用户协议", "协议地址")
                .setAppPrivacyTwo("隐私政策" , "隐私地址")
                .setPrivacyText("登录即同意", "、", "和", "", "并授权使用本机号码")
                .setAppPrivacyColor(0xffcccccc, 0xff999999)
                .setPrivacyOffsetBottomY(20)
                .setLogoOffsetX(20)
                .setUncheckedImgPath(uncheck)
                .setCheckedImgPath(checked)
                .setSloganTextColor(Color.parseColor("#999999"))
                .setSloganOffsetY(245)
                .setSloganHidden(true)

                .addCustomView(linearLayout, false, false, null)
                .addCustomView(cj, false, false, null)
                .build();
        return uiConfig;
    }

}
