/*
 * Entry point of the AIR native extension; every context it creates is a new ANEContext, whatever
 * extension ID is passed.
 */
package nas.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ANEExtension implements FREExtension {

	public ANEExtension() {
	}

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String extId) {
		return new ANEContext();
	}

	@Override
	public void dispose() {
	}

}
