/*
 * Mutable holder for the fields of one pending-reward response; each setter stores its value as
 * given, with no checks.
 */
package com.igaworks.adpopcorn.cores.reward.pending;

/**
 * The outcome of the last pending-reward request.
 */
public class APRewardPendingResult {

	/**
	 * False until setResult is called, the Java default for a boolean field.
	 */
	private boolean result;
	private String resultMsg;
	private int resultCode;
	private String cv;
	private String signed;
	private String usn;
	private String gusn;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public String getCv() {
		return cv;
	}

	public void setCv(String cv) {
		this.cv = cv;
	}

	public void setSigned(String signed) {
		this.signed = signed;
	}

	public String getUsn() {
		return usn;
	}

	public void setUsn(String usn) {
		this.usn = usn;
	}

	public String getGusn() {
		return gusn;
	}
}
