/*
 * Shows a centred agreement popup built on XPopup's CenterPopupView and reports whether the user
 * accepts. In onCreate it fills tv_t1 with one of two texts, chosen by PhoneUtil.isYunhu(). It
 * then turns the HTML anchors in that text into clickable spans, and each span opens
 * XieyiZhanShiActivity with a "type" extra. The tv_fou view finishes the host Activity. The tv_set
 * view stores "isFirst" = "show", calls the listener and dismisses the popup. setShowFou must be
 * called before the popup is created, because onCreate reads that flag only once.
 */
package com.teldeto.enterprisep.newitem.wode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.newitem.login.activity.XieyiZhanShiActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

public class UserAgementPopup extends CenterPopupView {
    /**
     * Kept so that the click handlers can cast it to Activity, so the popup must be built with an
     * Activity context or those casts throw ClassCastException.
     */
    private final Context mContext;
    /**
     * May stay null, since the agree handler checks for null before calling it.
     */
    private UserAgreeListener listener;
    /**
     * Read only in onCreate, so changing it after the popup has been created does not change the
     * shown views.
     */
    private boolean isShowFou;

    public UserAgementPopup(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Has an effect only if called before showUserAgmentPop, because it is read when the views are
     * created.
     */
    public void setShowFou(boolean showFou) {
        isShowFou = showFou;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LLMediumTextView tvFou = findViewById(R.id.tv_fou);
        LLMediumTextView tvSet = findViewById(R.id.tv_set);
        TextView content = findViewById(R.id.tv_t1);
        if (PhoneUtil.isYunhu()) {
            // This plain string has no anchor markup, so setOnClickHtml finds no links to convert
            // for this branch.
            content.setText("\n" +
                    "\t\t\t\t为切实保护应用用户隐私权，优化用户体验，示例软件企业根据现行法规及政策，制定本《个人信息保护政策》。\n" +
                    "\n" +
                    "\t\t\t\t本《个人信息保护政策》将详细说明应用在获取、管理及保护用户个人信息方面的政策及措施。\n" +
                    "\n" +
                    "\t\t\t\t本《个人信息保护政策》适用于应用向您提供的所有服务，无论您是通过计算机设备、移动终端或其他设备获得的应用服务。您已知悉且同意，在您注册应用帐号或使用应用提供的服务时，应用将记录您提供的相关个人信息，如：姓名、手机号码等，上述个人信息是您获得应用提供服务的基础。同时，基于优化用户体验之目的，应用会获取与提升应用服务有关的其他信息，例如当您访问应用时，我们可能会收集哪些服务的受欢迎程度、浏览器软件信息等以便优化我们的服务。\n" +
                    "\n" +
                    "\t\t\t\t\n" +
                    "个人信息的管理\n" +
                    "\n" +
                    "\t\t\t\t\n" +
                    " 为了向您提供更好的服务或产品，应用会在下述情形使用您的个人信息：\n" +
                    "\n" +
                    "\t\t\t\t\n" +
                    "1)根据相关法律法规的要求；\n" +
                    "\n" +
                    "\t\t\t\t\n" +
                    "2)根据您的授权；\n" +
                    "\n" +
                    "\t\t\t\t\n" +
                    "3)根据应用相关服务条款、应用许可使用协议的约定。\n" +
                    "\n" +
                    "\t\t\t\t\n" +
                    "此外，您已知悉并同意：在现行法律法规允许的范围内，应用可能会将您非隐私的个人信息用于市场营销，使用方式包括但不限于：在应用平台中向您展示或提供广告和促销资料，向您通告或推荐应用的服务或产品信息，以及其他此类根据您使用应用服务或产品的情况所认为您可能会感兴趣的信息。其中也包括您在采取授权等某动作时选择分享的信息，例如当您新增朋友、在动态中新增地标、使用应用的联络人汇入工具等。\n" +
                    "\n" +
                    "\t\t\t\t未经您本人允许，应用不会向任何第三方披露您的个人信息，下列情形除外：\n" +
                    "\n" +
                    "\t\t\t\t1)应用已经取得您或您监护人的授权；\n" +
                    "\n" +
                    "\t\t\t\t2)司法机关或行政机关给予法定程序要求应用披露的；\n" +
                    "\n" +
                    "\t\t\t\t3)应用为维护自身合法权益而向用户提起诉讼或仲裁时；\n" +
                    "\n" +
                    "\t\t\t\t4)根据您与应用相关服务条款、应用许可使用协议的约定：\n" +
                    "\n" +
                    "\t\t\t\t5)法律法规规定的其他情形。\n" +
                    "\n" +
                    "\t\t\t\t个人信息的保护\n" +
                    "\n" +
                    "\t\t\t\t应用将尽一切合理努力保护其获得的用户个人信息。为防止用户个人信息在意外的、未经授权的情况下被非法访问、复制、修改、传送、遗失、破坏、处理或使用，应用已经并将继续采取以下措施保护您的个人信息：\n" +
                    "\n" +
                    "\t\t\t\t1)以适当的方式对用户的个人信息进行加密处理；\n" +
                    "\n" +
                    "\t\t\t\t2)在适当的位置使用密码对用户个人信息进行保护；\n" +
                    "\n" +
                    "\t\t\t\t3)限制对用户个人信息的访问；\n" +
                    "\n" +
                    "\t\t\t\t4)其他的合理措施\n" +
                    "\n" +
                    "\t\t\t\t尽管已经采取了上述合理有效措施，并已经遵守了相关法律规定要求的标准，但应用仍然无法保证您的个人信息通过不安全途径进行交流时的安全性。因此，用户个人应采取积极措施保证个人信息的安全，如：定期修改帐号密码，不将自己的帐号密码等个人信息透露给他人。\n" +
                    "您知悉：应用提供的个人信息保护措施仅适用于应用平台，一旦您离开应用，浏览或使用其他网站、服务及内容资源，应用即没有能力及义务保护您在应用以外的网站提交的任何个人信息，无论您登录或浏览上述网站是否基于应用的链接或引导。\n");
        } else {
            // Html.fromHtml turns each <a href=...> into a URLSpan whose URL is the bare href
            // value. These values, "yonghuxieyi" and "yinsi", are the keys that
            // MyClickSpan.onClick compares against.
            content.setText(Html.fromHtml("欢迎使用云客！ <br/>我们将通过" +
                    "<font color=#ff006aff><a href=yonghuxieyi>《用户协议》</a></font>和" +
                    "<font color=#ff006aff><a href=yinsi>《隐私政策》</a></font>，帮助您了解我们为您提供的服务、我们如何处理个人信息以及您享有的权利。我们会严格按照相关法律法规要求，采取各种安全措施来保护您的个人信息。 <br/>点击“同意”按钮，表示您已知情并同意以上协议和以下约定。 <br/>1.为了保障软件的安全运行和账户安全，我们会申请收集您的设备信息、IP地址、MAC地址。 <br/>2.上传或拍摄图片、视频，需要使用您的存储、相机、麦克风权限。 <br/>4.软件可能会读取您的剪切板，当有接受验证码和复制号码的时候。\n" +
                    "<br/>5.为了保障软件的安全运行和账户安全，软件会申请手机您的设备信息，收集Android ID，IMEI、设备MAC地址和软件安装列表信息。\n" +
                    "<br/>6.上传或者拍摄图片，需要使用您的存储，相机，麦克风权限。\n" +
                    "<br/>7.如果您使用打卡功能软件可能会获取您的位置权限，用来实现打卡。\n" +
                    "<br/>8.为了保证数据的留存，示例软件企业需要获取您的电话状态，用来电话挂断的客户跟进，以及读写通讯录和通话记录的权限。\n" +
                    "<br/>9.软件会使用您的存储，用来记录软件的日志，以保证软件的正常使用，日志存放在本地，并且会定时删除。\n" +
                    "<br/>10.软件中有现场录音的功能，需要使用您的录音权限，用来留存您的录音记录。\n" +
                    "<br/>11.为了保证消息的送达，软件使用了友盟 SDK，小米推送 SDK，以及长连接的方式用来界面上通知您收到的消息。\n" +
                    "<br/>12.为了保证消息的送达，小米推送,小米SDK会获取Android ID、友盟+SDK会获取Android ID。\n" +
                    "<br/>13.为保证消息的及时送达，小米推送会注册自启动广播来保持消息的正常接收\n" +
                    "<br/>14.软件使用了百度地图的 SDK，用来向您展示客户分布的情况。\n" +
                    "<br/>15.为了保证数据留存，我们会读取SD卡数据上您的通话录音的目录地址进行数据留存和匹配。\n" +
                    "<br/>16.com.linphone.sipdialer，由开源的 linphoneSDK提供，会使用到传感器的功能，用来您使用线路进行拨打电话。\n" +
                    "<br/>17.com.stub.StubApp SDK，由北京奇虎科技有限公司提供，无需申请任何权限，给安卓应用进行深度加密、加壳保护的安全技术产品，可保护应用远离恶意破解、反编译、二次打包，内存抓取等威胁，会收集SD卡数据存储的个人文件，读取外置存储器、写入外置存储器。\n" +
                    "<br/>18.百度地图Android地图SDK，由北京百度网讯科技有限公司提供，获取SD卡数据、百度基础定位获取传感器、百度基础定位获取位置、百度地图Android地图SDK,百度地图LBS云检索SDK,百度SDK收集Android ID、SD卡数据、位置、传感器、MAC的信息。\n" +
                    "<br/>19.为保证软件的正常运行，会监听手机启动广播以及自启动需求，来保证数据获取的准确性。\n" +
                    "<br/>20.示例软件企业尊重您的选择权，您可以访问，修改删除您的信息并管理您的授权。"));
        }
        // When true, the decline view is removed, so the only way out of the popup is to agree.
        if (isShowFou) {
            tvFou.setVisibility(GONE);
        }
        // Must run after setText, because it rewrites the spans of whatever text the view holds at
        // that moment.
        setOnClickHtml(content);
        // Declining closes the whole host Activity rather than only the popup.
        tvFou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });

