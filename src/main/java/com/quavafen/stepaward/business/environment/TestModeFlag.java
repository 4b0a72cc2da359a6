/*
 * Holds a process-wide test-mode switch, on by default, and decides whether the app points at a
 * test host from the tool server URL that RequestHelper gives for that switch.
 */
package com.quavafen.stepaward.business.environment;

import com.quavafen.stepaward.business.net.RequestHelper;

/**
 * 测试环境标记
 */

public class TestModeFlag {

	// 测试环境开关,APP会根据此开关使用测试环境或正式环境
	private static boolean testMode = true;

	public static boolean isTestMode() {
		return testMode;
	}

	public static void setTestMode(boolean testMode) {
		TestModeFlag.testMode = testMode;
	}

	/**
	 * True only when that URL contains "test" anywhere, case-sensitive.
	 */
	public static boolean hasTestHost() {
		String host = RequestHelper.getToolServerUrl(testMode);
		if (host.contains("test")) {
			return true;
		} else {
			return false;
		}
	}
}
