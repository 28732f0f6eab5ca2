/*
 * Holds named node configurations, each built from a map keyed by realizer class, and applies them
 * to GenericNode instances. Callers fill a map from createMap, register it under a name, then
 * assign that name to nodes. Both assignment and direct configuration end in refreshNode, which
 * updates the edge layout and then resets the node's state and bounds. The default configuration
 * is kept apart from the named map.
 */
package app.graph.view;

import app.graph.view.shape.NodeBoundsProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps named node configurations and applies them to nodes.
 * A default configuration is always present.
 */
public final class NodeRegistry {
  /**
   * Kept outside nodes, so it is not listed in getNodeNames, and getNode("DEFAULT") throws unless
   * a configuration of that name is registered.
   */
  private final NodeConfig defaultNode;
  Map nodes;
  Set nodeNames;

  public NodeRegistry() {
    defaultNode = new NodeConfig("DEFAULT");
    nodes = new HashMap();
    // A live read-only view over the map keys, so later register and remove calls show up in it
    // without rebuilding.
    nodeNames = Collections.unmodifiableSet(nodes.keySet());
  }
  
  public Map createMap() {
    return new HashMap();
  }
  
  /**
   * The map's values are copied into a new NodeConfig at once, so later changes to cfg do not
   * touch the registered entry; a duplicate name replaces the old entry, while nodes already
   * assigned keep the old object.
   */
  public void registerNode(String name, Map cfg) {
    NodeConfig node = createNode(name, cfg);
    nodes.put(name, node);
  }
  
  /**
   * Matches the exact class by identity, so a subclass or an unlisted type yields null, as do an
   * unknown name and a part missing from the definition.
   */
  public Object getRealizer(String name, Class clazz) {
    NodeConfig cfg = (NodeConfig) nodes.get(name);
    if (cfg == null) {
      return null;
    }
    if (clazz == ItemRealizer.class) {
      return cfg.item;
    }
    if (clazz == NodeEdgeRealizer.class) {
      return cfg.edgeRealizer;
    }
    if (clazz == NodeLabelRealizer.class) {
      return cfg.label;
    }
    if (clazz == PortRealizer.class) {
      return cfg.port;
    }
    if (clazz == GroupRealizer.class) {
      return cfg.group;
    }
    if (clazz == BendRealizer.class) {
      return cfg.bend;
    }
    if (clazz == ArrowRealizer.class) {
      return cfg.arrow;
    }
    if (clazz == ShapeNodeRealizer.class) {
      return cfg.shape;
    }
    if (clazz == ImageRealizer.class) {
      return cfg.image;
    }
    if (clazz == LineRealizer.class) {
      return cfg.line;
    }
    if (clazz == ViewRealizer.class) {
      return cfg.view;
    }
    if (clazz == NodeBoundsProvider.class) {
      return cfg.boundsProvider;
    }
    if (clazz == TextRealizer.class) {
      return cfg.text;
    }
    if (clazz == EdgeLayoutRealizer.class) {
      return cfg.edgeLayout;
    }
    if (clazz == SelectionRealizer.class) {
      return cfg.selection;
    }
    if (clazz == NodeStyle.class) {
      return cfg.style;
    }
    if (clazz == ViewFactory.class) {
      return cfg.viewFactory;
    }
    return null;
  }
  
  /**
   * Returns the always available default configuration.
   */
  NodeConfig getDefaultNode() {
    return defaultNode;
  }
  
  /**
   * @throws IllegalArgumentException when name does not exist
   */
  NodeConfig getNode(String name) {
    NodeConfig node = (NodeConfig) nodes.get(name);
    if (node == null) {
      throw new IllegalArgumentException(
        "Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
    }
    return node;
  }
  
  /**
   * Assigns the named configuration to the given node and refreshes the node
   * if its configuration changed.
   * 
   * @param node the node which should be assigned to the configuration
   * @param configName the configuration name that should be applied to the node
   * @throws IllegalArgumentException when the configuration does not exist
   */
  public void assignNode(GenericNode node, String configName) {
    NodeConfig cfg = getNode(configName);
    // Identity check, so assigning the same name again skips the refresh; after the name is
    // re-registered, the new object differs and the refresh runs.
    if (node.config != cfg) {
      node.config = cfg;
      refreshNode(node);
    }
  }
  
  /**
   * @return a read-only set of the registered configuration names.
   */
  public Set getNodeNames() {
    return nodeNames;
  }
  
  /**
   * Removes the named configuration. Nodes that already use it keep it.
   * @see NodeRegistry#assignNode(GenericNode, String)
   */
  public void removeNode(String configName) {
    nodes.remove(configName);
  }

  static void refreshNode(GenericNode node) {
    // The layout update runs before the state and bounds reset and sees node.config already
    // pointing at the new configuration.
    EdgeLayoutRealizer layout = node.config.edgeLayout;
    if (layout != null) {
      layout.update(node);
    }
    node.resetState();
    node.resetBounds();
  }

  static void configureNode(GenericNode node, String name, Map nodedefinition) {
    // Built for this node alone and never registered, so getNodeNames does not list it and other
    // nodes cannot be assigned it by name.
    node.config = createNode(name, nodedefinition);
    refreshNode(node);
  }
  
  private static NodeConfig createNode(String name, Map nodedefinition) {
    // Every key is a Class object; a missing key leaves its field null, and a value of the wrong
    // type throws ClassCastException here.
    NodeConfig cfg = new NodeConfig(name);
    cfg.item = (ItemRealizer) nodedefinition.get(ItemRealizer.class);
    cfg.edgeRealizer = (NodeEdgeRealizer) nodedefinition.get(NodeEdgeRealizer.class);
    cfg.label = (NodeLabelRealizer) nodedefinition.get(NodeLabelRealizer.class);
    cfg.port = (PortRealizer) nodedefinition.get(PortRealizer.class);
    cfg.group = (GroupRealizer) nodedefinition.get(GroupRealizer.class);
    cfg.bend = (BendRealizer) nodedefinition.get(BendRealizer.class);
    cfg.arrow = (ArrowRealizer) nodedefinition.get(ArrowRealizer.class);
    cfg.shape = (ShapeNodeRealizer) nodedefinition.get(ShapeNodeRealizer.class);
    cfg.image = (ImageRealizer) nodedefinition.get(ImageRealizer.class);
    cfg.line = (LineRealizer) nodedefinition.get(LineRealizer.class);
    cfg.view = (ViewRealizer) nodedefinition.get(ViewRealizer.class);
    cfg.boundsProvider = (NodeBoundsProvider) nodedefinition.get(NodeBoundsProvider.class);
    cfg.text = (TextRealizer) nodedefinition.get(TextRealizer.class);
    cfg.edgeLayout = (EdgeLayoutRealizer) nodedefinition.get(EdgeLayoutRealizer.class);
    cfg.selection = (SelectionRealizer) nodedefinition.get(SelectionRealizer.class);
    cfg.style = (NodeStyle) nodedefinition.get(NodeStyle.class);
    cfg.viewFactory = (ViewFactory) nodedefinition.get(ViewFactory.class);
    return cfg;
  }

}
