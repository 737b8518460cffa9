// Stand-in for the design tool explorer's plug-in: its images by key, here blank placeholders.
package com.ibm.pdp.explorer.plugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class PTExplorerPlugin {
	private static final PTExplorerPlugin plugin = new PTExplorerPlugin();

	private final Map<String, Image> images = new HashMap<String, Image>();

	public static PTExplorerPlugin getDefault() {
		return plugin;
	}

	/** A blank 16x16 image, one per key, made on the display the first time the key is asked. */
	public synchronized Image getImage(String key) {
		Image image = images.get(key);
		if (image == null || image.isDisposed()) {
			image = new Image(Display.getDefault(), 16, 16);
			images.put(key, image);
		}
		return image;
	}
}