        tvSet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the listener runs, so the callback already sees it
                // stored.
                SPUtils.put(mContext, "isFirst", "show");
                if (listener != null) {
                    listener.xieyiAgree();
                }
                // The popup is dismissed only after the listener returns.
                dismiss();
            }
        });
    }

    public void setListener(UserAgreeListener listener) {
        this.listener = listener;
    }

    /**
     * Callback fired once each time the user taps tv_set.
     */
    public interface UserAgreeListener {
        void xieyiAgree();
    }


    public void showUserAgmentPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        // Tapping outside does not close the popup, so the user has to pick one of its buttons.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)   //设置是否点击外部可以消失
                .autoOpenSoftInput(false)
                .asCustom(UserAgementPopup.this)
                .show();
    }

    /**
     * Replaces the link spans in the view's text so that taps go to MyClickSpan and not to
     * URLSpan's default handling.
     */
    private void setOnClickHtml(TextView textView) {
        //让TextView中的超链接可以点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        //获取该对象textView中的文字，返回类型为 CharSequence
        CharSequence text = textView.getText();
        // When the text is not Spannable, nothing is changed and the links keep their default
        // behaviour.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class); //取出文字中所有的URLSpan超链接
            //将该对象textView中的文字赋值给style对象
            SpannableStringBuilder style = new SpannableStringBuilder(text);   //创建一个SpannableStringBuilder对象，用于存放后边设置的超链接
            // This removes every span, including the URLSpans and the font-colour spans from
            // Html.fromHtml. That is why MyClickSpan has to supply the link colour itself.
            style.clearSpans();  //清空链接的所有属性，准备增加设置
            for (URLSpan url : urls) {    //用来遍历URLSpan的数组urls
                MyClickSpan myURLSpan = new MyClickSpan(url);        //自定义的MyClickSpan
                // Start and end are read from sp, because style's spans were already cleared. The
                // offsets still match because style holds the same characters.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);   //将myURLSpan设置成超链接
            }
            textView.setText(style);    //将style赋值给TextView
        }
    }

    /**
     * An inner, non-static class so that onClick can reach the popup's mContext.
     */
    private class MyClickSpan extends ClickableSpan {
        String urlHtml;

        private MyClickSpan(URLSpan span) {
            urlHtml = span.getURL();
        }

        //更改连接中显示属性
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
            // Reapplies the colour that the HTML font tags gave, since clearSpans dropped those
            // spans.
            ds.setColor(Color.parseColor("#ff006aff"));
        }

        @Override
        public void onClick(View widget) {
            //携带协议类型跳转到协议展示页
            Bundle bundle = new Bundle();
            // For example, href "yinsi" puts type "yinsi". Any other href starts the activity with
            // an empty bundle.
            if (urlHtml.equals("yonghuxieyi")) {
                bundle.putString("type", "yonghuxieyi");
            } else if (urlHtml.equals("yinsi")) {
                bundle.putString("type", "yinsi");
            }
            // Opens the agreement screen without dismissing the popup, so the popup is still there
            // when the user comes back.
            UIAppManager.start((Activity) mContext, XieyiZhanShiActivity.class, bundle);
        }
    }


    @Override
    protected int getImplLayoutId() {
        // XPopup inflates this layout before onCreate, which is what lets the findViewById calls
        // there find tv_fou, tv_set and tv_t1.
        return R.layout.pop_useragment_xieyi;
    }
}
