import java.util.Arrays;
import java.util.List;

// Stand-in for the host server's plug-in API: a player with the item in hand and the commands given.
public class Player {
    private final int itemInHand;
    private final List<String> commands;

    public Player(int itemInHand, String... commands) {
        this.itemInHand = itemInHand;
        this.commands = Arrays.asList(commands);
    }

    public int getItemInHand() {
        return itemInHand;
    }

    public boolean canUseCommand(String command) {
        return commands.contains(command);
    }
}
