// Stand-in for the JFS server's SPARQL query service: hands the query on to Jena over the RDF/XML resources held in the JFS storage.
package com.ibm.team.jfs.sdk.query;

import com.ibm.team.jfs.app.http.JfsHttpException;
import com.ibm.team.jfs.sdk.storage.IResource;
import com.ibm.team.jfs.sdk.storage.IStorageService;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.io.StringReader;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.jena.query.Dataset;
import org.apache.jena.query.DatasetFactory;
import org.apache.jena.query.QueryExecution;
import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.query.QueryException;
import org.apache.jena.query.QuerySolution;
import org.apache.jena.query.ResultSet;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.shared.JenaException;

/**
 * The index is the stored resources themselves: a query reads every resource whose URL starts with
 * one of its baselines (all resources when it has none), each parsed as RDF/XML with its URL as
 * base, as a graph named by its URL and into the default graph; resources that are not RDF/XML are not indexed.
 */
public class SparqlQueryService implements ISparqlQueryService {
	private final IStorageService storage;

	public SparqlQueryService(IStorageService storage) {
		this.storage = storage;
	}

	public ISparqlQuery newQuery(final String sparql) {
		return new ISparqlQuery() {
			private List<String> baselines;

			public String getQueryString() {
				return sparql;
			}

			public void setBaselines(List<String> baselines) {
				this.baselines = baselines;
			}

			public List<String> getBaselines() {
				return baselines;
			}

			public void setIndexTime(Timestamp indexTime) {
				// The storage is indexed as it is written: every stored resource is already in.
			}

			public void setRetryFrequency(int frequency, int timeout) {
				// Never waits: see setIndexTime.
			}
		};
	}

	public void execute(ISparqlQuery query, ISparqlCollector collector) throws TeamRepositoryException {
		// Each resource is also a named graph (named by its URL) of the dataset; the default graph is their union.
		Model model = ModelFactory.createDefaultModel();
		Dataset dataset = DatasetFactory.create(model);
		try {
			for (String namespace : storage.getStorageAreas()) {
				for (IResource resource : storage.getResources(namespace)) {
					if (inBaselines(resource.getUri(), query.getBaselines())) {
						try {
							Model graph = ModelFactory.createDefaultModel().read(new StringReader(resource.getContent()), resource.getUri(), "RDF/XML");
							model.add(graph);
							dataset.addNamedModel(resource.getUri(), graph);
						} catch (JenaException e) {
							// not RDF: left out of the index
						}
					}
				}
			}
		} catch (JfsHttpException e) {
			throw new TeamRepositoryException(e.getMessage(), e);
		}
		try (QueryExecution execution = QueryExecutionFactory.create(query.getQueryString(), dataset)) {
			ResultSet rows = execution.execSelect();
			while (rows.hasNext()) {
				QuerySolution row = rows.next();
				final List<ISparqlBinding> bindings = new ArrayList<ISparqlBinding>();
				for (String name : rows.getResultVars()) {
					RDFNode node = row.get(name);
					if (node != null) {
						bindings.add(binding(name, node));
					}
				}
				if (!collector.acceptResult(() -> bindings)) {
					break;
				}
			}
		} catch (QueryException e) {
			throw new TeamRepositoryException(e.getMessage(), e);
		}
	}

	private static boolean inBaselines(String url, List<String> baselines) {
		if (baselines == null || baselines.isEmpty()) {
			return true;
		}
		for (String baseline : baselines) {
			if (url.startsWith(baseline)) {
				return true;
			}
		}
		return false;
	}

	private static ISparqlBinding binding(final String name, RDFNode node) {
		final String kind = node.isLiteral() ? "literal" : node.isURIResource() ? "uri" : "bnode";
		final String value = node.isLiteral() ? node.asLiteral().getLexicalForm()
				: node.isURIResource() ? node.asResource().getURI() : node.asNode().getBlankNodeLabel();
		return new ISparqlBinding() {
			public String getName() {
				return name;
			}

			public String getKind() {
				return kind;
			}

			public String getValue() {
				return value;
			}
		};
	}
}
