/*
 * Handles taps on the home notice list. Each tap builds a join point holding the four click
 * arguments and passes it to the advice method. The advice finds the first View argument, checks
 * that the method carries SingleClick, and asks ClickUtil whether the tap came too soon after the
 * last one; only if not does the body run. The body looks up the tapped HomeNoticeModel in the
 * fragment's models list and opens the schedule, quality-inspection or message screen, chosen by
 * the row title and RequestConfig.isNshBank.
 */
package com.teldeto.enterprisep.newitem.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.model.response.HomeNoticeModel;
import com.teldeto.enterprisep.newclick.ClickUtil;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newclick.SingleClickAspect;
import com.teldeto.enterprisep.newitem.home.quality.WeChatQualityActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.yingyong.richeng.ScheduleActivtiy;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class HomeFragment$3 implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;
    /**
     * Owning fragment; the body reads its models list and uses its activity to start screens.
     */
    final HomeFragment homeFragment;

    // Clicks are routed through SingleClickAspect so rapid repeated clicks are dropped
    @SingleClick
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this,
                new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        onItemClickAdvice(this, parent, view, position, id, joinPoint, SingleClickAspect.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    private static final void onItemClickBody(HomeFragment$3 listener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint) {
        // models stays null until the fragment first publishes its notice rows, and it is swapped
        // for a new list on every publish, so a position past the end is ignored instead of
        // throwing.
        if (listener.homeFragment.models == null || position >= listener.homeFragment.models.size()) {
            return;
        }
        HomeNoticeModel model = listener.homeFragment.models.get(position);
        // Both branches follow the same pattern and differ only in the quality row's title ("质检通知"
        // or "质检消息"), which matches the title the fragment adds in each mode.
        if (RequestConfig.isNshBank) {
            // contains is used, so the "日程提醒" row matches; any title matching neither check, such
            // as "客户", opens HomeMessActivity with the title under "type".
            if (model.getTitle().contains("日程")) {
                UIAppManager.start(listener.homeFragment.getActivity(), ScheduleActivtiy.class);
            } else if (model.getTitle().contains("质检通知")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", model.getTitle());
                UIAppManager.start(listener.homeFragment.getActivity(), WeChatQualityActivity.class, bundle);
            } else {
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", model.getTitle());
                UIAppManager.start(listener.homeFragment.getActivity(), HomeMessActivity.class, bundle2);
            }
        } else if (model.getTitle().contains("日程")) {
            UIAppManager.start(listener.homeFragment.getActivity(), ScheduleActivtiy.class);
        } else if (model.getTitle().contains("质检消息")) {
            Bundle bundle3 = new Bundle();
            bundle3.putString("type", model.getTitle());
            UIAppManager.start(listener.homeFragment.getActivity(), WeChatQualityActivity.class, bundle3);
        } else {
            Bundle bundle4 = new Bundle();
            bundle4.putString("type", model.getTitle());
            UIAppManager.start(listener.homeFragment.getActivity(), HomeMessActivity.class, bundle4);
        }
    }

    HomeFragment$3(HomeFragment homeFragment2) {
        this.homeFragment = homeFragment2;
    }

    static {
        initJoinPoints();
    }

    /**
     * Builds the static part describing onItemClick's signature; the static initializer runs it
     * before any tap, so makeJP never receives a null static part.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment$3.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.teldeto.enterprisep.newitem.home.HomeFragment$3", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 252);
    }

    private static final void onItemClickAdvice(HomeFragment$3 listener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view2;
        // AdapterView is itself a View and parent is the first argument, so the View found here is
        // the list itself, not the tapped row, and the fast-click check is tracked per list.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                view2 = null;
                break;
            }
            Object obj = args[index];
            if (obj instanceof View) {
                view2 = (View) obj;
                break;
            }
            index++;
        }
        // With no View argument the tap is dropped and the body never runs.
        if (view2 == null) {
            return;
        }
        Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
        // The annotation's value is handed to ClickUtil unchanged; the body runs only when
        // isFastDoubleClick returns false.
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        if (!ClickUtil.isFastDoubleClick(view2, method.getAnnotation(SingleClick.class).value())) {
            onItemClickBody(listener, adapterView, view, position, id, proceedingJoinPoint);
        }
    }
}
