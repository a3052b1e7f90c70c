/*
 * Builds a chat line from ordered text parts, each optionally with a click action and a hover
 * tooltip, and sends it as a JSON chat component through tellraw or as plain text. then appends a
 * part, while suggest, command and tooltip change only the part appended last, so they must follow
 * the then for the part they mean. writeJson nests every part's own object under the extra array
 * of a root with empty text.
 */
package selnoNor.utils.clickablechat;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.libs.com.google.gson.stream.JsonWriter;
import org.bukkit.entity.Player;

/**
 * A chat line made of parts. suggest, command and tooltip act on the latest part.
 */
public class ClickableMessage implements JsonRepresentedObject {

	/**
	 * Never empty, since the constructor always adds a first part, so parts.size() - 1 in tooltip
	 * and click is at least 0.
	 */
	private List<MessagePart> parts = new ArrayList<MessagePart>();

	public ClickableMessage(String text) {
		then(text);
	}

	/**
	 * Starts a new part.
	 */
	public ClickableMessage then(String text) {
		parts.add(new MessagePart(text));
		return this;
	}

	/**
	 * Clicking the latest part puts the command into the chat box.
	 */
	public ClickableMessage suggest(String command) {
		return click("suggest_command", command);
	}

	/**
	 * Clicking the latest part runs the command.
	 */
	public ClickableMessage command(String command) {
		return click("run_command", command);
	}

	public ClickableMessage tooltip(String text) {
		parts.get(parts.size() - 1).tooltip = text;
		return this;
	}

	private ClickableMessage click(String action, String value) {
		MessagePart latest = parts.get(parts.size() - 1);
		latest.clickAction = action;
		latest.clickValue = value;
		return this;
	}

	/**
	 * A player gets the JSON through the server's tellraw command; any other sender the plain
	 * text.
	 */
	public void send(CommandSender sender) {
		if (sender instanceof Player) {
			// Dispatched as the console sender, with the player's name as the tellraw target and
			// the whole JSON as the rest of the command line.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + sender.getName() + " " + toJSONString());
		} else {
			StringBuilder text = new StringBuilder();
			// Click and hover data are dropped; only the part texts are joined, in order.
			for (MessagePart part : parts)
				text.append(part.text);
			sender.sendMessage(text.toString());
		}
	}

	public String toJSONString() {
		StringWriter string = new StringWriter();
		try {
			writeJson(new JsonWriter(string));
		} catch (IOException e) {
			// Writing to a StringWriter raises no IOException, so the checked exception is wrapped
			// rather than declared by toJSONString.
			throw new IllegalStateException(e);
		}
		return string.toString();
	}

	@Override
	public void writeJson(JsonWriter writer) throws IOException {
		// Example: new ClickableMessage("a").then("b").command("/x") writes
		// {"text":"","extra":[{"text":"a"},{"text":"b","clickEvent":{"action":"run_command","value":"/x"}}]}.
		writer.beginObject().name("text").value("").name("extra").beginArray();
		for (MessagePart part : parts)
			part.writeJson(writer);
		writer.endArray().endObject();
	}

	private static class MessagePart implements JsonRepresentedObject {

		private String text;
		private String clickAction;
		private String clickValue;
		private String tooltip;

		private MessagePart(String text) {
			this.text = text;
		}

		@Override
		public void writeJson(JsonWriter writer) throws IOException {
			writer.beginObject().name("text").value(text);
			// clickEvent and hoverEvent are written only when set, so a plain part is just its
			// text.
			if (clickAction != null)
				writer.name("clickEvent").beginObject().name("action").value(clickAction).name("value").value(clickValue).endObject();
			if (tooltip != null)
				writer.name("hoverEvent").beginObject().name("action").value("show_text").name("value").value(tooltip).endObject();
			writer.endObject();
		}

	}

}
