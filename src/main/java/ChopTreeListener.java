/*
 * Reacts to a player breaking a block of type 17 by removing and dropping the connected group of
 * such blocks at and above it. A static initializer loads choptree.properties, fills in missing
 * defaults and saves the file. The static flags then read those settings once, at class load.
 * onBlockBreak checks permission and the held item against the flags, then passes the coordinates
 * to the recursive chopalgo, whose reach depends on directlyUpOnly.
 */
import java.io.IOException;

public class ChopTreeListener extends PluginListener{
    
    
            
        /**
         * Declared before the static block because static initializers run in textual order, so
         * the file exists when the block loads it.
         */
        static PropertiesFile settings = new PropertiesFile("choptree.properties");
        
    static {
        try {
        	settings.load();
        	
        	// Each missing key gets a default before saving, so every key is present when the flag
        	// fields below read them.
        	if(!settings.containsKey("allowall")) {
        		settings.setBoolean("allowall", false);
        	}
        	
        	if(!settings.containsKey("woodaxe")) {
        		settings.setBoolean("woodaxe", false);
        	}
        	if(!settings.containsKey("stoneaxe")) {
        		settings.setBoolean("stoneaxe", false);
        	}
        	if(!settings.containsKey("ironaxe")) {
        		settings.setBoolean("ironaxe", false);
        	}
        	if(!settings.containsKey("goldaxe")) {
        		settings.setBoolean("goldaxe", true);
        	}
        	if(!settings.containsKey("diamondaxe")) {
        		settings.setBoolean("diamondaxe", true);
        	}
        	if(!settings.containsKey("directly-up-only")){
        		settings.setBoolean("directly-up-only",true);
        	}
        	
        	settings.save();
        	
        } catch (IOException e) {
        	// On a load or save failure only a console line is printed, and the flag fields still
        	// read from settings afterwards.
        	System.out.println("[ChopTree]: Failed To Load Files.");
        }
    }
        
        
        /**
         * These flags are read once, after the static block has run, so later edits to the file
         * are not seen by this code.
         */
        static boolean allowall = settings.getBoolean("allowall");
        
        
        static boolean woodaxe = settings.getBoolean("woodaxe");
        
        static boolean stoneaxe = settings.getBoolean("stoneaxe");
        
        static boolean ironaxe = settings.getBoolean("ironaxe");
        
        static boolean goldaxe = settings.getBoolean("goldaxe");
        
        static boolean diamondaxe = settings.getBoolean("diamondaxe");
        
        static boolean directlyUpOnly = settings.getBoolean("directly-up-only");
        
        
        public boolean onBlockBreak(Player player, Block blockClicked)
        {
        	// Only blocks of type 17 broken by players allowed the /choptree command are handled;
        	// every other break returns false untouched.
        	if( blockClicked.getType() == 17 && player.canUseCommand("/choptree") ) {
        		int itemInHand = player.getItemInHand();
        		// allowall skips the held-item check. Otherwise the held item id must match an
        		// enabled flag: holding 279 chops only when diamondaxe is true.
        		if(allowall){
        			chopalgo(blockClicked.getX(), blockClicked.getY(), blockClicked.getZ(), blockClicked.getWorld());
        			return true;
        		}
        		else if(itemInHand == 271 && woodaxe) {
        			chopalgo(blockClicked.getX(), blockClicked.getY(), blockClicked.getZ(), blockClicked.getWorld());
        			return true;
        		}
        		else if(itemInHand == 275 && stoneaxe) {
        			chopalgo(blockClicked.getX(), blockClicked.getY(), blockClicked.getZ(), blockClicked.getWorld());
        			return true;
        		}
        		else if(itemInHand == 258 && ironaxe) {
        			chopalgo(blockClicked.getX(), blockClicked.getY(), blockClicked.getZ(), blockClicked.getWorld());
        			return true;
        		}
        		else if(itemInHand == 286 && goldaxe) {
        			chopalgo(blockClicked.getX(), blockClicked.getY(), blockClicked.getZ(), blockClicked.getWorld());
        			return true;
        		}
        		else if(itemInHand == 279 && diamondaxe) {
        			chopalgo(blockClicked.getX(), blockClicked.getY(), blockClicked.getZ(), blockClicked.getWorld());
        			return true;
        		}
        	}
        	
        	return false;
        }
        


        /**
         * Removes the block at x,y,z, drops one type-17 item carrying its data value, then
         * recurses into type-17 neighbours, never below the current layer.
         */
        public static void chopalgo(int x, int y, int z, World world){
        	// The data is read first because overwriting the block with type 0 discards it.
        	int blockdamage = world.getBlockAt(x,y,z).getData();
        	
        	// Clearing the block before recursing means a neighbour that looks back sees type 0,
        	// so each block is removed and dropped once and the recursion ends.
        	world.setBlockAt(0, x, y, z);
        	world.dropItem(x, y, z, 17, 1, blockdamage);
        	// With directlyUpOnly false, the eight same-layer neighbours and the eight diagonal
        	// blocks one layer up are followed; from (0,64,0), for example, a block at (1,65,-1)
        	// is reached.
        	if(!directlyUpOnly){
        	if(world.getBlockAt(x + 1, y, z).getType() == 17) chopalgo(x + 1, y, z, world);
           	if(world.getBlockAt(x + 1, y, z + 1).getType() == 17) chopalgo(x + 1, y, z + 1, world);
           	if(world.getBlockAt(x, y, z + 1).getType() == 17) chopalgo(x, y, z + 1, world);
           	if(world.getBlockAt(x -  1, y, z + 1).getType() == 17) chopalgo(x - 1, y, z + 1, world);
        	if(world.getBlockAt(x - 1, y, z).getType() == 17) chopalgo(x - 1, y, z, world);
        	if(world.getBlockAt(x - 1, y, z - 1).getType() == 17) chopalgo(x - 1, y, z - 1, world);
        	if(world.getBlockAt(x, y, z - 1).getType() == 17) chopalgo(x, y, z - 1, world);
           	if(world.getBlockAt(x + 1, y, z - 1).getType() == 17) chopalgo(x + 1, y, z - 1, world);
           	
           	if(world.getBlockAt(x + 1, y + 1, z).getType() == 17) chopalgo(x + 1, y + 1, z, world);
           	if(world.getBlockAt(x + 1, y + 1, z + 1).getType() == 17) chopalgo(x + 1, y + 1, z + 1, world);
           	if(world.getBlockAt(x, y + 1, z + 1).getType() == 17) chopalgo(x, y + 1, z + 1, world);
           	if(world.getBlockAt(x -  1, y + 1, z + 1).getType() == 17) chopalgo(x - 1, y + 1, z + 1, world);
        	if(world.getBlockAt(x - 1, y + 1, z).getType() == 17) chopalgo(x - 1, y + 1, z, world);
        	if(world.getBlockAt(x - 1, y + 1, z - 1).getType() == 17) chopalgo(x - 1, y + 1, z - 1, world);
        	if(world.getBlockAt(x, y + 1, z - 1).getType() == 17) chopalgo(x, y + 1, z - 1, world);
           	if(world.getBlockAt(x + 1, y + 1, z - 1).getType() == 17) chopalgo(x + 1, y + 1, z - 1, world);
        	}
        	// The block directly above is always followed, so with directlyUpOnly true a column
        	// spanning y=64 to 70 is removed with one recursive call per block.
        	if(world.getBlockAt(x, y + 1, z).getType() == 17) chopalgo(x, y + 1, z, world);
        	
        }
 
}
