/*
 * Click listener for one row of GongHomeAdapter, with the @SingleClick repeat-click guard applied
 * around it. onClick builds an AspectJ join point and passes it to the SingleClickAspect
 * around-advice. The advice looks for a View argument, checks that the method carries
 * @SingleClick, and asks ClickUtil whether this is a fast repeat click. Only if it is not does the
 * body run: it puts the row's DataBean under "data" in a Bundle and starts GongHaiListActivity.
 * The static join-point descriptor is built once when the class loads, before any click.
 */
package com.teldeto.enterprisep.newitem.yingyong.gonghai.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.teldeto.enterprisep.newclick.ClickUtil;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newclick.SingleClickAspect;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.yingyong.gonghai.GongHaiListActivity;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class GongHomeAdapter$1 implements View.OnClickListener {
    /**
     * Descriptor of the onClick execution join point; null until ajc$preClinit fills it during
     * class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ GongHomeAdapter this$0;
    /**
     * Position captured in onBindViewHolder; at click time it indexes whatever list the adapter
     * holds then.
     */
    final /* synthetic */ int val$position;

    static {
        ajc$preClinit();
    }

    GongHomeAdapter$1(GongHomeAdapter adapter, int position) {
        this.this$0 = adapter;
        this.val$position = position;
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // The join point carries this listener as both this and target, with the clicked view as
        // the only argument, which the advice scans below.
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, view);
        GongHomeAdapter$1.onClick_aroundBody1$advice(this, view, jp, SingleClickAspect.aspectOf(),
                ((ProceedingJoinPoint) jp));
    }

    private static final void onClick_aroundBody0(GongHomeAdapter$1 listener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // putSerializable requires DataBean to be Serializable; the item is read from the
        // adapter's current list at click time.
        bundle.putSerializable("data", listener.this$0.data.get(listener.val$position));
        // The adapter's Context is cast to Activity, so the adapter must be created with an
        // Activity or this throws ClassCastException.
        UIAppManager.start(((Activity) listener.this$0.mContext), GongHaiListActivity.class, bundle);
    }

    // 防止快速重复点击：在参数中找到被点击的 View，非快速点击时才执行原方法
    private static final void onClick_aroundBody1$advice(GongHomeAdapter$1 listener, View view, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object clickedView = null;
        int index = 0;
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        // Stops at the first View argument, which for onClick(View) is args[0]; if no argument is
        // a View, clickedView stays null and the click is dropped.
        while (index < length) {
            Object arg = args[index];
            if ((arg instanceof View)) {
                clickedView = arg;
            } else {
                ++index;
                continue;
            }

            break;
        }

        if (((View) clickedView) == null) {
            return;
        }

        MethodSignature signature = ((MethodSignature) proceedingJoinPoint.getSignature());
        Method method = signature.getMethod();
        // The click is also dropped when the method lacks @SingleClick; onClick above carries it,
        // so this check passes here.
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }

        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        // singleClick.value() is the interval handed to ClickUtil; the original body runs only
        // when ClickUtil reports no fast repeat click.
        if (!ClickUtil.isFastDoubleClick(((View) clickedView), singleClick.value())) {
            GongHomeAdapter$1.onClick_aroundBody0(listener, view, proceedingJoinPoint);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GongHomeAdapter.java", GongHomeAdapter$1.class);
        // Describes onClick as a method of this class taking a View named v and returning void,
        // matching the signature the advice reads back.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.teldeto.enterprisep.newitem.yingyong.gonghai.adapter.GongHomeAdapter$1", "android.view.View", "v",
                "", "void"), 61);
    }
}
