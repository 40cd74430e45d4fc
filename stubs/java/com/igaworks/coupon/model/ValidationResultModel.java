// Stand-in for the outside coupon service's result (com.igaworks.coupon): whether the code was
// accepted, a message saying so or why not, and the item it gives (0, "" and 0 on a failure).
package com.igaworks.coupon.model;

public class ValidationResultModel {

	private final boolean result;
	private final String message;
	private final long itemKey;
	private final String itemName;
	private final int quantity;

	public ValidationResultModel(boolean result, String message, long itemKey, String itemName, int quantity) {
		this.result = result;
		this.message = message;
		this.itemKey = itemKey;
		this.itemName = itemName;
		this.quantity = quantity;
	}

	public boolean getResult() {
		return result;
	}

	public String getMessage() {
		return message;
	}

	public long getItemKey() {
		return itemKey;
	}

	public String getItemName() {
		return itemName;
	}

	public int getQuantity() {
		return quantity;
	}
}
