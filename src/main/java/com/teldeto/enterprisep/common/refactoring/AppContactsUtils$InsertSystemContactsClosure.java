/*
 * Closure that insertSystemContacts hands to ThreadAspect. Its run casts state[0] to Context,
 * state[1] to the customer list and state[2] to JoinPoint, in the order that method builds them,
 * and calls insertSystemContactsBody.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.content.Context;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppContactsUtils$InsertSystemContactsClosure extends AroundClosure {
    public AppContactsUtils$InsertSystemContactsClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        AppContactsUtils.insertSystemContactsBody((Context) state[0], (List) state[1], (JoinPoint) state[2]);
        return null;
    }
}
