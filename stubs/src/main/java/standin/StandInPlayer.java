// Stand-in for the game server, not the real one: the part that the plug-in meets, played from the console.
package standin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One object per player, online or not, equal by UUID. What the player receives is printed as
 * "[NAME] text" and kept for reading.
 */
public class StandInPlayer implements Player {

	private final String name;
	private final UUID uuid;
	private final PrintStream out;
	private final List<String> received = new ArrayList<String>();
	private boolean online;
	private boolean op;
	private Location location;
	private Inventory opened;

	StandInPlayer(String name, UUID uuid, PrintStream out) {
		this.name = name;
		this.uuid = uuid;
		this.out = out;
	}

	/**
	 * Every message and tellraw JSON that the player has received, oldest first.
	 */
	public List<String> received() {
		return received;
	}

	/**
	 * The inventory that the player has open, null when none.
	 */
	public Inventory opened() {
		return opened;
	}

	void setOnline(boolean online) {
		this.online = online;
		if (!online)
			opened = null;
	}

	void setOp() {
		op = true;
	}

	@Override
	public void sendMessage(String message) {
		received.add(message);
		out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	@Override
	public Player getPlayer() {
		return online ? this : null;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	/**
	 * Prints the title and a line per non-empty slot: slot, material, durability, display name,
	 * lore.
	 */
	@Override
	public void openInventory(Inventory inventory) {
		opened = inventory;
		out.println("[" + name + "] opens " + inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				out.println("  " + slot + " " + item.getType() + ":" + item.getDurability() + " "
						+ meta.getDisplayName() + " " + meta.getLore());
			}
		}
	}

	@Override
	public void closeInventory() {
		opened = null;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof OfflinePlayer && ((OfflinePlayer) other).getUniqueId().equals(uuid);
	}

	@Override
	public int hashCode() {
		return uuid.hashCode();
	}

}
