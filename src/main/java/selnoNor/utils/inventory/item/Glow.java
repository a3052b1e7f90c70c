/*
 * Defines an enchantment that every item accepts at level 1, that conflicts with nothing and
 * declares no effect of its own, so adding it only gives the item the enchanted look.
 */
package selnoNor.utils.inventory.item;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;

/**
 * An enchantment with no effect, which only makes an item glow.
 */
public class Glow extends CustomEnchantment {

	public Glow() {
		super(255);
	}

	@Override
	public String getName() {
		return "Glow";
	}

	@Override
	public int getMaxLevel() {
		return 1;
	}

	@Override
	public int getStartLevel() {
		return 1;
	}

	@Override
	public EnchantmentTarget getItemTarget() {
		return EnchantmentTarget.ALL;
	}

	@Override
	public boolean conflictsWith(Enchantment other) {
		return false;
	}

	@Override
	public boolean canEnchantItem(ItemStack item) {
		return true;
	}

}
