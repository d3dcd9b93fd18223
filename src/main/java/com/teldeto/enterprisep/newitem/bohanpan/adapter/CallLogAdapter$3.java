/*
 * Forwards a tap on a whole call-log row to the adapter's CellItemListner, behind the same
 * single-click guard as the row's other listeners. onClick builds a join point around itself and
 * passes it to the advice. The advice runs onClick_aroundBody0 only when a View argument is
 * present, onClick carries @SingleClick, and ClickUtil does not report a fast repeat within the
 * annotation's value. The row position is captured when the row is bound.
 */
package com.teldeto.enterprisep.newitem.bohanpan.adapter;

import android.view.View;

import com.teldeto.enterprisep.newclick.ClickUtil;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newclick.SingleClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class CallLogAdapter$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final  CallLogAdapter adapter;
    final  int position;

    static
    {
        ajc$preClinit();
    }

    @SingleClick @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    private static final void onClick_aroundBody1$advice(CallLogAdapter$3 listener, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
    {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        int i = 0;
        int length = args.length;
        // 取参数中的第一个View
        for (;;)
        {
            if (i >= length)
            {
                break;
            }
            Object arg = args[i];
            if ((arg instanceof View))
            {
                clickedView = (View)arg;
                break;
            }
            i++;
        }
        if (clickedView == null) {
            return;
        }
        MethodSignature signature = (MethodSignature)proceedingJoinPoint.getSignature();


        Method method = signature.getMethod();

        if (method.isAnnotationPresent(SingleClick.class))
        {
            SingleClick singleClick = (SingleClick)method.getAnnotation(SingleClick.class);

            if (!ClickUtil.isFastDoubleClick(clickedView, singleClick.value()))
            {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            }
        }
    }

    private static void ajc$preClinit(){
        Factory factory = new Factory("CallLogAdapter.java", CallLogAdapter$3.class);

        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.teldeto.enterprisep.newitem.bohanpan.adapter.CallLogAdapter$3", "android.view.View", "view", "", "void"), 356);
    }

    /**
     * The position is the adapter position at bind time, and the row rebinds with a new instance
     * each time it is shown.
     */
    CallLogAdapter$3(CallLogAdapter adapter , int position)
    {
       this.adapter=adapter;
       this.position=position;
    }

    /**
     * The listener and dataList are read at click time, not at bind time. A listener set after
     * binding is still used, and if none is set the tap is dropped. For position 2 the listener
     * receives dataList.get(2) together with 2.
     */
    private static final void onClick_aroundBody0(CallLogAdapter$3 listener, View view, JoinPoint joinPoint) {
        if (listener.adapter.itemListner != null) {
            listener.adapter.itemListner.clickItemListner(listener.adapter.dataList.get(listener.position), listener.position);
        }
    }
}
