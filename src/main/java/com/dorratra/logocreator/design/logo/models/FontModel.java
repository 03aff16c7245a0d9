package com.dorratra.logocreator.design.logo.models;

/** One entry of the remote-config fonts_list: the font file's path on the content server. */
public class FontModel {
    public String font_url;
}
