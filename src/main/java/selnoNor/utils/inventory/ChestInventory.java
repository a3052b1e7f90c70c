/*
 * Wraps a Bukkit inventory with no holder, built from a title and a slot count, and passes item
 * checks and placement through to it. fillBorders lays one item around the edge of a grid of
 * 9-slot rows and records each slot it sets in sideSlots.
 */
package selnoNor.utils.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ChestInventory {

	private Inventory inventory;

	private List<Integer> sideSlots = new ArrayList<Integer>();

	public ChestInventory(String title, int size) {
		this.inventory = Bukkit.createInventory(null, size, title);
	}

	public ChestInventory(String title, InventorySize size) {
		this(title, size.getSize());
	}

	public boolean contains(Material material) {
		return inventory.contains(material);
	}

	public boolean contains(ItemStack stack) {
		return inventory.contains(stack);
	}

	public void addItem(ItemStack stack) {
		inventory.addItem(stack);
	}

	public void setItem(int slot, ItemStack stack) {
		inventory.setItem(slot, stack);
	}

	public boolean isFull() {
		// firstEmpty returns -1 when no slot is empty.
		if (inventory.firstEmpty() <= -1) {
			return true;
		}
		return false;
	}

	public void fillBorders(ItemStack item) {
		int size = inventory.getSize();
		int rows = size / 9;
		// With fewer than three rows there is no inner area, so nothing is placed.
		if (rows >= 3) {
			// setting the first row
			for (int i = 0; i <= 8; i++) {
				inventory.setItem(i, item);
				sideSlots.add(i);
			}
			// setting the left and right 
			for (int s = 8; s < inventory.getSize() - 9; s += 9) {
				int lastSlot = s + 1;
				inventory.setItem(s, item);
				inventory.setItem(lastSlot, item);
				sideSlots.add(s);
				sideSlots.add(lastSlot);
			}
			// setting last row
			for (int lr = inventory.getSize() - 9; lr < inventory.getSize(); lr++) {
				inventory.setItem(lr, item);
				sideSlots.add(lr);
			}
		}
	}

	public void fillBorders(Material material) {
		fillBorders(new ItemStack(material));
	}

	public Inventory getBukkitInventory() {
		return inventory;
	}

}
