/*
 * The graph service a ProviderBundle picks out of its maps.
 */
package app.graph.view;

public interface GraphService {
}
