/*
 * ItemStack subclass whose with and add methods change this stack and return it, so calls can be
 * chained. Name and lore are changed by editing the ItemMeta and setting it back. Glow is a Glow
 * enchantment added at level 0 and is checked before it is added or removed.
 */
package selnoNor.utils.inventory.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item extends ItemStack {

	public Item(Material material) {
		super.setType(material);
		super.setAmount(1);
	}

	public Item withDisplayName(String name) {
		// getItemMeta hands back a copy, so edits only take effect once passed to setItemMeta.
		ItemMeta meta = getItemMeta();
		meta.setDisplayName(name);
		setItemMeta(meta);
		return this;
	}

	public Item withLore(String... lore) {
		withLore(Arrays.asList(lore));
		return this;
	}

	public Item withLore(List<String> lore) {
		ItemMeta meta = getItemMeta();
		meta.setLore(lore);
		setItemMeta(meta);
		return this;
	}

	public Item addLore(String line) {
		// Null lore means the item has none yet, so a new list is started and the line goes at the
		// end.
		List<String> actualLore = getItemMeta().getLore();
		if (actualLore == null) {
			actualLore = new ArrayList<String>();
		}
		actualLore.add(line);
		withLore(actualLore);
		return this;
	}

	public Item withAmount(int amount) {
		super.setAmount(amount);
		return this;
	}

	public Item withMaterial(Material material) {
		super.setType(material);
		return this;
	}

	public Item withEnchantment(Enchantment enchantment, int level) {
		// The unsafe variant skips Bukkit's level and item-type limits, which lets the level 0
		// from addGlow through.
		super.addUnsafeEnchantment(enchantment, level);
		return this;
	}

	@SuppressWarnings("deprecation")
	public Item withDurability(int durability) {
		super.setDurability((short) durability);
		return this;
	}

	public Item addGlow() {
		if (!isGlowing()) {
			withEnchantment(new Glow(), 0);
		}
		return this;
	}

	public Item removeGlow() {
		if (isGlowing()) {
			super.removeEnchantment(new Glow());
		}
		return this;
	}

	public boolean isGlowing() {
		return super.containsEnchantment(new Glow());
	}

}
