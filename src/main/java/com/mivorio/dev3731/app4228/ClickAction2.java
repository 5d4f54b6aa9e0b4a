/*
 * Holds the same three constants as ClickAction, but as a separate type, so values of the two
 * enums are not interchangeable.
 */
package com.mivorio.dev3731.app4228;

enum ClickAction2 {
	SHOW_RSS_CONTENT, OPEN_LINK_IN_APP, OPEN_LINK_IN_BROWSER;
}
