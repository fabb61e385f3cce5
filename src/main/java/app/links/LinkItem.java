/*
 * Mutable row model: display name, URL, selection flag and numeric id.
 */
package app.links;

public final class LinkItem {
	public String name;
	public String url;
	public boolean selected = false;
	public int id;
}
