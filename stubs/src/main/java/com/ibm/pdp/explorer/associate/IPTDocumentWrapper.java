// Stand-in for the design tool explorer's wrapper of a metadata document.
package com.ibm.pdp.explorer.associate;

import com.ibm.pdp.mdl.meta.Document;

public interface IPTDocumentWrapper {
	Document getDocument();
}
