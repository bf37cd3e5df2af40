import java.util.ArrayList;
import java.util.List;

// Stand-in for the host server's plug-in API: keeps the listeners that plug-ins register.
public class PluginLoader {
    public enum Hook { BLOCK_BROKEN }

    private final List<PluginListener> blockBroken = new ArrayList<>();

    public void addListener(Hook hook, PluginListener listener, Plugin plugin, PluginListener.Priority priority) {
        blockBroken.add(listener);
    }

    /** Runs the BLOCK_BROKEN listeners, as the server does when a player breaks a block. */
    public boolean callBlockBroken(Player player, Block block) {
        for (PluginListener listener : blockBroken) {
            if (listener.onBlockBreak(player, block)) {
                return true;
            }
        }
        return false;
    }
}
