/*
 * Shared constants: keys for the JSON payloads the listeners build, and the codes each listener
 * sends as the status event code.
 */
package nas.ane;

public class ANECommon {

	/* JSON constants */
	public static final String JSON_ERROR_CODE = "errorCode";
	public static final String JSON_POINT = "point";
	public static final String JSON_UNIT = "unit";
	public static final String JSON_ITEM_ID = "itemID";
	public static final String JSON_PURCHASE_COUNT = "purchaseCount";
	
	/* NASWall event handler ID's */
	public static final String ON_NASWALL_CLOSE = "0";
	public static final String ON_USER_POINT_SUCCESS = "1";
	public static final String ON_USER_POINT_ERROR = "2";
	public static final String ON_PURCHASE_ITEM_SUCCESS = "3";
	public static final String ON_PURCHASE_ITEM_NOT_ENOUGH_POINT = "4";
	public static final String ON_PURCHASE_ITEM_ERROR = "5";

}
