/*
 * Base for enchantments built from a numeric id that also act as Bukkit event listeners.
 */
package selnoNor.utils.inventory.item;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Listener;

public abstract class CustomEnchantment extends Enchantment implements Listener {
	@SuppressWarnings("deprecation")
	public CustomEnchantment(int id) {
		super(id);
	}
}
