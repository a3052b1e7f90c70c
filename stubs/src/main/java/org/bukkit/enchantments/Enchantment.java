// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

/**
 * An enchantment is known by its numeric id: two with the same id are the same enchantment.
 */
public abstract class Enchantment {

	private final int id;

	public Enchantment(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public abstract String getName();

	public abstract int getMaxLevel();

	public abstract int getStartLevel();

	public abstract EnchantmentTarget getItemTarget();

	public abstract boolean conflictsWith(Enchantment other);

	public abstract boolean canEnchantItem(ItemStack item);

	@Override
	public boolean equals(Object other) {
		return other instanceof Enchantment && ((Enchantment) other).getId() == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

}
