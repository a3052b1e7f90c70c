// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A click on one slot of the inventory that the clicker has open.
 */
public class InventoryClickEvent extends Event implements Cancellable {

	private static final HandlerList handlers = new HandlerList();
	private final HumanEntity whoClicked;
	private final Inventory inventory;
	private final int slot;
	private boolean cancel;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * The stack in the clicked slot; AIR when the slot is empty, null for a click outside the
	 * window (slot -999).
	 */
	public ItemStack getCurrentItem() {
		if (slot == -999)
			return null;
		ItemStack item = inventory.getItem(slot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

}
