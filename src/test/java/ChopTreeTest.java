/*
 * Checks the tree-chopping plug-in in two ways. Some tests start the Server stub in a separate JVM
 * whose working directory is a temporary folder, so the settings file and the start-up log can be
 * checked there. Other tests call the static loader from etc directly against an in-memory World.
 * The chopping options are static fields of ChopTreeListener, so plantTree resets them and
 * replants the tree before each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChopTreeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    World world;

    @BeforeClass
    public static void startPlugin() {
        // Runs once for the class, so whatever initialize registers in the shared static loader
        // serves every breakBlock call.
        new ChopTree().initialize();
    }

    /** Runs the start in a folder of its own, with a log at 0 64 0; answers its standard output and error. */
    static String runServer(File dir, String item) throws Exception {
        // A child process gets its own static state and runs in dir, so the settings file there is
        // the one it reads and writes.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "Server", item, "0", "64", "0", "/choptree")
                .directory(dir).redirectErrorStream(true).start();
        server.getOutputStream().write("0 64 0 17 2\n".getBytes());
        // Closing stdin ends the Server's Scanner loop after the one log line.
        server.getOutputStream().close();
        return new String(server.getInputStream().readAllBytes());
    }

    /** The defaults in force, and a trunk at 0 64..66 0 with logs beside, below, diagonally above and past leaves. */
    @Before
    public void plantTree() {
        // The flags are static and some tests change them, so each test starts again from the
        // defaults.
        ChopTreeListener.allowall = ChopTreeListener.woodaxe = ChopTreeListener.stoneaxe = ChopTreeListener.ironaxe = false;
        ChopTreeListener.goldaxe = ChopTreeListener.diamondaxe = ChopTreeListener.directlyUpOnly = true;
        world = new World();
        world.setBlock(0, 63, 0, 17, 0);
        world.setBlock(0, 64, 0, 17, 2);
        world.setBlock(0, 65, 0, 17, 2);
        world.setBlock(0, 66, 0, 17, 1);
        // Leaves at 67 separate the trunk from the log at 68.
        world.setBlock(0, 67, 0, 18, 0);
        world.setBlock(0, 68, 0, 17, 0);
        world.setBlock(1, 64, 0, 17, 0);
        world.setBlock(1, 66, 1, 17, 0);
    }

    /**
     * The player holds item and may use only the given commands, and the result is the loader's
     * handled answer.
     */
    boolean breakBlock(int item, int y, String... commands) {
        return etc.getLoader().callBlockBroken(new Player(item, commands), world.getBlockAt(0, y, 0));
    }

    @Test
    public void startLogsAndRegistersTheListenerForBrokenBlocks() throws Exception {
        String output = runServer(folder.getRoot(), "286");
        // Item 286 chops here because goldaxe is on by default.
        assertTrue(output.contains("ChopTree v1.0 by PluginAuthor initialized. Creepers be creepin'"));
        assertTrue(output.contains("handled: true"));
    }

    @Test
    public void settingsFileKeepsItsValuesAndGainsTheDefaultsInForce() throws Exception {
        File settings = folder.newFile("choptree.properties");
        // The wood axe (271) is allowed and the diamond axe (279) is refused by the file, which is
        // the reverse of the defaults.
        Files.write(settings.toPath(), "woodaxe=true\ndiamondaxe=false\n".getBytes());
        assertTrue(runServer(folder.getRoot(), "271").contains("handled: true"));
        assertTrue(runServer(folder.getRoot(), "279").contains("handled: false"));
        Properties file = new Properties();
        try (InputStream in = Files.newInputStream(settings.toPath())) {
            file.load(in);
        }
        // All seven keys end up in the file, keeping the two values that were set and adding the
        // other five defaults.
        assertEquals("{allowall=false, diamondaxe=false, directly-up-only=true, goldaxe=true, ironaxe=false, stoneaxe=false, woodaxe=true}",
                new TreeMap<>(file).toString());
        settings.delete();
        // A directory in the file's place makes loading fail, and then even the gold axe is
        // refused.
        settings.mkdir();
        String output = runServer(folder.getRoot(), "286");
        assertTrue(output.contains("[ChopTree]: Failed To Load Files.") && output.contains("handled: false"));
    }

    @Test
    public void straightUpChopsTheColumnAboveOnly() {
        assertTrue(breakBlock(286, 64, "/choptree"));
        // Each drop is one item 17 with that block's own data, and the column stops at the leaves.
        assertEquals(Arrays.asList("0 64 0 17 1 2", "0 65 0 17 1 2", "0 66 0 17 1 1"), world.drops);
        // Key order is insertion order, because blocks is a LinkedHashMap.
        assertEquals(Arrays.asList("0 63 0", "0 67 0", "0 68 0", "1 64 0", "1 66 1"), new ArrayList<>(world.blocks.keySet()));
    }

    @Test
    public void wholeTreeFollowsTheLayerAndAboveButNotBelow() {
        ChopTreeListener.directlyUpOnly = false;
        assertTrue(breakBlock(286, 64, "/choptree"));
        // The five drops are the three trunk logs plus the logs at 1 64 0 and 1 66 1.
        assertEquals(5, world.drops.size());
        assertEquals(Arrays.asList("0 63 0", "0 67 0", "0 68 0"), new ArrayList<>(world.blocks.keySet()));
    }

    @Test
    public void refusalsChangeNothing() {
        Map<String, int[]> before = new HashMap<>(world.blocks);
        assertFalse("not a log", breakBlock(286, 67, "/choptree"));
        assertFalse("no /choptree", breakBlock(286, 64));
        assertEquals(before, world.blocks);
        assertTrue(world.drops.isEmpty());
    }

    @Test
    public void eachAxeChopsOnlyWhileItsSettingIsTrueAndAllowallLetsAnyItem() throws Exception {
        String[] flags = {"woodaxe", "stoneaxe", "ironaxe", "goldaxe", "diamondaxe"};
        // The items pair up with flags by index, and 278 at index 5 matches no flag, so it is
        // never allowed.
        int[] items = {271, 275, 258, 286, 279, 278};
        for (int i = 0; i < flags.length; i++) {
            for (int j = 0; j < items.length; j++) {
                // A successful chop removes the logs, so each round replants the tree.
                plantTree();
                for (String flag : flags) {
                    ChopTreeListener.class.getDeclaredField(flag).setBoolean(null, flag.equals(flags[i]));
                }
                assertEquals(flags[i] + " with item " + items[j], i == j, breakBlock(items[j], 64, "/choptree"));
            }
        }
        plantTree();
        ChopTreeListener.allowall = true;
        assertTrue(breakBlock(1, 64, "/choptree"));
    }
}
