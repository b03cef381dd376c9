/*
 * Application subclass that keeps payment state for the whole process. It holds a paying flag, a
 * WeChat-pay flag, and strings for return code, return message, payment result and order amount,
 * each read and written through plain getters and setters.
 */
package net.branelix.ccrm.common;

import android.app.Application;

public class MyApplication extends Application {

	/**
	 * Strings start empty rather than null and flags start false, so a getter called before any
	 * setter returns those defaults.
	 */
	private boolean isOnPay= false;
	private String retCode="";
	private String retMsg="";
	private String resulPay="";
	private String moneyOrder="";
	private boolean isWeixinPay = false;
	@Override
	public void onCreate() {
		super.onCreate();
	}
	public boolean isOnPay() {
		return isOnPay;
	}
	public void setOnPay(boolean isOnPay) {
		this.isOnPay = isOnPay;
	}
	public String getRetCode() {
		return retCode;
	}
	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}
	public String getRetMsg() {
		return retMsg;
	}
	public void setRetMsg(String retMsg) {
		this.retMsg = retMsg;
	}
	public String getResulPay() {
		return resulPay;
	}
	public void setResulPay(String resulPay) {
		this.resulPay = resulPay;
	}
	public String getMoneyOrder() {
		return moneyOrder;
	}
	public void setMoneyOrder(String moneyOrder) {
		this.moneyOrder = moneyOrder;
	}
	public boolean isWeixinPay() {
		return isWeixinPay;
	}
	public void setWeixinPay(boolean isWeixinPay) {
		this.isWeixinPay = isWeixinPay;
	}
	
}
