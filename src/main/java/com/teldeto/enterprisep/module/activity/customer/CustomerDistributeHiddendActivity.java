/*
 * Distribution screen that inherits all behaviour from CustomerDistributedActivity unchanged.
 */
package com.teldeto.enterprisep.module.activity.customer;

public class CustomerDistributeHiddendActivity extends CustomerDistributedActivity {
}
