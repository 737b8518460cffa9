package com.ibm.teampdp.query.engine.service.json;

import com.ibm.pdp.mdl.meta.path.PTPath;
import com.ibm.team.repository.common.json.JSONArray;
import com.ibm.team.repository.common.json.JSONObject;
import com.ibm.teampdp.query.engine.service.mutator.RppProjectCriterion;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * A JSON is constructed from a list of {@link PTPath} that represent all
 * possible paths in the model factory.
 * 
 */
public abstract class RppAbstractPathResponseParser {

    /**
     * Copyright.
     */
    @SuppressWarnings("nls")
    public static final String copyright = "Licensed Materials - Property of Acme\n" + //
            "5725-H03\n" + //
            "(C) Copyright Acme Inc. 2016, 2017.   All rights reserved.\n" + //
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //

    /**
     * Constructs JSONArray from list of {@link PTPath} elements.
     * 
     * @param paths List of {@link PTPath}
     * 
     * @return JSONArray
     */
    @SuppressWarnings("unchecked")
    public final JSONArray toJSONArray(List<PTPath> paths) {
        // Projects are first linked into a tree and then serialized from the roots down.
        Set<RppProjectCriterion> projectRoots = getProjectRoots(paths);
        return constructJSON(projectRoots);
    }

    /**
     * Generate the JSON that represents the tree of dependencies.
     * 
     * @param projectRoots Root projects of path
     * 
     * @return JSONArray of projects' tree
     */
    @SuppressWarnings("unchecked")
    private final JSONArray constructJSON(Set<RppProjectCriterion> projectRoots) {
        JSONArray jsonArray = new JSONArray();
        // A null set gives an empty array, as does an empty one.
        if (projectRoots != null) {
            for (RppProjectCriterion projectRoot : projectRoots) {
                JSONObject jsonObject = new JSONObject();
                // The project name serves as both the id and the displayed name.
                jsonObject.put("id", projectRoot.getName());
                jsonObject.put("name", projectRoot.getName());

                // The "children" key is present only for projects that have children, and it is
                // built recursively.
                if (projectRoot.getChildren().size() > 0) {
                    jsonObject.put("children", constructJSON(projectRoot.getChildren()));
                }
                jsonArray.add(jsonObject);
            }
            return jsonArray;
        } else {
            return jsonArray;
        }
    }

    /**
     * Construct the dependencies tree.
     * 
     * @param paths List of {@link PTPath}s
     * @return root projects of path
     */
    private Set<RppProjectCriterion> getProjectRoots(List<PTPath> paths) {
        Map<String, RppProjectCriterion> allProjects = new HashMap<>();
        Map<String, List<String>> allRequires = new HashMap<>();

        for (PTPath path : paths) {
            // Projects are keyed by name, so a later path with the same project name replaces the
            // earlier one.
            allProjects.put(path.getProjectName(), new RppProjectCriterion(path.getProjectName(), path.getLocationName(), path.getOrganization()));
            allRequires.put(path.getProjectName(), path.getRequires());
        }
        return organizeRoots(allProjects, allRequires);
    }

    /**
     * Links each project to its first required project and collects the roots,
     * sorted by name.
     * 
     * @param allProjects projects by name
     * @param allRequires required project names by project name
     * @return root projects
     */
    private Set<RppProjectCriterion> organizeRoots(Map<String, RppProjectCriterion> allProjects, Map<String, List<String>> allRequires) {
        // Roots are ordered by name; two projects with equal names count as one root.
        Set<RppProjectCriterion> projectRoots = new TreeSet<RppProjectCriterion>(new Comparator<RppProjectCriterion>() {
            @Override
            public int compare(RppProjectCriterion project1, RppProjectCriterion project2) {
                return project1.getName().compareTo(project2.getName());
            }
        });
        
        for (RppProjectCriterion project : allProjects.values()) {
            List<String> requires = new ArrayList<>(allRequires.get(project.getName()));
            // Only the first required project in the path becomes the parent; other requires are
            // ignored for the tree.
            while (requires.size() > 0) {
                String require = requires.get(0);
                RppProjectCriterion parentProject = allProjects.get(require);
                if (parentProject != null) {
                    project.setParent(parentProject);
                    parentProject.getChildren().add(project);
                    break;
                } else
                	//drop the reference to a project that is not in the path
                    requires.remove(0);
            }
            // With "tree" organization only projects without a parent are roots; with any other
            // organization every project is a root, even one that also appears as a child.
            if (project.getOrganization().equals("tree")) {
                if (requires.size() == 0) {
                    projectRoots.add(project);
                }
            } else
                projectRoots.add(project);
        }
        return projectRoots;
    }

}
