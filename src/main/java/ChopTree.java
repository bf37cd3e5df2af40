/*
 * Plugin entry point: once initialized, it logs a startup line and registers the shared
 * ChopTreeListener for block-broken events at medium priority.
 */
import java.util.logging.Logger;

public class ChopTree extends Plugin{
    static final ChopTreeListener listener = new ChopTreeListener();
    private Logger log;
    private String name = "ChopTree";
    private String version = "v1.0";
    private String author = "PluginAuthor";
    
    public void enable() {
    }
    public void disable() {
        
    }
    
    /**
     * enable and disable do nothing, so listener registration happens only here.
     */
    public void initialize() {
        log = Logger.getLogger("Minecraft");
        log.info(name + " " + version + " by " + author + " initialized. Creepers be creepin'");
        etc.getLoader().addListener( PluginLoader.Hook.BLOCK_BROKEN, listener, this, PluginListener.Priority.MEDIUM );
    }
    
}
