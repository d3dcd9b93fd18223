package com.teldeto.enterprisep.model.bean;

/**
 * One day of the "new customers in the last seven days" statistics. Nothing reads its values yet,
 * so it holds none.
 */
public class Statistics_Model {
}
