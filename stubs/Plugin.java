// Stand-in for the host server's plug-in API: the base class of a plug-in that the server loads.
public abstract class Plugin {
    public abstract void enable();

    public abstract void disable();

    public abstract void initialize();
}
