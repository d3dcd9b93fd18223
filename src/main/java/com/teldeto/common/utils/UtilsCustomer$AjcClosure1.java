/*
 * Lets an AspectJ around advice run the body of UtilsCustomer.deleteAllCustomer: run takes the
 * join point from the captured state array, calls that body and returns null.
 */
package com.teldeto.common.utils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UtilsCustomer$AjcClosure1 extends AroundClosure {
	public UtilsCustomer$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		UtilsCustomer.deleteAllCustomer_aroundBody0((JoinPoint) state[0]);
		return null;
	}
}
