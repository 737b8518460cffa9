// Stand-in for the design tool's kernel model: RadicalEntity implementation (a design's identity, keywords and relations).
package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.Keyword;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Reads a design's identity features reflectively, but for a proxy it takes the name and, when the
 * href is relative, the package from the proxy URI. getComposition gathers solid and free
 * relations and uses the caller's nodes map as its visited set, so a cycle stops at the first
 * repeated entity. It recurses only into resolved entities, so proxies are kept as leaves.
 */
public abstract class RadicalEntityImpl extends MdlObjectImpl implements RadicalEntity {
	public RadicalEntityImpl(EClass eClass) {
		super(eClass);
	}

	public String getName() {
		return (String) get("name");
	}

	public String getLabel() {
		return (String) get("label");
	}

	public String getProject() {
		return (String) get("project");
	}

	public void setProject(String value) {
		set("project", value);
	}

	public String getPackage() {
		return (String) get("package");
	}

	public String getLocation() {
		return (String) get("location");
	}

	@SuppressWarnings("unchecked")
	public EList<Keyword> getKeywords() {
		return (EList<Keyword>) get("keywords");
	}

	public String getDesignId(String project) {
		return MetadataService.getId(project, getProxyPackage(), getProxyName(), "", eClass().getName().toLowerCase());
	}

	/**
	 * An unloaded reference's package: its href's segments before the file name, joined by dots. An href resolved against
	 * the file it was read from no longer tells the package.
	 */
	private String getProxyPackage() {
		if (eIsProxy() && eProxyURI().isRelative()) {
			List<String> segments = eProxyURI().segmentsList();
			return String.join(".", segments.subList(0, segments.size() - 1));
		}
		return getPackage();
	}

	public String getProxyName() {
		if (eIsProxy()) {
			String last = eProxyURI().lastSegment();
			return last.lastIndexOf('.') < 0 ? last : last.substring(0, last.lastIndexOf('.'));
		}
		return getName();
	}

	public URI getProxyURI() {
		return eProxyURI();
	}

	public Map<RadicalEntity, List<String>> getSolidRelations() {
		Map<RadicalEntity, List<String>> relations = new LinkedHashMap<RadicalEntity, List<String>>();
		for (TreeIterator<EObject> contents = eAllContents(); contents.hasNext();) {
			addRelations(contents.next(), relations);
		}
		return relations;
	}

	public Map<RadicalEntity, List<String>> getFreeRelations() {
		Map<RadicalEntity, List<String>> relations = new LinkedHashMap<RadicalEntity, List<String>>();
		addRelations(this, relations);
		return relations;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void getComposition(Map nodes, boolean solid, boolean free, boolean proxies, boolean self, boolean transitive) {
		if (self && !nodes.containsKey(this)) {
			nodes.put(this, Collections.emptyList());
		}
		Map<RadicalEntity, List<String>> relations = new LinkedHashMap<RadicalEntity, List<String>>();
		if (solid) {
			relations.putAll(getSolidRelations());
		}
		if (free) {
			relations.putAll(getFreeRelations());
		}
		for (Map.Entry<RadicalEntity, List<String>> relation : relations.entrySet()) {
			RadicalEntity entity = relation.getKey();
			if ((proxies || !entity.eIsProxy()) && !nodes.containsKey(entity)) {
				nodes.put(entity, relation.getValue());
				if (transitive && !entity.eIsProxy()) {
					entity.getComposition(nodes, solid, free, proxies, false, true);
				}
			}
		}
	}

	/** The entities the object's own non-containment references name (proxies left unresolved). */
	private void addRelations(EObject object, Map<RadicalEntity, List<String>> relations) {
		for (EReference reference : object.eClass().getEAllReferences()) {
			if (reference.isContainment() || reference.isContainer()) {
				continue;
			}
			Object value = object.eGet(reference, false);
			Iterator<?> targets = reference.isMany() ? ((InternalEList<?>) value).basicIterator()
					: value == null ? Collections.emptyIterator() : Collections.singletonList(value).iterator();
			while (targets.hasNext()) {
				Object target = targets.next();
				if (target instanceof RadicalEntity && target != this) {
					// Each href is its own proxy: references to the same design are one entry
					for (RadicalEntity known : relations.keySet()) {
						if (((RadicalEntity) target).eIsProxy() && ((RadicalEntity) target).getProxyURI().equals(known.getProxyURI())) {
							target = known;
						}
					}
					List<String> names = relations.get(target);
					if (names == null) {
						names = new ArrayList<String>();
						relations.put((RadicalEntity) target, names);
					}
					names.add(reference.getName());
				}
			}
		}
	}
}
