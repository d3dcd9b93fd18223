/*
 * Reuses CustomerDistributedActivity unchanged under its own activity class.
 */
package com.teldeto.module.activity.customer;

public class CustomerDistributeHiddendActivity extends CustomerDistributedActivity {

}
