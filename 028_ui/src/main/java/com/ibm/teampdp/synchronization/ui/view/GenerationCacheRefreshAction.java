/*
 * Rebuilds the generation caches in a background job when the view action runs; init binds the
 * action to the F5 key. The job first loads the deactivate-desynchronization items, if a
 * repository is connected, and builds the manager's equivalent cache from them. It then creates
 * the generated file cache data and asks the generation manager view to sort and refresh itself on
 * the UI thread. A static field holds the running job, so that a new run can cancel it.
 */
package com.ibm.teampdp.synchronization.ui.view;

import com.ibm.pdp.generation.manager.GenerationCache;
import com.ibm.pdp.generation.manager.GenerationCacheController;
import com.ibm.pdp.generation.manager.GenerationCacheData;
import com.ibm.pdp.generation.manager.view.GenerationManagerView;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationItem;
import com.ibm.teampdp.synchronization.ui.model.DeactivateDesynchronizationManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * View action to refresh the Generation cache
 * 
 */
public class GenerationCacheRefreshAction extends Action implements IViewActionDelegate
{
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2014, 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	private IViewPart _view;
	public static final String _ID = GenerationCacheRefreshAction.class.getName() + "_ID"; //$NON-NLS-1$
	/**
	 * This field is shared by all instances. It is set only once a job has passed its loading
	 * step, so a new run can cancel only a job that has reached that point.
	 */
	public static Job job = null;

	public void run(IAction action)
	{
		// This cancels the previous job and forgets it before the new one is scheduled. Any
		// failure in loading or building the equivalent cache below is swallowed, and the cache
		// step still runs.
		if (job != null)
		{
			job.cancel();
			job = null;
		}

		Job newJob = new Job(Messages.GenerationCacheRefreshAction_Create_cache)
		{
			@Override
			public IStatus run(final IProgressMonitor monitor)
			{
				ITeamRepository teamRepository = PTRepositoryManager.getTeamRepository();
				if (teamRepository != null)
				{
					try
					{
						List<DeactivateDesynchronizationItem> list = DeactivateDesynchronizationManager.getManager().load(new NullProgressMonitor());
						DeactivateDesynchronizationManager.getManager().buildEquivalentCache(list.iterator());
					}
					catch (Throwable e)
					{
					}
				}

				job = this;
				// Create the generated file caches
				boolean resizeColumn = true;
				GenerationCache gc = GenerationCacheController.getCache();
				if (gc != null)
				{
					ArrayList<GenerationCacheData> cacheDatas = gc.getGenerationCacheDatas();
					if (cacheDatas != null && cacheDatas.size() != 0)
					{
						resizeColumn = false;
					}
				}

				GenerationCacheController.createGenerationCacheDatas(monitor);
				// The field is cleared only if no newer run has replaced it. For example, if run A
				// is cancelled by run B, B stays in the field when A ends.
				if (job == this)
					job = null;

				// Refresh the generation manager view
				class RefreshViewRunnable implements Runnable
				{
					/**
					 * The flag is copied into the runnable, so the UI thread uses the value
					 * computed by this job.
					 */
					boolean resizeColumn = false;

					public RefreshViewRunnable(boolean resizeColumn)
					{
						this.resizeColumn = resizeColumn;
					}

					public void run()
					{
						// Any other kind of view is left untouched.
						if (_view instanceof GenerationManagerView)
						{
							((GenerationManagerView) _view).sort();
							((GenerationManagerView) _view).refresh(resizeColumn);
						}
					}
				}
				Display.getDefault().asyncExec(new RefreshViewRunnable(resizeColumn));

				return Status.OK_STATUS;
			}

		};
		newJob.setUser(true);
		newJob.schedule();
	}

	public void selectionChanged(IAction action, ISelection selection)
	{
		// DO NOTHING
	}

	public void init(IViewPart view)
	{
		// F5 triggers this action in the view.
		setAccelerator(SWT.F5);
		_view = view;
	}
}
