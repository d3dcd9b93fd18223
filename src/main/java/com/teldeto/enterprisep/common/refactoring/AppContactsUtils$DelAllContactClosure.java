/*
 * Closure that delAllContact hands to ThreadAspect. When run, it takes the JoinPoint from slot 0
 * of its state array and calls delAllContactBody with it, ignoring args and returning null.
 */
package com.teldeto.enterprisep.common.refactoring;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppContactsUtils$DelAllContactClosure extends AroundClosure {
    public AppContactsUtils$DelAllContactClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        AppContactsUtils.delAllContactBody((JoinPoint) state[0]);
        return null;
    }
}
