/*
 * Tests that PDPCommonAdvisorTool asks the SCM service for ancestors in pages of handles, and how
 * it derives design ids and virtual ids from workspace paths.
 */
package com.ibm.teampdp.advisor.common.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.team.scm.common.IScmService;
import com.ibm.team.scm.common.IVersionableHandle;
import com.ibm.team.scm.common.dto.IAncestorReport;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;

class PDPCommonAdvisorToolTest {
	@Test
	void ancestorsAreAskedByPagesOf2048Handles() throws Exception {
		List<Integer> pages = new ArrayList<Integer>();
		// The stub records the length of the handle array passed as second argument and answers a
		// report array of that length.
		IScmService scm = (IScmService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IScmService.class }, (proxy, method, args) -> {
			IVersionableHandle[] handles = (IVersionableHandle[]) args[1];
			pages.add(handles.length);
			return new IAncestorReport[handles.length];
		});
		List<IVersionableHandle> handles = new ArrayList<IVersionableHandle>(Collections.nCopies(5000, (IVersionableHandle) null));
		assertEquals(5000, PDPCommonAdvisorTool.collectAncestors(scm, null, handles).size());
		// 5000 handles give 2048 + 2048 + 904; exactly 2048 handles must make one call, with no
		// empty last page.
		assertEquals(List.of(2048, 2048, 904), pages);
		pages.clear();
		PDPCommonAdvisorTool.collectAncestors(scm, null, new ArrayList<IVersionableHandle>(Collections.nCopies(2048, (IVersionableHandle) null)));
		assertEquals(List.of(2048), pages);
	}

	@Test
	void designIdsDropTheDesignFolderOrKeepProjectAndName() {
		// Folder "design" after the project is dropped; an empty folder keeps the path; with no
		// folder only project and file name remain; the virtual id empties the project.
		assertEquals("/Bank/cust/CUSTNO.dataelement", PDPCommonAdvisorTool.getDesignId(new Path("/Bank/design/cust/CUSTNO.dataelement"), "design"));
		assertEquals("/Bank/design/CUSTNO.dataelement", PDPCommonAdvisorTool.getDesignId(new Path("/Bank/design/CUSTNO.dataelement"), ""));
		assertEquals("/Bank/CUSTNO.dataelement", PDPCommonAdvisorTool.getDesignId(new Path("/Bank/design/cust/CUSTNO.dataelement")));
		assertEquals("//cust/CUSTNO.dataelement", PDPCommonAdvisorTool.getVirtualId("/Bank/cust/CUSTNO.dataelement"));
	}
}
