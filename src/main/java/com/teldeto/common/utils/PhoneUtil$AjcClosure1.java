/*
 * Supplies the body that ThreadAspect's around advice runs for PhoneUtil.getLatitudeAndLongitude,
 * unpacking the PhoneUtil and JoinPoint from the closure state and calling
 * doGetLatitudeAndLongitude.
 */
package com.teldeto.common.utils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 闭包：执行定位请求的方法体
public class PhoneUtil$AjcClosure1 extends AroundClosure {
    public PhoneUtil$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhoneUtil.doGetLatitudeAndLongitude((PhoneUtil) state[0], (JoinPoint) state[1]);
        return null;
    }
}
