/*
 * Plain container of a list and four Object slots, with no logic.
 */
package app.model;

import java.util.List;

public class ValueHolder {
	public List items;
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
}
