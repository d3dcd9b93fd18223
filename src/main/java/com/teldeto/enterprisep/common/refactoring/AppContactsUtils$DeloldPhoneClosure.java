/*
 * Closure that deloldPhone hands to ThreadAspect. Its run passes the number in state[0] and the
 * JoinPoint in state[1] to deloldPhoneBody, ignoring args and returning null.
 */
package com.teldeto.enterprisep.common.refactoring;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppContactsUtils$DeloldPhoneClosure extends AroundClosure {
    public AppContactsUtils$DeloldPhoneClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        AppContactsUtils.deloldPhoneBody((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
