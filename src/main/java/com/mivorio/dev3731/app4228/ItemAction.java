package com.mivorio.dev3731.app4228;

/**
 * Enumerates the possible actions for feed items.
 */
enum ItemAction
{
    // Table:
    //  0  SHOW_RSS_CONTENT
    //  1  OPEN_LINK_IN_APP
    //  2  OPEN_LINK_IN_BROWSER
    //  Count = 3
    //
    SHOW_RSS_CONTENT,
    /**
     * Ordinals match the table above, and reordering the constants changes them.
     */
    OPEN_LINK_IN_APP,
    OPEN_LINK_IN_BROWSER
}
