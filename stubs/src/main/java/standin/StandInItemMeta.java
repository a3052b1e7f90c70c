// Stand-in for the game server, not the real one: the part that the plug-in meets, played from the console.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * The display name and lore of an item.
 */
public class StandInItemMeta implements ItemMeta {

	private String displayName;
	private List<String> lore;

	/**
	 * A new meta for an item of the material; a SkullMeta for SKULL_ITEM.
	 */
	public static ItemMeta of(Material material) {
		return material == Material.SKULL_ITEM ? new Skull() : new StandInItemMeta();
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public StandInItemMeta clone() {
		try {
			StandInItemMeta copy = (StandInItemMeta) super.clone();
			copy.setLore(lore);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * A player head's meta, with its owner.
	 */
	static class Skull extends StandInItemMeta implements SkullMeta {

		private String owner;

		@Override
		public String getOwner() {
			return owner;
		}

		@Override
		public boolean setOwner(String owner) {
			this.owner = owner;
			return true;
		}

	}

}
