package com.teldeto.common.refactoring;

/**
 * Declares no members.
 */
public class AppConfigUtils {
}
