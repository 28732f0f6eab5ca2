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
		Class class$r$I$yr = ElementRealizer.class$r$I$yr == null
				? (ElementRealizer.class$r$I$yr = ElementRealizer.loadClass("app.graph.view.yr"))
				: ElementRealizer.class$r$I$yr;
		map.put(class$r$I$yr, new DefaultBendHandler());

		Class class$r$I$ZE = ElementRealizer.class$r$I$ZE == null
				? (ElementRealizer.class$r$I$ZE = ElementRealizer.loadClass("app.graph.view.ZE"))
				: ElementRealizer.class$r$I$ZE;
		map.put(class$r$I$ZE, new DefaultPathCalculator());

		return map;
	}

	/**
	 * Copies one instance per known Class key out of the map into a new RealizerRef. Keys that are
	 * missing give null slots, and keys the registry does not know are ignored. Each value is cast
	 * to its slot type, so a value of the wrong type for its key throws ClassCastException.
	 */
	public void register(String settingsName, Map instances) {
		RealizerRef settings = new RealizerRef(settingsName);

		Class class$r$I$bm = ElementRealizer.class$r$I$bm == null
				? (ElementRealizer.class$r$I$bm = ElementRealizer.loadClass("app.graph.view.bm"))
				: ElementRealizer.class$r$I$bm;
		settings.routeOptions = (bm) instances.get(class$r$I$bm);

		Class class$r$I$p3 = ElementRealizer.class$r$I$p3 == null
				? (ElementRealizer.class$r$I$p3 = ElementRealizer.loadClass("app.graph.view.p3"))
				: ElementRealizer.class$r$I$p3;
		settings.spacing = (p3) instances.get(class$r$I$p3);

		Class class$r$I$wN = ElementRealizer.class$r$I$wN == null
				? (ElementRealizer.class$r$I$wN = ElementRealizer.loadClass("app.graph.view.wN"))
				: ElementRealizer.class$r$I$wN;
		settings.obstacles = (wN) instances.get(class$r$I$wN);

		Class class$r$I$L1 = ElementRealizer.class$r$I$L1 == null
				? (ElementRealizer.class$r$I$L1 = ElementRealizer.loadClass("app.graph.view.L1"))
				: ElementRealizer.class$r$I$L1;
		settings.portLayout = (L1) instances.get(class$r$I$L1);

		Class class$r$I$ZR = ElementRealizer.class$r$I$ZR == null
				? (ElementRealizer.class$r$I$ZR = ElementRealizer.loadClass("app.graph.view.ZR"))
				: ElementRealizer.class$r$I$ZR;
		settings.routeSearch = (ZR) instances.get(class$r$I$ZR);

		Class class$r$I$ZE = ElementRealizer.class$r$I$ZE == null
				? (ElementRealizer.class$r$I$ZE = ElementRealizer.loadClass("app.graph.view.ZE"))
				: ElementRealizer.class$r$I$ZE;
		settings.pathCalculator = (ZE) instances.get(class$r$I$ZE);

		Class class$r$I$N = ElementRealizer.class$r$I$N == null
				? (ElementRealizer.class$r$I$N = ElementRealizer.loadClass("app.graph.view.N"))
				: ElementRealizer.class$r$I$N;
		settings.labelPlacer = (N) instances.get(class$r$I$N);

		Class class$r$I$Zw = ElementRealizer.class$r$I$Zw == null
				? (ElementRealizer.class$r$I$Zw = ElementRealizer.loadClass("app.graph.view.Zw"))
				: ElementRealizer.class$r$I$Zw;
		settings.costModel = (Zw) instances.get(class$r$I$Zw);

		Class class$r$I$yR = ElementRealizer.class$r$I$yR == null
				? (ElementRealizer.class$r$I$yR = ElementRealizer.loadClass("app.graph.view.yR"))
				: ElementRealizer.class$r$I$yR;
		settings.connectionRules = (yR) instances.get(class$r$I$yR);

		Class class$r$I$Iz = ElementRealizer.class$r$I$Iz == null
				? (ElementRealizer.class$r$I$Iz = ElementRealizer.loadClass("app.graph.view.Iz"))
				: ElementRealizer.class$r$I$Iz;
		settings.routingSettings = (Iz) instances.get(class$r$I$Iz);

		Class class$r$I$yr = ElementRealizer.class$r$I$yr == null
				? (ElementRealizer.class$r$I$yr = ElementRealizer.loadClass("app.graph.view.yr"))
				: ElementRealizer.class$r$I$yr;
		settings.bendHandler = (yr) instances.get(class$r$I$yr);

		Class class$r$I$bp = ElementRealizer.class$r$I$bp == null
				? (ElementRealizer.class$r$I$bp = ElementRealizer.loadClass("app.graph.view.bp"))
				: ElementRealizer.class$r$I$bp;
		settings.shapeBuilder = (bp) instances.get(class$r$I$bp);

		Class class$r$I$Zq = ElementRealizer.class$r$I$Zq == null
				? (ElementRealizer.class$r$I$Zq = ElementRealizer.loadClass("app.graph.view.Zq"))
				: ElementRealizer.class$r$I$Zq;
		settings.edgeDecorator = (Zq) instances.get(class$r$I$Zq);

		Class class$r$I$Li = ElementRealizer.class$r$I$Li == null
				? (ElementRealizer.class$r$I$Li = ElementRealizer.loadClass("app.graph.view.Li"))
				: ElementRealizer.class$r$I$Li;
		settings.nodeCollapser = (Li) instances.get(class$r$I$Li);

		Class class$r$I$Ba = ElementRealizer.class$r$I$Ba == null
				? (ElementRealizer.class$r$I$Ba = ElementRealizer.loadClass("app.graph.view.Ba"))
				: ElementRealizer.class$r$I$Ba;
		settings.graphStyle = (Ba) instances.get(class$r$I$Ba);

		Class class$r$I$Lr = ElementRealizer.class$r$I$Lr == null
				? (ElementRealizer.class$r$I$Lr = ElementRealizer.loadClass("app.graph.view.Lr"))
				: ElementRealizer.class$r$I$Lr;
		settings.pathFinder = (Lr) instances.get(class$r$I$Lr);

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

		Class class$r$I$bm = ElementRealizer.class$r$I$bm == null
				? (ElementRealizer.class$r$I$bm = ElementRealizer.loadClass("app.graph.view.bm"))
				: ElementRealizer.class$r$I$bm;
		if (key == class$r$I$bm)
			return settings.routeOptions;

		Class class$r$I$p3 = ElementRealizer.class$r$I$p3 == null
				? (ElementRealizer.class$r$I$p3 = ElementRealizer.loadClass("app.graph.view.p3"))
				: ElementRealizer.class$r$I$p3;
		if (key == class$r$I$p3)
			return settings.spacing;

		Class class$r$I$wN = ElementRealizer.class$r$I$wN == null
				? (ElementRealizer.class$r$I$wN = ElementRealizer.loadClass("app.graph.view.wN"))
				: ElementRealizer.class$r$I$wN;
		if (key == class$r$I$wN)
			return settings.obstacles;

		Class class$r$I$L1 = ElementRealizer.class$r$I$L1 == null
				? (ElementRealizer.class$r$I$L1 = ElementRealizer.loadClass("app.graph.view.L1"))
				: ElementRealizer.class$r$I$L1;
		if (key == class$r$I$L1)
			return settings.portLayout;

		Class class$r$I$ZR = ElementRealizer.class$r$I$ZR == null
				? (ElementRealizer.class$r$I$ZR = ElementRealizer.loadClass("app.graph.view.ZR"))
				: ElementRealizer.class$r$I$ZR;
		if (key == class$r$I$ZR)
			return settings.routeSearch;

		Class class$r$I$ZE = ElementRealizer.class$r$I$ZE == null
				? (ElementRealizer.class$r$I$ZE = ElementRealizer.loadClass("app.graph.view.ZE"))
				: ElementRealizer.class$r$I$ZE;
		if (key == class$r$I$ZE)
			return settings.pathCalculator;

		Class class$r$I$N = ElementRealizer.class$r$I$N == null
				? (ElementRealizer.class$r$I$N = ElementRealizer.loadClass("app.graph.view.N"))
				: ElementRealizer.class$r$I$N;
		if (key == class$r$I$N)
			return settings.labelPlacer;

		Class class$r$I$Zw = ElementRealizer.class$r$I$Zw == null
				? (ElementRealizer.class$r$I$Zw = ElementRealizer.loadClass("app.graph.view.Zw"))
				: ElementRealizer.class$r$I$Zw;
		if (key == class$r$I$Zw)
			return settings.costModel;

		Class class$r$I$yR = ElementRealizer.class$r$I$yR == null
				? (ElementRealizer.class$r$I$yR = ElementRealizer.loadClass("app.graph.view.yR"))
				: ElementRealizer.class$r$I$yR;
		if (key == class$r$I$yR)
			return settings.connectionRules;

		Class class$r$I$Iz = ElementRealizer.class$r$I$Iz == null
				? (ElementRealizer.class$r$I$Iz = ElementRealizer.loadClass("app.graph.view.Iz"))
				: ElementRealizer.class$r$I$Iz;
		if (key == class$r$I$Iz)
			return settings.routingSettings;

		Class class$r$I$yr = ElementRealizer.class$r$I$yr == null
				? (ElementRealizer.class$r$I$yr = ElementRealizer.loadClass("app.graph.view.yr"))
				: ElementRealizer.class$r$I$yr;
		if (key == class$r$I$yr)
			return settings.bendHandler;

		Class class$r$I$bp = ElementRealizer.class$r$I$bp == null
				? (ElementRealizer.class$r$I$bp = ElementRealizer.loadClass("app.graph.view.bp"))
				: ElementRealizer.class$r$I$bp;
		if (key == class$r$I$bp)
			return settings.shapeBuilder;

		Class class$r$I$Zq = ElementRealizer.class$r$I$Zq == null
				? (ElementRealizer.class$r$I$Zq = ElementRealizer.loadClass("app.graph.view.Zq"))
				: ElementRealizer.class$r$I$Zq;
		if (key == class$r$I$Zq)
			return settings.edgeDecorator;

		Class class$r$I$Li = ElementRealizer.class$r$I$Li == null
				? (ElementRealizer.class$r$I$Li = ElementRealizer.loadClass("app.graph.view.Li"))
				: ElementRealizer.class$r$I$Li;
		if (key == class$r$I$Li)
			return settings.nodeCollapser;

		Class class$r$I$Ba = ElementRealizer.class$r$I$Ba == null
				? (ElementRealizer.class$r$I$Ba = ElementRealizer.loadClass("app.graph.view.Ba"))
				: ElementRealizer.class$r$I$Ba;
		if (key == class$r$I$Ba)
			return settings.graphStyle;

		Class class$r$I$Lr = ElementRealizer.class$r$I$Lr == null
				? (ElementRealizer.class$r$I$Lr = ElementRealizer.loadClass("app.graph.view.Lr"))
				: ElementRealizer.class$r$I$Lr;
		if (key == class$r$I$Lr)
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
