package com.melrevan.buy.portal.order.domain;

/**
 * Holds three invoice flags as strings and exposes each as a boolean that is true only for "Y".
 */
public class VipInvoice {
	/**
	 * 是否已开发票：Y-是
	 */
	public String hasInvoiced;
	
	/**
	 * 是否可开发票：Y-是
	 */
	public String enableOpenInvoice;
	
	/**
	 * 是否已过开票日期：N-否；Y-是
	 */
	public String overdueOpenInvoice;

	public boolean isEnableOpenInvoice() {
		return "Y".equals(enableOpenInvoice);
	}

	public boolean isHasInvoice() {
		return "Y".equals(hasInvoiced);
	}

	public boolean isOverdueOpenInvoice() {
		// Unlike the two checks above, this one ignores case, so "y" also counts as overdue.
		return "Y".equalsIgnoreCase(overdueOpenInvoice);
	}
}
