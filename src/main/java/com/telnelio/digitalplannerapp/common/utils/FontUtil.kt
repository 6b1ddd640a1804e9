/*
 * Holds a fixed list of font file names in .ttf, .otf and .ttc formats, written roughly in
 * alphabetical order.
 */
package com.telnelio.digitalplannerapp.common.utils

object FontUtil {

    /**
     * Entries are bare file names with extensions and no folder, so any code that opens them must
     * supply the location. Renaming an entry changes which file it resolves to. Reordering entries
     * changes any lookup by position.
     */
    val fontList = listOf(
        "b5jkdbp4.ttf",
        "bibrebaskerville_bold.ttf",
        "boomboom.otf",
        "brush_script.ttf",
        "cambria_bold.ttf",
        "cambria.ttf",
        "caveat_bold.ttf",
        "caveatbrush_regular.ttf",
        "firamono_medium.ttf",
        "georgia_bold_italic.ttf",
        "georgia_bold.ttf",
        "georgia_italic.ttf",
        "georgia.ttf",
        "iskra_bold.otf",
        "iskra_regular.otf",
        "iskra_ultrabold.otf",
        "josefinsans_old.ttf",
        "josefinsans_regular.ttf",
        "josefkpaneuropean.ttf",
        "kibrebaskerville_regular.ttf",
        "lilitaone_regular.ttf",
        "lobster_regular.ttf",
        "marckscript_regular.ttf",
        "mrfafoe_regular.ttf",
        "notoserif_bold.ttf",
        "ofont_ru_brusher.ttf",
        "oswald_regular.ttf",
        "pacifico_regular.ttf",
        "palatino.ttc",
        "pangolin_regular.ttf",
        "raleway_bold.ttf",
        "rupster_script_free_regular.ttf",
        "satisfy_regular.ttf",
        "sf_pro_display_bold.otf",
        "skia.ttf"
    )
}
