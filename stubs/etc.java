// Stand-in for the host server's plug-in API: the server's one plug-in loader.
public class etc {
    private static final PluginLoader loader = new PluginLoader();

    public static PluginLoader getLoader() {
        return loader;
    }
}
