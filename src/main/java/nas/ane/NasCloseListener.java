/*
 * Forwards NASWall's close callback to the AIR side as an ON_NASWALL_CLOSE status event with an
 * empty level string.
 */
package nas.ane;

import com.nextapps.naswall.NASWall;

public class NasCloseListener implements NASWall.OnCloseListener {
	
	private ANEContext aneContext;
	
	public NasCloseListener(ANEContext context){
		this.aneContext = context;
	}
	
	@Override
	public void OnClose() {
		if(aneContext != null){
			aneContext.dispatchStatusEventAsync(ANECommon.ON_NASWALL_CLOSE, "");
		}
	}
	
}
