// Stand-in for the game server's bundled copy of gson, not the real one: the server's JsonWriter is gson's.
package org.bukkit.craftbukkit.libs.com.google.gson.stream;

import java.io.Writer;

public class JsonWriter extends com.google.gson.stream.JsonWriter {

	public JsonWriter(Writer out) {
		super(out);
	}

}
