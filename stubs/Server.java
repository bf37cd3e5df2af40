/*
 * Initializes and enables ChopTree, reads stdin blocks, breaks the block at the argument position,
 * and prints the handled flag, drops and remaining blocks.
 */
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

// Stand-in for the host server's start: Server ITEM X Y Z [COMMAND...] < blocks ("x y z type data" a line).
public class Server {
    public static void main(String[] args) {
        Plugin plugin = new ChopTree();
        plugin.initialize();
        plugin.enable();
        World world = new World();
        Scanner in = new Scanner(System.in);
        while (in.hasNextInt()) {
            world.setBlock(in.nextInt(), in.nextInt(), in.nextInt(), in.nextInt(), in.nextInt());
        }
        Player player = new Player(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 4, args.length));
        Block block = world.getBlockAt(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
        System.out.println("handled: " + etc.getLoader().callBlockBroken(player, block));
        for (String drop : world.drops) {
            System.out.println("drop " + drop);
        }
        for (Map.Entry<String, int[]> entry : world.blocks.entrySet()) {
            System.out.println("block " + entry.getKey() + " " + entry.getValue()[0] + " " + entry.getValue()[1]);
        }
    }
}
