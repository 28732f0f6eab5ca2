/*
 * Caches the Class keys ProviderBundle looks its services up by, loading each on first use.
 */
package app.graph.view;

final class ClassLookup {
    static Class graphServiceClass;
    static Class layoutServiceClass;
    static Class selectionServiceClass;
    static Class lookupServiceClass;
    static Class inputServiceClass;

    private ClassLookup() {
    }

    /**
     * Does what PortConfigAdapter.loadClass does: a missing class becomes a NoClassDefFoundError.
     */
    static Class loadClass(String name) {
        return PortConfigAdapter.loadClass(name);
    }
}
