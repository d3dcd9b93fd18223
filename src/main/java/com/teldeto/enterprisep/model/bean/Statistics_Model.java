package com.teldeto.enterprisep.model.bean;

public class Statistics_Model {
}
