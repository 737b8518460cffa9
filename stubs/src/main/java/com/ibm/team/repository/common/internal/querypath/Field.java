// Stand-in for the team platform's field of a query model: the field's name on its query path, read over in-memory records.
package com.ibm.team.repository.common.internal.querypath;

import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.IItemType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class Field {
	private final QueryPath owner;
	private final String name;

	protected Field(IQueryPath owner, String name) {
		this.owner = (QueryPath) owner;
		this.name = name;
	}

	/** True when one of the field's values in the row passes the test (with the query's parameters). */
	protected Predicate any(final BiPredicate<Object, Object[]> test) {
		return new Predicate() {
			boolean test(Object record, Map<String, Object> row, final Object[] parameters) {
				final boolean[] found = { false };
				walk(record, row, false, (value, binding) -> found[0] |= test.test(value, parameters));
				return found[0];
			}
		};
	}

	/**
	 * Walks the path from the record to the field's values: at a Collection the element the row holds under that path, else
	 * each element (recorded in the row handed on when bind is true; none for an empty Collection).
	 */
	void walk(Object record, Map<String, Object> row, boolean bind, BiConsumer<Object, Map<String, Object>> out) {
		List<Object[]> steps = new ArrayList<Object[]>();
		steps.add(new Object[] { name, null });
		for (QueryPath path = owner; path != null; path = (QueryPath) path.getExtent()) {
			steps.add(0, new Object[] { path.getField(), path.getItemType() });
		}
		walk(record, steps, 0, "", row, bind, out);
	}

	private static void walk(Object value, List<Object[]> steps, int step, String key, Map<String, Object> row, boolean bind,
			BiConsumer<Object, Map<String, Object>> out) {
		if (value instanceof Collection) {
			if (row.containsKey(key)) {
				walk(row.get(key), steps, step, key, row, bind, out);
				return;
			}
			for (Object element : (Collection<?>) value) {
				Map<String, Object> elementRow = row;
				if (bind) {
					elementRow = new HashMap<String, Object>(row);
					elementRow.put(key, element);
				}
				walk(element, steps, step, key, elementRow, bind, out);
			}
			return;
		}
		if (step == steps.size()) {
			out.accept(value, row);
			return;
		}
		String name = (String) steps.get(step)[0];
		IItemType itemType = (IItemType) steps.get(step)[1];
		Object next = name == null ? value : get(value, name);
		if (itemType != null && next instanceof IItem && !itemType.equals(((IItem) next).getItemType())) {
			next = null;
		}
		walk(next, steps, step + 1, name == null ? key : key + "/" + name, row, bind, out);
	}

	private static Object get(Object value, String name) {
		if (value instanceof Map) {
			return ((Map<?, ?>) value).get(name);
		}
		if (value instanceof EObject) {
			EStructuralFeature feature = ((EObject) value).eClass().getEStructuralFeature(name);
			return feature == null ? null : ((EObject) value).eGet(feature);
		}
		return null;
	}
}
