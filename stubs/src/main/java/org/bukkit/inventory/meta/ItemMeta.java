// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta extends Cloneable {

	String getDisplayName();

	void setDisplayName(String name);

	/**
	 * A copy, or null while the item has no lore.
	 */
	List<String> getLore();

	void setLore(List<String> lore);

	ItemMeta clone();

}
