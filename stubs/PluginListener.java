// Stand-in for the host server's plug-in API: a listener answers the hooks it is registered for.
public class PluginListener {
    public enum Priority { MEDIUM }

    /** Answers whether the listener handled the broken block; false unless overridden. */
    public boolean onBlockBreak(Player player, Block block) {
        return false;
    }
}
