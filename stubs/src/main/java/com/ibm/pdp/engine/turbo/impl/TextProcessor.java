// Stand-in for the design tool's text processor: lays the generator's text and node tree over a generated file's current text.
package com.ibm.pdp.engine.turbo.impl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.reconcile.ReconcileProblem;

/**
 * Matches the current text against the generated text statement by statement (longest common subsequence). Generation
 * data read by load(): any root element (e.g. the link file's generatedFile; its attributes are properties of the
 * generation) holding {@code <text>generated text</text>} and {@code <node begin="0" end="120" mp="...">} elements,
 * nested, with offsets in the generated text (other attributes are properties).
 */
public class TextProcessor implements ITextProcessor {
	private static final int GENERATED = 0, INSERTED = 1, MODIFIED = 2, REMOVED = 3;

	private String generatedText = "";
	private final Properties generatedProperties = new Properties();
	private final Node root = new Node(null, 0, 0);
	private ITextProcessorExtension extension;
	private String text = "";
	private int[] ends = new int[0];
	private int[] status = new int[0];
	/** Current offsets where generated statements were removed. */
	private final List<Integer> removals = new ArrayList<Integer>();
	private EditTree editTree;

	class Node implements ITextNode {
		final Node parent;
		final int begin, end;
		final Properties properties = new Properties();
		final List<Node> children = new ArrayList<Node>();
		int currentBegin = -1, currentEnd = -1;

		Node(Node parent, int begin, int end) {
			this.parent = parent;
			this.begin = begin;
			this.end = end;
		}

		public Properties getProperties() {
			return properties;
		}
	}

	class EditTree implements IEditTree {
		public ITextNode includingNode(int begin, int end) {
			Node node = root;
			for (boolean deeper = true; deeper;) {
				deeper = false;
				for (Node child : node.children) {
					if (child.currentBegin >= 0 && child.currentBegin <= begin && end <= child.currentEnd) {
						node = child;
						deeper = true;
						break;
					}
				}
			}
			return node;
		}

		public boolean includeChangedText() {
			for (int kind : status) {
				if (kind != GENERATED) {
					return true;
				}
			}
			return !removals.isEmpty();
		}
	}

	class Segment implements com.ibm.pdp.engine.internal.ITextSegment {
		final int begin, end, kind;
		final boolean fromMacro;

		Segment(int begin, int end, int kind) {
			this.begin = begin;
			this.end = end;
			this.kind = kind;
			boolean macro = false;
			for (Node node = (Node) editTree.includingNode(begin, end); node != null; node = node.parent) {
				macro |= node.properties.getProperty("msp") != null;
			}
			this.fromMacro = macro;
		}

		public int beginIndex() {
			return begin;
		}

		public int endIndex() {
			return end;
		}

		public boolean isGenerated() {
			return kind == GENERATED;
		}

		public boolean isModified() {
			return kind != GENERATED;
		}

		public boolean isInserted() {
			return kind == INSERTED;
		}

		public boolean isRemoved() {
			return kind == REMOVED;
		}

		public boolean isFromMacro() {
			return fromMacro;
		}

		@Override
		public String toString() {
			return text.substring(begin, end);
		}
	}

	public void load(XMLStreamReader reader) throws XMLStreamException {
		Deque<Node> open = new ArrayDeque<Node>();
		open.push(root);
		boolean rootRead = false;
		while (reader.hasNext()) {
			int event = reader.next();
			if (event == XMLStreamConstants.START_ELEMENT && open.size() == 1 && !rootRead) {
				rootRead = true;
				for (int i = 0; i < reader.getAttributeCount(); i++) {
					generatedProperties.setProperty(reader.getAttributeLocalName(i), reader.getAttributeValue(i));
				}
			} else if (event == XMLStreamConstants.START_ELEMENT && reader.getLocalName().equals("text")) {
				generatedText = reader.getElementText();
			} else if (event == XMLStreamConstants.START_ELEMENT && reader.getLocalName().equals("node")) {
				Node node = new Node(open.peek(), Integer.parseInt(reader.getAttributeValue(null, "begin")),
						Integer.parseInt(reader.getAttributeValue(null, "end")));
				for (int i = 0; i < reader.getAttributeCount(); i++) {
					String name = reader.getAttributeLocalName(i);
					if (!name.equals("begin") && !name.equals("end")) {
						node.properties.setProperty(name, reader.getAttributeValue(i));
					}
				}
				open.peek().children.add(node);
				open.push(node);
			} else if (event == XMLStreamConstants.END_ELEMENT && reader.getLocalName().equals("node")) {
				open.pop();
			}
		}
	}

	public IGeneratedInfo getGeneratedInfo() {
		return new IGeneratedInfo() {
			public String getGeneratedText() {
				return generatedText;
			}

			public String getProperty(String name) {
				return generatedProperties.getProperty(name);
			}
		};
	}

	public void setExtension(ITextProcessorExtension extension) {
		this.extension = extension;
	}

