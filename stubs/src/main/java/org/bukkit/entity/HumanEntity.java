// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity extends Entity {

	String getName();

	void openInventory(Inventory inventory);

	void closeInventory();

}
