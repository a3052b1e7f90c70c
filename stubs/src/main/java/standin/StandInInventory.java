// Stand-in for the game server, not the real one: the part that the plug-in meets, played from the console.
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A chest of numbered slots with a title.
 */
public class StandInInventory implements Inventory {

	private final String title;
	private final ItemStack[] slots;

	public StandInInventory(int size, String title) {
		this.title = title;
		this.slots = new ItemStack[size];
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public int getSize() {
		return slots.length;
	}

	@Override
	public ItemStack getItem(int index) {
		return slots[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		// Each stack takes a whole empty slot here, unlike Bukkit, which first tops up matching
		// partial stacks.
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int empty = firstEmpty();
			if (empty == -1)
				left.put(i, items[i]);
			else
				slots[empty] = items[i];
		}
		return left;
	}

	@Override
	public int firstEmpty() {
		for (int i = 0; i < slots.length; i++)
			if (slots[i] == null)
				return i;
		return -1;
	}

	@Override
	public boolean contains(Material material) {
		for (ItemStack item : slots)
			if (item != null && item.getType() == material)
				return true;
		return false;
	}

	@Override
	public boolean contains(ItemStack item) {
		for (ItemStack slot : slots)
			if (slot != null && slot.equals(item))
				return true;
		return false;
	}

	@Override
	public void remove(Material material) {
		for (int i = 0; i < slots.length; i++)
			if (slots[i] != null && slots[i].getType() == material)
				slots[i] = null;
	}

}
