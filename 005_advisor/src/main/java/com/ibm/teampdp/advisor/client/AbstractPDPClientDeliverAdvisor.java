package com.ibm.teampdp.advisor.client;

import com.ibm.team.filesystem.ide.ui.process.AbstractFileAdvisor;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;
import com.ibm.team.process.common.advice.IReportInfo;
import com.ibm.team.process.common.advice.runtime.IOperationAdvisor;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * abstract class to analyze deliver operations on client side
 */
public abstract class AbstractPDPClientDeliverAdvisor extends
		AbstractFileAdvisor implements IOperationAdvisor {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";

	/** list of files to check */
	List<IFile> filesToAnalyze = null;

	/**
	 * Final so subclasses cannot bypass the collect-then-analyse order: super.run must fill the
	 * list before analyse reads it.
	 */
	@Override
	public final void run(AdvisableOperation advisedOperation,
			IProcessConfigurationElement descriptor,
			IAdvisorInfoCollector infoCollector, IProgressMonitor monitor)
			throws TeamRepositoryException {

		// A fresh list on every call, so files collected by an earlier deliver never leak into
		// this one; getProblem only collects while this list is non-null.
		filesToAnalyze = new ArrayList<IFile>();
		// indirectly call getProblem() for each file to analyze
		super.run(advisedOperation, descriptor, infoCollector, monitor);

		// Any failure from the subclass analysis is wrapped, so the operation sees a
		// TeamRepositoryException whatever analyse throws.
		try {
			// process collected files in a single pass
			if (filesToAnalyze.size() > 0) {
				// Called at most once per run and never with an empty list; a deliver with no
				// files to check skips the subclass entirely.
				analyse(filesToAnalyze, advisedOperation, descriptor,
						infoCollector, monitor);
			}
		} catch (Exception e) {
			throw new TeamRepositoryException(e);
		}
	}

	/**
	 * this is the method to be implemented to analyse all files once collected
	 * 
	 * @param filesToAnalyze
	 * @param advisedOperation
	 * @param descriptor
	 * @param infoCollector
	 * @param monitor
	 * @throws Exception
	 */
	public abstract void analyse(List<IFile> filesToAnalyze,
			AdvisableOperation advisedOperation,
			IProcessConfigurationElement descriptor,
			IAdvisorInfoCollector infoCollector, IProgressMonitor monitor)
			throws Exception;

	/**
	 * Final and always returns null, so the base advisor never reports a problem per file; the
	 * list is only filled here.
	 */
	@Override
	protected final IReportInfo getProblem(IFile fileAfter,
			IAdvisorInfoCollector infoCollector, IProgressMonitor monitor) {

		if (filesToAnalyze != null) // only set while run() is collecting files
			filesToAnalyze.add(fileAfter);

		// this method only collects files and reports no problem here;
		// problems are reported from the "run" method above
		return null;
	}

	/**
	 * this method should not be used
	 * 
	 * @param parentNode
	 * @param problemObj
	 * @param xmlDocument
	 */
	protected final void appendToProblemData(Element parentNode,
			Object problemObj, Document xmlDocument) {
	};

}
