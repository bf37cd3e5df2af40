import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

// Stand-in for the host server's plug-in API: keeps the listeners that plug-ins register per hook.
public class PluginLoader {
    public enum Hook { BLOCK_BROKEN }

    private final Map<Hook, List<PluginListener>> listeners = new EnumMap<>(Hook.class);

    public void addListener(Hook hook, PluginListener listener, Plugin plugin, PluginListener.Priority priority) {
        listeners.computeIfAbsent(hook, h -> new ArrayList<>()).add(listener);
    }

    /** Runs the BLOCK_BROKEN listeners, as the server does when a player breaks a block. */
    public boolean callBlockBroken(Player player, Block block) {
        for (PluginListener listener : listeners.getOrDefault(Hook.BLOCK_BROKEN, new ArrayList<>())) {
            if (listener.onBlockBreak(player, block)) {
                return true;
            }
        }
        return false;
    }
}
