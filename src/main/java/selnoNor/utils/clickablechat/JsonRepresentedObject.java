package selnoNor.utils.clickablechat;

import java.io.IOException;

import org.bukkit.craftbukkit.libs.com.google.gson.stream.JsonWriter;

/**
 * Implemented by objects that write their own JSON into the given writer.
 */
interface JsonRepresentedObject{
	
	/**
	 * Writes the JSON representation of this object to the {@link JsonWriter} stream
	 */
	public void writeJson(JsonWriter writer) throws IOException;
	
}
