/*
 * Plain holder of payment and order fields, all public strings with no logic or validation.
 */
package com.meldevik.sspdkyx.mi.sdk;

public class SDKMessage {
	public String orderInfo;
	public String userId;
	public String price;
	public String maxTime;
	public String file;
	public String uri;
	public String payCode;
	public String billingIndex;
}
