/*
 * Keeps named bundles of realizer collaborators, such as bend handlers and path calculators, and
 * attaches them to ElementRealizer instances. A caller builds a map from a collaborator's Class to
 * an instance, often starting from createBindings, and passes it to register under a name. After
 * that, lookup and attachTo find the bundle by that name. Each Class key is resolved once through
 * ElementRealizer.loadClass and cached in a static field on ElementRealizer, so later calls reuse
 * it. A separate default bundle is never stored in the name map.
 */
package app.graph.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class LayoutRegistry {
	/**
	 * Holds only the default bend handler and path calculator. It is not in settingsByName, so
	 * lookup, attachTo and getNames never see it by name.
	 */
	private final RealizerRef defaultSettings;
	/**
	 * Maps a registered name to its RealizerRef. A second register call with the same name
	 * replaces the earlier entry.
	 */
	Map settingsByName;
	/**
	 * A live read-only view of settingsByName's keys, so it reflects later register and unregister
	 * calls without being rebuilt.
	 */
	Set names;

	public LayoutRegistry() {
		this.defaultSettings = new RealizerRef("DEFAULT");
		RealizerRef s = this.defaultSettings;
		// The default bundle gets only the two collaborators that register also treats as
		// required. All its other slots stay null.
		s.bendHandler = new DefaultBendHandler();
		s.pathCalculator = new DefaultPathCalculator();
		this.settingsByName = new HashMap();
		// Wrapping the key set once here means getNames can return the same object every time.
		this.names = Collections.unmodifiableSet(this.settingsByName.keySet());
	}

	/**
	 * Returns a fresh, mutable map that already holds the two entries register requires. A caller
	 * can add optional collaborators to it and pass it straight to register without failing the
	 * null checks.
	 */
	public Map createBindings() {
		Map map = new HashMap();

		// If the cached Class is null, it is loaded and stored on ElementRealizer. Every later use
		// reuses the cached value, and the same pattern repeats for each key below.
		Class bendHandlerClass = ElementRealizer.bendHandlerClass == null
				? (ElementRealizer.bendHandlerClass = ElementRealizer.loadClass("app.graph.view.BendHandler"))
				: ElementRealizer.bendHandlerClass;
		map.put(bendHandlerClass, new DefaultBendHandler());

		Class pathCalculatorClass = ElementRealizer.pathCalculatorClass == null
				? (ElementRealizer.pathCalculatorClass = ElementRealizer.loadClass("app.graph.view.PathCalculator"))
				: ElementRealizer.pathCalculatorClass;
		map.put(pathCalculatorClass, new DefaultPathCalculator());

		return map;
	}

	/**
	 * Copies one instance per known Class key out of the map into a new RealizerRef. Keys that are
	 * missing give null slots, and keys the registry does not know are ignored. Each value is cast
	 * to its slot type, so a value of the wrong type for its key throws ClassCastException.
	 */
	public void register(String settingsName, Map instances) {
		RealizerRef settings = new RealizerRef(settingsName);

		Class routeOptionsClass = ElementRealizer.routeOptionsClass == null
				? (ElementRealizer.routeOptionsClass = ElementRealizer.loadClass("app.graph.view.RouteOptions"))
				: ElementRealizer.routeOptionsClass;
		settings.routeOptions = (RouteOptions) instances.get(routeOptionsClass);

		Class spacingClass = ElementRealizer.spacingClass == null
				? (ElementRealizer.spacingClass = ElementRealizer.loadClass("app.graph.view.Spacing"))
				: ElementRealizer.spacingClass;
		settings.spacing = (Spacing) instances.get(spacingClass);

		Class obstaclesClass = ElementRealizer.obstaclesClass == null
				? (ElementRealizer.obstaclesClass = ElementRealizer.loadClass("app.graph.view.Obstacles"))
				: ElementRealizer.obstaclesClass;
		settings.obstacles = (Obstacles) instances.get(obstaclesClass);

		Class portLayoutClass = ElementRealizer.portLayoutClass == null
				? (ElementRealizer.portLayoutClass = ElementRealizer.loadClass("app.graph.view.PortLayout"))
				: ElementRealizer.portLayoutClass;
		settings.portLayout = (PortLayout) instances.get(portLayoutClass);

		Class routeSearchClass = ElementRealizer.routeSearchClass == null
				? (ElementRealizer.routeSearchClass = ElementRealizer.loadClass("app.graph.view.RouteSearch"))
				: ElementRealizer.routeSearchClass;
		settings.routeSearch = (RouteSearch) instances.get(routeSearchClass);

		Class pathCalculatorClass = ElementRealizer.pathCalculatorClass == null
				? (ElementRealizer.pathCalculatorClass = ElementRealizer.loadClass("app.graph.view.PathCalculator"))
				: ElementRealizer.pathCalculatorClass;
		settings.pathCalculator = (PathCalculator) instances.get(pathCalculatorClass);

		Class labelPlacerClass = ElementRealizer.labelPlacerClass == null
				? (ElementRealizer.labelPlacerClass = ElementRealizer.loadClass("app.graph.view.LabelPlacer"))
				: ElementRealizer.labelPlacerClass;
		settings.labelPlacer = (LabelPlacer) instances.get(labelPlacerClass);

		Class costModelClass = ElementRealizer.costModelClass == null
				? (ElementRealizer.costModelClass = ElementRealizer.loadClass("app.graph.view.CostModel"))
				: ElementRealizer.costModelClass;
		settings.costModel = (CostModel) instances.get(costModelClass);

		Class connectionRulesClass = ElementRealizer.connectionRulesClass == null
				? (ElementRealizer.connectionRulesClass = ElementRealizer.loadClass("app.graph.view.ConnectionRules"))
				: ElementRealizer.connectionRulesClass;
		settings.connectionRules = (ConnectionRules) instances.get(connectionRulesClass);

		Class routingSettingsClass = ElementRealizer.routingSettingsClass == null
				? (ElementRealizer.routingSettingsClass = ElementRealizer.loadClass("app.graph.view.RoutingSettings"))
				: ElementRealizer.routingSettingsClass;
		settings.routingSettings = (RoutingSettings) instances.get(routingSettingsClass);

		Class bendHandlerClass = ElementRealizer.bendHandlerClass == null
				? (ElementRealizer.bendHandlerClass = ElementRealizer.loadClass("app.graph.view.BendHandler"))
				: ElementRealizer.bendHandlerClass;
		settings.bendHandler = (BendHandler) instances.get(bendHandlerClass);

		Class shapeBuilderClass = ElementRealizer.shapeBuilderClass == null
				? (ElementRealizer.shapeBuilderClass = ElementRealizer.loadClass("app.graph.view.ShapeBuilder"))
				: ElementRealizer.shapeBuilderClass;
		settings.shapeBuilder = (ShapeBuilder) instances.get(shapeBuilderClass);

		Class edgeDecoratorClass = ElementRealizer.edgeDecoratorClass == null
				? (ElementRealizer.edgeDecoratorClass = ElementRealizer.loadClass("app.graph.view.EdgeDecorator"))
				: ElementRealizer.edgeDecoratorClass;
		settings.edgeDecorator = (EdgeDecorator) instances.get(edgeDecoratorClass);

		Class nodeCollapserClass = ElementRealizer.nodeCollapserClass == null
				? (ElementRealizer.nodeCollapserClass = ElementRealizer.loadClass("app.graph.view.NodeCollapser"))
				: ElementRealizer.nodeCollapserClass;
		settings.nodeCollapser = (NodeCollapser) instances.get(nodeCollapserClass);

		Class graphStyleClass = ElementRealizer.graphStyleClass == null
				? (ElementRealizer.graphStyleClass = ElementRealizer.loadClass("app.graph.view.GraphStyle"))
				: ElementRealizer.graphStyleClass;
		settings.graphStyle = (GraphStyle) instances.get(graphStyleClass);

		Class pathFinderClass = ElementRealizer.pathFinderClass == null
				? (ElementRealizer.pathFinderClass = ElementRealizer.loadClass("app.graph.view.PathFinder"))
				: ElementRealizer.pathFinderClass;
		settings.pathFinder = (PathFinder) instances.get(pathFinderClass);

		// The checks come after all slots are filled but before the put. A bundle that lacks
		// either required instance throws and never reaches the map, so an earlier bundle under
		// the same name survives.
		if (settings.pathCalculator == null)
			throw new IllegalArgumentException("Need PathCalculator instance!");

		if (settings.bendHandler == null)
			throw new IllegalArgumentException("Need BendHandler instance!");

		// The bundle is not attached to any realizer here; attachTo does that.
		this.settingsByName.put(settingsName, settings);
	}

	/**
	 * Returns the instance stored in the named bundle's slot for the given key. It returns null
	 * for an unknown name, for an empty slot, or for any other Class. Keys are compared by
	 * identity, so a subclass or interface of a slot's type does not match.
	 */
	public Object lookup(String settingsName, Class key) {
		RealizerRef settings = (RealizerRef) this.settingsByName.get(settingsName);

		if (settings == null)
			return null;

		Class routeOptionsClass = ElementRealizer.routeOptionsClass == null
				? (ElementRealizer.routeOptionsClass = ElementRealizer.loadClass("app.graph.view.RouteOptions"))
				: ElementRealizer.routeOptionsClass;
		if (key == routeOptionsClass)
			return settings.routeOptions;

		Class spacingClass = ElementRealizer.spacingClass == null
				? (ElementRealizer.spacingClass = ElementRealizer.loadClass("app.graph.view.Spacing"))
				: ElementRealizer.spacingClass;
		if (key == spacingClass)
			return settings.spacing;

		Class obstaclesClass = ElementRealizer.obstaclesClass == null
				? (ElementRealizer.obstaclesClass = ElementRealizer.loadClass("app.graph.view.Obstacles"))
				: ElementRealizer.obstaclesClass;
		if (key == obstaclesClass)
			return settings.obstacles;

		Class portLayoutClass = ElementRealizer.portLayoutClass == null
				? (ElementRealizer.portLayoutClass = ElementRealizer.loadClass("app.graph.view.PortLayout"))
				: ElementRealizer.portLayoutClass;
		if (key == portLayoutClass)
			return settings.portLayout;

		Class routeSearchClass = ElementRealizer.routeSearchClass == null
				? (ElementRealizer.routeSearchClass = ElementRealizer.loadClass("app.graph.view.RouteSearch"))
				: ElementRealizer.routeSearchClass;
		if (key == routeSearchClass)
			return settings.routeSearch;

		Class pathCalculatorClass = ElementRealizer.pathCalculatorClass == null
				? (ElementRealizer.pathCalculatorClass = ElementRealizer.loadClass("app.graph.view.PathCalculator"))
				: ElementRealizer.pathCalculatorClass;
		if (key == pathCalculatorClass)
			return settings.pathCalculator;

		Class labelPlacerClass = ElementRealizer.labelPlacerClass == null
				? (ElementRealizer.labelPlacerClass = ElementRealizer.loadClass("app.graph.view.LabelPlacer"))
				: ElementRealizer.labelPlacerClass;
		if (key == labelPlacerClass)
			return settings.labelPlacer;

		Class costModelClass = ElementRealizer.costModelClass == null
				? (ElementRealizer.costModelClass = ElementRealizer.loadClass("app.graph.view.CostModel"))
				: ElementRealizer.costModelClass;
		if (key == costModelClass)
			return settings.costModel;

		Class connectionRulesClass = ElementRealizer.connectionRulesClass == null
				? (ElementRealizer.connectionRulesClass = ElementRealizer.loadClass("app.graph.view.ConnectionRules"))
				: ElementRealizer.connectionRulesClass;
		if (key == connectionRulesClass)
			return settings.connectionRules;

		Class routingSettingsClass = ElementRealizer.routingSettingsClass == null
				? (ElementRealizer.routingSettingsClass = ElementRealizer.loadClass("app.graph.view.RoutingSettings"))
				: ElementRealizer.routingSettingsClass;
		if (key == routingSettingsClass)
			return settings.routingSettings;

		Class bendHandlerClass = ElementRealizer.bendHandlerClass == null
				? (ElementRealizer.bendHandlerClass = ElementRealizer.loadClass("app.graph.view.BendHandler"))
				: ElementRealizer.bendHandlerClass;
		if (key == bendHandlerClass)
			return settings.bendHandler;

		Class shapeBuilderClass = ElementRealizer.shapeBuilderClass == null
				? (ElementRealizer.shapeBuilderClass = ElementRealizer.loadClass("app.graph.view.ShapeBuilder"))
				: ElementRealizer.shapeBuilderClass;
		if (key == shapeBuilderClass)
			return settings.shapeBuilder;

		Class edgeDecoratorClass = ElementRealizer.edgeDecoratorClass == null
				? (ElementRealizer.edgeDecoratorClass = ElementRealizer.loadClass("app.graph.view.EdgeDecorator"))
				: ElementRealizer.edgeDecoratorClass;
		if (key == edgeDecoratorClass)
			return settings.edgeDecorator;

		Class nodeCollapserClass = ElementRealizer.nodeCollapserClass == null
				? (ElementRealizer.nodeCollapserClass = ElementRealizer.loadClass("app.graph.view.NodeCollapser"))
				: ElementRealizer.nodeCollapserClass;
		if (key == nodeCollapserClass)
			return settings.nodeCollapser;

		Class graphStyleClass = ElementRealizer.graphStyleClass == null
				? (ElementRealizer.graphStyleClass = ElementRealizer.loadClass("app.graph.view.GraphStyle"))
				: ElementRealizer.graphStyleClass;
		if (key == graphStyleClass)
			return settings.graphStyle;

		Class pathFinderClass = ElementRealizer.pathFinderClass == null
				? (ElementRealizer.pathFinderClass = ElementRealizer.loadClass("app.graph.view.PathFinder"))
				: ElementRealizer.pathFinderClass;
		if (key == pathFinderClass)
			return settings.pathFinder;

		return null;
	}

	/**
	 * Gives package code the unnamed default bundle, which has only a bend handler and a path
	 * calculator.
	 */
	RealizerRef getDefaultSettings() {
		return this.defaultSettings;
	}

	/**
	 * Switches an element realizer to a registered bundle. An unknown name throws
	 * IllegalArgumentException. If the realizer already uses that exact bundle, nothing happens,
	 * and neither the node collapser nor invalidate is called again.
	 */
	public void attachTo(ElementRealizer elementRealizer, String realizerNameToAttach) {
		RealizerRef settingsToAttach = (RealizerRef) this.settingsByName.get(realizerNameToAttach);

		if (settingsToAttach == null)
			throw new IllegalArgumentException();

		if (ElementRealizer.realizerOf(elementRealizer) != settingsToAttach) {
			ElementRealizer.setRealizer(elementRealizer, settingsToAttach);

			// The node collapser is optional, so it is only told about the realizer when the new
			// bundle has one. This runs after setRealizer so it sees the new bundle.
			if (ElementRealizer.realizerOf(elementRealizer).nodeCollapser != null)
				ElementRealizer.realizerOf(elementRealizer).nodeCollapser.attach(elementRealizer);

			// Invalidation follows the switch so the element is redrawn with the new
			// collaborators.
			elementRealizer.invalidate();

			if (LayoutGraph.flag)
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Returns the same unmodifiable view each time. Calling add or remove on it throws
	 * UnsupportedOperationException.
	 */
	public Set getNames() {
		return this.names;
	}

	/**
	 * Only the map entry is removed here; realizers already given this bundle through attachTo are
	 * not touched. An unknown name does nothing.
	 */
	public void unregister(String name) {
		this.settingsByName.remove(name);
	}
}
