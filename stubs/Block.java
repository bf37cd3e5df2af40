// Stand-in for the host server's plug-in API: a block of a world at its position.
public class Block {
    private final World world;
    private final int type, x, y, z, data;

    public Block(World world, int type, int x, int y, int z, int data) {
        this.world = world;
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public int getData() {
        return data;
    }

    public World getWorld() {
        return world;
    }
}
