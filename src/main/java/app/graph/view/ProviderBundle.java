/*
 * Picks five services out of two maps keyed by Class objects that ClassLookup caches. The graph
 * and layout services come from a merge of both maps. The selection, lookup and input services
 * come from the required map alone. A missing key leaves its field null, and a value of another
 * type fails the cast with ClassCastException.
 */
package app.graph.view;

import java.util.HashMap;
import java.util.Map;

final class ProviderBundle {

    final GraphService graphService;
    final String name;
    final LayoutService layoutService;
    final SelectionService selectionService;
    final LookupService lookupService;
    final InputService inputService;

    public ProviderBundle(Map required, Map available, String name) {
        HashMap merged = new HashMap();
        merged.putAll(available);
        // required is added after available, so when both maps hold a key, the required value
        // wins.
        merged.putAll(required);
        this.graphService = (GraphService)merged.get(ClassLookup.graphServiceClass != null ? ClassLookup.graphServiceClass : (ClassLookup.graphServiceClass = ClassLookup.loadClass("app.graph.view.GraphService")));
        this.layoutService = (LayoutService)merged.get(ClassLookup.layoutServiceClass != null ? ClassLookup.layoutServiceClass : (ClassLookup.layoutServiceClass = ClassLookup.loadClass("app.graph.view.LayoutService")));
        // Only the required map is read from here on, so a service offered only by available stays
        // null.
        this.selectionService = (SelectionService)required.get(ClassLookup.selectionServiceClass != null ? ClassLookup.selectionServiceClass : (ClassLookup.selectionServiceClass = ClassLookup.loadClass("app.graph.view.SelectionService")));
        this.lookupService = (LookupService)required.get(ClassLookup.lookupServiceClass != null ? ClassLookup.lookupServiceClass : (ClassLookup.lookupServiceClass = ClassLookup.loadClass("app.graph.view.LookupService")));
        this.inputService = (InputService)required.get(ClassLookup.inputServiceClass != null ? ClassLookup.inputServiceClass : (ClassLookup.inputServiceClass = ClassLookup.loadClass("app.graph.view.InputService")));
        this.name = name;
    }
}
