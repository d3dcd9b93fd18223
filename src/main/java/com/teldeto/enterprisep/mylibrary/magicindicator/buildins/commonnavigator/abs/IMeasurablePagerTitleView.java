package com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs;

/** A title that can tell where its content (its text) lies, in its parent's coordinates. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
