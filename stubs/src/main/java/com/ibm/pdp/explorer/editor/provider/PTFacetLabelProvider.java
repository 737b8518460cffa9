// Stand-in for the design tool explorer's label provider of a design type: the type's image, with an overlay.
package com.ibm.pdp.explorer.editor.provider;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.swt.graphics.Image;

public class PTFacetLabelProvider {
	private final String type;

	public PTFacetLabelProvider(String type) {
		this.type = type;
	}

	/** The image of the type; with a decoration key, that overlay in the quadrant (1 top left .. 4 bottom right). */
	public Image getImage(Document document, String decorationKey, int quadrant) {
		return PTExplorerPlugin.getDefault().getImage(decorationKey.isEmpty() ? type : type + "+" + decorationKey + "@" + quadrant); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
