/*
 * During a client-side deliver, checks each file being delivered against its generation model and
 * reports the generated sources that are out of date. analyse passes each file's portable path to
 * checkDesynchronizationWithDesigns. That method normalizes the path, looks up the framework
 * controller for it, and asks SynchronizationTool whether the generation output's logical file
 * needs regenerating for that source. Files found out of sync are collected and reported together
 * as a single problem.
 */
package com.ibm.teampdp.advisor.client;

import com.ibm.pdp.framework.ControlerFactory;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IControlerFactory;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.team.process.common.IProcessConfigurationElement;
import com.ibm.team.process.common.advice.AdvisableOperation;
import com.ibm.team.process.common.advice.IAdvisorInfo;
import com.ibm.team.process.common.advice.IAdvisorInfoCollector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;

public class PDPSourceCodeSynchronizedClientDeliverAdvisor extends AbstractPDPClientDeliverAdvisor {

  public  final static String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Error problem when resources are not synchronized with generation model
   * file.
   */
  private static final String ID_RPP_RESOLUTION_PROBLEM = "com.ibm.teampdp.advisor.deliver.client.rppClientSourceCodeSynchronizeProblem";

  @Override
  public void analyse(List<IFile> files, AdvisableOperation operation, IProcessConfigurationElement advisorConfiguration,
    IAdvisorInfoCollector collector, IProgressMonitor monitor) throws Exception {
    // An empty file list adds nothing to the collector.
    if (files.size() > 0) {
      List<IFile> _errorFiles = new ArrayList<IFile>();
      for (IFile _file : files) {
        // A portable path always uses '/' separators, so the controller lookup sees the same form
        // on every platform.
        if (checkDesynchronizationWithDesigns(_file.getFullPath().toPortableString())) {
          _errorFiles.add(_file);
        }
      }
      // All out-of-sync files go into one problem whose message carries their count, for example
      // "2" for two files, and whose problem object is the list itself.
      if (_errorFiles != null && !_errorFiles.isEmpty()) {
        IAdvisorInfo _problem = collector.createProblemInfo(Messages.PDPClientDeliverAdvisor_1, Messages.getString(
          Messages.PDPClientDeliverAdvisor_2, new String[] { Integer.toString(_errorFiles.size()) }),
          ID_RPP_RESOLUTION_PROBLEM);
        _problem.setProblemObject(_errorFiles);
        collector.addInfo(_problem);
      }
    }
  }

  /**
   * Check si la ressource generee doit etre regeneree
   * 
   * @param fileName le chemin du fichier source
   * @return vrai si la ressource generee doit etre regeneree
   */
  public boolean checkDesynchronizationWithDesigns(String fileName) {
    // A null path is treated as synchronized, so no problem is raised for it.
    if (fileName == null) {
      return false;
    }
    String _sourceFileName = normalizeFileName(fileName);
    IControler _controler = getControler(_sourceFileName);
    // Files with no controller are treated as synchronized and pass the check, whether the file
    // has no controller or the factory is unavailable.
    if (_controler == null) {
      return false;
    }
    String _logicalFileName = _controler.getGenerationLink().getGenerationOutput().getLogicalFileName();
    return SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(_logicalFileName, _sourceFileName);
  }

  /**
   * Rebuilding the path through java.io.File collapses repeated separators, so "/P//src/A.cbl"
   * becomes "/P/src/A.cbl". The replace then turns any backslashes into '/'.
   */
  private String normalizeFileName(String fileName_p) {
    String _fileName = fileName_p;
    _fileName = new File(_fileName).getPath();
    _fileName = _fileName.replace('\\', '/');
    return _fileName;
  }

  private IControler getControler(String sourceFileName) {
    // Normalizing an already normalized path again leaves it unchanged.
    String _sourceFileName = normalizeFileName(sourceFileName);
    IControlerFactory _factory = ControlerFactory.getInstance();
    if (_factory == null) {
      return null;
    }
    return _factory.getControler(_sourceFileName, false);
  }

}
