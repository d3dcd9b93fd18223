/*
 * Builds the screen setup for the ShanYan one-key login page. It adds two custom views: a header
 * that shows the app name and slogan, and a bottom row that offers another way to log in. The
 * builder sets the phone number, login button, privacy text and check images. dp2px converts
 * margins for the custom views only, while the builder's offsets go to the SDK as plain numbers.
 * Tapping the bottom row detaches the SDK's listeners, opens the code/password login screen and
 * closes the SDK's auth page.
 */
package com.teldeto.enterprisep.newitem.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.teldeto.R;
import com.teldeto.enterprisep.newitem.login.activity.CodeAndPasLoginActivity;

public class ConfigUtils {
    /**
     * Adds 0.5 before truncating so non-negative results round to the nearest pixel. Example: 0.5
     * dp at density 3 gives 1.5 + 0.5 = 2.0, so 2 px. Example: 420 dp at density 3 gives 1260.5,
     * so 1260 px.
     */
    public static int dp2px(final Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    @SuppressLint("WrongViewCast")
    public static ShanYanUIConfig getCJSConfig(final Activity context) {
        final Resources resources = context.getResources();
        resources.getDrawable(R.mipmap.login_l9);
        final Drawable loginBtnBg = resources.getDrawable(R.drawable.bg_anniu_lanse);
        final Drawable uncheck = resources.getDrawable(R.drawable.umcsdk_uncheck_image);
        final Drawable check = resources.getDrawable(R.drawable.umcsdk_check_image);

        //自定义控件区域
        final TextView textView = new TextView(context);
        textView.setText("其他号码登录");
        textView.setTextColor(0xFF3A404C);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, dp2px(context, 420), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(layoutParams);

        //自定义title布局
        final RelativeLayout customTopView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.login_relative_item_view_two, null);
        final TextView appName = customTopView.findViewById(R.id.tv_app_name);
        appName.setText("云客");
        final TextView slog = customTopView.findViewById(R.id.tv_sloga);
        slog.setText("为\t销\t售\t而\t生");
        final RelativeLayout.LayoutParams appLayut = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 288f));
        appLayut.setMargins(0, 0, 0, 0);
        appLayut.addRule(RelativeLayout.CENTER_HORIZONTAL);
        customTopView.setLayoutParams(appLayut);

        //添加自定义view
        final RelativeLayout customView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.login_relative_item_view, null);

        //自定义其他登录方式
        final RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The bottom view is centred and sits 100 dp above the bottom edge of the page.
        layoutParams3.setMargins(0, 0, 0, dp2px(context, 100));
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        customView.setLayoutParams(layoutParams3);
        // The cast requires the other_login view in this layout to be a LinearLayout.
        LinearLayout other_login = (LinearLayout) customView.findViewById(R.id.other_login);
        other_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click listener keeps the passed Activity and uses it as the context for the
                // next screen. The SDK's privacy and general listeners are removed before the
                // SDK's auth activity is finished.
                OneKeyLoginManager.getInstance().unregisterOnClickPrivacyListener();
                OneKeyLoginManager.getInstance().removeAllListener();
                CodeAndPasLoginActivity.start(context);
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
        // The navigation bar, logo and built-in slogan are all hidden, so the app name and slogan
        // on screen come only from customTopView. Both custom views are added with false flags and
        // no click listener. Their only interaction is the other_login listener set above.
        final ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff")) // 导航栏的背景色
                .setNavText("")
                .setNavTextColor(0xFF080808)// 导航标题的颜色
                .setAuthNavHidden(true)
                .setLogoHidden(true)
                .setNumberColor(Color.BLACK) // 号码的颜色
                .setNumFieldOffsetY(298) // 号码距离顶部的参数
                .setNumberSize(24) // 号码的字体大小
                .setLogBtnText("一键登录") // 按钮的文字
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(loginBtnBg) // 按钮的背景图片
                .setLogBtnOffsetY(350) // 按钮距离顶部的位置
                .setLogBtnTextSize(16) // 文字的大小
                .setLogBtnHeight(44) // 按钮的高度
                .setLogBtnWidth(240) // 按钮的宽度
                .setAppPrivacyOne("用户协议", "协议地址")
                .setAppPrivacyTwo("隐私政策", "隐私地址")
                .setPrivacyText("登录即同意", "、", "和", "", "并授权使用本机号码") //协议头部的文字
                .setAppPrivacyColor(0xFFCCCCCC, 0xFF999999)
                .setPrivacyOffsetBottomY(20)
                .setLogoOffsetX(20)
                .setUncheckedImgPath(uncheck) // 未选择的按钮背景
                .setCheckedImgPath(check) // 选择的按钮背景
                .setSloganTextColor(0xFF999999) //  标语的颜色
                .setSloganOffsetY(245) // 标语距离顶部的位置
                .setSloganHidden(true) // 标语是否隐藏
                .addCustomView(customTopView, false, false, null)
                .addCustomView(customView, false, false, null)
                .build();
        // Each call fetches the drawables again and builds a new config and new views, so a config
        // belongs to the Activity it was built with.
        return uiConfig;
    }
}
