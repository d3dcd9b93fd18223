/*
 * Event object that carries one switch state, set once when constructed.
 */
package com.teldeto.enterprisep.weilan;

public class CircleEvent {

    boolean isSwitch;

    public CircleEvent(boolean isSwitch) {
        this.isSwitch = isSwitch;

    }
}
