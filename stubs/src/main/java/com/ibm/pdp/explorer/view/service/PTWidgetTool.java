// Stand-in for the design tool explorer's widget factory: plain SWT widgets laid out in grids.
package com.ibm.pdp.explorer.view.service;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class PTWidgetTool {
	public static Composite createComposite(Composite parent, int numColumns, boolean equalWidth) {
		return createComposite(parent, numColumns, 1, equalWidth);
	}

	public static Composite createComposite(Composite parent, int numColumns, int horizontalSpan, boolean equalWidth) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(numColumns, equalWidth));
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.horizontalSpan = horizontalSpan;
		composite.setLayoutData(gridData);
		return composite;
	}

	public static Group createGroup(Composite parent, int numColumns, int horizontalSpan, String label) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(label);
		group.setLayout(new GridLayout(numColumns, false));
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.horizontalSpan = horizontalSpan;
		group.setLayoutData(gridData);
		return group;
	}

	public static Table createTable(Composite parent, int style) {
		Table table = new Table(parent, style);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return table;
	}

	public static TreeViewer createTreeViewer(Composite parent, boolean border) {
		TreeViewer viewer = new TreeViewer(parent, SWT.H_SCROLL | SWT.V_SCROLL | (border ? SWT.BORDER : SWT.NONE));
		viewer.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return viewer;
	}

	public static Combo createCombo(Composite parent) {
		Combo combo = new Combo(parent, SWT.DROP_DOWN);
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return combo;
	}

	public static Label createLabel(Composite parent, String text) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(text);
		return label;
	}

	public static Text createTextField(Composite parent, boolean multiLine, boolean readOnly) {
		Text text = new Text(parent, SWT.BORDER | (multiLine ? SWT.MULTI | SWT.V_SCROLL : SWT.SINGLE) | (readOnly ? SWT.READ_ONLY : SWT.NONE));
		text.setLayoutData(new GridData(SWT.FILL, multiLine ? SWT.FILL : SWT.CENTER, true, multiLine));
		return text;
	}

	public static Button createPushButton(Composite parent, String text, boolean enabled) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setEnabled(enabled);
		return button;
	}
}
