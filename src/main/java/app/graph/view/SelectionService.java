/*
 * The selection service a ProviderBundle picks out of its required map.
 */
package app.graph.view;

public interface SelectionService {
}
