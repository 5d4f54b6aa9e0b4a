/*
 * Lists the three ways an item click can be handled.
 */
package com.mivorio.dev3731.app4228;

enum ClickAction543 {
    SHOW_RSS_CONTENT,
    OPEN_LINK_IN_APP,
    OPEN_LINK_IN_BROWSER
}
