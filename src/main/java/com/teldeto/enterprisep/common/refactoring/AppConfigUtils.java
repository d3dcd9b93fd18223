/*
 * Class with no members, so it holds no state and has no behaviour.
 */
package com.teldeto.enterprisep.common.refactoring;

public class AppConfigUtils {
}
