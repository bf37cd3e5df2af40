import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the host server's plug-in API: blocks by position, air where none is set, and drops.
public class World {
    /** Type and data by "x y z". */
    final Map<String, int[]> blocks = new LinkedHashMap<>();
    /** "x y z item amount data", in drop order. */
    final List<String> drops = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) {
        int[] block = blocks.getOrDefault(x + " " + y + " " + z, new int[2]);
        return new Block(this, block[0], x, y, z, block[1]);
    }

    public void setBlockAt(int type, int x, int y, int z) {
        setBlock(x, y, z, type, 0);
    }

    void setBlock(int x, int y, int z, int type, int data) {
        blocks.remove(x + " " + y + " " + z);
        if (type != 0) {
            blocks.put(x + " " + y + " " + z, new int[] {type, data});
        }
    }

    public void dropItem(int x, int y, int z, int item, int amount, int data) {
        drops.add(x + " " + y + " " + z + " " + item + " " + amount + " " + data);
    }
}
