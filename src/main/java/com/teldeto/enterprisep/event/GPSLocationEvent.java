package com.teldeto.enterprisep.event;

public class GPSLocationEvent {
}
