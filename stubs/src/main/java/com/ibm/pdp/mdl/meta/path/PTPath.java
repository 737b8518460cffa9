// Stand-in for the design tool's project path: a project, where it lies and the projects it requires.
package com.ibm.pdp.mdl.meta.path;

import java.util.ArrayList;
import java.util.List;

public class PTPath {
	private String streamID;
	private String locationName;
	private String projectName;
	private String organization;
	private String pathMode;
	private String layerName;
	private int layerLevel;
	private String domains;
	private final List<String> requires = new ArrayList<String>();

	public void setStreamID(String streamID) {
		this.streamID = streamID;
	}

	public String getLocationName() {
		return locationName;
	}

	public String getOrganization() {
		return organization;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
	}

	public void setPathMode(String pathMode) {
		this.pathMode = pathMode;
	}

	public String getLayerName() {
		return layerName;
	}

	public void setLayerName(String layerName) {
		this.layerName = layerName;
	}

	public int getLayerLevel() {
		return layerLevel;
	}

	public void setLayerLevel(int layerLevel) {
		this.layerLevel = layerLevel;
	}

	public void setDomains(String domains) {
		this.domains = domains;
	}

	public List<String> getRequires() {
		return requires;
	}
}
