// Stand-in for the design tool's generation manager view: a table of the generation cache.
package com.ibm.pdp.generation.manager.view;

import com.ibm.pdp.generation.manager.GenerationCacheController;
import com.ibm.pdp.generation.manager.GenerationCacheData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;

public class GenerationManagerView extends ViewPart {
	private TableViewer viewer;
	private List<GenerationCacheData> datas = new ArrayList<GenerationCacheData>();

	@Override
	public void createPartControl(Composite parent) {
		viewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.BORDER);
		viewer.getTable().setHeaderVisible(true);
		for (String header : new String[] { "Generated file", "Design", "Equivalent by work items" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			new TableColumn(viewer.getTable(), SWT.NONE).setText(header);
		}
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new TableLabelProvider());
		viewer.setInput(datas);
	}

	/** Takes the cache's entries, ordered by generated file. */
	public void sort() {
		datas = GenerationCacheController.getCache() == null ? new ArrayList<GenerationCacheData>()
				: new ArrayList<GenerationCacheData>(GenerationCacheController.getCache().getGenerationCacheDatas());
		Collections.sort(datas, Comparator.comparing(GenerationCacheData::getGeneratedFile));
	}

	public void refresh(boolean resizeColumn) {
		viewer.setInput(datas);
		if (resizeColumn) {
			for (TableColumn column : viewer.getTable().getColumns()) {
				column.pack();
			}
		}
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	private static class TableLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			GenerationCacheData data = (GenerationCacheData) element;
			return columnIndex == 0 ? data.getGeneratedFile() : columnIndex == 1 ? data.getDesign() : String.join(", ", data.getEquivalentWorkItems()); //$NON-NLS-1$
		}
	}
}
