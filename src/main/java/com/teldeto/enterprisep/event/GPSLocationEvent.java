package com.teldeto.enterprisep.event;

/**
 * Posted when a new GPS position has been stored, so that screens waiting for it can read it.
 */
public class GPSLocationEvent {
}
