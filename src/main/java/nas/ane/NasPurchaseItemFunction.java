/*
 * Starts a NASWall item purchase for an item ID, optionally with a count, and routes the outcome
 * to a new NasPurchaseItemListener bound to this context.
 */
package nas.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.nextapps.naswall.NASWall;

public class NasPurchaseItemFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		try {
			
			// One argument buys by ID alone; two add a purchase count; any other count does
			// nothing and returns null.
			if(args.length == 1){
				String itemID = args[0].getAsString();
				NASWall.purchaseItem(context.getActivity(), itemID, new NasPurchaseItemListener((ANEContext)context));
			} else if(args.length == 2){
				String itemID = args[0].getAsString();
				int purchaseCount = args[1].getAsInt();
				NASWall.purchaseItem(context.getActivity(), itemID, purchaseCount, new NasPurchaseItemListener((ANEContext)context));
			}
			
		} catch (Exception e) {
			
		}
		
		return null;
	}

}
