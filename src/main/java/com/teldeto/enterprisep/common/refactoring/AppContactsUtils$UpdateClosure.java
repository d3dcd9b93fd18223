/*
 * Closure that update hands to ThreadAspect. Its run passes the name in state[0], the number in
 * state[1] and the JoinPoint in state[2] to updateBody, ignoring args.
 */
package com.teldeto.enterprisep.common.refactoring;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppContactsUtils$UpdateClosure extends AroundClosure {
    public AppContactsUtils$UpdateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        AppContactsUtils.updateBody((String) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
