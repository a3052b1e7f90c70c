/*
 * Two chest sizes of five and six rows of nine slots.
 */
package selnoNor.utils.inventory;

/**
 * Chest sizes, in slots.
 */
public enum InventorySize {

	FIVE_LINES(45), SIX_LINES(54);

	private int size;

	private InventorySize(int size) {
		this.size = size;
	}

	public int getSize() {
		return size;
	}

}
