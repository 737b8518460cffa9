/*
 * Implements an editor for an operation's process aspect that keeps a list of deviations, each
 * pairing a source stream and a target stream with a work item tag. init creates the Model and
 * loads every stream of the repository once into a sorted cache. restoreState turns stored stream
 * UUIDs back into stream objects from that cache, and saveState writes them out again. The Model's
 * list is also the table's input, so the Add and Remove buttons change the list and the viewer
 * together and mark the editor dirty. The Add dialog is built from the same cached stream list.
 */
package com.ibm.teampdp.advisor.server.ui;

import com.ibm.team.filesystem.ide.ui.internal.util.DisplayHelper;
import com.ibm.team.foundation.common.util.IMemento;
import com.ibm.team.process.client.workingcopies.IProcessAreaWorkingCopy;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.ide.ui.IProcessAspectEditorSite;
import com.ibm.team.process.ide.ui.OperationDetailsAspectEditor;
import com.ibm.team.process.ide.ui.ProcessAspect;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;
import com.ibm.teampdp.advisor.common.tool.PDPDeviation;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class PDPDesignFileOutgoingAspectEditor
		extends
			OperationDetailsAspectEditor
{
	public static final String			copyright					= "Licensed Materials - Property of Acme Vendor\n5725-H03\n(C) Copyright Acme Vendor 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor."; //$NON-NLS$

    // keys used by the UI
    private static final String        HEADER_KEY_SOURCE_STREAM  = "SourceStream"   ; //$NON-NLS-1$
    private static final String        HEADER_KEY_TARGET_STREAM  = "TargetStream"   ; //$NON-NLS-1$
    private static final String        HEADER_KEY_WORKITEM_TAG   = "WorkitemTag"    ; //$NON-NLS-1$
    /**
     * Positions match the order in which createControl builds the columns and the column numbers
     * used by the label provider: 0 is the source stream, 1 the target stream and 2 the tag.
     */
    private static String[]            headerKeys                = {HEADER_KEY_SOURCE_STREAM,HEADER_KEY_TARGET_STREAM,HEADER_KEY_WORKITEM_TAG};
    private static String[]            headerLabels              = {
                                                                   PDPDialogLabel.Column_SourceStream,
                                                                   PDPDialogLabel.Column_TargetStream,
                                                                   PDPDialogLabel.Column_WorkitemTag
                                                                 };

    /**
     * Created in init. Its list is the table's input and the data written by saveState.
     */
    private Model                      _model                    ;

    private TableViewer                _tblDeviations            ;
    private TableColumn                _columnSourceStream       ;
    private TableColumn                _columnTargetStream       ;
    private TableColumn                _columnWorkitemTag        ;

    private Button                     _pbAdd                    ;
    private Button                     _pbRemove                 ;

    private ITeamRepository            _teamRepository           ;
    /**
     * Filled lazily by getAllStreams and never reset to null. Null means not yet loaded, while an
     * empty list may mean that the fetch failed.
     */
    private List<IWorkspace>           _streams                  ;

    /**
     * Treats null, empty and whitespace-only strings alike; isNotBlank is its exact negation.
     */
    private static boolean isBlank(String string)
    {
        if (string == null || string.trim().length() == 0) 
            return true;
        return false;
    }
    
    private static boolean isNotBlank(String string)
    {
        if (string == null || string.trim().length() <= 0) 
            return false;
        return true;
    }

    /**
     * Maps null to an empty string and strips surrounding whitespace, so values read from a
     * memento carry no stray spaces; for example " REL1 " becomes "REL1".
     */
    private static String normalize(String string)
    {
        return string == null ? "" : string.trim();
    }

    /**
     * Owns the deviation list and converts it to and from the memento layout:
     * deviation/sourceUuid@uuid, deviation/targetUuid@uuid and deviation/workitemTag@tag.
     */
    private class Model
    {
        private List<PDPDeviation>     _deviations               = null;

        public List<PDPDeviation> getDeviations()
        {
            // Created on first use, so callers never see null even before any restore.
            if (_deviations == null) 
            	_deviations = new ArrayList<PDPDeviation>();
            return _deviations;
        }

        /**
         * Appends one deviation per "deviation" child without clearing the current list. A missing
         * child or a UUID that matches no cached stream leaves that field null.
         */
        public void readFrom(IMemento memento)
        {
            IMemento[] mementos = memento.getChildren("deviation");
            for (IMemento deviationMemento : mementos)
            {
                PDPDeviation deviation      = new PDPDeviation()                                 ;

                IMemento     sourceUuidMemento = deviationMemento.getChild("sourceUuid");
                if (sourceUuidMemento != null)
                	deviation._sourceStream = findStreamByUuid(normalize(sourceUuidMemento.getString("uuid")));
                IMemento     targetUuidMemento = deviationMemento.getChild("targetUuid");
                if (targetUuidMemento != null)
                	deviation._targetStream = findStreamByUuid(normalize(targetUuidMemento.getString("uuid")));
                IMemento     wiTagMemento      = deviationMemento.getChild("workitemTag");
                if (wiTagMemento != null)
                	deviation._wiTag        = normalize(wiTagMemento.getString("tag"));
                
                getDeviations().add(deviation);
            }
        }

        /**
         * Writes only complete deviations, meaning both streams set and a tag that is not blank
         * after trimming. A deviation whose tag is "   " is silently skipped. Always returns true.
         */
        public boolean saveTo(IMemento memento)
        {
        	for (PDPDeviation deviation : getDeviations())
            {
        		
            	if (deviation._sourceStream != null && deviation._targetStream != null && isNotBlank(deviation._wiTag))
                {
                    IMemento     deviationMemento = memento           .createChild("deviation" );
	                    
	                IMemento     sourceUuidMemento    = deviationMemento.createChild("sourceUuid"     );
	                // Streams are saved by UUID, not by name, and readFrom resolves them back
	                // against the stream cache.
	                sourceUuidMemento   .putString("uuid", deviation._sourceStream .getItemId().getUuidValue());
	                
	                IMemento     targetUuidMemento    = deviationMemento.createChild("targetUuid"     );
	                targetUuidMemento   .putString("uuid", deviation._targetStream .getItemId().getUuidValue());
	                
	                IMemento     wiTagMemento     = deviationMemento.createChild("workitemTag");
	                wiTagMemento        .putString("tag", deviation._wiTag);
                }
            }
            return true;
        }
    }

    /**
     * Label provider for deviation table
     */
    private static class PDPDeviationTableLabelProvider
    		extends LabelProvider
    		implements ITableLabelProvider
    {
        @Override
        public Image getColumnImage(Object element, int columnIndex)
        {
        	return null;
        }

        @Override
        public String getColumnText(Object element, int columnIndex)
        {
            String text = "";

            if (element instanceof PDPDeviation)
            {
                PDPDeviation deviation = (PDPDeviation)element;

                // Column numbers follow headerKeys. A missing stream shows as an empty cell.
                if (columnIndex == 0)
                    text = deviation._sourceStream != null ? deviation._sourceStream.getName() : "";
                else
                if (columnIndex == 1)
                    text = deviation._targetStream != null ? deviation._targetStream.getName() : "";
                else
                if (columnIndex == 2)
                	text = deviation._wiTag;
            }
            return text;
        }
    }

    /**
     * Loads the stream cache here. readFrom resolves UUIDs through findStreamByUuid, which would
     * otherwise trigger the fetch on its own.
     */
    public void init(IProcessAspectEditorSite site, ProcessAspect inputAspect)
    {
    	super.init(site, inputAspect);

        _model = new Model();

        // The repository is taken from the project area handle's origin and is then used for every
        // stream query.
        _teamRepository = (ITeamRepository)getProjectAreaHandle().getOrigin();
        getAllStreams(_teamRepository);
    }

    private IProjectAreaHandle getProjectAreaHandle()
    {
    	return ((IProcessAreaWorkingCopy)getAspect().getProcessContainerWorkingCopy()).getUnderlyingProcessArea().getProjectArea();
    }

    public void createControl(final Composite parent, FormToolkit toolkit)
    {
    	final Shell parentShell = parent.getShell();
    	
        // Two columns: the table on the left, the button column on the right, and the bold header
        // spanning both.
        GridLayoutFactory.fillDefaults().spacing(10, 8).numColumns(2).applyTo(parent);

        Label header = toolkit.createLabel(parent, PDPDialogLabel.ConfigurationDetails);
        GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(header);
        header.setFont(getBoldFont());

        _tblDeviations = new TableViewer(new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION));
        _tblDeviations.setUseHashlookup(true);
        _tblDeviations.getTable().setHeaderVisible(true);

        GridData gridData = GridDataFactory.fillDefaults().grab(true, true).create();
        _tblDeviations.getTable().setLayoutData(gridData);
        // ArrayContentProvider shows the elements of the model's list. The viewer does not watch
        // that list, so changes must also be pushed to the viewer.
        _tblDeviations.setContentProvider(new ArrayContentProvider());
        _tblDeviations.setLabelProvider(new PDPDeviationTableLabelProvider());

        _columnSourceStream = new TableColumn(_tblDeviations.getTable(), SWT.NONE);
        _columnSourceStream.setText(headerLabels[0]);
        _columnSourceStream.setData(headerKeys [0]);
        _columnSourceStream.setWidth(200);
        _columnSourceStream.setResizable(true);

        _columnTargetStream = new TableColumn(_tblDeviations.getTable(), SWT.NONE);
        _columnTargetStream.setText(headerLabels[1]);
        _columnTargetStream.setData(headerKeys [1]);
        _columnTargetStream.setWidth(200);
        _columnTargetStream.setResizable(true);

        _columnWorkitemTag = new TableColumn(_tblDeviations.getTable(), SWT.NONE);
        _columnWorkitemTag.setText(headerLabels[2]);
        _columnWorkitemTag.setData(headerKeys [2]);
        _columnWorkitemTag.setWidth(150);
        _columnWorkitemTag.setResizable(true);

        Composite buttonComposite = toolkit.createComposite(parent);
        GridLayoutFactory.fillDefaults().margins(0, 0).applyTo(buttonComposite);

        _pbAdd = toolkit.createButton(buttonComposite, PDPDialogLabel.Add, SWT.PUSH);
        GridDataFactory.fillDefaults().grab(true, false).applyTo(_pbAdd);
        _pbAdd.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e)
            {
            	// Passes the cached stream list. The dialog fills its combos in the same order, so
            	// a combo position maps straight to a list position.
            	PDPDeviationDialog dlg = new PDPDeviationDialog(parentShell, getAllStreams(_teamRepository));
                if (dlg.open() == Dialog.OK)
                {
                    // getDeviation is set only when OK was pressed, so this runs with a filled
                    // deviation.
                    addDeviationToUI(dlg.getDeviation());
                    setDirty();
                }
            }
        });

        _pbRemove = toolkit.createButton(buttonComposite, PDPDialogLabel.Remove, SWT.PUSH);
        GridDataFactory.fillDefaults().grab(true, false).applyTo(_pbRemove);
        _pbRemove.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e)
            {
                IStructuredSelection selectedItems = (IStructuredSelection)_tblDeviations.getSelection();

                // Each selected deviation is removed from both the model and the viewer, and the
                // editor is marked dirty for each one.
                for (Object object : selectedItems.toArray())
                {
                    removeDeviationFromUI((PDPDeviation)object);
                    setDirty();
                }
            }
        });

        // Returns at once when init has already filled the cache.
        getAllStreams(_teamRepository);

        DisplayHelper.asyncExec(parent, new Runnable() {
            public void run()
            {
                // The input is the model's own list, so deviations restored before this point
                // appear in the table.
                _tblDeviations.setInput(_model.getDeviations());
            }
        });
    }

    private Font getBoldFont()
    {
    	return JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    }

    public void dispose()
    {
    }

    public void restoreState(IMemento memento)
    {
        _model.readFrom(memento);
    }

    public boolean saveState(IMemento memento) {
        return _model.saveTo(memento);
    }

    /**
     * Fetches all streams once, sorts them by name and caches them in _streams. Later calls return
     * the cached list unchanged, even an empty one left by a failed fetch.
     */
    private List<IWorkspace> getAllStreams(final ITeamRepository teamRepository)
    {
		if (_streams == null) 
		{
			_streams = new ArrayList<IWorkspace>();
            // The TreeSet orders streams by name and treats two streams with the same name as
            // equal, so only one of them is kept.
            SortedSet<IWorkspace> streams = new TreeSet<IWorkspace>(new Comparator<IWorkspace>() {
    			@Override
    			public int compare(IWorkspace stream1, IWorkspace stream2)
    			{
    				return stream1.getName().compareTo(stream2.getName());
    			}
            });
			IRunnableWithProgress operation = new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
				{
					try {
						// Get the list of streams
				        IWorkspaceSearchCriteria criteria = IWorkspaceSearchCriteria.FACTORY.newInstance().setKind(1);
				        IWorkspaceManager workspaceManager = SCMPlatform.getWorkspaceManager(teamRepository);
				        // Integer.MAX_VALUE as the result limit asks for every matching stream,
				        // not just a first page.
				        List<IWorkspaceHandle> streamHandles = workspaceManager.findWorkspaces(criteria, Integer.MAX_VALUE, null);
				        // fetchCompleteItems turns the handles into full items so that names and
				        // item IDs can be read.
				        streams.addAll(teamRepository.itemManager().fetchCompleteItems(streamHandles, 0, null));
				    } catch (TeamRepositoryException e) {
				        // Wrapping the exception lets ModalContext.run rethrow it to the caller,
				        // where the catch block reports it.
				        throw new InvocationTargetException(e);
				    }
				}
			};
			Display display = Display.getCurrent();
			try {
				// With fork set to true, the operation runs on a separate thread while this
				// display keeps processing events.
				ModalContext.run(operation, true, new NullProgressMonitor(), Display.getCurrent());
				// Copied only after success. On failure _streams stays an empty, non-null list, so
				// the fetch is not retried.
				_streams.addAll(streams);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// The exception message is inserted into the localized error text shown to the
				// user.
				String errorMessage = PDPDialogLabel.getString(PDPDialogLabel.ERROR_RETRIEVE_STREAMS, new String[] {e.getMessage()});
				MessageDialog.openError(display.getActiveShell(), PDPDialogLabel.getString(PDPDialogLabel.ERROR_DIALOG_TITLE), errorMessage);
			}
		}
		return _streams;
    }

    /**
     * Adds to both the model list and the viewer, because the viewer does not observe the list.
     */
    private boolean addDeviationToUI(PDPDeviation deviation)
    {
        _model.getDeviations().add(deviation);
        _tblDeviations.add(deviation);
        return true;
    }

    private void removeDeviationFromUI(PDPDeviation deviation)
    {
        _model.getDeviations().remove(deviation);
        _tblDeviations.remove(deviation);
    }

    /**
     * Linear search of the cached streams by UUID value. Returns null when nothing matches, and
     * fills the cache first if it is still unloaded.
     */
    private IWorkspace findStreamByUuid(String uuid)
    {
        for (IWorkspace stream : getAllStreams(_teamRepository))
        {
        	if (stream.getItemId().getUuidValue().equals(uuid))
        		return stream;
        }
        return null;
    }
}
