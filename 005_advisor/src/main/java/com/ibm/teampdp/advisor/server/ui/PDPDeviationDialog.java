/*
 * Implements a resizable modal dialog that collects one deviation: a source stream and a target
 * stream chosen from combos filled from the given list, plus a work item tag. Each edit of any of
 * the three fields reruns isDialogComplete. That check shows the first problem in a message row
 * and enables OK only when both combo texts name listed streams and the tag is not blank.
 * okPressed maps each combo's position back into the stream list, so the combos must keep the
 * list's order. getDeviation has a result only after OK.
 */
package com.ibm.teampdp.advisor.server.ui;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.teampdp.advisor.common.tool.PDPDeviation;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class PDPDeviationDialog
        extends Dialog
{
    public static final String copyright = "Licensed Materials - Property of Acme Vendor\n5725-H03\n(C) Copyright Acme Vendor 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor."; //$NON-NLS$

    private Combo                  _cbbSourceStream;
    private Combo                  _cbbTargetStream;
    private Text                   _txtWiTag       ;

    private Label                  _lblImage       ;
    private Label                  _lblError       ;

    /**
     * Stays null until okPressed builds it, so a cancelled dialog yields null from getDeviation.
     */
    private PDPDeviation           _deviation      ;
    /**
     * Its order matches the combo items, so the same index selects an item and its stream.
     */
    private List<IWorkspace>       _streams        ;

    public PDPDeviationDialog(Shell parentShell, List<IWorkspace> streams)
    {
        super(parentShell);

        // Draw resize corner
        setShellStyle(getShellStyle() | SWT.RESIZE);
        _streams = streams;
    }

    @Override
    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        // Personalize dialog's shell
        shell.setText(PDPDialogLabel.DEVIATION_DIALOG_TITLE);

    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        Composite composite = (Composite)super.createDialogArea(parent);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

        // Two-column layout for the deviation fields
        composite.setLayout(new GridLayout(2, false));

        // Page's data according to display location requirements
        GridData      gridData = new GridData(SWT.FILL, SWT.FILL, true, true)                         ;
        gridData.heightHint    = 120                                                                   ;
        gridData.widthHint     = 400                                                                   ;
        composite.setLayoutData(gridData)                                                              ; 

        PTWidgetTool.createLabel(composite, PDPDialogLabel.SourceStream)                               ;
        _cbbSourceStream = PTWidgetTool.createCombo(composite)                                         ;
        // The three modify listeners are identical. Each keystroke or selection revalidates all
        // fields and toggles OK.
        _cbbSourceStream.addModifyListener(new ModifyListener() {
        	public void modifyText(ModifyEvent e)
            {
                boolean enable      = isDialogComplete()                                               ;
                Button  okButton    = getButton(IDialogConstants.OK_ID)                                ;
                okButton   .setEnabled(enable)                                                         ;
            }
        });

        PTWidgetTool.createLabel(composite, PDPDialogLabel.TargetStream)                               ;
        _cbbTargetStream = PTWidgetTool.createCombo(composite)                                         ;
        _cbbTargetStream.addModifyListener(new ModifyListener() {
        	public void modifyText(ModifyEvent e)
            {
                boolean enable      = isDialogComplete()                                               ;
                Button  okButton    = getButton(IDialogConstants.OK_ID)                                ;
                okButton   .setEnabled(enable)                                                         ;
            }
        });

        PTWidgetTool.createLabel(composite, PDPDialogLabel.WorkitemTag)                                ;
        _txtWiTag  = PTWidgetTool.createTextField(composite, false, false)                             ;
        _txtWiTag    .addModifyListener(new ModifyListener() {
        	public void modifyText(ModifyEvent e)
            {
                boolean enable      = isDialogComplete()                                               ;
                Button  okButton    = getButton(IDialogConstants.OK_ID)                                ;
                okButton   .setEnabled(enable)                                                         ;
            }
        });

        // Adds the error row below the input fields. setErrorMessage writes into the labels this
        // creates.
        createMessageGroup(composite)                                                                  ;
        // Both combos get the names in list order, so item i in either combo is _streams.get(i).
        for (IWorkspace stream : _streams)
        {
        	_cbbSourceStream.add(stream.getName())                                                     ;
        	_cbbTargetStream.add(stream.getName())                                                     ;
        }

        return composite;
    }

    private String     getContextId()
    {
        return "com.ibm.pdp.doc.cshelp.?"                                                              ;
    }

    private void createMessageGroup(Composite parent)
    {
        Composite composite       = PTWidgetTool.createComposite(parent, 2, 2, false)                  ;
        GridData  gridData        = (GridData)composite.getLayoutData()                                ;

        // Grabbing the spare vertical space and aligning to the end keeps the message row at the
        // bottom of the dialog area.
        gridData.verticalAlignment          = GridData.END                                             ;
        gridData.grabExcessVerticalSpace    = true                                                     ;

        _lblImage    = PTWidgetTool.createLabel(composite, "")                                         ;
        _lblError    = PTWidgetTool.createLabel(composite, "")                                         ;
    }

    @Override
    protected Control createButtonBar(Composite parent)
    {
        // All fields start empty, so OK begins disabled and only a passing isDialogComplete
        // enables it.
        Control control = super.createButtonBar(parent)                                                ;
        // OK stays disabled until all fields are filled in
        getButton(IDialogConstants.OK_ID).setEnabled(false)                                            ;
        return control                                                                                 ;
    }

    @Override
    protected void okPressed()
    {
        Shell shell              = getShell()                                                          ;
        // Shows a wait cursor while the deviation is built, and resets it before the dialog
        // closes.
        Cursor busyCursor        = new Cursor(shell.getDisplay(), SWT.CURSOR_WAIT)                     ;
        shell.setCursor(busyCursor)                                                                    ;

        // create deviation
        _deviation               = new PDPDeviation()                                                  ;
        
        // A combo also accepts typed text, which gives index -1. Such text is then matched
        // against the combo items by name, as isDialogComplete requires a listed name.
        int index = _cbbSourceStream.getSelectionIndex(); 
        if (index < 0) index = _cbbSourceStream.indexOf(_cbbSourceStream.getText());
        // For example, text typed to equal the fourth item gives index 3, so the stream is
        // _streams.get(3).
        if (index >= 0 )
        _deviation._sourceStream = _streams.get(index);
        index = _cbbTargetStream.getSelectionIndex(); 
        if (index < 0) index = _cbbTargetStream.indexOf(_cbbTargetStream.getText());
        if (index >= 0 )
        _deviation._targetStream = _streams.get(index);
        // The tag is stored as typed, without trimming. The editor trims it only when it reads the
        // tag back from a memento.
        _deviation._wiTag        = _txtWiTag.getText()                                                 ;

        shell.setCursor(null)                                                                          ;
        // Closes the dialog with the OK return code that the editor's Add handler checks.
        super.okPressed()                                                                              ;
    }

    public PDPDeviation getDeviation()
    {
        return _deviation                                                                              ;
    }

    /**
     * A null message clears both the icon and the text.
     */
    private void setErrorMessage(String message)
    {
        if (message != null)
        {
            _lblImage.setImage(PTExplorerPlugin.getDefault().getImage("error"));
            _lblError.setText(message);
        }
        else
        {
            _lblImage.setImage(null);
            _lblError.setText("");
        }
        // Packing the parent resizes the labels to fit the new message, so a longer text is not
        // cut off.
        _lblError.getParent().pack();
        _lblError.getParent().redraw();
    }

    /**
     * The checks run in field order and report only the first missing field. Stream combos must
     * hold the name of a listed stream, while the tag is checked after trimming.
     */
    private boolean isDialogComplete()
    {
    	// indexOf needs an exact match with a combo item, so a partly typed name fails this check
    	// and keeps OK disabled.
    	if (_cbbSourceStream.indexOf(_cbbSourceStream.getText()) < 0)
    	{
            setErrorMessage(PDPDialogLabel.getString(PDPDialogLabel.ERROR_MISSING_STREAM, new String[] {PDPDialogLabel.Column_SourceStream}));
            return false                                                                               ;
    	}

    	if (_cbbTargetStream.indexOf(_cbbTargetStream.getText()) < 0)
    	{
            setErrorMessage(PDPDialogLabel.getString(PDPDialogLabel.ERROR_MISSING_STREAM, new String[] {PDPDialogLabel.Column_TargetStream}));
            return false                                                                               ;
    	}

    	// Trimming rejects a tag made only of spaces, matching the isNotBlank check the editor
    	// applies when saving.
    	if (_txtWiTag.getText().trim().length() == 0)
    	{
            setErrorMessage(PDPDialogLabel.getString(PDPDialogLabel.ERROR_MISSING_WI_TAG));
            return false                                                                               ;
    	}

        setErrorMessage(null);
        return true;
    }
}
