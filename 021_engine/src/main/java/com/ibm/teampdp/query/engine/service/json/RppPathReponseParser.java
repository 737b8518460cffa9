/*
 * Reads an XML result stream of entry elements, each holding binding elements whose first
 * attribute names a variable, into one PTPath per entry. It can then turn those paths into a
 * nested JSON tree of projects, where a project hangs under the first project it requires that is
 * also in the list. XMLParse must run first, or the caller must supply its own list. During
 * parsing the reader works through the shared fields `path`, `paths` and the binding flags.
 * `toJSONArray` keeps no state between calls.
 */
package com.ibm.teampdp.query.engine.service.json;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.teampdp.query.engine.service.mutator.RppProjectCriterion;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class RppPathReponseParser implements IPTServerConstants {
	
	static public final String copyright = "Licensed Materials - Property of Example Company\n5725-H03\n" +
			"(C) Copyright Example Company 2016.   All rights reserved.\nUS Government Users Restricted Rights " +
			"- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company."; //$NON-NLS-1$
	
	/**
	 * The PTPath being filled. It is replaced at each entry start and appended to `paths` at the
	 * entry end, so binding text always goes into the current entry.
	 */
	private PTPath path;
	/**
	 * Created once per instance, so each XMLParse call on the same instance appends to this same
	 * list and returns it.
	 */
	private List<PTPath> paths = new ArrayList<PTPath>();
	
	/**
	 * Binding flags. A flag is raised when a binding's first attribute value matches a variable
	 * name, and lowered when its text is read or the binding closes. The names compared are all
	 * different, so a binding raises at most one flag.
	 */
	private boolean beStreamId;
	private boolean beRequires;
    private boolean beOrganization;
    private boolean beProject;
    private boolean beLocation;
    private boolean bePathMode;
    private boolean beLayerName;
    private boolean beLayerLevel;
    private boolean beDomains;
	

	/**
	 * Walks the pull-parser events once. START_ELEMENT opens an entry or raises a flag, CHARACTERS
	 * copies text into the matching PTPath setter, and END_ELEMENT stores the entry or clears the
	 * flags.
	 */
	public List<PTPath> XMLParse(InputStream inputStream) throws XMLStreamException, IOException {

		XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		// no DTDs or external entities
		inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(inputStream);
		assert xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT;
		
		while (xmlReader.hasNext()) {
			int eventType = xmlReader.next();

			switch (eventType) {
			case XMLStreamConstants.START_ELEMENT:
				if (xmlReader.getLocalName().equals("entry")) {
					path = new PTPath();
				} else if (xmlReader.getLocalName().equals("binding")) {
					// Only the first attribute is checked, whatever its name, so for example
					// `<binding name="project">` raises beProject.
					if (xmlReader.getAttributeValue(0).equals("streamId")) {
						this.beStreamId = true;
					} else if (xmlReader.getAttributeValue(0).equals("location")) {
						this.beLocation = true;
					} else if (xmlReader.getAttributeValue(0).equals("project")) {
						this.beProject = true;
					} else if (xmlReader.getAttributeValue(0).equals("organization")) {
						this.beOrganization = true;
					} else if (xmlReader.getAttributeValue(0).equals("pathMode")) {
						this.bePathMode = true;
					} else if (xmlReader.getAttributeValue(0).equals("name")) {
						this.beLayerName = true;
					} else if (xmlReader.getAttributeValue(0).equals("level")) {
						this.beLayerLevel = true;
					} else if (xmlReader.getAttributeValue(0).equals("domains")) {
						this.beDomains = true;
					}
					
					if (xmlReader.getAttributeValue(0).equals("requires")) {
						this.beRequires = true;
					}

				}

				break;
			case XMLStreamConstants.END_ELEMENT:
				if (xmlReader.getLocalName().equals("entry")) {
					paths.add(path);
				} else if (xmlReader.getLocalName().equals("binding")) {
					// A flag left by an empty literal ends with its binding.
					beStreamId = beLocation = beProject = beOrganization = bePathMode = beLayerName = beLayerLevel = beDomains = beRequires = false;
				}
				break;
			case XMLStreamConstants.CHARACTERS:
				// Each flag is consumed by the first text event after its binding that is not
				// whitespace only, so whitespace between elements is not taken as a value.
				if (xmlReader.isWhiteSpace()) {
					break;
				}
				if (this.beStreamId) {
					path.setStreamID(xmlReader.getText());
					this.beStreamId = false;
				} else if (this.beLocation) {
					path.setLocationName(xmlReader.getText());
					this.beLocation = false;
				} else if (this.beProject) {
					path.setProjectName(xmlReader.getText());
					this.beProject = false;
				} else if (this.beOrganization) {
					path.setOrganization(xmlReader.getText());
					this.beOrganization = false;
				} else if (this.bePathMode) {
					path.setPathMode(xmlReader.getText());
					this.bePathMode = false;
				} else if (this.beLayerName) {
					path.setLayerName(xmlReader.getText());
					this.beLayerName = false;
				} else if (this.beLayerLevel) {
					// Text that is not an integer, for example "abc", leaves the level at 0.
					int level = 0;
					try {
						level = Integer.parseInt(xmlReader.getText());
					} catch (NumberFormatException e) {
						//return zero by default
					}
					path.setLayerLevel(level);
					this.beLayerLevel = false;
				} else if (this.beDomains) {
					path.setDomains(xmlReader.getText());
					this.beDomains = false;
				} else if (this.beRequires) {
					// For example, " A;B " is trimmed to "A;B" and adds "A" and "B" after any
					// entries already in the path's requires list.
					String[] requires = xmlReader.getText().trim().split(";");
					for (String require : requires) {
						path.getRequires().add(require);
					}
					this.beRequires = false;
				}				
				break;
			}
		}

		return paths;
	}
	

	/**
	 * Builds the name-sorted root set from the paths and then serializes it recursively.
	 */
	public JSONArray toJSONArray(List<PTPath> paths) {
		
		Set<RppProjectCriterion> projectRoots = getProjectRoots(paths);
		
        return constructJSON(projectRoots);
	}
	
	/**
	 * Each project becomes an object whose "id" and "name" both hold the project name. A
	 * "children" array is added only when the project has children, built by recursing on its
	 * child set. A null set gives an empty array.
	 */
	private JSONArray constructJSON(Set<RppProjectCriterion> projectRoots) {
		JSONArray jsonArray = new JSONArray();
		if (projectRoots != null) {
			for (RppProjectCriterion projectRoot : projectRoots) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("id", projectRoot.getName());
				jsonObject.put("name", projectRoot.getName());
				if (projectRoot.getChildren().size() > 0) {
					jsonObject.put("children", constructJSON(projectRoot.getChildren()));
				}
				jsonArray.add(jsonObject);
			}

			return jsonArray;
		}
		
		return jsonArray;
		
	}
	
	private Set<RppProjectCriterion> getProjectRoots(List<PTPath> paths) {
		Map<String, RppProjectCriterion> allProjects = new HashMap<String, RppProjectCriterion>();
		Map<String, List<String>> allRequires = new HashMap<String, List<String>>();
		for (PTPath path : paths) {
			// Projects are keyed by name, so a later path with the same project name replaces the
			// earlier one's criterion and requires list.
			allProjects.put(path.getProjectName(), new RppProjectCriterion(path.getProjectName(), path.getLocationName(), path.getOrganization()));
			allRequires.put(path.getProjectName(), path.getRequires());
		}
		
		return organizeRoots(allProjects, allRequires);
	}
	
	/**
	 * Only the first known required project is used as the parent. For a "tree" organization, a
	 * project with a requirement naming a known project becomes a child, not a root. Leading
	 * requirements naming no known project are removed, and the project becomes a root if no
	 * requirements remain.
	 */
	private Set<RppProjectCriterion> organizeRoots(Map<String, RppProjectCriterion> allProjects, Map<String, List<String>> allRequires) {
		// Roots are ordered by name, and two criteria with the same name count as one entry in
		// this set.
		Set<RppProjectCriterion> projectRoots = new TreeSet<RppProjectCriterion>(new Comparator<RppProjectCriterion>() {
			@Override
			public int compare(RppProjectCriterion project1, RppProjectCriterion project2) {
				return project1.getName().compareTo(project2.getName());
			}
		});
		
		for (RppProjectCriterion project : allProjects.values()) {
			List<String> requires = allRequires.get(project.getName());
			// Unknown names are dropped from the front until the first name that is a known
			// project, which becomes the parent. Names after that one are kept but not used.
			while (requires.size() > 0) {
				String require = requires.get(0);
				RppProjectCriterion parentProject = allProjects.get(require);
				if (parentProject != null) {
					project.setParent(parentProject);
					parentProject.getChildren().add(project);
					break;
				} else {
					// This mutates the list held by the PTPath, so the caller's paths lose the
					// unresolved leading entries.
					requires.remove(0);
				}
			}
			
			// For example, take A with no requires and B requiring "X;A", both with organization
			// "tree". X is dropped, B becomes a child of A, and only A is a root. If B's
			// organization is anything else, B is added as a root and also stays under A.
			if (project.getOrganization().equals("tree")) {
				if (requires.size() == 0) {
					projectRoots.add(project);
				}
			} else {
				projectRoots.add(project);
			}
		}
		
		return projectRoots;
	}

}
