/*
 * Creates a head item whose owner can be set by player name through its SkullMeta.
 */
package selnoNor.utils.inventory.item;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * A player head.
 */
public class SkullItem extends Item {

	public SkullItem() {
		super(Material.SKULL_ITEM);
		// Durability 3 selects the player head among SKULL_ITEM's variants.
		withDurability(3);
	}

	public SkullItem withOwner(String owner) {
		SkullMeta meta = (SkullMeta) getItemMeta();
		meta.setOwner(owner);
		setItemMeta(meta);
		return this;
	}

}