	public void setText(CharSequence newText) {
		text = newText.toString();
		IMatchingExtension matching = extension == null ? null : extension.getMatchingExtension();
		ITextPartitioner partitioner = matching == null ? null : matching.newTextPartitioner();
		ITextAnalyzer analyzer = matching == null ? null : matching.newTextAnalyzer();
		int[] genEnds = partition(partitioner, generatedText);
		ends = partition(partitioner, text);
		String[] gen = keys(analyzer, generatedText, genEnds), cur = keys(analyzer, text, ends);

		// Longest common subsequence of the statements: lcs[i][j] for gen[i..], cur[j..].
		int[][] lcs = new int[gen.length + 1][cur.length + 1];
		for (int i = gen.length - 1; i >= 0; i--) {
			for (int j = cur.length - 1; j >= 0; j--) {
				lcs[i][j] = gen[i].equals(cur[j]) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
			}
		}
		status = new int[cur.length];
		int[] origin = new int[cur.length];
		removals.clear();
		int i = 0, j = 0;
		while (i < gen.length || j < cur.length) {
			if (i < gen.length && j < cur.length && gen[i].equals(cur[j])) {
				status[j] = GENERATED;
				origin[j++] = i++;
				continue;
			}
			// A block of changes up to the next matched statement.
			int removed = 0, firstInserted = j;
			while (i < gen.length || j < cur.length) {
				if (i < gen.length && j < cur.length && gen[i].equals(cur[j])) {
					break;
				}
				if (j >= cur.length || (i < gen.length && lcs[i + 1][j] >= lcs[i][j + 1])) {
					i++;
					removed++;
				} else {
					origin[j++] = -1;
				}
			}
			for (int k = firstInserted; k < j; k++) {
				status[k] = removed > 0 ? MODIFIED : INSERTED;
			}
			if (firstInserted == j) {
				removals.add(start(j));
			}
		}
		mapNodes(root, genEnds, origin);
		root.currentBegin = 0;
		root.currentEnd = text.length();
		editTree = new EditTree();
	}

	private void mapNodes(Node node, int[] genEnds, int[] origin) {
		for (Node child : node.children) {
			int first = statementAt(genEnds, child.begin), last = statementAt(genEnds, Math.max(child.begin, child.end - 1));
			child.currentBegin = child.currentEnd = -1;
			for (int j = 0; j < origin.length; j++) {
				if (origin[j] >= first && origin[j] <= last) {
					if (child.currentBegin < 0) {
						child.currentBegin = start(j);
					}
					child.currentEnd = ends[j];
				}
			}
			mapNodes(child, genEnds, origin);
		}
	}

	private static int statementAt(int[] statementEnds, int offset) {
		for (int s = 0; s < statementEnds.length; s++) {
			if (offset < statementEnds[s]) {
				return s;
			}
		}
		return statementEnds.length;
	}

	private int start(int statement) {
		return statement == 0 ? 0 : ends[statement - 1];
	}

	private static int[] partition(ITextPartitioner partitioner, String text) {
		if (partitioner != null) {
			return partitioner.partition(text);
		}
		List<Integer> lineEnds = new ArrayList<Integer>();
		for (int i = text.indexOf('\n'); i >= 0; i = text.indexOf('\n', i + 1)) {
			lineEnds.add(i + 1);
		}
		if (text.length() > 0 && !text.endsWith("\n")) {
			lineEnds.add(text.length());
		}
		return lineEnds.stream().mapToInt(Integer::intValue).toArray();
	}

	private static String[] keys(ITextAnalyzer analyzer, String text, int[] statementEnds) {
		String[] keys = new String[statementEnds.length];
		for (int s = 0; s < keys.length; s++) {
			String statement = text.substring(s == 0 ? 0 : statementEnds[s - 1], statementEnds[s]);
			keys[s] = analyzer != null ? analyzer.significantText(statement) : statement.replaceAll("[\r\n]+$", "");
		}
		return keys;
	}

	public String getText() {
		return text;
	}

	/** A reconciliation problem for each block of generated statements the text modified or removed. */
	public Iterator<IProblem> problems() {
		List<IProblem> problems = new ArrayList<IProblem>();
		for (int s = 0; s < status.length; s++) {
			if (status[s] == MODIFIED && (s == 0 || status[s - 1] != MODIFIED)) {
				problems.add(new ReconcileProblem());
			}
		}
		for (int k = 0; k < removals.size(); k++) {
			problems.add(new ReconcileProblem());
		}
		return problems.iterator();
	}

	public int getTextLength() {
		return text.length();
	}

	public IEditTree getEditTree() {
		return editTree;
	}

	/**
	 * The segments of [begin, end): cut where the kind of text changes (generated, inserted, modified; removed
	 * text gives an empty segment) and where a node holding one of the given properties starts or ends.
	 */
	public Iterator<com.ibm.pdp.engine.ITextSegment> segments(int begin, int end, Set<String> propertyNames) {
		Set<Integer> cuts = new TreeSet<Integer>();
		cuts.add(begin);
		cuts.add(end);
		for (int s = 0; s < ends.length; s++) {
			if (s + 1 < ends.length && status[s] != status[s + 1]) {
				cuts.add(ends[s]);
			}
		}
		addNodeCuts(root, propertyNames, cuts);
		List<com.ibm.pdp.engine.ITextSegment> segments = new ArrayList<com.ibm.pdp.engine.ITextSegment>();
		Integer previous = null;
		for (int cut : cuts) {
			if (cut < begin || cut > end) {
				continue;
			}
			if (previous != null) {
				segments.add(new Segment(previous, cut, status[statementAt(ends, previous)]));
			}
			previous = cut;
		}
		for (int removal : removals) {
			if (removal >= begin && removal <= end) {
				int at = 0;
				while (at < segments.size() && segments.get(at).beginIndex() < removal) {
					at++;
				}
				segments.add(at, new Segment(removal, removal, REMOVED));
			}
		}
		return segments.iterator();
	}

	private void addNodeCuts(Node node, Set<String> propertyNames, Set<Integer> cuts) {
		for (Node child : node.children) {
			for (String name : propertyNames) {
				if (child.currentBegin >= 0 && child.properties.getProperty(name) != null) {
					cuts.add(child.currentBegin);
					cuts.add(child.currentEnd);
				}
			}
			addNodeCuts(child, propertyNames, cuts);
		}
	}
}
