// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public interface Inventory {

	String getTitle();

	int getSize();

	/**
	 * Null for an empty slot.
	 */
	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	/**
	 * Puts each stack into the first empty slot; the ones that found no slot are returned by their
	 * index in the arguments.
	 */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/**
	 * -1 when no slot is empty.
	 */
	int firstEmpty();

	boolean contains(Material material);

	boolean contains(ItemStack item);

	/**
	 * Takes out every stack of the material.
	 */
	void remove(Material material);

}
